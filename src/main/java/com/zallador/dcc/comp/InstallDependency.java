package com.zallador.dcc.comp;

import java.util.Objects;

/**
   A component that must be installed with another one, before or after it, named in the
   "preinstall" or "postinstall" list of config.json.
 */
public class InstallDependency {
    private final String name;

    public InstallDependency(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Equality and hash rest on the name, so version entries with the same lists compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof InstallDependency) {
            InstallDependency other = (InstallDependency) obj;
            // Two dependencies with null names are equal, since Objects.equals treats two nulls as
            // equal.
            return Objects.equals(name, other.name);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Kept in step with equals; a null name hashes to zero.
        return Objects.hashCode(name);
    }

    public String toString() {
        return name;
    }
}
