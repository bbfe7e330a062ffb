/*
 * Cursor-style result: next steps to a row, and get reads a column by position or by name as a
 * string.
 */
package com.zallador.dcc.db;

public interface QueryResult {
    boolean next();

    String get(int ix);

    String get(String col);

    void close();
}
