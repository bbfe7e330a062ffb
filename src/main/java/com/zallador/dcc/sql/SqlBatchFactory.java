package com.zallador.dcc.sql;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

public class SqlBatchFactory {
    public static boolean startsBatch(String str) {
        // The pattern must match the whole line: -- CDCBatchStart followed by trailing spaces
        // matches, but an indented marker does not, because the line must begin with --.
        return str.matches("^\\-\\-.*CDCBatchStart\\s*");
    }
    
    public static boolean endsBatch(String str) {
        return str.matches("^\\-\\-.*CDCBatchEnd\\s*");
    }

    public static SqlBatch create(SqlUtil util, StringArray input) {
        return create(util, input, false);
    }
    
    public static SqlBatch create(SqlUtil util, StringArray input, boolean alreadyMatched) {
        if (! alreadyMatched) {
            if (! startsBatch(input.first())) {
                return null;
            }
            else {
                input.takeFirst();
            }
        }
        
        Array<StringArray> sections = Array.empty();
        StringArray current = new StringArray();
        boolean inComment = false;
        String line = input.takeFirst();
        while (line != null) {
            if (! line.trim().isEmpty()) {
                // If the input runs out before an end marker, the batch is still returned, and
                // unterminated lines left in current are not included.
                if (endsBatch(line)) {
                    if (current != null && !current.isEmpty()) {
                        sections.add(StringArray.of(current.join("\n")));
                    }
                    break;
                } 
                else if (line.startsWith("/*") || inComment) {
                    inComment = !line.endsWith("*/");
                }
                else {
                    if (!util.matchesComment(line) && !util.isActionLine(line)) {
                        // The limit of 2 keeps all text after the first semicolon: x; y; gives x
                        // and " y;", and that remainder is rescanned on the next pass.
                        String[] strs = line.split(";", 2);
                        if (strs.length == 2 && !strs[0].isEmpty()) {
                            current.add(strs[0]);
                            // The lines of one statement are sent as one element.
                            sections.add(StringArray.of(current.join("\n")));
                            current = StringArray.empty();
                            // continue with the rest of the line after the semicolon
                            line = strs[1];
                            continue;
                        }
                        else {
                            // Unterminated lines build up in current until a later line contains
                            // ';', and are joined into one statement there.
                            current.append(line);
                        }
                    }

                }
            }
            line = input.takeFirst();
        }
        
        return new SqlBatch(sections);
    }    
}
