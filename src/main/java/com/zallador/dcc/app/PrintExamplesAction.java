/*
 * Prints the command-line examples as an action: getLines builds a localized header and five
 * examples through addExample, and execute writes each line to standard output.
 */
package com.zallador.dcc.app;

import org.incava.ijdk.collect.StringArray;

public class PrintExamplesAction extends BaseAction {

    /**
     * Adds three entries per example: the localized description, the command indented four spaces
     * after the launcher script name, and an empty line.
     */
    private StringArray addExample(StringArray lines, String resourceName, String text) {
        lines.append(resource(resourceName));
        
        // An os.name such as "Windows 11" lowercases to contain "win" and selects
        // dbConfigurator.bat, while one such as "Linux" gets dbConfigurator.sh.
        boolean isWin = System.getProperty("os.name").toLowerCase().contains("win");
        String name = "dbConfigurator." + (isWin ? "bat" : "sh");
        lines.add("    " + name + " " + text);
        lines.add("");

        return lines;
    }

    public StringArray getLines() {
        StringArray lines = StringArray.empty();
        // An empty entry after the header separates it from the first example.
        lines.append(resource("MORE_EXAMPLES")).append("");

        {
            addExample(lines, "EXAMPLE_CREATE_STORAGE_ORACLE",
                "-a create -d oracle -c storage -v latest "
                + "-l jdbc:wm:oracle://DBserver:1521;serviceName=myservicename "
                + "-au adminuser -ap adminpass -u webmuser -p w3bmpass -t tablespace_dir");
        }

        {
            addExample(lines, "EXAMPLE_CREATE_DATABASE_SQL_SERVER",
                "-a create -d sqlserver -c storage -v latest "
                + "-l jdbc:wm:sqlserver://DBserver:1433;databaseName=master "
                + "-u webmuser -p w3bmpass -au sa -ap sa_password -n webmdb");
        }

        {            
            addExample(lines, "EXAMPLE_RECREATE_ISCOREAUDIT_ORACLE",
                "-a recreate -d oracle -c iscoreaudit -v 11 "
                + "-l jdbc:wm:oracle://DBserver:1521;serviceName=myservicename "
                + "-u webmuser -p w3bmpass");
        }

        {
            addExample(lines, "EXAMPLE_CREATE_PRODUCT_IS",
                "-a create -d sqlserver -pr \"Integration Server\" -v 7.1.0.0 "
                + "-l jdbc:wm:sqlserver://DBserver:1433;databaseName=webmdb "
                + "-u webmuser -p w3bmpass");
        }

        {
            addExample(lines, "EXAMPLE_DISPLAY_DB2",
                "-a catalog -d db2luw "
                + "-l jdbc:wm:db2://DBserver:50000;databaseName=webmdb "
                + "-u webmuser -p w3bmpass");
        }

        return lines;
    }

    @Override
    public void execute() {
        for (String line : getLines()) {
            System.out.println(line);
        }
    }

}
