/*
 * Applies a list of regex substitutions to text recursively. The first pattern's matches are
 * replaced by its literal replacement, and the remaining substitutions run only on the gaps
 * between those matches, so replaced text is never rewritten by later entries.
 */
package com.zallador.dcc.sql;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.tuple.Triple;

public class Strings {
    public Array<MatchResult> matchers(String str, Matcher matcher) {
        Array<MatchResult> matchers = Array.empty();
        while (matcher.find()) {
            matchers.add(matcher.toMatchResult());
        }
        return matchers;
    }
    
    public Array<MatchResult> matchers(String str, String pattern, boolean ignoreCase) {
        // The pattern is compiled as a regular expression, so characters such as . or $ in it act
        // as metacharacters unless escaped.
        int flags = ignoreCase? Pattern.CASE_INSENSITIVE : 0;
        Pattern pat = Pattern.compile(pattern, flags);
        Matcher m = pat.matcher(str);
        m.useAnchoringBounds(false);
        return matchers(str, m);
    }
    
    public String replace(String str, Array<Triple<String, String, Boolean>> subs) {
        if (subs.isEmpty() || str.isEmpty()) {
            return str;
        }

        Triple<String, String, Boolean> sub = subs.first();
        String from = sub.first();
        String to = sub.second();
        Boolean ignoreCase = sub.third();
        Array<Triple<String, String, Boolean>> otherSubs = subs.get(1, -1);
        
        Array<MatchResult> matches = matchers(str, from, ignoreCase);
        if (matches.isEmpty()) {
            return otherSubs.isEmpty()? str : replace(str, otherSubs);
        }
        else {
            // the remaining substitutions apply only to the text between matches
            StringBuilder sb = new StringBuilder();
            int idx = 0;
            for (MatchResult it : matches) {
                // Example: a-b-c with - to + and no other entries matches at 1 and 3; the gaps a,
                // b and c are processed and joined as a+b+c.
                int fromIdx = idx > 0 ? matches.get(idx - 1).end() : 0;
                process(sb, str, fromIdx, it.start(), otherSubs);
                // Appended as plain text, so $1 in the replacement is not a group reference.
                sb.append(to);
                ++idx;
            }
            
            MatchResult last = matches.get(-1);
            process(sb, str, last.end(), str.length(), otherSubs);
            
            return sb.toString();
        }
    }

    private void process(StringBuilder sb, String str, int fromIdx, int toIdx, Array<Triple<String, String, Boolean>> subs) {
        if (fromIdx < toIdx) {
            String s = str.substring(fromIdx, toIdx);
            sb.append(replace(s, subs));
        }
    }
}
