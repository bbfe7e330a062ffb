/*
 * Holds parsed option values as strings keyed by long tag, with typed and required-value
 * accessors.
 */
package com.zallador.dcc.opt;

import org.incava.ijdk.collect.Hash;

public class OptionsResult extends Hash<String, String> {
    public static final long serialVersionUID = 1L;

    public String getValue(final String optLongName) {
        return get(optLongName);
    }

    public boolean isSet(final String optLongName) {
        return containsKey(optLongName);
    }

    public Boolean getBoolean(final String optLongName) {
        final String val = get(optLongName);
        // An absent option reads as false; a present one is true only if its text is "true",
        // ignoring case.
        return (val != null) && Boolean.valueOf(val);
    }

    public String getString(final String optLongName) {
        return get(optLongName);
    }

    /**
     * Presence is checked by key, and the caller's message becomes the exception text when the
     * option is absent.
     */
    public String getRequiredValue(final String optLongName, final String msg) {
        if (isSet(optLongName)) {
            return getValue(optLongName);
        }
        throw new RuntimeException(msg);
    }
}
