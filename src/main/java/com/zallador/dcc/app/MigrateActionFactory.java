/*
 * Turns the run's parameters into a MigrateAction, taking the version, components, database and
 * script substitutions from the inherited factory methods and passing the environment through
 * unchanged.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.ActionType;
import com.zallador.dcc.comp.ComponentSet;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.exec.Action;
import com.zallador.dcc.exec.MigrateAction;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.version.DCCVersion;

public class MigrateActionFactory extends ComponentActionFactory {

    private final Environment environment;

    public MigrateActionFactory(Environment environment, Parameters params) {
        super(environment, params);
        this.environment = environment;
    }

    @Override
    public Action execute() {
        // The no-argument form passes null for both the script and the section number.
        return execute(null, null);
    }

    @Override
    public Action execute(String script, Integer sectionNumber) {
        DCCVersion version = getVersion();
        ComponentSet comps = getComponents();
        Logs.devLog("comps", comps);
        // The database is looked up for the MIGRATE action type and then also feeds
        // getScriptSubstitutions, so it has to be fetched before the action is built.
        DBMS db = getDatabase(ActionType.MIGRATE);
        return new MigrateAction(db, comps, version, getScriptSubstitutions(db), environment, script, sectionNumber);
    }

}
