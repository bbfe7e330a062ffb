/*
 * Works out which script directories apply to a component for a given DBMS type. A create starts
 * from the highest usable basepoint at or below the target version and then follows a chain of
 * step directories. A migrate uses only the step chain. A basepoint or step counts only when its
 * directory has a subdirectory for the DBMS type. An instance holds the basepoint directory and
 * the ordered step directories and builds create, migrate, drop and rollback script objects, each
 * pointing at the DBMS-type subdirectory.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.db.DBMSType;
import com.zallador.dcc.fs.Directories;
import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.version.DCCVersion;
import com.zallador.dcc.version.Path;
import com.zallador.dcc.version.Step;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.tuple.Triple;

/**
   Describes the path to a set of scripts.
 */
public class ScriptsPath {
    /**
     * Basepoints are sorted ascending and the loop keeps the last one that is at or below version
     * and has a dbType subdirectory. For example, with basepoints 1.0, 2.0 and 3.0 and version
     * 2.5, the result is 2.0, or 1.0 if only 1.0 has the dbType folder. Null means none qualified.
     */
    public static DCCVersion getBasepoint(ScriptDirectory dir, DCCVersion version, DBMSType dbType) {
        Array<DCCVersion> basepoints = dir.getBasepoints().sorted();

        DCCVersion basepoint = null;

        for (DCCVersion bp : basepoints) {
            if (bp.lte(version)) {
                Directory d = dir.getDirectory(bp);
                if (Directories.getDirectory(d, dbType) != null) {
                    basepoint = bp;
                }
            }
        }
        
        return basepoint;
    }

    /**
       Returns the scripts path for a create of version.
     */
    public static ScriptsPath forCreate(ScriptDirectory dir, DCCVersion version, Identifier id, DBMSType dbType) {
        // The step chain starts at the chosen basepoint, so a create installs the basepoint
        // scripts and then migrates up to version.
        DCCVersion basepoint = getBasepoint(dir, version, dbType);

        if (basepoint == null) {
            // Without a usable basepoint no create is possible, so this fails at once instead of
            // returning a partial path.
            throw new RuntimeException("basepoint not found for component: " + id + ", dir: " + dir + ", version: " + version);
        }
        
        Directory basepointDir = dir.getDirectory(basepoint);
        Array<Directory> stepDirs = getStepDirs(dir, basepoint, version, dbType);

        return new ScriptsPath(basepointDir, stepDirs, id, dbType);
    }

    /**
       Returns the scripts path for a migrate between two versions.
     */
    public static ScriptsPath forMigrate(ScriptDirectory dir, DCCVersion fromVersion, DCCVersion toVersion, Identifier id, DBMSType dbType) {
        // No basepoint directory is set, so getCreateScripts, getDropScripts and getDbTypeDir,
        // which all use basepointDir, need a path built by forCreate.
        Array<Directory> stepDirs = getStepDirs(dir, fromVersion, toVersion, dbType);

        return new ScriptsPath(null, stepDirs, id, dbType);
    }

    /**
     * Only steps whose directory has a dbType subdirectory are kept, and the result is sorted.
     */
    public static Array<Step> getDbSteps(ScriptDirectory dir, DBMSType dbType) {
        Array<Step> steps = Array.empty();
        Array<Directory> allStepDirs = dir.getStepsDirectories();
        
        for (Directory stepDir : allStepDirs) {
            Directory dbDir = Directories.getDirectory(stepDir, dbType);
            
            if (dbDir != null) {
                steps.add(stepDir.asStep());
            }
        }

        return steps.sorted();
    }

