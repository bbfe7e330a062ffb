/*
 * Runs jobs against a PostgreSQL server whose address comes from a system property. The server
 * holds two databases that differ only in encoding.
 */
package com.zallador.dcc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallador.dcc.TestInstall;

import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs on PostgreSQL through the jdbc:wm:postgresql URLs that db/PostgreSQL connects with.
 */
public class PostgreSQLTest {
    /**
     * Host and port only; each URL adds its own scheme and database.
     */
    private static final String ADDRESS = System.getProperty("dcc.test.postgresql.address");

    @BeforeClass
    public static void createDatabases() throws Exception {
        // Connects to the default postgres database, because a database cannot be dropped or
        // created while connected to it.
        try (Statement st = DriverManager.getConnection("jdbc:postgresql://" + ADDRESS + "/postgres", "postgres", "").createStatement()) {
            st.execute("DROP DATABASE IF EXISTS dcc_utf8");
            st.execute("DROP DATABASE IF EXISTS dcc_latin1");
            // Built from template0 so that each database can take an encoding and locale other
            // than the server's default template.
            st.execute("CREATE DATABASE dcc_utf8 ENCODING 'UTF8' TEMPLATE template0");
            st.execute("CREATE DATABASE dcc_latin1 ENCODING 'LATIN1' LC_COLLATE 'C' LC_CTYPE 'C' TEMPLATE template0");
        }
    }

    private static String[] args(String database, String... action) {
        // The application URL puts the database in a databaseName parameter after a semicolon, not
        // in a path.
        String[] connection = { "-d", "postgresql", "-l", "jdbc:wm:postgresql://" + ADDRESS + ";databaseName=" + database, "-u", "postgres", "-p", "" };
        String[] all = new String[connection.length + action.length];
        System.arraycopy(connection, 0, all, 0, connection.length);
        System.arraycopy(action, 0, all, connection.length, action.length);
        return all;
    }

    @Test
    public void createAndCatalog() throws Exception {
        TestInstall install = new TestInstall();
        assertEquals(0, install.run(args("dcc_utf8", "-a", "create", "-pr", "Shop", "-v", "10.1")));
        install.run(args("dcc_utf8", "-a", "catalog", "--format", "lines"));
        // The Customers line is followed by the Orders line, each with padded columns.
        assertTrue(install.out, install.out.matches("(?s).*\nCUS   10\\.1 +Customers +\nORD   10\\.1 +Orders .*"));
    }

    @Test
    public void checkEncoding() throws Exception {
        TestInstall install = new TestInstall();
        // checkEncoding exits 0 on both databases; only its report changes.
        assertEquals(0, install.run(args("dcc_utf8", "-a", "checkEncoding")));
        assertTrue(install.out.contains("unicode enabled: true"));
        assertEquals(0, install.run(args("dcc_latin1", "-a", "checkEncoding")));
        // On the LATIN1 database the report turns unicode off and lists LATIN1 as the supported
        // character set.
        assertTrue(install.out, install.out.contains("unicode enabled: false\ncharacter sets supported\n    LATIN1"));
    }
}
