/*
 * Minimal connection contract: run a query, run one update, run a batch of statements, and close.
 */
package com.zallador.dcc.db;

import org.incava.ijdk.collect.StringArray;

public interface Connection {

    QueryResult runQuery(String query);
    void close();
    Update update(String sql) throws Exception;
    void executeBatch(StringArray statements);
}
