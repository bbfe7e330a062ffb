/*
 * Runs each database job through TestInstall.run on a fresh Derby database, and storage on a
 * MariaDB server. The connection options are put in front of every action's arguments. Tests check
 * exit values, printed text and the catalog read back after each step. Several tests also reach
 * into the database or into script files to set up a case. The resume test fails one run and then
 * resumes it. The logging tests check the files named after the correlation id.
 */
package com.zallador.dcc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zallador.dcc.TestInstall;
import com.zallador.dcc.cli.Main;
import com.zallador.dcc.log.LogLines;
import com.zallador.dcc.sql.SqlSection;

import java.io.File;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.incava.ijdk.collect.StringArray;
import org.incava.ijdk.tuple.Pair;
import org.junit.Before;
import org.junit.Test;

/**
 * The database jobs on Derby, and storage on MariaDB, run as the start joins them.
 */
public class DatabaseJobsTest {
    /**
     * Each test gets a new install, and with it a new Derby database directory.
     */
    private TestInstall install;
    /**
     * Connection options put in front of every run; mariaDbStorage swaps in MySQL ones.
     */
    private String[] derby;

    @Before
    public void setUp() throws Exception {
        install = new TestInstall();
        derby = new String[] { "-d", "derby", "-l", install.derbyUrl("db"), "-u", "app", "-p", "app" };
    }

    /**
     * Puts the connection options first, then the action's own; with 8 connection entries and 6
     * action entries, the result holds 14.
     */
    private int run(String... args) {
        String[] all = new String[derby.length + args.length];
        System.arraycopy(derby, 0, all, 0, derby.length);
        System.arraycopy(args, 0, all, derby.length, args.length);
        return install.run(all);
    }

    /**
     * The lines format pads its columns, so trailing spaces are stripped before the text is
     * compared; "Customers   \n" becomes "Customers\n".
     */
    private String catalog() {
        run("-a", "catalog", "--format", "lines");
        return install.out.replaceAll(" +\n", "\n");
    }

    @Test
    public void createMigrateDropProduct() {
        // Creating the Shop product installs both its components and the ComponentTracker, each
        // listed with its code and version.
        assertEquals(0, run("-a", "create", "-pr", "Shop", "-v", "10.1"));
        assertTrue(catalog().contains("CTR   7.1        ComponentTracker\nCUS   10.1       Customers\nORD   10.1       Orders\n"));

        // Migrating the product to latest moves both components from 10.1 to 10.3.
        assertEquals(0, run("-a", "migrate", "-pr", "Shop", "-v", "latest"));
        assertTrue(install.out.contains("migrated component Orders from version 10.1 to version latest"));
        assertTrue(catalog().contains("CUS   10.3       Customers\nORD   10.3       Orders\n"));

        // Dropping Customers alone still exits 0 and only prints the dependency error; with
        // --strict the same case exits 1.
        assertEquals(0, run("-a", "drop", "-c", "Customers"));
        assertTrue(install.out.contains("error: Not dropping Orders because of installed dependency Customers"));
        assertEquals(1, run("-a", "drop", "-c", "Customers", "--strict"));

        // Both names in one list are dropped, and the output reports Customers before Orders
        // although the list names Orders first.
        assertEquals(0, run("-a", "drop", "-c", "Orders,Customers"));
        assertTrue(install.out.indexOf("dropped component Customers") < install.out.indexOf("dropped component Orders"));
        assertFalse(catalog().contains("Customers"));
        // Once the tracker is gone, the catalog reports that nothing is installed.
        assertEquals(0, run("-a", "drop", "-c", "ComponentTracker"));
        assertTrue(catalog().contains("No components are installed"));
    }

