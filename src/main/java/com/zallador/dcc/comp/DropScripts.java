package com.zallador.dcc.comp;

import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;

/**
   Creates a set of scripts, given an directory of scripts, and the
   identifier for the component.
 */
public class DropScripts extends BasepointScripts {
    public static DropScripts of(Identifier id, DCCVersion version, Directory dir) {
        return new DropScripts(id, dir, version);
    }
    
    public DropScripts(Identifier id, Directory dir, DCCVersion basepoint) {
        super(id, dir, basepoint);
    }

    /**
     * A drop records a single UNINSTALL entry at the basepoint version.
     */
    public Array<TrackingScript> getTrackingScripts() {
        return Array.of(createTrackingScript("UNINSTALL", getBasepoint().toString()));
    }

    /**
     * File names for these scripts start with this prefix.
     */
    public String getFilePrefix() {
        return "drop";
    }
}
