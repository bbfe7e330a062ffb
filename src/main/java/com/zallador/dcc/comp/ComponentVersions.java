package com.zallador.dcc.comp;

import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;

/** Each individual version of the same component. */
public class ComponentVersions extends Array<ComponentVersion> {
    public static final long serialVersionUID = 1;

    public ComponentVersions() { }

    public ComponentVersions(Array<ComponentVersion> ary) {
        super(ary);
    }

    /**
     * Finds the version with the highest legacy version that is not greater than the given legacy version, or null if
     * there is none.
     */
    public ComponentVersion findByLegacyVersion(DCCVersion legacyVersion) {
        ComponentVersion match = null;

        for (ComponentVersion cv : this) {
            DCCVersion ver = cv.getLegacyVersion();

            // Using lte on the match keeps the later entry when two legacy versions are equal.
            if (ver.lte(legacyVersion) && (match == null || match.getLegacyVersion().lte(ver))) {
                match = cv;
            }
        }

        return match;
    }

    /**
     * The dependencies of the highest version not after the given one (any version for LATEST) that has
     * dependencies, or null if there are none.
     */
    public Dependencies findDependencies(DCCVersion version) {
        // The list is walked from the highest entry down, so the first entry with dependencies
        // that is not after the version wins.
        Array<ComponentVersion> sorted = sorted();

        for (int idx = sorted.size() - 1; idx >= 0; --idx) {
            ComponentVersion cv = sorted.get(idx);

            // LATEST accepts every entry, so the highest one that has dependencies is returned.
            if (version.equals(DCCVersion.LATEST) || cv.compareTo(version) <= 0) {
                Dependencies deps = cv.getDependencies();

                if (deps != null) {
                    return deps;
                }
            }
        }

        return null;
    }
}
