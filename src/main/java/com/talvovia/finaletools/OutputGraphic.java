package com.talvovia.finaletools;

import com.talvovia.mxl.MxlException;
import com.talvovia.mxl.MxlOutputStream;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;

/**
 * A page graphic being exported: its image file, its MIME type and, when it
 * is shown at another size than its own, a scaled copy.
 */
final class OutputGraphic
{
    private final PageGraphic pg;
    private File file = null;

    OutputGraphic(Pdk fx, Version version, PageGraphic pg)
    {
        this.pg = pg;
    }

    /** Find the graphic's image file; false when it is missing. */
    public boolean load()
    {
        file = new File(pg.getFilePath());
        return file.isFile();
    }

    public String getFilePath()
    {
        return pg.getFilePath();
    }

    /** The MIME type of the graphic's file type. */
    public String getMimeType()
    {
        switch (pg.getFileType()) {
        case FileType.TIFF:
            return "image/tiff";
        case FileType.JPEG:
            return "image/jpeg";
        case FileType.PNG:
            return "image/png";
        case FileType.EPS:
            return "application/postscript";
        case FileType.PICT:
            return "image/pict";
        default:
            return "application/octet-stream";
        }
    }

    /**
     * Whether the document holds the image itself rather than a link to a
     * file: a graphic with no file description (graphic cmper) is embedded.
     */
    public boolean isEmbedded()
    {
        return pg.getGraphicCmper() <= 0;
    }

    /** Whether the graphic is shown at another size than its own. */
    public boolean checkForScaling(PageGraphic graphic)
    {
        return graphic.getOrigWidth() > 0 && graphic.getOrigHeight() > 0
                && (graphic.getWidth() != graphic.getOrigWidth() || graphic.getHeight() != graphic.getOrigHeight());
    }

    /** A copy of the image at the size it is shown (4 EVPU a pixel), or null when it cannot be read. */
    public IIOImage computeScaledImage()
    {
        try {
            BufferedImage image = ImageIO.read(file);
            if (image == null)
                return null;
            int width = Math.max(1, pg.getWidth() / 4);
            int height = Math.max(1, pg.getHeight() / 4);
            BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = scaled.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(image, 0, 0, width, height, null);
            g.dispose();
            return new IIOImage(scaled, null, null);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputGraphic computeScaledImage");
        }
    }

    /** Store the image file in the archive; its path there, or "" on failure. */
    public String addImage(MxlOutputStream mxlOut) throws MxlException
    {
        return mxlOut.addImage(file.getName(), getMimeType(), file);
    }

    /** Store the scaled image in the archive; its path there, or "" on failure. */
    public String addImage(MxlOutputStream mxlOut, IIOImage image) throws MxlException
    {
        return mxlOut.addImage(file.getName(), getMimeType(), image);
    }
}
