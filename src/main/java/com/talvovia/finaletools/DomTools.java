package com.talvovia.finaletools;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helpers for building and reading the DOM trees of MusicXML and MXL files.
 */
public final class DomTools
{
    private DomTools()
    {
    }

    /** Make JAXP and the DOM registry use the Xerces implementation. */
    public static void setXercesProperties()
    {
        System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
        System.setProperty("DOMImplementationRegistry.PROPERTY",
                "org.apache.xerces.dom.DOMImplementationSourceImpl");
    }

    /** Create a namespaced element holding the given text. */
    public static Element createTextElementNS(Document doc, String namespaceURI,
            String qualifiedName, String text)
    {
        Element element = doc.createElementNS(namespaceURI, qualifiedName);
        element.appendChild(doc.createTextNode(text));
        return element;
    }
}
