/*
 * Runs the command-line tool. It first picks out the correlation id for Setup.init, then parses
 * the arguments. Values from a configuration file can be imported before the parse result becomes
 * Parameters, and the result can be exported afterwards. Help stops everything else. Otherwise the
 * requested listings print and, if an action is named, a Runner executes it. The exit code comes
 * from that path, and main prints the collected reports before exiting with it.
 */
package com.zallador.dcc.cli;

import com.zallador.dcc.app.ActionFactory;
import com.zallador.dcc.app.BaseAction;
import com.zallador.dcc.app.Environment;
import com.zallador.dcc.app.Parameters;
import com.zallador.dcc.app.Runner;
import com.zallador.dcc.app.Setup;
import com.zallador.dcc.app.Util;
import com.zallador.dcc.db.Report;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.opt.OptionsResult;

import org.incava.ijdk.collect.Iterate;
import org.incava.ijdk.collect.StringArray;
import org.incava.ijdk.lang.KeyValue;

public class Main {
    private final ActionFactory actionFactory;
    private final Reporter reporter;
    private final Environment environment;
    /**
     * Set on every branch of the constructor: -1 after help, 0 when no action is given, otherwise
     * the Runner's result.
     */
    private final Integer exitValue;

    public Main(String[] args) {
        String corrId = null;
        
        // The loop stops one short of the end, so the value after --correlationid always exists. A
        // trailing flag with no value is ignored, and corrId stays null.
        for (int idx = 0; idx < args.length - 1; ++idx) {
            String str = args[idx];
            if (str.equals("--correlationid")) {
                corrId = args[idx + 1];
                break;
            }
        }

        Setup.init(corrId);
        this.environment = new Environment();
        String implVer = Util.getImplementationVersion();
        environment.writeLine("dcc version: " + implVer);
        Logs.devLog("dcc version", implVer);
        this.reporter = new Reporter(true);

        StringArray argList = new StringArray(args);
        Options options = new Options();
        boolean strict = false;
        OptionsResult result = options.process(argList, strict);

        // Import runs before toParameters, so the file's values reach params. updateOptions sets
        // each matched key into result and replaces any command-line value for that option.
        if (result.getBoolean("--import")) {
            ConfigFile cf = ConfigFile.from(result, environment);
            cf.updateOptions(options, result);
        }

        Parameters params = options.toParameters(result);
        Logs.devLog("params", params);

        // Export comes after import, so a run with both writes out the merged result.
        if (result.getBoolean("--export")) {
            ConfigFile cf = ConfigFile.from(result, environment);
            cf.writeParameters(options, result);
        }
        
        this.actionFactory = new ActionFactory(environment, params);
        
        // Help takes precedence, so no listing or action runs and the exit value is -1.
        if (options.getHelp(result)) {
            options.printHelp();
            this.exitValue = -1;
            Logs.close();
        }
        else {
            // These flags can be combined. Each listing runs in this order, before any action.
            if (options.getPrintProducts(result)) {
                printProducts();
            }
            if (options.getPrintDatabase(result)) {
                printDatabaseTypes();
            }
            if (options.getPrintComponents(result)) {
                printComponents();
            }
            if (options.getPrintActions(result)) {
                printActions();
            }
            if (options.getAbout(result)) {
                printAbout();
            }

            String actionName = params.getAction();

            if (actionName != null) {
                Runner runner = new Runner(environment, params, reporter);
                // The Runner's return value becomes the process exit code. Unlike the other two
                // branches, this one does not call Logs.close here.
                this.exitValue = runner.run(options.getRunCatalog(result));
            }
            else {
                this.exitValue = 0;
                Logs.close();
            }
        }

    }

    public void printExamples() {
        BaseAction exec = actionFactory.printExamples();
        exec.execute();        
    }

    public void printProducts() {
        BaseAction exec = actionFactory.printProducts();
        exec.execute();        
    }

    public void printDatabaseTypes() {
        BaseAction exec = actionFactory.printDatabaseTypes();
        exec.execute();        
    }

    public void printComponents() {
        BaseAction exec = actionFactory.printComponents();
        exec.execute();        
    }

    public void printActions() {
        BaseAction exec = actionFactory.printActions();
        exec.execute();        
    }

    public void printAbout() {
        BaseAction exec = actionFactory.about();
        exec.execute();        
    }

    public void writeReport() {
        for (KeyValue<Integer, Report> rit : Iterate.eachWithIndex(reporter.getReports())) {
            System.out.println("report " + rit.key() + ": " + rit.value());
        }
    }
    
    public static void main(String[] args) {
        Main main = new Main(args);
        main.writeReport();
        // The Integer is unboxed here, and it is set on every constructor path.
        System.exit(main.exitValue);
    }
}
