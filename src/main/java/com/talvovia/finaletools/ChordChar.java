package com.talvovia.finaletools;

import com.talvovia.fonttools.FinaleFont;

/**
 * The chord text that a character of a chord font stands for.
 */
final class ChordChar
{
    private ChordChar()
    {
    }

    /** The chord text of the character in the font, "" when the font has none for it. */
    static String fromFont(Pdk fx, int symbol, String fontName)
    {
        try {
            if (!FinaleFont.isChordFont(fontName))
                return "";
            return FinaleFont.findFont(fx, fontName, false, false).getChordName(symbol);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "ChordChar fromFont");
        }
    }
}
