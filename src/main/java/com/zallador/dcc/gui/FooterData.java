package com.zallador.dcc.gui;

/**
 * Represents the data from the GUI footer.
 */
public class FooterData {

    //
    // Instance data
    //

    private final boolean saveAsDefault;

    //
    // Constructors
    //

    /**
     * Sets as default.
     *
     * @param saveAsDefault whether to save as default
     */
    public FooterData(boolean saveAsDefault) {
        // Immutable; fromFile always passes null footer data, so callers of getFooter must handle
        // null.
        this.saveAsDefault = saveAsDefault;
    }

    //
    // Access
    //

    public boolean saveAsDefault() { return saveAsDefault; }

    //
    // Formatting
    //

    @Override
    public String toString() {
        return "saveAsDefault: " + saveAsDefault;
    }
}
