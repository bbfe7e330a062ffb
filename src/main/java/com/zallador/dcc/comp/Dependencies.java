package com.zallador.dcc.comp;

import java.util.Collection;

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
        return (InstallDependencies)first();
    }

    public InstallDependencies getPostInstall() {
        return (InstallDependencies)second();
    }

    /**
     * Returns pre-install dependencies followed by post-install ones; neither part may be null.
     */
    public Array<InstallDependency> getAll() {
        return ((InstallDependencies)first()).plus((Collection<InstallDependency>)second());
    }

    public String toString() {
        return "pre: " + first() + "; post: " + second();
    }
}
