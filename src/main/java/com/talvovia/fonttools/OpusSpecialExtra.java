/*
 * Registers fermata, ornament and string-mute codes for another special font in the inherited
 * `names`, `parents` and `symbols` tables, then locks all of the tables. The single instance is
 * built eagerly at class initialization and returned by getInstance. Upright fermatas also get a
 * short alias key, and inverted ones get only their full name.
 */
package com.talvovia.fonttools;

final class OpusSpecialExtra extends SpecialFont {
    private static final OpusSpecialExtra INSTANCE = new OpusSpecialExtra();

    public static OpusSpecialExtra getInstance() {
        return INSTANCE;
    }

    private OpusSpecialExtra() {
        try {
            // direction-type
            names.put(105, "string-mute off");
            parents.put(105, "direction-type");
            symbols.put("string-mute off", 105);
            // ornaments
            names.put(169, "inverted-turn");
            parents.put(169, "ornaments");
            symbols.put("inverted-turn", 169);
            // notations
            names.put(195, "fermata square upright");
            parents.put(195, "notations");
            // Both "fermata square" and "fermata square upright" resolve to 195, while `names`
            // gives only the full form for 195.
            symbols.put("fermata square", 195);
            symbols.put("fermata square upright", 195);
            names.put(196, "fermata square inverted");
            parents.put(196, "notations");
            symbols.put("fermata square inverted", 196);
            names.put(197, "fermata angled upright");
            parents.put(197, "notations");
            symbols.put("fermata angled", 197);
            symbols.put("fermata angled upright", 197);
            names.put(198, "fermata angled inverted");
            parents.put(198, "notations");
            symbols.put("fermata angled inverted", 198);
            // Every table is locked only once all entries exist. The notehead, accidental and
            // chord tables are locked without receiving any entries here.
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
            throw new FinaleFontRuntimeException(e, "Opus Special Extra constructor");
        }
    }
}
