/*
 * Registers a short list of special-symbol codes for another font in the inherited name,
 * reverse-lookup and category tables, then locks those tables. The instance is created once,
 * eagerly, and is returned by getInstance. The only entries added are to `names`, `parents` and
 * `symbols`. The notehead, accidental and chord tables get no entries here and are only locked.
 */
package com.talvovia.fonttools;

final class OpusSpecial extends SpecialFont {
    private static final OpusSpecial INSTANCE = new OpusSpecial();

    public static OpusSpecial getInstance() {
        return INSTANCE;
    }

    private OpusSpecial() {
        try {
            // technical
            names.put(78, "heel");
            parents.put(78, "technical");
            symbols.put("heel", 78);
            // direction-type
            names.put(91, "principal-voice start Hauptstimme"); // TODO - better names?
            parents.put(91, "direction-type");
            symbols.put("principal-voice start Hauptstimme", 91);
            names.put(92, "principal-voice start Nebenstimme"); // TODO - better names?
            parents.put(92, "direction-type");
            symbols.put("principal-voice start Nebenstimme", 92);
            names.put(93, "principal-voice stop plain");
            parents.put(93, "direction-type");
            symbols.put("principal-voice stop plain", 93);
            names.put(96, "principal-voice start plain");
            parents.put(96, "direction-type");
            symbols.put("principal-voice start plain", 96);
            // technical
            names.put(109, "toe");
            parents.put(109, "technical");
            symbols.put("toe", 109);
            // 0x99 is written in hex while the codes around it are decimal. It is filed under
            // "direction-type" next to the "technical" toe entry.
            names.put(0x99, "string-mute on");
            parents.put(0x99, "direction-type");
            symbols.put("string-mute on", 0x99);
            // Every table, including those left without entries here, is locked after the puts.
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
            throw new FinaleFontRuntimeException(e, "Opus Special constructor");
        }
    }
}
