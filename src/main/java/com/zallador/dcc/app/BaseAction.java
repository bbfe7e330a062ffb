package com.zallador.dcc.app;

/**
 * The base of the command-line actions: each runs through execute() and reads its texts from the
 * resource bundle.
 */
public abstract class BaseAction {

    /**
     * Runs the action. This one does nothing; the actions override it.
     */
    public void execute() {
    }

    /**
     * Returns the text of the named resource, as ResourceUtil gives it.
     */
    protected String resource(String resourceName) {
        // Actions read their texts through this, so every lookup goes through ResourceUtil.
        return ResourceUtil.resource(resourceName);
    }

}
