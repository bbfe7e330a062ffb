/*
 * Embedded Derby database type. It names the embedded driver class, reports DERBY and never
 * unlocks connections. It inherits a null storage name, so its storage URL is the plain URL.
 */
package com.zallador.dcc.db;

public class Derby extends DBMS {
    public Derby(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }

    public String getDriverName() {
        return "org.apache.derby.jdbc.EmbeddedDriver";
    }

    public DBMSType getDatabaseType() {
        return DBMSType.DERBY;
    }

    public boolean unlockConnection() {
        return false;
    }
}
