package com.talvovia.mxl;

import com.talvovia.finaletools.DomTools;
import com.talvovia.finaletools.ErrorReport;
import com.talvovia.finaletools.LSParserResourceResolver;
import com.talvovia.finaletools.ParserEntityResolver;
import com.talvovia.finaletools.ParserErrorHandler;
import com.talvovia.finaletools.Pdk;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;

/**
 * Class representing an MXL file. The instance of this class provides 
 * random access to the file's zip contents. 
 */

public final class MxlFile extends ZipFile {
    /** osfProfile object inferred from media-type */
    private OsfProfile osfProfile = null;

    /** output of parse of manifest entry */
    private Document manifestXml = null;

    /** output of parse of metadata entry */
    private Document metadataXml = null;

    /** output of parse of container entry */
    private Document containerXml = null;

    /** host FinaleTools environment */
    private final Pdk fx;

    /** error report to receive output of schema validation */
    private final ErrorReport errorReport;

    /** Name of this OSF file */
    private final String fileName;

    // static variables used in helper methods

    /** used by initializeXmlParser */
    private static DOMImplementationRegistry registry = null;

    /** used in creating LSInput or LSOutput objects */
    private static DOMImplementationLS lsImpl = null;

    /** resolves external entities for the parser */
    private static EntityResolver er = null;

    /** maps external schema URIs to refs using LSInput objects */
    private static LSResourceResolver lsRr = null;

    /** used in creating DocumentBuilder (and parser) objects */
    private static DocumentBuilderFactory docFactory = null;

    /** parser for XML files */
    private static DocumentBuilder parser = null;

    /**
     * used in creating Schema objects. A Schema object provides schema
     * information for a XSD file.
     */
    private static SchemaFactory schemaFactory = null;

    /** Schema object for validating the container.xml file */
    private static Schema containerSchema = null;

    /** Schema object for validating the manifest.xml file */
    private static Schema manifestSchema = null;

    /** Schema object for validating the metadata.xml file */
    private static Schema metadataSchema = null;

    /**
     * Validator object for validating container.xml file. A validator can
     * validate either SAX events or DOM nodes.
     */
    private static Validator containerValidator = null;

    /** Validator object for validating manifest.xml file */
    private static Validator manifestValidator = null;

    /** Validator object for validating metadata.xml file */
    private static Validator metadataValidator = null;

    /**
     * Constructor for instance file.
     * 
     * @param file
     *            File representing the instance
     * @param fx
     *            Pdk representing the host FinaleTools environment
     * @param errorReport
     *            ErrorReport object that can receive the output of schema
     *            validation
     * @throws IOException
     */

    public MxlFile(final File file, final Pdk fx, final ErrorReport errorReport)
            throws IOException {
        // Opening the archive happens here, so a file that is not a readable zip fails with an
        // IOException before any field is set.
        super(file);
        this.fx = fx;
        this.errorReport = errorReport;
        this.fileName = file.getName();
    }

    /**
     * Constructor without host environment or error report.
     * 
     * @param file
     *            File representing the zip file
     * @throws IOException
     */

    public MxlFile(final File file) throws IOException {
        super(file);

        // set fields that will not be used
        this.fx = null;
        this.errorReport = null;
        this.fileName = file.getName();
    }

    /**
     * Constructor without host environment or error report.
     * 
     * @param file
     *            File representing the zip file
     * @param mode
     * @throws IOException
     */

    public MxlFile(final File file, final int mode) throws IOException {
        // mode takes the ZipFile open flags, OPEN_READ optionally combined with OPEN_DELETE.
        super(file, mode);

        // set fields that will not be used
        this.fx = null;
        this.errorReport = null;
        this.fileName = file.getName();
    }

