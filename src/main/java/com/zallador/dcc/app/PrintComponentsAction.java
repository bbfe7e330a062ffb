/*
 * Prints every component the environment knows, sorted by name, under a localized heading. An
 * empty set prints a None entry; otherwise an All entry comes before one "name (code)" line per
 * component.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.Component;
import com.zallador.dcc.exec.Env;
import com.zallador.dcc.log.Logs;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.collect.StringArray;

public class PrintComponentsAction extends PrintAction {

    public PrintComponentsAction(Env environment) {
        super(environment);
    }

    @Override
    public void execute() {
        Array<Component> components = environment.getAllComponents();
        Logs.devLog("components", components);
        components = sortByName(components);
        Logs.devLog("components", components);

        StringArray lines = StringArray.empty();
        lines.append("");
        lines.append(resource("SUPPORTED_COMPONENTS"));
        
        if (components.isEmpty() == true) {
            lines.append("\t" + resource("None"));
        } else {
            lines.append("\t" + resource("All"));
            for (Component comp : components) {
                lines.append("\t" + comp.getName() + " (" + comp.getCode() + ")");
            }
        }

        printLines(lines);
    }

    /**
     * Sorts by mapping each name to its component, sorting the names and looking each one up
     * again. When two components share a name, the hash keeps only the later one, and since the
     * name is listed twice that component appears twice in the result.
     */
    public Array<Component> sortByName(Array<Component> components) {
        Hash<String, Component> byName = Hash.empty();
        StringArray names = StringArray.empty();

        for (Component component : components) {
            String name = component.getName();
            byName.put(name, component);
            names.add(name);
        }

        Array<Component> sorted = Array.empty();
        for (String name : names.sorted()) {
            Component component = byName.get(name);
            sorted.add(component);
        }
        return sorted;
    }

}
