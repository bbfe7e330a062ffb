/*
 * OracleCompatible subclass that sets only its DBMSType constant and driver class name, and
 * returns false from unlockConnection where PostgreSQL and SqlServer return true.
 */
package com.zallador.dcc.db;

public class Tibero extends OracleCompatible {
    public Tibero(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }

    public DBMSType getDatabaseType() {
        return DBMSType.TIBERO;
    }

    public String getDriverName() {
        return "com.tmax.tibero.jdbc.TbDriver";
    }


  public boolean unlockConnection() {
        return false;
    }

}
