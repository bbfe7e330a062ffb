// Stand-in for the qualog log package (not served by any registry): the call stack at a logging
// call, written from the project's own calls.
package org.qualog.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The call stack where the stack was created, innermost frame first.
 */
public class Stack {
    private final List<StackTraceElement> elements;

    public Stack() {
        final StackTraceElement[] frames = new Throwable().getStackTrace();
        // The first frame is this constructor, which is left out.
        elements = Collections.unmodifiableList(Arrays.asList(frames).subList(1, frames.length));
    }

    public List<StackTraceElement> getElements() {
        return elements;
    }
}
