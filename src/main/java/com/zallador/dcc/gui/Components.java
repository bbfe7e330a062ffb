/*
 * Provides the component list for the GUI. Names come from the Env's component names, sorted.
 * Every instance offers the single version "latest".
 */
package com.zallador.dcc.gui;

import com.zallador.dcc.exec.Env;

import org.incava.ijdk.collect.StringArray;

public class Components
extends Elements {
  public static Components from(Env env) {
    StringArray names = env.getAllComponentNames();

    return new Components(names.sorted());
  }

  /**
   * One shared list is passed to every Components instance.
   */
  private static final StringArray VERSIONS = StringArray.of("latest");

  public Components(StringArray names) {
    super(names, VERSIONS);
  }
}
