package com.zallador.dcc.xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Reads XML text into DOM elements.
 */
public class XmlUtil {

    /**
     * Parses the XML text and returns the document's root element. No external DTD or entity is
     * fetched: each reads as empty, so a file naming a DTD by its http address parses offline.
     */
    public static Element createElement(String content) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        // Every external DTD or entity resolves to an empty reader, including ones named by a
        // public id.
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        // The text is read as characters, so an encoding named in the XML declaration does not
        // change how it is decoded.
        Document doc = builder.parse(new InputSource(new StringReader(content)));
        return doc.getDocumentElement();
    }
}
