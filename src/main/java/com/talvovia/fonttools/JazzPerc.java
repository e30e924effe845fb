/*
 * Builds one shared, fully populated glyph table for a percussion font: the private constructor
 * fills the inherited lookup maps, then locks them, and getInstance hands out the single instance
 * created during class initialization. Three families are filled: general marks with a parent
 * category (names, parents, symbols), noteheads split by fill (noteheadNames, noteheadFilled,
 * noteheadOpen, noteheadClosed), and an accidental subset (acciNames, acciSymbols). Forward maps
 * go from glyph code to name and may hold several codes for one name, while reverse maps go from a
 * name to one chosen code. Any failure while filling surfaces as a runtime exception during class
 * initialization.
 */
package com.talvovia.fonttools;

final class JazzPerc extends PercussionFont {

    /**
     * Created eagerly when the class initializes; because the constructor rethrows failures
     * unchecked, a bad entry makes the first use of the class fail with an
     * ExceptionInInitializerError instead of yielding a partly filled table.
     */
    private static final JazzPerc INSTANCE = new JazzPerc();
    public static JazzPerc getInstance() {
        return INSTANCE;
    }

    private JazzPerc() {
        try {
            // Each accidental gets three entries kept in step: code to name, code to parent
            // category, and name back to code. All fifteen share the parent accidental-mark, and
            // only the arrowed and quarter-tone ones reappear in acciNames below, so flat, sharp,
            // natural, double-sharp and flat-flat are reachable only through names and symbols.
            names.put(0x42, "quarter-flat");
            parents.put(0x42, "accidental-mark");
            symbols.put("quarter-flat", 0x42);
            names.put(0x49, "three-quarters-flat");
            parents.put(0x49, "accidental-mark");
            symbols.put("three-quarters-flat", 0x49);
            names.put(0x4a, "flat-down");
            parents.put(0x4a, "accidental-mark");
            symbols.put("flat-down", 0x4a);
            names.put(0x4b, "natural-down");
            parents.put(0x4b, "accidental-mark");
            symbols.put("natural-down", 0x4b);
            names.put(0x4c, "sharp-down");
            parents.put(0x4c, "accidental-mark");
            symbols.put("sharp-down", 0x4c);
            names.put(0x4d, "double-sharp");
            parents.put(0x4d, "accidental-mark");
            symbols.put("double-sharp", 0x4d);
            names.put(0x62, "flat");
            parents.put(0x62, "accidental-mark");
            symbols.put("flat", 0x62);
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
            names.put(0xb5, "quarter-sharp");
            parents.put(0xb5, "accidental-mark");
            symbols.put("quarter-sharp", 0xb5);
            names.put(0xba, "flat-flat");
            parents.put(0xba, "accidental-mark");
            symbols.put("flat-flat", 0xba);
            names.put(0xf7, "three-quarters-sharp");
            parents.put(0xf7, "accidental-mark");
            symbols.put("three-quarters-sharp", 0xf7);

            // Notehead entries are keyed by glyph code too, but in maps separate from the
            // accidentals, so one code can mean different things in each: 0x4d is double-sharp
            // above and x here. noteheadFilled stores the strings yes or no, and the reverse
            // lookup is split by fill, with hollow glyphs in noteheadOpen and filled ones in
            // noteheadClosed. The none glyph goes into both, so a request for none resolves to
            // 0x20 either way.
            noteheadNames.put(0x20, "none");
            noteheadFilled.put(0x20, "no");
            noteheadOpen.put("none", 0x20);
            noteheadClosed.put("none", 0x20);

            // Extra reverse keys act as aliases: arrow up resolves to this same hollow triangle,
            // and further down mi, la, so and arrow down do the same for diamond, square, normal
            // and inverted triangle, each with one hollow and one filled code.
            noteheadNames.put(0x21, "triangle");
            noteheadFilled.put(0x21, "no");
            noteheadOpen.put("triangle", 0x21);
            noteheadOpen.put("arrow up", 0x21);

            noteheadNames.put(0x23, "diamond");
            noteheadFilled.put(0x23, "no");
            noteheadOpen.put("diamond", 0x23);
            noteheadOpen.put("mi", 0x23);

            noteheadNames.put(0x24, "fa up");
            noteheadFilled.put(0x24, "no");
            noteheadOpen.put("fa up", 0x24);

            // This normal glyph gets a name and a fill value but no reverse entry, so reading code
            // 0x25 yields normal, while looking up normal picks 0xfa when open or 0xcf when
            // closed, both set further down.
            noteheadNames.put(0x25, "normal");
            noteheadFilled.put(0x25, "no");

            noteheadNames.put(0x26, "ti");
            noteheadFilled.put(0x26, "no");
            noteheadOpen.put("ti", 0x26);

            noteheadNames.put(0x28, "left triangle");
            noteheadFilled.put(0x28, "no");
            noteheadOpen.put("left triangle", 0x28);

            noteheadNames.put(0x29, "square");
            noteheadFilled.put(0x29, "no");
            noteheadOpen.put("square", 0x29);
            noteheadOpen.put("la", 0x29);

            noteheadNames.put(0x2a, "fa");
            noteheadFilled.put(0x2a, "no");
            noteheadOpen.put("fa", 0x2a);

            // Cross, slash, circle-x, x and x paren carry no noteheadFilled entry and are put into
            // both reverse maps with the same code, so the fill asked for does not change the
            // glyph chosen.
            noteheadNames.put(0x2b, "cross");
            noteheadOpen.put("cross", 0x2b);
            noteheadClosed.put("cross", 0x2b);

            noteheadNames.put(0x2d, "inverted triangle");
            noteheadFilled.put(0x2d, "yes");
            noteheadClosed.put("inverted triangle", 0x2d);
            noteheadClosed.put("arrow down", 0x2d);

            noteheadNames.put(0x2f, "slash");
            noteheadOpen.put("slash", 0x2f);
            noteheadClosed.put("slash", 0x2f);

            noteheadNames.put(0x30, "square");
            noteheadFilled.put(0x30, "yes");
            noteheadClosed.put("square", 0x30);
            noteheadClosed.put("la", 0x30);

            noteheadNames.put(0x31, "triangle");
            noteheadFilled.put(0x31, "yes");
            noteheadClosed.put("triangle", 0x31);
            noteheadClosed.put("arrow up", 0x31);

            noteheadNames.put(0x32, "re");
            noteheadFilled.put(0x32, "yes");
            noteheadClosed.put("re", 0x32);

            noteheadNames.put(0x33, "diamond");
            noteheadFilled.put(0x33, "yes");
            noteheadClosed.put("diamond", 0x33);
            noteheadClosed.put("mi", 0x33);

            noteheadNames.put(0x34, "fa up");
            noteheadFilled.put(0x34, "yes");
            noteheadClosed.put("fa up", 0x34);

            noteheadNames.put(0x35, "normal");
            noteheadFilled.put(0x35, "yes");

            noteheadNames.put(0x36, "rectangle");
            noteheadFilled.put(0x36, "yes");
            noteheadClosed.put("rectangle", 0x36);

            noteheadNames.put(0x37, "ti");
            noteheadFilled.put(0x37, "yes");
            noteheadClosed.put("ti", 0x37);

            noteheadNames.put(0x38, "fa");
            noteheadFilled.put(0x38, "yes");
            noteheadClosed.put("fa", 0x38);

            noteheadNames.put(0x39, "left triangle");
            noteheadFilled.put(0x39, "yes");
            noteheadClosed.put("left triangle", 0x39);

            // Codes given a name only, like this one, decode to an existing name but are never
            // returned from it, since both reverse maps for slash already point at 0x2f.
            noteheadNames.put(0x3f, "slash");

            noteheadNames.put(0x40, "re");
            noteheadFilled.put(0x40, "no");
            noteheadOpen.put("re", 0x40);

            noteheadNames.put(0x45, "normal paren");
            noteheadFilled.put(0x45, "no");
            noteheadOpen.put("normal paren", 0x45);

            noteheadNames.put(0x47, "slashed");
            noteheadFilled.put(0x47, "no");
            noteheadOpen.put("slashed", 0x47);

            noteheadNames.put(0x48, "back slashed");
            noteheadFilled.put(0x48, "no");
            noteheadOpen.put("back slashed", 0x48);

            noteheadNames.put(0x4d, "x");

            noteheadNames.put(0x4f, "back slashed");
            noteheadFilled.put(0x4f, "no");

            noteheadNames.put(0x53, "slash");

            noteheadNames.put(0x54, "diamond");
            noteheadFilled.put(0x54, "no");

            noteheadNames.put(0x58, "circle-x");
            noteheadOpen.put("circle-x", 0x58);
            noteheadClosed.put("circle-x", 0x58);

            // The extra circle-x, x, diamond and normal codes further on likewise only decode; a
            // reverse lookup of circle-x gives 0x58 in both maps.
            noteheadNames.put(0x59, "circle-x");

            noteheadNames.put(0x5a, "circle-x");

            noteheadNames.put(0x5e, "rectangle");
            noteheadFilled.put(0x5e, "no");
            noteheadOpen.put("rectangle", 0x5e);

            noteheadNames.put(0x5f, "inverted triangle");
            noteheadFilled.put(0x5f, "no");
            noteheadOpen.put("inverted triangle", 0x5f);
            noteheadOpen.put("arrow down", 0x5f);

            noteheadNames.put(0x65, "normal paren");
            noteheadFilled.put(0x65, "yes");
            noteheadClosed.put("normal paren", 0x65);

            noteheadNames.put(0x67, "slashed");
            noteheadFilled.put(0x67, "yes");
            noteheadClosed.put("slashed", 0x67);

            noteheadNames.put(0x68, "back slashed");
            noteheadFilled.put(0x68, "yes");
            noteheadClosed.put("back slashed", 0x68);

            noteheadNames.put(0x74, "diamond");
            noteheadFilled.put(0x74, "yes");

            noteheadNames.put(0x75, "diamond");
            noteheadFilled.put(0x75, "no");

            noteheadNames.put(0x76, "normal");
            noteheadFilled.put(0x76, "no");

            noteheadNames.put(0x77, "normal");
            noteheadFilled.put(0x77, "no");

            noteheadNames.put(0x78, "x");
            noteheadOpen.put("x", 0x78);
            noteheadClosed.put("x", 0x78);

            noteheadNames.put(0x79, "x");

            noteheadNames.put(0x7a, "x");

            noteheadNames.put(0x81, "x paren");
            noteheadOpen.put("x paren", 0x81);
            noteheadClosed.put("x paren", 0x81);

            // A second none code decodes, but reverse lookups for none still resolve to 0x20.
            noteheadNames.put(0xca, "none");

            // These two entries are the reverse targets for normal and its alias so: a closed
            // lookup gets 0xcf and an open one 0xfa.
            noteheadNames.put(0xcf, "normal");
            noteheadFilled.put(0xcf, "yes");
            noteheadClosed.put("normal", 0xcf);
            noteheadClosed.put("so", 0xcf);

            noteheadNames.put(0xfa, "normal");
            noteheadFilled.put(0xfa, "no");
            noteheadOpen.put("normal", 0xfa);
            noteheadOpen.put("so", 0xfa);

            // The accidental subset repeats the quarter-tone and arrowed codes from the names map,
            // without parent categories.
            acciNames.put(0x42, "quarter-flat");
            acciSymbols.put("quarter-flat", 0x42);

            acciNames.put(0x49, "three-quarters-flat");
            acciSymbols.put("three-quarters-flat", 0x49);

            acciNames.put(0x4a, "flat-down");
            acciSymbols.put("flat-down", 0x4a);

            acciNames.put(0x4b, "natural-down");
            acciSymbols.put("natural-down", 0x4b);

            acciNames.put(0x4c, "sharp-down");
            acciSymbols.put("sharp-down", 0x4c);

            acciNames.put(0x6a, "flat-up");
            acciSymbols.put("flat-up", 0x6a);

            acciNames.put(0x6b, "natural-up");
            acciSymbols.put("natural-up", 0x6b);

            acciNames.put(0x6c, "sharp-up");
            acciSymbols.put("sharp-up", 0x6c);

            acciNames.put(0xb5, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 0xb5);

            // 0xc2 and 0xf5 add a second code for quarter-sharp and quarter-flat without reverse
            // entries, so acciSymbols still maps those names to 0xb5 and 0x42.
            acciNames.put(0xc2, "quarter-sharp");

            acciNames.put(0xf5, "quarter-flat");

            acciNames.put(0xf7, "three-quarters-sharp");
            acciSymbols.put("three-quarters-sharp", 0xf7);

            // Locking follows every put, so new entries belong above this block. chordNames and
            // chordSymbols are locked here without any entries added by this class.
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
            // Any exception from filling or locking is rethrown unchecked with the constructor
            // named as context; because this runs inside static initialization, it stops the class
            // from loading.
            throw new FinaleFontRuntimeException(e, "JazzPerc constructor");
        }
    }
}
