/*
 * Guards removal of the tracker itself. drop opens a JDBC connection for the action's DBMS, reads
 * the installed components, and collects every name other than NAME. It calls the inherited drop
 * only when none remain, and otherwise throws with the names joined by commas. hasTracking reports
 * tracking for every action type except DROP.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.db.Connection;
import com.zallador.dcc.db.ConnectionFactory;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.JDBCConnectionFactory;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.exec.DropAction;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.resources.DCCBundle;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

/** The component tracker, which can be dropped only when no other component is installed. */
public class TrackingComponent extends Component {
    public static String NAME = "ComponentTracker";
    public static String SHORT_NAME = "CTR";
    public static StringArray NAMES = StringArray.of(NAME, SHORT_NAME);

    public TrackingComponent(Identifier identifier, ComponentVersions compVersions) {
        super(identifier, compVersions);
    }

    public boolean hasTracking(ActionType at) {
        return at != ActionType.DROP;
    }

    public void drop(DropAction action, ScriptDirectory scriptDir, Connection connection, Reporter reporter) {
        final DBMS db = action.getDBMS();
        StringArray existing = StringArray.empty();
        // The factory is built from the action's DBMS, so that DBMS's driver name decides which
        // JDBC driver loads. The connection opened through it is closed inside
        // InstalledComponentsTable.getAll, not here.
        ConnectionFactory cf = new JDBCConnectionFactory(db);
        Array<InstalledComponent> comps = db.getAllInstalledComponents(cf);
        for (InstalledComponent it : comps) {
            Logs.devLog("it", it);
            String name = it.getName();
            // The test is exact and case-sensitive, so only rows named with NAME are skipped; a
            // row stored under SHORT_NAME would count as another component.
            if (!name.equals(NAME)) {
                existing.add(name);
            }
        }
        Logs.devLog("existing", existing);
        if (existing.isEmpty()) {
            super.drop(action, scriptDir, connection, reporter);
        }
        else {
            throw new RuntimeException(DCCBundle.resource("Not dropping CTR", existing.join(", ")));
        }
    }
}
