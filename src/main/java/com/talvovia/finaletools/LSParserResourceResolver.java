/*
 * Maps the schema and DTD references met while parsing to local file names, all looked up in the
 * folder of the PartwiseDtd preference. The constructor cuts the file name off that setting to get
 * the base URI once. resolveResource then gives each request an LSInput carrying that base and a
 * local system ID. References without a namespace are matched by a substring of their system ID,
 * while namespaced imports are matched exactly by namespace URI.
 */
package com.talvovia.finaletools;

import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

/**
 * 
 * Provides the system ID for the XML Schemas referenced by osfpvg.xsd, which changes
 * according to the version of MusicXML being used
 * 
 */
public final class LSParserResourceResolver implements LSResourceResolver {
	private final DOMImplementationLS lsImpl;
	private final String baseURI;

	// these are local Schema files
	private final static String osfpvgFile = "osfpvg.xsd";

	private final static String musicxmlFile = "musicxml.xsd";
	private final static String musicxml20File = "musicxml20.xsd";

	private final static String xlinkFile = "xlink.xsd";

	private final static String xmlFile = "xml.xsd";

	private final static String containerFile = "container.xsd";

	private final static String manifestFile = "manifest.xsd";

	private final static String metadataFile = "metadata.xsd";

	private final static String dcFile = "dc.xsd";

	private final static String dcmitypeFile = "dcmitype.xsd";

	private final static String dctermsFile = "dcterms.xsd";

	private final static String dsFile = "xmldsig-core-schema.xsd";

	private final static String schemaDtdFile = "XMLSchema.dtd";
	private final static String datatypesDtdFile = "datatypes.dtd";

	// the folder of the MusicXML Partwise DTD setting is the base for the local files
	private final Pdk fx;
	private final String partwise;

	public LSParserResourceResolver(final Pdk fx, final DOMImplementationLS lsImpl) {
		this.fx = fx;
		this.lsImpl = lsImpl;

		// An unset preference yields the empty string, which leads to an empty base URI below.
		partwise = this.fx.getPreferences().get("PartwiseDtd", "");

		int partwiseStartIndex = partwise.lastIndexOf("partwise.dtd");
		// A setting without that file name still gives its folder.
		if (partwiseStartIndex < 0)
			partwiseStartIndex = partwise.lastIndexOf('/') + 1;
		// For "/a/b/partwise.dtd" the index is 5, so the base is "/a/b/"; "/a/b/other.dtd" also
		// gives "/a/b/" through the slash, and an empty setting gives "".
		baseURI = partwise.substring(0, partwiseStartIndex);
	}

	@Override
	public LSInput resolveResource(final String type, final String namespaceURI, final String publicId,
			final String systemId, final String baseURI) {

		try {
			final LSInput input = lsImpl.createLSInput();
			// The preference folder is used instead of the parameter of the same name, so every
			// local file is looked up there whatever document referenced it.
			input.setBaseURI(this.baseURI);

			if (namespaceURI == null || namespaceURI.length()==0) {
				// This check must stay first, since "2.0/musicxml.xsd" also contains
				// "musicxml.xsd" and would otherwise resolve to the newer schema.
				if (systemId.contains("2.0/musicxml.xsd")) {
					input.setSystemId(musicxml20File);
					return input;
				}

				if (systemId.contains(musicxmlFile)) {
					input.setSystemId(musicxmlFile);
					return input;
				}

				if (systemId.contains(osfpvgFile)) {
					input.setSystemId(osfpvgFile);
					return input;
				}

				if (systemId.contains(containerFile)) {
					input.setSystemId(containerFile);
					return input;
				}

				if (systemId.contains(schemaDtdFile)) {
					input.setSystemId(schemaDtdFile);
					return input;
				}

				if (systemId.contains(datatypesDtdFile)) {
					input.setSystemId(datatypesDtdFile);
				}

				// With no match, the input is still returned, holding only the base URI and no
				// system ID.
				return input;
			}

			// resolve namespace to system ID
			// load local files instead of the remote files shown in the Schemas

			if (namespaceURI.equals("http://www.w3.org/1999/xlink")) {
				input.setSystemId(xlinkFile);
				return input;
			}

			if (namespaceURI.equals("http://www.w3.org/XML/1998/namespace")) {
				input.setSystemId(xmlFile);
				return input;
			}

			if (namespaceURI.equals("http://openscoreformat.sourceforge.net/osf/manifest")) {
				input.setSystemId(manifestFile);
				return input;
			}

			if (namespaceURI.equals("http://openscoreformat.sourceforge.net/osf/metadata")) {
				input.setSystemId(metadataFile);
				return input;
			}

			if (namespaceURI.equals("http://purl.org/dc/elements/1.1/")) {
				input.setSystemId(dcFile);
				return input;
			}

			if (namespaceURI.equals("http://purl.org/dc/terms/")) {
				input.setSystemId(dctermsFile);
				return input;
			}

			if (namespaceURI.equals("http://purl.org/dc/dcmitype/")) {
				input.setSystemId(dcmitypeFile);
				return input;
			}

			if (namespaceURI.equals("http://www.w3.org/2000/09/xmldsig#")) {
				input.setSystemId(dsFile);
				return input;
			}

			// Under the LSResourceResolver contract, null lets the parser open the resource
			// itself.
			return null;

		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "LSParserResourceResolver resolveResource");
		}
	}
}
