/*
 * Builds and runs the one tracking INSERT for a component event. execute asks the DBMS for the
 * insert lines from the identifier's code and name plus the event and level, and applies the
 * substitution variables. It then splits the text into SQL sections for the database type and runs
 * them only when execute is true. The script's name joins the component name, event and level with
 * commas.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.db.Connection;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.sql.ScriptProcessor;
import com.zallador.dcc.sql.ScriptSubstitutions;
import com.zallador.dcc.sql.SqlSection;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

public class TrackingScript extends ExecScript {
    private final Identifier id;
    private final String eventName;
    private final String level;

    public TrackingScript(Identifier id, String eventName, String level) {
        this.id = id;
        this.eventName = eventName;
        this.level = level;
    }

    public void execute(DBMS db, Connection conn, ScriptSubstitutions vars,
                        Reporter reporter, Integer startingSection, boolean execute,
                        boolean stopOnError) {
        // The level fills the version parameter, so it ends up in the COMPONENT_LEVEL column.
        StringArray lines = db.getTrackingLines(id.getCode(), id.getName(), eventName, level);
        StringArray toExecute = apply(lines, vars);

        ScriptProcessor sp = new ScriptProcessor(db.getDatabaseType());
        Array<SqlSection> sections = sp.process(toExecute);
        if (execute) {
            execute(sections, conn, reporter, stopOnError);
        }
    }

    public String toString() {
        return getName();
    }

    public String getName() {
        return Array.of(id.getName(), eventName, level).join(", ");
    }

    public Identifier getID() {
        return id;
    }

    public String getEvent() {
        return eventName;
    }

    public String getLevel() {
        return level;
    }
}
