/*
 * Runs a script as a pipeline. The raw lines are read, substitutions are applied, ScriptProcessor
 * splits the text into sections for the DBMS's database type, and an optional starting section
 * trims the list. The sections are then run only when execute is set.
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

/**
   Executes a script.
 */
public abstract class Script extends ExecScript {
    public abstract StringArray readLines();
    
    public void execute(
        DBMS dbms, Connection conn, ScriptSubstitutions substitutions, Reporter reporter, Integer startingSection,
        boolean execute, boolean stopOnError
        ) {
        StringArray lines = readLines();

        StringArray toExecute = apply(lines, substitutions);

        ScriptProcessor sp =  new ScriptProcessor(dbms.getDatabaseType());
        Array<SqlSection> sections = sp.process(toExecute);

        // Slices the sections from startingSection, with -1 as the end bound; indexes reported
        // later count from the first kept section.
        if (startingSection != null) {
            sections = sections.get(startingSection.intValue(), -1);
        }

        // With execute false the script is still read, substituted and parsed, but nothing is sent
        // to the connection.
        if (execute) {
            execute(sections, conn, reporter, stopOnError);
        }
    }
}
