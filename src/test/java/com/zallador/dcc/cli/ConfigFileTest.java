/*
 * Exports options to a properties XML file with -e, and imports them back with -i. Each short
 * option ends up under its entry key in the file. The import maps those keys back onto long option
 * names. A file that names enableStorage gets STR put in front of its components, and a missing
 * file changes nothing.
 */
package com.zallador.dcc.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallador.dcc.TestInstall;
import com.zallador.dcc.opt.OptionsResult;

import java.io.File;
import java.nio.file.Files;

import org.incava.ijdk.collect.StringArray;
import org.junit.Test;

public class ConfigFileTest {
    @Test
    public void exportThenImport() throws Exception {
        TestInstall install = new TestInstall();
        String dir = install.file("conf").getPath();
        // -e writes the options given into dir/out.xml instead of running an action.
        install.capture(() -> new Main(new String[] {
            "-e", "-dir", dir, "-file", "out.xml", "-l", install.derbyUrl("db"), "-d", "derby", "-u", "app", "-au", "sa",
            "-tsdata", "DATA", "-tsindex", "INDX", "-tsblob", "BLOB", "-t", "/ts", "-b", "BUFF", "-n", "dccdb", "-c", "Orders", "-v", "10.1" }));
        String xml = new String(Files.readAllBytes(new File(dir, "out.xml").toPath()));
        // Keys are stored in varied case, such as tablespaceForIndex beside tablespacefordata.
        for (String entry : new String[] { "\"dbms\">derby", "\"user\">app", "\"admin_user\">sa", "\"tablespacefordata\">DATA",
                                           "\"tablespaceForIndex\">INDX", "\"tablespaceforblob\">BLOB", "\"tablespacedir\">/ts",
                                           "\"bufferpool\">BUFF", "\"dbname\">dccdb", "\"component\">Orders", "\"version\">10.1" }) {
            assertTrue(entry, xml.contains("<entry key=" + entry + "</entry>"));
        }

        // The import takes its connection from the file, and the password is given on the command
        // line.
        install.capture(() -> new Main(new String[] { "-a", "catalog", "-i", "-dir", dir, "-file", "out.xml", "-p", "app" }));
        assertTrue(install.out, install.out.contains("* No components are installed"));

        Options options = new Options();
        OptionsResult result = options.process(StringArray.of("-i", "-dir", dir, "-file", "out.xml"), false);
        // Keys from the file fill the long options; admin_user, for example, becomes --adminUser.
        new ConfigFile(dir, "out.xml").updateOptions(options, result);
        assertEquals("DATA", result.getString("--tablespaceForData"));
        assertEquals("sa", result.getString("--adminUser"));
        assertEquals("/ts", result.getString("--tablespaceDir"));

        // a directory given alone takes the default file name
        install.capture(() -> new Main(new String[] { "-e", "-dir", dir, "-d", "derby" }));
        assertTrue(new File(dir, "dbConfig-default.xml").exists());
    }

    @Test
    public void enableStoragePutsStorageFirst() throws Exception {
        File dir = Files.createTempDirectory("conf").toFile();
        // A DOCTYPE naming an http DTD is part of the input.
        Files.write(new File(dir, "in.xml").toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n"
            + "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">\n<properties>\n"
            + "<entry key=\"component\">Orders</entry>\n<entry key=\"enableStorage\">true</entry>\n</properties>").getBytes());
        Options options = new Options();
        OptionsResult result = new OptionsResult();
        new ConfigFile(dir.getPath(), "in.xml").updateOptions(options, result);
        // With enableStorage true, STR is put before the listed components, so Orders becomes
        // STR,Orders.
        assertEquals("STR,Orders", result.getString("--component"));

        OptionsResult none = new OptionsResult();
        // A file that does not exist leaves the result empty and throws nothing.
        new ConfigFile(dir.getPath(), "missing.xml").updateOptions(options, none);
        assertTrue(none.isEmpty());
    }
}