    @Test
    public void createWithDependenciesAndRecreate() throws Exception {
        // Creating Orders alone also creates Customers, and its report comes first.
        assertEquals(0, run("-a", "create", "-c", "Orders", "-v", "latest"));
        assertTrue(install.out.indexOf("component      : Customers") < install.out.indexOf("component      : Orders"));
        run("-a", "catalog", "--format", "json");
        // The JSON format indents fields by six spaces and gives the version without the v.
        assertTrue(install.out.contains("\"code\": \"CUS\",\n      \"version\": \"10.3\","));

        // a code longer than three characters is left out, and the list before it still closes
        try (PreparedStatement st = DriverManager.getConnection(install.derbyUrl("db"), "app", "app").prepareStatement(
                "INSERT INTO COMPONENT_EVENT (COMPONENT_CD, COMPONENT_DESC, COMPONENT_EVENT, COMPONENT_LEVEL) VALUES (?, ?, ?, ?)")) {
            // A row with a four-character code, written straight into the event table.
            st.setString(1, "LONG");
            st.setString(2, "Longer code");
            st.setString(3, "INSTALL");
            st.setString(4, "v1.0");
            st.executeUpdate();
        }
        run("-a", "catalog", "--format", "json");
        // The JSON begins at the first "{" followed by a newline; any text printed before it is
        // skipped.
        JsonNode installed = new ObjectMapper().readTree(install.out.substring(install.out.indexOf("{\n"))).get("installed");
        // Only CTR, CUS and ORD are listed, so the LONG row is left out and ORD stays at index 2.
        assertEquals(3, installed.size());
        assertEquals("ORD", installed.get(2).get("code").asText());

        // Recreate drops the installed Orders and creates it again at the older 10.1.
        assertEquals(0, run("-a", "recreate", "-c", "Orders", "-v", "10.1"));
        assertTrue(install.out.contains("dropped component Orders"));
        assertTrue(catalog().contains("ORD   10.1       Orders\n"));
    }

    @Test
    public void createAll() {
        // The name all creates every component.
        assertEquals(0, run("-a", "create", "-c", "all", "-v", "latest"));
        run("-a", "catalog");
        // The default catalog format marks each installed line with an asterisk.
        assertTrue(install.out.contains("* CUS   10.3       Customers"));
        assertTrue(install.out.contains("* ORD   10.3       Orders"));
    }

    @Test
    public void batchOfStatementsOverSeveralLines() throws Exception {
        File script = install.file("Shop/Customers/scripts/10.1/derby/create_1.sql");
        // The lines between the CDCBatchStart and CDCBatchEnd markers form a batch, and one INSERT
        // in it spans two lines.
        Files.write(script.toPath(), ("CREATE TABLE CUSTOMER (ID INTEGER NOT NULL, NAME VARCHAR(64), PRIMARY KEY (ID));\n"
            + "-- CDCBatchStart\nINSERT INTO CUSTOMER (ID, NAME)\n    VALUES (1, 'first');\n"
            + "INSERT INTO CUSTOMER (ID, NAME) VALUES (2, 'second');\n-- CDCBatchEnd\n").getBytes());
        assertEquals(0, run("-a", "create", "-c", "Customers", "-v", "10.1"));
        try (Statement st = DriverManager.getConnection(install.derbyUrl("db"), "app", "app").createStatement()) {
            ResultSet rows = st.executeQuery("SELECT COUNT(*) FROM CUSTOMER");
            rows.next();
            // Both INSERTs ran, so the batch splits at the semicolons and not at the line ends.
            assertEquals(2, rows.getInt(1));
        }
    }

    @Test
    public void resumeAtTheFailedStatement() throws Exception {
        File script = install.file("Shop/Customers/scripts/10.1/derby/create_1.sql");
        String good = new String(Files.readAllBytes(script.toPath()));
        // Pointing the INSERT at a table that does not exist makes the create fail after CREATE
        // TABLE has run.
        Files.write(script.toPath(), good.replace("INSERT INTO CUSTOMER", "INSERT INTO MISSING").getBytes());
        // The failure gives exit value 1, and the SQL exception text appears in the output.
        assertEquals(1, run("-a", "create", "-c", "Customers,Orders", "-v", "10.1"));
        assertTrue(install.out.contains("error: java.sql.SQLSyntaxErrorException: Table/View 'MISSING' does not exist."));

        // the table exists now, so a run from the start would fail at its first statement; the
        // developer log is named to the second, so the resume must not overwrite the failed run's
        Thread.sleep(1100);
        Files.write(script.toPath(), good.getBytes());
        // With --resume the run starts again at the failed statement rather than at the start.
        assertEquals(0, run("-a", "create", "-c", "Customers,Orders", "-v", "10.1", "--resume"));
        // The resumed run reports section 1 of the script, and then goes on to Orders' script.
        assertTrue(install.out.contains("    section      : 1\n    status       : executing"));
        assertTrue(install.out.contains("Orders/scripts/10.1/derby/create_1.sql\n    status       : executing"));
        assertTrue(catalog().contains("CUS   10.1       Customers\nORD   10.1       Orders\n"));

        // a log appended to by several runs resumes at its latest error
        LogLines appended = new LogLines(StringArray.of("==== script : a.sql", "==== error : 1", "==== script : b.sql", "==== error : 2"));
        assertEquals(Pair.of("b.sql", 2), appended.getLatestError());
    }

