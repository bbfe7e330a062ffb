/*
 * Declares a command-line flag: an Option whose takesValue is false, so a match consumes only the
 * tag.
 */
package com.zallador.dcc.opt;

public class BooleanOption extends Option {
    public BooleanOption(final String shortTag, final String longTag, final String name) {
        super(shortTag, longTag, name);
    }

    @Override
    public boolean takesValue() {
        return false;
    }
}
