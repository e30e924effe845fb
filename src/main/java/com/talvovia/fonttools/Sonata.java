/*
 * Fills lookup tables inherited from MusicFont that relate this font's character codes to symbol
 * names, category strings and notehead shapes. One instance is created eagerly when the class
 * initializes, and getInstance returns that same object on every call. The private constructor
 * adds every entry and then calls lock on each table, including the accidental and chord tables,
 * to which it adds nothing. Any exception along the way is rethrown as a
 * FinaleFontRuntimeException; because the constructor runs from a static initializer, such a
 * failure reaches callers as an ExceptionInInitializerError when the class is first used.
 */
package com.talvovia.fonttools;

/**
 * Sonata Class
 * 
 * Contains Sonata specific mappings
 * 
 */

final class Sonata extends MusicFont {
    
    /** The singleton instance. */
    private static final Sonata INSTANCE = new Sonata();

    /**
     * Get the singleton instance.
     * 
     * @return the singleton instance.
     */
    public static Sonata getInstance() {
        // No lazy creation or synchronization is needed here, because the JVM finishes static
        // initialization of INSTANCE before any caller can reach this method.
        return INSTANCE;
    }

    /**
     * Create singleton instance.
     * 
     */
    private Sonata() { 
        // Entries go into three tables: names maps a code to its name, parents maps the same code
        // to a category string, and symbols maps a name back to a code. A code may have a name
        // with no symbols entry, and one name may sit on several codes, so the mapping cannot
        // always be reversed.
        try {            
            // The code 0x20 gets a name and a parent but no symbols entry, so looking up "space"
            // by name finds nothing added here.
            names.put(0x20, "space");
            parents.put(0x20, "metronome");
            names.put(0x22, "caesura");
            parents.put(0x22, "articulations");
            symbols.put("caesura", 0x22);
            // The code 0x23 and the code 0x49 further down both map to "sharp" in names, but
            // symbols maps "sharp" only to 0x49. Both codes therefore read back as "sharp", while
            // a lookup by name returns 0x49. The pairs flat, natural, eighth, quarter, trill-mark,
            // spiccato and coda follow the same pattern.
            names.put(0x23, "sharp");
            parents.put(0x23, "accidental-mark");
            names.put(0x25, "segno");
            parents.put(0x25, "direction-type");
            symbols.put("segno", 0x25);
            // The symbols entry for "spiccato" is added later with 0xAE, so a lookup by name
            // returns 0xAE, not 0x27.
            names.put(0x27, "spiccato");
            parents.put(0x27, "articulations");
            names.put(0x28, "left paren");
            parents.put(0x28, "metronome");
            symbols.put("left paren", 0x28);
            names.put(0x29, "right paren");
            parents.put(0x29, "metronome");
            symbols.put("right paren", 0x29);
            names.put(0x2A, "pedal stop");
            parents.put(0x2A, "direction-type");
            symbols.put("pedal stop", 0x2A);
            names.put(0x2B, "stopped");
            parents.put(0x2B, "technical");
            symbols.put("stopped", 0x2B);
            names.put(0x2C, "breath-mark");
            parents.put(0x2C, "articulations");
            symbols.put("breath-mark", 0x2C);           
            names.put(0x2D, "tenuto");
            parents.put(0x2D, "articulations");
            symbols.put("tenuto", 0x2D);
            names.put(0x2E, "staccato");
            parents.put(0x2E, "articulations");
            symbols.put("staccato", 0x2E);
            names.put(0x30, "fingering 0");
            parents.put(0x30, "technical");
            symbols.put("fingering 0", 0x30);
            names.put(0x31, "fingering 1");
            parents.put(0x31, "technical");
            symbols.put("fingering 1", 0x31);
            names.put(0x32, "fingering 2");
            parents.put(0x32, "technical");
            symbols.put("fingering 2", 0x32);
            names.put(0x33, "fingering 3");
            parents.put(0x33, "technical");
            symbols.put("fingering 3", 0x33);
            names.put(0x34, "fingering 4");
            parents.put(0x34, "technical");
            symbols.put("fingering 4", 0x34);
            names.put(0x35, "fingering 5");
            parents.put(0x35, "technical");
            symbols.put("fingering 5", 0x35);
            names.put(0x36, "fingering 6");
            parents.put(0x36, "technical");
            symbols.put("fingering 6", 0x36);
            names.put(0x37, "fingering 7");
            parents.put(0x37, "technical");
            symbols.put("fingering 7", 0x37);
            names.put(0x38, "fingering 8");
            parents.put(0x38, "technical");
            symbols.put("fingering 8", 0x38);
            names.put(0x39, "fingering 9");
            parents.put(0x39, "technical");
            symbols.put("fingering 9", 0x39);
            // The code 0x3B has no symbols entry; "eighth" maps to 0x65 further down.
            names.put(0x3B, "eighth");
            parents.put(0x3B, "metronome");
            names.put(0x3E, "accent");
            parents.put(0x3E, "articulations");
            symbols.put("accent", 0x3E);
            // Entries whose names start with "words" get only a name and a parent, so none of them
            // can be found by name in symbols.
            names.put(0x44, "words D.C.");
            parents.put(0x44, "direction-type");
            names.put(0x46, "mf");
            parents.put(0x46, "dynamics");
            symbols.put("mf", 0x46);
            names.put(0x49, "sharp");
            parents.put(0x49, "accidental-mark");
            symbols.put("sharp", 0x49);
            names.put(0x4D, "mordent");
            parents.put(0x4D, "ornaments");
            symbols.put("mordent", 0x4D);
            names.put(0x50, "mp");
            parents.put(0x50, "dynamics");
            symbols.put("mp", 0x50);
            names.put(0x53, "sf");
            parents.put(0x53, "dynamics");
            symbols.put("sf", 0x53);
            names.put(0x54, "turn");
            parents.put(0x54, "ornaments");
            symbols.put("turn", 0x54);
            // Two symbol names point at one code: both "turn" and "delayed-turn" give 0x54, while
            // names maps 0x54 back only to "turn".
            symbols.put("delayed-turn", 0x54);
            names.put(0x55, "fermata upright");
            parents.put(0x55, "notations");
            // The plain "fermata" name and "fermata upright" both map to 0x55, so a lookup without
            // an orientation gets the upright glyph.
            symbols.put("fermata", 0x55);    
            symbols.put("fermata upright", 0x55);   
            names.put(0x5A, "fz");
            parents.put(0x5A, "dynamics");
            symbols.put("fz", 0x5A);            
            names.put(0x5E, "strong-accent up");
            parents.put(0x5E, "articulations");
            // Here "strong-accent" in symbols gives 0x5E, while names maps 0x76 below to
            // "strong-accent" and symbols reaches 0x76 only through "strong-accent down".
            symbols.put("strong-accent", 0x5E);
            symbols.put("strong-accent up", 0x5E);
            names.put(0x60, "trill-mark");
            parents.put(0x60, "ornaments");
            names.put(0x62, "flat");
            parents.put(0x62, "accidental-mark");
            names.put(0x64, "words D.S.");
            parents.put(0x64, "direction-type");
            names.put(0x65, "eighth");
            parents.put(0x65, "metronome");
            symbols.put("eighth", 0x65);
            names.put(0x66, "f");
            parents.put(0x66, "dynamics");
            symbols.put("f", 0x66);
            names.put(0x67, "arpeggiate");
            parents.put(0x67, "notations");
            symbols.put("arpeggiate", 0x67);   
            names.put(0x68, "half");
            parents.put(0x68, "metronome");
            symbols.put("half", 0x68);            
            names.put(0x69, "flat");
            parents.put(0x69, "accidental-mark");
            symbols.put("flat", 0x69);            
            names.put(0x6D, "inverted-mordent");
            parents.put(0x6D, "ornaments");
            symbols.put("inverted-mordent", 0x6D);
            // Both "inverted-mordent" and "shake" map to 0x6D.
            symbols.put("shake", 0x6D);
            names.put(0x6E, "natural");
            parents.put(0x6E, "accidental-mark");
            names.put(0x6F, "harmonic");
            parents.put(0x6F, "technical");
            symbols.put("harmonic", 0x6F);
            names.put(0x70, "p");
            parents.put(0x70, "dynamics");
            symbols.put("p", 0x70);
            names.put(0x71, "quarter");
            parents.put(0x71, "metronome");
            symbols.put("quarter", 0x71);            
            // The "s" and "r" entries under other-dynamics get no symbols entry, while "z" does.
            names.put(0x73, "s");
            parents.put(0x73, "other-dynamics");
            names.put(0x75, "fermata inverted");
            parents.put(0x75, "notations");
            symbols.put("fermata inverted", 0x75);
            names.put(0x76, "strong-accent");
            parents.put(0x76, "articulations");
            symbols.put("strong-accent down", 0x76);
            names.put(0x77, "whole");
            parents.put(0x77, "metronome");
            symbols.put("whole", 0x77);            
            names.put(0x78, "16th");
            parents.put(0x78, "metronome");
            symbols.put("16th", 0x78);            
            names.put(0x7A, "z");
            parents.put(0x7A, "other-dynamics");
            symbols.put("z", 0x7A);    
            names.put(0x7E, "wavy-line");
            parents.put(0x7E, "ornaments");
            symbols.put("wavy-line", 0x7E);
            
            // Codes from here on are above 0x7F.
            names.put(0xA1, "pedal start");
            parents.put(0xA1, "direction-type");
            symbols.put("pedal start", 0xA1);            
            // Each digit name maps to its own code, and the codes do not follow the order of the
            // digits: for example "3" maps to 0xA3 and "4" to 0xA2.
            names.put(0xA2, "4");
            parents.put(0xA2, "metronome");
            symbols.put("4", 0xA2);
            names.put(0xA3, "3");
            parents.put(0xA3, "metronome");
            symbols.put("3", 0xA3);
            names.put(0xA4, "6");
            parents.put(0xA4, "metronome");
            symbols.put("6", 0xA4);
            names.put(0xA5, "8");
            parents.put(0xA5, "metronome");
            symbols.put("8", 0xA5);
            names.put(0xA6, "7");
            parents.put(0xA6, "metronome");
            symbols.put("7", 0xA6);
            names.put(0xA8, "32nd-rest");
            parents.put(0xA8, "other-direction");
            symbols.put("32nd-rest", 0xA8);           
            names.put(0xA9, "quarter");
            parents.put(0xA9, "metronome");
            names.put(0xAA, "2");
            parents.put(0xAA, "metronome");
            symbols.put("2", 0xAA);
            names.put(0xAC, "strong-accent up staccato");
            parents.put(0xAC, "articulations");
            // Both "strong-accent staccato" and "strong-accent up staccato" map to 0xAC, just as
            // "strong-accent" alone maps to the up form 0x5E.
            symbols.put("strong-accent staccato", 0xAC);
            symbols.put("strong-accent up staccato", 0xAC);
            names.put(0xAE, "spiccato");
            parents.put(0xAE, "articulations");
            symbols.put("spiccato", 0xAE);
            names.put(0xB0, "5");
            parents.put(0xB0, "metronome");
            symbols.put("5", 0xB0);
            names.put(0xB2, "up-bow");
            parents.put(0xB2, "technical");
            symbols.put("up-bow", 0xB2);
            names.put(0xB3, "down-bow");
            parents.put(0xB3, "technical");
            symbols.put("down-bow", 0xB3);
            names.put(0xB5, "inverted-mordent long");
            parents.put(0xB5, "ornaments");
            symbols.put("inverted-mordent long", 0xB5);                        
            names.put(0xB7, "whole rest");
            parents.put(0xB7, "other-direction");
            symbols.put("whole rest", 0xB7);
            names.put(0xB8, "ppp");
            parents.put(0xB8, "dynamics");
            symbols.put("ppp", 0xB8);
            names.put(0xB9, "pp");
            parents.put(0xB9, "dynamics");
            symbols.put("pp", 0xB9);
            names.put(0xBB, "9");
            parents.put(0xBB, "metronome");
            symbols.put("9", 0xBB);            
            names.put(0xBC, "0");
            parents.put(0xBC, "metronome");
            symbols.put("0", 0xBC);
            names.put(0xBE, "tremolo 3");
            parents.put(0xBE, "ornaments");
            symbols.put("tremolo 3", 0xBE);           
            names.put(0xC1, "1");
            parents.put(0xC1, "metronome");
            symbols.put("1", 0xC1);
            names.put(0xC3, "words 8va");
            parents.put(0xC3, "direction-type"); 
            names.put(0xC4, "ff");
            parents.put(0xC4, "dynamics");
            symbols.put("ff", 0xC4);           
            names.put(0xC5, "16th rest");
            parents.put(0xC5, "other-direction");
            symbols.put("16th rest", 0xC5);            
            names.put(0xCE, "quarter rest");
            parents.put(0xCE, "other-direction");
            symbols.put("quarter rest", 0xCE);
            names.put(0xD7, "words 8vb");
            parents.put(0xD7, "direction-type");
            names.put(0xD9, "trill-mark");
            parents.put(0xD9, "ornaments");
            symbols.put("trill-mark", 0xD9);            
            names.put(0xDB, "words 15ma");
            parents.put(0xDB, "direction-type");
            names.put(0xDE, "coda");
            parents.put(0xDE, "direction-type");
            symbols.put("coda", 0xDE);
            // The code 0xFB01 is larger than 0xFF and gives a second code for "coda". The symbols
            // entry stays at 0xDE, so a lookup by name never returns 0xFB01.
            names.put(0xFB01, "coda");
            parents.put(0xFB01, "direction-type");
            // The code 0xE3 also appears in noteheadNames below; the two uses do not collide
            // because names and noteheadNames are separate tables.
            names.put(0xE3, "breve rest");
            parents.put(0xE3, "other-direction");
            symbols.put("breve rest", 0xE3);        
            names.put(0xE4, "eighth rest");
            parents.put(0xE4, "other-direction");
            symbols.put("eighth rest", 0xE4);       
            names.put(0xE5, "128th rest");
            parents.put(0xE5, "other-direction");
            symbols.put("128th rest", 0xE5);             
            names.put(0xE8, "strong-accent down staccato");
            parents.put(0xE8, "articulations");
            symbols.put("strong-accent down staccato", 0xE8);
            names.put(0xE9, "natural");
            parents.put(0xE9, "accidental-mark");
            symbols.put("natural", 0xE9);
            names.put(0xEC, "fff");
            parents.put(0xEC, "dynamics");
            symbols.put("fff", 0xEC);
            names.put(0xEE, "half rest");
            parents.put(0xEE, "other-direction");
            symbols.put("half rest", 0xEE);
            names.put(0xF2, "quarter note equals");
            parents.put(0xF2, "metronome");
            symbols.put("quarter note equals", 0xF2);
            names.put(0xF3, "r");
            parents.put(0xF3, "other-dynamics");
            names.put(0xF4, "64th rest");
            parents.put(0xF4, "other-direction");
            symbols.put("64th rest", 0xF4);
            names.put(0xF8, "detached-legato");
            parents.put(0xF8, "articulations");
            symbols.put("detached-legato", 0xF8);
            names.put(0xF9, "accent staccato");
            parents.put(0xF9, "articulations");
            symbols.put("accent staccato", 0xF9);
            
            // Notehead properties.
            noteheadNames.put(0x20, "none");
            // Notehead entries use four tables: noteheadNames maps a code to a shape name,
            // noteheadFilled maps a code to "yes" or "no", and noteheadOpen and noteheadClosed map
            // a shape name to the code of its unfilled or filled form. The keys "none", "cross"
            // and "x" map to the same code in both tables.
            noteheadOpen.put("none", 0x20);
            noteheadClosed.put("none", 0x20);
            noteheadNames.put(0x2B, "cross");
            noteheadOpen.put("cross", 0x2B);
            noteheadClosed.put("cross", 0x2B);
            noteheadNames.put(0x4F, "diamond");
            // The code 0x4F is marked unfilled but is not the open "diamond" target; that key maps
            // to 0xE1 below.
            noteheadFilled.put(0x4F, "no");
            noteheadNames.put(0x77, "normal");
            noteheadFilled.put(0x77, "no");
            noteheadNames.put(0xB1, "triangle");
            noteheadFilled.put(0xB1, "no");
            // One open code can serve several keys: "triangle", "arrow up" and "do" all give 0xB1.
            // Their closed counterparts all give 0xD1.
            noteheadOpen.put("triangle", 0xB1);
            noteheadOpen.put("arrow up", 0xB1);
            noteheadOpen.put("do", 0xB1);
            noteheadNames.put(0xC0, "x");
            noteheadOpen.put("x", 0xC0);
            noteheadClosed.put("x", 0xC0);
            // The codes 0xCA, 0xDC and 0xE3 get a shape name, and in one case a filled flag, but
            // no noteheadOpen or noteheadClosed key. A lookup by shape name therefore never
            // returns them.
            noteheadNames.put(0xCA, "none");
            noteheadNames.put(0xCF, "normal");
            // For example, a closed "normal" or "so" head looks up 0xCF, whose filled flag here is
            // "yes". The open forms of those keys map to 0xFA, whose flag is "no".
            noteheadFilled.put(0xCF, "yes");
            noteheadClosed.put("normal", 0xCF);
            noteheadClosed.put("so", 0xCF);
            noteheadNames.put(0xD0, "square");
            noteheadFilled.put(0xD0, "yes");
            noteheadClosed.put("square", 0xD0);
            noteheadClosed.put("la", 0xD0);
            noteheadNames.put(0xD1, "triangle");
            noteheadFilled.put(0xD1, "yes");
            noteheadClosed.put("triangle", 0xD1);
            noteheadClosed.put("arrow up", 0xD1);
            noteheadClosed.put("do", 0xD1);
            noteheadNames.put(0xDC, "x");
            noteheadNames.put(0xE0, "inverted triangle");
            noteheadFilled.put(0xE0, "yes");
            noteheadClosed.put("inverted triangle", 0xE0);
            noteheadClosed.put("arrow down", 0xE0);
            noteheadNames.put(0xE1, "diamond");
            noteheadFilled.put(0xE1, "no");
            noteheadOpen.put("diamond", 0xE1);
            noteheadOpen.put("mi", 0xE1);
            noteheadNames.put(0xE2, "diamond");
            noteheadFilled.put(0xE2, "yes");
            noteheadClosed.put("diamond", 0xE2);
            noteheadClosed.put("mi", 0xE2); 
            noteheadNames.put(0xE3, "square");
            noteheadFilled.put(0xE3, "yes");
            noteheadNames.put(0xFA, "normal");
            noteheadFilled.put(0xFA, "no");
            noteheadOpen.put("normal", 0xFA);
            noteheadOpen.put("so", 0xFA);
                          
            // Every table is locked only after all of its entries have been added, so any new
            // entry belongs above these calls.
            names.lock();
            symbols.lock();
            parents.lock();
            
            noteheadNames.lock();
            noteheadFilled.lock();
            noteheadOpen.lock();
            noteheadClosed.lock();
            
            // The accidental and chord tables are locked without this constructor adding any entry
            // to them.
            acciNames.lock();
            acciSymbols.lock();
            
            chordNames.lock();
            chordSymbols.lock();
        }
        catch (Exception e) {
            // The constructor declares no checked exceptions, so the original exception goes out
            // wrapped, along with the text "Sonata constructor" naming where it failed.
            throw new FinaleFontRuntimeException(e, "Sonata constructor");
        }
    }
}
