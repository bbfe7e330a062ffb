/*
 * Reads the INSTALL and UNINSTALL rows of COMPONENT_EVENT newest first and derives the components
 * still installed. A name whose newest event is UNINSTALL is left out. For any other name only its
 * newest INSTALL row is kept, copied column by column for the requested columns. A failed query
 * yields an empty list, and the result is returned oldest first.
 */
package com.zallador.dcc.db;

import com.zallador.dcc.comp.InstalledComponent;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.collect.StringArray;

public class InstalledComponentsTable {
    public final String QUERY = "SELECT * FROM COMPONENT_EVENT " +
        "WHERE COMPONENT_EVENT = 'INSTALL' OR COMPONENT_EVENT = 'UNINSTALL' " +
        "ORDER BY COMPONENT_EVENT_ID DESC";

    public Array<InstalledComponent> getAll(Connection conn, StringArray columns) {
        QueryResult result = null;
        try {
            result = conn.runQuery(QUERY);
        }
        catch (Exception ex) {
            // a failed query is treated as no installed components
            conn.close();
            return Array.empty();
        }

        Array<InstalledComponent> all = Array.empty();

        // presume the ordering is DESC, so treat them in that order
        StringArray uninstalled = StringArray.empty();

        try {
            while (result.next()) {
                Hash<String, String> values = Hash.empty();
                String name = result.get("COMPONENT_DESC");
                String event = result.get("COMPONENT_EVENT");
                // Rows arrive newest first, so an UNINSTALL hides every older INSTALL of that
                // name. Events INSTALL 1, UNINSTALL 2, INSTALL 3 are read as 3, 2, 1: the
                // component is kept from row 3 before row 2 records the name.
                if (event.equals("UNINSTALL")) {
                    uninstalled.add(name);
                }
                else if (!uninstalled.contains(name)) {
                    boolean exists = false;
                    // A name already taken from a newer INSTALL row is not added again.
                    for (InstalledComponent comp : all) {
                        if (comp.getName().equals(name)) {
                            exists = true;
                        }
                    }

                    if (!exists) {
                        for (String column : columns) {
                            String value = result.get(column);
                            values.put(column, value);
                        }

                        all.add(new InstalledComponent(values));
                    }
                }
            }
        }
        finally {
            result.close();
            conn.close();
        }

        // Reversing turns the newest-first list into oldest-first order.
        return all.reverse();
    }
}
