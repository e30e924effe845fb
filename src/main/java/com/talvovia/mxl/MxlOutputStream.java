package com.talvovia.mxl;

import com.talvovia.util.StringStringHashMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageOutputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

/**
 * The MxlOutputStream class is used to write MXL data to the specified
 * underlying OutputStream.
 * 
 * <p>
 * It writes the following entries:
 * <ul>
 * <li>an uncompressed mimetype entry (see putMimetypeEntry)</li>
 * <li>a container.xml file within the META-INF directory that specifies the
 * root file (see putContainerEntry)</li>
 * <li>a manifest.xml file within the META-INF directory that specifies the
 * location and type of each entry (see putManifestEntry)</li>
 * <li>a metadata.xml file within the META-INF directory (see
 * putMetadataEntry)</li>
 * <li>the root entry (see putRootEntry)</li>
 * <li>images within the images directory (see addImage)</li>
 * </ul>
 * 
 * <p>
 * This class is designed to work with its reader MxlFile.
 */

public final class MxlOutputStream extends ZipOutputStream {

    /**
     * container describing the root file
     */
    private final MxlContainer mxc;

    /** mime-type and file name(s) of images added */
    private final StringStringHashMap images = new StringStringHashMap();

    /** OSF file profile if known */
    private final OsfProfile osfProfile;

    /** hold OSF metadata to be written to metadata.xml entry */
    private final OsfMetadata osfMetadata = new OsfMetadata();

    /**
     * Constructor for the MXL output stream
     * 
     * @param out
     *            the output stream to which this writes bytes
     * @param mxc MxlContainer object that describes the root file
     * @param osfProfile OSF file profile, may be null
     */
    public MxlOutputStream(final OutputStream out, final MxlContainer mxc, final OsfProfile osfProfile) {
        // A null osfProfile selects the default MusicXML media type in the manifest and leaves
        // metadata.xml out of it.
        super(out);
        this.mxc = mxc;
        this.osfProfile = osfProfile;
    }

    /*********
     * Local method to create a document object that will produce the
     * manifest.xml content
     **********/
    private Document createManifestXml() throws MxlException {
        try {
            // This sets a JVM-wide property, so every later DocumentBuilderFactory.newInstance in
            // the process also gets the Xerces implementation.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                    "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
            final DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            factory.setValidating(false);
            factory.setNamespaceAware(true);
            final DocumentBuilder builder = factory.newDocumentBuilder();
            final DOMImplementation impl = builder.getDOMImplementation();

            final Document document = impl.createDocument(OsfProfile.MANIFEST_NS_URI,
                    OsfProfile.MANIFEST_NS_PREFIX + "manifest", null);

            final Element rootElement = document.getDocumentElement();
            Element assets = document.createElementNS(OsfProfile.MANIFEST_NS_URI,
                    OsfProfile.MANIFEST_NS_PREFIX + "assets");
            assets.setAttribute("name", "OSFManifest");
            Element asset = document.createElementNS(OsfProfile.MANIFEST_NS_URI,
                    OsfProfile.MANIFEST_NS_PREFIX + "asset");
            asset.setAttribute("name", this.mxc.getRootName());
            String mediaType = "";
            boolean mediaTypeSet = false;
            // The profile's media type is used only when it is non-empty; an empty one falls
            // through to the default below.
            if (this.osfProfile != null && this.osfProfile.getMediaType().length() > 0) {
                mediaType = this.osfProfile.getMediaType();
                asset.setAttribute("media-type", mediaType);
                mediaTypeSet = true;
            }
            if (!mediaTypeSet) {
                mediaType = OsfProfile.MUSICXML_MEDIA_TYPE;
                asset.setAttribute("media-type", mediaType);
            }
            assets.appendChild(asset);

            asset = document.createElementNS(OsfProfile.MANIFEST_NS_URI, OsfProfile.MANIFEST_NS_PREFIX + "asset");
            asset.setAttribute("name", "META-INF/container.xml");
            asset.setAttribute("media-type", "application/xml");
            assets.appendChild(asset);

            asset = document.createElementNS(OsfProfile.MANIFEST_NS_URI, OsfProfile.MANIFEST_NS_PREFIX + "asset");
            asset.setAttribute("name", "META-INF/manifest.xml");
            asset.setAttribute("media-type", "application/xml");
            assets.appendChild(asset);

            // images
            for (Map.Entry<String, String> mapEntry : this.images.entrySet()) {
                asset = document.createElementNS(OsfProfile.MANIFEST_NS_URI, OsfProfile.MANIFEST_NS_PREFIX + "asset");
                asset.setAttribute("name", "images/" + mapEntry.getKey());
                asset.setAttribute("media-type", mapEntry.getValue());
                assets.appendChild(asset);
            }

            // Metadata is listed only when a profile is set. putMetadataEntry does not check this,
            // so callers must keep the two consistent.
            if (this.osfProfile != null) {
                asset = document.createElementNS(OsfProfile.MANIFEST_NS_URI, OsfProfile.MANIFEST_NS_PREFIX + "asset");
                asset.setAttribute("name", "META-INF/metadata.xml");
                asset.setAttribute("media-type", "application/xml");
                assets.appendChild(asset);
            }

            rootElement.appendChild(assets);

            return document;
        } catch (Exception e) {
            throw new MxlException("MXL error creating XML manifest file");
        }
    }

