/*
 * A component version that is a migration step mapped to a legacy version; comparisons dispatch on
 * the type of the other version.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.version.DCCVersion;
import com.zallador.dcc.version.Step;

public class ComponentStep extends ComponentVersion {
    private final Step step;

    public ComponentStep(Step step, DCCVersion legacyVersion, Dependencies dependencies) {
        super(legacyVersion, dependencies);        
        this.step = step;
    }

    public Step getStep() {
        return step;
    }

    public String toString() {
        return step + " => " + getLegacyVersion();
    }

    public Object[] getFields() {
        return new Object[] { step, super.getFields() };
    }

    public int compareTo(DCCVersion v) {
        // Against a plain version, the step is placed at its starting version taken as a
        // basepoint.
        return step.from().asBasepoint().compareTo(v);
    }

    public int compareTo(ComponentVersion cv) {
        return -1 * cv.compareTo(this);
    }

    public int compareTo(ComponentBasepoint cb) {
        // Reuses the basepoint rule with the sign flipped, so a basepoint still sorts before a
        // step that starts at the same version.
        return -1 * cb.compareTo(this);
    }

    public int compareTo(ComponentStep cs) {
        return Integer.signum(step.compareTo(cs.step));
    }
}
