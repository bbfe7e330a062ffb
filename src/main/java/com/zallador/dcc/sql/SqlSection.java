/*
 * Base type for one executable piece of a parsed script. Its static helpers tell whether a line
 * opens a block whose semicolons separate statements, or one whose semicolons stay inside it.
 */
package com.zallador.dcc.sql;

import com.zallador.dcc.db.Connection;

import java.util.regex.Pattern;

import org.incava.ijdk.collect.StringArray;

public abstract class SqlSection {
    /**
     * One global switch for every section; when true, execute logs the SQL it sends.
     */
    public static boolean logVerbose = false;
    
    public static boolean startsSemicolonDelimitedBlock(String line) {
        return lineStartsWithAny(line, SECTIONS_WITH_DELIMITER_SEMICOLONS);
    }

    public static boolean startsSemicolonNondelimitedBlock(String line) {
        return lineStartsWithAny(line, SECTIONS_WITHOUT_DELIMITER_SEMICOLONS);
    }

    protected static boolean lineStartsWithAny(String line, StringArray patterns) {
        String str = line.trim().toUpperCase();
        for (String pat : patterns) {
            // The line is trimmed and upper-cased first, so create or replace view v as matches
            // CREATE.* VIEW even though the pattern has to fit the whole line.
            if (Pattern.matches(pat + ".*", str)) {
                return true;
            }
        }
        return false;
    }
    
    public abstract void execute(Connection conn) throws Exception;
    
    public Boolean isBatch() { return false; }
    
    protected String escapeEolns(String str) {
        return str.replaceAll("\n", "\\\\n");
    }
    
    private static StringArray SECTIONS_WITH_DELIMITER_SEMICOLONS = StringArray.of(new String[]{
        "CREATE.* TABLE ", "CREATE.* INDEX ", "CREATE.* VIEW "
    });

    private static StringArray SECTIONS_WITHOUT_DELIMITER_SEMICOLONS = StringArray.of(new String[]{
        "CREATE.* PROCEDURE ", "CREATE.* PACKAGE ", "CREATE.* TRIGGER ", "CREATE.* FUNCTION ",
        "BEGIN", "DECLARE"
    });
}
