/*
 * Prints the supported actions: an empty line, a localized heading, then one tab-indented line per
 * ActionType name in the enum's declaration order.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.ActionType;

import org.incava.ijdk.collect.StringArray;

public class PrintActions extends PrintAction {

    public PrintActions() {
        super(null);
    }

    public StringArray getLines() {
        StringArray lines = StringArray.empty();
        lines.append("");
        lines.append(resource("SUPPORTED_ACTIONS"));

        for (ActionType at : ActionType.values()) {
            lines.append("\t" + at.getName());
        }

        return lines;
    }

    @Override
    public void execute() {
        printLines(getLines());
    }

}
