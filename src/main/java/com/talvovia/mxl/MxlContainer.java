package com.talvovia.mxl;

import java.io.File;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSParser;
import org.w3c.dom.ls.LSResourceResolver;
import org.w3c.dom.ls.LSSerializer;

//---------------------------------------------------------------------------------------
/**
  Each MXL file contains a "container.xml" in the META-INF directory.
  This is used to specify the score file's root name, usually "score.xml".
  While MXL file readers should read the root file name from the MXL file
  entry, writers should use the default file name "score.xml".
 */

public final class MxlContainer
{
    
    //----------------------------------------------------------------------------------
    
    /**
      Construct the MXL container from a file whose name includes the root 
      (score.xml) file root name, such as e-battle.mxl.
     */
    
    static public MxlContainer create( File f ) throws MxlException
    {
        try {
            String newRoot = "";
            
            // A null file leaves newRoot empty, so the name becomes "score.xml". The ".mxl" test
            // is case-sensitive, so "Song.MXL" also gives "score.xml".
            if (f != null)
                newRoot = f.getName();
            
            // create e-battle.xml from e-battle.mxl, score.xml from anything else
            if (newRoot.endsWith(".mxl")) {
                // The name ends with ".mxl", so the last occurrence is the suffix itself.
                // "e-battle.mxl" gives "e-battle.xml", and "a.mxl.mxl" gives "a.mxl.xml".
                int extStart = newRoot.lastIndexOf(".mxl");
                newRoot = newRoot.substring(0,extStart) + ".xml";
            }
            else
                newRoot = "score.xml";
            
            return new MxlContainer(newRoot);
        }
        catch (Exception e) {
            // The cause is dropped; callers see only this message.
            throw new MxlException("Error creating MXL container");
        }
    }
    
    //----------------------------------------------------------------------------------
    
    /** Construct the MXL container from a (input) file whose contents are known.
     */
    
    static public MxlContainer create( MxlFile mf ) throws MxlException
    {
        try {
            // Use JAXP to dynamically load the Xerces DOM Level 3 DOM with LS
            ZipEntry ze = mf.getEntry("META-INF/container.xml");
            
            // This sets a process-wide system property on every call, visible to any other code in
            // the same JVM.
            System.setProperty(DOMImplementationRegistry.PROPERTY, 
                    "org.apache.xerces.dom.DOMImplementationSourceImpl");
            DOMImplementationRegistry domRegistry = DOMImplementationRegistry.newInstance();
            // Declared final because the anonymous resolver below uses it. getDOMImplementation
            // returns null when no LS 3.0 implementation is found; the next call then throws, and
            // the catch turns that into MxlException.
            final DOMImplementationLS domLS = (DOMImplementationLS)
                    domRegistry.getDOMImplementation("LS 3.0");
            
            // Construct an XML parser
            LSParser parser = domLS.createLSParser(DOMImplementationLS.MODE_SYNCHRONOUS, null);
            DOMConfiguration config = parser.getDomConfig();
            // Validation is off, so a container.xml that breaks its DTD still parses. Only the
            // constructor's name checks apply.
            config.setParameter("validate", Boolean.FALSE);
            
            // Resolve external entities and DTDs to empty input instead of loading them
            config.setParameter("resource-resolver", new LSResourceResolver() {
                public LSInput resolveResource( String type, String namespaceURI,
                        String publicId, String systemId, String baseURI )
                {
                    // Every external resource, whatever its type or id, becomes empty input. A
                    // DOCTYPE or entity reference therefore causes no load from its system id.
                    LSInput empty = domLS.createLSInput();
                    empty.setStringData("");
                    return empty;
                }
            });
            
            // parse the file; document is the DOM tree
            LSInput input = domLS.createLSInput();
            input.setByteStream(mf.getInputStream(ze));
            Document doc = parser.parse(input);
            
            // A document that parses but lacks the expected structure still yields a container,
            // with an empty root name and media type.
            return new MxlContainer(doc);
        }
        catch (Exception e) {
            throw new MxlException("Error creating MXL container from MxlFile");
        }
    }
    
