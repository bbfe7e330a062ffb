/*
 * DBMS subclass that fixes its JDBC driver class name and DBMSType.SQL_SERVER, gives "master" as
 * its storage name, and returns true from unlockConnection.
 */
package com.zallador.dcc.db;

public class SqlServer extends DBMS {
    public SqlServer(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }

    public String getDriverName() {
        return "com.wm.dd.jdbc.sqlserver.SQLServerDriver";
    }

    public DBMSType getDatabaseType() {
        return DBMSType.SQL_SERVER;
    }

    public String getStorageName() {
        return "master";
    }

    public boolean unlockConnection() {
        return true;
    }
}
