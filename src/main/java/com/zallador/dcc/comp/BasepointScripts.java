/*
 * Adds one basepoint version to ActionScripts, for scripts built around that basepoint; it is
 * fixed at construction and returned unchanged.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.version.DCCVersion;

/** Action-specific SQL scripts for basepoint. */
public abstract class BasepointScripts extends ActionScripts {
    private final DCCVersion basepoint;

    public BasepointScripts(Identifier id, Directory dir, DCCVersion basepoint) {
        super(id, dir);
        this.basepoint = basepoint;
    }

    public DCCVersion getBasepoint() {
        return basepoint;
    }
}
