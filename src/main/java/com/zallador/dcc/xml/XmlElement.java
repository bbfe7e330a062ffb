package com.zallador.dcc.xml;

import org.incava.ijdk.collect.Array;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Wraps a DOM element for the few lookups the configuration file needs.
 */
public class XmlElement {
    private final Element element;

    public XmlElement(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }

    /**
     * Returns the child elements with the tag, in document order.
     */
    public Array<XmlElement> elements(String tag) {
        Array<XmlElement> elmts = Array.empty();
        // getChildNodes gives direct children only, so deeper elements with the tag are not
        // returned.
        NodeList nodes = element.getChildNodes();

        for (int idx = 0; idx < nodes.getLength(); ++idx) {
            Node node = nodes.item(idx);
            // Text and comment nodes are skipped. The tag name is compared exactly, with case and
            // any prefix kept.
            if (node instanceof Element && ((Element)node).getTagName().equals(tag)) {
                elmts.add(new XmlElement((Element)node));
            }
        }

        return elmts;
    }

    /**
     * Returns the value of the attribute, or null when the element has no such attribute.
     */
    public String attribute(String name) {
        // getAttribute gives empty text for a missing attribute, so hasAttribute separates missing
        // from empty.
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }
}
