package com.talvovia.finaletools;

import java.io.IOException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Entity resolver for use by SAX Parsers.
 * 
 * <p>
 * The resolver provides local (absolute) paths to DTD and XSD files based on
 * MusicXML partwise and timewise DTD files, which are specified in the
 * Preferences data file.
 * </p>
 */
public final class ParserEntityResolver implements EntityResolver {
    private final Pdk fx;

    private final String partwise;

    private final String timewise;

    private final String sounds;

    private final String xmlXsd;

    private final String xlinkXsd;

    private final String musicxmlXsd;

    private final String musicxml20Xsd;
    
    private final String osfpvgXsd;

    /**
     * An EntityResolver. The other DTD and XSD paths are derived from the
     * directory of the partwise DTD path specified in the Preferences object.
     * 
     * @param fx the PDK object
     */
    public ParserEntityResolver(Pdk fx) {
        this.fx = fx;
        partwise = this.fx.getPreferences().get("PartwiseDtd", "");
        timewise = this.fx.getPreferences().get("TimewiseDtd", "");

        // create other URIs based on convention
        if (partwise.length() > 0) {
            int newResourceStart = partwise.lastIndexOf("partwise.dtd");
            // A setting without that file name still gives its folder.
            if (newResourceStart < 0)
                newResourceStart = partwise.lastIndexOf('/') + 1;
            final String initialPart = partwise.substring(0, newResourceStart);
            sounds = initialPart + "sounds.dtd";
            xmlXsd = initialPart + "xml.xsd";
            xlinkXsd = initialPart + "xlink.xsd";
            musicxmlXsd = initialPart + "musicxml.xsd";
            musicxml20Xsd = initialPart + "musicxml20.xsd";
            osfpvgXsd = initialPart + "osfpvg.xsd";
        } else {
            sounds = "";
            xmlXsd = "";
            xlinkXsd = "";
            musicxmlXsd = "";
            musicxml20Xsd = "";
            osfpvgXsd = "";
        }
    }

    /**
     * Resolves URIs based on the public identifier and system identifier,
     * using inclusive string matching and the path convention set up in the
     * constructor.
     * 
     * @see org.xml.sax.EntityResolver#resolveEntity(java.lang.String,
     *      java.lang.String)
     */
    public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
        try {
            if (publicId == null) { // Special cases for xml.xsd, musicxml.xsd,
                                    // musicxml20.xsd, etc., use a filepath
                                    // convention
                if (xmlXsd.length() == 0) { // no local schema folder
                    return null;
                } else if (systemId.contains("2.0/musicxml.xsd")) {
                    return new InputSource(musicxml20Xsd);
                } else if (systemId.contains("musicxml.xsd")) {
                    return new InputSource(musicxmlXsd);
                } else if (systemId.contains("xml.xsd")) {
                    return new InputSource(xmlXsd);
                } else if (systemId.contains("xlink.xsd")) {
                    return new InputSource(xlinkXsd);
                } else if (systemId.contains("osfpvg.xsd")) {
                    return new InputSource(osfpvgXsd);
                } else {
                    return null;
                }
            } else if (publicId.startsWith("-//Talvovia//DTD MusicXML")) { // our
                                                                            // namespace
                if (publicId.contains("Partwise")) {
                    if (partwise.length() > 0) {
                        return new InputSource(partwise);
                    } else {
                        return null;
                    }
                } else if (publicId.contains("Timewise")) {
                    if (timewise.length() > 0) {
                        return new InputSource(timewise);
                    } else {
                        return null;
                    }
                } else {
                    if (publicId.contains("Sounds")) {
                        if (sounds.length() > 0) {
                            return new InputSource(sounds);
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            } else if (systemId.contains(":")) { // some other http: type
                                                // namespace, don't resolve
                return null;
            } else if (publicId.startsWith("-//Talvovia//ELEMENTS") || publicId.startsWith("ISO 8879:1986")) {
                // resolve relative DTD file entity
                if (partwise.length() > 0) {
                    final int prefixStop = partwise.indexOf("partwise.dtd");
                    final int prefixColon = partwise.indexOf(":");
                    if (prefixStop >= 0 && prefixColon >= 0) {
                        final String newUrl = partwise.substring(0, prefixStop) + systemId;
                        return new InputSource(newUrl);
                    }
                }
                return null;
            } else { // unknown entity, don't resolve
                return null;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ParserEntityResolver resolveEntity");
        }
    }
}
