/*
 * Oracle database type built on the Oracle-compatible tablespace base. It names its JDBC driver
 * class, reports ORACLE and asks for connections to be unlocked.
 */
package com.zallador.dcc.db;

public class Oracle extends OracleCompatible {
    public Oracle(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }

    public DBMSType getDatabaseType() {
        return DBMSType.ORACLE;
    }

    public String getDriverName() {
        return "com.wm.dd.jdbc.oracle.OracleDriver";
    }

    public boolean unlockConnection() {
        return true;
    }
}
