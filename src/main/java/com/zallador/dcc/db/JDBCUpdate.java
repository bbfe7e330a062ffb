/*
 * Runs one SQL statement through a callable statement during construction and closes the statement
 * whether or not execution succeeds. SQL errors propagate as checked exceptions.
 */
package com.zallador.dcc.db;

import java.sql.CallableStatement;

public class JDBCUpdate implements Update {
    private CallableStatement stmt;

    public JDBCUpdate(java.sql.Connection conn, String sql) throws Exception {
        try {
            stmt = conn.prepareCall(sql);
            stmt.executeUpdate();
        }
        finally {
            if (stmt != null) {
                stmt.close();
            }
        }
    }
}
