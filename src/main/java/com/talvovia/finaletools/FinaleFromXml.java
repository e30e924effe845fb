/*
 * Imports a MusicXML score-partwise file into the host's document. importFile parses the file,
 * reading an .mxl through its archive's stream, and hands the root to importScore. That method
 * sets page scaling, appearance, credit images and measure numbering, then walks each part. Within
 * a part it creates the staves, loads or creates each measure, and tracks the current position
 * through notes, backups and forwards, so that clefs, words and images of directions are stored in
 * records at their EDU. The file, archive and temporary folder set during the import are read back
 * through the getters by the graphic and expression code this object is handed to. A finally block
 * closes and deletes all of them.
 */
package com.talvovia.finaletools;

import com.talvovia.mxl.MxlException;
import com.talvovia.mxl.MxlFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The import start: reads a MusicXML file (.musicxml, .xml or compressed
 * .mxl) into the host's document.
 */
public final class FinaleFromXml
{
    private final Pdk fx;
    private final Version version;
    private final ErrorReport errorReport;

    /**
     * These are set only while importFile runs. The getters are meant for code called during the
     * import.
     */
    private File inputFile = null;
    private MxlFile mxlFile = null;
    private File finaleTempDir = null;

    /** Reads the clefs; it makes the sub-bass clef definition once per import. */
    private Clef clef = null;

    public FinaleFromXml(Pdk fx, Version version)
    {
        this.fx = fx;
        this.version = version;
        this.errorReport = new ErrorReport(fx);
    }

    /** The file being imported. */
    public File getInputFile()
    {
        return inputFile;
    }

    /** The archive being imported, or null for an uncompressed file. */
    public MxlFile getMxlFile()
    {
        return mxlFile;
    }

    /** The folder for the temporary files of this import. */
    public File getFinaleTempDir()
    {
        return finaleTempDir;
    }

    /** The messages of the import. */
    public ErrorReport getErrorReport()
    {
        return errorReport;
    }

    /** The line width of imported enclosures: the document's, else one tenth. */
    public short getEnclosureWidth()
    {
        // A missing Settings27 record, or a thickness of zero or less, falls back to 154.
        Settings27 s27 = new Settings27(fx);
        return (s27.load() && s27.getEnclosureThickness() > 0) ? s27.getEnclosureThickness() : (short) 154;
    }

    /**
     * Import a MusicXML file into the document. A file that does not parse
     * is reported and leaves the document unchanged.
     *
     * @return true when the score was imported
     */
    public boolean importFile(File file)
    {
        try {
            // Set before parsing, so that anything reading getInputFile during the import sees the
            // current file.
            inputFile = file;
            // A fresh Clef for each import, so its one-time definition is made again for each
            // file.
            clef = new Clef(fx);
            finaleTempDir = Files.createTempDirectory("musicxml-import").toFile();
            try {
                Document doc = parse(file);
                // parse has already logged why it returned null. Returning from here still runs
                // the cleanup in finally.
                if (doc == null)
                    return false;
                Element score = doc.getDocumentElement();
                // Only partwise scores are read; any other root is reported and the document is
                // left untouched.
                if (!score.getTagName().equals("score-partwise")) {
                    errorReport.logError((short) 16, "NotScorePartwise", new Object[] { file.getName() });
                    return false;
                }
                importScore(score);
                return true;
            } finally {
                // finally runs on success, on each early return and on exceptions, so the archive
                // is closed and the temporary files go in every case.
                if (mxlFile != null)
                    mxlFile.close();
                InputGraphic.clear();
                // listFiles gives null when the folder cannot be listed, which the loop guard
                // allows for. Only direct entries are removed before the folder itself.
                File[] left = finaleTempDir.listFiles();
                for (int i = 0; left != null && i < left.length; i++)
                    left[i].delete();
                finaleTempDir.delete();
            }
        } catch (Exception e) {
            // Any checked or unchecked exception, cleanup failures included, leaves as a
            // DoletRuntimeException naming this method.
            throw new DoletRuntimeException(e, "FinaleFromXml importFile");
        }
    }

