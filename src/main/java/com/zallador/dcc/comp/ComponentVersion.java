/*
 * Parses and compares component versions. of turns a version string into either a step or a
 * basepoint, and the subclasses order themselves by double dispatch between the two kinds.
 * Equality and hashing use getFields, which each subclass extends with its own value.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.version.DCCVersion;
import com.zallador.dcc.version.Step;

import java.util.Arrays;

public abstract class ComponentVersion implements Comparable<ComponentVersion> {

    public static ComponentVersion of(String versionStr, String legacyVersionStr, Dependencies deps) {
        DCCVersion legVer = DCCVersion.of(legacyVersionStr);
        Step step = Step.of(versionStr);
        
        // Text that is not a step is read as a plain version; if that also fails to parse, of
        // returns null.
        if (step == null) {
            DCCVersion newVer = DCCVersion.of(versionStr);
            return newVer == null ? null : new ComponentBasepoint(newVer, legVer, deps);
        }
        else {
            return new ComponentStep(step, legVer, deps);            
        }
    }

    /**
     * findByLegacyVersion matches on legacyVersion; dependencies is null when the JSON gave none.
     */
    private final DCCVersion legacyVersion;
    private final Dependencies dependencies;

    public ComponentVersion(DCCVersion legacyVersion, Dependencies dependencies) {
        this.legacyVersion = legacyVersion;
        this.dependencies = dependencies;
    }

    public DCCVersion getLegacyVersion() {
        return legacyVersion;
    }

    public Dependencies getDependencies() {
        return dependencies;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof ComponentVersion) {
            ComponentVersion other = (ComponentVersion) obj;
            // Subclass getFields nests the parent's array, so deepEquals compares the nested
            // values as well.
            return Arrays.deepEquals(this.getFields(), other.getFields());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.deepHashCode(this.getFields());
    }

    public Object[] getFields() {
        return new Object[] { legacyVersion, dependencies };
    }

    // these methods, to be defined in subclasses for easy double-dispatch comparison
    public abstract int compareTo(DCCVersion v);
    public abstract int compareTo(ComponentBasepoint cb);
    public abstract int compareTo(ComponentStep cs);
}
