/*
 * Lists the action kinds, each with a display name; fromString maps text to a constant regardless
 * of case.
 */
package com.zallador.dcc.comp;

/** The various types of actions. */
public enum ActionType {

    CREATE("create"), DROP("drop"), RECREATE("recreate"), MIGRATE("migrate"), CATALOG("catalog"), CHECKENCODING("checkEncoding");

    public static ActionType fromString(String string) {
        // Null gives null; "checkEncoding" upper-cases to CHECKENCODING, while an unknown name
        // makes valueOf throw IllegalArgumentException.
        return string == null ? null : ActionType.valueOf(string.toUpperCase());
    }

    private final String name;

    ActionType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
