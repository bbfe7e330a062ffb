/*
 * Covers option parsing, help text and the print-only jobs of the command line.
 */
package com.zallador.dcc.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zallador.dcc.TestInstall;
import com.zallador.dcc.opt.OptionsResult;

import java.lang.reflect.Field;

import org.incava.ijdk.collect.StringArray;
import org.junit.Test;

public class MainTest {
    @Test
    public void optionRules() {
        Options options = new Options();
        // Option names match in any case, -pd is a flag that takes no value, and "--" ends the
        // options.
        StringArray args = StringArray.of("-A", "create", "--DBMS", "derby", "-pd", "--", "-x");
        OptionsResult result = options.process(args, false);
        assertEquals("create", result.getString("--action"));
        assertEquals("derby", result.getString("--dbms"));
        assertTrue(result.getBoolean("--printDatabase"));
        // The parsed entries are removed from args, so only what follows "--" stays.
        assertEquals(StringArray.of("-x"), args);

        // admin_user is an alias of --adminUser.
        OptionsResult aliased = options.process(StringArray.of("--admin_user", "sa"), false);
        assertEquals("sa", aliased.getString("--adminUser"));
        // With true, the -v that follows the plain word is not read as the version.
        assertNull(options.process(StringArray.of("plain", "-v", "1"), true).getString("--version"));

        try {
            // An unknown option throws, and the message names the option.
            options.process(StringArray.of("-zz"), false);
            fail("an unknown option is refused");
        }
        catch (RuntimeException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains("-zz"));
        }
    }

    @Test
    public void helpLines() {
        StringArray lines = new Options().getHelpLines();
        // Help lines are indented by seven spaces and give the short form before the long one.
        assertTrue(lines.contains("       -a <value>, --action <value>"));
        assertTrue(lines.contains("       -h, --help"));
        assertTrue(lines.contains("       --resume"));
    }

    @Test
    public void helpExitsWithMinusOne() throws Exception {
        TestInstall install = new TestInstall();
        Main[] main = new Main[1];
        install.capture(() -> main[0] = new Main(new String[] { "-h" }));
        assertTrue(install.out.contains("--action <value>"));
        // exitValue is private, so reflection is used to read it; -h sets it to -1.
        Field exitValue = Main.class.getDeclaredField("exitValue");
        exitValue.setAccessible(true);
        assertEquals(-1, exitValue.get(main[0]));
    }

    @Test
    public void printJobs() throws Exception {
        TestInstall install = new TestInstall();
        // The three flags print the database types, the actions and the about text, each in one
        // run.
        install.capture(() -> new Main(new String[] { "-pd", "-pa", "-ab" }));
        assertTrue(install.out.contains("Supported database types:\n\tdb2\n\tdb2i\n\tderby\n\tmysql\n"));
        assertTrue(install.out.contains("\tmigrate\n\tcatalog\n\tcheckEncoding\n"));
        assertTrue(install.out.contains("Copyright"));

        install.capture(() -> new Main(new String[0]).printExamples());
        // The examples start with the script name and use db2luw as the type.
        assertTrue(install.out.contains("    dbConfigurator.sh -a catalog -d db2luw "));
    }
}
