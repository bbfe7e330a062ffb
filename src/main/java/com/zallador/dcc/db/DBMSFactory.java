/*
 * Maps a DBMSType to the DBMS subclass for it, passing the URL and both credential pairs. MYSQL
 * goes through MySql.of, which picks the edition from the URL prefix.
 */
package com.zallador.dcc.db;

public class DBMSFactory {
    public DBMSFactory() {
    }

    public DBMS create(DBMSType dbType, String url, Credentials userCredentials, Credentials adminCredentials) {
        switch(dbType) {
            case DB2:        return new DB2Luw(url, userCredentials, adminCredentials);
            case DERBY:      return new Derby(url, userCredentials, adminCredentials);
            case MYSQL:      return MySql.of(url, userCredentials, adminCredentials);
            case ORACLE:     return new Oracle(url, userCredentials, adminCredentials);
            case POSTGRESQL: return new PostgreSQL(url, userCredentials, adminCredentials);
            case SQL_SERVER: return new SqlServer(url, userCredentials, adminCredentials);
            case TIBERO:     return new Tibero(url, userCredentials, adminCredentials);
        }

        // Reached for DB2_I, SYBASE and any other type without a case, so callers get null rather
        // than an exception.
        return null;
    }
}
