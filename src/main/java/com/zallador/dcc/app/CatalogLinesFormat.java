/*
 * Writes the installed-component catalog as plain, unboxed lines. With no components it writes a
 * fixed message; otherwise it writes an introduction, a header row and one fixed-width row per
 * component that passes isWritten, with tablespace names joined by getTablespaceString.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.InstalledComponent;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.collect.Iterate;
import org.incava.ijdk.collect.StringArray;
import org.incava.ijdk.lang.KeyValue;

/**
 * Lays out a catalog of components within a simple line-by-line format.
 */
public class CatalogLinesFormat extends CatalogFormat {
    /**
     * Returns the text of the given resource, via
     * {@link ResourceUtil#resource(String)}.
     * 
     * @param resourceName the resource name
     * @return the text of the resource
     */
    @Override
    public String resource(String resourceName) {
        return ResourceUtil.resource(resourceName);
    }

    /**
     * Adds to the lines for the component listing.
     */
    @Override
    public void addLines(String databaseName, Array<InstalledComponent> components) {
        if (components.isEmpty()) {
            addLine(resource("NO_INSTALLED_COMPONENTS"));
        } else {
            addLine(resource("INSTALLED_COMPONENTS"));
            addLine("");
            // The resource may hold several lines, and each is added on its own so the listing
            // keeps one entry per output line.
            String[] ary = resource("The release number shown").split("\n");
            
            for (String it : ary) {
                addLine(it);
            }
            
            addLine("");
            // The header uses the same column layout as the rows, so the titles line up with the
            // values below them.
            addLine("code", "version", "name", "data");

            for (InstalledComponent component : components) {
                // Non-empty input can still give a header with no rows when every component is
                // filtered out here.
                if (!isWritten(component)) {
                    continue;
                }
                Hash<String,String> values = component.getValues();
                
                String abbrev = values.get("COMPONENT_CD");
                // Removes only the first v, so a level of v2.1 is shown as 2.1.
                String version = values.get("COMPONENT_LEVEL").replaceFirst("v", "");
                String name = values.get("COMPONENT_DESC");
                String tsData = getTablespaceString(component);
                addLine(abbrev, version, name, tsData);
            }
        }
    }

    private void addLine(String abbrev, String version, String name, String tsData) {
        // Columns are left-aligned and padded to 5, 10, 30 and 30 characters; longer values are
        // not cut and push later columns to the right.
        String line = String.format("%-5s %-10s %-30s %-30s", abbrev, version, name, tsData);
        super.addLine(line);
    }
    
    public String getTablespaceString(InstalledComponent component) {
        Hash<String,String> values = component.getValues();
        String tsData = "";
            
        StringArray columns = StringArray.of(
            "TABLESPACE_DATA", "TABLESPACE_INDEX", "TABLESPACE_BLOB"
        );
            
        for (KeyValue<Integer,String> it : Iterate.eachWithIndex(columns)) {
            if (values.containsKey(it.value())) {
                String val = values.get(it.value());
                if (it.key() > 0) {
                    tsData += ",";
                }
                tsData += val;
            }
        }
        
        return tsData; 
    }

}
