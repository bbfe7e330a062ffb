package com.zallador.dcc.cli;

import com.zallador.dcc.xml.XmlElement;
import com.zallador.dcc.xml.XmlUtil;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.collect.StringArray;
import org.w3c.dom.Element;

/**
 * Abstraction of an XML file. There is not much to this, given that there is so
 * little variation, so the implementation is hard-wired and not very
 * sophisticated.
 *
 */
public class XmlConfigFile {
    private final Hash<String, String> parameters;

    public XmlConfigFile(StringArray lines) {
        this(lines.join("\n"));
    }

    public XmlConfigFile(String content) {
        this.parameters = new Hash<String, String>();
        // Any parse failure is swallowed, keeping the entries read before the error.
        try {
            Element elmt = XmlUtil.createElement(content);
            XmlElement xe = new XmlElement(elmt);
            Array<XmlElement> params = xe.elements("entry");
            for (XmlElement param : params) {
                // Each "entry" element contributes its key attribute and its text; a repeated key
                // keeps the later value.
                String key = param.attribute("key");
                Element el = param.getElement();
                parameters.put(key, el.getTextContent());
            }
        }
        catch (Exception ex) {
            // malformed content is ignored; whatever was read so far is kept
        }
    }

    /**
     * The given hash is stored as is, so later changes to it show up in toXML.
     */
    public XmlConfigFile(Hash<String, String> parameters) {
        this.parameters = parameters;
    }

    public Hash<String, String> getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return parameters.toString();
    }
    
    public String toXML() {
        StringArray lines = StringArray.empty();

        lines.add("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>");
        lines.add("<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">");
        lines.add("<properties>");
        lines.add("<comment>DCI parameters</comment>");
        
        for (String key : parameters.keys()) {
            String value = parameters.get(key);
            // Keys and values are escaped so that quotes and angle brackets do not break the
            // markup.
            lines.add("<entry key=\"" + escape(key) + "\">" + escape(value) + "</entry>");
        }
        
        lines.add("</properties>");

        return lines.join("\n");
    }

    /**
     * Escapes the XML special characters in the given text.
     */

    private static String escape(String str) {
        // A null value is returned as null, which string concatenation writes out as "null".
        if (str == null) {
            return null;
        }
        return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
