/*
 * Wraps one executed query. The constructor creates a statement, runs the SQL, and commits when
 * the connection is not in auto-commit mode. The accessors read string values from the live result
 * set. Every JDBC exception is logged and rethrown as a RuntimeException, and close releases the
 * statement and the result set.
 */
package com.zallador.dcc.db;

import com.zallador.dcc.log.Logs;

import java.sql.ResultSet;
import java.sql.Statement;

public class JDBCQueryResult implements QueryResult {
    private final Statement stmt;
    private final ResultSet result;

    public JDBCQueryResult(java.sql.Connection conn, String sql) {
        // created holds the statement separately because the final field stmt is not definitely
        // assigned inside the catch. If executeQuery fails, the statement is still closed, and any
        // close error is attached as suppressed.
        Statement created = null;
        try {
            stmt = created = conn.createStatement();

            result = stmt.executeQuery(sql);

            if (!conn.getAutoCommit()) {
                conn.commit();
            }
        }
        catch (Exception ex) {
            Logs.devLog("ex", ex);
            if (created != null) {
                try {
                    created.close();
                }
                catch (Exception closeEx) {
                    ex.addSuppressed(closeEx);
                }
            }
            throw new RuntimeException(ex);
        }
    }

    public boolean next() {
        try {
            return result.next();
        }
        catch (Exception ex) {
            Logs.devLog("ex", ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Column indexes start at 1, as in JDBC.
     */
    public String get(int column) {
        try {
            return result.getString(column);
        }
        catch (Exception ex) {
            Logs.devLog("ex", ex);
            throw new RuntimeException(ex);
        }
    }

    public String get(String column) {
        try {
            return result.getString(column);
        }
        catch (Exception ex) {
            Logs.devLog("ex", ex);
            throw new RuntimeException(ex);
        }
    }

    public void close() {
        try {
            stmt.close();
            result.close();
        }
        catch (Exception ex) {
            Logs.devLog("ex", ex);
            throw new RuntimeException(ex);
        }
    }

    public ResultSet getResultSet() {
        return result;
    }
}
