/*
 * Serves as the parent of the print actions, holding an environment that subclasses may leave null
 * and offering two ways to write lines to standard output.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.exec.Env;

import java.util.Map;

import org.incava.ijdk.collect.StringArray;

public class PrintAction extends BaseAction {

    protected final Env environment;

    public PrintAction(Env environment) {
        this.environment = environment;
    }

    public void printNamesCodes(Map<String, String> nameToCode) {
        for (Map.Entry<String, String> entry : nameToCode.entrySet()) {
            // Pads the name to 40 and the code to 8 characters, left-aligned; longer values are
            // printed whole, not cut.
            String line = String.format("%-40s %-8s", entry.getKey(), entry.getValue());
            System.out.println(line);
        }
    }

    public void printLines(StringArray lines) {
        for (String line : lines) {
            System.out.println(line);
        }
    }

}
