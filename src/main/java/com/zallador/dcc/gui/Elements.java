package com.zallador.dcc.gui;

import org.incava.ijdk.collect.StringArray;

/**
 * The names a list offers for selection, and the versions offered with them.
 */
public class Elements {
    private final StringArray names;
    private final StringArray versions;

    public Elements(StringArray names, StringArray versions) {
        // Both arrays are kept as given, not copied, so the getters return these same instances.
        this.names = names;
        this.versions = versions;
    }

    /**
     * Returns the entries of the list, in the order shown.
     *
     * @return the names
     */
    public StringArray getNames() {
        return names;
    }

    /**
     * Returns the versions offered, lowest first.
     *
     * @return the versions
     */
    public StringArray getVersions() {
        return versions;
    }
}
