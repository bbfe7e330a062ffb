/*
 * A component version pinned to one basepoint and mapped to a legacy version; it orders itself
 * against other versions by double dispatch on that basepoint.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.version.DCCVersion;

public class ComponentBasepoint extends ComponentVersion {
    private final DCCVersion basepoint;

    public ComponentBasepoint(DCCVersion basepoint, DCCVersion legacyVersion, Dependencies dependencies) {
        super(legacyVersion, dependencies);
        this.basepoint = basepoint;
    }

    public DCCVersion getBasepoint() {
        return basepoint;
    }

    public String toString() {
        return basepoint + " => " + getLegacyVersion();
    }

    public Object[] getFields() {
        return new Object[] { basepoint, super.getFields() };
    }

    public int compareTo(DCCVersion other) {
        return basepoint.compareTo(other);
    }

    public int compareTo(ComponentVersion cv) {
        // Calling back with this as a ComponentBasepoint makes cv pick its matching overload;
        // negating the answer restores the order from this side.
        return -1 * cv.compareTo(this);
    }

    public int compareTo(ComponentBasepoint cb) {
        return Integer.signum(basepoint.compareTo(cb.basepoint));
    }

    public int compareTo(ComponentStep cs) {
        int cmp = basepoint.compareTo(cs.getStep().from());
        // A step that starts at this basepoint sorts after it, because equal versions give -1.
        return cmp == 0 ? -1 : cmp;
    }
}
