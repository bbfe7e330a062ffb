/*
 * Base for the two MySQL editions. of picks the community class for a null URL or one starting
 * with jdbc:mysql:, and the enterprise class otherwise. Both report MYSQL, use mysql as the
 * storage database name, and return a Unicode status without connecting.
 */
package com.zallador.dcc.db;

abstract public class MySql extends DBMS {
    public static MySql of(String url, Credentials userCredentials, Credentials adminCredentials)  {
        return (url == null || url.startsWith("jdbc:mysql:"))
                    ? new MySqlCE(url, userCredentials, adminCredentials)
                    : new MySqlEE(url, userCredentials, adminCredentials);
    }

    public MySql(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }

    public DBMSType getDatabaseType() {
        return DBMSType.MYSQL;
    }

    public EncodingStatus checkEncoding(ConnectionFactory cf) {
        return new EncodingStatus(true);
    }

    public String getStorageName() {
        return "mysql";
    }
}