    //----------------------------------------------------------------------------------
    // Implementation
    //----------------------------------------------------------------------------------
    
    private                         // constructor creates a new MXL container with known root file
    MxlContainer( String rootName_ )
    {
        rootName = rootName_;
    }
    
    //----------------------------------------------------------------------------------
    
    private                         // constructor from MXL input container
    MxlContainer( Document doc )
    {
        // Extract the default .xml file name from document's container.xml file.
        // This is the rootfile name. It might be any readable file name,
        // it doesn't have to be score.xml.
        
        try {
            // Kept so that putEntry writes this same tree back instead of building a new one.
            document = doc;        
            
            // Ensure file's format is at least superficially valid. 
            // Presume that the MxlFile object has already validated
            // the doc's name to be META-INF/container.xml.
            Element docRoot = doc.getDocumentElement(); // Should be "container"
            // Only the first element child at each level is checked, so a second rootfile is
            // ignored. If any name does not match, rootName and mediaType keep their empty
            // defaults.
            if (docRoot.getNodeName().equals("container")) {
                
                // getFirstChild returns null when there is no element child. The
                // NullPointerException that follows is not caught here; it reaches
                // create(MxlFile), which reports it as MxlException.
                Element rootfiles = getFirstChild(docRoot);
                if (rootfiles.getNodeName().equals("rootfiles")) {
                    
                    Element rootfile = getFirstChild(rootfiles);
                    if (rootfile.getNodeName().equals("rootfile")) {
                        
                        // DOM getAttribute returns an empty string for a missing attribute, so
                        // either value may be "" here.
                        rootName = rootfile.getAttribute("full-path");
                        mediaType = rootfile.getAttribute("media-type");
                    }
                }
            }
        }
        catch (MxlException e) {
            // Clearing the document makes putEntry build a fresh container from rootName rather
            // than write a partial tree.
            document = null;
        }
    }
    
    //----------------------------------------------------------------------------------
    
    /** Return the default media type for the root file.
     */
    
    public String getMediaType()
    {
        // Empty until it is read from an input container or set by createXml.
        return mediaType;
    }
    
    //----------------------------------------------------------------------------------
    
    /** Return the default name for the root file.
     */
    
    public String getRootName()
    {
        return rootName;
    }
    
    //----------------------------------------------------------------------------------
    
    /** Create the container.xml file for output using the Xerces DOM v3.
     */
    
    private void createXml( OsfProfile osfProfile ) throws MxlException
    {
        // Use the JAXP API to dynamically load an instance of a DOM Level 3 DOM 
        // with the Xerces implementation's DocumentBuilderFactory 
        try {
            // Also a process-wide property, set again on each call.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                    "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(false);           // validate
            factory.setNamespaceAware(false);       // namespaces
            
            // Get a DocumentBuilder object to build the XML DOM.
            DocumentBuilder builder = factory.newDocumentBuilder();
            DOMImplementation impl = builder.getDOMImplementation();
            
            // Build a DOM for container.xml and populate the XML
            document = impl.createDocument(null, "container", null);
            // The document has no namespace and no doctype, and its root element is "container".
            Element rootElement = document.getDocumentElement();
            Element rootfiles = document.createElement("rootfiles");
            Element rootfile = document.createElement("rootfile");
            rootfile.setAttribute("full-path",rootName);
            
            boolean mediaTypeSet = false;
            
            // A profile with an empty media type counts as absent, so the default is written
            // instead.
            if (osfProfile != null &&
                osfProfile.getMediaType().length() > 0) {
                mediaType = osfProfile.getMediaType();
                rootfile.setAttribute("media-type",mediaType);
                mediaTypeSet = true;
            }
            
            // Be sure the media type is always set, if we get to this point we do not know the proper media-type 
            // hence we assume the default value, assuming for the moment that we will most frequently be writing MusicXML files
            // and very seldom OS files
            
            if (!mediaTypeSet) {
                // mediaType is overwritten here, so getMediaType reports the value actually
                // written.
                mediaType = OsfProfile.MUSICXML_MEDIA_TYPE;
                rootfile.setAttribute("media-type",mediaType);                
            }
                            
            rootfiles.appendChild(rootfile);
            rootElement.appendChild(rootfiles);
        }
        catch (Exception e) {
            throw new MxlException("MXL error creating XML container file");
        }
    }
    
