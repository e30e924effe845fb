package com.talvovia.mxl;

import com.talvovia.finaletools.DomTools;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Provides methods to set and retrieve the MusicXML metadata for an openscore format package.
 */
public final class OsfMetadata
{
	// These fields form the bulk of the metadata.

	/** The title. Default: Empty string.*/
	private
	String title = "";

	/** The composer/creator. Default: Empty string.*/
	private
	String composerCreator = "";

	/** The description. Default: Empty string.*/
	private
	String description = "";

	/** The publisher. Default: Empty string.*/
	private
	String publisher = "";

	/** The created date. Default: Empty string.*/
	private
	String createdDate = "";

	/** The issued date. Default: Empty string.*/
	private
	String issuedDate = "";

	/** The modified date. Default: Empty string.*/
	private
	String modifiedDate = "";

	/** The copyrighted date. Default: Empty string.*/
	private
	String copyrightedDate = "";

	/** The type. Default: InteractiveResource.*/
	private
	String type = "InteractiveResource";

	/** The medium. Default: Empty string.*/
	private
	String medium = "";

	/** The identifier. Default: a vendor URL.*/
	private
	String identifier = "http://www.vendor.example/";

	/** The source. Default: a vendor URL.*/
	private
	String source = "http://www.vendor.example/";

	/** The language. Default: und (undetermined).*/
	private
	String language = "und";

	/** The rights. Default: Empty string.*/
	private
	String rights = "";

	/** The number of beats per bar.*/
	private
	String meterBeats = "";

	/** The beat type of the meter.*/
	private
	String meterBeatType = "";

	/** The root note of the tonal key.*/
	private
	String keyRoot = "";

	/** An optional accidental for the key root.*/
	private
	String keyAccidental = "";

	/** The mode of the tonal key.*/
	private
	String keyMode = "";

	// These are constants for creating XML.

	/** The namespace URI for OSF metadata.*/
	public static final String METADATA_NS_URI = "http://openscoreformat.sourceforge.net/osf/metadata";

	/** The namespace prefix for OSF metadata.*/
	public static final String METADATA_NS_PREFIX = "osfmeta:";

	/** The namespace URI for the core Dublin Core (DC) elements.*/
	public static final String DC_NS_URI = "http://purl.org/dc/elements/1.1/";

	/** The namespace prefix for the core Dublin Core (DC) elements.*/
	public static final String DC_NS_PREFIX = "dc:";

	/** The namespace URI for additional Dublin Core (DC) terms.*/
	public static final String DCTERMS_NS_URI = "http://purl.org/dc/terms/";

	/** The namespace prefix for additional Dublin Core (DC) terms.*/
	public static final String DCTERMS_NS_PREFIX = "dcterms:";

	/** The namespace URI for DCMI types.*/
	public static final String DCMITYPE_NS_URI = "http://purl.org/dc/dcmitype/";

	/** The namespace prefix for DCMI types.*/
	public static final String DCMITYPE_NS_PREFIX = "dcmitype:";

	/** The namespace URI for XML digital signatures.*/
	public static final String DS_NS_URI = "http://www.w3.org/2000/09/xmldsig#";

	/** The namespace prefix for XML digital signatures.*/
	public static final String DS_NS_PREFIX = "ds:";

	/** The namespace URI for defining namespaces.*/
	public static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

	/** The namespace prefix for defining namespaces.*/
	public static final String XMLNS_PREFIX = "xmlns:";

	/** The namespace URI for XML Schema instances.*/
	public static final String XSI_NS_URI = "http://www.w3.org/2001/XMLSchema-instance";

	/** The namespace prefix for XML Schema instances.*/
	public static final String XSI_NS_PREFIX = "xsi:";

	/**
	 * Gets the value of the title metadata element.
	 * @return the title
	 */
	public
	String getTitle()
	{
		return title;
	}

	/**
	 * Sets the value of the title metadata element.
	 * @param title the title to set
	 */
	public
	void setTitle(String title)
	{
		// Setters store the value as given, with no check for null or format. createXml writes the
		// stored text unchanged into the matching element.
		this.title = title;
	}

	/**
	 * Gets the value of the composer/creator metadata element.
	 * @return the composerCreator
	 */
	public
	String getComposerCreator()
	{
		return composerCreator;
	}

	/**
	 * Sets the value of the composer/creator metadata element.
	 * @param composerCreator the composerCreator to set
	 */
	public
	void setComposerCreator(String composerCreator)
	{
		this.composerCreator = composerCreator;
	}

	/**
	 * Gets the value of the description metadata element.
	 * @return the description
	 */
	public
	String getDescription()
	{
		return description;
	}

	/**
	 * Sets the value of the description metadata element.
	 * @param description the description to set
	 */
	public
	void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * Gets the value of the publisher metadata element.
	 * @return the publisher
	 */
	public
	String getPublisher()
	{
		return publisher;
	}

