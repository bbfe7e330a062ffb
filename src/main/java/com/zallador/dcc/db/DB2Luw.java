/*
 * DB2 variant of the tablespace-based DBMS. It names its JDBC driver class and asks for
 * connections to be unlocked. It also maps three tablespace columns, for data, index and blob, to
 * fixed tablespace names.
 */
package com.zallador.dcc.db;

import org.incava.ijdk.collect.Hash;

public class DB2Luw extends TablespaceDBMS {
    public DB2Luw(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }

    public DBMSType getDatabaseType() {
        return DBMSType.DB2;
    }

    public String getDriverName() {
        return "com.wm.dd.jdbc.db2.DB2Driver";
    }

    public Hash<String, String> getTablespaceColumns() {
        return Hash.of("TABLESPACE_DATA", "WEBMDATA",
                "TABLESPACE_INDEX", "WEBMINDX",
                "TABLESPACE_BLOB", "WEBMBLOB");
    }

    public boolean unlockConnection() {
        return true;
    }
}
