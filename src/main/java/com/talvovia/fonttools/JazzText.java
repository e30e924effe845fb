/*
 * Builds the shared glyph table for a text font: the private constructor fills only the general
 * name, parent-category and reverse-symbol maps, then locks every inherited map, and getInstance
 * returns the single instance made at class initialization. Entries fall under three parent
 * categories, accidental-mark, technical and direction-type, and several names have more than one
 * code, with the reverse map pointing at just one of them.
 */
package com.talvovia.fonttools;

final class JazzText extends TextFont {

    /**
     * Eager creation means a failure in the constructor shows up at the first use of the class
     * rather than inside getInstance.
     */
    private static final JazzText INSTANCE = new JazzText();
    public static JazzText getInstance() {
        return INSTANCE;
    }

    private JazzText() {
    	try {
            names.put(0x23, "sharp");
            parents.put(0x23, "accidental-mark");
            symbols.put("sharp", 0x23);

    		// Fingering digits 0 to 9 sit at 0x30 through 0x39, each with a reverse entry, so
    		// looking up fingering 3 yields 0x33.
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

    		names.put(0x6f, "open-string");
    		parents.put(0x6f, "technical");
    		symbols.put("open-string", 0x6f);

    		names.put(0x83, "words FINE");
    		parents.put(0x83, "direction-type");
    		symbols.put("words FINE", 0x83);

    		names.put(0x84, "flat");
    		parents.put(0x84, "accidental-mark");
    		symbols.put("flat", 0x84);

    		names.put(0x88, "natural");
    		parents.put(0x88, "accidental-mark");
    		symbols.put("natural", 0x88);

        	// A second run of fingering codes, 0xbf to 0xc8, decodes to the same names but has no
        	// symbols entry, so reverse lookups stay on the 0x30 run.
        	names.put(0xbf, "fingering 0");
        	parents.put(0xbf, "technical");

        	names.put(0xc0, "fingering 1");
        	parents.put(0xc0, "technical");

        	names.put(0xc1, "fingering 2");
        	parents.put(0xc1, "technical");

        	names.put(0xc2, "fingering 3");
        	parents.put(0xc2, "technical");

        	names.put(0xc3, "fingering 4");
        	parents.put(0xc3, "technical");

        	names.put(0xc4, "fingering 5");
        	parents.put(0xc4, "technical");

        	names.put(0xc5, "fingering 6");
        	parents.put(0xc5, "technical");

        	names.put(0xc6, "fingering 7");
        	parents.put(0xc6, "technical");

        	names.put(0xc7, "fingering 8");
        	parents.put(0xc7, "technical");

        	names.put(0xc8, "fingering 9");
        	parents.put(0xc8, "technical");

        	// Coda and segno each have two codes; only the later ones, 0xf5 and 0xf6, get reverse
        	// entries, so 0xf3 and 0xf4 decode but are never chosen by a symbols lookup.
        	names.put(0xf3, "coda");
        	parents.put(0xf3, "direction-type");

        	names.put(0xf4, "segno");
        	parents.put(0xf4, "direction-type");

        	names.put(0xf5, "coda");
        	parents.put(0xf5, "direction-type");
        	symbols.put("coda", 0xf5);

        	names.put(0xf6, "segno");
        	parents.put(0xf6, "direction-type");
        	symbols.put("segno", 0xf6);

            // The notehead, accidental-subset and chord maps get no entries in this class and are
            // locked as they stand; every put has to come before these calls.
            names.lock();
            parents.lock();
            symbols.lock();
            noteheadNames.lock();
            noteheadFilled.lock();
            noteheadOpen.lock();
            noteheadClosed.lock();
            acciNames.lock();
            acciSymbols.lock();
            chordNames.lock();
            chordSymbols.lock();
    	} catch (Exception e) {
    		// Failures are rethrown unchecked with the constructor named as context, which aborts
    		// class initialization.
    		throw new FinaleFontRuntimeException(e, "JazzText constructor");
    	}
    }
}
