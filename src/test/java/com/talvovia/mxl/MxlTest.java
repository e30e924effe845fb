/*
 * Tests writing and reading MusicXML archives, both plain .mxl files and OSF packages.
 * MxlOutputStream writes the archives, MxlFile reads them back, and MxlContainer and OsfProfile
 * resolve root names and media types. The writeOsf helper builds a complete package in a fixed
 * entry order. The rewrite helper then copies that package with one entry replaced or dropped,
 * giving the broken variants. Validation tests open the archive with a Pdk and an ErrorReport,
 * then check both the boolean results and the reported messages.
 */
package com.talvovia.mxl;

import static org.junit.jupiter.api.Assertions.*;

import com.talvovia.finaletools.ErrorReport;
import com.talvovia.finaletools.Pdk;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MxlTest
{
    /**
     * JUnit injects a fresh temporary directory for each test, so every archive and image a test
     * writes stays isolated there.
     */
    @TempDir
    File dir;

    /**
     * Passed to both MxlFile and ErrorReport in the validation tests, so that messages are
     * formatted and collected.
     */
    private final Pdk fx = new Pdk();

    /**
     * Minimal root score; the tests compare the text read back against this exact string.
     */
    private static final String SCORE = "<score-partwise version=\"3.0\"/>";

    /** Writes an OSF package as the export does: container, root, two images, manifest, metadata. */
    private File writeOsf(String name) throws Exception
    {
        File out = new File(dir, name);
        File png = new File(dir, "logo.png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // The container takes its root name from the output file, so "song.mxl" gives "song.xml",
        // as the read-back test asserts.
        MxlContainer mxc = MxlContainer.create(out);
        try (MxlOutputStream mxl = new MxlOutputStream(new FileOutputStream(out), mxc, OsfProfile.PVG)) {
            mxl.putContainerEntry();
            mxl.putRootEntry();
            mxl.write(SCORE.getBytes(StandardCharsets.UTF_8));
            // The root entry is closed before images are added, so each image goes in its own
            // entry.
            mxl.closeEntry();
            assertEquals("images/logo.png", mxl.addImage("logo.png", "image/png", png));
            IIOImage image = new IIOImage(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), null, null);
            // Adding a second image under the same name "logo.png" yields a "-1" suffix instead of
            // a collision.
            assertEquals("images/logo-1.png", mxl.addImage("logo.png", "image/png", image));
            // The title must be set before putMetadataEntry writes the metadata; the read-back
            // test searches for "Song".
            mxl.getOsfMetadata().setTitle("Song");
            // The manifest is written after both images, so it can list them;
            // checkManifestContents depends on that.
            mxl.putManifestEntry();
            mxl.putMetadataEntry();
        }
        return out;
    }

    private static String read(InputStream in) throws Exception
    {
        // The try-with-resources on the parameter closes the caller's stream once its bytes are
        // read.
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void writesAndReadsBackAnOsfPackage() throws Exception
    {
        File out = writeOsf("song.mxl");
        try (MxlFile mf = new MxlFile(out)) {
            // writeOsf never calls putMimetypeEntry, so an OSF package built this way has no
            // mimetype entry.
            assertNull(mf.getEntry("mimetype"));
            // With no name, getInputStream reads the root score named in the container.
            assertEquals(SCORE, read(mf.getInputStream()));
            assertSame(OsfProfile.PVG, mf.getOsfProfile());
            assertEquals("song.xml", MxlContainer.create(mf).getRootName());
            assertTrue(read(mf.getInputStream("META-INF/metadata.xml")).contains("Song"));
            File saved = new File(dir, "copy.png");
            assertTrue(mf.saveEntry("images/logo-1.png", saved));
            assertEquals(2, ImageIO.read(saved).getWidth());
            // A missing entry makes saveEntry return false, whereas getInputStream throws
            // MxlException for the same name.
            assertFalse(mf.saveEntry("images/none.png", new File(dir, "none.png")));
            assertThrows(MxlException.class, () -> mf.getInputStream("images/none.png"));
        }
    }

    @Test
    void plainMxlStartsWithStoredMimetypeAndDefaultMediaType() throws Exception
    {
        File out = new File(dir, "plain.mxl");
        // A null profile makes this a plain MusicXML archive rather than an OSF package.
        try (MxlOutputStream mxl = new MxlOutputStream(new FileOutputStream(out), MxlContainer.create(out), null)) {
            mxl.putMimetypeEntry();
            mxl.putContainerEntry();
            mxl.putRootEntry();
            // No closeEntry call here; closing the stream still completes the root entry, since
            // the score reads back intact.
            mxl.write(SCORE.getBytes(StandardCharsets.UTF_8));
        }
        try (MxlFile mf = new MxlFile(out)) {
            ZipEntry first = mf.entries().nextElement();
            assertEquals("mimetype", first.getName());
            // The mimetype entry must come first and be stored uncompressed.
            assertEquals(ZipEntry.STORED, first.getMethod());
            assertEquals(OsfProfile.MUSICXML_MEDIA_TYPE, MxlContainer.create(mf).getMediaType());
            assertNull(mf.getOsfProfile());
            assertEquals(SCORE, read(mf.getInputStream()));
        }
    }

    @Test
    void validOsfPackagePassesAllChecks() throws Exception
    {
        ErrorReport report = new ErrorReport(fx);
        try (MxlFile mf = new MxlFile(writeOsf("ok.mxl"), fx, report)) {
            assertTrue(mf.checkOsfZipFeatures());
            assertTrue(mf.validateContainer());
            assertTrue(mf.validateManifest());
            assertTrue(mf.validateMetadata());
            assertTrue(mf.checkManifestContents());
        }
        // The message list serves as the failure text, so any unexpected report is shown.
        assertEquals(0, report.getMessages().size(), report.getMessages().toString());
    }

    /** Copies the entries of an archive, replacing or dropping the named one. */
    private File rewrite(File in, String name, String content) throws Exception
    {
        // The "broken-" prefix is what the reported messages name, for example "Error in
        // broken-c.mxl".
        File out = new File(dir, "broken-" + in.getName());
        try (MxlFile mf = new MxlFile(in);
             ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            for (ZipEntry ze : java.util.Collections.list(mf.entries())) {
                // A null content drops the named entry; any other content replaces that entry's
                // bytes.
                if (ze.getName().equals(name) && content == null)
                    continue;
                // Each copy is a new ZipEntry built from the name alone, so every entry takes
                // ZipOutputStream's default method, not the original's.
                zip.putNextEntry(new ZipEntry(ze.getName()));
                zip.write(ze.getName().equals(name) ? content.getBytes(StandardCharsets.UTF_8)
                        : mf.getInputStream(ze).readAllBytes());
                zip.closeEntry();
            }
        }
        return out;
    }

    @Test
    void brokenContainerFailsSchemaValidationAndIsReported() throws Exception
    {
        // A rootfile element with no attributes fails the container schema.
        File broken = rewrite(writeOsf("c.mxl"), "META-INF/container.xml", "<container><rootfile/></container>");
        ErrorReport report = new ErrorReport(fx);
        try (MxlFile mf = new MxlFile(broken, fx, report)) {
            assertFalse(mf.validateContainer());
        }
        assertTrue(report.getMessages().get(0).startsWith("Error in broken-c.mxl"), report.getMessages().toString());
    }

    @Test
    void missingListedAssetOrUnlistedFileFailsManifestContents() throws Exception
    {
        // The manifest still validates, but it lists an image that is now absent, so the contents
        // check fails.
        File missing = rewrite(writeOsf("m.mxl"), "images/logo.png", null);
        try (MxlFile mf = new MxlFile(missing, fx, new ErrorReport(fx))) {
            assertTrue(mf.validateManifest());
            assertFalse(mf.checkManifestContents());
        }
        // Without a manifest the container's root files are counted against every file.
        File noManifest = rewrite(writeOsf("n.mxl"), "META-INF/manifest.xml", null);
        try (MxlFile mf = new MxlFile(noManifest, fx, new ErrorReport(fx))) {
            assertTrue(mf.validateManifest());
            assertTrue(mf.validateContainer());
            // The images remain in the archive but are not among the container's root files, so
            // the check fails.
            assertFalse(mf.checkManifestContents());
        }
    }

    @Test
    void containerListingEveryFileWithoutAManifestPassesManifestContents() throws Exception
    {
        File out = new File(dir, "bare.mxl");
        // Only the container and root entries are written, so the container's root files cover
        // every file in the archive.
        try (MxlOutputStream mxl = new MxlOutputStream(new FileOutputStream(out), MxlContainer.create(out), OsfProfile.PVG)) {
            mxl.putContainerEntry();
            mxl.putRootEntry();
            mxl.write(SCORE.getBytes(StandardCharsets.UTF_8));
        }
        try (MxlFile mf = new MxlFile(out, fx, new ErrorReport(fx))) {
            assertTrue(mf.validateManifest());
            assertTrue(mf.validateContainer());
            assertTrue(mf.checkManifestContents());
        }
    }

    @Test
    void imagesThatCannotBeAddedLeaveNoTraceInTheArchiveOrManifest() throws Exception
    {
        File png = new File(dir, "logo.png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        File out = new File(dir, "images.mxl");
        try (MxlOutputStream mxl = new MxlOutputStream(new FileOutputStream(out), MxlContainer.create(out), OsfProfile.PVG)) {
            mxl.putContainerEntry();
            mxl.putRootEntry();
            mxl.write(SCORE.getBytes(StandardCharsets.UTF_8));
            mxl.closeEntry();
            // A nonexistent source file yields "" and adds no entry.
            assertEquals("", mxl.addImage("gone.png", "image/png", new File(dir, "gone.png")));
            // An image type that cannot be written also yields "" and adds nothing.
            assertEquals("", mxl.addImage("odd.xyz", "image/x-none", new IIOImage(ImageIO.read(png), null, null)));
            assertEquals("images/logo.png", mxl.addImage("logo.png", "image/png", png));
            mxl.putManifestEntry();
            mxl.putMetadataEntry();
        }
        try (MxlFile mf = new MxlFile(out, fx, new ErrorReport(fx))) {
            assertNull(mf.getEntry("images/gone.png"));
            assertTrue(mf.validateManifest());
            // Only the one image that was added appears in the manifest, so the contents check
            // passes.
            assertTrue(mf.checkManifestContents());
        }
    }

    @Test
    void notXmlMetadataIsReportedAsFatal() throws Exception
    {
        File broken = rewrite(writeOsf("x.mxl"), "META-INF/metadata.xml", "not xml");
        ErrorReport report = new ErrorReport(fx);
        try (MxlFile mf = new MxlFile(broken, fx, report)) {
            assertFalse(mf.validateMetadata());
        }
        assertTrue(report.hasErrors());
        // The first message names the archive file exactly.
        assertEquals("broken-x.mxl is not an XML file.", report.getMessages().get(0));
    }

    @Test
    void unknownCompressionMethodIsRefused() throws Exception
    {
        File out = writeOsf("z.mxl");
        byte[] bytes = Files.readAllBytes(out.toPath());
        // Set the method of the first central directory entry to 12 (bzip2).
        for (int i = 0; i < bytes.length - 4; i++) {
            // "PK" followed by bytes 1 and 2 is the ZIP central directory header signature. The
            // compression method sits 10 bytes further on, little-endian, so bytes 12 and 0 set
            // method 12.
            if (bytes[i] == 'P' && bytes[i + 1] == 'K' && bytes[i + 2] == 1 && bytes[i + 3] == 2) {
                bytes[i + 10] = 12;
                bytes[i + 11] = 0;
                break;
            }
        }
        Files.write(out.toPath(), bytes);
        // This JDK's ZipFile already refuses such an entry when the archive is opened, before
        // checkOsfZipFeatures can look at it.
        assertThrows(java.util.zip.ZipException.class, () -> new MxlFile(out, fx, new ErrorReport(fx)));
    }

    @Test
    void containerRootNameFollowsTheOutputName()
    {
        // assertAll runs all three cases. A lowercase ".mxl" name maps to a matching ".xml" root,
        // while the uppercase "Song.MXL" and a null file both fall back to "score.xml".
        assertAll(
            () -> assertEquals("e-battle.xml", MxlContainer.create(new File("e-battle.mxl")).getRootName()),
            () -> assertEquals("score.xml", MxlContainer.create(new File("Song.MXL")).getRootName()),
            () -> assertEquals("score.xml", MxlContainer.create((File) null).getRootName()));
    }

    @Test
    void osfProfileLookups()
    {
        // Media type and schema name lookups round-trip for PVG.
        assertSame(OsfProfile.PVG, OsfProfile.getByMediaType(OsfProfile.PVG.getMediaType()));
        assertSame(OsfProfile.PVG, OsfProfile.getBySchemaName("osfpvg.xsd"));
        assertEquals("osfpvg.xsd", OsfProfile.schemaNameForMediaType(OsfProfile.PVG.getMediaType()));
        assertEquals(OsfProfile.PVG.getMediaType(), OsfProfile.mediaTypeForSchemaName("osfpvg.xsd"));
        // The plain MusicXML media type and "musicxml.xsd" have no OSF mapping, so both lookups
        // give "".
        assertEquals("", OsfProfile.schemaNameForMediaType(OsfProfile.MUSICXML_MEDIA_TYPE));
        assertEquals("", OsfProfile.mediaTypeForSchemaName("musicxml.xsd"));
        // A null media type gives null rather than an exception.
        assertNull(OsfProfile.getByMediaType(null));
    }
}
