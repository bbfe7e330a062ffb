/*
 * Pairs one product version number with the components, by name and version, that make up that
 * release.
 */
package com.zallador.dcc.product;

import com.zallador.dcc.comp.ComponentNameVersion;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;

public class ProductVersion {
    private final DCCVersion version;

    private final Array<ComponentNameVersion> components;

    /**
     * The string form is parsed through DCCVersion.of before delegating.
     */
    public ProductVersion(final String version, final Array<ComponentNameVersion> components) {
        this(DCCVersion.of(version), components);
    }

    public ProductVersion(final DCCVersion version, final Array<ComponentNameVersion> components) {
        this.version = version;
        this.components = components;
    }
    
    public DCCVersion getVersion() {
        return version;
    }

    public Array<ComponentNameVersion> getComponents() {
        return components;
    }

    /**
     * Prints the version alone; components are not included.
     */
    public String toString() {
        return version.toString();
    }
}
