/*
 * Creates JDBCConnection instances with the driver class named by the DBMS it was built with. A
 * null driver name yields a null connection, and any constructor failure is rethrown unchecked.
 */
package com.zallador.dcc.db;

public class JDBCConnectionFactory implements ConnectionFactory {
    private DBMS db;

    public JDBCConnectionFactory(DBMS db) {
        this.db = db;
    }

    public <T extends DBMS> Connection getConnection(String url, Credentials credentials, boolean unlock) {
        String driverName = db.getDriverName();
        try {
            return (driverName == null) ? null : new JDBCConnection(driverName, url, credentials, unlock);
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
