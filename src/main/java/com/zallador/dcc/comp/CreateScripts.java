package com.zallador.dcc.comp;

import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;

/**
   Creates a set of scripts, given an directory of scripts, and the
   identifier for the component.
 */
public class CreateScripts extends BasepointScripts {
    public static CreateScripts of(Identifier id, DCCVersion version, Directory dir) {
        return new CreateScripts(id, dir, version);
    }
    
    public CreateScripts(Identifier id, Directory dir, DCCVersion basepoint) {
        super(id, dir, basepoint);
    }

    /**
     * A create records a single INSTALL entry at the basepoint version.
     */
    public Array<TrackingScript> getTrackingScripts() {
        return Array.of(createTrackingScript("INSTALL", getBasepoint().toString()));
    }

    /**
     * File names for these scripts start with this prefix.
     */
    public String getFilePrefix() {
        return "create";
    }
}
