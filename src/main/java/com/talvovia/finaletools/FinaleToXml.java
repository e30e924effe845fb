/*
 * Builds a partwise MusicXML DOM from the host's document records and writes it either straight to
 * the file or into an archive. exportFile picks the output form from the file name, creates the
 * document and its score-partwise root, then has buildScore fill defaults, page items, the
 * part-list and one part per staff. exportPart walks each staff's measures, adding attributes,
 * expression directions, harmony and repeat words, then passes the measure's layout to PageItems.
 * The document, root, mxlOut and option fields are shared state reachable through the getters, and
 * PageItems receives this exporter, so they are set before buildScore runs.
 */
package com.talvovia.finaletools;

import com.talvovia.mxl.MxlContainer;
import com.talvovia.mxl.MxlOutputStream;
import com.talvovia.mxl.OsfProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The export start: writes the host's document as a partwise MusicXML score
 * (.musicxml or .xml), a compressed .mxl, or an OSF package.
 */
public final class FinaleToXml
{
    /** Divisions per quarter note: one EDU each. */
    private static final int DIVISIONS = 1024;

    private final Pdk fx;
    private final Version version;

    /**
     * These options must be set before exportFile; saveCompressed is not settable and is
     * recomputed from the file name on each export.
     */
    private boolean saveToVersion1 = false;
    private boolean saveAsOsf = false;
    private boolean saveCompressed = false;
    private Document document = null;
    private Element root = null;
    private MxlOutputStream mxlOut = null;

    public FinaleToXml(Pdk fx, Version version)
    {
        this.fx = fx;
        this.version = version;
    }

    /** Ask for MusicXML 1.x output: page-1 credits without a page attribute, and no images. */
    public void setSaveToVersion1(boolean saveToVersion1)
    {
        this.saveToVersion1 = saveToVersion1;
    }

    /** Ask for an OSF package; applies to .mxl output. */
    public void setSaveAsOsf(boolean saveAsOsf)
    {
        this.saveAsOsf = saveAsOsf;
    }

    public boolean isSaveToVersion1()
    {
        return saveToVersion1;
    }

    public boolean isSaveCompressed()
    {
        return saveCompressed;
    }

    public Document getDocument()
    {
        return document;
    }

    public Element getRoot()
    {
        return root;
    }

    /** The archive being written, or null for an uncompressed file. */
    public MxlOutputStream getMxlOut()
    {
        return mxlOut;
    }

    /** The number of cover pages before the first page of music; this export keeps none. */
    public int getMaxCoverPages()
    {
        return 0;
    }

    /** The EDU length of a pickup; measures are exported whole, so none. */
    public int getPickupOffset()
    {
        return 0;
    }

