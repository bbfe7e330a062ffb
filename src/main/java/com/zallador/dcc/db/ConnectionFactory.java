/*
 * Opens a connection for a URL and credentials, with a flag that asks for the connection to be
 * unlocked.
 */
package com.zallador.dcc.db;

public interface ConnectionFactory {

    <T extends DBMS> Connection getConnection(String url, Credentials credentials, boolean unlock);
}
