/*
 * JDBC-backed connection. The constructor loads the driver class and opens the connection. It then
 * optionally unlocks it through a driver extension and switches to a re-authentication user taken
 * from the URL. Query, update and batch calls each wrap the single java.sql.Connection it holds. A
 * failure in the unlock or re-authentication step closes that connection before the exception
 * leaves.
 */
package com.zallador.dcc.db;

import com.zallador.g11n.io.charset.DBCharsetChecker;
import com.wm.dd.jdbc.extensions.ExtConnection;

import java.lang.reflect.Method;
import java.sql.DriverManager;

import org.incava.ijdk.collect.StringArray;

public class JDBCConnection implements Connection {
    private java.sql.Connection sqlConn;

    public JDBCConnection(String driver, String url, Credentials credentials, boolean unlock) throws Exception {
        try {
            // A missing driver class becomes an unchecked exception before any connection is
            // attempted.
            Class.forName(driver);
        }
        catch (ClassNotFoundException cnfe) {
            throw new RuntimeException(cnfe);
        }

        String name = credentials.getUserName();
        String pwd = credentials.getPassword();
        // An empty user name or password is passed to DriverManager as null rather than as an
        // empty string.
        if (name != null && name.isEmpty()) {
            name = null;
        }

        if (pwd != null && pwd.isEmpty()) {
            pwd = null;
        }

        // The first element is the URL without the ReAuthenticateUser property, and the second is
        // that user, or null when the property is absent.
        String[] urls = new JDBCConnectionUtil().processUrl(url);
        String dbUrl = urls[0];
        String reAuthenticationUser = urls[1];

        sqlConn = DriverManager.getConnection(dbUrl, name, pwd);

        // unlocks the connection through the embedded connection extension
        if (unlock) {
            try {
                // The extension class is found by reflection, so it is needed at runtime only when
                // unlock is requested. Its unlock method is invoked on the open connection with a
                // fixed string.
                Class<?> extClass = Class.forName("com.ddtek.jdbc.extensions.ExtEmbeddedConnection");
                Method unlockMethod = extClass.getMethod("unlock", String.class);
                unlockMethod.invoke(sqlConn, "webMethods");
            }
            catch (Exception ex) {
                sqlConn.close();
                throw new RuntimeException(ex);
            }
        }

        if (reAuthenticationUser != null && !reAuthenticationUser.isEmpty()) {
            // Assumes the driver's connection implements ExtConnection; otherwise the cast throws,
            // and the connection is closed.
            try {
                ExtConnection extCon = (ExtConnection)sqlConn;
                extCon.setCurrentUser(reAuthenticationUser);
            }
            catch (Exception ex) {
                sqlConn.close();
                throw ex;
            }
        }
    }

    public QueryResult runQuery(String query) {
        return new JDBCQueryResult(sqlConn, query);
    }

    public Update update(String sql) throws Exception {
        return new JDBCUpdate(sqlConn, sql);
    }

    public void executeBatch(StringArray statements) {
        // The constructor performs the whole batch; the created object is not kept.
        new JDBCBatch(sqlConn, statements);
    }

    public void close() {
        try {
            sqlConn.close();
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public EncodingStatus getEncodingStatus() {
        try {
            DBCharsetChecker checker = new DBCharsetChecker(sqlConn);
            // A non-Unicode database reports the checker's result as its charset list.
            if (checker.isUnicode()) {
                return new EncodingStatus(true);
            }
            else {
                return new EncodingStatus(false, new StringArray(checker.getCheckResult()));
            }
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
