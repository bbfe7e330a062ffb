/*
 * Builds the drop action. It changes three base rules: the tracker is included only when named
 * explicitly, dependencies are pulled in only for "all", and components are dropped in reverse
 * order.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.ActionType;
import com.zallador.dcc.comp.Component;
import com.zallador.dcc.comp.ComponentSet;
import com.zallador.dcc.comp.TrackingComponent;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.exec.Action;
import com.zallador.dcc.exec.DropAction;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;

public class DropActionFactory extends ComponentActionFactory {

    private final Environment environment;

    public DropActionFactory(Environment environment, Parameters params) {
        super(environment, params);
        this.environment = environment;
    }

    /**
     * Unlike the base class, the tracker is dropped only when one of TrackingComponent.NAMES is
     * among the component names.
     */
    public Component getTracker() {
        return isComponentSpecified(TrackingComponent.NAMES) ? findComponent("DCC", TrackingComponent.NAME) : null;
    }

    public boolean includeDependencies() {
        return isAll();
    }

    public Action execute() {
        return execute(null, null);
    }
    
    public Action execute(String script, Integer sectionNumber) {
        DCCVersion version  = getVersion();
        Logs.devLog("version", version);
        ComponentSet comps  = getComponents();
        Logs.devLog("comps", comps);
        DBMS db = getDatabase(ActionType.DROP);
        // Passed on so DropAction knows the tracker itself was selected.
        boolean selCompTracker = isComponentSpecified(TrackingComponent.NAMES);
        Logs.devLog("selCompTracker", selCompTracker);
        return new DropAction(db, comps, version, getScriptSubstitutions(db), selCompTracker, this.environment, script, sectionNumber);
    }

    /**
     * The product part is reversed here and then reversed again with everything else in
     * resolveComponentSet. For example, products giving [A, B] plus named C become [B, A, C] and
     * finally [C, A, B].
     */
    public Array<Component> orderProductComponents(Array<Component> components) {
        return components.reverse();
    }

    /**
     * Storage and tracker keep their own slots; only the ordinary components are reversed.
     */
    public ComponentSet resolveComponentSet(ComponentSet compset) {
        // components are dropped in reverse order
        ComponentSet reversed = new ComponentSet(compset.getStorage(), compset.getTracker(), compset.getComponents().reverse());
        Logs.devLog("reversed", reversed);
        return reversed;
    }
}
