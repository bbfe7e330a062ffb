/*
 * Pairs a component name with a version, with typed accessors for the two halves; toString joins
 * them with a space.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.tuple.Pair;

public class ComponentNameVersion extends Pair<ComponentName, DCCVersion> {

    public ComponentNameVersion(ComponentName cn, DCCVersion v) {
        super(cn, v);
    }

    public ComponentName getName() {
        return first();
    }

    public DCCVersion getVersion() {
        return second();
    }

    public String toString() {
        return super.toString(" ");
    }
}
