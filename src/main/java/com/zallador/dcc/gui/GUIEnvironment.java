package com.zallador.dcc.gui;

import com.zallador.dcc.app.Environment;
import com.zallador.dcc.app.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

/**
 * Specialized environment that redirects output to the GUI rather than the
 * console.
 */
public class GUIEnvironment extends Environment {

    //
    // Instance data
    //

    private ResultsTab results;  // The results window in the GUI.

    //
    // Access
    //

    /**
     * Sets the output window for this environment as the results tab.
     *
     * @param results the results tab
     */
    public void setResultsTab(ResultsTab results) {
        this.results = results;
    }

    //
    // Operations
    //

    @Override
    public void writeLine(String line) {
        // Output is dropped while no results tab has been set.
        if (results != null) {
            results.addLine(line);
        }
    }

    /**
     * Writes the configuration data to the configuration file.
     *
     * @param data the configuration data
     */
    public void writeConfigFile(InputsData data) {
        File file = getConfigFile();
        // Assumes the config file has a parent directory, which getConfigFile always provides.
        File dir = file.getParentFile();

        if (!dir.exists()) {
            // The result of mkdirs is ignored; a failure shows up as the exception thrown when the
            // file is opened.
            dir.mkdirs();
        }

        try (PrintWriter pw = new PrintWriter(file)) {
            pw.println(data.asJson());
        } catch (FileNotFoundException ex) {
            // Rethrown unchecked, so a config directory that cannot be written aborts the caller.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads the configuration data from the configuration file.
     *
     * @return the configuration data
     */
    public InputsData readConfigFile() {
        File file = getConfigFile();
        return InputsData.fromFile(file);
    }

    /**
     * Returns the copyright.
     *
     * @return the copyright
     */
    public String getCopyright() { return new Resources().getCopyright(); }

    /**
     * Returns the release version.
     *
     * @return the release version
     */
    public String getReleaseVersion() {
        String version = getFullVersion();
        // Keeps only the leading major.minor; "10.5.0-123" gives "10.5".
        return version.replaceFirst("(\\d+\\.\\d+).*", "$1");
    }

    /**
     * Returns the full version, including the build.
     *
     * @return the full version
     */
    public String getFullVersion() { return Util.getImplementationVersion(); }

    /**
     * Returns just the build information.
     *
     * @return the build info
     */
    public String getBuild() {
        String version = getFullVersion();
        // Greedy match removes everything up to the last hyphen; "10.5.0-123" gives "123", and a
        // version with no hyphen is returned whole.
        return version.replaceFirst(".*\\-", "");
    }

    //
    // Helpers
    //

    private File getConfigDirectory() {
        String installDirName = getInstallDirName();
        File installDir = new File(installDirName);
        return new File(installDir, "config");
    }

    private File getConfigFile() {
        File dir = getConfigDirectory();
        String fileName = "dcc.json";
        return new File(dir, fileName);
    }
}
