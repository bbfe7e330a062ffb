/*
 * Wraps one statement or block as its lines, which are joined with newlines into a single string
 * and sent through one update call on the connection.
 */
package com.zallador.dcc.sql;

import com.zallador.dcc.db.Connection;
import com.zallador.dcc.log.Logs;

import org.incava.ijdk.collect.StringArray;

public class SqlUpdate extends SqlSection {
    private final StringArray lines;

    public SqlUpdate(StringArray lines) {
        this.lines = lines;
    }
    
    public SqlUpdate(String... lines) {
        this.lines = StringArray.of(lines);
    }
    
    @Override
    public String toString() {
        return lines.join("\n");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj instanceof SqlUpdate) {
            SqlUpdate other = (SqlUpdate)obj;
            return lines.equals(other.lines);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return lines.hashCode();
    }
    
    @Override
    public void execute(Connection conn) throws Exception {
        String str = lines.join("\n");
        if (logVerbose) { Logs.devLog("sql", str); }
        // Splits at a leading semicolon or at a bare action line produce empty updates, and these
        // are skipped here rather than sent.
        if (!str.trim().isEmpty()) {
            conn.update(str);
        }
    }
}
