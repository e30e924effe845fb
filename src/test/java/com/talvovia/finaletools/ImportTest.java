/*
 * Imports a small MusicXML score, SCORE, into a fresh copy of the sample document and checks the
 * records the import writes: settings, measure numbering, clefs per staff and measure, text
 * expressions and graphics. The images the score names are written into the temporary folder
 * first, and their paths are put into the text so the importer can read them. The archive tests
 * instead build an .mxl package with MxlOutputStream. Further tests feed broken or unreadable
 * input and check the error report, and that the document is left as it was.
 */
package com.talvovia.finaletools;

import static org.junit.jupiter.api.Assertions.*;

import com.talvovia.mxl.MxlContainer;
import com.talvovia.mxl.MxlOutputStream;
import com.talvovia.mxl.OsfProfile;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImportTest
{
    @TempDir
    File dir;

    private final Pdk fx = new Pdk();

    private File sample() throws Exception
    {
        return sample(dir);
    }

    /** A copy of the sample document, so that the graphics it takes in stay in the test's folder. */
    static File sample(File dir) throws Exception
    {
        File copy = new File(dir, "document.xml");
        // The relative path is resolved against the working directory, and REPLACE_EXISTING lets a
        // test take a fresh copy more than once.
        Files.copy(new File("stubs/sample-document.xml").toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }


    /**
     * Every IMAGES placeholder is replaced with a folder path or an archive path before use. The
     * part has two staves, and its image sits on the second one.
     */
    static final String SCORE = """
        <?xml version="1.0" encoding="UTF-8"?>
        <!DOCTYPE score-partwise PUBLIC "-//Talvovia//DTD MusicXML 3.0 Partwise//EN" "http://www.example.org/partwise.dtd">
        <score-partwise version="3.0">
          <defaults><appearance>
            <line-width type="stem">0.8333</line-width><note-size type="grace">70</note-size>
          </appearance></defaults>
          <credit page="2"><credit-image source="IMAGES/logo.png" type="image/png" default-x="100" default-y="200"/></credit>
          <part-list><score-part id="P1"><part-name>Piano</part-name></score-part></part-list>
          <part id="P1">
            <measure number="1">
              <print><measure-numbering system="only-bottom">measure</measure-numbering></print>
              <attributes><divisions>2</divisions><staves>2</staves>
                <clef number="1"><sign>G</sign><line>2</line></clef>
                <clef number="2"><sign>F</sign><line>5</line></clef></attributes>
              <direction placement="above">
                <direction-type><words enclosure="oval" justify="center">Allegro</words></direction-type>
                <sound tempo="132"/></direction>
              <note><pitch><step>C</step><octave>4</octave></pitch><duration>4</duration></note>
              <direction placement="below"><direction-type>
                <image source="IMAGES/logo.gif" type="image/gif" default-x="10" default-y="-50" halign="center"/>
                </direction-type><staff>2</staff></direction>
            </measure>
            <measure number="2">
              <attributes><clef number="1"><sign>C</sign><line>3</line></clef></attributes>
            </measure>
          </part>
        </score-partwise>
        """;

    /**
     * Writes one 40 by 20 image as both logo.png and logo.gif, the names SCORE refers to.
     */
    private void writeImages(File folder) throws Exception
    {
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", new File(folder, "logo.png"));
        ImageIO.write(image, "gif", new File(folder, "logo.gif"));
    }

    /**
     * Loads a fresh sample before each import and ignores the boolean result, so callers check the
     * document and the error report instead.
     */
    private FinaleFromXml importFile(File file) throws Exception
    {
        fx.readDocument(sample());
        FinaleFromXml importer = new FinaleFromXml(fx, fx.getVersion());
        importer.importFile(file);
        return importer;
    }

    /**
     * Uses the absolute folder path so that the image sources in the score resolve wherever the
     * test runs.
     */
    private File musicXml() throws Exception
    {
        writeImages(dir);
        File file = new File(dir, "song.musicxml");
        Files.writeString(file.toPath(), SCORE.replace("IMAGES", dir.getAbsolutePath()));
        return file;
    }

    @Test
    void appearanceLandsInTheSettingsRecords() throws Exception
    {
        importFile(musicXml());
        Settings64 s64 = new Settings64(fx);
        assertTrue(s64.load());
        assertEquals(128, s64.getStemThickness());
        Settings23 s23 = new Settings23(fx);
        s23.load();
        assertEquals(70, s23.getGraceNoteSize());
    }

    @Test
    void measureNumberingRewritesTheRegions() throws Exception
    {
        importFile(musicXml());
        MeasureNumbering numbering = new MeasureNumbering(fx, fx.getVersion());
        // The only-bottom setting of SCORE's measure-numbering shows as numbering on the bottom
        // only, and the element's text is kept.
        numbering.initialize(2);
        assertEquals("measure", numbering.getMeasureNumberingText());
        assertFalse(numbering.isShowOnTop());
        assertTrue(numbering.isShowOnBottom());
    }

    @Test
    void clefsLandPerStaffAndMeasure() throws Exception
    {
        importFile(musicXml());
        // The sample document has two staves; the part's two staves follow them.
        Gfhold hold = new Gfhold(fx);
        // Each load takes a staff and a measure. Staff 3, the part's first, holds a different clef
        // in measure 2 because SCORE changes that staff to a C clef there.
        assertTrue(hold.load((short) 3, (short) 1));
        assertEquals(0, hold.getClef());
        assertTrue(hold.load((short) 3, (short) 2));
        assertEquals(1, hold.getClef());
        // The F clef on line 5 is the sub-bass clef written into definition 4.
        assertTrue(hold.load((short) 4, (short) 1));
        assertEquals(4, hold.getClef());
        // No hold exists for the lower staff in measure 2, since SCORE changes only the first
        // staff's clef in that measure; the part name goes on staff 4.
        assertFalse(hold.load((short) 4, (short) 2));
        Staff staff = new Staff(fx);
        assertTrue(staff.load((short) 4));
        assertEquals("Piano", staff.getName());
    }

    @Test
    void wordsBecomeAnAssignedTextExpression() throws Exception
    {
        importFile(musicXml());
        MeasExprAssign assign = new MeasExprAssign(fx);
        // The first assignment (index 0) of measure 1 points at staff 3, the part's first staff.
        // Its expression carries the sound element's tempo of 132 as playback, and its text is
        // reached through TextBlock and then RawText.
        assertTrue(assign.load((short) 1, (short) 0));
        assertEquals(3, assign.getStaff());
        TextExpression expression = new TextExpression(fx, fx.getVersion());
        assertTrue(expression.load(assign.getTextExpressionID(), (short) 0));
        assertEquals(1, expression.getMeasExprAlign());
        assertEquals(Expression.Playback.TEMPO, expression.getPlaybackType());
        assertEquals(132, expression.getPlaybackValue());
        assertEquals("oval", expression.getXmlEnclosure());
        assertFalse(expression.isTextEmpty());
        TextBlock block = new TextBlock(fx, fx.getVersion());
        block.load(expression.getTextIDKey());
        RawText raw = new RawText(fx, fx.getVersion(), Extag.TX_TEXT_EXPRESSION);
        assertTrue(raw.load(block.getTextID()));
        assertEquals("Allegro", raw.getText());
    }

    @Test
    void imagesBecomeMeasureAndPageGraphics() throws Exception
    {
        importFile(musicXml());
        MeasGraphic mg = new MeasGraphic(fx, fx.getVersion());
        // SCORE puts its image on the part's second staff, so it lands on staff 4 in measure 1.
        assertTrue(mg.load((short) 4, (short) 1, (short) 0));
        // GIF is not a type the host reads, so it was converted to TIFF and taken in.
        assertEquals(FileType.TIFF, mg.getFileType());
        // The file's real format is read through ImageIO, and only the first three letters of the
        // suffix are compared, so tif and tiff both pass.
        assertEquals("tif", ImageIO.getImageReaders(ImageIO.createImageInputStream(new File(mg.getFilePath())))
                .next().getOriginatingProvider().getFileSuffixes()[0].substring(0, 3));
        assertEquals(160, mg.getWidth());
        assertEquals(-120, mg.getBottom());
        assertEquals(24 - 80, mg.getLeft());
        PageGraphic pg = new PageGraphic(fx, fx.getVersion());
        // The credit-image on page 2 becomes that page's first page graphic, with its file kept on
        // disk.
        assertTrue(pg.load((short) 2, (short) 0));
        assertEquals(FileType.PNG, pg.getFileType());
        assertEquals(240, pg.getLeft());
        assertEquals(480, pg.getBottom());
        assertTrue(new File(pg.getFilePath()).exists());
    }

    @Test
    void creditImageInTheMiddleIsPlacedFromThePageCenter() throws Exception
    {
        File file = musicXml();
        Files.writeString(file.toPath(), Files.readString(file.toPath()).replace("default-y=\"200\"/>", "default-y=\"200\" valign=\"middle\"/>"));
        importFile(file);
        PageGraphic pg = new PageGraphic(fx, fx.getVersion());
        assertTrue(pg.load((short) 2, (short) 0));
        // With valign middle the bottom is taken from the page center, so the expected value is
        // 480 - 3168 / 2 = -1104, where the plain case gives 480.
        assertEquals(480 - 3168 / 2, pg.getBottom());
    }

    @Test
    void mxlInputIsReadFromTheArchiveAndChecked() throws Exception
    {
        writeImages(dir);
        File mxl = new File(dir, "song.mxl");
        // The package gets the container, both images, the root score and the manifest, but no
        // metadata entry. addImage returns the path under which each image is stored, and those
        // paths replace the placeholders in the score.
        try (MxlOutputStream out = new MxlOutputStream(new FileOutputStream(mxl), MxlContainer.create(mxl), OsfProfile.PVG)) {
            out.putContainerEntry();
            String image = out.addImage("logo.gif", "image/gif", new File(dir, "logo.gif"));
            String png = out.addImage("logo.png", "image/png", new File(dir, "logo.png"));
            out.putRootEntry();
            out.write(SCORE.replace("IMAGES/logo.gif", image).replace("IMAGES/logo.png", png)
                    .getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            out.putManifestEntry();
            // No metadata entry, so the OSF metadata check fails and is reported.
        }
        FinaleFromXml importer = importFile(mxl);
        // Both failed checks are reported, yet the import goes on: the measure and page graphics
        // arrive, and afterwards the importer's temporary folder is gone.
        assertEquals(java.util.List.of("The metadata of song.mxl is missing or not valid.",
                "The manifest of song.mxl does not list exactly the files of the package."),
                importer.getErrorReport().getMessages());
        assertTrue(new MeasGraphic(fx, fx.getVersion()).load((short) 4, (short) 1, (short) 0));
        assertTrue(new PageGraphic(fx, fx.getVersion()).load((short) 2, (short) 0));
        assertFalse(importer.getFinaleTempDir().exists());
    }

    @Test
    void badInputIsReportedAndLeavesTheDocumentUnchanged() throws Exception
    {
        File notXml = new File(dir, "bad.musicxml");
        Files.writeString(notXml.toPath(), "not xml at all");
        FinaleFromXml importer = importFile(notXml);
        assertEquals(java.util.List.of("bad.musicxml is not an XML file."), importer.getErrorReport().getMessages());

        File broken = new File(dir, "broken.xml");
        Files.writeString(broken.toPath(), "<score-partwise>\n<part-list/>\n<part id=\"P1\"><measure></part>\n</score-partwise>");
        // The document is written out before and after the failed import and the two are compared
        // as text, which shows that the fatal parse error changed nothing.
        File before = new File(dir, "before.xml");
        fx.writeDocument(before);
        importer = new FinaleFromXml(fx, fx.getVersion());
        assertFalse(importer.importFile(broken));
        assertTrue(importer.getErrorReport().getMessages().get(0).startsWith("Fatal error in broken.xml, line 3:"));
        File after = new File(dir, "after.xml");
        fx.writeDocument(after);
        assertEquals(Files.readString(before.toPath()), Files.readString(after.toPath()));

        File timewise = new File(dir, "t.xml");
        Files.writeString(timewise.toPath(), "<score-timewise/>");
        importer = new FinaleFromXml(fx, fx.getVersion());
        assertFalse(importer.importFile(timewise));
        assertEquals("t.xml is not a partwise MusicXML score.", importer.getErrorReport().getMessages().get(0));
    }

    @Test
    void mxlWhoseRootFileIsMissingIsReportedAfterItsChecks() throws Exception
    {
        File mxl = new File(dir, "song.mxl");
        // The package holds only the container and manifest entries. The metadata and manifest
        // checks still run and report first, and the missing root file adds the third message.
        try (MxlOutputStream out = new MxlOutputStream(new FileOutputStream(mxl), MxlContainer.create(mxl), OsfProfile.PVG)) {
            out.putContainerEntry();
            out.putManifestEntry();
        }
        fx.readDocument(sample());
        FinaleFromXml importer = new FinaleFromXml(fx, fx.getVersion());
        assertFalse(importer.importFile(mxl));
        assertEquals(java.util.List.of("The metadata of song.mxl is missing or not valid.",
                "The manifest of song.mxl does not list exactly the files of the package.",
                "song.mxl is not a readable MXL archive."), importer.getErrorReport().getMessages());
    }

    @Test
    void imageThatCannotBeReadIsSkippedAndTheRestImported() throws Exception
    {
        writeImages(dir);
        File file = new File(dir, "song.musicxml");
        // The GIF reference is pointed at a PNG path that does not exist, while the page image
        // stays readable.
        Files.writeString(file.toPath(), SCORE.replace("IMAGES/logo.gif\" type=\"image/gif", "/nowhere/star.png\" type=\"image/png")
                .replace("IMAGES", dir.getAbsolutePath()));
        importFile(file);
        // Only the measure graphic is missing; the page graphic, the expression and the clef hold
        // are still imported.
        assertFalse(new MeasGraphic(fx, fx.getVersion()).load((short) 4, (short) 1, (short) 0));
        assertTrue(new PageGraphic(fx, fx.getVersion()).load((short) 2, (short) 0));
        assertTrue(new MeasExprAssign(fx).load((short) 1, (short) 0));
        assertTrue(new Gfhold(fx).load((short) 4, (short) 1));
    }
}
