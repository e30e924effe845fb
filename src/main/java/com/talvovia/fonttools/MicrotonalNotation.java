/*
 * Builds one shared set of accidental lookup tables for a microtonal font, with no notehead, text
 * or chord data. The private constructor fills the inherited accidental tables, mapping each glyph
 * code to a name and most names back to one code, then locks all eleven inherited tables. The
 * static getInstance hands every caller the same object.
 */
package com.talvovia.fonttools;

/**
 Encapsulates MicrotonalNotation lookup tables, allowing access to lookup tables
 shared by multiple classes.
 */
final class MicrotonalNotation extends SpecialFont
{
    /**
     * Built eagerly when the class is initialized, so any failure in the constructor surfaces
     * then, wrapped by Java in an ExceptionInInitializerError.
     */
    private static final MicrotonalNotation INSTANCE = new MicrotonalNotation();

    /**
     * Returns the MicrotonalNotation instance
     * @return an instance
     */
    public static MicrotonalNotation getInstance() {
        return INSTANCE;
    }

    // create and fill the lookup tables
    // exceptions are not supposed to occur
    private MicrotonalNotation() {

        try {

            // TODO some accidentals look identical
            // but have a different char encoding and/or naming convention!

            acciNames.put(0x21, "sharp");
            // The reverse table maps a name back to its code: "sharp" gives 0x21, and 0x21 gives
            // "sharp" again.
            acciSymbols.put("sharp", 0x21);

            acciNames.put(0x22, "flat");
            acciSymbols.put("flat", 0x22);

            acciNames.put(0x23, "double-sharp");
            acciSymbols.put("double-sharp", 0x23);

            acciNames.put(0x24, "flat-flat");
            acciSymbols.put("flat-flat", 0x24);

            acciNames.put(0x25, "triple-sharp");
            acciSymbols.put("triple-sharp", 0x25);

            acciNames.put(0x26, "triple-flat");
            acciSymbols.put("triple-flat", 0x26);

            acciNames.put(0x27, "natural");
            acciSymbols.put("natural", 0x27);

            acciNames.put(0x42, "sharp-up");
            acciSymbols.put("sharp-up", 0x42);

            acciNames.put(0x43, "flat-down");
            acciSymbols.put("flat-down", 0x43);

            acciNames.put(0x44, "sharp-down");
            acciSymbols.put("sharp-down", 0x44);

            acciNames.put(0x45, "flat-up");
            acciSymbols.put("flat-up", 0x45);

            acciNames.put(0xC8, "natural-up");
            acciSymbols.put("natural-up", 0xC8);

            acciNames.put(0xC9, "natural-down");
            acciSymbols.put("natural-down", 0xC9);

            acciNames.put(0xD8, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 0xD8);

            acciNames.put(0xDD, "slash-flat");
            acciSymbols.put("slash-flat", 0xDD);

            acciNames.put(0xDC, "three-quarters-sharp");
            acciSymbols.put("three-quarters-sharp", 0xDC);

            acciNames.put(0xF1, "quarter-flat");
            acciSymbols.put("quarter-flat", 0xF1);

            acciNames.put(0xF4, "slash-quarter-sharp");
            acciSymbols.put("slash-quarter-sharp", 0xF4);

            acciNames.put(0xF8, "sori");
            acciSymbols.put("sori", 0xF8);

            acciNames.put(0xF9, "koron");
            acciSymbols.put("koron", 0xF9);

            acciNames.put(0xFF, "three-quarters-flat");
            acciSymbols.put("three-quarters-flat", 0xFF);


            // alternative codes without a symbol entry
            acciNames.put(0xC4, "sharp-up");
            // These codes resolve only one way. For example, 0xC5 reads as "flat-down", but
            // looking up "flat-down" gives the primary code 0x43.
            acciNames.put(0xC5, "flat-down");
            acciNames.put(0xCC, "sharp-down");
            acciNames.put(0xCD, "flat-up");
            acciNames.put(0xF0, "quarter-sharp");
            acciNames.put(0xf2, "sharp");
            acciNames.put(0xf3, "slash-flat");
            // Likewise, 0xf5 reads as "flat", and writing "flat" back gives 0x22.
            acciNames.put(0xf5, "flat");

            // The general name, symbol and parent tables are never filled here, so they are locked
            // empty. The notehead and chord tables below are the same.
            names.lock();
            symbols.lock();
            parents.lock();

            noteheadNames.lock();
            noteheadFilled.lock();
            noteheadOpen.lock();
            noteheadClosed.lock();

            // The accidental tables are locked only after every put above has run.
            acciNames.lock();
            acciSymbols.lock();

            chordNames.lock();
            chordSymbols.lock();

        } catch (Exception e) {
            // The constructor label gives context for any failure while filling or locking the
            // tables.
            throw new FinaleFontRuntimeException(e, "MicrotonalNotation constructor");
        }
    }
}