    /**
     * @param name
     * @throws IOException
     */
    public MxlFile(final String name) throws IOException {
        super(name);

        // set fields that will not be used
        this.fx = null;
        this.errorReport = null;
        // Unlike the File constructors, fileName here is the whole path string as given, not just
        // the last name component. It is the name parse and validation errors are reported under.
        this.fileName = name;
    }

    /***
     * Get the OsfProfile object for this file
     * @return the OsfProfile object for this file
     */
    public final OsfProfile getOsfProfile() {
        return this.osfProfile;
    }

    /**
     * Gets the root ZipEntry from the MXL file, and opens an InputStream for reading 
     * uncompressed data from the ZipEntry. 
     *  
     * @return an InputStream for reading
     * @throws MxlException 
     */
    public InputStream getInputStream()
            throws MxlException {
        
        // The container is read fresh on every call. Any failure, including an unknown root name,
        // becomes one MxlException and the cause is dropped.
        try {
			// first get container and ZipEntry for root file
			MxlContainer mxc = MxlContainer.create(this);
            // If the root name is not in the archive, ze is null and the getInputStream call below
            // fails.
            ZipEntry ze = this.getEntry(mxc.getRootName());

            // also derive OSF profile from root file media-type
            this.osfProfile = OsfProfile.getByMediaType(mxc.getMediaType());
            // ze is a ZipEntry, so this calls ZipFile.getInputStream(ZipEntry), not the String
            // overload of this class.
            return getInputStream(ze);
		} catch (Exception e) {
			throw new MxlException("MXL error getting root input stream");
		}
	}

    /**
     * Gets a ZipEntry from the MXL file, and opens an InputStream for reading
     * uncompressed data from the ZipEntry.
     * 
     * @return an InputStream for reading
     * @throws MxlException 
     */
    public InputStream getInputStream(final String entryName)
            throws MxlException {
        try {
			final ZipEntry ze = this.getEntry(entryName);
            if (ze == null) {
                // This exception is caught just below and replaced. Callers cannot tell a missing
                // entry from a read failure; validateManifest relies on exactly that.
                throw new MxlException("Can't find entry name");
            }
            return getInputStream(ze);
		} catch (Exception e) {
            throw new MxlException("MXL error getting input stream");
		}
    }

