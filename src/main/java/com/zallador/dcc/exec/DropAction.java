/*
 * Drop action that removes components through Component.drop. When both the DBMS and the component
 * set are given, the constructor checks that no component staying installed depends on one being
 * dropped. If one does, DropDependencies throws a RuntimeException and the action is never built.
 * During execute the reporter does not stop at exceptions.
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
import com.zallador.dcc.sql.ScriptSubstitutions;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;

public class DropAction extends Action {
    private final boolean dropTracker;

    public DropAction(DBMS db, ComponentSet components, DCCVersion version, ScriptSubstitutions subs, boolean dropTracker,
        Env environment, String script, Integer sectionNumber) {
        super(db, components, version, subs, environment, script, sectionNumber);
        this.dropTracker = dropTracker;

        // The installed list is read through a new JDBCConnectionFactory, not through a Connection
        // passed in by a caller.
        if (db != null && components != null) {
          ConnectionFactory cf = new JDBCConnectionFactory(db);
          Array<InstalledComponent> installed = db.getAllInstalledComponents(cf);
          Array<String> installedNames = Array.<String>empty();
          for (InstalledComponent ic : installed) {
            installedNames.add(ic.getName());
          }

          DropDependencies dropDeps = new DropDependencies();
          dropDeps.check(installedNames, components.getComponents(), version, environment);
        }
    }

    public void processComponent(Component component, Connection connection, Reporter reporter, ScriptDirectory scriptDir) {
        component.drop(this, scriptDir, connection, reporter);
    }

    /**
     * Unlike in the other actions, the caller decides whether the tracker is included.
     */
    public boolean includeTracker() {
        return dropTracker;
    }

    public void execute(Reporter reporter) {
        // Failures on one component are recorded and the run goes on. Afterwards the flag is set
        // to true, not restored to its previous value.
        reporter.setStopAtException(false);

        super.execute(reporter);

        reporter.setStopAtException(true);
    }

    /**
     * The reverse of CreateAction: a component is included only if its name is among the installed
     * ones, except that a resumed run includes all of them.
     */
    public boolean componentIncluded(Component component, Connection connection) {
      if  (isResume()) {
        return true;
      }
      Array<InstalledComponent> existing = getDBMS().getAllInstalledComponents(connection);
      for (InstalledComponent ic : existing) {
        if (ic.getName().equals(component.getName())) {
          return true;
        }
      }
      return false;
    }

}