    /** Parse the score, from the archive's root file for an .mxl; null when it does not parse. */
    private Document parse(File file) throws Exception
    {
        InputStream in;
        // The extension test ignores case, so "Score.MXL" is treated as an archive.
        if (file.getName().toLowerCase().endsWith(".mxl")) {
            // If the constructor succeeds but getInputStream throws, mxlFile stays set while in is
            // null.
            try {
                mxlFile = new MxlFile(file, fx, errorReport);
                in = mxlFile.getInputStream();
            } catch (IOException | MxlException e) {
                in = null;
            }
            // Checks run whenever the archive opened, even without a stream, so container problems
            // are reported next to NotMxl.
            if (mxlFile != null)
                checkMxl(file.getName());
            if (in == null) {
                errorReport.logError((short) 16, "NotMxl", new Object[] { file.getName() });
                return null;
            }
        } else {
            in = new FileInputStream(file);
        }
        try {
            // The properties must be set before newInstance so that the factory it returns is the
            // Xerces one.
            DomTools.setXercesProperties();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Validation is off. External entities such as a DOCTYPE's DTD are requested from
            // ParserEntityResolver.
            factory.setValidating(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver(new ParserEntityResolver(fx));
            ParserErrorHandler handler = new ParserErrorHandler(errorReport, file.getName());
            // The handler collects the parse problems. A document it does not mark valid is
            // dropped at the return below.
            builder.setErrorHandler(handler);
            InputSource source = new InputSource(in);
            // The system ID lets relative references in the file resolve against the file's own
            // location.
            source.setSystemId(file.toURI().toString());
            Document doc = builder.parse(source);
            return handler.isValid() ? doc : null;
        } catch (SAXException e) {
            return null;
        } finally {
            // The stream is closed on every path, including after a SAXException.
            in.close();
        }
    }

    /** Report the checks an .mxl fails; the OSF checks apply to OSF packages. */
    private void checkMxl(String name)
    {
        Object[] arguments = { name };
        // The container check applies to every archive; the four checks below apply only to
        // archives with an OSF profile. All of them log information rather than errors, so the
        // import goes on.
        if (!mxlFile.validateContainer())
            errorReport.logInformation((short) 48, "MxlContainer", arguments);
        if (mxlFile.getOsfProfile() == null)
            return;
        if (!mxlFile.checkOsfZipFeatures())
            errorReport.logInformation((short) 48, "MxlZipFeatures", arguments);
        if (!mxlFile.validateManifest())
            errorReport.logInformation((short) 48, "MxlManifest", arguments);
        if (!mxlFile.validateMetadata())
            errorReport.logInformation((short) 48, "MxlMetadata", arguments);
        if (!mxlFile.checkManifestContents())
            errorReport.logInformation((short) 48, "MxlManifestContents", arguments);
    }

    private void importScore(Element score)
    {
        PageSpec page = new PageSpec(fx);
        // Scaling uses page 1's percent when the page spec loads, and 100 otherwise.
        Position.setScaling(page.loadFromPageOrDefaults(fx, (short) 1) ? page.getPercent() : 100, 100);

        Element defaults = DomTools.getFirstChild(score, "defaults");
        Element appearanceXml = (defaults == null) ? null : DomTools.getFirstChild(defaults, "appearance");
        if (appearanceXml != null) {
            Appearance appearance = new Appearance(fx, version);
            // The score's version attribute is scaled by ten and rounded: "3.1" gives 31, and a
            // missing attribute gives 0.
            appearance.setSaveVersion((int) Math.round(DomTools.getDoubleAttribute(score, "version") * 10));
            appearance.setSaveAsOsf(mxlFile != null && mxlFile.getOsfProfile() != null);
            appearance.loadFromDefaults(appearanceXml);
        }

        NodeList creditImages = score.getElementsByTagName("credit-image");
        // Existing single-page graphics are removed only when the score brings credit images of
        // its own, which replace them.
        if (creditImages.getLength() > 0)
            PageGraphic.deleteAllSinglePage(fx, version);
        for (int i = 0; i < creditImages.getLength(); i++) {
            Element image = (Element) creditImages.item(i);
            Element credit = (Element) image.getParentNode();
            // The page defaults to 1. A non-numeric page attribute makes parseShort throw, and
            // importFile wraps that exception.
            short pageNumber = credit.hasAttribute("page") ? Short.parseShort(credit.getAttribute("page")) : 1;
            new InputGraphic(image, this, fx, version).createPageGraphic(pageNumber);
        }

        NodeList numberings = score.getElementsByTagName("measure-numbering");
        // Only the first measure-numbering element counts.
        if (numberings.getLength() > 0) {
            Element numbering = (Element) numberings.item(0);
            String system = numbering.getAttribute("system");
            MeasNumberRegion.deleteAllButFirst(fx, version);
            // An empty system, or one ending in "top", sets the first flag; one ending in "bottom"
            // sets the second. For example, "also-bottom" gives false and true.
            MeasureNumbering.updateImportRegions(fx, version, DomTools.getText(numbering).trim(),
                    system.isEmpty() || system.endsWith("top"), system.endsWith("bottom"));
        }

        Element partList = DomTools.getFirstChild(score, "part-list");
        // Parts are imported in document order, and each looks up its name in the one part-list.
        for (Node n = score.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals("part"))
                importPart((Element) n, partList);
        }
    }

