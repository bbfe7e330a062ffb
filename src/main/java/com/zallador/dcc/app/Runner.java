/*
 * Runs one command-line action against the database and turns its outcome into a process exit
 * value. The constructor builds an ActionFactory from the parameters and logs the action, products
 * and components. run then dispatches on the action name, optionally runs the catalog, records any
 * exception in the shared Reporter, and always prints the report and closes the logs. The same
 * Reporter collects reports from every action, so getReports and getExceptions read back what run
 * left in it.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.db.ErrorReport;
import com.zallador.dcc.db.Report;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.exec.Action;
import com.zallador.dcc.log.Logs;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

public class Runner {

    private final ActionFactory actionFactory;
    private final String actionName;
    private final Reporter reporter;
    private final Environment environment;
    private final Boolean isStrict;

    public Runner(Environment environment, Parameters params, Reporter reporter) {
        this.reporter = reporter;
        this.environment = environment;
        actionFactory = new ActionFactory(environment, params);
        actionName = params.getAction();

        Logs.devLog("actionName", actionName);
        Logs.userLog("-------------------------------------------------------");
        Logs.userLog("  action: " + actionName);
        Logs.devLog("==== action", actionName);

        StringArray productNames = params.getProducts();
        writeEach("products", productNames);
        Logs.devLog("productNames", productNames);

        StringArray componentNames = params.getComponents();
        Logs.devLog("componentNames", componentNames);
        writeEach("components", componentNames);

        isStrict = params.isStrict();
    }

    /**
     * A null or empty list is logged as none specified, so a missing option and an empty one look
     * the same in the user log.
     */
    private void writeEach(String name, StringArray ary) {
        Logs.userLog("  " + name + ":");
        if (ary == null || ary.isEmpty() == true) {
            Logs.userLog("    (none specified)");
        } else {
            for (String value : ary) {
                Logs.userLog("     - " + value);
            }
        }
    }

    public int run() {
        return run(false);
    }

    /**
     * With runCatalog, the catalog follows the action, before the report and the logs' close.
     */
    public int run(boolean runCatalog) {
        // Matching is case-insensitive: "Create" and "CREATE" both run create, while an unknown
        // name matches no case and runs nothing apart from the optional catalog.
        String actName = actionName.toLowerCase();
        int exitValue = 0;

        try {
            switch (actName) {
                case "catalog":
                    catalog();
                    break;
                case "checkencoding":
                    checkEncoding();
                    break;
                case "create":
                    create();
                    break;
                case "drop":
                    drop();
                    break;
                case "recreate":
                    recreate();
                    break;
                case "migrate":
                    migrate();
                    break;
            }
            if (runCatalog) {
                catalog();
            }
            Logs.devLog("reporter", reporter);

        } catch (Exception ex) {
            Logs.devLog("ex", ex);
            Logs.devLog("ex.stack", ex.getStackTrace());
            // An Exception from any step is kept in the reporter and shown to the user, so run
            // returns normally instead of throwing.
            reporter.addException(ex);
            environment.writeLine("error: " + ex.getMessage());

        } finally {
            // drop and recreate exit with zero unless strict mode is on
            StringArray alwaysZero = StringArray.of("drop", "recreate");

            // In strict mode, or for any action other than drop and recreate, the exit value is
            // the sign of the report count: 2 reports give 1 and none give 0.
            if (isStrict || !alwaysZero.anyEqualsIgnoreCase(actionName)) {
                int n = reporter.getReportCount();
                exitValue = Integer.signum(n);
            }

            showReport();
            Logs.close();
        }
        // An Error from the action is not caught above, and goes on to the caller once the logs
        // are closed.
        return exitValue;
    }

    /**
     * Collects the exception of each error report, in the order the reporter returns them.
     */
    public List<Exception> getExceptions() {
        Array<Exception> exceptions = Array.empty();
        for (ErrorReport rpt : reporter.getErrorReports()) {
            exceptions.add(rpt.getException());
        }
        return exceptions;
    }

    public List<Report> getReports() {
        return reporter.getReports();
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void create() {
        Action action = actionFactory.getCreateAction();
        action.execute(reporter);
    }

    public void drop() {
        Action action = actionFactory.getDropAction();
        action.execute(reporter);
    }

    public void recreate() {
        // Drop runs before create; if drop throws, create is skipped and the exception reaches
        // run's handler.
        drop();
        create();
    }

    public void migrate() {
        Action action = actionFactory.getMigrateAction();
        action.execute(reporter);
    }

    /**
     * Writes every key and value of each report to the user log as "key: value".
     */
    public void showReport() {
        for (Report it : reporter.getReports()) {
            for (Iterator<Map.Entry<String, Object>> entries = it.getValues().iterator(); entries.hasNext();) {
                Map.Entry<String, Object> entry = entries.next();
                Logs.userLog(entry.getKey() + ": " + entry.getValue());
            }
        }
    }

    public void catalog() {
        BaseAction exec = actionFactory.catalog();
        exec.execute();
    }

    public void checkEncoding() {
        BaseAction exec = actionFactory.checkEncoding();
        exec.execute();
    }

}
