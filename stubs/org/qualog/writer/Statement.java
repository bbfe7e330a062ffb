// Stand-in for the qualog log package (not served by any registry): one logged key and value, or
// message, with the stack it was logged from, written from the project's own calls.
package org.qualog.writer;

import org.incava.ijdk.collect.Iterate;
import org.incava.ijdk.lang.KeyValue;
import org.qualog.format.Location;
import org.qualog.format.MessageFormatter;
import org.qualog.util.Stack;

/**
 * A key and its value, or a message, with the stack and context ID it was logged with.
 */
public class Statement {
    private final Stack stack;
    private final String contextId;
    // The key, or the message when there is no value.
    private final String key;
    private final Object value;
    private final boolean isKeyValue;

    public Statement(Stack stack, String contextId, String key, Object value) {
        this.stack = stack;
        this.contextId = contextId;
        this.key = key;
        this.value = value;
        this.isKeyValue = true;
    }

    public Statement(Stack stack, String contextId, String msg) {
        this.stack = stack;
        this.contextId = contextId;
        this.key = msg;
        this.value = null;
        this.isKeyValue = false;
    }

    public Stack getStack() {
        return stack;
    }

    public String getContextId() {
        return contextId;
    }

    /**
     * Returns the index and frame of the first stack element outside this log package, or null
     * when there is none. Subclasses choose otherwise.
     */
    public KeyValue<Integer, StackTraceElement> getWhenceFrame() {
        for (KeyValue<Integer, StackTraceElement> kv : Iterate.eachWithIndex(stack.getElements())) {
            if (!kv.value().getClassName().startsWith("org.qualog.")) {
                return kv;
            }
        }
        return null;
    }

    /**
     * The location of the where-from frame, or null when there is none.
     */
    public Location getLocation() {
        final KeyValue<Integer, StackTraceElement> kv = getWhenceFrame();
        return kv == null ? null : new Location(kv.value());
    }

    /**
     * The key and value, or the message, through the formatter.
     */
    public String getText(MessageFormatter msgFmt) {
        return isKeyValue ? msgFmt.format(key, value) : msgFmt.format(key);
    }
}
