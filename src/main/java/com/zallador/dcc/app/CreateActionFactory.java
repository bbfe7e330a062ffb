/*
 * Creates the create action from the version, the component set and the database for the create
 * action, plus script substitutions derived from that database. The base rules are kept unchanged:
 * dependencies are always included, and the tracker is added unless only storage was requested.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.ActionType;
import com.zallador.dcc.comp.ComponentSet;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.exec.Action;
import com.zallador.dcc.exec.CreateAction;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.version.DCCVersion;

public class CreateActionFactory extends ComponentActionFactory {

    /**
     * Kept here because the base class field is private.
     */
    private final Environment environment;

    public CreateActionFactory(Environment environment, Parameters params) {
        super(environment, params);
        this.environment = environment;
    }

    public Action execute() {
        return execute(null, null);
    }
    
    public Action execute(String script, Integer sectionNumber) {
        DCCVersion version  = getVersion();
        ComponentSet comps  = getComponents();
        Logs.devLog("comps", comps);
        // Components are resolved before the database, so component lookup failures are reported
        // before a missing --dbms or --url.
        DBMS db = getDatabase(ActionType.CREATE);
        Logs.devLog("db", db);

        return new CreateAction(db, comps, version, getScriptSubstitutions(db), this.environment, script, sectionNumber);
    }
    
}
