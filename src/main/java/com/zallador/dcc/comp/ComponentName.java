/*
 * Wraps a component name in a Str; getName returns its text.
 */
package com.zallador.dcc.comp;

import org.incava.ijdk.lang.Str;

public class ComponentName extends Str {
    
    public ComponentName(String name) {
        super(name);
    }

    public String getName() {
        return str();
    }
}
