/*
 * Builds a singleton table that maps the glyph codes of a microtonal accidental font to accidental
 * names, and maps names back to codes. The first group of entries writes both acciNames and
 * acciSymbols. The second group writes only acciNames and reuses names from the first group, so
 * several codes share one name while the name resolves to a single code. All inherited maps are
 * then locked, and any failure is wrapped in FinaleFontRuntimeException.
 */
package com.talvovia.fonttools;

/**
 * This class represents a Finale microtonal accidental font.
 */
final class Gtmf2000 extends SpecialFont {

    /**
     * Created eagerly during class initialization; getInstance always returns this one object.
     */
    private static final Gtmf2000 INSTANCE = new Gtmf2000();

    /**
     * Get an instance of this class, this is a singleton class.
     *
     * @return  An instance of this class
     */
    public static Gtmf2000 getInstance() {
        return INSTANCE;
    }

    /**
     * Constructor, use getInstance() instead.
     */
    private Gtmf2000() {
        try {

            /** -----------------------------------------------------------
             * Accidental data
             */

            // Begin accidentals
            acciNames.put(0x0021, "flat-flat");
            // Each pair registers code to name and name to code, so the glyph can be looked up
            // either way.
            acciSymbols.put("flat-flat", 0x0021);

            // Begin accidentals
            acciNames.put(0x0023, "sharp");
            acciSymbols.put("sharp", 0x0023);

            // Begin accidentals
            acciNames.put(0x0025, "flat-2");
            acciSymbols.put("flat-2", 0x0025);

            // Begin accidentals
            acciNames.put(0x0026, "flat-1");
            acciSymbols.put("flat-1", 0x0026);

            // Begin accidentals
            acciNames.put(0x0027, "flat");
            acciSymbols.put("flat", 0x0027);

            // Begin accidentals
            acciNames.put(0x0028, "sharp-1");
            acciSymbols.put("sharp-1", 0x0028);

            // Begin accidentals
            acciNames.put(0x0029, "sharp-2");
            acciSymbols.put("sharp-2", 0x0029);

            // Begin accidentals
            acciNames.put(0x002A, "double-sharp");
            acciSymbols.put("double-sharp", 0x002A);

            // Begin accidentals
            acciNames.put(0x002B, "flat-3");
            acciSymbols.put("flat-3", 0x002B);

            // Begin accidentals
            acciNames.put(0x002F, "natural");
            acciSymbols.put("natural", 0x002F);

            // Begin accidentals
            acciNames.put(0x0030, "slash-sharp");
            acciSymbols.put("slash-sharp", 0x0030);

            // Begin accidentals
            acciNames.put(0x0032, "double-slash-flat");
            acciSymbols.put("double-slash-flat", 0x0032);

            // Begin accidentals
            acciNames.put(0x0034, "slash-flat");
            acciSymbols.put("slash-flat", 0x0034);

            // Begin accidentals
            acciNames.put(0x0035, "quarter-flat");
            acciSymbols.put("quarter-flat", 0x0035);

            // Begin accidentals
            acciNames.put(0x0037, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 0x0037);

            // Begin accidentals
            acciNames.put(0x0039, "slash-quarter-sharp");
            acciSymbols.put("slash-quarter-sharp", 0x0039);

            // Begin accidentals
            acciNames.put(0x003D, "sharp-3");
            acciSymbols.put("sharp-3", 0x003D);

            // Begin accidentals
            acciNames.put(0x003F, "sharp-5");
            acciSymbols.put("sharp-5", 0x003F);

            // Begin accidentals
            acciNames.put(0x005E, "flat-4");
            acciSymbols.put("flat-4", 0x005E);

            /** -----------------------------------------------------------
             * Additional accidental glyphs, mapped by name only
             */

            acciNames.put(0x0031, "flat-flat");

            // These entries have names only. For example, 0x0031 and 0x00E5 are both named
            // "flat-flat", but acciSymbols.get("flat-flat") still yields 0x0021 from the first
            // group.
            acciNames.put(0x0033, "flat");

            acciNames.put(0x0036, "natural");

            acciNames.put(0x0038, "sharp");

            acciNames.put(0x0044, "double-sharp");

            // Codes 0x0049, 0x0062, 0x0069 and 0x006E are the same codes GoldenAgeMusic labels
            // sharp, flat, flat and natural. Here they sit in the accidental maps instead.
            acciNames.put(0x0049, "sharp");

            acciNames.put(0x005F, "sharp");

            acciNames.put(0x0062, "flat");

            acciNames.put(0x0064, "double-sharp");

            acciNames.put(0x0069, "flat");

            acciNames.put(0x006E, "natural");

            acciNames.put(0x00C8, "natural");

            acciNames.put(0x0041, "flat");

            acciNames.put(0x004E, "natural");

            acciNames.put(0x005B, "sharp");

            acciNames.put(0x005D, "double-sharp");

            acciNames.put(0x007B, "flat");

            acciNames.put(0x00C5, "double-sharp");

            acciNames.put(0x00E5, "flat-flat");

            // Lock the maps
            names.lock();
            // Only the accidental maps get entries in this constructor, but the symbol, notehead
            // and chord maps are locked too.
            symbols.lock();
            parents.lock();

            // Notehead maps
            noteheadNames.lock();
            noteheadFilled.lock();
            noteheadOpen.lock();
            noteheadClosed.lock();

            // Accidental maps
            acciNames.lock();
            acciSymbols.lock();

            // Chord maps
            chordNames.lock();
            chordSymbols.lock();

        } catch (Exception ex) {
            // Wraps any failure from filling or locking the maps, with a label for the
            // constructor.
            throw new FinaleFontRuntimeException(ex,
                "MicrotonalNotation constructor");
        }
    }
}
