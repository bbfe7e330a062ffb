package com.zallador.dcc.app;

import com.zallador.dcc.comp.InstalledComponent;

import com.fasterxml.jackson.core.io.JsonStringEncoder;

import java.util.Map;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.collect.Iterate;
import org.incava.ijdk.lang.KeyValue;

/** 
 * Lays out a catalog of components within the JSON format.
 */
public class CatalogJsonFormat extends CatalogFormat {

    /**
     * Adds to the lines for the component listing.
     */
    @Override
    protected void addLines(String databaseName, Array<InstalledComponent> components) {
        addLine(0, "{");
        addLine(2, "\"databaseName\": \"" + escape(databaseName) + "\",");
        addLine(2, "\"installed\": [");    

        // Maps database column names to JSON field names; a field is emitted only when the
        // component has that column.
        Hash<String,String> columns = Hash.of(
            "TABLESPACE_DATA",  "tsdata",
            "TABLESPACE_INDEX", "tsindex",
            "TABLESPACE_BLOB",  "tsblob"
        );

        // Only the components that isWritten lets through are listed, so the last of them closes
        // without a comma.
        Array<InstalledComponent> written = Array.empty();
        for (InstalledComponent component : components) {
            if (isWritten(component)) {
                written.add(component);
            }
        }

        for (var cit : Iterate.eachWithIndex(written)) {
            int cidx = cit.key();
                
            InstalledComponent component = cit.value();
                
            addLine(4, "{");

            Array<KeyValue<String,String>> data = Array.empty();
            Hash<String,String> values = component.getValues();

            data.add(KeyValue.of("code", values.get("COMPONENT_CD")));

            // Only the first "v" is removed, so "v10.5" becomes "10.5".
            String version = values.get("COMPONENT_LEVEL").replaceFirst("v", "");
            data.add(KeyValue.of("version", version));

            String name = values.get("COMPONENT_DESC");
            data.add(KeyValue.of("name", name));
                
            for (Map.Entry<String,String> field : columns) {
                String oldName = field.getKey();
                String newName = field.getValue();
                if (values.containsKey(oldName)) {
                    String value = values.get(oldName);
                    data.add(KeyValue.of(newName, value));
                }
            }
                     
            for (var dit : Iterate.eachWithIndex(data)) {
                int didx = dit.key();
                KeyValue<String,String> field = dit.value();
                String fname = field.key();
                String fvalue = field.value();
                
                // Every field but the last of the object gets a trailing comma.
                addLine(6, fname, fvalue, didx != data.size() - 1);
            }

            if (cidx == written.size() - 1) {
                addLine(4, "}");
            } else {
                addLine(4, "},");
            }
        }

        addLine(2, "]");
        addLine(0, "}");
    }

    /**
     * Adds a single line, within a JSON object, to the output.
     * 
     * @param indent The indent level of the line.
     * @param field This field in the JSON object.
     * @param value This value for the field.
     * @param addComma Whether to terminate the line with a comma.
     */
    public void addLine(int indent, String field, String value, boolean addComma) {
        String fv = String.format("\"%s\": \"%s\"", field, escape(value));
        if (addComma) {
            fv += ",";
        }
        addLine(indent, fv);
    }

    /**
     * Adds a line to the output.
     *
     * @param indent The indent level of the line.
     * @param text The text of the line.
     */
    public void addLine(int indent, String text) {
        String line = text;
        if (indent > 0) {
            // Pads with indent spaces, so an indent of 4 prefixes "    "; an indent of zero or
            // less adds nothing.
            line = String.format("%" + indent + "s", "") + line;
        }
        addLine(line);
    }

    /**
     * Escapes quotes, backslashes and control characters as a JSON string needs; null gives "null".
     */
    private static String escape(String value) {
        return new String(JsonStringEncoder.getInstance().quoteAsString(String.valueOf(value)));
    }

}
