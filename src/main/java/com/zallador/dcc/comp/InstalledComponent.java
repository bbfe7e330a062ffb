/*
 * Wraps a string map describing an installed component; the accessors read the fixed keys
 * COMPONENT_DESC, COMPONENT_CD and COMPONENT_LEVEL.
 */
package com.zallador.dcc.comp;

import org.incava.ijdk.collect.Hash;

/**
   Holds the name and parameters when a component is installed.
 */
public class InstalledComponent {
    /**
     * The map passed to the constructor is kept as is and handed back by getValues.
     */
    private final Hash<String, String> values;

    public InstalledComponent(Hash<String, String> values) {
        this.values = values;
    }

    public Hash<String, String> getValues() {
        return values;
    }

    public String getValue(String key) {
        return values.get(key);
    }
    
    public String getName() {
        return getValue("COMPONENT_DESC");
    }

    public String getShortName() {
        return getValue("COMPONENT_CD");
    }

    public String getVersion() {
        return getValue("COMPONENT_LEVEL");
    }

    public String toString() {
        // Name and level joined by a single space.
        return getName() + " " + getVersion();
    }
}
