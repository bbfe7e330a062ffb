/*
 * Scripts that undo one migration step. They are read from files with the "rollback" prefix and
 * record a single ROLLBACK tracking entry labelled with the step. ScriptsPath creates them in
 * reverse step order.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.version.Step;

import org.incava.ijdk.collect.Array;

/**
   Scripts for rolling back a migration step of an installed
   component.
 */
public class RollbackScripts extends StepScripts {
    public static RollbackScripts of(Identifier id, Step step, Directory dir) {
        return new RollbackScripts(id, dir, step);
    }
    
    public RollbackScripts(Identifier id, Directory dir, Step step) {
        super(id, dir, step);
    }

    public Array<TrackingScript> getTrackingScripts() {
        // Exactly one tracking entry, using the whole step's string form rather than only its
        // target version.
        return Array.of(createTrackingScript("ROLLBACK", getStep().toString()));
    }

    public String getFilePrefix() {
        return "rollback";
    }
}
