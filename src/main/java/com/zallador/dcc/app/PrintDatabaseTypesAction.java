/*
 * Prints the supported database types: an empty line, a localized heading and one tab-indented
 * line per name from DBMSType.getNames, in the order that method returns them.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.db.DBMSType;

import org.incava.ijdk.collect.StringArray;

public class PrintDatabaseTypesAction extends PrintAction {

    public PrintDatabaseTypesAction() {
        super(null);
    }

    public StringArray getLines() {
        StringArray lines = StringArray.empty();
        lines.append("");
        lines.append(resource("SUPPORTED_DBTYPES"));

        for (String dbmsName : DBMSType.getNames()) {
            lines.append("\t" + dbmsName);
        }

        return lines;
    }

    @Override
    public void execute() {
        printLines(getLines());
    }

}
