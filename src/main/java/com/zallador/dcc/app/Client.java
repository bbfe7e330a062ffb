/*
 * Runs create or migrate for comma-separated component names against one database and answers
 * questions about installed components. Each public migrate and create overload passes into
 * process, supplying a new ScriptSubstitutions when none is given; process resolves the names into
 * a ComponentSet, builds the matching action, executes it with a fresh Reporter and returns that
 * reporter. Installed components are read through CatalogAction, which getInstalledComponent
 * searches and canUpdate compares against the latest defined version.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.ActionType;
import com.zallador.dcc.comp.Component;
import com.zallador.dcc.comp.ComponentSet;
import com.zallador.dcc.comp.ComponentVersions;
import com.zallador.dcc.comp.Components;
import com.zallador.dcc.comp.InstalledComponent;
import com.zallador.dcc.comp.StorageComponent;
import com.zallador.dcc.comp.TrackingComponent;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.exec.Action;
import com.zallador.dcc.exec.CreateAction;
import com.zallador.dcc.exec.MigrateAction;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.sql.ScriptSubstitutions;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

/**
 * The Client class exposes the create and migrate actions of DCC, and
 * queries of installed components.
 */
public class Client {

    public Reporter migrate(Environment environment, DBMS dbms, String component, DCCVersion version)
            throws Exception {
        return process(environment, dbms, component, version, ActionType.MIGRATE, new ScriptSubstitutions());
    }

    public Reporter migrate(Environment environment, DBMS dbms, String component,
            DCCVersion currentVersion, ScriptSubstitutions substitutions) throws Exception {
        return process(environment, dbms, component, currentVersion, ActionType.MIGRATE, substitutions);
    }

    public Reporter create(Environment environment, DBMS dbms, String component, DCCVersion version)
            throws Exception {
        return process(environment, dbms, component, version, ActionType.CREATE, new ScriptSubstitutions());
    }

    public Reporter create(Environment environment, DBMS dbms, String component, DCCVersion version,
            ScriptSubstitutions substitutions) throws Exception {
        return process(environment, dbms, component, version, ActionType.CREATE, substitutions);
    }

    /**
     * Translates the given <em>comma-separated</em> component names into actual
     * components, adding, as necessary, the <em>tracking</em> and 
     * <em>storage</em> components.
     * 
     * @param componentName a <em>comma-separated</em> list of component names
     * @return the set of components
     * @throws Exception if the components cannot be determined
     */
    private ComponentSet getComponents(Environment environment, DBMS db, String componentName, DCCVersion version) throws Exception {
        Logs.devLog("componentName", componentName);
        Logs.devLog("version", version);
        
        // No trimming is done, so every piece between commas, spaces included, is looked up
        // exactly as written.
        var componentNames = StringArray.of(componentName.split(","));
        
        Components components = new Components();
        Component storage = null;
        Component tracker = null;

        // Storage names never trigger the tracking check and every other name does; while tracking
        // is installed the tracker stays null, so the installed list is read again for each such
        // name.
        for (String name : componentNames) {
            // Any of the storage aliases selects the single storage component from the DCC
            // product, so naming it twice still gives one storage entry.
            if (StorageComponent.NAMES.anyEqualsIgnoreCase(name)) {
                storage = environment.findComponent("DCC", StorageComponent.NAME);
            } else {
                // the tracking component is added only if it is not yet installed
                if (tracker == null && getInstalledComponent(environment, db, TrackingComponent.NAME) == null) {
                    tracker = environment.findComponent("DCC", TrackingComponent.NAME);
                }

                var component = environment.findComponent(null, name);
                Logs.devLog("component", component);

                // Names that match no known component are dropped without error, so the set can
                // hold fewer components than the names given.
                if (component != null) {
                    components.add(component);
                }
            }
        }

        // Storage and tracker stay null when they were not requested or are not needed.
        var compSet = new ComponentSet(storage, tracker, components);
        Logs.devLog("compSet", compSet);
        return compSet;
    }

    public Reporter process(Environment environment, DBMS db,
        String componentName, DCCVersion version, ActionType actionType,
        ScriptSubstitutions substitutions) throws Exception {
        
        ComponentSet compSet = getComponents(environment, db, componentName, version);
        
        Logs.devLog("compSet", compSet);

        Action action = null;
        
        if (actionType.equals(ActionType.CREATE)) {
            action = new CreateAction(db, compSet, version, substitutions, environment, null, null);
        } else if (actionType.equals(ActionType.MIGRATE)) {
            action = new MigrateAction(db, compSet, version, substitutions, environment, null, null);
        }
        
        // A new reporter for each call collects what the action records and is returned to the
        // caller.
        Reporter reporter = new Reporter(false);
        action.execute(reporter);
        return reporter;
    }
    
    /**
     * Returns the installed instance of the component, if any; null otherwise.
     */
    public InstalledComponent getInstalledComponent(Environment environment, DBMS db, String componentName) throws Exception {
        String format = null;
        // The null format is not used by getComponents.
        var installed = new CatalogAction(environment, db, format).getComponents();
        
        Logs.devLog("installed", installed);
    
        // A linear scan that returns the first component whose name matches while ignoring case;
        // the database is read again on every call.
        for (var it : installed) {
            String name = it.getName();
            Logs.devLog("name", name);
    
            if (componentName.equalsIgnoreCase(name)) {
                Logs.devLog("it", it);
                return it;
            }
        }
        
        return null;
    }
    
    public boolean canUpdate(Environment environment, DBMS db, InstalledComponent comp) throws Exception {
        Component component = environment.findComponent(null, comp.getName());
        Logs.devLog("component", component);

        // Installed components with no definition in the environment are reported as not
        // updatable.
        if (component == null) {
            return false;
        }
        
        ComponentVersions versions = component.getVersions();
        Logs.devLog("versions", versions);
        
        // The installed version text is turned into a version through the component definition so
        // it can be compared with the defined versions.
        DCCVersion currentVersion = component.toVersion(comp.getVersion());
        Logs.devLog("currentVersion", currentVersion);
        
        // Assumes at least one defined version.
        var latest = versions.sorted().last(); 
        Logs.devLog("latest", latest);

        // The latest version must be strictly greater: with 1.2 installed and 1.3 as the latest
        // the result is true, while an installed 1.3 gives false.
        return latest.compareTo(currentVersion) > 0;
    }
}
