/*
 * Provides the one shared instance of a symbol font that maps character codes 0x41 through 0x49 to
 * names for direction marks, jazz-style articulations and a rake. The constructor fills inherited
 * maps with code to name, code to parent group and name to code, then locks them. It runs during
 * class initialization, so a failure is wrapped in FinaleFontRuntimeException and surfaces when
 * the class is first used.
 */
package com.talvovia.fonttools;

final class LTPSymbolsB extends SpecialFont
{

    private static final LTPSymbolsB INSTANCE = new LTPSymbolsB();

    public static LTPSymbolsB getInstance()
    {
        return INSTANCE;
    }

    private LTPSymbolsB()
    {
        // setup all name-symbol maps
        try {

            // Other-direction Symbols

            names.put(0x41, "metronome");
            parents.put(0x41, "other-direction");
            symbols.put("metronome", 0x41);

            names.put(0x42, "pick");
            parents.put(0x42, "other-direction");
            symbols.put("pick", 0x42);

            names.put(0x43, "voice");
            parents.put(0x43, "other-direction");
            symbols.put("voice", 0x43);

            names.put(0x44, "hand");
            parents.put(0x44, "other-direction");
            symbols.put("hand", 0x44);


            // Articulation and Other-technical Symbols

            names.put(0x45, "falloff wavy straight");
            parents.put(0x45, "articulations");
            symbols.put("falloff", 0x45);

            // symbols accepts four spellings for each articulation, every combination of the two
            // style words after the base word, and all of them lead to 0x45. names keeps only the
            // full "falloff wavy straight", so a code-to-name-to-code round trip uses that longest
            // key.
            symbols.put("falloff wavy", 0x45);
            symbols.put("falloff straight", 0x45);
            symbols.put("falloff wavy straight", 0x45);

            names.put(0x46, "plop solid straight");
            parents.put(0x46, "articulations");
            symbols.put("plop", 0x46);

            symbols.put("plop solid", 0x46);
            symbols.put("plop straight", 0x46);
            symbols.put("plop solid straight", 0x46);

            names.put(0x47, "scoop solid straight");
            parents.put(0x47, "articulations");
            symbols.put("scoop", 0x47);

            symbols.put("scoop solid", 0x47);
            symbols.put("scoop straight", 0x47);
            symbols.put("scoop solid straight", 0x47);

            names.put(0x48, "doit wavy straight");
            parents.put(0x48, "articulations");
            symbols.put("doit", 0x48);

            symbols.put("doit wavy", 0x48);
            symbols.put("doit straight", 0x48);
            symbols.put("doit wavy straight", 0x48);

            names.put(0x49, "rake");
            // Rake is grouped as "other-technical" rather than "articulations" and has a single
            // spelling.
            parents.put(0x49, "other-technical");
            symbols.put("rake", 0x49);


            // lock these maps
            names.lock();
            symbols.lock();
            parents.lock();
            acciNames.lock();
            acciSymbols.lock();
            chordNames.lock();
            chordSymbols.lock();

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "LTPSymbolsB constructor");
        }
    }


}
