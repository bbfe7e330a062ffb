/*
 * Pairs a component's pre-install and post-install dependency lists for one version; Components
 * places the pre-install ones before the component and the post-install ones after it.
 */
package com.zallador.dcc.comp;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.tuple.Pair;

/**
   Records the immediate dependencies of a component -- ie., no nested
   ones.
 */
public class Dependencies extends Pair<InstallDependencies, InstallDependencies> {
    public Dependencies(InstallDependencies preinstall, InstallDependencies postinstall) {
        super(preinstall, postinstall);
    }

    public InstallDependencies getPreInstall() {
        return first();
    }

    public InstallDependencies getPostInstall() {
        return second();
    }

    /**
     * Pre-install entries come first, followed by post-install ones; duplicates across the two
     * lists are kept.
     */
    public Array<InstallDependency> getAll() {
        return first().plus(second());
    }

    public String toString() {
        return "pre: " + first() + "; post: " + second();
    }
}
