/*
 * Provides the one shared instance of a symbol font whose inherited maps hold just two technical
 * marks, up-bow at 0x75 and down-bow at 0x7d. Each is stored as code to name, code to parent group
 * and name back to code before the maps are locked.
 */
package com.talvovia.fonttools;

final class LTPSymbolsA extends SpecialFont
{

    private static final LTPSymbolsA INSTANCE = new LTPSymbolsA();

    public static LTPSymbolsA getInstance()
    {
        return INSTANCE;
    }

    private LTPSymbolsA()
    {
        // setup all name-symbol maps
        try {

            // Technical Symbols

            names.put(0x75, "up-bow");
            parents.put(0x75, "technical");
            symbols.put("up-bow", 0x75);

            names.put(0x7d, "down-bow");
            parents.put(0x7d, "technical");
            symbols.put("down-bow", 0x7d);

            // lock these maps
            names.lock();
            symbols.lock();
            parents.lock();
            acciNames.lock();
            acciSymbols.lock();
            chordNames.lock();
            chordSymbols.lock();

        } catch (Exception e) {
            throw new FinaleFontRuntimeException(e, "LTPSymbolsA constructor");
        }
    }


}
