package com.zallador.dcc.app;

import org.incava.ijdk.collect.StringArray;

public class PrintAbout extends PrintAction {

    public PrintAbout() {
        super(null);
    }

    public StringArray getLines() {
        StringArray lines = StringArray.empty();
        lines.append("");
        lines.append(resource("COPYRIGHT"));
        return lines;
    }

    @Override
    public void execute() {
        printLines(getLines());
    }
    
}
