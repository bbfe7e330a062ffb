/*
 * Picks the line rules for a database type: Oracle rules for ORACLE and TIBERO, go-aware rules for
 * SQL_SERVER and SYBASE, and base rules otherwise.
 */
package com.zallador.dcc.sql;

import com.zallador.dcc.db.DBMSType;

public class SqlUtilFactory {
    public static SqlUtil create(DBMSType dbType) {
        if (dbType.equals(DBMSType.ORACLE) || dbType.equals(DBMSType.TIBERO)) {
            return new OracleUtil();
        }
        else if (dbType.equals(DBMSType.SQL_SERVER) || dbType.equals(DBMSType.SYBASE)) {
            return new SqlServerUtil();
        }
        else {
            return new SqlUtil();
        }
    }
}
