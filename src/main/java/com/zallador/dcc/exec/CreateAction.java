/*
 * Create action that installs each component through Component.create and skips components already
 * installed, unless a resume point is set.
 */
package com.zallador.dcc.exec;

import com.zallador.dcc.comp.Component;
import com.zallador.dcc.comp.ComponentSet;
import com.zallador.dcc.comp.InstalledComponent;
import com.zallador.dcc.comp.ScriptDirectory;
import com.zallador.dcc.db.Connection;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.sql.ScriptSubstitutions;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;

public class CreateAction extends Action {
    public CreateAction(DBMS db, ComponentSet components, DCCVersion version, ScriptSubstitutions subs, Env environment, 
                        final String script, final Integer sectionNumber) {
        super(db, components, version, subs, environment, script, sectionNumber);
    }

    public void processComponent(Component component, Connection connection, Reporter reporter, ScriptDirectory scriptDir) {
        component.create(this, scriptDir, connection, reporter);
    }

    /**
     * When resuming, every component passes so the run can get back to the failed script.
     * Otherwise the installed components are read through the given connection on each call, and a
     * name match excludes the component: with A installed, only B of A and B is created.
     */
    public boolean componentIncluded(Component component, Connection connection) {
      if  (isResume()) {
        return true;
      }
      Array<InstalledComponent> existing = getDBMS().getAllInstalledComponents(connection);
      for (InstalledComponent ic : existing) {
        if (ic.getName().equals(component.getName())) {
          return false;
        }
      }
      return true;
    }
}
