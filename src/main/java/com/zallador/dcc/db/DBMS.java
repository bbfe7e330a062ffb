/*
 * Base for each supported database. It keeps the URL and two credential pairs, and derives the
 * storage URL, non-storage URL and database name from the URL with regular expressions.
 * Connections are opened through a ConnectionFactory with the subclass's unlock flag. It also
 * builds the tracking INSERT lines and reads installed components from COMPONENT_EVENT. Subclasses
 * supply the driver name, type and unlock flag, and may override the storage name and URL
 * handling.
 */
package com.zallador.dcc.db;

import com.zallador.dcc.comp.InstalledComponent;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

public abstract class DBMS {
    private final String url;
    private final Credentials userCredentials;
    /**
     * Used only by getStorageConnection; queries, encoding checks and non-storage connections use
     * userCredentials.
     */
    private final Credentials adminCredentials;

    public DBMS(String url, Credentials userCredentials, Credentials adminCredentials) {
        this.url = url;
        this.userCredentials = userCredentials;
        this.adminCredentials = adminCredentials;
    }

    abstract public String getDriverName();

    abstract public DBMSType getDatabaseType();

    abstract public boolean unlockConnection();

    public StringArray getTrackingColumns() {
        return StringArray.of("COMPONENT_EVENT_ID",
                "COMPONENT_CD",
                "COMPONENT_DESC",
                "COMPONENT_EVENT",
                "COMPONENT_LEVEL",
                "EVENT_DT",
                "CTRL_INSERT_DT",
                "CTRL_UPDATE_DT");
    }

    /**
     * Each value is escaped by quote and placed inside single quotes, so a name O'Neil is written
     * as 'O''Neil'. A null argument comes out as 'null', because quote returns null and string
     * concatenation prints it.
     */
    public StringArray getTrackingLines(String componentShortName, String componentName, String actionType, String version) {
        return StringArray.of("INSERT INTO COMPONENT_EVENT",
                "            (COMPONENT_CD,",
                "             COMPONENT_DESC,",
                "             COMPONENT_EVENT,",
                "             COMPONENT_LEVEL",
                "            )",
                "     VALUES ('" + quote(componentShortName) + "',",
                "             '" + quote(componentName) + "',",
                "             '" + quote(actionType)     + "',",
                "             '" + quote(version)        + "'",
                "            );");
    }

    /** Escapes single quotes for use inside an SQL string literal. */
    private static String quote(String str) {
        return str == null ? null : str.replace("'", "''");
    }

    public Array<InstalledComponent> getAllInstalledComponents(ConnectionFactory cf) {
        // This connection is closed by InstalledComponentsTable.getAll, both after a failed query
        // and after the rows are read.
        Connection conn = getConnection(cf, url, userCredentials);
        return getAllInstalledComponents(conn);
    }

    public Array<InstalledComponent> getAllInstalledComponents(Connection conn) {
        return new InstalledComponentsTable().getAll(conn, getTrackingColumns());
    }

    public EncodingStatus checkEncoding(ConnectionFactory cf) {
        Connection conn = getConnection(cf, url, userCredentials);
        // The finally closes the connection on both branches, including the null result returned
        // for non-JDBC connections.
        try {
            if (conn instanceof JDBCConnection) {
                JDBCConnection jdbcConn = (JDBCConnection)conn;
                return jdbcConn.getEncodingStatus();
            }
            else {
                return null;
            }
        }
        finally {
            conn.close();
        }
    }

    public Credentials getUserCredentials() {
        return userCredentials;
    }

    public Connection getConnection(ConnectionFactory cf, String url, Credentials creds) {
        return cf.getConnection(url, creds, unlockConnection());
    }

    public Connection getStorageConnection(ConnectionFactory cf) {
        return getConnection(cf, getUrlForStorage(), adminCredentials);
    }

    public Connection getNonStorageConnection(ConnectionFactory cf) {
        return getConnection(cf, getUrlForNonStorage(), userCredentials);
    }

    public String getStorageName() {
        return null;
    }

    public String getUrlForStorage() {
        String url = getUrl();
        if (url == null) {
            return null;
        }
        else {
            String name = getStorageName();
            if (name == null) {
                return url;
            }
            else {
                // Replaces the first databaseName property value in any letter case and keeps its
                // trailing semicolon. For example, ;databaseName=app;user=u with storage name
                // mysql becomes ;databaseName=mysql;user=u. A URL without the property comes back
                // unchanged.
                return url.replaceFirst("(?i);databaseName=[^;]+(;?)", ";databaseName=" + name + "$1");
            }
        }
    }

    public String getUrlForNonStorage() {
        // Removes every ;sysloginrole=sysadmin or ;sysloginrole=sysdba property in any letter
        // case, so non-storage connections are opened without that role.
        return url == null ? null : url.replaceAll("(?i);sysloginrole=(?:sysadmin|sysdba)", "");
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        String url = getUrl();
        // A URL containing ;databaseName=app;x=1 gives app. Without the property the pattern does
        // not match and the whole URL is returned.
        return (url == null)
                    ? null
                    : url.replaceFirst(".*(?i);databaseName=([^;]+);?.*", "$1");
    }
}
