/*
 * Oracle-compatible line rules: lines starting with // or PROMPT also count as comments, and ALTER
 * SESSION lines end at a semicolon.
 */
package com.zallador.dcc.sql;

import java.util.regex.Pattern;

public class OracleCompatibleUtil extends SqlUtil {
    /**
     * The line is not trimmed here, so indented // or PROMPT lines do not match.
     */
    private Pattern commentPattern = Pattern.compile("(?://|PROMPT).*");
    private Pattern alterSessionPattern = Pattern.compile("ALTER SESSION\\b.*");

    @Override
    public boolean matchesComment(String line) {
        return super.matchesComment(line) || commentPattern.matcher(line).matches();
    }

    // ALTER SESSION statements also end at a semicolon
    @Override
    public boolean endsAtSemicolon(String line) {
        return super.endsAtSemicolon(line) || alterSessionPattern.matcher(line).matches();
    }
}
