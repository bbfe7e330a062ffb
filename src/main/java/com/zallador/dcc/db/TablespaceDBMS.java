/*
 * Base for DBMS types that also track tablespace settings. Each subclass maps tablespace column
 * names to values. The names are added to the tracking columns, and each value is written by an
 * extra UPDATE statement placed after the base tracking lines.
 */
package com.zallador.dcc.db;

import java.util.Map;

import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.collect.StringArray;

public abstract class TablespaceDBMS extends DBMS {
    public TablespaceDBMS(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }
    
    /**
     * The tablespace column names are appended after the base tracking columns.
     */
    public StringArray getTrackingColumns() {
        return super.getTrackingColumns().plus(getTablespaceColumns().keys());
    }

    /**
     * Each key is used as a COMPONENT_EVENT column name, and its value is written into that column
     * as a quoted literal.
     */
    public abstract Hash<String, String> getTablespaceColumns();

    public StringArray getTrackingLines(String componentShortName, String componentName, String actionType, String version) {
        StringArray lines = super.getTrackingLines(componentShortName, componentName, actionType, version);
        // Each entry adds a three-line UPDATE on the row with the largest COMPONENT_EVENT_ID; for
        // example, entry DATA_TS to USERS yields SET DATA_TS = 'USERS'.
        for (Map.Entry<String, String> ts : getTablespaceColumns()) {
            lines.append("UPDATE COMPONENT_EVENT");
            lines.append("SET " + ts.getKey() + " = '" + ts.getValue() + "'");
            lines.append("WHERE COMPONENT_EVENT_ID = (SELECT MAX(COMPONENT_EVENT_ID) FROM COMPONENT_EVENT);");
        }
        
        return lines;
    }
}
