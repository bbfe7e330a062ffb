// Stand-in for the qualog log package (not served by any registry): where a statement was logged
// from, written from the project's own calls.
package org.qualog.format;

/**
 * The class, method and line of a stack frame.
 */
public class Location {
    private final StackTraceElement frame;

    public Location(StackTraceElement frame) {
        this.frame = frame;
    }

    /**
     * The class name without its package, the method and the line, for example
     * "ExecScript#execute:25".
     */
    public String toString() {
        final String clsName = frame.getClassName();
        return clsName.substring(clsName.lastIndexOf('.') + 1) + "#" + frame.getMethodName() + ":" + frame.getLineNumber();
    }
}
