/*
 * Also treats a line reading only go, in any case, as an action line.
 */
package com.zallador.dcc.sql;

public class SqlServerUtil extends SqlUtil {
    @Override
    public boolean isActionLine(String line) {
        return super.isActionLine(line) || line.toLowerCase().trim().equals("go");
    }
}
