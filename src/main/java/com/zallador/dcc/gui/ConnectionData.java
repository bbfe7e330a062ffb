/*
 * A ConnectionParams that holds connection details as a name, password, database type and URL. It
 * can be built directly or read from a JSON node. DB_TYPES holds fixed display names for the
 * database choices, and DEFAULT holds starting values.
 */
package com.zallador.dcc.gui;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallador.dcc.app.ConnectionParams;
import com.zallador.dcc.json.JsonFactory;

import org.incava.ijdk.collect.StringArray;

public class ConnectionData
extends ConnectionParams {
  public static final StringArray DB_TYPES = StringArray.of(
    ("DB2"),
    ("MySQL Community Edition"),
    ("MySQL Enterprise Edition"),
    ("Oracle"),
    ("PostgreSQL"),
    ("SQL Server"),
    ("Tibero")
  );

  /**
   * The default has an empty name and password, with the type name and URL taken from the ORACLE
   * DbType constant.
   */
  public static final ConnectionData DEFAULT = new ConnectionData("", "", DbType.ORACLE.getName(), DbType.ORACLE.getUrl());

  public ConnectionData(String name, String password, String dbType, String url) {
    super(name, password, dbType, url);
  }

  public ConnectionData(JsonNode node) {
    this(new JsonFactory(), node);
  }

  public ConnectionData(JsonFactory factory, JsonNode node) {
    // The JSON fields "name", "type" and "url" are read, and the password is always null because
    // it is not taken from the node.
    this(
      factory.text(node, "name"),
      null,
      factory.text(node, "type"),
      factory.text(node, "url")
    );
  }
}
