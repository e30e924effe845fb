package com.talvovia.fonttools;

/**
 * This class represents a Finale generic text font.
 */
final class GenericTextFont extends TextFont {

    /**
     * Built once during class initialization. The constructor rethrows any failure unchecked, so a
     * bad table surfaces as ExceptionInInitializerError on first use of the class.
     */
    private static final GenericTextFont INSTANCE =
        new GenericTextFont();

    /**
     * Get an instance of this class, this is a singleton class.
     *
     * @return  An instance of this class
     */
    public static GenericTextFont getInstance() {
        return INSTANCE;
    }

    /**
     * Construct this font data instance.
     * This is private to prevent client instantiation.
     */
    private GenericTextFont() {
        try {

            /** -----------------------------------------------------------
             * Symbol name and family data
             */

            // Install symbol names
            names.put(0x0030, "fingering 0");
            // Fingering glyphs sit on consecutive codes, code = 0x0030 + digit, so "fingering 7"
            // is 0x0037. Each entry fills three maps: code to name, code to family, and name back
            // to code.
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
            names.put(0x0061, "pluck a");
            parents.put(0x0061, "technical");
            symbols.put("pluck a", 0x0061);

            // Install symbol names
            names.put(0x0069, "pluck i");
            parents.put(0x0069, "technical");
            symbols.put("pluck i", 0x0069);

            // Install symbol names
            names.put(0x006D, "pluck m");
            parents.put(0x006D, "technical");
            symbols.put("pluck m", 0x006D);

            // Install symbol names
            names.put(0x006F, "open-string");
            // Code 0x006F is "open-string" here but "harmonic" in GoldenAgeMusic, so a code only
            // has meaning together with the font whose tables it came from.
            parents.put(0x006F, "technical");
            symbols.put("open-string", 0x006F);

            // Install symbol names
            names.put(0x0070, "pluck p");
            parents.put(0x0070, "technical");
            symbols.put("pluck p", 0x0070);

            // Lock the maps
            names.lock();
            // Only the symbol maps are filled; the notehead, accidental and chord maps are locked
            // while still empty.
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

        } catch (Exception ex) {
            throw new FinaleFontRuntimeException(ex,
                "GenericTextFont constructor");
        }
    }
}
