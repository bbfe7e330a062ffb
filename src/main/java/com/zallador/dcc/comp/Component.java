/*
 * Models one database component and drives its create, drop and migrate actions. Each action
 * resolves a ScriptsPath from the script directory, collects ExecScripts in execution order (file
 * scripts plus tracking scripts when hasTracking allows), and passes them to executeScripts.
 * executeScripts walks the list, honors the action's resume point and runs each script through
 * executeScript with the action's DBMS and substitutions. Component.of picks the subclass from the
 * identifier's name. Equality and hashing rest on the identifier alone, so components with the
 * same identifier but different versions are equal.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.db.Connection;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.DBMSType;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.exec.Action;
import com.zallador.dcc.exec.CreateAction;
import com.zallador.dcc.exec.DropAction;
import com.zallador.dcc.exec.MigrateAction;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.sql.ScriptSubstitutions;
import com.zallador.dcc.version.DCCVersion;

import java.io.File;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.lang.Str;

public class Component {

    /**
     * Storage names are checked before tracking names, both ignoring case; any other name gives a
     * plain Component.
     */
    public static Component of(Identifier identifier, ComponentVersions versions) {
        String name = identifier.getName();
        if (StorageComponent.NAMES.anyEqualsIgnoreCase(name))
            return new StorageComponent(identifier, versions);
        else if (TrackingComponent.NAMES.anyEqualsIgnoreCase(name))
            return new TrackingComponent(identifier, versions);
        else
            return new Component(identifier, versions);
    }

    private final Identifier identifier;
    private final ComponentVersions compVersions;

    public Component(String name, String code, ComponentVersions compVersions) {
        this(new Identifier(name, code), compVersions);
    }

    public Component(Identifier identifier, ComponentVersions compVersions) {
        this.identifier = identifier;
        this.compVersions = compVersions;
    }

    public String getName() {
        return identifier.getName();
    }

    public String getCode() {
        return identifier.getCode();
    }

    public ComponentVersions getVersions() {
        return compVersions;
    }

    public String toString() {
        return getName();
    }

    /**
     * A base component tracks every action; the method is not final, so subclasses can override it
     * to leave out tracking scripts for some actions.
     */
    public boolean hasTracking(ActionType action) {
        return true;
    }

    /**
     * Only the identifier is compared, which keeps equals consistent with hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof Component) {
            Component other = (Component) obj;
            return identifier.equals(other.identifier);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return identifier.hashCode();
    }

    /**
     * This component's identifier is not passed on, so the result depends only on the directory,
     * the version and the DBMS.
     */
    public DCCVersion getBasepoint(DBMSType dbms, DCCVersion version, ScriptDirectory baseDir) {
        return ScriptsPath.getBasepoint(baseDir, version, dbms);
    }

    /**
     * Built for the action's version, this component and the action's DBMS type; create and drop
     * treat a null result as nothing to do.
     */
    public ScriptsPath getCreateScriptsPath(Action action, ScriptDirectory baseDir) {
        DBMSType dbms = action.getDBMSType();
        ScriptsPath scriptsPath = ScriptsPath.forCreate(baseDir, action.getVersion(), this.identifier, dbms);
        Logs.devLog("scriptsPath", scriptsPath);
        return scriptsPath;
    }

    /**
     * The start version comes in separately (migrate passes its converted current version), and
     * the action's version is the target.
     */
    public ScriptsPath getMigrateScriptsPath(Action action, DCCVersion ver, ScriptDirectory baseDir) {
        DBMSType dbms = action.getDBMSType();
        ScriptsPath scriptsPath = ScriptsPath.forMigrate(baseDir, ver, action.getVersion(), this.identifier, dbms);
        Logs.devLog("scriptsPath", scriptsPath);
        return scriptsPath;
    }

    /** Adds the action scripts, including tracking scripts if the component has tracking for the action. */
    public void addScripts(Array<ExecScript> scripts, ActionScripts actionScripts, ActionType action) {
        scripts.addAll(actionScripts.getAllScripts(hasTracking(action)));
    }

    /** Action creates component. */
    public void create(CreateAction action, ScriptDirectory baseDir, Connection conn, Reporter reporter) {
        ScriptsPath scriptsPath = getCreateScriptsPath(action, baseDir);
        Logs.devLog("scriptsPath", scriptsPath);

        // With no path, create returns without writing anything to the action.
        if (scriptsPath == null)
            return;

        CreateScripts createScripts = scriptsPath.getCreateScripts();
        Logs.devLog("createScripts", createScripts);
        Array<MigrateScripts> migrateScripts = scriptsPath.getMigrateScripts();
        Logs.devLog("migrateScripts", migrateScripts);

        // Create scripts go first, then every migrate set in the order the path gives them. Each
        // set decides tracking for CREATE and appends its own tracking rows after its scripts.
        Array<ExecScript> scripts = Array.empty();
        addScripts(scripts, createScripts, ActionType.CREATE);
        Logs.devLog("scripts", scripts);

        for (MigrateScripts ms : scriptsPath.getMigrateScripts()) {
            addScripts(scripts, ms, ActionType.CREATE);
        }

        Logs.devLog("scripts", scripts);
        // stopOnError is true here, as it is in migrate.
        executeScripts(scripts, action, conn, reporter, true);
    }

    /**
     * Runs scripts in order. When the action names a starting script, every script before it is
     * skipped, the named one starts at the given section, and all later ones, in this component
     * and the following ones, run in full. If the name never matches, nothing runs.
     */
    public void executeScripts(Array<ExecScript> scripts, Action action, Connection conn, Reporter reporter, boolean stopOnError) {
        String startingScript = action.getScript();
        Logs.devLog("startingScript", startingScript);
        Integer startingSectionNumber = action.getSectionNumber();
        Logs.devLog("startingSectionNumber", startingSectionNumber);

        // idx only numbers the scripts in the output, starting at 1; it has no effect on which
        // script runs.
        int idx = 1, count = scripts.size();
        action.writeLine(2, "scripts", count + " total");

        for (ExecScript execScript : scripts) {
            action.writeLine(4, "script", idx);

            if (execScript instanceof TrackingScript) {
                TrackingScript ts = (TrackingScript) execScript;
                action.writeLine(4, "level", ts.getLevel());
            } else if (execScript instanceof ScriptFile) {
                ScriptFile sf = (ScriptFile) execScript;

                // The canonical path shows the full location; if resolving it throws, the bare
                // name is written instead.
                try {
                    File file = new File(sf.getName());
                    action.writeLine(4, "file", file.getCanonicalPath());
                } catch (Exception ex) {
                    action.writeLine(4, "file", sf.getName());
                }
            }

            // With no starting script, each script runs with a null section number.
            if (startingScript == null) {
                action.writeLine(4, "status", "executing");
                Logs.devLog("execScript.name", execScript.getName());
                executeScript(execScript, action, conn, reporter, null, stopOnError);
            } else if (startingScript.equals(execScript.getName())) {
                action.writeLine(4, "section", startingSectionNumber);
                action.writeLine(4, "status", "executing");
                Logs.devLog("execScript.name", execScript.getName());
                executeScript(execScript, action, conn, reporter, startingSectionNumber, stopOnError);
                // Clearing the name makes every following script and component run from its start.
                startingScript = null;
                action.clearResumePoint();
            } else {
                // Skipped scripts are still numbered and listed, so the output shows what the
                // resume point passed over.
                action.writeLine(4, "status", "skipping");
                Logs.devLog("execScript.name", execScript.getName());
            }

            action.writeLine("");
            idx += 1;
        }

    }

    public void executeScript(ExecScript script, Action action, Connection conn, Reporter reporter, Integer startingSectionNumber,
    		boolean stopOnError) {
    	Logs.devLog("action", action.getClass().getName());
        Logs.devLog("script", script);

        DBMS db = action.getDBMS();
        ScriptSubstitutions subs = action.getSubstitutions();
        // This call always runs the script rather than only listing it.
        boolean execute = true;
        script.execute(db, conn, subs, reporter, startingSectionNumber, execute, stopOnError);
    }

    public void drop(DropAction action, ScriptDirectory baseDir, Connection conn, Reporter reporter) {
        ScriptsPath scriptsPath = getCreateScriptsPath(action, baseDir);
        Logs.devLog("scriptsPath", scriptsPath);

        if (scriptsPath == null)
            return;

        // Each rollback set and the drop set decide tracking for DROP.
        Array<ExecScript> scripts = Array.empty();

        // rollback scripts must be executed before drop
        for (RollbackScripts rs : scriptsPath.getRollbackScripts()) {
            addScripts(scripts, rs, ActionType.DROP);
        }

        DropScripts dropScripts = scriptsPath.getDropScripts();
        addScripts(scripts, dropScripts, ActionType.DROP);
        Logs.devLog("scripts", scripts);
        // Drop goes on past a failed statement, unlike create and migrate.
        executeScripts(scripts, action, conn, reporter, false);
        action.writeLine("dropped component " + getName());
    }

    public void migrate(MigrateAction action, ScriptDirectory baseDir, Connection conn, Reporter reporter, String currVer) {
        Logs.devLog("current.version", currVer);
        // fromVersion is in the new scheme: a v-prefixed value is parsed directly, and a legacy
        // value is mapped to its basepoint, which can be null.
        DCCVersion fromVersion = toVersion(currVer);
        Logs.devLog("fromVersion", fromVersion);
        ScriptsPath scriptsPath = getMigrateScriptsPath(action, fromVersion, baseDir);
        Logs.devLog("scriptsPath", scriptsPath);

        if (scriptsPath == null)
            return;

        // With no step directories and a legacy current version, two tracking rows are written
        // before any migrate scripts run: MIGRATE from the legacy version to its basepoint, and
        // INSTALL for the basepoint. For example, current version 3.2 with basepoint 1.0 gives
        // "3.2-v1.0" and "v1.0".
        if (scriptsPath.getStepDirs().isEmpty()) {
            Logs.devLog("scriptsPath.dirs", scriptsPath.getStepDirs());

            if (!currVer.startsWith("v")) {
                Logs.devLog("fromVersion", fromVersion);
                String migVersion = currVer + "-v" + fromVersion.toString();
                Logs.devLog("migVersion", migVersion);
                String instVersion = fromVersion.toString();
                Logs.devLog("instVersion", instVersion);
                Array<ExecScript> trackingScripts = Array.of(new TrackingScript(identifier, "MIGRATE", migVersion),
                                                             new TrackingScript(identifier, "INSTALL", "v" + instVersion));
                Logs.devLog("trackingScripts", trackingScripts);
                executeScripts(trackingScripts, action, conn, reporter, true);
            }
        }

        // Migrate sets run in path order and decide tracking for MIGRATE; they run after any
        // tracking rows written above.
        Array<ExecScript> scripts = Array.empty();

        for (MigrateScripts ms : scriptsPath.getMigrateScripts()) {
            addScripts(scripts, ms, ActionType.MIGRATE);
        }

        Logs.devLog("scripts", scripts);
        executeScripts(scripts, action, conn, reporter, true);
        action.writeLine("migrated component " + getName() + " from version " + fromVersion + " to version " + action.getVersion());
    }

    /**
     * A leading 'v' marks a version already in the new scheme, which is parsed without that
     * letter. Any other string is a legacy version, looked up through findByLegacyVersion. Only a
     * basepoint match yields a result; a step match or no match returns null.
     */
    public DCCVersion toVersion(String ver) {
        Str str = Str.of(ver);
        Logs.devLog("str", str.toString());
        
        if (str.startsWith('v')) {            
            String compVer = str.get(1, -1);
            Logs.devLog("compVer", compVer);
            return DCCVersion.of(compVer);
        }
        else {
            Logs.devLog("ver", ver);
            ComponentVersions versions = getVersions();
            Logs.devLog("versions", versions);
            ComponentVersion cv = versions.findByLegacyVersion(DCCVersion.of(ver));
            Logs.devLog("cv", cv);

            if (cv instanceof ComponentBasepoint) {
                ComponentBasepoint cb = (ComponentBasepoint) cv;
                Logs.devLog("cb", cb);
                DCCVersion basepoint = cb.getBasepoint();            
                Logs.devLog("basepoint", basepoint);
                return basepoint;
            }
            else {
                return null;
            }
        }
    }
}
