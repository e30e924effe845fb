package com.talvovia.finaletools;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;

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
        System.setProperty(DOMImplementationRegistry.PROPERTY,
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

    /** Create an element holding the given text. */
    public static Element createTextElement(Document doc, String name, String text)
    {
        Element element = doc.createElement(name);
        element.appendChild(doc.createTextNode(text));
        return element;
    }

    /** Create an element holding the given number. */
    public static Element createTextElement(Document doc, String name, int value)
    {
        return createTextElement(doc, name, Integer.toString(value));
    }

    /** The first child element, or null. */
    public static Element getFirstChild(Element parent)
    {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE)
                return (Element) n;
        return null;
    }

    /** The first child element of that name, or null. */
    public static Element getFirstChild(Element parent, String name)
    {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name))
                return (Element) n;
        return null;
    }

    /** The first child element of that name whose attribute has the value, or null. */
    public static Element getFirstWithAttr(Element parent, String name, String attribute, String value)
    {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name)
                    && ((Element) n).getAttribute(attribute).equals(value))
                return (Element) n;
        return null;
    }

    /** The text of an element, "" for none. */
    public static String getText(Element element)
    {
        return (element == null) ? "" : element.getTextContent();
    }

    /** The text of an element as an int, 0 when it is not a number. */
    public static int getIntText(Element element)
    {
        try {
            return Integer.parseInt(getText(element).trim());
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The text of an element as a double, 0 when it is not a number. */
    public static double getDoubleText(Element element)
    {
        try {
            return Double.parseDouble(getText(element).trim());
        }
        catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** An attribute as a double, 0 when it is missing or not a number. */
    public static double getDoubleAttribute(Element element, String attribute)
    {
        try {
            return Double.parseDouble(element.getAttribute(attribute).trim());
        }
        catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** Create an element holding the given text; keepSpace marks its white space as meant. */
    public static Element createTextElement(Document doc, String name, String text, boolean keepSpace)
    {
        Element element = createTextElement(doc, name, text);
        if (keepSpace)
            element.setAttribute("xml:space", "preserve");
        return element;
    }

    /** The first element of that name: a child, or with deep any descendant; null if none. */
    public static Element getFirstChild(Element parent, String name, boolean deep)
    {
        return deep ? getFirstOfAll(parent, name) : getFirstChild(parent, name);
    }

    /** The first descendant element of that name, or null. */
    public static Element getFirstOfAll(Element parent, String name)
    {
        return (Element) parent.getElementsByTagName(name).item(0);
    }

    /** The child of a measure before which a direction goes: its first note, backup, forward or barline, or null. */
    public static Element getDirectionInsertPoint(Element measure)
    {
        for (Node n = measure.getFirstChild(); n != null; n = n.getNextSibling()) {
            String name = n.getNodeName();
            if (name.equals("note") || name.equals("backup") || name.equals("forward") || name.equals("barline"))
                return (Element) n;
        }
        return null;
    }

    /** Put a staff element into a direction, before its sound element. */
    public static void appendStaff(Element direction, int staff)
    {
        Document doc = direction.getOwnerDocument();
        direction.insertBefore(createTextElement(doc, "staff", staff), getFirstChild(direction, "sound"));
    }

    /** Put an offset element into a direction, after its direction types. */
    public static void insertOffsetForPageItem(Element direction, int offset)
    {
        Node after = direction.getFirstChild();
        while (after != null && (after.getNodeType() != Node.ELEMENT_NODE || after.getNodeName().equals("direction-type")))
            after = after.getNextSibling();
        direction.insertBefore(createTextElement(direction.getOwnerDocument(), "offset", offset), after);
    }

    /** Create a link element to the URL. */
    public static Element createLink(Document doc, String url)
    {
        Element link = doc.createElement("link");
        link.setAttributeNS("http://www.w3.org/1999/xlink", "xlink:href", url);
        return link;
    }
}
