/*
 * Parses JSON text into Jackson trees and reads typed values from them: strings, string lists,
 * component name-and-version pairs, versions and identifiers. Each reader takes a node and a field
 * name, and an absent field reads as null. The version readers also treat the literal text "null"
 * as absent. Component and version builders go through text and createVersionString, so those null
 * rules carry through to them.
 */
package com.zallador.dcc.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;
import com.zallador.dcc.comp.ComponentName;
import com.zallador.dcc.comp.ComponentNameVersion;
import com.zallador.dcc.comp.Identifier;
import com.zallador.dcc.version.DCCVersion;
import com.zallador.dcc.version.Step;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.incava.ijdk.collect.Iterate;

/**
 * Helper class to retrieve typed data from JSON objects.
 */
public class JsonFactory {
    /**
     * Jackson's checked IOException is wrapped in a RuntimeException, so malformed input fails
     * unchecked.
     */
    public JsonNode createNode(String jsonStr) {
        final ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.readTree(jsonStr);
        }
        catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
    }

    public String text(JsonNode node, String fieldName) {
        JsonNode subnode = node.get(fieldName);
        // A present field holding JSON null turns into the text "null" through asText, which is
        // why the version readers below compare against that string.
        return subnode == null ? null : node.get(fieldName).asText();
    }

    /**
     * Returns the texts of the field's elements, or null when the field is absent.
     */
    public List<String> textList(JsonNode node, String fieldName) {
        JsonNode subnode = node.get(fieldName);
        if (subnode == null) {
            return null;
        }
        List<String> texts = new ArrayList<String>();
        for (JsonNode element : subnode) {
            texts.add(element.asText());
        }
        return texts;
    }

    public Iterable<JsonNode> nodes(JsonNode node, String fieldName) {
        return Iterate.over(node.get(fieldName));
    }

    public ComponentNameVersion createComponentNameVersion(JsonNode node) {
        // A bare string such as "comp" is taken as a name with no version; an object supplies its
        // "name" and "version" fields instead.
        if (node instanceof TextNode) {
            return createComponentNameVersion(node.asText(), null);
        }
        else {
            return createComponentNameVersion(text(node, "name"), createVersionString(node));
        }
    }

    public String createVersionString(JsonNode node) {
        return createVersionString(node, "version");
    }
    
    public String createVersionString(JsonNode node, String fieldName) {
        String verStr = text(node, fieldName);

        // For example, {"version": null} reads as the text "null" and yields null, the same as a
        // missing field.
        return verStr == null || verStr.equals("null") ? null : verStr;
    }

    public DCCVersion createVersion(JsonNode node) {
        return createVersion(node, "version");
    }

    public DCCVersion createVersion(JsonNode node, String fieldName) {
        String verStr = text(node, fieldName);

        if (verStr == null || verStr.equals("null")) {
            return null;
        }
        else {
            // Step.of is tried first; when it gives null for the text, the text is parsed directly
            // as a version.
            Step step = Step.of(verStr);
            return step == null ? DCCVersion.of(verStr) : step.from();
        }
    }

    public Identifier createIdentifier(JsonNode node) {
        return new Identifier(this.text(node, "name"), this.text(node, "code"));
    }

    private ComponentNameVersion createComponentNameVersion(String name, String verStr) {
        // verStr may be null here, as in the bare-string case, and is passed to DCCVersion.of as
        // it is.
        final DCCVersion dver = DCCVersion.of(verStr);
        return new ComponentNameVersion(new ComponentName(name), dver);
    }
}
