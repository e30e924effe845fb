package com.talvovia.finaletools;

import com.talvovia.fonttools.FinaleFont;
import com.talvovia.fonttools.MusicTextFont;
import com.talvovia.fonttools.TextFont;

/**
 * Document record of a font of the document's font table, under its font ID.
 */
final class FontInfo extends OtherNoInci
{
    private final Pdk fx;
    private String fontName = "";

    FontInfo(Pdk fx, Version version)
    {
        super(fx, Extag.OT_FONT_INFO, version);
        this.fx = fx;
    }

    public String getFontName()
    {
        return fontName;
    }

    /** Whether the font is a text font with no music symbols. */
    public boolean isStandardTextFont()
    {
        return FinaleFont.findFont(fx, fontName, false, true) instanceof TextFont;
    }

    /** Whether the font's symbols stand for ASCII text, as in a music text font. */
    public boolean isAsciiOnlyFont()
    {
        return FinaleFont.findFont(fx, fontName, false, true) instanceof MusicTextFont;
    }
}
