package com.zallador.dcc.comp;

import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.version.Step;

/**
   Accommodates the scripts for version step (ie., a step from one
   version to another).
 */
public abstract class StepScripts extends ActionScripts {
    private final Step step;

    /**
     * Holds the version step whose scripts this directory provides.
     */
    public StepScripts(Identifier id, Directory dir, Step step) {
        super(id, dir);
        this.step = step;
    }

    public Step getStep() {
        return step;
    }
}
