/*
 * Builds a singleton table that maps the character codes of a music font to symbol names, symbol
 * families and notehead shapes, and maps names back to codes. The private constructor fills the
 * inherited maps once while the class initializes: names takes a code to a label, parents takes a
 * code to a family such as "dynamics" or "metronome", and symbols takes a label to a code. The
 * notehead maps hold the same kind of lookup for note shapes, split into hollow and filled forms.
 * Every map is locked after the last entry, and getInstance hands out the finished object.
 */
package com.talvovia.fonttools;

/**
 * This class represents a Finale Golden Age music font.
 */
final class GoldenAgeMusic extends MusicFont {

    /**
     * Built eagerly as a static field, so the whole table is ready before getInstance can return.
     * If the constructor throws, Java reports it as an ExceptionInInitializerError on first use of
     * the class.
     */
    private static final GoldenAgeMusic INSTANCE =
        new GoldenAgeMusic();

    /**
     * Get an instance of this class, this is a singleton class.
     *
     * @return  An instance of this class
     */
    public static GoldenAgeMusic getInstance() {
        // Returns the same shared instance on every call; nothing is rebuilt per caller.
        return INSTANCE;
    }

    /**
     * Construct this font data instance.
     * This is private to prevent client instantiation.
     */
    private GoldenAgeMusic() {
        // Wraps every put and lock so that any checked or unchecked failure leaves the constructor
        // as one FinaleFontRuntimeException.
        try {

            /** -----------------------------------------------------------
             * Symbol name and family data
             */

            // Install symbol names
            names.put(0x0020, "space");
            // The space glyph gets a name and family but no symbols key, so it can be found from
            // its code but never from a name.
            parents.put(0x0020, "metronome");

            // Install symbol names
            names.put(0x0021, "tremolo 1");
            // Most entries write three maps together: code to label, code to family, and label
            // back to code. That lets a glyph be looked up in both directions. An entry without a
            // symbols line can only be found from its code.
            parents.put(0x0021, "ornaments");
            symbols.put("tremolo 1", 0x0021);

            // Install symbol names
            names.put(0x0022, "caesura");
            parents.put(0x0022, "articulations");
            symbols.put("caesura", 0x0022);

            // Install symbol names
            names.put(0x0023, "sharp");
            // Code 0x0023 is labelled "sharp" but gets no symbols key; the "sharp" key is given to
            // 0x0049 further down. Both codes report "sharp", while symbols.get("sharp") yields
            // 0x0049.
            parents.put(0x0023, "accidental-mark");

            // Install symbol names
            names.put(0x0025, "segno");
            parents.put(0x0025, "direction-type");
            symbols.put("segno", 0x0025);

            // Install symbol names
            names.put(0x0027, "spiccato");
            // Forward lookup only: the "spiccato" key points to 0x00AE, not to this code.
            parents.put(0x0027, "articulations");

            // Install symbol names
            names.put(0x0028, "left paren");
            parents.put(0x0028, "metronome");
            symbols.put("left paren", 0x0028);

            // Install symbol names
            names.put(0x0029, "right paren");
            parents.put(0x0029, "metronome");
            symbols.put("right paren", 0x0029);

            // Install symbol names
            names.put(0x002A, "pedal stop");
            parents.put(0x002A, "direction-type");
            symbols.put("pedal stop", 0x002A);

            // Install symbol names
            names.put(0x002B, "stopped");
            // Of the two codes labelled "stopped", this one owns the symbols key; 0x00F6 further
            // down can only be reached from its code.
            parents.put(0x002B, "technical");
            symbols.put("stopped", 0x002B);

            // Install symbol names
            names.put(0x002C, "breath-mark");
            parents.put(0x002C, "articulations");
            symbols.put("breath-mark", 0x002C);

            // Install symbol names
            names.put(0x002D, "tenuto");
            parents.put(0x002D, "articulations");
            symbols.put("tenuto", 0x002D);

            // Install symbol names
            names.put(0x002E, "staccato");
            parents.put(0x002E, "articulations");
            symbols.put("staccato", 0x002E);

            // Install symbol names
            names.put(0x0030, "fingering 0");
            // The fingering digits sit on consecutive codes 0x0030 to 0x0039 under the same labels
            // and family as in GenericTextFont.
            parents.put(0x0030, "technical");
            symbols.put("fingering 0", 0x0030);

            // Install symbol names
            names.put(0x0031, "fingering 1");
            parents.put(0x0031, "technical");
            symbols.put("fingering 1", 0x0031);

            // Install symbol names
            names.put(0x0032, "fingering 2");
            parents.put(0x0032, "technical");
            symbols.put("fingering 2", 0x0032);

            // Install symbol names
            names.put(0x0033, "fingering 3");
            parents.put(0x0033, "technical");
            symbols.put("fingering 3", 0x0033);

            // Install symbol names
            names.put(0x0034, "fingering 4");
            parents.put(0x0034, "technical");
            symbols.put("fingering 4", 0x0034);

            // Install symbol names
            names.put(0x0035, "fingering 5");
            parents.put(0x0035, "technical");
            symbols.put("fingering 5", 0x0035);

            // Install symbol names
            names.put(0x0036, "fingering 6");
            parents.put(0x0036, "technical");
            symbols.put("fingering 6", 0x0036);

            // Install symbol names
            names.put(0x0037, "fingering 7");
            parents.put(0x0037, "technical");
            symbols.put("fingering 7", 0x0037);

            // Install symbol names
            names.put(0x0038, "fingering 8");
            parents.put(0x0038, "technical");
            symbols.put("fingering 8", 0x0038);

            // Install symbol names
            names.put(0x0039, "fingering 9");
            parents.put(0x0039, "technical");
            symbols.put("fingering 9", 0x0039);

            // Install symbol names
            names.put(0x003C, "detached-legato");
            // Forward lookup only; the "detached-legato" key points to 0x00F8.
            parents.put(0x003C, "articulations");

            // Install symbol names
            names.put(0x003E, "accent");
            parents.put(0x003E, "articulations");
            symbols.put("accent", 0x003E);

            // Install symbol names
            names.put(0x0040, "tremolo 2");
            parents.put(0x0040, "ornaments");
            symbols.put("tremolo 2", 0x0040);

            // Install symbol names
            names.put(0x0044, "accent tenuto");
            // Of the two codes labelled "accent tenuto", this one owns the symbols key; 0x0064 can
            // only be reached from its code.
            parents.put(0x0044, "articulations");
            symbols.put("accent tenuto", 0x0044);

            // Install symbol names
            names.put(0x0046, "mf");
            parents.put(0x0046, "dynamics");
            symbols.put("mf", 0x0046);

            // Install symbol names
            names.put(0x0049, "sharp");
            parents.put(0x0049, "accidental-mark");
            // This code owns the "sharp" key, so it is the glyph returned when a caller asks for a
            // sharp by name.
            symbols.put("sharp", 0x0049);

            // Install symbol names
            names.put(0x004D, "mordent");
            parents.put(0x004D, "ornaments");
            symbols.put("mordent", 0x004D);

            // Install symbol names
            names.put(0x004F, "unstress");
            parents.put(0x004F, "articulations");
            symbols.put("unstress", 0x004F);

            // Install symbol names
            names.put(0x0050, "mp");
            parents.put(0x0050, "dynamics");
            symbols.put("mp", 0x0050);

            // Install symbol names
            names.put(0x0053, "sf");
            parents.put(0x0053, "dynamics");
            symbols.put("sf", 0x0053);

            // Install symbol names
            names.put(0x0054, "turn");
            parents.put(0x0054, "ornaments");
            symbols.put("turn", 0x0054);
            // Two keys lead to one code, but names keeps only "turn". A lookup of "delayed-turn"
            // yields 0x0054, and names.get(0x0054) gives back "turn", not the key that was used.
            symbols.put("delayed-turn", 0x0054);

            // Install symbol names
            names.put(0x0055, "fermata upright");
            parents.put(0x0055, "notations");
            // The bare "fermata" key resolves to the upright glyph. A caller who wants the
            // inverted form has to ask for "fermata inverted", which maps to 0x0075.
            symbols.put("fermata", 0x0055);
            symbols.put("fermata upright", 0x0055);

            // Install symbol names
            names.put(0x0059, "falloff solid curved");
            parents.put(0x0059, "articulations");
            // Each descriptor combination is its own key, so "falloff", "falloff solid", "falloff
            // curved" and the full label all resolve to 0x0059. Only the full label is stored in
            // names.
            symbols.put("falloff", 0x0059);
            symbols.put("falloff solid", 0x0059);
            symbols.put("falloff curved", 0x0059);
            symbols.put("falloff solid curved", 0x0059);

            // Install symbol names
            names.put(0x005A, "fz");
            parents.put(0x005A, "dynamics");
            symbols.put("fz", 0x005A);

            // Install symbol names
            names.put(0x005E, "strong-accent up");
            parents.put(0x005E, "articulations");
            // The bare "strong-accent" key resolves to this up glyph. Code 0x0076 is also labelled
            // "strong-accent" but is keyed only as "strong-accent down". As a result,
            // names.get(0x0076) returns "strong-accent" while symbols.get("strong-accent") returns
            // 0x005E.
            symbols.put("strong-accent", 0x005E);
            symbols.put("strong-accent up", 0x005E);

            // Install symbol names
            names.put(0x0062, "flat");
            // Forward lookup only; the "flat" key points to 0x0069.
            parents.put(0x0062, "accidental-mark");

            // Install symbol names
            names.put(0x0064, "accent tenuto");
            // A second "accent tenuto" glyph, reachable only from its code; the key belongs to
            // 0x0044.
            parents.put(0x0064, "articulations");

            // Install symbol names
            names.put(0x0065, "eighth");
            parents.put(0x0065, "metronome");
            symbols.put("eighth", 0x0065);

            // Install symbol names
            names.put(0x0066, "f");
            parents.put(0x0066, "dynamics");
            symbols.put("f", 0x0066);

            // Install symbol names
            names.put(0x0067, "arpeggiate");
            parents.put(0x0067, "notations");
            symbols.put("arpeggiate", 0x0067);

            // Install symbol names
            names.put(0x0068, "half");
            parents.put(0x0068, "metronome");
            symbols.put("half", 0x0068);

            // Install symbol names
            names.put(0x0069, "flat");
            parents.put(0x0069, "accidental-mark");
            symbols.put("flat", 0x0069);

            // Install symbol names
            names.put(0x006B, "beat-unit-dot");
            parents.put(0x006B, "metronome");
            symbols.put("beat-unit-dot", 0x006B);

            // Install symbol names
            names.put(0x006D, "inverted-mordent");
            parents.put(0x006D, "ornaments");
            symbols.put("inverted-mordent", 0x006D);
            // "shake" is an extra key for the same glyph; names still reports "inverted-mordent"
            // for 0x006D.
            symbols.put("shake", 0x006D);

            // Install symbol names
            names.put(0x006E, "natural");
            // Forward lookup only; the "natural" key points to 0x00E9.
            parents.put(0x006E, "accidental-mark");

            // Install symbol names
            names.put(0x006F, "harmonic");
            parents.put(0x006F, "technical");
            symbols.put("harmonic", 0x006F);

            // Install symbol names
            names.put(0x0070, "p");
            parents.put(0x0070, "dynamics");
            symbols.put("p", 0x0070);

            // Install symbol names
            names.put(0x0071, "quarter");
            parents.put(0x0071, "metronome");
            symbols.put("quarter", 0x0071);

            // Install symbol names
            names.put(0x0073, "s");
            // "s" has a family but no key, unlike "z" below, so only the code lookup finds it.
            parents.put(0x0073, "other-dynamics");

            // Install symbol names
            names.put(0x0075, "fermata inverted");
            parents.put(0x0075, "notations");
            symbols.put("fermata inverted", 0x0075);

            // Install symbol names
            names.put(0x0076, "strong-accent");
            parents.put(0x0076, "articulations");
            // Stored only under the explicit "down" key, so the bare "strong-accent" key never
            // reaches this code.
            symbols.put("strong-accent down", 0x0076);

            // Install symbol names
            names.put(0x0077, "whole");
            parents.put(0x0077, "metronome");
            symbols.put("whole", 0x0077);

            // Install symbol names
            names.put(0x0078, "16th");
            parents.put(0x0078, "metronome");
            symbols.put("16th", 0x0078);

            // Install symbol names
            names.put(0x0079, "doit solid curved");
            parents.put(0x0079, "articulations");
            // The same four-key pattern as the falloff entry: any of "doit", "doit solid", "doit
            // curved" or the full label yields 0x0079.
            symbols.put("doit", 0x0079);
            symbols.put("doit solid", 0x0079);
            symbols.put("doit curved", 0x0079);
            symbols.put("doit solid curved", 0x0079);

            // Install symbol names
            names.put(0x007A, "z");
            parents.put(0x007A, "other-dynamics");
            symbols.put("z", 0x007A);

            // Install symbol names
            names.put(0x007D, "words ( )");
            parents.put(0x007D, "direction-type");
            // The label is stored literally with its space and parentheses, so a lookup must match
            // "words ( )" exactly.
            symbols.put("words ( )", 0x007D);

            // Install symbol names
            names.put(0x007E, "wavy-line");
            parents.put(0x007E, "ornaments");
            symbols.put("wavy-line", 0x007E);

            // Install symbol names
            names.put(0x0082, "sfp");
            parents.put(0x0082, "dynamics");
            symbols.put("sfp", 0x0082);

            // Install symbol names
            names.put(0x009C, "sffz");
            parents.put(0x009C, "dynamics");
            symbols.put("sffz", 0x009C);

            // Install symbol names
            names.put(0x00A1, "pedal start");
            parents.put(0x00A1, "direction-type");
            symbols.put("pedal start", 0x00A1);

            // Install symbol names
            names.put(0x00A2, "4");
            // Metronome digits are string keys spread over non-consecutive codes. Lookups use "4",
            // not the number 4, and "4" yields 0x00A2.
            parents.put(0x00A2, "metronome");
            symbols.put("4", 0x00A2);

            // Install symbol names
            names.put(0x00A3, "3");
            parents.put(0x00A3, "metronome");
            symbols.put("3", 0x00A3);

            // Install symbol names
            names.put(0x00A4, "6");
            parents.put(0x00A4, "metronome");
            symbols.put("6", 0x00A4);

            // Install symbol names
            names.put(0x00A5, "8");
            parents.put(0x00A5, "metronome");
            symbols.put("8", 0x00A5);

            // Install symbol names
            names.put(0x00A6, "7");
            parents.put(0x00A6, "metronome");
            symbols.put("7", 0x00A6);

            // Install symbol names
            names.put(0x00A7, "sfz");
            parents.put(0x00A7, "dynamics");
            symbols.put("sfz", 0x00A7);

            // Install symbol names
            names.put(0x00A8, "32nd-rest");
            // Rests belong to the "other-direction" family. Keys must match the spelling exactly:
            // this one is "32nd-rest" with a hyphen, while the others below use a space, as in
            // "16th rest".
            parents.put(0x00A8, "other-direction");
            symbols.put("32nd-rest", 0x00A8);

            // Install symbol names
            names.put(0x00A9, "quarter");
            // A second "quarter" glyph, reachable only from its code; the key belongs to 0x0071.
            parents.put(0x00A9, "metronome");

            // Install symbol names
            names.put(0x00AA, "2");
            parents.put(0x00AA, "metronome");
            symbols.put("2", 0x00AA);

            // Install symbol names
            names.put(0x00AC, "strong-accent up staccato");
            parents.put(0x00AC, "articulations");
            // "strong-accent staccato" without a direction resolves to this up variant. The down
            // variant is reachable only through its full key at 0x00E8.
            symbols.put("strong-accent staccato", 0x00AC);
            symbols.put("strong-accent up staccato", 0x00AC);

            // Install symbol names
            names.put(0x00AE, "spiccato");
            parents.put(0x00AE, "articulations");
            symbols.put("spiccato", 0x00AE);

            // Install symbol names
            names.put(0x00AF, "pppp");
            parents.put(0x00AF, "dynamics");
            symbols.put("pppp", 0x00AF);

            // Install symbol names
            names.put(0x00B0, "5");
            parents.put(0x00B0, "metronome");
            symbols.put("5", 0x00B0);

            // Install symbol names
            names.put(0x00B2, "up-bow");
            parents.put(0x00B2, "technical");
            symbols.put("up-bow", 0x00B2);

            // Install symbol names
            names.put(0x00B3, "down-bow");
            parents.put(0x00B3, "technical");
            symbols.put("down-bow", 0x00B3);

            // Install symbol names
            names.put(0x00B4, "plop solid curved");
            parents.put(0x00B4, "articulations");
            symbols.put("plop", 0x00B4);
            symbols.put("plop solid", 0x00B4);
            symbols.put("plop curved", 0x00B4);
            symbols.put("plop solid curved", 0x00B4);

            // Install symbol names
            names.put(0x00B5, "eighth rest");
            // Forward lookup only; the "eighth rest" key points to 0x00E4.
            parents.put(0x00B5, "other-direction");

            // Install symbol names
            names.put(0x00B6, "sfpp");
            parents.put(0x00B6, "dynamics");
            symbols.put("sfpp", 0x00B6);

            // Install symbol names
            names.put(0x00B7, "whole rest");
            parents.put(0x00B7, "other-direction");
            symbols.put("whole rest", 0x00B7);

            // Install symbol names
            names.put(0x00B8, "ppp");
            parents.put(0x00B8, "dynamics");
            symbols.put("ppp", 0x00B8);

            // Install symbol names
            names.put(0x00B9, "pp");
            parents.put(0x00B9, "dynamics");
            symbols.put("pp", 0x00B9);

            // Install symbol names
            names.put(0x00BB, "9");
            parents.put(0x00BB, "metronome");
            symbols.put("9", 0x00BB);

            // Install symbol names
            names.put(0x00BC, "0");
            parents.put(0x00BC, "metronome");
            symbols.put("0", 0x00BC);

            // Install symbol names
            names.put(0x00BE, "tremolo 3");
            parents.put(0x00BE, "ornaments");
            symbols.put("tremolo 3", 0x00BE);

            // Install symbol names
            names.put(0x00C1, "1");
            parents.put(0x00C1, "metronome");
            symbols.put("1", 0x00C1);

            // Install symbol names
            names.put(0x00C3, "words 8va");
            // The octave words 8va, 8vb and 15ma all get names and families but no keys, so none
            // of them can be found by name.
            parents.put(0x00C3, "direction-type");

            // Install symbol names
            names.put(0x00C4, "ff");
            parents.put(0x00C4, "dynamics");
            symbols.put("ff", 0x00C4);

            // Install symbol names
            names.put(0x00C5, "16th rest");
            parents.put(0x00C5, "other-direction");
            symbols.put("16th rest", 0x00C5);

            // Install symbol names
            names.put(0x00C8, "equals");
            parents.put(0x00C8, "metronome");
            symbols.put("equals", 0x00C8);

            // Install symbol names
            names.put(0x00C9, "string-mute on");
            parents.put(0x00C9, "direction-type");
            symbols.put("string-mute on", 0x00C9);

            // Install symbol names
            names.put(0x00CE, "quarter rest");
            parents.put(0x00CE, "other-direction");
            symbols.put("quarter rest", 0x00CE);

            // Install symbol names
            names.put(0x00D7, "words 8vb");
            parents.put(0x00D7, "direction-type");

            // Install symbol names
            names.put(0x00D9, "trill-mark");
            parents.put(0x00D9, "ornaments");
            symbols.put("trill-mark", 0x00D9);

            // Install symbol names
            names.put(0x00DA, "eyeglasses");
            parents.put(0x00DA, "direction-type");
            symbols.put("eyeglasses", 0x00DA);

            // Install symbol names
            names.put(0x00DB, "words 15ma");
            parents.put(0x00DB, "direction-type");

            // Install symbol names
            names.put(0x00DE, "coda");
            parents.put(0x00DE, "direction-type");
            // The "coda" key resolves to 0x00DE. The 0xFB01 entry just below shares the label but
            // can only be reached from its code.
            symbols.put("coda", 0x00DE);

            // Install symbol names
            names.put(0xFB01, "coda");
            parents.put(0xFB01, "direction-type");

            // Install symbol names
            names.put(0x00DF, "accent staccato");
            // "accent staccato" labels three codes: 0x00DF, 0xFB02 and 0x00F9. Only 0x00F9
            // receives the key, so the first two are forward-only.
            parents.put(0x00DF, "articulations");

            // Install symbol names
            names.put(0xFB02, "accent staccato");
            parents.put(0xFB02, "articulations");

            // Install symbol names
            names.put(0x00E4, "eighth rest");
            parents.put(0x00E4, "other-direction");
            symbols.put("eighth rest", 0x00E4);

            // Install symbol names
            names.put(0x00E5, "128th rest");
            parents.put(0x00E5, "other-direction");
            symbols.put("128th rest", 0x00E5);

            // Install symbol names
            names.put(0x00E7, "scoop solid curved");
            parents.put(0x00E7, "articulations");
            symbols.put("scoop", 0x00E7);
            symbols.put("scoop solid", 0x00E7);
            symbols.put("scoop curved", 0x00E7);
            symbols.put("scoop solid curved", 0x00E7);

            // Install symbol names
            names.put(0x00E8, "strong-accent down staccato");
            parents.put(0x00E8, "articulations");
            // Unlike the up form, this glyph has no short alias and is reached only through its
            // full key.
            symbols.put("strong-accent down staccato", 0x00E8);

            // Install symbol names
            names.put(0x00E9, "natural");
            parents.put(0x00E9, "accidental-mark");
            symbols.put("natural", 0x00E9);

            // Install symbol names
            names.put(0x00EA, "fp");
            parents.put(0x00EA, "dynamics");
            symbols.put("fp", 0x00EA);

            // Install symbol names
            names.put(0x00EB, "ffff");
            parents.put(0x00EB, "dynamics");
            symbols.put("ffff", 0x00EB);

            // Install symbol names
            names.put(0x00EC, "fff");
            parents.put(0x00EC, "dynamics");
            symbols.put("fff", 0x00EC);

            // Install symbol names
            names.put(0x00EE, "half rest");
            parents.put(0x00EE, "other-direction");
            symbols.put("half rest", 0x00EE);

            // Install symbol names
            names.put(0x00F2, "string-mute off");
            parents.put(0x00F2, "direction-type");
            symbols.put("string-mute off", 0x00F2);

            // Install symbol names
            names.put(0x00F4, "64th rest");
            parents.put(0x00F4, "other-direction");
            symbols.put("64th rest", 0x00F4);

            // Install symbol names
            names.put(0x00F6, "stopped");
            // Forward lookup only; the "stopped" key belongs to 0x002B. The same code is also used
            // in noteheadNames as "cross". The two live in separate maps, so they do not collide.
            parents.put(0x00F6, "technical");

            // Install symbol names
            names.put(0x00F8, "detached-legato");
            parents.put(0x00F8, "articulations");
            symbols.put("detached-legato", 0x00F8);

            // Install symbol names
            names.put(0x00F9, "accent staccato");
            parents.put(0x00F9, "articulations");
            symbols.put("accent staccato", 0x00F9);

            /** -----------------------------------------------------------
             * Notehead data
             */

            // Begin noteheads
            noteheadNames.put(0x0020, "none");
            // noteheadNames maps a code to a shape and noteheadFilled marks it "yes" or "no".
            // noteheadOpen and noteheadClosed map a shape to the hollow and filled glyph
            // respectively. Shapes that do not change with fill, such as none, cross, x, circle-x
            // and slash, put the same code in both.
            noteheadOpen.put("none", 0x0020);
            noteheadClosed.put("none", 0x0020);

            // Begin noteheads
            noteheadNames.put(0x0021, "slash");

            // Begin noteheads
            noteheadNames.put(0x002B, "cross");
            noteheadOpen.put("cross", 0x002B);
            noteheadClosed.put("cross", 0x002B);

            // Begin noteheads
            noteheadNames.put(0x0077, "normal");
            // Marked hollow, but the open "normal" key points to 0x00FA, so this code is reached
            // only through its own lookup. The same holds for diamond 0x007C, whose open key
            // points to 0x00E1.
            noteheadFilled.put(0x0077, "no");

            // Begin noteheads
            noteheadNames.put(0x007C, "diamond");
            noteheadFilled.put(0x007C, "no");

            // Begin noteheads
            noteheadNames.put(0x00AD, "square");
            noteheadFilled.put(0x00AD, "no");
            // Shape-note syllables are stored as extra keys: la means square, do means triangle,
            // mi means diamond and so means normal. Each syllable appears in both the open and the
            // closed map. For example, noteheadOpen "la" gives 0x00AD and noteheadClosed "la"
            // gives 0x00D0.
            noteheadOpen.put("square", 0x00AD);
            noteheadOpen.put("la", 0x00AD);

            // Begin noteheads
            noteheadNames.put(0x00B1, "triangle");
            noteheadFilled.put(0x00B1, "no");
            noteheadOpen.put("triangle", 0x00B1);
            // "arrow up" is another key for the triangle, so it resolves to the same hollow glyph
            // as "triangle" and "do".
            noteheadOpen.put("arrow up", 0x00B1);
            noteheadOpen.put("do", 0x00B1);

            // Begin noteheads
            noteheadNames.put(0x00C0, "x");
            // The "x" keys point here. The 0x00DC entry below is also named "x" but is reachable
            // only from its code.
            noteheadOpen.put("x", 0x00C0);
            noteheadClosed.put("x", 0x00C0);

            // Begin noteheads
            noteheadNames.put(0x00CF, "normal");
            // Filled counterpart of the hollow 0x00FA entry; both report "normal" from
            // noteheadNames and differ only in noteheadFilled.
            noteheadFilled.put(0x00CF, "yes");
            noteheadClosed.put("normal", 0x00CF);
            noteheadClosed.put("so", 0x00CF);

            // Begin noteheads
            noteheadNames.put(0x00D0, "square");
            noteheadFilled.put(0x00D0, "yes");
            noteheadClosed.put("square", 0x00D0);
            noteheadClosed.put("la", 0x00D0);

            // Begin noteheads
            noteheadNames.put(0x00D1, "triangle");
            noteheadFilled.put(0x00D1, "yes");
            noteheadClosed.put("triangle", 0x00D1);
            noteheadClosed.put("arrow up", 0x00D1);
            noteheadClosed.put("do", 0x00D1);

            // Begin noteheads
            noteheadNames.put(0x00D5, "slash");

            // Begin noteheads
            noteheadNames.put(0x00DC, "x");

            // Begin noteheads
            noteheadClosed.put("inverted triangle", 0x00E0);

            // Begin noteheads
            noteheadNames.put(0x00E1, "diamond");
            // The "inverted triangle" key just above exists only in the closed map. Its code
            // 0x00E0 has no noteheadNames or noteheadFilled entry, so a forward lookup of that
            // code finds nothing here.
            noteheadFilled.put(0x00E1, "no");
            noteheadOpen.put("diamond", 0x00E1);
            noteheadOpen.put("mi", 0x00E1);

            // Begin noteheads
            noteheadNames.put(0x00E2, "diamond");
            noteheadFilled.put(0x00E2, "yes");
            noteheadClosed.put("diamond", 0x00E2);
            noteheadClosed.put("mi", 0x00E2);

            // Begin noteheads
            noteheadNames.put(0x00E3, "circle-x");
            // Same code for open and closed, and no noteheadFilled flag, so this glyph answers
            // either fill request.
            noteheadOpen.put("circle-x", 0x00E3);
            noteheadClosed.put("circle-x", 0x00E3);

            // Begin noteheads
            noteheadNames.put(0x00F3, "slash");
            // Three codes carry the name "slash": 0x0021, 0x00D5 and this one. Only this one is
            // reachable through the open and closed maps.
            noteheadOpen.put("slash", 0x00F3);
            noteheadClosed.put("slash", 0x00F3);

            // Begin noteheads
            noteheadNames.put(0x00F6, "cross");

            // Begin noteheads
            noteheadNames.put(0x00FA, "normal");
            noteheadFilled.put(0x00FA, "no");
            // The hollow "normal" and "so" keys resolve here. The "cross" glyph at 0x00F6 above is
            // name-only; the cross keys point to 0x002B.
            noteheadOpen.put("normal", 0x00FA);
            noteheadOpen.put("so", 0x00FA);

            // Lock the maps
            names.lock();
            // Locking comes only after every put, so no entry is added after a map is locked. Maps
            // that received no entries here, such as the accidental and chord maps, are locked as
            // well.
            symbols.lock();
            parents.lock();

            // Notehead maps
            noteheadNames.lock();
            noteheadFilled.lock();
            noteheadOpen.lock();
            noteheadClosed.lock();

            // Accidental maps
            acciNames.lock();
            // This constructor adds nothing to the accidental maps but still locks them, like
            // every other inherited map.
            acciSymbols.lock();

            // Chord maps
            chordNames.lock();
            chordSymbols.lock();

        } catch (Exception ex) {
            // Rethrown with the constructor label. Because this runs from the static INSTANCE
            // initializer, the failure surfaces when the class is first used.
            throw new FinaleFontRuntimeException(ex,
                "GoldenAgeMusic constructor");
        }
    }
}
