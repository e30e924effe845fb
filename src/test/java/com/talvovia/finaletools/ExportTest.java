/*
 * Round-trips a fresh copy of the sample document through FinaleToXml and reads the written
 * MusicXML back as a DOM to check what each kind of score data becomes. Each test loads the sample
 * into fx, sometimes adds page graphics to it first, and then exports to a file in the temporary
 * folder. The file name's extension chooses between a plain score and an .mxl archive, and the
 * exporter's setters choose MusicXML 1.1 output or an OSF package. The small helpers find elements
 * by tag in document order, so the part and measure indexes they take count from 0.
 */
package com.talvovia.finaletools;

import static org.junit.jupiter.api.Assertions.*;

import com.talvovia.mxl.MxlFile;
import com.talvovia.mxl.OsfProfile;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ExportTest
{
    /**
     * JUnit gives each test its own empty folder, so the copied sample, the images and the exports
     * of one test never meet another's.
     */
    @TempDir
    File dir;

    private final Pdk fx = new Pdk();

    private File sample() throws Exception
    {
        return ImportTest.sample(dir);
    }

    /**
     * Set by exportLoaded and by some tests directly, so the exporter last used stays reachable
     * after its export.
     */
    private FinaleToXml exporter;

    /**
     * Reloads a fresh copy of the sample into fx before exporting, which drops whatever an earlier
     * step left in the loaded document.
     */
    private Element export(String name, boolean version1) throws Exception
    {
        fx.readDocument(sample());
        return exportLoaded(name, version1);
    }

    /**
     * Exports whatever fx holds now, so tests that add graphics call this after their changes. The
     * assertion fails the test when exportFile reports failure. The parser gets a
     * ParserEntityResolver so that the DOCTYPE of the written file resolves against the local
     * schema folder.
     */
    private Element exportLoaded(String name, boolean version1) throws Exception
    {
        exporter = new FinaleToXml(fx, fx.getVersion());
        exporter.setSaveToVersion1(version1);
        File out = new File(dir, name);
        assertTrue(exporter.exportFile(out));
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        builder.setEntityResolver(new ParserEntityResolver(fx));
        return builder.parse(out).getDocumentElement();
    }

    /**
     * Collects every descendant with the tag, at any depth, in document order; the list is empty
     * if there is none.
     */
    private static List<Element> all(Element parent, String name)
    {
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = parent.getElementsByTagName(name);
        for (int i = 0; i < nodes.getLength(); i++)
            list.add((Element) nodes.item(i));
        return list;
    }

    /**
     * Both indexes are 0-based, so measure(score, 0, 3) is the fourth measure element of the first
     * part, whatever its number attribute says.
     */
    private static Element measure(Element score, int part, int index)
    {
        return all(all(score, "part").get(part), "measure").get(index);
    }

    private static String text(Element parent, String name)
    {
        return DomTools.getText(DomTools.getFirstOfAll(parent, name));
    }

    @Test
    void scoreHasAppearancePartsNumberedMeasuresAndClefChanges() throws Exception
    {
        Element score = export("score.musicxml", false);
        assertEquals("0.8333", DomTools.getText(DomTools.getFirstWithAttr(
                DomTools.getFirstOfAll(score, "appearance"), "line-width", "type", "stem")));
        assertEquals(2, all(score, "score-part").size());
        assertEquals("Bassoon", text(all(score, "score-part").get(1), "part-name"));
        // The pickup is written as measure 0 with implicit=yes, so numbering goes on from there
        // and the fourth measure is number 3. A clef is written only where it changes, which is
        // why the first part's second measure has none and its third has the C clef.
        Element pickup = measure(score, 0, 0);
        assertEquals("0", pickup.getAttribute("number"));
        assertEquals("yes", pickup.getAttribute("implicit"));
        assertEquals("3", measure(score, 0, 3).getAttribute("number"));
        assertEquals("system", text(pickup, "measure-numbering"));
        assertEquals("G", text(pickup, "sign"));
        assertEquals("F", text(measure(score, 1, 0), "sign"));
        assertEquals("C", text(measure(score, 0, 2), "sign"));
        assertNull(DomTools.getFirstOfAll(measure(score, 0, 1), "clef"));
    }

    @Test
    void pageTextsBecomeCreditsOnTheirPages() throws Exception
    {
        Element score = export("credits.musicxml", false);
        List<Element> credits = all(score, "credit");
        assertEquals(4, credits.size());
        // The title is found by its credit-type rather than by position, so the order in which
        // credits are written does not matter here.
        Element title = credits.stream().filter(c -> text(c, "credit-type").equals("title")).findFirst().get();
        Element words = DomTools.getFirstChild(title, "credit-words");
        assertEquals("Sample Song", DomTools.getText(words));
        assertEquals("1", title.getAttribute("page"));
        assertEquals("24", words.getAttribute("font-size"));
        assertEquals("bold", words.getAttribute("font-weight"));
        assertEquals("center", words.getAttribute("halign"));
        assertEquals("top", words.getAttribute("valign"));
        assertEquals("510", words.getAttribute("default-x"));
        assertEquals("1218", words.getAttribute("default-y"));
        // The copyright is assigned to all pages from page 1.
        assertEquals(List.of("1", "1", "1", "2"), credits.stream().map(c -> c.getAttribute("page")).sorted().toList());
        // The composer credit carries justify=right, an attribute separate from the halign checked
        // on the title.
        assertEquals("right", DomTools.getFirstOfAll(credits.stream()
                .filter(c -> text(c, "credit-type").equals("composer")).findFirst().get(), "credit-words").getAttribute("justify"));
    }

    @Test
    void pageTextAmongTheMeasuresBecomesADirectionInTheNearestMeasure() throws Exception
    {
        Element score = export("direction.musicxml", false);
        // The page text lands in the second part's second measure with its offset and staff, and
        // the link element sits beside the direction. The last check shows that the text is not
        // also copied into the first part's measure.
        Element measure = measure(score, 1, 1);
        Element direction = DomTools.getFirstChild(measure, "direction");
        assertNotNull(DomTools.getFirstOfAll(direction, "f"));
        assertEquals("1024", text(direction, "offset"));
        assertEquals("1", text(direction, "staff"));
        Element link = DomTools.getFirstChild(measure, "link");
        assertEquals("https://www.example.org/sample", link.getAttribute("xlink:href"));
        assertNull(DomTools.getFirstOfAll(measure(score, 0, 1), "f"));
    }

    @Test
    void textExpressionsBecomeDirectionsWithFontsEnclosuresAndMusicCharacters() throws Exception
    {
        Element score = export("expressions.musicxml", false);
        // The expression keeps its font, style and enclosure as attributes of words. The segno
        // checks show that a music character in the text becomes a segno element in the first
        // part's third measure only.
        Element words = DomTools.getFirstOfAll(measure(score, 0, 1), "words");
        assertEquals("dolce", DomTools.getText(words));
        assertEquals("italic", words.getAttribute("font-style"));
        assertEquals("Times New Roman", words.getAttribute("font-family"));
        assertEquals("rectangle", words.getAttribute("enclosure"));
        assertEquals("1024", text(DomTools.getFirstChild(measure(score, 0, 1), "direction"), "offset"));
        assertNotNull(DomTools.getFirstOfAll(measure(score, 0, 2), "segno"));
        assertNull(DomTools.getFirstOfAll(measure(score, 1, 2), "segno"));
    }

    @Test
    void chordsBecomeHarmonyWithTheSuffixAsKindText() throws Exception
    {
        Element score = export("chords.musicxml", false);
        // The chord root comes out as its own element, while the suffix is kept only as the text
        // attribute of kind.
        Element harmony = DomTools.getFirstOfAll(measure(score, 0, 1), "harmony");
        assertEquals("G", text(harmony, "root-step"));
        assertEquals("m7", DomTools.getFirstOfAll(harmony, "kind").getAttribute("text"));
    }

    @Test
    void repeatTextsBecomeWordsWithTheirEnclosure() throws Exception
    {
        Element score = export("repeats.musicxml", false);
        Element words = DomTools.getFirstOfAll(measure(score, 0, 3), "words");
        assertEquals("D.C. al Fine", DomTools.getText(words));
        assertEquals("oval", words.getAttribute("enclosure"));
    }

    /**
     * Writes a 20 by 10 pixel PNG at the given path and creates a page graphic on fx for it at
     * left 240 and bottom 480. In these tests a graphicCmper of 1 goes with the file named linked
     * and -1 with the one named embedded.
     */
    private PageGraphic pageGraphic(File image, short graphicCmper) throws Exception
    {
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", image);
        PageGraphic pg = new PageGraphic(fx, fx.getVersion());
        pg.setFilePath(image.getPath());
        pg.setFileType(FileType.PNG);
        pg.setGraphicCmper(graphicCmper);
        pg.setPaper(true);
        pg.setHorizontal((short) 1);
        pg.setVertical((short) 16);
        pg.setLeft((short) 240);
        pg.setBottom((short) 480);
        assertTrue(pg.create((short) 1, (short) -1));
        return pg;
    }

    @Test
    void graphicsAreStoredInTheArchiveOrReferencedByPath() throws Exception
    {
        fx.readDocument(sample());
        File linked = new File(dir, "linked.png");
        pageGraphic(linked, (short) 1);
        pageGraphic(new File(dir, "embedded.png"), (short) -1);
        Element score = exportLoaded("graphics.musicxml", false);
        // In a plain score only the linked graphic becomes a credit-image, and it keeps its full
        // path as source.
        List<Element> images = all(score, "credit-image");
        assertEquals(1, images.size());
        assertEquals(linked.getPath(), images.get(0).getAttribute("source"));
        assertEquals("100", images.get(0).getAttribute("default-x"));

        File mxl = new File(dir, "graphics.mxl");
        // The same loaded document exported under an .mxl name stores both images under images/
        // and points the embedded one at its path inside the archive.
        exporter = new FinaleToXml(fx, fx.getVersion());
        exporter.exportFile(mxl);
        try (MxlFile mf = new MxlFile(mxl)) {
            assertNotNull(mf.getEntry("images/linked.png"));
            assertNotNull(mf.getEntry("images/embedded.png"));
            String root = new String(mf.getInputStream().readAllBytes());
            assertTrue(root.contains("source=\"images/embedded.png\""), root);
        }
    }

    @Test
    void embeddedGraphicAmongTheMeasuresIsOnlyADirectionInAnArchive() throws Exception
    {
        fx.readDocument(sample());
        for (short graphicCmper : new short[] { 1, -1 }) {
            PageGraphic pg = pageGraphic(new File(dir, graphicCmper > 0 ? "linked.png" : "embedded.png"), graphicCmper);
            // Both graphics are moved to a point among the measures and saved. The plain export
            // keeps only the linked one, as an image inside direction-type rather than as a
            // credit.
            pg.setLeft((short) 800);
            pg.setBottom((short) 2350);
            assertTrue(pg.save());
        }
        Element score = exportLoaded("among.musicxml", false);
        List<Element> images = all(score, "image");
        assertEquals(1, images.size());
        assertEquals("direction-type", images.get(0).getParentNode().getNodeName());
        assertTrue(images.get(0).getAttribute("source").endsWith("linked.png"));
    }

    @Test
    void graphicShownAtAnotherSizeIsStoredScaledInTheArchive() throws Exception
    {
        File document = sample();
        fx.readDocument(document);
        pageGraphic(new File(dir, "big.png"), (short) -1);
        // Show the 20 by 10 pixel image at half its width.
        fx.writeDocument(document);
        // The saved document is edited as text so that a displayed width of 80 becomes 40, and is
        // then read back. The image stored in the archive is therefore expected at 20 × 40 / 80 =
        // 10 pixels wide.
        Files.writeString(document.toPath(), Files.readString(document.toPath()).replace("<width>80</width>", "<width>40</width>"));
        fx.readDocument(document);
        File mxl = new File(dir, "scaled.mxl");
        new FinaleToXml(fx, fx.getVersion()).exportFile(mxl);
        try (MxlFile mf = new MxlFile(mxl)) {
            assertEquals(10, ImageIO.read(mf.getInputStream("images/big.png")).getWidth());
        }
    }

    @Test
    void osfPackageIsReadBackAndValidates() throws Exception
    {
        fx.readDocument(sample());
        exporter = new FinaleToXml(fx, fx.getVersion());
        // With OSF output the package has no mimetype entry, yet it passes each OSF check of
        // MxlFile, reports no message, and carries the title in its metadata.
        exporter.setSaveAsOsf(true);
        File osf = new File(dir, "song.mxl");
        exporter.exportFile(osf);
        ErrorReport report = new ErrorReport(fx);
        try (MxlFile mf = new MxlFile(osf, fx, report)) {
            assertNull(mf.getEntry("mimetype"));
            assertTrue(new String(mf.getInputStream().readAllBytes()).contains("<score-partwise"));
            assertSame(OsfProfile.PVG, mf.getOsfProfile());
            assertTrue(mf.checkOsfZipFeatures());
            assertTrue(mf.validateContainer());
            assertTrue(mf.validateManifest());
            assertTrue(mf.validateMetadata());
            assertTrue(mf.checkManifestContents());
            assertTrue(new String(mf.getInputStream("META-INF/metadata.xml").readAllBytes()).contains("Sample Song"));
        }
        assertEquals(List.of(), report.getMessages());

        File plain = new File(dir, "plain.mxl");
        // The plain archive exported afterwards starts with the mimetype entry and has neither an
        // OSF profile nor a manifest.
        new FinaleToXml(fx, fx.getVersion()).exportFile(plain);
        try (MxlFile mf = new MxlFile(plain)) {
            assertEquals("mimetype", mf.entries().nextElement().getName());
            assertNull(mf.getOsfProfile());
            assertNull(mf.getEntry("META-INF/manifest.xml"));
        }
    }

    @Test
    void version1KeepsOnlyPageOneCreditsWithoutPageAndNoImages() throws Exception
    {
        fx.readDocument(sample());
        pageGraphic(new File(dir, "linked.png"), (short) 1);
        // MusicXML 1.1 output drops the page attribute, credit images and measure-numbering, and
        // of the sample's four credits only two remain.
        Element score = exportLoaded("v1.musicxml", true);
        assertEquals("1.1", score.getAttribute("version"));
        List<Element> credits = all(score, "credit");
        assertEquals(2, credits.size());
        assertTrue(credits.stream().noneMatch(c -> c.hasAttribute("page")));
        assertTrue(all(score, "credit-image").isEmpty());
        assertNull(DomTools.getFirstOfAll(score, "measure-numbering"));
    }
}
