/*
 * Builds the lookup tables for a font that extends PercussionFont and holds ornaments,
 * articulations, accidentals, pedal and coda marks, and noteheads. The constructor fills the
 * general `names`/`parents`/`symbols` tables, then a notehead set (names, fill flag, and open and
 * closed reverse maps), then a separate accidental set (`acciNames`/`acciSymbols`). It locks every
 * table afterwards. Several accidental codes appear both in the general tables and in the
 * accidental tables. The single instance is created eagerly and returned by getInstance.
 */
package com.talvovia.fonttools;

final class OsloExtra extends PercussionFont {
    /**
     * This is built once during class initialization, so constructor errors surface on the class's
     * first use.
     */
    private static final OsloExtra INSTANCE = new OsloExtra();

    /**
     * Returns the same instance on every call. No other instance can be made because the
     * constructor is private.
     */
    public static OsloExtra getInstance() {
        return INSTANCE;
    }

    private OsloExtra() {
        // Hex and decimal literals are mixed, but each is a code point. For example, 0x69 is 105
        // and 0x42 is 66.
        try {
            // ornaments
            names.put(34, "inverted-mordent long");
            parents.put(34, "ornaments");
            symbols.put("inverted-mordent long", 34);
            names.put(43, "turn slash");
            parents.put(43, "ornaments");
            symbols.put("turn slash", 43);
            // articulations
            names.put(51, "caesura");
            parents.put(51, "articulations");
            symbols.put("caesura", 51);
            // direction-type
            names.put(53, "pedal stop");
            parents.put(53, "direction-type");
            symbols.put("pedal stop", 53);
            // direction-type
            names.put(63, "coda");
            parents.put(63, "direction-type");
            symbols.put("coda", 63);
            // Code 64 repeats the name "coda" without a `symbols` key, so a lookup of "coda"
            // always returns 63.
            names.put(64, "coda");
            parents.put(64, "direction-type");
            // notations
            names.put(66, "quarter-flat");
            // Quarter-flat sits under the "notations" group comment, but its parent is
            // "accidental-mark". The same code, 66, is written as 0x42 in the accidental table
            // further down.
            parents.put(66, "accidental-mark");
            symbols.put("quarter-flat", 66);
            names.put(67, "fermata angled upright");
            parents.put(67, "notations");
            symbols.put("fermata angled", 67);
            symbols.put("fermata angled upright", 67);
            names.put(68, "fermata square upright");
            parents.put(68, "notations");
            symbols.put("fermata square", 68);
            symbols.put("fermata square upright", 68);
            names.put(70, "fermata angled inverted");
            parents.put(70, "notations");
            symbols.put("fermata angled inverted", 70);
            names.put(71, "fermata square inverted");
            parents.put(71, "notations");
            symbols.put("fermata square inverted", 71);
            // accidentals
            names.put(73, "quarter-flat");
            // Code 73 is a second "quarter-flat" with no reverse key, so "quarter-flat" keeps
            // resolving to 66.
            parents.put(73, "accidental-mark");
            names.put(74, "flat-down");
            parents.put(74, "accidental-mark");
            symbols.put("flat-down", 74);
            names.put(75, "natural-down");
            parents.put(75, "accidental-mark");
            symbols.put("natural-down", 75);
            names.put(76, "sharp-down");
            parents.put(76, "accidental-mark");
            symbols.put("sharp-down", 76);
            names.put(77, "double-sharp");
            parents.put(77, "accidental-mark");
            symbols.put("double-sharp", 77);
            names.put(81, "slash-flat");
            parents.put(81, "accidental-mark");
            symbols.put("slash-flat", 81);
            names.put(83, "double-slash-flat");
            parents.put(83, "accidental-mark");
            symbols.put("double-slash-flat", 83);
            // articulations
            names.put(86, "tenuto");
            parents.put(86, "articulations");
            symbols.put("tenuto", 86);
            // direction-type
            names.put(87, "pedal start");
            parents.put(87, "direction-type");
            symbols.put("pedal start", 87);
            // technical
            names.put(90, "snap-pizzicato");
            parents.put(90, "technical");
            symbols.put("snap-pizzicato", 90);
            // accidental
            names.put(95, "slash-sharp");
            parents.put(95, "accidental-mark");
            symbols.put("slash-sharp", 95);
            // accidental
            names.put(98, "flat");
            // "flat" (98), like "sharp", "natural", "double-sharp" and "flat-flat", is added only
            // to the general tables. It does not appear in `acciNames`/`acciSymbols`.
            parents.put(98, "accidental-mark");
            symbols.put("flat", 98);
            // accidentals
            names.put(0x69, "slash-quarter-sharp");
            parents.put(0x69, "accidental-mark");
            symbols.put("slash-quarter-sharp", 0x69);
            names.put(0x6a, "flat-up");
            parents.put(0x6a, "accidental-mark");
            symbols.put("flat-up", 0x6a);
            names.put(0x6b, "natural-up");
            parents.put(0x6b, "accidental-mark");
            symbols.put("natural-up", 0x6b);
            names.put(0x6c, "sharp-up");
            parents.put(0x6c, "accidental-mark");
            symbols.put("sharp-up", 0x6c);
            names.put(0x6d, "sharp");
            parents.put(0x6d, "accidental-mark");
            symbols.put("sharp", 0x6d);
            names.put(0x6e, "natural");
            parents.put(0x6e, "accidental-mark");
            symbols.put("natural", 0x6e);
            // ornaments
            names.put(0x6f, "mordent long");
            parents.put(0x6f, "ornaments");
            symbols.put("mordent long", 0x6f);
            names.put(0x70, "inverted-mordent long approach below");
            parents.put(0x70, "ornaments");
            symbols.put("inverted-mordent long approach below", 0x70);
            names.put(0x71, "mordent long approach below");
            parents.put(0x71, "ornaments");
            symbols.put("mordent long approach below", 0x71);
            names.put(0x72, "inverted-mordent long departure below");
            parents.put(0x72, "ornaments");
            symbols.put("inverted-mordent long departure below", 0x72);
            names.put(0x73, "inverted-mordent long approach above");
            parents.put(0x73, "ornaments");
            symbols.put("inverted-mordent long approach above", 0x73);
            names.put(0x74, "mordent long approach above");
            parents.put(0x74, "ornaments");
            symbols.put("mordent long approach above", 0x74);
            names.put(0x75, "inverted-mordent long departure above");
            parents.put(0x75, "ornaments");
            symbols.put("inverted-mordent long departure above", 0x75);
            names.put(0x76, "inverted-mordent long approach above");
            // 0x76 repeats the name of 0x73 and gets no `symbols` key, so the reverse lookup for
            // that name gives 0x73.
            parents.put(0x76, "ornaments");
            // technical
            names.put(0x79, "thumb-position");
            parents.put(0x79, "technical");
            symbols.put("thumb-position", 0x79);
            // noteheads
            noteheadNames.put(0x81, "x paren");
            // "x paren" is a key in both the open and the closed reverse maps with the same code,
            // and it has no `noteheadFilled` entry.
            noteheadOpen.put("x paren", 0x81);
            noteheadClosed.put("x paren", 0x81);
            // articulations
            names.put(0x83, "staccatissimo");
            parents.put(0x83, "articulations");
            symbols.put("staccatissimo", 0x83);
            names.put(0x84, "staccatissimo");
            // 0x84 duplicates the name of 0x83 without a reverse key, so "staccatissimo" resolves
            // to 0x83.
            parents.put(0x84, "articulations");
            // articulations
            names.put(0x85, "staccato");
            parents.put(0x85, "articulations");
            symbols.put("staccato", 0x85);
            // ornaments
            names.put(0x93, "turn");
            parents.put(0x93, "ornaments");
            symbols.put("turn", 0x93);
            names.put(0x96, "turn slash");
            // 0x96 reuses "turn slash" with no reverse key, so "turn slash" still resolves to 43.
            parents.put(0x96, "ornaments");
            // technical
            names.put(0xa3, "heel");
            parents.put(0xa3, "technical");
            symbols.put("heel", 0xa3);
            // technical
            names.put(0xa6, "toe");
            parents.put(0xa6, "technical");
            symbols.put("toe", 0xa6);
            // accidentals
            names.put(0xb5, "quarter-sharp");
            parents.put(0xb5, "accidental-mark");
            symbols.put("quarter-sharp", 0xb5);
            names.put(0xba, "flat-flat");
            parents.put(0xba, "accidental-mark");
            symbols.put("flat-flat", 0xba);
            // accidental
            names.put(0xf7, "three-quarters-sharp");
            parents.put(0xf7, "accidental-mark");
            symbols.put("three-quarters-sharp", 0xf7);

            // `noteheadNames` maps a code to a notehead name, and `noteheadFilled` records "yes"
            // or "no" as a string. `noteheadOpen` and `noteheadClosed` map a name back to the code
            // for the open or filled form.
            noteheadNames.put(0x20, "none");
            noteheadFilled.put(0x20, "no");
            noteheadOpen.put("none", 0x20);
            noteheadClosed.put("none", 0x20);
            noteheadNames.put(0x65, "normal paren");
            noteheadFilled.put(0x65, "yes");
            noteheadClosed.put("normal paren", 0x65);
            noteheadNames.put(0x67, "slashed");
            noteheadFilled.put(0x67, "yes");
            noteheadClosed.put("slashed", 0x67);
            noteheadNames.put(0x68, "back slashed");
            noteheadFilled.put(0x68, "yes");
            noteheadClosed.put("back slashed", 0x68);
            noteheadNames.put(0x77, "diamond");
            noteheadFilled.put(0x77, "yes");
            noteheadClosed.put("diamond", 0x77);
            noteheadNames.put(0xb1, "x");
            noteheadOpen.put("x", 0xb1);
            noteheadClosed.put("x", 0xb1);
            noteheadNames.put(0xb2, "circle-x");
            noteheadOpen.put("circle-x", 0xb2);
            noteheadClosed.put("circle-x", 0xb2);
            // 0xca also decodes to "none" but gets no fill flag and no reverse key, so "none"
            // resolves only to 0x20.
            noteheadNames.put(0xca, "none");
            noteheadNames.put(0xcf, "normal");
            noteheadFilled.put(0xcf, "yes");
            noteheadClosed.put("normal", 0xcf);
            // "so" is an alias key. In the closed map it resolves to 0xcf, the same code as
            // "normal".
            noteheadClosed.put("so", 0xcf);
            // This second "diamond" is flagged unfilled but gets no `noteheadOpen` key, so
            // "diamond" resolves only through `noteheadClosed` to 0x77.
            noteheadNames.put(0xd2, "diamond");
            noteheadFilled.put(0xd2, "no");
            // "fa" gets a name and a fill flag but no reverse key in either map.
            noteheadNames.put(0xd4, "fa");
            noteheadFilled.put(0xd4, "no");
            noteheadNames.put(0xfa, "normal");
            noteheadFilled.put(0xfa, "no");
            // "normal" resolves to different codes by map: 0xfa when open and 0xcf when closed.
            // The fill flags agree, "no" for 0xfa and "yes" for 0xcf.
            noteheadOpen.put("normal", 0xfa);
            noteheadOpen.put("so", 0xfa);

            // The accidental tables repeat codes already in `names`, in hex: 0x42 is 66, 0x4a is
            // 74 and 0x5f is 95. Each mirrored name keeps the same code in `acciSymbols` as in
            // `symbols`.
            acciNames.put(0x42, "quarter-flat");
            acciSymbols.put("quarter-flat", 0x42);

            // accidentals
            acciNames.put(0x49, "quarter-flat");
            // accidentals
            acciNames.put(0x4a, "flat-down");
            acciSymbols.put("flat-down", 0x4a);
            // accidentals
            acciNames.put(0x4b, "natural-down");
            // 0x49 (73) above is a second "quarter-flat" without an `acciSymbols` key, matching
            // its general-table entry.
            acciSymbols.put("natural-down", 0x4b);
            // accidentals
            acciNames.put(0x4c, "sharp-down");
            acciSymbols.put("sharp-down", 0x4c);
            acciNames.put(0x51, "slash-flat");
            acciSymbols.put("slash-flat", 0x51);
            acciNames.put(0x53, "double-slash-flat");
            acciSymbols.put("double-slash-flat", 0x53);
            acciNames.put(0x5f, "slash-sharp");
            acciSymbols.put("slash-sharp", 0x5f);
            // accidentals
            acciNames.put(0x69, "slash-quarter-sharp");
            acciSymbols.put("slash-quarter-sharp", 0x69);
            acciNames.put(0x6a, "flat-up");
            acciSymbols.put("flat-up", 0x6a);
            acciNames.put(0x6b, "natural-up");
            acciSymbols.put("natural-up", 0x6b);
            acciNames.put(0x6c, "sharp-up");
            acciSymbols.put("sharp-up", 0x6c);
            // accidentals
            acciNames.put(0xb5, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 0xb5);
            // accidentals
            acciNames.put(0xf7, "three-quarters-sharp");
            acciSymbols.put("three-quarters-sharp", 0xf7);
            // All eleven tables are locked only after every entry exists. The chord tables receive
            // no entries here.
            names.lock();
            symbols.lock();
            parents.lock();
            noteheadNames.lock();
            noteheadFilled.lock();
            noteheadOpen.lock();
            noteheadClosed.lock();
            acciNames.lock();
            acciSymbols.lock();
            chordNames.lock();
            chordSymbols.lock();
        } catch (Exception e) {
            // Wraps any failure with a label naming this constructor. Because this runs during
            // class initialization, the error appears on the first use of the class.
            throw new FinaleFontRuntimeException(e, "OsloExtra constructor");
        }
    }
}
