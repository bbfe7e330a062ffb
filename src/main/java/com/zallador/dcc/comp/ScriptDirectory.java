/*
 * Wraps a directory whose subdirectories stand for either a basepoint version or a step between
 * versions. Each subdirectory is classified by asBasepoint or asStep, and those that do not parse
 * are ignored. The listing methods return null rather than an empty array when no directory was
 * given. The getDirectory overloads map a version or step back to its subdirectory.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.version.DCCVersion;
import com.zallador.dcc.version.Step;

import org.incava.ijdk.collect.Array;

/**
   Holds the directory of scripts.
 */
public class ScriptDirectory {
    private final Directory dir;

    public ScriptDirectory(Directory dir) {
        this.dir = dir;
    }

    public Directory getDirectory() {
        return dir;
    }

    /**
     * Only subdirectories that parse as a basepoint are kept, in the order directories() returns
     * them.
     */
    public Array<DCCVersion> getBasepoints() {
        if (dir == null) {
            return null;
        }
        
        Array<DCCVersion> basepoints = Array.empty();

        for (Directory verDir : dir.directories()) {
            DCCVersion basepoint = verDir.asBasepoint();
            if (basepoint != null) {
                basepoints.add(basepoint);
            }
        }

        return basepoints;
    }

    public Array<Step> getSteps() {
        if (dir == null) {
            return null;
        }
        
        Array<Step> steps = Array.empty();

        for (Directory verDir : dir.directories()) {
            Step step = verDir.asStep();
            if (step != null) {
                steps.add(step);
            }
        }

        return steps;
    }

    /**
     * Returns the step directories themselves rather than parsed steps, so callers such as
     * ScriptsPath.getDbSteps can look inside each one.
     */
    public Array<Directory> getStepsDirectories() {
        if (this.dir == null) {
            return null;
        }

        Array<Directory> dirs = Array.empty();

        for (Directory dir : this.dir.directories()) {
            Step step = dir.asStep();
            if (step != null) {
                dirs.add(dir);
            }
        }

        return dirs;
    }
    
    /**
     * Returns the first subdirectory whose basepoint equals version, or null when none does.
     */
    public Directory getDirectory(DCCVersion version) {
        for (Directory d : dir.directories()) {
            DCCVersion basepoint = d.asBasepoint();
            if (basepoint != null && basepoint.equals(version)) {
                return d;
            }
        }
        
        return null;
    }

    /**
     * Returns the first subdirectory whose step equals step, or null when none does.
     */
    public Directory getDirectory(Step step) {
        for (Directory d : dir.directories()) {
            Step st = d.asStep();
            if (st != null && st.equals(step)) {
                return d;
            }
        }
        
        return null;
    }

    public String toString() {
        return dir.toString();
    }
}