	/**
	 * Sets the value of the publisher metadata element.
	 * @param publisher the publisher to set
	 */
	public
	void setPublisher(String publisher)
	{
		this.publisher = publisher;
	}

	/**
	 * Gets the value of the created date metadata element.
	 * @return the createdDate
	 */
	public
	String getCreatedDate()
	{
		return createdDate;
	}

	/**
	 * Sets the value of the created date metadata element.
	 * @param createdDate the createdDate to set
	 */
	public
	void setCreatedDate(String createdDate)
	{
		this.createdDate = createdDate;
	}

	/**
	 * Gets the value of the issued date metadata element.
	 * @return the issuedDate
	 */
	public
	String getIssuedDate()
	{
		return issuedDate;
	}

	/**
	 * Sets the value of the issued date metadata element.
	 * @param issuedDate the issuedDate to set
	 */
	public
	void setIssuedDate(String issuedDate)
	{
		this.issuedDate = issuedDate;
	}

	/**
	 * Gets the value of the modified date metadata element.
	 * @return the modifiedDate
	 */
	public
	String getModifiedDate()
	{
		return modifiedDate;
	}

	/**
	 * Sets the value of the modified date metadata element.
	 * @param modifiedDate the modifiedDate to set
	 */
	public
	void setModifiedDate(String modifiedDate)
	{
		this.modifiedDate = modifiedDate;
	}

	/**
	 * Gets the value of the copyrighted date metadata element.
	 * @return the copyrightedDate
	 */
	public
	String getCopyrightedDate()
	{
		return copyrightedDate;
	}

	/**
	 * Sets the value of the copyrighted date metadata element.
	 * @param copyrightedDate the copyrightedDate to set
	 */
	public
	void setCopyrightedDate(String copyrightedDate)
	{
		this.copyrightedDate = copyrightedDate;
	}

	/**
	 * Gets the value of the type metadata element.
	 * @return the type
	 */
	public
	String getType()
	{
		return type;
	}

	/**
	 * Sets the value of the type metadata element.
	 * @param type the type to set
	 */
	public
	void setType(String type)
	{
		this.type = type;
	}

	/**
	 * Gets the value of the medium metadata element.
	 * @return the medium
	 */
	public
	String getMedium()
	{
		return medium;
	}

	/**
	 * Sets the value of the medium metadata element.
	 * @param medium the medium to set
	 */
	public
	void setMedium(String medium)
	{
		this.medium = medium;
	}

	/**
	 * Gets the value of the identifier metadata element.
	 * @return the identifier
	 */
	public
	String getIdentifier()
	{
		return identifier;
	}

	/**
	 * Sets the value of the identifier metadata element.
	 * @param identifier the identifier to set
	 */
	public
	void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	/**
	 * Gets the value of the source metadata element.
	 * @return the source
	 */
	public
	String getSource()
	{
		return source;
	}

	/**
	 * Sets the value of the source metadata element.
	 * @param source the source to set
	 */
	public
	void setSource(String source)
	{
		this.source = source;
	}

	/**
	 * Gets the value of the language metadata element.
	 * @return the language
	 */
	public
	String getLanguage()
	{
		return language;
	}

	/**
	 * Sets the value of the language metadata element.
	 * @param language the language to set
	 */
	public
	void setLanguage(String language)
	{
		this.language = language;
	}

	/**
	 * Gets the value of the rights metadata element.
	 * @return the rights
	 */
	public
	String getRights()
	{
		return rights;
	}

	/**
	 * Sets the value of the rights metadata element.
	 * @param rights the rights to set
	 */
	public
	void setRights(String rights)
	{
		this.rights = rights;
	}

	/**
	 * Gets the value of the number of beats metadata element.
	 * @return the meterBeats
	 */
	public
	String getMeterBeats()
	{
		return meterBeats;
	}

	/**
	 * Sets the value of the number of beats metadata element.
	 * @param meterBeats the meterBeats to set
	 */
	public
	void setMeterBeats(String meterBeats)
	{
		this.meterBeats = meterBeats;
	}

	/**
	 * Gets the value of the beat type metadata element.
	 * @return the meterBeatType
	 */
	public
	String getMeterBeatType()
	{
		return meterBeatType;
	}

	/**
	 * Sets the value of the beat type metadata element.
	 * @param meterBeatType the meterBeatType to set
	 */
	public
	void setMeterBeatType(String meterBeatType)
	{
		this.meterBeatType = meterBeatType;
	}

	/**
	 * Gets the value of the key root metadata element.
	 * @return the keyRoot
	 */
	public
	String getKeyRoot()
	{
		return keyRoot;
	}

