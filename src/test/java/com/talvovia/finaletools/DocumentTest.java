/*
 * Exercises the document store and the classes built on it, using JUnit 5 tests that share one
 * fresh Pdk per test and build records directly in it. Most tests create records through their
 * create methods, then read them back through a second object, a written and reread document file,
 * or a DOM element built with the two static XML helpers. Record numbers (cmper, inci) are
 * assigned by the store, so the order in which records are created within a test decides the
 * values the assertions expect.
 */
package com.talvovia.finaletools;

import static org.junit.jupiter.api.Assertions.*;

import com.talvovia.mxl.OsfMetadata;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * JUnit makes a new instance for each test method, so every test starts with its own empty Pdk and
 * temporary directory.
 */
class DocumentTest
{
    /**
     * JUnit fills this with a fresh directory per test, which holds the document files written by
     * the round-trip tests.
     */
    @TempDir
    File dir;

    private final Pdk fx = new Pdk();

    /**
     * Parses a literal XML string as UTF-8 and returns its root element, which stands in for a
     * MusicXML fragment.
     */
    static Element parse(String xml) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    /**
     * An empty DOM document that the createElement and createXml calls build their output into.
     */
    static Document newDocument() throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }

    /**
     * Builds and stores a measure number region covering start to end, showing numbers on top of
     * every score system; the tests pass base 10 for decimal numbering and 26 for the non-decimal
     * case.
     */
    private MeasNumberRegion region(int start, int end, int offset, int base)
    {
        MeasNumberRegion mn = new MeasNumberRegion(fx, Version.FIN_2012);
        mn.setStartMeas((short) start);
        mn.setEndMeas((short) end);
        mn.setOffset((short) offset);
        mn.setBase((short) base);
        mn.setScoreMultipleOf(true);
        mn.setScoreIncidence((short) 1);
        mn.setScoreShowOnTop(true);
        // Passing -1 lets the store choose the cmper, so regions are numbered in the order this
        // helper is called.
        assertTrue(mn.create((short) -1));
        return mn;
    }

    @Test
    void recordsRoundTripThroughTheStoreAndADocumentFile()
    {
        TextBlock a = new TextBlock(fx, Version.FIN_2012);
        a.setTextID((short) 7);
        assertTrue(a.create((short) -1));
        // With cmper -1 the store assigns the next free number: 1 for the first text block and 2
        // for the second.
        assertEquals(1, a.getCmper());
        TextBlock b = new TextBlock(fx, Version.FIN_2012);
        b.setTextID((short) 8);
        assertTrue(b.create((short) -1));
        assertEquals(2, b.getCmper());
        // Creating at an explicit cmper that is already taken fails rather than overwriting block
        // 2.
        assertFalse(new TextBlock(fx, Version.FIN_2012).create((short) 2));

        // Nested value objects are part of the record.
        TextExpEnclosure enc = new TextExpEnclosure(fx);
        enc.getEnclosure().setLineWidth((short) 64);
        enc.getEnclosure().setSides((short) 2);
        // An enclosure record may share cmper 2 with the text block because it is a different
        // record type.
        assertTrue(enc.create((short) 2));

        File file = new File(dir, "doc.xml");
        fx.writeDocument(file);
        Pdk copy = new Pdk();
        // Everything checked below comes from the reread copy, so these asserts cover both writing
        // and reading of the file.
        copy.readDocument(file);

        TextBlock found = new TextBlock(copy, Version.FIN_2012);
        assertTrue(found.load((short) 2));
        assertEquals(8, found.getTextID());
        // With 0 as the argument, next goes to the first stored block, cmper 1, even though the
        // object was last loaded at cmper 2.
        assertTrue(found.next((short) 0));
        assertEquals(1, found.getCmper());
        assertEquals(7, found.getTextID());
        // No text block follows cmper 2, so next fails.
        assertFalse(found.next((short) 2));
        TextExpEnclosure foundEnc = new TextExpEnclosure(copy);
        assertTrue(foundEnc.load((short) 2));
        // Two sides with a nonzero line width is read back as an oval.
        assertEquals("oval", foundEnc.getEnclosure().getXmlEnclosure());

        assertTrue(found.load((short) 1));
        assertTrue(found.delete());
        assertFalse(found.load((short) 1));
        // A second delete of the same record fails because it is gone.
        assertFalse(found.delete());
    }

    /**
     * Detail records are keyed by two cmpers plus an inci that counts from 0 within each pair of
     * cmpers.
     */
    @Test
    void detailRecordsTakeNextFreeInciAndWalkBothWays()
    {
        MeasNumberSeparate first = new MeasNumberSeparate(fx);
        assertTrue(first.create((short) 3, (short) 5, (short) -1));
        assertEquals(0, first.getInci());
        MeasNumberSeparate second = new MeasNumberSeparate(fx);
        assertTrue(second.create((short) 3, (short) 5, (short) -1));
        assertEquals(1, second.getInci());
        MeasNumberSeparate other = new MeasNumberSeparate(fx);
        assertTrue(other.create((short) 3, (short) 6, (short) -1));
        // A new cmper pair starts its inci again at 0.
        assertEquals(0, other.getInci());

        MeasNumberSeparate walk = new MeasNumberSeparate(fx);
        assertTrue(walk.next((short) 3, (short) 5, (short) 0));
        assertEquals(1, walk.getInci());
        // previous from (3, 6, 0) steps back across the cmper boundary to the last record of (3,
        // 5), which has inci 1.
        assertTrue(walk.previous((short) 3, (short) 6, (short) 0));
        assertEquals(1, walk.getInci());
        // Nothing precedes (3, 5, 0), so previous fails.
        assertFalse(walk.previous((short) 3, (short) 5, (short) 0));
    }

    /**
     * Stores four settings records with chosen values and checks the appearance element built from
     * them.
     */
    @Test
    void appearanceOutReadsTheSettingsRecords() throws Exception
    {
        Settings64 s64 = new Settings64(fx);
        s64.setStemThickness((short) 154);
        s64.create((short) 0);
        Settings23 s23 = new Settings23(fx);
        s23.setGraceNoteSize((short) 60);
        s23.create((short) 0);
        Settings15 s15 = new Settings15(fx);
        s15.setMaxHyphenSpace((short) 24);
        s15.create((short) 0);
        Settings20 s20 = new Settings20(fx);
        s20.setBeamSecondarySepar((short) 48);
        s20.create((short) 0);

        Appearance appearance = new Appearance(fx, Version.FIN_2012);
        // From save version 30 the hyphen and beam distances are written as distance elements with
        // a type attribute.
        appearance.setSaveVersion(30);
        Element out = appearance.createElement(newDocument());
        assertEquals("stem", DomTools.getFirstChild(out, "line-width").getAttribute("type"));
        // The stem thickness of 154 is expected to come out as this decimal string.
        assertEquals("1.0026", DomTools.getText(DomTools.getFirstChild(out, "line-width")));
        assertEquals("60", DomTools.getText(DomTools.getFirstWithAttr(out, "note-size", "type", "cue")));
        assertEquals("10", DomTools.getText(DomTools.getFirstWithAttr(out, "distance", "type", "hyphen")));
        assertEquals("20", DomTools.getText(DomTools.getFirstWithAttr(out, "distance", "type", "beam")));

        // Before save version 30 only an OSF package gets the hyphen distance.
        Appearance osf = new Appearance(fx, Version.FIN_2012);
        osf.setSaveAsOsf(true);
        Element osfOut = osf.createElement(newDocument());
        assertNull(DomTools.getFirstChild(osfOut, "distance"));
        assertEquals("10", DomTools.getText(DomTools.getFirstChild(osfOut, "hyphen-distance")));
        // Without OSF or save version 30 no hyphen-distance element is written.
        assertNull(DomTools.getFirstChild(new Appearance(fx, Version.FIN_2012).createElement(newDocument()), "hyphen-distance"));
        // A store with no settings records gives no appearance element at all.
        assertNull(new Appearance(new Pdk(), Version.FIN_2012).createElement(newDocument()));
    }

    /**
     * Imports an appearance element and checks what it writes into settings records created
     * beforehand.
     */
    @Test
    void appearanceInWritesTheSettingsRecords() throws Exception
    {
        new Settings58(fx, Version.FIN_2012).create((short) 0);
        new Settings23(fx).create((short) 0);
        new Settings15(fx).create((short) 0);
        new Settings62(fx).create((short) 0);
        Appearance appearance = new Appearance(fx, Version.FIN_2012);
        appearance.setSaveVersion(30);
        appearance.loadFromDefaults(parse("<appearance>"
                + "<line-width type=\"staff\">1.0</line-width><line-width type=\"beam\">5</line-width>"
                + "<line-width type=\"light barline\">-1</line-width>"
                + "<note-size type=\"cue\">70</note-size><note-size type=\"grace\">60</note-size>"
                + "<distance type=\"hyphen\">10</distance></appearance>"));
        Settings58 s58 = new Settings58(fx, Version.FIN_2012);
        assertTrue(s58.load());
        assertEquals(154, s58.getStaffLineThickness());
        // A negative light barline width of -1 is stored as 0.
        assertEquals(0, s58.getBarlineThinThickness());
        Settings62 s62 = new Settings62(fx);
        s62.load();
        // A beam width of 5 is expected to be stored as 768.
        assertEquals(768, s62.getBeamThickness());
        Settings23 s23 = new Settings23(fx);
        s23.load();
        assertEquals(60, s23.getGraceNoteSize());
        Settings15 s15 = new Settings15(fx);
        s15.load();
        // Distances are on the scale they are written with: 10 tenths are 24, not 64 times that.
        assertEquals(24, s15.getMaxHyphenSpace());
    }

    /**
     * Two regions, measures 3 to 5 and 6 to 100 with offset 10, numbered over eight measures.
     */
    @Test
    void measureNumbersFollowTheRegions()
    {
        region(3, 5, 0, 10);
        region(6, 100, 10, 10);
        MeasureNumbering numbering = new MeasureNumbering(fx, Version.FIN_2012);
        numbering.initialize(8);
        assertEquals(2, numbering.getRegionCount());
        StringBuilder numbers = new StringBuilder();
        for (int m = 0; m < 8; m++) {
            // Only the fifth call passes true, and its number is the one expected with the X
            // prefix.
            numbering.nextMeasure(m == 4);
            numbers.append(numbering.getNumber()).append(numbering.isImplicit() ? "i " : " ");
        }
        // One entry per call, the number followed by i when it is implicit: the first region gives
        // 1 and 2 for its measures, and the second region, with offset 10, continues at 11.
        assertEquals("0i X1i 1 2 X2i 11 12 13 ", numbers.toString());
        // The first region starts after measure 2, so no document-wide numbering text.
        assertEquals("", numbering.getMeasureNumberingText());
        assertFalse(numbering.isShowOnTop());
    }

    @Test
    void measureNumberingTextAndPlacementByVersionAndPart() throws Exception
    {
        // A region starting at measure 1 gives the document-wide numbering text measure.
        region(1, 100, 0, 10);
        MeasureNumbering numbering = new MeasureNumbering(fx, Version.FIN_2012);
        numbering.initialize(8);
        assertEquals("measure", numbering.getMeasureNumberingText());
        assertTrue(numbering.isShowOnTop());
        assertFalse(numbering.isShowOnBottom());

        // A part reads the part settings, where nothing is set.
        File file = new File(dir, "part.xml");
        fx.writeDocument(file);
        java.nio.file.Path path = file.toPath();
        // Changing currentPartID to 1 in the written file makes the reread document a part instead
        // of the score.
        java.nio.file.Files.writeString(path, java.nio.file.Files.readString(path).replace("currentPartID=\"0\"", "currentPartID=\"1\""));
        Pdk part = new Pdk();
        part.readDocument(file);
        MeasureNumbering partNumbering = new MeasureNumbering(part, Version.FIN_2012);
        partNumbering.initialize(8);
        // The part has no regions set for parts, so its numbering text is none and nothing shows
        // on top.
        assertEquals("none", partNumbering.getMeasureNumberingText());
        assertFalse(partNumbering.isShowOnTop());
    }

    @Test
    void nonDecimalBaseGivesPlainSequentialNumbers()
    {
        // Base 26 is not decimal, so numbers run in plain sequence from the first measure.
        region(3, 100, 0, 26);
        MeasureNumbering numbering = new MeasureNumbering(fx, Version.FIN_2012);
        numbering.initialize(3);
        numbering.nextMeasure(false);
        numbering.nextMeasure(false);
        // After two calls the number is 2 and not implicit, although measure 2 is before the
        // region's start at measure 3.
        assertEquals("2", numbering.getNumber());
        assertFalse(numbering.isImplicit());
    }

    @Test
    void importRewritesTheRegions()
    {
        region(1, 4, 0, 10);
        region(5, 100, 4, 10);
        // Leaves only the first region, which updateImportRegions then rewrites with the imported
        // text and placement.
        MeasNumberRegion.deleteAllButFirst(fx, Version.FIN_2012);
        MeasureNumbering.updateImportRegions(fx, Version.FIN_2012, "system", false, true);
        MeasureNumbering numbering = new MeasureNumbering(fx, Version.FIN_2012);
        numbering.initialize(10);
        assertEquals(1, numbering.getRegionCount());
        assertEquals("system", numbering.getMeasureNumberingText());
        assertFalse(numbering.isShowOnTop());
        // The arguments false and true map to show on top and show on bottom, in that order.
        assertTrue(numbering.isShowOnBottom());
        MeasureNumbering.updateImportRegions(fx, Version.FIN_2012, "measure", true, false);
        // initialize is called again so the second rewrite of the region is read.
        numbering.initialize(10);
        assertEquals("measure", numbering.getMeasureNumberingText());
    }

    @Test
    void clefsFromMusicXmlIncludingTheSubBassDefinition() throws Exception
    {
        // Clef definitions at slots 4 and 12 give the sub-bass clef a record to overwrite.
        ClefDef def = new ClefDef(fx, Version.FIN_2012);
        def.create((short) 4);
        def.create((short) 12);
        Clef clef = new Clef(fx);
        assertEquals(3, clef.createFinale(parse("<clef><sign>F</sign><line>4</line></clef>"), Version.FIN_2012));
        assertEquals(5, clef.createFinale(parse("<clef><sign>G</sign><line>2</line><clef-octave-change>-1</clef-octave-change></clef>"), Version.FIN_2012));
        assertEquals(12, clef.createFinale(parse("<clef><sign>percussion</sign></clef>"), Version.FIN_2012));
        // The sub-bass clef overwrites the percussion slot that is not the default.
        assertEquals(4, clef.createFinale(parse("<clef><sign>F</sign><line>5</line></clef>"), Version.FIN_2012));
        Pdk copy = new Pdk();
        File file = new File(dir, "clefs.xml");
        fx.writeDocument(file);
        copy.readDocument(file);
        String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file is read as raw text to check the clef character that the overwritten definition
        // was written with.
        assertTrue(text.contains("<clefChar>63</clefChar>"), text);

        Element xml = new Clef(fx, (short) 5).createXml(newDocument());
        assertEquals("G", DomTools.getText(DomTools.getFirstChild(xml, "sign")));
        assertEquals("-1", DomTools.getText(DomTools.getFirstChild(xml, "clef-octave-change")));
        // A clef built with no Finale number gives no MusicXML element.
        assertNull(new Clef(fx).createXml(newDocument()));
        // A clef read from MusicXML is written back with its sign as read, equal to the same clef
        // built from its Finale number.
        Clef read = new Clef(fx);
        read.createFinale(parse("<clef><sign>G</sign><line>2</line><clef-octave-change>-1</clef-octave-change></clef>"), Version.FIN_2012);
        assertEquals("G", DomTools.getText(DomTools.getFirstChild(read.createXml(newDocument()), "sign")));
        assertEquals(new Clef(fx, (short) 5), read);
        // Without a ClefDef record to overwrite the sub-bass clef fails.
        assertEquals(-1, new Clef(new Pdk()).createFinale(parse("<clef><sign>F</sign><line>5</line></clef>"), Version.FIN_2012));
    }

    @Test
    void clefListsFromClefElementRecords()
    {
        // A clef list of one entry, created for cmper 9, that the Gfhold record refers to through
        // its clef field when the clef list flag is set.
        ClefElement first = new ClefElement(fx);
        assertTrue(first.create((short) 9, (short) -1));
        Gfhold hold = new Gfhold(fx);
        hold.setClef((short) 9);
        hold.setClefList(true);
        assertTrue(hold.create((short) 1, (short) 1));

        Gfhold loaded = new Gfhold(fx);
        assertTrue(loaded.load((short) 1, (short) 1));
        assertTrue(loaded.isMoreClefs());
        assertEquals(1, loaded.getClefMax());
        // The entry looked up at position 600 has Finale clef value 0.
        assertEquals(0, loaded.findClef(600).getFinaleValue());
    }

    @Test
    void enclosureNamesFromTheirRecords()
    {
        // A new enclosure has no line width and so maps to none.
        Enclosure e = new Enclosure();
        assertEquals("none", e.getXmlEnclosure());
        e.setLineWidth((short) 10);
        e.setSides((short) 1);
        assertEquals("rectangle", e.getXmlEnclosure());
        e.setEqualAspect(true);
        // Equal aspect turns the one-sided rectangle into a square.
        assertEquals("square", e.getXmlEnclosure());
        e.setSides((short) 4);
        assertEquals("diamond", e.getXmlEnclosure());

        TextRepeatStyle style = new TextRepeatStyle(fx, Version.FIN_2012);
        assertTrue(style.create((short) 3));
        // The repeat style has no enclosure until a RepeatEnclosure record exists at its own cmper
        // 3.
        assertEquals("none", style.getXmlEnclosure());
        style.setNewEnclosure(true);
        assertEquals("none", style.getXmlEnclosure());
        RepeatEnclosure rx = new RepeatEnclosure(fx);
        rx.getEnclosure().setLineWidth((short) 5);
        rx.getEnclosure().setSides((short) 2);
        assertTrue(rx.create((short) 3));
        // Once that record exists, the style with the new-enclosure flag reads it as an oval.
        assertEquals("oval", style.getXmlEnclosure());
        assertTrue(style.isEnclosed());

        TextBlock block = new TextBlock(fx, Version.FIN_2012);
        block.setJustiBits((short) 2);
        // Justification bits 2 give center.
        assertEquals("center", block.getXmlJustify());
        block.setStdLineLo((short) 64);
        // A line value alone gives no enclosure name; the main shape must also be shown.
        assertEquals("", block.getXmlEnclosure());
        block.setShowMainShape(true);
        assertEquals("rectangle", block.getXmlEnclosure());
    }

    @Test
    void directionCountsAndOsfMetadata() throws Exception
    {
        // Three direction types, one each of words, wedge and image, counted as text, smart shape
        // and graphic.
        Direction direction = new Direction(parse("<direction><direction-type><words>a</words></direction-type>"
                + "<direction-type><wedge type=\"crescendo\"/></direction-type>"
                + "<direction-type><image source=\"a.png\"/></direction-type></direction>"), Version.FIN_2012);
        direction.analyze();
        assertEquals(3, direction.getTypeCount());
        assertEquals(1, direction.getTextCount());
        assertEquals(1, direction.getSmartShapeCount());
        assertEquals(1, direction.getGraphicCount());

        OutputMetadata meta = new OutputMetadata();
        meta.setTitle("Song");
        meta.setXmlKey(parse("<key><fifths>-3</fifths><mode>minor</mode></key>"));
        meta.setXmlTime(parse("<time><beats>6</beats><beat-type>8</beat-type></time>"));
        OsfMetadata osf = new OsfMetadata();
        meta.saveToOsf(osf);
        assertEquals("Song", osf.getTitle());
        // Three flats in minor give C minor, whose key accidental is empty.
        assertEquals("C", osf.getKeyRoot());
        assertEquals("", osf.getKeyAccidental());
        assertEquals("minor", osf.getKeyMode());
        assertEquals("6", osf.getMeterBeats());
        meta.setXmlKey(parse("<key><fifths>-3</fifths></key>"));
        meta.setXmlTime(null);
        meta.saveToOsf(osf);
        // Without a mode the same three flats are read as major, E flat.
        assertEquals("E", osf.getKeyRoot());
        assertEquals("flat", osf.getKeyAccidental());
        // With no time element the meter beat type becomes 4.
        assertEquals("4", osf.getMeterBeatType());
    }
}
