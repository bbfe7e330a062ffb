package com.zallador.dcc.cli;

import com.zallador.dcc.app.Parameters;
import com.zallador.dcc.opt.BooleanOption;
import com.zallador.dcc.opt.Option;
import com.zallador.dcc.opt.OptionList;
import com.zallador.dcc.opt.OptionsResult;
import com.zallador.dcc.opt.StringOption;
import com.zallador.dcc.resources.DCCBundle;

import java.io.File;

import org.incava.ijdk.collect.StringArray;

/**
 * Keeps track of the list of options defined for this class, along with its
 * help and other information.
 *
 */
public class Options
    extends OptionList
{
    public static final long serialVersionUID = 1L;
    
    /**
     * Sets up all the options available for the class.
     */
    
    public Options() {
        // The trailing list gives the values this option allows.
        add(new StringOption("-a", "--action", "ACTION", StringArray.of(new String[] { "catalog", "create", "drop", "recreate", "checkEncoding" })));
        add(new StringOption("-d", "--dbms", "DATABASE_TYPE", StringArray.of(new String[] { "db2i", "db2luw", "derby", "mysql", "oracle", "sqlserver" })));
        add(new StringOption("-c", "--component", "COMPONENT"));
        add(new StringOption("-pr", "--product", "PRODUCT_NAME"));
        add(new StringOption("-v", "--version", "VERSION"));
        add(new StringOption("-fv", "--fromVersion", "FROM_VERSION"));
        add(new StringOption("-l", "--url", "URL"));
        add(new StringOption("-u", "--user", "USER"));
        add(new StringOption("-p", "--password", "PASSWORD"));
        // Both spellings map to one option, so a config file may use either.
        add(new StringOption("-au", StringArray.of(new String[] { "--adminUser", "--admin_user" }), "ADMINUSER"));
        add(new StringOption("-ap", StringArray.of(new String[] { "--adminPassword", "--admin_password" }), "ADMINPASSWORD"));
        add(new StringOption("-tsdata", "--tablespaceForData", "TABLESPACE_FOR_DATA"));
        add(new StringOption("-tsindex", "--tablespaceForIndex", "TABLESPACE_FOR_INDEX"));
        add(new StringOption("-tsblob", "--tablespaceForBlob", "TABLESPACE_FOR_BLOB"));
        add(new StringOption("-b", "--bufferpool", "BUFFERPOOL"));
        add(new StringOption("-t", "--tablespaceDir", "TABLESPACE_DIR"));
        add(new StringOption("-n", "--dbname", "DBNAME"));
        add(new BooleanOption("-i", "--import", "IMPORT"));
        add(new BooleanOption("-e", "--export", "EXPORT"));
        add(new StringOption("-dir", "--configDir", "CONFIGDIR"));
        add(new StringOption("-file", "--configFile", "CONFIGFILE"));
        add(new BooleanOption("-r", "--runCatalog", "RUN_CATALOG"));
        add(new BooleanOption("-h", "--help", "HELP"));
        add(new BooleanOption("-ab", "--about", "ABOUT"));
        add(new BooleanOption("-pa", "--printActions", "PRINT_ACTIONS"));
        add(new BooleanOption("-pc", "--printComponents", "PRINT_COMPONENTS"));
        add(new BooleanOption("-pd", "--printDatabase", "PRINT_DBTYPES"));
        add(new BooleanOption("-pp", "--printProducts", "PRINT_PRODUCTS"));
        // A null short tag means the option has only a long form.
        add(new BooleanOption(null, "--resume", "RESUME"));
        add(new BooleanOption(null, "--strict", "STRICT"));
        add(new StringOption(null, "--correlationid", "CORRELATION_ID"));
        add(new StringOption(null, "--format", "FORMAT"));
    }

    /**
     * Converts the options result to a set of parameters to DCC.
     */

    public Parameters toParameters(OptionsResult result) {
        InputsOptions inputs = InputsOptions.from(result);
        Boolean isResume = result.getBoolean("--resume");
        Boolean isStrict = result.getBoolean("--strict");
        String format = result.getString("--format");

        return new Parameters(inputs, isResume, isStrict, format);
    }

    /**
     * Indicates whether help is requested.
     */

    public Boolean getHelp(OptionsResult options) {
        return options.getBoolean("--help");
    }

    /**
     * Indicates whether about is requested.
     */

    public Boolean getAbout(OptionsResult options) {
        return options.getBoolean("--about");
    }

    /**
     * Indicates whether printActions is requested.
     */

    public Boolean getPrintActions(OptionsResult options) {
        return options.getBoolean("--printActions");
    }

    /**
     * Indicates whether printComponents is requested.
     */

    public Boolean getPrintComponents(OptionsResult options) {
        return options.getBoolean("--printComponents");
    }

    /**
     * Indicates whether printProducts is requested.
     */

    public Boolean getPrintProducts(OptionsResult options) {
        return options.getBoolean("--printProducts");
    }

    /**
     * Indicates whether printDatabase is requested.
     */

    public Boolean getPrintDatabase(OptionsResult options) {
        return options.getBoolean("--printDatabase");
    }

    /**
     * Indicates whether resume is requested.
     */

    public Boolean isResume(OptionsResult options) {
        return options.getBoolean("--resume");
    }

    /**
     * Indicates whether runCatalog is requested.
     */

    public Boolean getRunCatalog(OptionsResult options) {
        return options.getBoolean("--runCatalog");
    }

    /**
     * Prints the help lines out to screen.
     */

    public void printHelp() {
        for (String line : getHelpLines()) {
            System.out.println(line);
        }
    }

    /**
     * Returns a set of lines composed of the help and options string.
     */

    public StringArray getHelpLines() {
        StringArray lines = new StringArray();

        lines.add(DCCBundle.resource("SAG_DB_CONFIGURATOR"));
        lines.add("");
        lines.add("Usage:");
        // A "/" separator selects the shell script name; any other selects the batch name.
        String extName = File.separator.equals("/") ? "sh" : "bat";
        lines.add("dbconfigurator." + extName + " [options]");
        lines.add("");
        lines.add(DCCBundle.resource("OPTIONS") + ":");

        for (Option opt : this) {
            lines.addAll(opt.format());
        }

        return lines;
    }
    
    /**
     * Formats the given Option into a set of lines for printing, done
     * consistently for all options.
     */

    public StringArray format(Option opt) {
        // Splitting always returns at least one element, so taking the first line is valid for an
        // empty description.
        String[] lines = opt.getDescription().split("\n");
        // The first description line is padded into fixed columns, and a second line is indented
        // 38 spaces to sit under it; lines beyond the second are dropped.
        String str = String.format("%4s %-8s | %-21s %s", "", opt.getShortTag(), opt.getLongTag(), lines[0]);

        StringArray strs = new StringArray(new String[] { str });
        
        if (lines.length > 1) {
            strs.add(String.format("%-38s%s", "", lines[1]));
        }

        return strs;
    }

    /**
     * Returns the lines in the list for displaying in the help.
     */

    public StringArray sectionLines(String name) {
        // Each section starts with its localized title and a blank line.
        StringArray lines = new StringArray(new String[] { DCCBundle.resource(name), "" });

        for (Option opt : this) {
            lines.addAll(format(opt));
        }

        return lines;
    }

    /**
     * Returns the text lines as written to the screen resulting from the options help.
     */

    public StringArray getLines() {
        StringArray lines = new StringArray();
        lines.add(DCCBundle.resource("DBCONFIG_USAGE"));
        lines.add(DCCBundle.resource("OPTIONS") + ":");
        lines.add("");

        for (Option opt : this) {
            lines.addAll(format(opt));
        }

        return lines;
    }

}