	/**
	 * Sets the value of the key root metadata element.
	 * @param keyRoot the keyRoot to set
	 */
	public
	void setKeyRoot(String keyRoot)
	{
		this.keyRoot = keyRoot;
	}

	/**
	 * Gets the value of the key accidental metadata element.
	 * @return the keyAccidental
	 */
	public
	String getKeyAccidental()
	{
		return keyAccidental;
	}

	/**
	 * Sets the value of the key accidental metadata element.
	 * @param keyAccidental the keyAccidental to set
	 */
	public
	void setKeyAccidental(String keyAccidental)
	{
		this.keyAccidental = keyAccidental;
	}

	/**
	 * Gets the value of the key mode metadata element.
	 * @return the keyMode
	 */
	public
	String getKeyMode()
	{
		return keyMode;
	}

	/**
	 * Sets the value of the key mode metadata element.
	 * @param keyMode the keyMode to set
	 */
	public
	void setKeyMode(String keyMode)
	{
		this.keyMode = keyMode;
	}

	/** Creates and returns an XML representation of the metadata in a Document.
	 * @return the metadata document
	 * @throws MxlException if the document cannot be created */
	Document createXml() throws MxlException
	{
		try
		{
			// We will want the Document node to create the other nodes.
			Document doc = null;

			// Force Xerces as the DOM implementation.
			System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
			// newInstance reads the property set just above, so that call must stay before this
			// line. The property is JVM-wide and stays set afterwards, so every later
			// DocumentBuilderFactory.newInstance in the process also gets Xerces.
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// These settings configure the builder only. The document below is built through its
			// DOMImplementation rather than parsed, so no schema check is applied to the output.
			documentBuilderFactory.setValidating(false);
			documentBuilderFactory.setNamespaceAware(true);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			// Only the DOMImplementation is used. The builder itself parses nothing here.
			DOMImplementation domImplementation = documentBuilder.getDOMImplementation();

			// create output document in memory
			doc = domImplementation.createDocument
				(OsfMetadata.METADATA_NS_URI, OsfMetadata.METADATA_NS_PREFIX + "osf-package-metadata-baseline", null);

			// createDocument already gave the root the osfmeta prefix and namespace, so only the
			// other prefixes need declaring.
			Element root = doc.getDocumentElement();

			// Declaring dc, dcterms and xsi once on the root lets every child and every xsi:type
			// value below use these prefixes. The literal names here must match the *_NS_PREFIX
			// constants, which already end in a colon, so changing a prefix constant means
			// changing these too.
			root.setAttributeNS(XMLNS_URI, "xmlns:dc", DC_NS_URI);
			root.setAttributeNS(XMLNS_URI, "xmlns:dcterms", DCTERMS_NS_URI);
			root.setAttributeNS(XMLNS_URI, "xmlns:xsi", XSI_NS_URI);

			// Every Dublin Core element is written even when its field is an empty string, which
			// gives an empty element. Only the key accidental is optional. The order of the
			// appends here is the element order in the output.
			Element titleElem = DomTools.createTextElementNS(doc, DC_NS_URI, DC_NS_PREFIX + "title", title);
			root.appendChild(titleElem);

			Element creatorElem = DomTools.createTextElementNS(doc, DC_NS_URI, DC_NS_PREFIX + "creator", composerCreator);
			root.appendChild(creatorElem);

			Element descriptionElem = DomTools.createTextElementNS(doc, DC_NS_URI, DC_NS_PREFIX + "description", description);
			root.appendChild(descriptionElem);

			Element publisherElem = DomTools.createTextElementNS(doc, DC_NS_URI, DC_NS_PREFIX + "publisher", publisher);
			root.appendChild(publisherElem);

			Element createdElem = DomTools.createTextElementNS(doc, DCTERMS_NS_URI, DCTERMS_NS_PREFIX + "created", createdDate);
			// The xsi:type value is a QName held as plain text. Readers resolve its dcterms prefix
			// against the declaration on the root, and the DOM does not check it. All four date
			// elements get the same W3CDTF type, but the date text itself is never checked against
			// that format.
			createdElem.setAttributeNS(XSI_NS_URI, XSI_NS_PREFIX + "type", DCTERMS_NS_PREFIX + "W3CDTF");
			root.appendChild(createdElem);

			Element issuedElem = DomTools.createTextElementNS(doc, DCTERMS_NS_URI, DCTERMS_NS_PREFIX + "issued", issuedDate);
			issuedElem.setAttributeNS(XSI_NS_URI, XSI_NS_PREFIX + "type", DCTERMS_NS_PREFIX + "W3CDTF");
			root.appendChild(issuedElem);

			Element modifiedElem = DomTools.createTextElementNS(doc, DCTERMS_NS_URI, DCTERMS_NS_PREFIX + "modified", modifiedDate);
			modifiedElem.setAttributeNS(XSI_NS_URI, XSI_NS_PREFIX + "type", DCTERMS_NS_PREFIX + "W3CDTF");
			root.appendChild(modifiedElem);

			Element copyrightedElem = DomTools.createTextElementNS(doc, DCTERMS_NS_URI, DCTERMS_NS_PREFIX + "dateCopyrighted", copyrightedDate);
			copyrightedElem.setAttributeNS(XSI_NS_URI, XSI_NS_PREFIX + "type", DCTERMS_NS_PREFIX + "W3CDTF");
			root.appendChild(copyrightedElem);

			Element typeElem = DomTools.createTextElementNS(doc, DC_NS_URI, DC_NS_PREFIX + "type", type);
			// type defaults to InteractiveResource. Like the dates, its xsi:type value relies on
			// the dcterms prefix declared on the root.
			typeElem.setAttributeNS(XSI_NS_URI, XSI_NS_PREFIX + "type", DCTERMS_NS_PREFIX + "DCMIType");
			root.appendChild(typeElem);

			Element mediumElem = DomTools.createTextElementNS(doc, DCTERMS_NS_URI, DCTERMS_NS_PREFIX + "medium", medium);
			mediumElem.setAttributeNS(XSI_NS_URI, XSI_NS_PREFIX + "type", DCTERMS_NS_PREFIX + "IMT");
			root.appendChild(mediumElem);

			Element identifierElem = DomTools.createTextElementNS(doc, DC_NS_URI, DC_NS_PREFIX + "identifier", identifier);
			// identifier and source share the same default URL, so both are written with that
			// value unless they are set.
			identifierElem.setAttributeNS(XSI_NS_URI, XSI_NS_PREFIX + "type", DCTERMS_NS_PREFIX + "URI");
			root.appendChild(identifierElem);

			Element sourceElem = DomTools.createTextElementNS(doc, DC_NS_URI, DC_NS_PREFIX + "source", source);
			sourceElem.setAttributeNS(XSI_NS_URI, XSI_NS_PREFIX + "type", DCTERMS_NS_PREFIX + "URI");
			root.appendChild(sourceElem);

			Element languageElem = DomTools.createTextElementNS(doc, DC_NS_URI, DC_NS_PREFIX + "language", language);
			// language defaults to und, and this xsi:type marks the value as an RFC 4646 tag.
			languageElem.setAttributeNS(XSI_NS_URI, XSI_NS_PREFIX + "type", DCTERMS_NS_PREFIX + "RFC4646");
			root.appendChild(languageElem);

			Element rightsElem = DomTools.createTextElementNS(doc, DC_NS_URI, DC_NS_PREFIX + "rights", rights);
			root.appendChild(rightsElem);

			// MusicXML-specific meter and key info
			Element meterElem = doc.createElementNS(METADATA_NS_URI, METADATA_NS_PREFIX + "meter");
			// beats and beat-type are nested under one meter element, and both are always written,
			// empty or not. A meter of 3 over 4 is stored as "3" and "4".
			Element beatsElem = DomTools.createTextElementNS(doc, METADATA_NS_URI, METADATA_NS_PREFIX + "beats", meterBeats);
			meterElem.appendChild(beatsElem);
			Element beatTypeElem = DomTools.createTextElementNS(doc, METADATA_NS_URI, METADATA_NS_PREFIX + "beat-type", meterBeatType);
			meterElem.appendChild(beatTypeElem);
			root.appendChild(meterElem);

			Element keyElem = doc.createElementNS(METADATA_NS_URI, METADATA_NS_PREFIX + "key");
			// The key children keep the order root, optional accidental, mode.
			Element rootElem = DomTools.createTextElementNS(doc, METADATA_NS_URI, METADATA_NS_PREFIX + "root", keyRoot);
			keyElem.appendChild(rootElem);
			// The accidental element is written only when the field is non-empty. A null
			// keyAccidental throws NullPointerException here, which the catch turns into
			// MxlException.
			if (keyAccidental.length() > 0)
			{
				Element accidentalElem = DomTools.createTextElementNS(doc, METADATA_NS_URI, METADATA_NS_PREFIX + "accidental", keyAccidental);
				keyElem.appendChild(accidentalElem);
			}
			Element modeElem = DomTools.createTextElementNS(doc, METADATA_NS_URI, METADATA_NS_PREFIX + "mode", keyMode);
			keyElem.appendChild(modeElem);
			root.appendChild(keyElem);
			// Each call builds a fresh document, so later field changes do not affect a document
			// already returned.
			return doc;
		}
		catch (Exception e)
		{
			// Any Exception raised while building, including the NullPointerException above, ends
			// up as this one fixed message, and the cause is not attached.
			throw new MxlException("MXL error creating OSF metadata file");
		}
	}
}
