// Stand-in for org.incava.ijdk (not served by any registry): an array of strings written from
// the project's own calls.
package org.incava.ijdk.collect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * An array of strings; its sorted and combined forms are string arrays too.
 */
public class StringArray extends Array<String> {
    public static final long serialVersionUID = 1L;

    /**
     * Returns a new, empty string array.
     */
    public static StringArray empty() {
        return new StringArray();
    }

    /**
     * Returns a new string array of the given strings.
     */
    public static StringArray of(String ... strings) {
        return new StringArray(strings);
    }

    /**
     * Returns the lines of the file, read as UTF-8.
     */
    public static StringArray from(File file) {
        StringArray lines = new StringArray();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        catch (IOException ex) {
            throw new RuntimeException("cannot read " + file + ": " + ex.getMessage(), ex);
        }
        return lines;
    }

    public StringArray() {
    }

    public StringArray(String[] strings) {
        super(strings);
    }

    public StringArray(Collection<String> coll) {
        super(coll);
    }

    /**
     * Whether any element equals the string, ignoring case.
     */
    public boolean anyEqualsIgnoreCase(String str) {
        for (String it : this) {
            if (it != null && it.equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new string array of each element passed through <code>String.format(format, element)</code>.
     */
    public StringArray collect(String format) {
        StringArray result = new StringArray();
        for (String it : this) {
            result.add(String.format(format, it));
        }
        return result;
    }

    @Override
    public StringArray sorted() {
        return new StringArray(super.sorted());
    }

    @Override
    public StringArray plus(Collection<? extends String> others) {
        return new StringArray(super.plus(others));
    }
}
