/*
 * Runs one action over a fixed order of components: storage first, then the tracking component,
 * then each regular component in list order. A header and separator lines are written for each. A
 * JDBC connection factory built from the action's DBMS supplies every connection: storage uses the
 * storage connection and the rest use non-storage connections. Storage is processed whenever
 * present, while the tracker and regular components are processed only when the action reports
 * them included.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.db.Connection;
import com.zallador.dcc.db.ConnectionFactory;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.JDBCConnectionFactory;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.exec.Action;
import com.zallador.dcc.exec.DropAction;
import com.zallador.dcc.log.Logs;

import org.incava.ijdk.collect.Array;

/** Collection of components for execution by a particular action. */
public class ComponentSet {
    
    private final Component storage;
    private final Component tracker;
    private final Array<Component> components;

    public ComponentSet(Component storage, Component tracker, Array<Component> components) {
        this.storage = storage;
        this.tracker = tracker;
        this.components = components;
    }

    public Component getStorage() { return storage; }

    public Component getTracker() { return tracker; }

    public Array<Component> getComponents() { return components; }

    public void execute(Action action, Reporter reporter) {
        DBMS db = action.getDBMS();        
        ConnectionFactory cf = new JDBCConnectionFactory(db);
        // For drop, a processed component is reported as installed; for other actions a processed
        // component is reported as not installed. The labels are reversed when a component is
        // skipped.
        boolean isDrop = action instanceof DropAction;

        action.writeLine("-------------------------------------------------------");
        action.writeLine(2, "database type", action.getDBMSType().getName());
        action.writeLine(2, "database URL", action.getDBMS().getUrl());
        action.writeLine(2, "version", action.getVersion());
        action.writeLine("-------------------------------------------------------");

        // Storage bypasses the componentIncluded check.
        if (storage != null) {
            action.writeLine(2, "component", "Storage");
            Logs.devLog("storage", storage);
            Connection conn = db.getStorageConnection(cf);
            action.process(storage, conn, reporter);
            action.writeLine("-------------------------------------------------------");
        }

        // The tracker is handled only when the action asks for it; inclusion is checked on one
        // requested connection, and processing requests another.
        if (action.includeTracker() && tracker != null) {
            Connection checkConn = db.getNonStorageConnection(cf);
            boolean process = action.componentIncluded(tracker, checkConn);
            action.writeLine(2, "component", "Tracking");

            if (process) {
                action.writeLine(2, "installed", isDrop ? "yes" : "no");
                Connection conn = db.getNonStorageConnection(cf);
                action.process(tracker, conn, reporter);
            }
            else {
                action.writeLine(2, "installed", isDrop ? "no" : "yes");
            }

            action.writeLine("-------------------------------------------------------");
        }

        for (Component comp : components) {
            Logs.devLog("comp", comp);
            action.writeLine(2, "component", comp.getName());
            // Each component checks inclusion and is processed on separately requested
            // connections, one component at a time in list order.
            Connection checkConn = db.getNonStorageConnection(cf);
            boolean process = action.componentIncluded(comp, checkConn);
            Logs.devLog("process", process);

            if (process) {
                action.writeLine(2, "installed", isDrop ? "yes" : "no");
                Connection conn = db.getNonStorageConnection(cf);
                action.process(comp, conn, reporter);
            }
            else {
                action.writeLine(2, "installed", isDrop ? "no" : "yes");
            }

            action.writeLine("-------------------------------------------------------");
        }
    }

    public String toString() {
        return Array.of("storage", storage, "tracker", tracker, "components", components).join(", ");
    }
}