    //----------------------------------------------------------------------------------
    
    public void putEntry( MxlOutputStream mxlOut ) throws MxlException
    {
        // A parsed document is written back as read. createXml runs only for containers made from
        // a file name, or when reading the input container failed.
        try {
            // Build the container document if it was not read from an input file.
            if (document == null)
                createXml(mxlOut.getOsfProfile());
            
            // Use JAXP to dynamically load the Xerces DOM Level 3 DOM with LS
            System.setProperty(DOMImplementationRegistry.PROPERTY, 
                    "org.apache.xerces.dom.DOMImplementationSourceImpl");
            DOMImplementationRegistry domRegistry = DOMImplementationRegistry.newInstance();
            DOMImplementationLS domLS = (DOMImplementationLS)domRegistry.getDOMImplementation("LS 3.0");
            
            // Construct an XML serialiser
            LSSerializer serializer = domLS.createLSSerializer();
            DOMConfiguration config = serializer.getDomConfig();
            config.setParameter("format-pretty-print",Boolean.TRUE);
            
            // Since our LSOutput isn't a lower-level JAXP IO object like File or FileOutputStream,
            // and doesn't extend WriterOutputStream or StreamOutputSteam, we must specify the encoding
            LSOutput output = domLS.createLSOutput();
            output.setEncoding("UTF-8"); 
            
            // Create the META-INF pseudo-folder.
            ZipEntry ze = new ZipEntry("META-INF/");
            // The directory entry is written before container.xml, so META-INF/ appears as its own
            // entry first.
            mxlOut.putNextEntry(ze);
            
            // Add the file to the MXL zipped bytestream
            ze = new ZipEntry("META-INF/container.xml");                      
            // Everything the serializer writes from here until closeEntry goes into container.xml.
            mxlOut.putNextEntry(ze);

            // Direct the serializer's output to the MXL stream
            output.setByteStream(mxlOut);
            serializer.write(document, output);     // Serialise the document to the stream
            // Flushed before closeEntry, so bytes still held in the stream land in this entry
            // rather than the next one.
            mxlOut.flush();
            mxlOut.closeEntry();
        }
        catch (MxlException e) {
            // MxlException from createXml passes through with its own message. Any other exception
            // is wrapped, and its cause is dropped.
            throw e;
        }
        catch (Exception e) {
            throw new MxlException("MXL error putting entry");
        }
    }
    
    //----------------------------------------------------------------------------------
    // Private
    //----------------------------------------------------------------------------------
    
    private static 
    Element getFirstChild( Element element ) throws MxlException
    {
        try {
            // Text, comment and other non-element nodes, such as indentation whitespace, are
            // skipped. A null result means the element has no element child.
            NodeList nodes = element.getChildNodes();
            int len = nodes.getLength();
            
            for (int i = 0; i < len; i++) {
                Node n = nodes.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    return (Element)n;
                }
            }
            return null;
        }
        catch (Exception e) {
            throw new MxlException("MXL error getting first child");
        }        
    }
    
    //----------------------------------------------------------------------------------
    // Class members
    //----------------------------------------------------------------------------------    

    private String rootName = "";   // default rootfile "full-path" attribute value
    private String mediaType = "";  // default rootfile "media-type" attribute value
    
    /**
     * null means no container tree exists yet; putEntry builds one on demand.
     */
    private Document document = null; 
    
} // class MxlContainer
