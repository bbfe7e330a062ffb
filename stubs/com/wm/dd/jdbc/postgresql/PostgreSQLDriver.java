// Stand-in for the vendor PostgreSQL driver (not served by any registry): hands its URLs on to the
// served PostgreSQL driver, written from the project's own calls.
package com.wm.dd.jdbc.postgresql;

import com.ddtek.jdbc.extensions.ExtEmbeddedConnection;
import com.wm.dd.jdbc.extensions.ExtConnection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Accepts "jdbc:wm:postgresql://host:port;databaseName=NAME[;key=value...]" and connects through
 * the served driver to "jdbc:postgresql://host:port/NAME". The other keys and the user and password
 * properties are passed on as properties.
 */
public class PostgreSQLDriver implements Driver {
    private static final String PREFIX = "jdbc:wm:postgresql://";

    static {
        try {
            DriverManager.registerDriver(new PostgreSQLDriver());
        }
        catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns null for a URL of another driver, as DriverManager expects.
     */
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }

        final String[] parts = url.substring(PREFIX.length()).split(";");
        // The port may be left empty, as in "host:;databaseName=x".
        final String hostPort = parts[0].endsWith(":") ? parts[0].substring(0, parts[0].length() - 1) : parts[0];
        final Properties props = new Properties();
        if (info != null) {
            props.putAll(info);
        }
        String dbName = "";
        for (int idx = 1; idx < parts.length; ++idx) {
            final int eq = parts[idx].indexOf('=');
            if (eq > 0) {
                final String key = parts[idx].substring(0, eq);
                final String value = parts[idx].substring(eq + 1);
                if (key.equalsIgnoreCase("databaseName")) {
                    dbName = value;
                }
                else {
                    props.setProperty(key, value);
                }
            }
        }

        final String pgUrl = "jdbc:postgresql://" + hostPort + "/" + URLEncoder.encode(dbName, StandardCharsets.UTF_8);
        final Connection conn = new org.postgresql.Driver().connect(pgUrl, props);
        return wrap(conn);
    }

    /**
     * The connection also implements the extensions: unlock changes nothing (there is no lock) and
     * returns false; setCurrentUser switches the session's role to the named user.
     */
    private static Connection wrap(Connection conn) {
        final Class<?>[] ifaces = { Connection.class, ExtConnection.class, ExtEmbeddedConnection.class };
        return (Connection) Proxy.newProxyInstance(PostgreSQLDriver.class.getClassLoader(), ifaces, (proxy, method, args) -> {
            final Class<?> cls = method.getDeclaringClass();
            if (cls == ExtEmbeddedConnection.class) {
                return false;
            }
            else if (cls == ExtConnection.class) {
                try (PreparedStatement stmt = conn.prepareStatement("SELECT set_config('role', ?, false)")) {
                    stmt.setString(1, (String) args[0]);
                    stmt.execute();
                }
                return null;
            }
            else if (method.getName().equals("equals") && cls == Object.class) {
                return proxy == args[0];
            }
            try {
                return method.invoke(conn, args);
            }
            catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        });
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
