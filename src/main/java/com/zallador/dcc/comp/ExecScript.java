/*
 * Base for runnable scripts: subclasses give a name and the abstract execute, which prepares SQL
 * sections and may pass them to the concrete execute. That method runs the sections in order on
 * the connection and reports each failure with the script name and section index. apply rewrites
 * every line through the substitutions before parsing.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.db.Connection;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.sql.ScriptSubstitutions;
import com.zallador.dcc.sql.SqlSection;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

/**
   Executes a script.
 */
public abstract class ExecScript {
    public abstract void execute(
        DBMS dbms, Connection conn, ScriptSubstitutions substitutions, Reporter reporter, Integer startingSection,
        boolean execute, boolean stopOnError
        );

    public abstract String getName();

    /**
     * num is the index within the given sections, so if a caller has already dropped leading
     * sections the reported index starts at zero again.
     */
    public void execute(Array<SqlSection> sections, Connection conn, Reporter reporter, boolean stopOnError) {
        Logs.devLog("==== script", getName());

        int num = 0;
        
        for (SqlSection section : sections) {
            try {
                Logs.devLog("==== start", num);
                section.execute(conn);
                Logs.devLog("==== complete", num);
            }
            catch (Exception ex) {
                Logs.devLog("==== error", num);
                // Each failure is reported; with stopOnError the exception is rethrown wrapped in
                // a RuntimeException, otherwise the next section still runs.
                reporter.addException(getName(), num, ex);
                Logs.devLog("", ex.getStackTrace());
                if (stopOnError) {
                    throw new RuntimeException(ex);
                }
            }
            // Incremented after the try and catch so failed sections also advance the index.
            ++num;
        }
    }

    /**
     * Builds a new array with one substituted line per input line, in the same order.
     */
    public StringArray apply(StringArray lines, ScriptSubstitutions vars) {
        StringArray updated = StringArray.empty();

        for (String line : lines) {
            String newLine = vars.apply(line);
            updated.add(newLine);
        }

        return updated;
    }
}