    /**
     * Picks finalStep as the last sorted step whose target, read as a basepoint, is at or below
     * toVersion. Path.create then finds a route of steps from fromVersion to that target. If no
     * step qualifies, the result is empty.
     */
    public static Array<Directory> getStepDirs(ScriptDirectory dir, DCCVersion fromVersion, DCCVersion toVersion, DBMSType dbType) {
        Logs.devLog("toVersion", toVersion);

        Array<Step> steps = getDbSteps(dir, dbType);
        Logs.devLog("steps", steps);

        Array<Directory> stepDirs = Array.empty();
        Step finalStep = null;

        for (Step st : steps) {
            if (st.to().asBasepoint().lte(toVersion)) {
                finalStep = st;
            }
        }

        if (finalStep != null) {
            // Already at the furthest reachable version. For example, with steps 1.0→1.1, 1.1→1.2
            // and 1.2→2.0, fromVersion 1.2 and toVersion 1.5, finalStep is 1.1→1.2, so nothing is
            // returned.
            if (finalStep.to().equals(fromVersion)) {
                return Array.empty();
            }
        
            Array<Triple<DCCVersion, DCCVersion, Step>> stepsAry = Array.empty();

            for (Step st : steps) {
                stepsAry.add(Triple.of(st.from(), st.to(), st));
            }
        
            // Each triple holds a step's from version, its to version and the step itself. From
            // 1.0 toward 1.5 with the steps above, the route is 1.0→1.1→1.2, giving two
            // directories.
            Path<DCCVersion, Step> path = Path.create(fromVersion, finalStep.to(), stepsAry);

            if (path == null) {
                // Reached when no chain of dbType-qualified steps links fromVersion to the final
                // target.
                throw new RuntimeException("path not found for " + fromVersion + " " + dbType + " to " + toVersion);
            }

            for (Triple<DCCVersion, DCCVersion, Step> it : path) {
                // Every step here came from getDbSteps, so each maps to a directory that has a
                // dbType subdirectory.
                Directory d = dir.getDirectory(it.third());
                stepDirs.add(d);
            }
        }

        Logs.devLog("stepDirs", stepDirs);

        return stepDirs;
    }
    
    private final Directory basepointDir;
    private final Array<Directory> stepDirs;
    private final Identifier identifier;
    private final DBMSType dbType;

    public ScriptsPath(Directory basepointDir, Array<Directory> stepDirs, Identifier identifier, DBMSType dbType) {
        this.basepointDir = basepointDir;
        this.stepDirs = stepDirs;
        this.identifier = identifier;
        this.dbType = dbType;
    }

    public CreateScripts getCreateScripts() {
        // The version comes from the basepoint directory's own name, not from the requested
        // version.
        DCCVersion createVersion = basepointDir.asBasepoint();
        Directory dbTypeDir = Directories.getDirectory(basepointDir, dbType);
        return CreateScripts.of(identifier, createVersion, dbTypeDir);
    }

    /**
     * Builds one MigrateScripts per step directory, in path order, each pointing at that step's
     * dbType subdirectory.
     */
    public Array<MigrateScripts> getMigrateScripts() {
        Array<MigrateScripts> migrateScripts = Array.empty();

        for (Directory dir : stepDirs) {
            Step step = dir.asStep();
            Directory dbTypeDir = Directories.getDirectory(dir, dbType);
            migrateScripts.add(MigrateScripts.of(identifier, step, dbTypeDir));
        }

        Logs.devLog("migrateScripts", migrateScripts);

        return migrateScripts;
    }

    public DropScripts getDropScripts() {
        DCCVersion dropVersion = basepointDir.asBasepoint();
        Directory dbTypeDir = Directories.getDirectory(basepointDir, dbType);
        return DropScripts.of(identifier, dropVersion, dbTypeDir);
    }

    public Array<RollbackScripts> getRollbackScripts() {
        Array<RollbackScripts> rollbackScripts = Array.empty();

        // Walks the steps backwards, so the latest step is undone first: step directories a, b, c
        // give rollbacks for c, b, a.
        for (int idx = stepDirs.size() - 1; idx >= 0; --idx) {
            Directory dir = stepDirs.get(idx);
            Step step = dir.asStep();
            Directory dbTypeDir = Directories.getDirectory(dir, dbType);
            rollbackScripts.add(RollbackScripts.of(identifier, step, dbTypeDir));
        }

        return rollbackScripts;
    }

    protected Directory getBasepointDir() {
        return basepointDir;
    }

    protected Array<Directory> getStepDirs() {
        return stepDirs;
    }

    /**
     * The same dbType subdirectory of the basepoint that create and drop scripts use.
     */
    protected Directory getDbTypeDir() {
        return Directories.getDirectory(basepointDir, dbType);
    }

    public String toString() {
        return
            "basepointDir: " + basepointDir + "; " +
            "stepDirs: " + stepDirs;
    }
}
