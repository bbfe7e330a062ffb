/*
 * Carries the name of one action together with its product names, component names and version, set
 * once in the constructor and read back through getters.
 */
package com.zallador.dcc.app;

import java.util.List;

public class ActionParams {
    private final String action;
    private final List<String> products;
    private final List<String> components;
    private final String version;

    public ActionParams(String action, List<String> products, List<String> components, String version) {
        this.action = action;
        this.products = products;
        this.components = components;
        this.version = version;
    }

    public String getAction() {
        return action;
    }

    public List<String> getProducts() {
        return products;
    }

    public List<String> getComponents() {
        return components;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // Concatenation prints any null field as the word null rather than throwing, so partly
        // filled parameters can still be shown.
        return "action: " + action + "; products: " + products + "; components: " + components + "; version: " + version;
    }
}
