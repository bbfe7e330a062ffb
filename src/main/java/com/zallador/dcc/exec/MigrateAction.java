/*
 * Migrate action that moves each installed component from its recorded version through
 * Component.migrate. The installed record is found by querying the DBMS through a new connection
 * factory, not through the connection handed to processComponent. processComponent skips
 * components that have no installed record without reporting anything.
 */
package com.zallador.dcc.exec;

import com.zallador.dcc.comp.Component;
import com.zallador.dcc.comp.ComponentSet;
import com.zallador.dcc.comp.InstalledComponent;
import com.zallador.dcc.comp.ScriptDirectory;
import com.zallador.dcc.db.Connection;
import com.zallador.dcc.db.ConnectionFactory;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.JDBCConnectionFactory;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.sql.ScriptSubstitutions;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;

public class MigrateAction extends Action {
    /**
     * The same DBMS that is passed to the base class, kept here for findInstalledComponent.
     */
    private final DBMS db;
 
    public MigrateAction(DBMS db, ComponentSet components, DCCVersion toVersion, ScriptSubstitutions subs, 
                         Env environment, final String script, final Integer sectionNumber) {
        super(db, components, toVersion, subs, environment, script, sectionNumber);
        this.db = db;
    }

    public void processComponent(Component component, Connection connection, Reporter reporter, ScriptDirectory scriptDir) {
        InstalledComponent current = findInstalledComponent(component.getName(), component.getCode());
        Logs.devLog("current", current);
        if (current != null) {
          component.migrate(this, scriptDir, connection, reporter, current.getVersion());
        }
    }

    /**
     * Matches by full name, or by short name against the component's code. The loop does not stop
     * early, so when several rows match the last one wins; if none match, the method returns null.
     */
    public InstalledComponent findInstalledComponent(String name, String shortName) {
      ConnectionFactory cf = new JDBCConnectionFactory(db);
      Array<InstalledComponent> installed = db.getAllInstalledComponents(cf);

      InstalledComponent current = null;
      for (InstalledComponent it : installed) {
        if (it.getName().equals(name) || it.getShortName().equals(shortName)) {
          current = it;
        }
      }

      return current;
    }

    public boolean includeTracker() {
        return true;
    }

}
