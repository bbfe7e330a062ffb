package com.zallador.dcc.db;

import java.sql.SQLException;
import java.sql.Statement;

import org.incava.ijdk.collect.StringArray;

public class JDBCBatch implements Update {

    /**
     * The statements run at once as one batch, each element one statement, and the statement is
     * always closed, even when it fails. A failure is rethrown unchecked.
     */
    public JDBCBatch(java.sql.Connection conn, StringArray statements) {
        try (Statement stmt = conn.createStatement()) {
            for (String sql : statements) {
                // Each element must be one whole SQL statement; nothing here splits or joins them.
                stmt.addBatch(sql);
            }
            stmt.executeBatch();
        }
        catch (SQLException ex) {
            // Wrapped so the constructor declares no checked exception; the SQLException stays as
            // the cause.
            throw new RuntimeException(ex);
        }
    }
}
