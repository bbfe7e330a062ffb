/*
 * Splits the lines of an SQL script into an ordered list of executable sections. Plain statements
 * become SqlUpdate objects, and regions marked as batches are handed to SqlBatchFactory, which
 * removes their lines from the same working list. The SqlUtil chosen for the database type decides
 * which lines are comments, which lines trigger execution, and which lines start blocks that must
 * not be split at semicolons.
 */
package com.zallador.dcc.sql;

import com.zallador.dcc.db.DBMSType;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

public class ScriptProcessor {
    private final SqlUtil util;
    
    public ScriptProcessor(DBMSType dbType) {
        this(SqlUtilFactory.create(dbType));
    }
    
    public ScriptProcessor(SqlUtil util) {
        this.util = util;
    }
    
    // parse content into SQL sections
    // an action line (such as "/") ends the current section
    // ";" does not split inside procedures and similar blocks
    public Array<SqlSection> process(StringArray input) {
        StringArray lines = new StringArray(input);
        Array<SqlSection> sections = Array.empty();
        StringArray currentLines = StringArray.empty();
        boolean endAtSemicolon = true; // except when inside a section (eg, stored proc)
        String line = lines.takeFirst();
        while (line != null) {
            if (line.trim().isEmpty()) {
                line = lines.takeFirst();
            } else if (SqlBatchFactory.startsBatch(line)) {
                if (!currentLines.isEmpty()) {
                    addUpdate(sections, currentLines);
                    currentLines = StringArray.empty();
                }
                // The start marker has already been taken from lines, so true tells the factory
                // not to look for it again.
                sections.add(SqlBatchFactory.create(util, lines, true));
                endAtSemicolon = true;
                line = lines.takeFirst();
            } else if (util.matchesComment(line)) {
                line = lines.takeFirst();
            } else {
                String trimmed = line.trim();
                // Block state carries over from line to line: a procedure or BEGIN line turns
                // semicolon splitting off until an action line, while a CREATE TABLE, INDEX or
                // VIEW line turns it back on.
                if (util.containsSemicolons(trimmed)) {
                    endAtSemicolon = false;
                } else if (util.endsAtSemicolon(trimmed)) {
                    endAtSemicolon = true;
                }
                // Example: INSERT INTO t VALUES (1); INSERT INTO t VALUES (2); yields two updates,
                // because the text after each semicolon stays in line and is rescanned without
                // reading the next input line.
                if (endAtSemicolon && line.contains(";")) {
                    int idx = line.indexOf(";");
                    if (idx > 0) {
                        currentLines.add(line.substring(0, idx));
                    }
                    addUpdate(sections, currentLines);
                    currentLines = StringArray.empty();
                    line = line.substring(idx + 1);
                    endAtSemicolon = true;
                } else {
                    if (util.isActionLine(line)) {
                        addUpdate(sections, currentLines);
                        currentLines = StringArray.empty();
                        endAtSemicolon = true;
                    } else {
                        currentLines.add(line);
                    }
                    line = lines.takeFirst();
                }
            }
        }

        if (!currentLines.isEmpty()) {
            addUpdate(sections, currentLines);
        }
        return sections;
    }
    
    /**
     * SqlUpdate keeps this array, so callers start a fresh one afterwards instead of clearing it.
     */
    public void addUpdate(Array<SqlSection> sections, StringArray lines) {
        sections.add(new SqlUpdate(lines));
    }
}
