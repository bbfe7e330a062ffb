/*
 * Shared base that maps the data and index tablespace columns to fixed tablespace names. Unlike
 * DB2Luw, it defines no blob tablespace column.
 */
package com.zallador.dcc.db;

import org.incava.ijdk.collect.Hash;

abstract public class OracleCompatible extends TablespaceDBMS {
    public OracleCompatible(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }

    public Hash<String, String> getTablespaceColumns() {
        return Hash.of("TABLESPACE_DATA", "WEBMDATA",
                "TABLESPACE_INDEX", "WEBMINDX");
    }
}
