// Stand-in for the qualog log package (not served by any registry): formats a statement's key and
// value or message, written from the project's own calls.
package org.qualog.format;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Formats messages and key-value pairs with String.format patterns.
 */
public class MessageFormatter {
    private final String keyValueFormat;
    private final String messageFormat;

    /**
     * The key-value format takes the key and the value, for example "%-30.30s: %s"; the message
     * format takes the message, for example "%s".
     */
    public MessageFormatter(String keyValueFormat, String messageFormat) {
        this.keyValueFormat = keyValueFormat;
        this.messageFormat = messageFormat;
    }

    /**
     * An array value gives one line per element, for example the frames of a stack trace.
     */
    public String format(String key, Object value) {
        if (value instanceof Object[]) {
            final Object[] elements = (Object[]) value;
            if (elements.length > 0) {
                return Arrays.stream(elements)
                    .map(it -> String.format(keyValueFormat, key, it))
                    .collect(Collectors.joining("\n"));
            }
            return String.format(keyValueFormat, key, "[]");
        }
        return String.format(keyValueFormat, key, value);
    }

    public String format(String msg) {
        return String.format(messageFormat, msg);
    }
}