    /** Export the document to the file; an .mxl name gives a compressed file. */
    public boolean exportFile(File out)
    {
        try {
            // The suffix check ignores case, so "Song.MXL" is also written compressed.
            saveCompressed = out.getName().toLowerCase().endsWith(".mxl");
            DomTools.setXercesProperties();
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            root = document.createElement("score-partwise");
            // write reads this attribute back for the DOCTYPE, so "1.1" or "3.0" here also picks
            // the DTD name.
            root.setAttribute("version", saveToVersion1 ? "1.1" : "3.0");
            document.appendChild(root);
            // The try-with-resources closes the file after the archive is finished, and also when
            // building or writing throws.
            try (OutputStream file = new FileOutputStream(out)) {
                if (saveCompressed) {
                    mxlOut = new MxlOutputStream(file, MxlContainer.create(out), saveAsOsf ? OsfProfile.PVG : null);
                    // A plain .mxl gets its mimetype entry first, before the container entry; an
                    // OSF package skips it.
                    if (!saveAsOsf)
                        mxlOut.putMimetypeEntry();
                    mxlOut.putContainerEntry();
                    buildScore();
                    // The score is fully built before its root entry is opened, so the entry
                    // receives only the serialized XML and is closed before any OSF entries
                    // follow.
                    mxlOut.putRootEntry();
                    write(mxlOut);
                    mxlOut.closeEntry();
                    if (saveAsOsf) {
                        // OSF metadata is filled only after the score entry, then written out
                        // through the manifest and metadata entries.
                        scoreInformation().saveToOsf(mxlOut.getOsfMetadata());
                        mxlOut.putManifestEntry();
                        mxlOut.putMetadataEntry();
                    }
                    mxlOut.finish();
                } else {
                    buildScore();
                    write(file);
                }
            }
            return true;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "FinaleToXml exportFile");
        }
    }

    private void write(OutputStream out) throws Exception
    {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        // With version "3.0" the public identifier becomes "-//Talvovia//DTD MusicXML 3.0
        // Partwise//EN".
        transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "-//Talvovia//DTD MusicXML "
                + root.getAttribute("version") + " Partwise//EN");
        transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, "http://www.musicxml.org/dtds/partwise.dtd");
        transformer.transform(new DOMSource(document), new StreamResult(out));
    }

    /** The OSF metadata of the score: its score information. */
    private OutputMetadata scoreInformation()
    {
        ScoreInfo info = new ScoreInfo(fx);
        info.load();
        OutputMetadata metadata = new OutputMetadata();
        metadata.setTitle(info.getTitle());
        metadata.setComposerCreator(info.getComposer());
        metadata.setRights(info.getCopyright());
        metadata.setDescription(info.getDescription());
        return metadata;
    }

    private void buildScore()
    {
        PageSpec firstPage = new PageSpec(fx);
        // Scaling uses page 1's percent when that page loads and 100 otherwise; a page at 85
        // percent gives setScaling(85, 100).
        Position.setScaling(firstPage.loadFromPageOrDefaults(fx, (short) 1) ? firstPage.getPercent() : 100, 100);
        short pageCount = 0;
        PageSpec page = new PageSpec(fx);
        // next(cmper) moves to the page after the given one, so pageCount ends as the last page's
        // cmper, or 0 when there are no pages.
        while (page.next(pageCount))
            pageCount = page.getCmper();

        Appearance appearance = new Appearance(fx, version);
        // 10 and 30 match the 1.1 and 3.0 version attribute set on the root.
        appearance.setSaveVersion(saveToVersion1 ? 10 : 30);
        appearance.setSaveAsOsf(saveAsOsf);
        Element appearanceXml = appearance.createElement(document);
        if (appearanceXml != null) {
            Element defaults = document.createElement("defaults");
            defaults.appendChild(appearanceXml);
            root.appendChild(defaults);
        }

        // Page items are added between defaults and the part-list, and PageItems gets this
        // exporter, whose getters expose the document, root and options.
        PageItems pageItems = new PageItems(fx, version, pageCount, (short) 0, this);
        pageItems.addAll();

        Element partList = document.createElement("part-list");
        root.appendChild(partList);
        Staff staff = new Staff(fx);
        short staffID = 0;
        // Each staff cmper gives one part whose score-part and part share an id, staff 3 giving
        // "P3"; the part-list is already in the root, so it precedes every part.
        while (staff.next(staffID)) {
            staffID = staff.getCmper();
            Element scorePart = document.createElement("score-part");
            scorePart.setAttribute("id", "P" + staffID);
            scorePart.appendChild(DomTools.createTextElement(document, "part-name", staff.getName()));
            partList.appendChild(scorePart);
            Element part = document.createElement("part");
            part.setAttribute("id", "P" + staffID);
            root.appendChild(part);
            exportPart(part, staffID, pageItems);
        }
        // Page items are loaded only after every part has passed its measures through checkPage.
        pageItems.loadAll(this);
    }

    private void exportPart(Element part, short staffID, PageItems pageItems)
    {
        short measureCount = 0;
        Measure measure = new Measure(fx);
        // The same walk as for pages: measureCount ends as the last measure's cmper, counted again
        // for each part.
        while (measure.next(measureCount))
            measureCount = measure.getCmper();
        MeasureNumbering numbering = new MeasureNumbering(fx, version);
        // Numbering is created per part, so each part numbers its measures from the start.
        numbering.initialize(measureCount);
        Clef lastClef = null;
        for (short m = 1; m <= measureCount; m++) {
            Element measureXml = document.createElement("measure");
            part.appendChild(measureXml);
            // The flag is true only when the measure record loads and marks its number ignored; a
            // record that fails to load counts as numbered.
            numbering.nextMeasure(measure.load(m) && measure.isIgnoreNumber());
            measureXml.setAttribute("number", numbering.getNumber());
            if (numbering.isImplicit())
                measureXml.setAttribute("implicit", "yes");
            // The measure-numbering print goes only into measure 1, only for 3.0 output and only
            // when there is text to show.
            if (m == 1 && !numbering.getMeasureNumberingText().isEmpty() && !saveToVersion1) {
                Element print = document.createElement("print");
                Element text = DomTools.createTextElement(document, "measure-numbering",
                        numbering.getMeasureNumberingText());
                if (numbering.isShowOnBottom())
                    text.setAttribute("system", numbering.isShowOnTop() ? "also-bottom" : "only-bottom");
                print.appendChild(text);
                measureXml.appendChild(print);
            }
            // The clef in force is carried from measure to measure so that a clef is written only
            // where it changes.
            lastClef = exportAttributes(measureXml, staffID, m, lastClef);
            exportExpressions(measureXml, staffID, m);
            exportChords(measureXml, staffID, m);
            exportRepeatTexts(measureXml, staffID, m);

            MeasureMetrics metrics = new MeasureMetrics(fx);
            if (metrics.load(staffID, m)) {
                BeatChart beatChart = new BeatChart(fx);
                // Only measures with loaded layout reach checkPage; the x value is the left edge
                // after reduction, so 1200 EVPU at 0.5 gives 600.0, and the beat chart is passed
                // only when it loads.
                pageItems.checkPage(metrics.getPage(), measureXml, 1, metrics.getFipLeft() * metrics.getXReduction(),
                        metrics, metrics.getSystem(), beatChart.load(m) ? beatChart : null);
            }
        }
    }

    /** Divisions in the first measure, and the clef where it changes; the clef now in force. */
    private Clef exportAttributes(Element measureXml, short staffID, short m, Clef lastClef)
    {
        Clef clef = lastClef;
        Gfhold hold = new Gfhold(fx, version);
        // The first clef of the measure's hold wins; without one the previous clef stays, and clef
        // 0 is used only when no clef has been seen yet.
        if (hold.load(staffID, m) && hold.getClefMax() > 0)
            clef = hold.getClefs(0);
        else if (clef == null)
            clef = new Clef(fx, (short) 0);
        Element attributes = document.createElement("attributes");
        // Divisions are stated once, in measure 1, and hold for the whole part.
        if (m == 1)
            attributes.appendChild(DomTools.createTextElement(document, "divisions", DIVISIONS));
        if (!clef.equals(lastClef))
            attributes.appendChild(clef.createXml(document));
        // An attributes element with neither divisions nor a clef is left out.
        if (attributes.hasChildNodes())
            measureXml.appendChild(attributes);
        return clef;
    }

    private void appendDirection(Element measureXml, Element direction, int edu)
    {
        // With 1024 divisions per quarter the offset equals the EDU, so 512 EDU, an eighth, gives
        // 512; a zero or negative EDU adds no offset.
        if (edu > 0)
            DomTools.insertOffsetForPageItem(direction, edu * DIVISIONS / 1024);
        measureXml.appendChild(direction);
    }

    /** The text expressions assigned to the staff in the measure become directions. */
    private void exportExpressions(Element measureXml, short staffID, short m)
    {
        MeasExprAssign assign = new MeasExprAssign(fx);
        short inci = -1;
        // next(m, inci) gives the record after inci, starting from -1, and the loop ends once a
        // record belongs to another measure.
        while (assign.next(m, inci) && assign.getCmper() == m) {
            // inci is advanced before any skip, so a continue still moves on to the next record
            // instead of reading the same one again.
            inci = assign.getInci();
            TextExpression expression = new TextExpression(fx, version);
            TextBlock block = new TextBlock(fx, version);
            if (assign.getStaff() != staffID || !expression.load(assign.getTextExpressionID(), (short) 0)
                    || !block.load(expression.getTextIDKey()))
                continue;
            MusicText text = new MusicText(fx, version);
            text.createXml(document, block);
            Element direction = text.getDirection();
            // MusicText gives no direction when the block yields neither words nor a symbol with a
            // direction type.
            if (direction == null)
                continue;
            Element words = DomTools.getFirstOfAll(direction, "words");
            String enclosure = expression.getXmlEnclosure();
            // The enclosure goes only on the first words element of the direction.
            if (words != null && !enclosure.equals("none"))
                words.setAttribute("enclosure", enclosure);
            appendDirection(measureXml, direction, assign.getEdu());
        }
    }

    /** The chords assigned to the staff in the measure become harmony, its kind text the chord suffix. */
    private void exportChords(Element measureXml, short staffID, short m)
    {
        ChordAssign assign = new ChordAssign(fx);
        short inci = -1;
        while (assign.next(m, inci) && assign.getCmper() == m) {
            inci = assign.getInci();
            if (assign.getStaff() != staffID)
                continue;
            String suffix = new ChordSuffix(fx, version).getAllInciString(assign.getSuffixID());
            Element harmony = document.createElement("harmony");
            Element rootXml = document.createElement("root");
            rootXml.appendChild(DomTools.createTextElement(document, "root-step", assign.getRootStep()));
            if (assign.getRootAlter() != 0)
                rootXml.appendChild(DomTools.createTextElement(document, "root-alter", assign.getRootAlter()));
            harmony.appendChild(rootXml);
            // An empty suffix gives kind "major" and any other suffix "other"; the text attribute
            // always holds the suffix, even when empty.
            Element kind = DomTools.createTextElement(document, "kind", suffix.isEmpty() ? "major" : "other");
            kind.setAttribute("text", suffix);
            harmony.appendChild(kind);
            if (assign.getEdu() > 0)
                harmony.appendChild(DomTools.createTextElement(document, "offset", assign.getEdu() * DIVISIONS / 1024));
            measureXml.appendChild(harmony);
        }
    }

    /** The text repeats assigned to the staff in the measure become words with their style's enclosure. */
    private void exportRepeatTexts(Element measureXml, short staffID, short m)
    {
        RepeatTextAssign assign = new RepeatTextAssign(fx);
        short inci = -1;
        while (assign.next(m, inci) && assign.getCmper() == m) {
            inci = assign.getInci();
            RawText text = new RawText(fx, version, Extag.TX_TEXT_REPEAT);
            if (assign.getStaff() != staffID || !text.load(assign.getRepeatID()))
                continue;
            TextRepeatStyle style = new TextRepeatStyle(fx, version);
            Element words = DomTools.createTextElement(document, "words", text.getText());
            // Without a style record the words keep only their text; with one, the font family is
            // set only when the font loads and the size only when positive.
            if (style.load(assign.getRepeatID())) {
                FontInfo font = new FontInfo(fx, version);
                if (font.load(style.getFont()))
                    words.setAttribute("font-family", font.getFontName());
                if (style.getSize() > 0)
                    words.setAttribute("font-size", Short.toString(style.getSize()));
                String enclosure = style.getXmlEnclosure();
                if (!enclosure.equals("none"))
                    words.setAttribute("enclosure", enclosure);
            }
            Element direction = document.createElement("direction");
            Element type = document.createElement("direction-type");
            type.appendChild(words);
            direction.appendChild(type);
            // Repeat text is appended directly, with no offset, unlike expressions, which go
            // through appendDirection.
            measureXml.appendChild(direction);
        }
    }
}