    /**
     * Writes the contents of an entry (i.e. a document or an image) in the
     * file to the given File.
     * 
     * @param entryName
     *            name of the entry
     * @param file
     *            File object into which to write the data
     * @return OK status: is true if there is no error
     * @throws MxlException 
     */
    public boolean saveEntry(final String entryName, final File file)
            throws MxlException {
        boolean returnOK = true;
        InputStream in = null;
        OutputStream out = null;
        ZipEntry ze = null;
        try {
            // An unknown name gives a null entry, so the next line fails and the method returns
            // false.
            ze = this.getEntry(entryName);
            in = new BufferedInputStream(getInputStream(ze), 4096);

            // The target file is opened only after the entry stream, so a missing entry never
            // creates or truncates it.
            out = new FileOutputStream(file);

            int bytesRead;
            byte[] buffer = new byte[1024];
            // read returns -1 only at end of stream; the >= 0 test also copies an empty entry as
            // an empty file.
            while ((bytesRead = in.read(buffer)) >= 0) {
                out.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            // Every failure is reported through the return value; in practice this method does not
            // throw.
            returnOK = false;
        } finally {
            // Flush and each close are tried separately, so a failure on the output side still
            // lets the input be closed.
            if (out != null) {
                try {
                    out.flush();
                } catch (IOException e) {
                    returnOK = false;
                }
                try {
                    out.close();
                } catch (IOException e) {
                    returnOK = false;
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    returnOK = false;
                }
            }
        }

        return returnOK;
    }

    /**
     * Method to initialize the XML parser objects. Returns a Boolean
     * representing the success of the initialization. The parser, schemas and
     * validators are shared and created only once.
     * 
     * @return success of the initialization: returns true if there are no
     *         errors
     * 
     */
    private boolean initializeXmlParser() {
        try {
            // Each shared object is built once, on first use by any instance, and reused by all
            // later instances.
            if (MxlFile.registry == null) {
            	DomTools.setXercesProperties();
                MxlFile.registry = DOMImplementationRegistry.newInstance();
            }
            if (MxlFile.lsImpl == null) {
                MxlFile.lsImpl = (DOMImplementationLS) MxlFile.registry
                .getDOMImplementation("LS 3.0");
            }
            if (MxlFile.er == null) {
              MxlFile.er = new ParserEntityResolver(this.fx);
            }
            if (MxlFile.lsRr == null) {
                MxlFile.lsRr = new LSParserResourceResolver(
                        this.fx, MxlFile.lsImpl);
            }
            // The parser is created only inside this block, so it exists exactly when docFactory
            // does.
            if (MxlFile.docFactory == null) {
                MxlFile.docFactory = DocumentBuilderFactory.newInstance();
                // Namespace awareness is required by checkManifestContents, which looks up
                // manifest assets by namespace URI.
                MxlFile.docFactory.setNamespaceAware(true);
                // DTD validation is off; schema validation runs afterwards on the parsed DOM
                // through the Validators.
                MxlFile.docFactory.setValidating(false);
                // With external entities and XInclude off, a parsed entry cannot pull in content
                // from outside the archive.
                MxlFile.docFactory.setFeature(
                        "http://xml.org/sax/features/external-general-entities", false);
                MxlFile.docFactory.setFeature(
                        "http://xml.org/sax/features/external-parameter-entities", false);
                MxlFile.docFactory.setXIncludeAware(false);
                MxlFile.parser = MxlFile.docFactory.newDocumentBuilder();
                // The one shared parser gets a new error handler before each parse, so errors are
                // reported under the current file name.
                MxlFile.parser.setEntityResolver(MxlFile.er);
            }
            if (MxlFile.schemaFactory == null) {
                MxlFile.schemaFactory = SchemaFactory
                        .newInstance("http://www.w3.org/2001/XMLSchema");
                // The resolver is set before newSchema so that imports and includes inside the XSD
                // files resolve through lsRr.
                MxlFile.schemaFactory.setResourceResolver(MxlFile.lsRr);

                // obtain location of schema directory from preferences
                String schemaLocation = this.fx.getPreferences().get("PartwiseDtd", "");
                int partwiseStartIndex = schemaLocation.lastIndexOf("partwise.dtd");
                // A setting without that file name still gives its folder.
                if (partwiseStartIndex < 0)
                    partwiseStartIndex = schemaLocation.lastIndexOf('/') + 1;
                String partwiseStart = schemaLocation.substring(0, partwiseStartIndex);

                // build container schema
                final String containerSchemaLocation = partwiseStart + "container.xsd";
                final Source containerSchemaSource = new StreamSource(containerSchemaLocation);
                final ParserErrorHandler ceh = new ParserErrorHandler(this.errorReport,
                "container.xsd");
                // The error handler is swapped before each newSchema so that problems in each XSD
                // are reported under that schema's name.
                MxlFile.schemaFactory.setErrorHandler(ceh);
                MxlFile.containerSchema = MxlFile.schemaFactory
                .newSchema(containerSchemaSource);
                MxlFile.containerValidator = MxlFile.containerSchema.newValidator();
                MxlFile.containerValidator.setResourceResolver(MxlFile.lsRr);

                // build manifest schema
                final String manifestSchemaLocation = partwiseStart + "manifest.xsd";
                final Source manifestSchemaSource = new StreamSource(manifestSchemaLocation);
                final ParserErrorHandler maneh = new ParserErrorHandler(this.errorReport,
                "manifest.xsd");
                MxlFile.schemaFactory.setErrorHandler(maneh);
                MxlFile.manifestSchema = MxlFile.schemaFactory
                .newSchema(manifestSchemaSource);
                MxlFile.manifestValidator = MxlFile.manifestSchema.newValidator();
                MxlFile.manifestValidator.setResourceResolver(MxlFile.lsRr);

                // build metadata schema
                final String metadataSchemaLocation = partwiseStart + "metadata.xsd";
                final Source metadataSchemaSource = new StreamSource(metadataSchemaLocation);
                final ParserErrorHandler meteh = new ParserErrorHandler(this.errorReport,
                "metadata.xsd");
                MxlFile.schemaFactory.setErrorHandler(meteh);
                MxlFile.metadataSchema = MxlFile.schemaFactory
                .newSchema(metadataSchemaSource);
                MxlFile.metadataValidator = MxlFile.metadataSchema.newValidator();
                MxlFile.metadataValidator.setResourceResolver(MxlFile.lsRr);
                // A schema file that cannot be read is only reported to its handler, so it is
                // made a failure here, and the catch below drops the schemas.
                if (!ceh.isValid() || !maneh.isValid() || !meteh.isValid())
                    throw new MxlException("Error loading the MXL schemas");
            }
        } catch (Exception e) {
            // Callers only see false; the cause is not recorded. The schema factory is dropped,
            // so the next call builds the schemas and validators again.
            MxlFile.schemaFactory = null;
            return false;
        }
        return true;
    }

    /**
     * Verifies that each non-directory entry has an asset in the manifest
     * OR a rootfile element in the container (if no manifest was parsed; the
     * container itself then counts as listed).
     * Returns false if any listed entry is missing or the counts differ.
     * 
     * @return OK status: is true if there is no error
     * 
     */
    public boolean checkManifestContents() {
        // The result depends on which XML was parsed earlier. A manifest from validateManifest
        // takes precedence; otherwise the container from validateContainer is used. If neither has
        // run, doc is null and this returns false.
        try {
            Enumeration<? extends ZipEntry> enu = this.entries();
            int actualEntryCount = 0;
            while (enu.hasMoreElements()) {
                ZipEntry ze = enu.nextElement();
                if (!ze.isDirectory()) {
                    // Directory entries are not counted, since manifests and containers list only
                    // files.
                    actualEntryCount++;
                }
            }

            int documentCount = 0;
            boolean usingManifest = (this.manifestXml != null);
            Document doc = (usingManifest) ? this.manifestXml : this.containerXml;
            if (usingManifest) {
                // Only asset elements in the manifest namespace count, which needs the
                // namespace-aware parser.
                NodeList nodes = doc.getElementsByTagNameNS(
                        OsfProfile.MANIFEST_NS_URI, "asset");
                int len = nodes.getLength();
                for (int i = 0; i < len; ++i) {
                    Element asset = (Element) nodes.item(i);
                    ZipEntry entry = this.getEntry(asset.getAttribute("name"));
                    if (entry == null) {
                        return false;
                    }
                    documentCount++;
                }
            } 
            else {
                // The container is matched by the plain tag name "rootfile", with no namespace
                // test.
                NodeList nodes = doc.getElementsByTagName("rootfile");
                int len = nodes.getLength();
                // container.xml lists the root files and counts as a listed file itself.
                documentCount++;
                for (int i = 0; i < len; ++i) {
                    Element rootfile = (Element) nodes.item(i);
                    ZipEntry entry = this.getEntry(rootfile.getAttribute("full-path"));
                    if (entry == null) {
                        return false;
                    }
                    documentCount++;
                }
            }

            // The number of listed names that exist is compared with the number of files. For
            // example, 4 files in the archive and 4 listed, existing assets pass; 5 files with 4
            // assets fail.
            if (documentCount != actualEntryCount) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * This method tests some simple zip rules that the OSF decides to enforce.
     * 
     * @return OK status: Returns true if the zip file passes the tests, false
     *         if it fails.
     * 
     */
    public boolean checkOsfZipFeatures() {
        try {
            final Enumeration<? extends ZipEntry> enu = this.entries();
            while (enu.hasMoreElements()) {
                final ZipEntry ze = enu.nextElement();
                // Only STORED (method 0) and DEFLATED (method 8) are accepted. Any other method
                // fails the whole archive, and an archive with no entries passes.
                if (ze.getMethod() != ZipEntry.DEFLATED &&
                    ze.getMethod() != ZipEntry.STORED) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /********************************************************************
     * Here are a set of methods that parse and validate the various XML
     * files.
     ********************************************************************/

    /**
     * Parse and validate the container.xml file.
     * 
     * @return OK status: is true if there is no error
     * 
     */
    public boolean validateContainer() {
        try {
            boolean ok = this.initializeXmlParser();
            if (!ok) {
                return false;
            }

            // Unlike the manifest, a missing container.xml is a failure.
            final InputStream is = getInputStream("META-INF/container.xml");
            final ErrorHandler peh = new ParserErrorHandler(this.errorReport,
                    this.fileName);
            MxlFile.parser.setErrorHandler(peh);
            // Malformed XML makes parse throw, which ends in false below.
            this.containerXml = MxlFile.parser.parse(is);
            if (this.containerXml == null) {
                return false;
            }

            // A separate handler is used so that isValid reflects schema validation only, not
            // parse errors.
            final ParserErrorHandler veh = new ParserErrorHandler(
                    this.errorReport, this.fileName);
            MxlFile.containerValidator.setErrorHandler(veh);
            // The already parsed DOM is validated, because the entry stream has been consumed.
            // containerXml stays set even if validation fails.
            MxlFile.containerValidator.validate(new DOMSource(this.containerXml));
            if (!veh.isValid()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Parse and validate the manifest.xml file. This file is optional, so we
     * just return true if we don't find one.
     * 
     * @return OK status: is true if there is no error
     * 
     */

    public boolean validateManifest() {
        try {
            boolean ok = this.initializeXmlParser();
            if (!ok) {
                return false;
            }

            // a missing manifest.xml entry is not an error
            InputStream is = null;
            // Any failure to open the entry counts as "no manifest", since getInputStream(String)
            // folds every error into one MxlException. manifestXml then stays null, and
            // checkManifestContents falls back to the container.
            try {
                is = getInputStream("META-INF/manifest.xml");
            } catch (MxlException e) {
                return true;
            }
            
            final ErrorHandler peh = new ParserErrorHandler(this.errorReport,
                    this.fileName);
            MxlFile.parser.setErrorHandler(peh);
            this.manifestXml = MxlFile.parser.parse(is);
            if (this.manifestXml == null) {
                return false;
            }

            final ParserErrorHandler veh = new ParserErrorHandler(
                    this.errorReport, this.fileName);
            MxlFile.manifestValidator.setErrorHandler(veh);
            MxlFile.manifestValidator.validate(new DOMSource(this.manifestXml));
            if (!veh.isValid()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Parse and validate the metadata.xml file.
     * 
     * @return OK status: is true if there is no error
     */
    public boolean validateMetadata() {
        try {
            boolean ok = this.initializeXmlParser();
            if (!ok) {
                return false;
            }

            // Unlike the manifest, a missing metadata.xml is a failure.
            final InputStream is = getInputStream("META-INF/metadata.xml");
            final ErrorHandler peh = new ParserErrorHandler(this.errorReport,
                    this.fileName);
            MxlFile.parser.setErrorHandler(peh);
            this.metadataXml = MxlFile.parser.parse(is);
            if (this.metadataXml == null) {
                return false;
            }

            final ParserErrorHandler veh = new ParserErrorHandler(
                    this.errorReport, this.fileName);
            MxlFile.metadataValidator.setErrorHandler(veh);
            MxlFile.metadataValidator.validate(new DOMSource(this.metadataXml));
            if (!veh.isValid()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }
}