    /*******
     * this method returns a unique image file name to be used (or no string if
     * no unique name is found within 1000 attempts).
     *********/
    private String getImageFileName(final String fileName) {
        try {
            String newFileName = fileName;
            final int lastDot = fileName.lastIndexOf('.');
            int counter = 1;
            String inBetween = "-";
            int totalCounter = 1;

            // Candidates go "a.png", "a-1.png" … "a-9.png". The counter then returns to 1 and the
            // separator grows, giving "a-x1.png" … "a-x9.png", then "a-xx1.png", and so on. A name
            // without a dot gets the suffix at the end, as in "readme-1".
            while (true) {
                // Only names already added to this stream count as taken.
                if (!this.images.containsKey(newFileName)) {
                    return newFileName;
                }

                if (lastDot < 0) {
                    newFileName = fileName + inBetween + counter;
                } else {
                    newFileName = fileName.substring(0, lastDot) + inBetween
                            + counter + fileName.substring(lastDot);
                }

                counter++;
                if (counter >= 10) {
                    counter = 1;
                    inBetween = inBetween + "x";
                }

                // At most 1000 names are checked: the original and 999 variants. After that "" is
                // returned.
                if (++totalCounter > 1000) {
                    break;
                }
            }

            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /***
     * Get the OsfMetadata object for this file
     * @return the OsfMetadata object for this file
     */
    public final OsfMetadata getOsfMetadata() {
        return this.osfMetadata;
    }

    /***
     * Get the OsfProfile object for this file
     * @return the OsfProfile object for this file
     */
    public final OsfProfile getOsfProfile() {
        return this.osfProfile;
    }

    /**
     * Writes the uncompressed mimetype entry.
     * 
     * @throws MxlException 
     */

    public void putMimetypeEntry() throws MxlException {
        try {
            String mimetype = "application/vnd.talvovia.musicxml";
            byte[] data = mimetype.getBytes("UTF-8");
            ZipEntry ze = new ZipEntry("mimetype");
            // A STORED entry must have its size, compressed size and CRC set before putNextEntry,
            // or ZipOutputStream rejects it. Here the size is 34 bytes for both, since the string
            // is ASCII.
            ze.setMethod(ZipEntry.STORED);
            
            ze.setSize(data.length);
            ze.setCompressedSize(data.length);
            CRC32 crc = new CRC32();
            crc.update(data);
            ze.setCrc(crc.getValue());
            // The entry is stored uncompressed so its bytes appear as-is in the archive. Call this
            // before any other entry so it comes first.
            putNextEntry(ze);
        	write(data);
            flush();
            closeEntry();
        } catch (Exception e) {
            throw new MxlException("Error while putting mimetype entry");
		}
    }

    /**
     * Writes the container entry.
     * @throws MxlException 
     */

    public void putContainerEntry() throws MxlException {
    	
    	try {
			// The container writes itself through this stream. It names the same root as
			// putRootEntry and the manifest, because all three read mxc.
			this.mxc.putEntry(this);
        } catch (Exception e) {
            throw new MxlException("Error while putting container entry");
        }
    }

     /**
     * Writes the manifest entry.
     * @throws MxlException 
     */

    public void putManifestEntry() throws MxlException {
        try {
            // The document is built from the images added so far, so call this after the last
            // addImage.
            Document document = this.createManifestXml();
            System.setProperty(DOMImplementationRegistry.PROPERTY,
                    "org.apache.xerces.dom.DOMImplementationSourceImpl");
            final DOMImplementationRegistry domRegistry = DOMImplementationRegistry
                    .newInstance();
            final DOMImplementationLS domLS = (DOMImplementationLS) domRegistry
                    .getDOMImplementation("LS 3.0");
            final LSSerializer serializer = domLS.createLSSerializer();
            final DOMConfiguration config = serializer.getDomConfig();
            config.setParameter("format-pretty-print", Boolean.TRUE);
            final LSOutput output = domLS.createLSOutput();
            output.setEncoding("UTF-8");
            
            ZipEntry ze = new ZipEntry("META-INF/manifest.xml");
            putNextEntry(ze);
            // The serializer writes straight into the zip stream, so the entry must already be
            // open. closeEntry below ends the entry, not the stream.
            output.setByteStream(this);
            serializer.write(document, output);
            flush();
            closeEntry();
        } catch (Exception e) {
            throw new MxlException("Error while putting manifest entry");
        }
    }

    /**
     * Writes the metadata entry.
     * @throws MxlException 
     */

    public void putMetadataEntry() throws MxlException {
        try {
            Document document = this.osfMetadata.createXml();
            System.setProperty(DOMImplementationRegistry.PROPERTY,
                    "org.apache.xerces.dom.DOMImplementationSourceImpl");
            final DOMImplementationRegistry domRegistry = DOMImplementationRegistry
                    .newInstance();
            final DOMImplementationLS domLS = (DOMImplementationLS) domRegistry
                    .getDOMImplementation("LS 3.0");
            final LSSerializer serializer = domLS.createLSSerializer();
            final DOMConfiguration config = serializer.getDomConfig();
            config.setParameter("format-pretty-print", Boolean.TRUE);
            final LSOutput output = domLS.createLSOutput();
            output.setEncoding("UTF-8");
            
            // The manifest lists this entry only when osfProfile is non-null.
            ZipEntry ze = new ZipEntry("META-INF/metadata.xml");
            putNextEntry(ze);
            output.setByteStream(this);
            serializer.write(document, output);
            flush();
            closeEntry();
        } catch (Exception e) {
            throw new MxlException("Error while putting metadata entry");
        }
    }

    /**
     * Starts the root entry; its contents are written by the caller.
     * @throws MxlException 
     */

    public void putRootEntry() throws MxlException {
    	try {
			// The entry is left open for the caller to write the root document. It ends with
			// closeEntry or with the next putNextEntry.
			putNextEntry(new ZipEntry(this.mxc.getRootName()));
        } catch (Exception e) {
            throw new MxlException("Error while putting root entry");
		}
    }

    /**
     * For an image from a file
     * @throws MxlException 
     */
    public String addImage(final String fileName, final String mimeType,
            final File f) throws MxlException {
    	try {
			// "" means no free name was found. The same value is also returned when the file
			// cannot be opened, so callers cannot tell the two apart.
			String newFileName = getImageFileName(fileName);
			if (newFileName.length() == 0) {
			    return "";
			}
			// Opened before the name is taken and any entry is written, so a missing or
			// unreadable file leaves neither a manifest asset nor an entry behind.
			InputStream in = new BufferedInputStream(new FileInputStream(f), 4096);

			this.images.put(newFileName, mimeType);
			if (this.images.size() == 1) {
			    putNextEntry(new ZipEntry("images/"));
			}

			// The returned path is the entry's location inside the archive, matching the manifest
			// asset name.
			final String xmlPathName = "images/" + newFileName;
			putNextEntry(new ZipEntry(xmlPathName));
			int bytesRead;
			byte[] buffer = new byte[1024]; 
			while ((bytesRead = in.read(buffer)) >=0) {   
			    this.write(buffer, 0, bytesRead);
			}   
			flush();
			closeEntry();
			in.close();
			return xmlPathName;
		} catch (FileNotFoundException e) {
			return "";
		} catch (Exception e) {
            throw new MxlException("Error while adding image from file");
		}
    }

    /**
     * For an image in memory
     * @throws MxlException 
     */
    public String addImage(final String fileName, final String mimeType,
            final IIOImage image) throws MxlException {
    	try {
			final String newFileName = this.getImageFileName(fileName);
			if (newFileName.length() == 0) {
			    return "";
			}

			// The writer is chosen by MIME type. If no writer matches, "" is returned before the
			// name is taken and any entry is opened.
			final Iterator<ImageWriter> it = ImageIO
			        .getImageWritersByMIMEType(mimeType);
			if (!it.hasNext()) {
			    return "";
			}
			final ImageWriter writer = it.next();

			this.images.put(newFileName, mimeType);
			if (this.images.size() == 1) {
			    putNextEntry(new ZipEntry("images/"));
			}

			final String xmlPathName = "images/" + newFileName;
			putNextEntry(new ZipEntry(xmlPathName));

			// The image stream wraps this zip stream, so the writer's output lands in the entry
			// opened above.
			final ImageOutputStream ios = ImageIO
			        .createImageOutputStream(this);
			writer.setOutput(ios);
			JPEGImageWriteParam writeParam = null;
			// Only JPEG gets explicit parameters, with optimized Huffman tables; other types use
			// the writer's defaults through a null param.
			if (mimeType.equals("image/jpeg")) {
			    writeParam = new JPEGImageWriteParam(null);
			    writeParam.setOptimizeHuffmanTables(true);
			}
			try {
			    // The image carries its own metadata; there is no stream metadata.
			    writer.write(null, image, writeParam);
			    // The image stream is flushed and closed before closeEntry so its buffered bytes
			    // end up inside this entry and not the next one. Closing it leaves this stream open.
			    ios.flush();
			} finally {
			    ios.close();
			    writer.dispose();
			}
			flush();
			closeEntry();
			return xmlPathName;
		} catch (IOException e) {
			return "";
		} catch (Exception e) {
            throw new MxlException("Error while adding image");
		}
    }
}
