package com.talvovia.finaletools;

/**
 * Font and size packed into one short, as older documents keep them: the
 * font ID in the high byte, the point size in the low byte.
 */
final class SizeFont
{
    private SizeFont()
    {
    }

    static short getSize(short sizeFont)
    {
        return (short) (sizeFont & 0x00ff);
    }

    static short setSize(short sizeFont, short size)
    {
        return (short) ((sizeFont & 0xff00) | (size & 0x00ff));
    }

    static short getFont(short sizeFont)
    {
        return (short) ((sizeFont >> 8) & 0x00ff);
    }

    static short setFont(short sizeFont, short font)
    {
        return (short) ((sizeFont & 0x00ff) | ((font & 0x00ff) << 8));
    }
}
