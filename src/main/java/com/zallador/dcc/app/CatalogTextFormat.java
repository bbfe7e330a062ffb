/*
 * Writes the installed-component catalog inside a box of asterisks. Every plain text line,
 * including blanks, the border and resource texts, is framed by the overridden single-text
 * addLine, while component rows get their own framed layout; rows are filtered by isWritten and
 * filled from each component's value map.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.InstalledComponent;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.collect.Iterate;
import org.incava.ijdk.collect.StringArray;
import org.incava.ijdk.lang.KeyValue;

/**
 * Lays out a catalog of components within a simple boxed text format.
 */
public class CatalogTextFormat extends CatalogFormat {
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
        addLine("");
        // This border also passes through the overridden addLine, so it is framed with a star and
        // a space on each side like every other text line.
        addLine("**********************************************************************************");
        
        if (components.isEmpty()) {
            addLine(resource("NO_INSTALLED_COMPONENTS"));
        } else {
            addLine(resource("INSTALLED_COMPONENTS"));
            addLine("");
            String[] ary = resource("The release number shown").split("\n");
            
            for (String it : ary) {
                addLine(it);
            }
            
            addLine("");
            addLine("code", "version", "name", "data");

            for (InstalledComponent component : components) {
                if (!isWritten(component)) {
                    continue;
                }
                Hash<String,String> values = component.getValues();
                
                String abbrev = values.get("COMPONENT_CD");
                String version = values.get("COMPONENT_LEVEL").replaceFirst("v", "");
                String name = values.get("COMPONENT_DESC");
                String tsData = getTablespaceString(component);
                addLine(abbrev, version, name, tsData);
            }
        }
    }

    @Override
    public void addLine(String text) {
        var line = String.format("* %-78s *", text);
        super.addLine(line);
    }
    
    private void addLine(String abbrev, String version, String name, String tsData) {
        // Calls the base addLine directly so the row is not framed a second time; its width is 2 +
        // 5 + 1 + 10 + 1 + 30 + 1 + 30 + 2 = 82, the same as framed text.
        var line = String.format("* %-5s %-10s %-30s %-30s *", abbrev, version, name, tsData);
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
        
        return tsData ; 
    }
}
