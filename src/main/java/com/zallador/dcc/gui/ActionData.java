/*
 * An ActionParams that can also be read from a JSON node. The JSON "type" field becomes the
 * action, "products" and "components" become the lists, and "version" becomes the version, all
 * read through a JsonFactory.
 */
package com.zallador.dcc.gui;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallador.dcc.app.ActionParams;
import com.zallador.dcc.json.JsonFactory;

import java.util.List;

public class ActionData
extends ActionParams {
  public ActionData(String action, List<String> products, List<String> components, String version) {
    super(action, products, components, version);
  }

  public ActionData(JsonNode node) {
    // A new JsonFactory is created for each call; callers that hold one can pass it to the other
    // constructor.
    this(new JsonFactory(), node);
  }

  public ActionData(JsonFactory factory, JsonNode node) {
    super(
      factory.text(node, "type"),
      factory.textList(node, "products"),
      factory.textList(node, "components"),
      factory.text(node, "version")
    );
  }
}
