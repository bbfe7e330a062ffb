/*
 * Ordered list of a component's install dependencies, which Components walks in this order when
 * adding them.
 */
package com.zallador.dcc.comp;

import java.util.ArrayList;
import java.util.List;

import org.incava.ijdk.collect.Array;

/**
   Describes dependencies of a component.
 */
public class InstallDependencies extends Array<InstallDependency> {
    public static final long serialVersionUID = 1;
    
    /**
       Constructor.
     */
    public InstallDependencies() {
        // empty
    }

    /**
       Constructor.
     */
    public InstallDependencies(Array<InstallDependency> ary) {
        super(ary);
    }

    /**
     * Returns a new list of the dependency names in list order; duplicate names are kept.
     */
    public List<String> getNames() {
        List<String> names = new ArrayList<String>();

        for (InstallDependency it : this) {
            names.add(it.getName());
        }

        return names;
    }
}
