package com.zallador.dcc.cli;

import com.zallador.dcc.app.Environment;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.opt.Option;
import com.zallador.dcc.opt.OptionsResult;

import java.io.File;
import java.util.Map;

import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.collect.StringArray;

/**
 * Configuration file abstraction. Reads a configuration file, writing the
 * values to a local Hash and the ability to update an Options with those
 * values.
 *
 */
public class ConfigFile {
    private final Hash<String, String> parameters;

    /**
     * Ascertains the configuration file and processes it, returning the file
     * abstraction.
     */

    public static ConfigFile from(OptionsResult options, Environment environment) {
        String cfgDir = options.getString("--configDir");
        String cfgFile = options.getString("--configFile");

        // The install-relative directory applies only when neither option is given, so a file given
        // alone is taken from the working directory; the default file name applies whenever none is
        // given.
        if (cfgDir == null && cfgFile == null) {
            cfgDir = environment.getInstallDirName() + "/conf";
        }
        if (cfgFile == null) {
            cfgFile = "dbConfig-default.xml";
        }

        return new ConfigFile(cfgDir, cfgFile);
    }

    private final File file;
    
    /**
     * Uses the given path components to create a File, which it hangs on to for
     * later access, and creates a Hash of the contents of the XML file, if
     * present.
     */

    public ConfigFile(String dir, String fname) {
        this.file = new File(dir, fname);

        // A missing file yields empty parameters rather than an error, so import becomes a no-op.
        if (file.exists()) {
            StringArray content = StringArray.from(file);
            XmlConfigFile xcf = new XmlConfigFile(content);
            this.parameters = xcf.getParameters();
        }
        else {
            this.parameters = Hash.empty();
        }
    }

    /**
     * Returns the parameters as given in the configuration file.
     */

    public Hash<String, String> getParameters() {
        return parameters;
    }
    
    /**
     * Writes the parameter values out to a configuration file.
     */

    public void writeParameters(Options options, OptionsResult result) {
        // Each key is matched to its option ignoring case, and the value is read under that
        // option's first long tag, where the parser stores it.
        StringArray keys = StringArray.of(new String[] { "url", "enableTablespace", "tablespaceForIndex", "tablespacefordata",
                                                         "dbname", "dbms", "action", "user", "admin_user", "bufferpool",
                                                         "enableStorage", "version", "tablespaceforblob", "product",
                                                         "component", "tablespacedir" });
        Hash<String, String> params = Hash.empty();
        
        for (String key : keys) {
            Option opt = match(options, key);
            String value = opt == null ? null : result.get(opt.getLongTag());
            // Options not set on the command line are left out of the exported file.
            if (value != null) {
                params.put(key, value);
            }
        }
        
        Logs.devLog("params", params);
        XmlConfigFile xml = new XmlConfigFile(params);
        String str = xml.toXML();
        Files files = new Files();
        files.writeFile(file, str);
    }

    /**
     * Returns the option matching the given name, or null if none does.
     */

    public Option match(Options options, String name) {
        String param = "--" + name;
        for (Option opt : options) {
            if (opt.matches(param)) {
                return opt;
            }
        }

        return null;
    }

    /**
     * Updates the given options.
     */

    public void updateOptions(Options options, OptionsResult result) {
        // The first pass must finish before any component value is set, since entry order is not
        // tied to where "enableStorage" appears.
        boolean addStorage = false;

        for (Map.Entry<String, String> param : parameters) {
            String key = param.getKey();
            String value = param.getValue();
            if (key.equalsIgnoreCase("enableStorage") && value.equals("true")) {
                addStorage = true;
                break;
            }
        }
        for (Map.Entry<String, String> param : parameters) {
            String name = param.getKey();
            Option opt = match(options, name);
            // File keys with no matching option are ignored; matched keys override values already
            // in the result.
            if (opt != null) {
                String tag = opt.getLongTag();
                String value = param.getValue();
                // With storage enabled, "STR" is prepended, so "A,B" becomes "STR,A,B".
                if (name.equalsIgnoreCase("component") && addStorage) {
                    value = "STR," + value;
                }
                result.set(tag, value);
            }
        }
    }
}
