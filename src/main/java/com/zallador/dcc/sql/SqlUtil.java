package com.zallador.dcc.sql;

import java.util.regex.Pattern;

public class SqlUtil {
    private final Pattern commentPattern;
    private final Pattern endsAtSemicolonPattern;
    private final Pattern containsSemicolonsPattern;

    public SqlUtil() {
        String cmtre = "(?:--.*|/\\*.*\\*/)";
        this.commentPattern = Pattern.compile(cmtre);
        
        // This is case-insensitive and needs a space after CREATE and after the keyword. For
        // example, "create table t (" matches.
        String scre = "CREATE .*(?:TABLE|INDEX|VIEW) .*";
        this.endsAtSemicolonPattern = Pattern.compile(scre, Pattern.CASE_INSENSITIVE);

        // BEGIN and DECLARE match as prefixes, so a line like "BEGINNING" also counts.
        String conre = "(?:BEGIN|DECLARE ?|(?:CREATE .*(?:PROCEDURE|PACKAGE|TRIGGER|FUNCTION) )).*";
        this.containsSemicolonsPattern = Pattern.compile(conre, Pattern.CASE_INSENSITIVE);
    }
    
    // what a line looks like for it to be considered a comment
    public boolean matchesComment(String line) {
        // [whitespace], -- [anything], [whitespace]
        // [whitespace], / * [anything] * / [whitespace]
        return commentPattern.matcher(line.trim()).matches();
    }
    
    // if a line is solely this value, it indicates the SQL should be executed
    public boolean isActionLine(String line) {
        return line.trim().equals("/");
    }
    
    // whether _this_ line begins a statement that ends at a semicolon, so that
    // it can be executed separately from other sections
    public boolean endsAtSemicolon(String line) {
        // Unlike matchesComment, the line is not trimmed here. ScriptProcessor trims it
        // beforehand.
        return endsAtSemicolonPattern.matcher(line).matches();
    }
    
    // whether _this_ line begins a section that must not be split at
    // its semicolons
    public boolean containsSemicolons(String line) {
        return containsSemicolonsPattern.matcher(line).matches();
    }
}
