package com.zallador.dcc.gui;

import com.fasterxml.jackson.core.io.JsonStringEncoder;

import java.util.List;

/**
 * Builds JSON text line by line, each line indented by its level and ended by a comma when asked.
 */
public class JsonBuilder {
    private static final String INDENT = "    ";

    private final StringBuilder sb = new StringBuilder();

    /**
     * Adds the text as it is, such as a brace or a key opening an object.
     *
     * @param level the indentation level
     * @param text the text
     * @param comma whether a comma follows
     */
    public void add(int level, String text, boolean comma) {
        // No newline goes before the first line, so the text never starts or ends with one.
        if (sb.length() > 0) {
            sb.append("\n");
        }
        // Level 0 gives no indent, and each level adds four spaces; level 2 gives eight.
        sb.append(INDENT.repeat(level)).append(text);
        if (comma) {
            // The builder does not track what follows, so the caller must pass false for the last
            // field of an object or list.
            sb.append(",");
        }
    }

    /**
     * Adds a string field. A null value is written as empty text, since reading a JSON null back
     * as text gives "null".
     *
     * @param level the indentation level
     * @param key the field name
     * @param value the value
     * @param comma whether a comma follows
     */
    public void add(int level, String key, String value, boolean comma) {
        add(level, quote(key) + ": " + quote(value == null ? "" : value), comma);
    }

    /**
     * Adds a field holding a list of strings; a null list is written as an empty list.
     *
     * @param level the indentation level
     * @param key the field name
     * @param values the values
     * @param comma whether a comma follows
     */
    public void add(int level, String key, List<String> values, boolean comma) {
        StringBuilder list = new StringBuilder("[");
        if (values != null) {
            for (int idx = 0; idx < values.size(); idx++) {
                if (idx > 0) {
                    list.append(", ");
                }
                String value = values.get(idx);
                // A null element is written as empty text too.
                list.append(quote(value == null ? "" : value));
            }
        }
        list.append("]");
        add(level, quote(key) + ": " + list, comma);
    }

    private String quote(String str) {
        // quoteAsString escapes quotes, backslashes and control characters but adds no surrounding
        // quotes.
        return "\"" + new String(JsonStringEncoder.getInstance().quoteAsString(str)) + "\"";
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
