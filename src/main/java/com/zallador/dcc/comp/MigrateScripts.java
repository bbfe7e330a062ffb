package com.zallador.dcc.comp;

import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.version.Step;

import org.incava.ijdk.collect.Array;

/**
   Scripts for migrating an installed component (ie., not fresh
   install).
 */
public class MigrateScripts extends StepScripts {
    public static MigrateScripts of(Identifier id, Step step, Directory dir) {
        return new MigrateScripts(id, dir, step);
    }
    
    public MigrateScripts(Identifier id, Directory dir, Step step) {
        super(id, dir, step);
    }

    public String getFilePrefix() {
        return "migrate";
    }

    /**
       Returns the tracking information for these scripts.
     */
    public Array<TrackingScript> getTrackingScripts() {
        // A migrate records the step itself and also the INSTALL of the version it reaches.
        Step step = getStep();
        // For example, a step ending at a given version also marks that version as installed.
        return Array.of(
            createTrackingScript("MIGRATE", step.toString()),
            createTrackingScript("INSTALL", step.to().toString())
            );
    }
}
