/*
 * Turns component names known to the environment into Component objects and bundles them, with a
 * storage and a tracker component, into a ComponentSet. Names come from the Env, and each is
 * resolved through findComponent with a null first argument. Storage and tracking names are
 * filtered out only when listing every component. getComponentSet can widen the list through
 * Components.withDependencies, which is the one place the stored version is used.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.exec.Env;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Iterate;
import org.incava.ijdk.collect.StringArray;

/**
   Creates components.
 */
public class ComponentsFactory {
    /**
     * True when name matches, ignoring case, any entry of StorageComponent.NAMES or
     * TrackingComponent.NAMES; for storage both "storage" and "str" count.
     */
    public static boolean isCoreComponent(String name) {
        return StorageComponent.NAMES.anyEqualsIgnoreCase(name) || TrackingComponent.NAMES.anyEqualsIgnoreCase(name);
    }

    private Env environment;
    private DCCVersion version;

    public ComponentsFactory(Env environment, DCCVersion version) {
        this.environment = environment;
        this.version = version;
    }
    
    /**
       Returns all components of the environment, except the core
       (storage and tracking) components.
     */
    public Array<Component> getAllComponents() {
        StringArray compNames = environment.getAllComponentNames();
        Logs.devLog("compNames", compNames);

        Array<Component> comps = Array.empty();
        
        // A null name list gives an empty result. Null names and core names are skipped, and names
        // that resolve to null are dropped, so the result can be shorter than compNames.
        for (int idx = 0; compNames != null && idx < compNames.size(); ++idx) {
            String name = compNames.get(idx);

            if (name == null || isCoreComponent(name)) {
                continue;
            }
        
            Component comp = environment.findComponent(null, name);
            Logs.devLog("comp", comp);

            if (comp != null) {
                comps.add(comp);
            }
        }

        Logs.devLog("comps", comps);

        return comps;
    }

    public Array<Component> getComponents(StringArray compNames) {
        Array<Component> comps = Array.empty();
        
        // Unlike getAllComponents, core names are not filtered here. The order of compNames is
        // kept and unresolved names are dropped.
        for (String compName : Iterate.over(compNames)) {
            Logs.devLog("compName", compName);
            Component comp = environment.findComponent(null, compName);
            Logs.devLog("comp", comp);

            if (comp != null) {
                comps.add(comp);
            }
        }

        Logs.devLog("comps", comps);

        return comps;
    }

    /**
       Creates and returns a component set, ie., the set of
       components to be processed. This will include dependencies if
       requested.
     */
    public ComponentSet getComponentSet(Component storage, Component tracker, Array<Component> components, boolean includeDependencies) {
        Logs.devLog("components", components);
        Logs.devLog("environment", environment);
        Logs.devLog("version", version);
        Logs.devLog("includeDependencies", includeDependencies);

        // Wrapped so withDependencies is available; it builds a new list in which each component's
        // pre-install dependencies come before it and its post-install ones after it, and it adds
        // no component twice.
        Components comps = new Components(components);

        Logs.devLog("comps", comps);

        if (includeDependencies) {
            comps = comps.withDependencies(version, environment);
            Logs.devLog("comps", comps);
        }

        // Storage and tracker are passed through unchanged; dependency expansion applies only to
        // the component list.
        ComponentSet compSet = new ComponentSet(storage, tracker, comps);
        Logs.devLog("compSet", compSet);

        return compSet;
    }
}
