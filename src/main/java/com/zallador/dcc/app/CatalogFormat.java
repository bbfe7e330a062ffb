package com.zallador.dcc.app;

import com.zallador.dcc.comp.InstalledComponent;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.collect.StringArray;

/**
 * Lays out a catalog of components within a given format.
 */
public abstract class CatalogFormat {

    /**
     * Returns the text of the given resource, via
     * {@link ResourceUtil#resource(String)}.
     * 
     * @param resourceName the resource name
     * @return the text of the resource
     */
    public String resource(String resourceName) {
        return ResourceUtil.resource(resourceName);
    }

    /**
     * Adds a line to the listing.
     * 
     * @param line the line to add
     */
    public void addLine(String line) {
        lines.add(line);
    }
    
    /**
     * The lines of the catalog output.
     */
    private final StringArray lines = StringArray.empty();

    /**
     * Adds the lines for the given components via {@link #addLines}, and
     * returns all lines added so far.
     *
     * @return the lines
     */
    public StringArray getLines(String databaseName, Array<InstalledComponent> components) {
        addLines(databaseName, components);
        return lines;
    }

    /**
     * Adds to the lines for the component listing.
     */
    protected abstract void addLines(String databaseName, Array<InstalledComponent> components);

    /**
     * Determines whether the given component warrants writing to the output.
     * 
     * @param component the component in question
     * @return true if the component should be written as part of the catalog;
     *              false otherwise
     */
    protected boolean isWritten(InstalledComponent component) {
        // Throws NullPointerException if the component has no COMPONENT_CD value.
        Hash<String,String> values = component.getValues();
        String abbrev = values.get("COMPONENT_CD");
        // only components with codes of at most three characters are written
        return abbrev.length() <= 3;
    }

}