    @Test
    public void debugLogAndCorrelationId() throws Exception {
        // The DEBUG level is a system property, and it also sets the static SqlSection.logVerbose
        // flag. Both are reset in finally so that later tests in the same JVM do not log
        // verbosely.
        System.setProperty("logLevel", "DEBUG");
        try {
            install.capture(() -> new Main(new String[] { "-a", "create", "-c", "Customers", "-v", "10.1", "--correlationid", "job7",
                                                          "-d", "derby", "-l", install.derbyUrl("db"), "-u", "app", "-p", "app" }));
        }
        finally {
            System.clearProperty("logLevel");
            SqlSection.logVerbose = false;
        }
        // The developer log is named log-<correlationid>.txt and holds the SQL text that was run.
        String devLog = new String(Files.readAllBytes(install.file("logs/log-job7.txt").toPath()));
        assertTrue(devLog.contains("CREATE TABLE CUSTOMER (ID INTEGER NOT NULL"));
        // The user log dcc-<correlationid>.log has lines with a UTC timestamp, the level, the id
        // after # and the message.
        String userLog = new String(Files.readAllBytes(install.file("logs/dcc-job7.log").toPath()));
        assertTrue(userLog, Pattern.compile("(?m)^\\d{4}-\\d\\d-\\d\\dT\\S+ UTC +INFO +#job7 +action: create$").matcher(userLog).find());
    }

    @Test
    public void runCatalogAfterTheAction() throws Exception {
        // With -r the catalog runs after the action, in the format given by --format.
        install.capture(() -> new Main(new String[] { "-a", "create", "-c", "Customers", "-v", "10.1", "-r", "--format", "lines", "--correlationid", "cat7",
                                                      "-d", "derby", "-l", install.derbyUrl("db"), "-u", "app", "-p", "app" }));
        String userLog = new String(Files.readAllBytes(install.file("logs/dcc-cat7.log").toPath()));
        for (String out : new String[] { install.out, userLog }) {
            // In both the printed output and the user log, the last complete status comes before
            // the catalog line.
            assertTrue(out, out.lastIndexOf("status         : complete") < out.indexOf("CUS   10.1       Customers"));
        }
    }

    @Test
    public void mariaDbStorage() throws Exception {
        // The server URL comes from a system property, and the database name is appended to it.
        String url = System.getProperty("dcc.test.mysql.url") + "dcc_jobs";
        // Drops the database and user left by an earlier run, as root with an empty password.
        try (Statement st = DriverManager.getConnection(System.getProperty("dcc.test.mysql.url"), "root", "").createStatement()) {
            st.execute("DROP DATABASE IF EXISTS dcc_jobs");
            st.execute("DROP USER IF EXISTS 'dcc_jobs'");
        }
        String[] connection = { "-d", "mysql", "-l", url, "-u", "dcc_jobs", "-p", "jobs_pwd", "-v", "latest" };
        // Swapping the connection array makes every later run() use MySQL, with -v latest included
        // in it.
        derby = connection;
        // Creating storage with admin credentials creates the dcc_jobs database and user that the
        // connection logs in as.
        assertEquals(0, run("-a", "create", "-c", "storage", "-au", "root", "-ap", "", "-n", "dcc_jobs"));
        assertEquals(0, run("-a", "create", "-c", "ComponentTracker"));
        assertTrue(catalog().contains("CTR   7.1        ComponentTracker\n"));
        // Dropping storage needs the same admin options, and its report calls the component
        // Storage.
        assertEquals(0, run("-a", "drop", "-c", "storage", "-au", "root", "-ap", "", "-n", "dcc_jobs"));
        assertTrue(install.out.contains("dropped component Storage"));
    }
}
