/*
 * DBMS subclass that fixes its JDBC driver class name and DBMSType.POSTGRESQL, gives "master" as
 * its storage name, and returns true from unlockConnection.
 */
package com.zallador.dcc.db;

public class PostgreSQL extends DBMS {
    public PostgreSQL(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }

    public String getDriverName() {
        return "com.wm.dd.jdbc.postgresql.PostgreSQLDriver";
    }

    public DBMSType getDatabaseType() {
        return DBMSType.POSTGRESQL;
    }

    public String getStorageName() {
        return "master";
    }

  public boolean unlockConnection() {
        return true;
    }
}
