/*
 * Enterprise edition, chosen by MySql.of for URLs not starting with jdbc:mysql:. It names its own
 * driver class, asks for connections to be unlocked, and keeps the base handling of the
 * databaseName property.
 */
package com.zallador.dcc.db;

public class MySqlEE extends MySql {
    private static final String ENTERPRISE_DRIVER = "com.wm.dd.jdbc.mysql.MySQLDriver";

    public MySqlEE(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }

    public String getDriverName() {
        return ENTERPRISE_DRIVER;
    }

    public String getStorageName() {
        return "mysql";
    }

    public boolean unlockConnection() {
        return true;
    }
}
