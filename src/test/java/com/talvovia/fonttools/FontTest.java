/*
 * Checks the font tables that map characters of music and text fonts to MusicXML symbol names and
 * parent elements, and the lookups that choose a font class by family name. findFont takes the
 * host, the family name and two flags, percussion and text, which pick the generic fallback for an
 * unknown name. Several classes are reached through getInstance and compared by identity. Some
 * lookups keep static state that lasts for the whole run: a cache of names and a preferred SMuFL
 * font.
 */
package com.talvovia.fonttools;

import static org.junit.jupiter.api.Assertions.*;

import com.talvovia.finaletools.Pdk;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FontTest
{
    private final Pdk fx = new Pdk();

    @Test
    void findFontGivesSymbolNameAndParentInEveryFamily()
    {
        // getName and getParent look up a character code in the font's table. The same segno
        // symbol has one code in the older fonts and another in the SMuFL one, and a code that no
        // table holds gives empty strings, not null.
        FinaleFont maestro = FinaleFont.findFont(fx, "Maestro", false, true);
        assertEquals("segno", maestro.getName(37));
        assertEquals("direction-type", maestro.getParent(37));
        FinaleFont smufl = FinaleFont.findFont(fx, "Bravura", false, false);
        assertEquals("segno", smufl.getName(0xE047));
        assertEquals("direction-type", smufl.getParent(0xE047));
        assertEquals("handbell gyro", FinaleFont.findFont(fx, "Finale Percussion", false, true).getName(33));
        assertEquals("quarter-flat", FinaleFont.findFont(fx, "Maestro Percussion", false, true).getName(0x42));
        FinaleFont text = FinaleFont.findFont(fx, "JazzText", false, true);
        assertEquals("sharp", text.getName(0x23));
        assertEquals("accidental-mark", text.getParent(0x23));
        // The chord suffix font is the shared ChordSuf instance itself.
        assertSame(ChordSuf.getInstance(), FinaleFont.findFont(fx, "Finale ChordSuffix", false, true));
        assertEquals("", maestro.getName(0x10FFFF));
        assertEquals("", maestro.getParent(0x10FFFF));
    }

    @Test
    void eachNameIsWrittenWithItsOwnCode()
    {
        FinaleFont broadway = BroadwayCopyist.getInstance();
        // symbols maps a name to the code written for it, the reverse of getName. The same name
        // can map to different codes in different fonts, as the fingering entries show.
        assertEquals(0xa2, broadway.symbols.get("4"));
        assertEquals(0xbc, broadway.symbols.get("0"));
        // Like a plop, a scoop without qualifiers is the curved glyph.
        assertEquals("doit solid curved", broadway.getName(broadway.symbols.get("scoop")));
        FinaleFont copyist = FinaleCopyistText.getInstance();
        assertEquals("16th", copyist.getName(copyist.symbols.get("16th")));
        assertEquals(51, copyist.symbols.get("fingering 3"));
        assertEquals(0x33, JazzText.getInstance().symbols.get("fingering 3"));
        assertEquals(57, Maestro.getInstance().symbols.get("fingering 9"));
        assertEquals(0xAD, GoldenAgeMusic.getInstance().noteheadOpen.get("la"));
    }

    @Test
    void smuflGlyphsKeepTheirOwnNamesAndCodes()
    {
        SmuflFont smufl = SmuflFont.getInstance();
        // SMuFL codes are checked against the names the tables give. Several short names, such as
        // arrow up, scoop and plop, map to a glyph whose full name carries more qualifiers.
        assertEquals(0xe262, smufl.symbols.get("sharp"));
        assertEquals(0xe263, smufl.symbols.get("double-sharp"));
        assertEquals("128th", smufl.getName(smufl.symbols.get("128th")));
        assertEquals("principal-voice start Hauptstimme", smufl.getName(0xe860));
        assertEquals("direction-type", smufl.getParent(0xe860));
        assertEquals("arrow up single", smufl.getName(smufl.symbols.get("arrow up")));
        assertEquals("scoop solid curved", smufl.getName(smufl.symbols.get("scoop")));
        assertEquals("plop solid curved", smufl.getName(smufl.symbols.get("plop")));
        // Separate maps hold accidentals, chord symbol brackets and noteheads, and the notehead
        // maps are keyed by code.
        assertEquals(0xe280, smufl.acciSymbols.get("quarter-flat"));
        assertEquals(0xe267, smufl.acciSymbols.get("natural-flat"));
        assertEquals(0xe875, smufl.chordSymbols.get("("));
        assertEquals(0xe877, smufl.chordSymbols.get("["));
        assertEquals("normal", smufl.noteheadNames.get(0x1d158));
        assertEquals("no", smufl.noteheadFilled.get(0x1d157));
        assertEquals("strong-accent down", smufl.getName(0xe4ad));
        assertEquals("articulations", smufl.getParent(0xe4ad));
        assertEquals("direction-type", smufl.getParent(0xe51b));
        assertEquals(0xe5bb, smufl.symbols.get("inverted-mordent long departure above"));
        // Each stick name must come back unchanged from its own code, so no two of these names
        // share a glyph.
        for (String stick : new String[] { "stick xylophone medium northwest",
                "stick timpani shaded down", "stick bass drum x up", "stick yarn hard northeast" })
            assertEquals(stick, smufl.getName(smufl.symbols.get(stick)));
    }

    @Test
    void everyFontClassIsFoundByItsName()
    {
        // Each pair is a family name and the simple class name findFont must return for it.
        // Several aliases lead to the same class, and the last three names are unknown, so their
        // flags select the generic class.
        String[][] fonts = {
            {"Maestro", "Maestro"}, {"Vienna", "Maestro"}, {"FinaleMaestro", "SmuflFont"}, {"Jazz", "Jazz"},
            {"Petrucci", "Petrucci"}, {"Engraver Font Set", "EngraverFontSet"}, {"EngraverFontSet", "EngraverFontSet"},
            {"Broadway Copyist", "BroadwayCopyist"}, {"GoldenAgeMusic", "GoldenAgeMusic"},
            {"November", "November"}, {"Kousaku", "Kousaku"}, {"Chaconne", "Chaconne"}, {"Sonata", "Sonata"},
            {"EngraverTextT", "EngraverText"}, {"Broadway Copyist Text", "BroadwayCopyistText"},
            {"Finale Copyist Text", "FinaleCopyistText"}, {"JazzText", "JazzText"}, {"Maestro Times", "MaestroTimes"},
            {"Broadway Copyist Perc", "BroadwayCopyistPerc"}, {"EngraverFontExtras", "EngraverFontExtras"},
            {"JazzPerc", "JazzPerc"}, {"KousakuPercussion", "KousakuPercussion"},
            {"Maestro Percussion", "MaestroPercussion"}, {"OsloExtra", "OsloExtra"},
            {"StockholmPlateExtra", "StockholmPlateExtra"}, {"Tamburo", "Tamburo"},
            {"Finale AlphaNotes", "FinaleAlphaNotes"}, {"Finale Mallets", "FinaleMallets"},
            {"Finale Percussion", "FinalePercussion"}, {"Gtmf2000", "Gtmf2000"}, {"LTPSymbolsA", "LTPSymbolsA"},
            {"LTPSymbolsB", "LTPSymbolsB"}, {"MicrotonalNotation", "MicrotonalNotation"},
            {"NovemberExtra", "NovemberExtra"}, {"Opus Special", "OpusSpecial"},
            {"Opus Special Extra", "OpusSpecialExtra"}, {"Toccata", "Toccata"},
            {"Finale ChordSuffix", "ChordSuf"},
            {"Unknown Perc Font", "GenericPercussionFont"}, {"Unknown Text Font", "GenericTextFont"},
            {"Unknown Music Font", "GenericMusicFont"}};
        for (String[] font : fonts) {
            // Only the unknown names set a flag. The family name is passed as the assertion
            // message, so a failure names the font.
            boolean percussion = font[0].equals("Unknown Perc Font");
            boolean text = font[0].equals("Unknown Text Font");
            assertEquals(font[1], FinaleFont.findFont(fx, font[0], percussion, text).getClass().getSimpleName(), font[0]);
        }
    }

    @Test
    void familyLookupsFallBackAndCache()
    {
        // Text fonts of unknown families fall back to the generic text font.
        assertSame(GenericTextFont.getInstance(), TextFont.getFont(fx, "Times New Roman"));
        assertSame(MaestroTimes.getInstance(), TextFont.getFont(fx, "Maestro Times"));
        assertSame(EngraverText.getInstance(), MusicTextFont.getFont(fx, "EngraverTextT"));
        // This check holds only if no earlier lookup in the same run named this family, because
        // hasFont is a static lookup.
        assertFalse(MusicFont.hasFont("Some Music"));
        MusicFont unknown = MusicFont.getFont(fx, "Some Music");
        assertSame(GenericMusicFont.getInstance(), unknown);
        // The fallback is cached: the name is known from now on and keeps its font.
        assertTrue(MusicFont.hasFont("Some Music"));
        assertSame(unknown, MusicFont.getFont(null, "Some Music"));
        // With no host, a known alias still resolves, but an unknown name throws
        // FinaleFontRuntimeException instead of falling back.
        assertSame(Maestro.getInstance(), MusicFont.getFont(null, "Paris"));
        assertThrows(FinaleFontRuntimeException.class, () -> MusicFont.getFont(null, "Never Seen"));
    }

    @Test
    void unknownMusicFontIsSmuflWhenTheDocumentDefaultIsSmufl(@TempDir File dir) throws Exception
    {
        File doc = new File(dir, "doc.xml");
        // A minimal document whose only content is the smuflDefaultMusicFont attribute set to
        // true.
        Files.writeString(doc.toPath(), "<document smuflDefaultMusicFont=\"true\"/>");
        Pdk smufl = new Pdk();
        smufl.readDocument(doc);
        assertSame(SmuflFont.getInstance(), FinaleFont.findFont(smufl, "Leland", false, false));
        // Another document in the same run keeps its own default for that name.
        assertSame(GenericMusicFont.getInstance(), FinaleFont.findFont(fx, "Leland", false, false));
        // A name never looked up before also falls back to the generic music font for this host.
        assertSame(GenericMusicFont.getInstance(), FinaleFont.findFont(fx, "Other Music", false, false));
    }

    @Test
    void compatibilityAndPreferredFonts()
    {
        assertTrue(MusicFont.isMaestroCompatible("StockholmPlate"));
        assertFalse(MusicFont.isMaestroCompatible("Bravura"));
        assertTrue(MusicFont.isSmuflCompatible("Bravura"));
        assertFalse(MusicFont.isSmuflCompatible("Maestro"));
        assertTrue(FinaleFont.isEngraverFontSet("Engraver Font Set"));
        assertTrue(FinaleFont.isChordFont("Finale ChordSuffix"));
        assertTrue(FinaleFont.isChordFont("Maestro"));
        assertFalse(FinaleFont.isChordFont("Arial"));
        // Some symbols have a fixed preferred font; others have none until setPreferredSmuflFont
        // names one.
        assertEquals("Jazz", MusicFont.getPreferredForSymbol("doit"));
        assertEquals("", MusicFont.getPreferredForSymbol("segno"));
        MusicFont.setPreferredSmuflFont("Bravura");
        assertEquals("Bravura", MusicFont.getPreferredForSymbol("segno"));
        // Resets the static preference so that later tests see the empty value again.
        MusicFont.setPreferredSmuflFont("");
    }
}