    /** The name of the part from its score-part. */
    private static String partName(Element partList, String id)
    {
        Element scorePart = (partList == null) ? null : DomTools.getFirstWithAttr(partList, "score-part", "id", id);
        return (scorePart == null) ? "" : DomTools.getText(DomTools.getFirstChild(scorePart, "part-name")).trim();
    }

    private void importPart(Element partXml, Element partList)
    {
        Staff staff = new Staff(fx);
        // One Staff object makes every staff of the part, all with the part's name. Only the first
        // staff's cmper is handed to the part.
        staff.setName(partName(partList, partXml.getAttribute("id")));
        PartFromXml part = new PartFromXml(partXml);
        for (int s = 0; s < part.getStaves(); s++) {
            staff.create((short) -1);
            if (s == 0)
                part.setFirstInst(staff.getCmper());
        }
        // Measures are numbered by their order in the part, starting at 1, whatever their number
        // attribute says. The first part creates them and later parts find them already there.
        short measureNumber = 0;
        for (Node n = partXml.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE || !n.getNodeName().equals("measure"))
                continue;
            Element measureXml = (Element) n;
            measureNumber++;
            Measure measure = new Measure(fx);
            if (!measure.load(measureNumber)) {
                // implicit is applied only when the measure is new, so the first part that reaches
                // it decides.
                measure.setIgnoreNumber(measureXml.getAttribute("implicit").equals("yes"));
                measure.create(measureNumber);
            }
            importMeasure(measureXml, part, measureNumber);
        }
    }

    private void importMeasure(Element measureXml, PartFromXml part, short measureNumber)
    {
        // position counts divisions from the start of the measure. A note adds its duration unless
        // it is a chord note, which shares the onset of the note before it. Backup subtracts and
        // forward adds.
        int position = 0;
        for (Node n = measureXml.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE)
                continue;
            Element e = (Element) n;
            // Read for every element; an element without a duration gives 0.
            int duration = DomTools.getIntText(DomTools.getFirstChild(e, "duration"));
            switch (e.getTagName()) {
            case "attributes":
                part.readAttributes(e);
                for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c.getNodeType() == Node.ELEMENT_NODE && c.getNodeName().equals("clef"))
                        importClef((Element) c, part, measureNumber);
                }
                break;
            case "note":
                if (DomTools.getFirstChild(e, "chord") == null)
                    position += duration;
                break;
            case "backup":
                position -= duration;
                break;
            case "forward":
                position += duration;
                break;
            case "direction":
                // Divisions become EDU at 1024 per quarter, truncating: with divisions 4, a
                // position of 6 gives 6*1024/4 = 1536.
                importDirection(e, part, measureNumber, position * 1024 / part.getDivisions());
                break;
            default:
                break;
            }
        }
    }

    /** A clef lands in the staff's Gfhold record of the measure; the first clef of a measure counts. */
    private void importClef(Element clefXml, PartFromXml part, short measureNumber)
    {
        // The clef number defaults to 1. A non-numeric attribute makes parseInt throw.
        int number = clefXml.hasAttribute("number") ? Integer.parseInt(clefXml.getAttribute("number")) : 1;
        short inst = part.getInst(number);
        Gfhold hold = new Gfhold(fx, version);
        // If a hold already exists for this staff and measure, createFinale is never called for
        // the later clef.
        if (hold.load(inst, measureNumber))
            return;
        hold.setClef(clef.createFinale(clefXml, version));
        hold.create(inst, measureNumber);
    }

    private void importDirection(Element directionXml, PartFromXml part, short measureNumber, int edus)
    {
        Direction direction = new Direction(directionXml, version);
        direction.analyze();
        // A missing staff element gives 0, which goes to getInst as it is. Images raise it to at
        // least 1.
        int staffNumber = DomTools.getIntText(DomTools.getFirstChild(directionXml, "staff"));
        short inst = part.getInst(staffNumber);
        String placement = directionXml.getAttribute("placement");
        int offset = DomTools.getIntText(DomTools.getFirstChild(directionXml, "offset"));
        // The offset, also in divisions, is converted the same way and added: with divisions 2, an
        // offset of -1 moves the direction by -512 EDU.
        edus += offset * 1024 / part.getDivisions();

        // A direction can carry both words and images, and each is handled in turn.
        if (direction.getTextCount() > 0)
            importWords(directionXml, inst, measureNumber, edus);
        if (direction.getGraphicCount() > 0) {
            NodeList images = directionXml.getElementsByTagName("image");
            for (int i = 0; i < images.getLength(); i++)
                new InputGraphic((Element) images.item(i), this, fx, version).createMeasGraphic(inst,
                        (short) Math.max(staffNumber, 1), measureNumber, edus, placement, offset, part);
        }
    }

    /** The words of a direction become a text expression assigned to its measure and staff. */
    private void importWords(Element directionXml, short inst, short measureNumber, int edus)
    {
        // All words are joined with no separator, while enclosure and alignment come from the
        // first words element only.
        NodeList words = directionXml.getElementsByTagName("words");
        if (words.getLength() == 0)
            return;
        Element first = (Element) words.item(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < words.getLength(); i++)
            text.append(DomTools.getText((Element) words.item(i)));

        Element soundXml = DomTools.getFirstChild(directionXml, "sound");
        InputSound sound = (soundXml == null) ? null : new InputSound(soundXml);
        // A tempo sound gives category 2, a dynamics sound gives 1, and anything else gives 3.
        // Tempo wins when both are present.
        short category = 3;
        if (soundXml != null && soundXml.hasAttribute("tempo"))
            category = 2;
        else if (soundXml != null && soundXml.hasAttribute("dynamics"))
            category = 1;

        TextExpression expression = new TextExpression(fx, version);
        expression.setText(text.toString());
        boolean ok = expression.addDirection("UTF-8", sound, first.getAttribute("enclosure"),
                first.getAttribute("justify"), first.getAttribute("halign"),
                directionXml.getAttribute("directive"), category, this);
        // The assignment is made only when addDirection succeeded, so a failed expression leaves
        // no assignment pointing at it.
        if (ok) {
            MeasExprAssign assign = new MeasExprAssign(fx);
            assign.setTextExpressionID(expression.getCmper());
            assign.setStaff(inst);
            // ID, staff and EDU are all set before create, which stores the record with them.
            assign.setEdu(edus);
            assign.create(measureNumber, (short) -1);
        }
    }
}
