package com.zallador.dcc.sql;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.tuple.Triple;

/**
 * Each entry holds (from, to, ignoreCase). "from" is used as a regular expression, not a literal.
 */
public class ScriptSubstitutions {
    private final Array<Triple<String, String, Boolean>> subs;

    public ScriptSubstitutions() {
        this(Array.empty());
    }
    
    /**
     * Constructs a ScriptSubstitutions, using the supplied hash and set.
     * @param subs from -> to hash
     * @param ignoreCase the set of "from" keys that should be matched in a case-insensitive
     * manner.
     */
    public ScriptSubstitutions(Hash<String, String> subs, Set<String> ignoreCase) {
        this.subs = Array.empty();
        
        // The entries keep the iteration order of the hash, and that order is the precedence in
        // which they apply.
        for (Iterator<Map.Entry<String, String>> it = subs.iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            String from = e.getKey();
            String to = e.getValue();
            // Membership is an exact string match, so keys differing only in case are not marked.
            Boolean ignore = ignoreCase.contains(from);
            this.subs.add(Triple.of(from, to, ignore));
        }
    }
    
    public ScriptSubstitutions(Array<Triple<String, String, Boolean>> subs) {
        this.subs = subs;
    }
    
    public void add(String from, String to) {
        // Null targets are silently dropped. Empty strings are kept and delete whatever they
        // match.
        if (to != null) {
            subs.add(Triple.of(from, to, false));
        }
    }
    
    public void addIgnoreCase(String from, String to) {
        if (to != null) {
            subs.add(Triple.of(from, to, true));
        }
    }
    
    /**
     * Apply the substutions that were specified during construction to the supplied line.
     * Case-insensitive matching is used only for "from" substitutions that were supplied
     * as case-insensitive.
     * @param line the text to apply substitutions to
     * @return the text with substitutions applied
     */
    public String apply(String line) {
        // A new Strings is built on each call because the class holds no state.
        return new Strings().replace(line, subs);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof ScriptSubstitutions) {
            ScriptSubstitutions other = (ScriptSubstitutions)obj;
            // Equality depends on order, so the same substitutions in a different order are not
            // equal.
            return subs.equals(other.subs);
        }
        else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        return subs.hashCode();
    }
    
    @Override
    public String toString() {
        return subs.toString();
    }
}
