package com.talvovia.finaletools;

import com.talvovia.mxl.MxlException;
import com.talvovia.mxl.MxlFile;
import com.talvovia.util.StringIntHashMap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.Element;

/**
 * Imports an image or credit-image element as a measure or page graphic.
 */
final class InputGraphic {
	private final FileDesc fd;
	private final Pdk fx;
	private final Version version;

	private final Element input;
	private final FinaleFromXml importer;

	private short fileCmper = 0;
	private String xmlSource = "";
	private String finalePath = "";
	private File imageTempFile = null;
	private short fileType = 9;

	private final static StringIntHashMap sourceImage = new StringIntHashMap();

	InputGraphic(final Element input, final FinaleFromXml importer, final Pdk fx, final Version version) {
		this.input = input;
		this.importer = importer;
		this.fx = fx;
		this.version = version;
		fd = new FileDesc(fx);
		fileCmper = -1;
	}

	/**
	 * Prepares the image file named by the source attribute so Finale can read it.
	 * 
	 * @return false if the image could not be prepared
	 */
	private boolean createFileData() {
		try {
			xmlSource = input.getAttribute("source");
			if (xmlSource.length() == 0) {
				return false;
			}
			imageTempFile = null;

			final String mimeType = input.getAttribute("type");
			if (mimeType.isEmpty()) {
				return false;
			}

			short tempFileType = FileType.getGraphicsValue(mimeType, version, fx.finalePlatform());

			final MxlFile mxf = importer.getMxlFile();
			importer.getInputFile();

			ImageReader imageReader = null;
			ImageWriter imageWriter = null;
			Iterator<ImageReader> it = ImageIO.getImageReadersByMIMEType(mimeType);
			if (it.hasNext()) {
				imageReader = it.next();
			}

			// use the image reader only when Finale has no native type for this image
			final boolean useImageReader = imageReader != null && tempFileType == 0;

			// copy file to temp folder for later cleanup
			final boolean saveFile = useImageReader || mxf != null;

			File imageInFile = new File(xmlSource);
			File imageOutFile = null;
			if (saveFile) {
				final File imagesFolder = importer.getFinaleTempDir();
				final String imageFileName = imageInFile.getName();

				imageOutFile = new File(imagesFolder, imageFileName);
				if (imageOutFile == null || (imageOutFile.exists())) {
					imageOutFile = new File(imagesFolder, 'X' + imageFileName.substring(1));
				}

				if (imageOutFile == null) {
					return false;
				}
				imageTempFile = imageOutFile;

			} else {
				imageOutFile = imageInFile;
			}

			if (useImageReader) {
				// intermediate file type, convert to tiff
				ImageInputStream iis = null;
				InputStream zis = null;
				if (mxf != null) {
					try {
						zis = mxf.getInputStream(xmlSource);
					} catch (MxlException e) {
						// tried to get image and failed
						return false;
					}
					if (zis == null) {
						return false;
					}
					iis = ImageIO.createImageInputStream(zis);
					if (iis == null) {
						return false;
					}
				} else {
					imageInFile = new File(xmlSource);
					if (!imageInFile.exists()) {
						return false;
					}
					iis = ImageIO.createImageInputStream(imageInFile);
				}

				imageReader.setInput(iis);
				final BufferedImage image = imageReader.read(0);
				iis.close();
				// Closing the image stream leaves the archive entry stream open.
				if (zis != null)
					zis.close();
				imageReader.dispose();

				Iterator<ImageWriter> writers = ImageIO.getImageWritersByMIMEType("image/tiff");
				if (writers.hasNext()) {
					imageWriter = writers.next();
				}
				if (imageWriter == null) {
					return false;
				}

				final ImageOutputStream ios = ImageIO.createImageOutputStream(imageOutFile);
				imageWriter.setOutput(ios);
				imageWriter.write(image);
				ios.flush();
				ios.close();
				imageWriter.dispose();

				tempFileType = FileType.TIFF;

			} else if (saveFile) {
				final boolean saveOK = mxf.saveEntry(xmlSource, imageOutFile);
				if (!saveOK) {
					// tried to save image and failed
					return false;
				}
			}
			finalePath = imageOutFile.getPath();
			fileType = tempFileType;

			return true;

		} catch (final IOException e) {
			return false;

		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "InputGraphic createFileData");
		}
	}

	/**
	 * Reads a credit-image element and adds it as a page graphic.
	 * 
	 * @param page
	 */
	public boolean createPageGraphic(final short page) {
		try {
			if (!input.getTagName().equals("credit-image")) {
				return false;
			}

			final boolean ok = createFileData();
			if (!ok) {
				return false;
			}

			final PageGraphic pg = new PageGraphic(fx, version);
			pg.setGraphicCmper(fileCmper);
			pg.setFilePath(finalePath);
			pg.setFileType(fileType);

			final boolean pgOK = pg.addCredit(input, page);

			// delete the temporary image file
			if (imageTempFile != null) {
				try {
					imageTempFile.delete();
				} catch (final Throwable t) {
				}
			}

			return pgOK;

		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "InputGraphic createPageGraphic");
		}
	}

	/**
	 * Reads an image element and adds it as a measure graphic.
	 */
	public boolean createMeasGraphic(final short inst, final short staff, final short measure, final int edus,
			final String placement, final int offset, final PartFromXml part) {
		try {
			if (!input.getTagName().equals("image")) {
				return false;
			}

			final boolean ok = createFileData();
			if (!ok) {
				return false;
			}

			final MeasGraphic mg = new MeasGraphic(fx, version);
			mg.setGraphicCmper(fileCmper);
			mg.setFilePath(finalePath);
			mg.setFileType(fileType);

			final boolean mgOK = mg.addDirection(input, inst, staff, measure, edus, placement, offset, part);

			// delete the temporary image file
			if (imageTempFile != null) {
				try {
					imageTempFile.delete();
				} catch (final Throwable t) {
				}
			}

			return mgOK;
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "InputGraphic createMeasGraphic");
		}
	}

	public static void clear() {
		try {
			sourceImage.clear();
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "InputGraphic clear");
		}
	}

}
