/*
 * Models one chord-suffix record and turns it into display text. For files older than the 2012
 * format, font and size are packed into sizeFont; from 2012 on they are separate fields. getString
 * renders the currently loaded record from its prefix flags, its number or symbol, and its font.
 * computeAllInci loads each inci of a cmper in turn through the inherited load, joins their
 * strings and checks whether they share one font. Because computeAllInci reloads this same object,
 * the cached-result getters change its fields as a side effect.
 */
package com.talvovia.finaletools;

import com.talvovia.fonttools.FinaleFont;

final class ChordSuffix extends Other {
    /**
     * Passed to the superclass and kept for the FontInfo and ChordChar lookups in getString.
     */
    private final Pdk fx;
    private final Version version;

    /**
     * Only the low byte of symbolNative is rendered, and only before 2012; symbol is the full code
     * point used from 2012 on.
     */
    private short symbolNative = 0;
    private int symbol = 0;
    private short xdisp = 0;
    private short ydisp = 0;
    private short sizeFont = 0;
    /**
     * Bit set described by Flags; a non-zero value makes getString check for a prefix and the
     * number form.
     */
    private short flag = 0;
    /**
     * font and size are read by the getters only for version 2012 or later; older versions take
     * both from sizeFont, while efx is always read directly.
     */
    private short font;
    private short size;
    private short efx;

    //  Cached results
    private transient boolean allFontsMatch = false;
    /**
     * Filled by computeAllInci and returned by the getters; empty until the first computation, and
     * empty again when the cmper has no incis.
     */
    private transient String allInciString = "";
    private transient boolean allInciComputed = false;

    /**
     * Sets or clears one bit of flag; clearing PRE_SHARP (0x0040) from 0x0840 leaves 0x0800.
     */
    private void setFlagBit(short bit, boolean value) {
        if (value)
            flag |= bit;
        else
            flag &= ~bit;
    }

    ChordSuffix(Pdk fx, Version version) {
        super(fx, Extag.OT_CHORD_SUFFIX, version);
        this.fx = fx;
        this.version = version;
    }

    public short getSymbolNative() {
        return symbolNative;
    }

    public void setSymbolNative(short symbolNative) {
        this.symbolNative = symbolNative;
    }

    public int getSymbol() {
        return symbol;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    public short getXdisp() {
        return xdisp;
    }

    public void setXdisp(short xdisp) {
        this.xdisp = xdisp;
    }

    public short getYdisp() {
        return ydisp;
    }

    public void setYdisp(short ydisp) {
        this.ydisp = ydisp;
    }

    /**
     * Chooses storage by version: 2012 and later read the plain field, older versions decode the
     * size from the packed sizeFont.
     */
    public short getSize() {
        if (version.GE(Version.FIN_2012)) {
            return size;
        }
        else
            return SizeFont.getSize(sizeFont);
    }

    /**
     * Follows the same version split as getSize, so for older versions sizeFont is replaced by
     * SizeFont's updated value.
     */
    public void setSize(short size) {
        if (version.GE(Version.FIN_2012)) {
            this.size = size;
        }
        else
            sizeFont = SizeFont.setSize(sizeFont, size);
    }

    public short getFont() {
        if (version.GE(Version.FIN_2012)) {
            return font;
        }
        return SizeFont.getFont(sizeFont);
    }

    public void setFont(short font) {
        if (version.GE(Version.FIN_2012)) {
            this.font = font;
        }
        else
            sizeFont = SizeFont.setFont(sizeFont, font);
    }

    public short getEfx() {
        return efx;
    }

    public void setEfx(short efx) {
        this.efx = efx;
    }

    public short getFlag() {
        return flag;
    }

    public void setFlag(short flag) {
        this.flag = flag;
    }

    public boolean isNumber() {
        return ((flag & Flags.IS_NUMBER) != 0);
    }

    public void setNumber(boolean value) {
        setFlagBit(Flags.IS_NUMBER, value);
    }

    public boolean isPreFlat() {
        return ((flag & Flags.PRE_FLAT) != 0);
    }

    public void setPreFlat(boolean value) {
        setFlagBit(Flags.PRE_FLAT, value);
    }

    public boolean isPreSharp() {
        return ((flag & Flags.PRE_SHARP) != 0);
    }

    public void setPreSharp(boolean value) {
        setFlagBit(Flags.PRE_SHARP, value);
    }

    public boolean isPrePlus() {
        return ((flag & Flags.PRE_PLUS) != 0);
    }

    public void setPrePlus(boolean value) {
        setFlagBit(Flags.PRE_PLUS, value);
    }

    public boolean isPreMinus() {
        return ((flag & Flags.PRE_MINUS) != 0);
    }

    public void setPreMinus(boolean value) {
        setFlagBit(Flags.PRE_MINUS, value);
    }

    /**
     * Recomputes on every call instead of reusing the cached string, so the result matches the
     * records as they are now.
     */
    public String getAllInciString(short cmper) {
        computeAllInci(cmper);
        return allInciString;
    }

    public String getAllInciString() {
        computeAllInci(getCmper());
        return allInciString;
    }

    /**
     * Also recomputes for the current cmper; true when no loaded inci differs in font from the
     * first, and true as well when none loads.
     */
    public boolean isAllFontsMatch() {
        computeAllInci(getCmper());
        return allFontsMatch;
    }

    //******************************************************************************
    //  Returns the Unicode string representation of the symbolNative (in the proper font).
    //
    //******************************************************************************
    public String getString() {
        try {
            StringBuffer buf = new StringBuffer();

            //  Prefix flags and numeric suffixes.
            //
            if (flag != 0) {
                // The prefixes exclude each other in this order, so with both PRE_FLAT and
                // PRE_SHARP set only 'b' is written.
                if (isPreFlat()) {
                    buf.append('b');
                }
                else if (isPreSharp()) {
                    buf.append('#');
                }
                else if (isPreMinus()) {
                    buf.append('-');
                }
                else if (isPrePlus()) {
                    buf.append('+');
                }

                // A number suffix returns here with the prefix and the number and skips the font
                // lookup; flag 0x0840 (PRE_SHARP and IS_NUMBER) with symbol 9 gives "#9".
                if (isNumber()) {
                    if (version.GE(Version.FIN_2012)) {
                        buf.append(Integer.toString(symbol));
                    }
                    else
                        buf.append(Short.toString(symbolNative));
                    return buf.toString();
                }
            }

            //  Standard symbolNative.
            //
            FontInfo fn = new FontInfo(fx, getVersion());
            // If the font does not load, nothing more is appended, so the result is just the
            // prefix, or empty.
            boolean ok = fn.load(getFont());
            if (ok) {
                if (version.GE(Version.FIN_2012)) {
                    if (fn.isStandardTextFont()) {

                        //  Standard font.
                        //
                        buf.append(Character.toChars(symbol));
                    }
                    else if (fn.isAsciiOnlyFont()) {

                        //  A font that only contains ascii characters.
                        //
                        String toStrip = new String(Character.toChars(symbol));
                        buf.append(MusicText.stripAsciiOnlyFont(toStrip, fn.getFontName()));
                    }
                    else {
                        // Other fonts go through the chord-character mapping. An empty result adds
                        // nothing for a known chord font, while an unrecognized font falls back to
                        // the raw code point.
                        String result = ChordChar.fromFont(fx, symbol, fn.getFontName());
                        if (result.length() > 0) {
                            buf.append(result);
                        }

                        //  Are we using an unknown font for our symbolNative?
                        //
                        else if (!FinaleFont.isChordFont(fn.getFontName())) {

                            //  Set the unicode representation.
                            //
                            buf.append(Character.toChars(symbol));
                        }
                    }
                }
                else {
                    // Older records keep the character in the low byte; symbolNative 0x0141
                    // renders from 0x41.
                    char thisChar = (char) (symbolNative & 0x00ff);
                    if (fn.isStandardTextFont()) {

                        //  Standard font.
                        //
                        buf.append(thisChar);
                    }
                    else if (fn.isAsciiOnlyFont()) {

                        //  A font that only contains ascii characters.
                        //
                        buf.append(MusicText.stripAsciiOnlyFont(Character.toString(thisChar), fn.getFontName()));
                    }
                    else {
                        String result = ChordChar.fromFont(fx, thisChar, fn.getFontName());
                        if (result.length() > 0) {
                            buf.append(result);
                        }

                        //  Are we using an unknown font for our symbolNative?
                        //
                        else if (!FinaleFont.isChordFont(fn.getFontName())) {

                            //  Set the unicode representation.
                            //
                            buf.append(thisChar);
                        }
                    }
                }
            }
            return buf.toString();
        }
        catch (Exception e) {
            // Any failure, including one from font loading, is rethrown wrapped with this method's
            // name.
            throw new DoletRuntimeException(e, "ChordSuffix getString");
        }
    }

    //******************************************************************************
    //  allInciString:
    //  ---------------
    //  Concatenates the strings of all incis of this suffix and records whether
    //  they all use the same font.
    //
    //******************************************************************************
    public void computeAllInci(short cmper) {
        try {
            StringBuffer buf = new StringBuffer();
            boolean ok = true;
            short inci = 0;
            allFontsMatch = true;
            short firstFont = 0;

            // Incis are loaded from 0 upward until load reports failure, so the first missing
            // index ends the scan and later indexes are never read.
            while (ok) {
                ok = load(cmper, inci);
                if (ok) {

                    //  Append the string of this inci.
                    //
                    String suf = getString();
                    // getString above and getFont below both read the record just loaded, which is
                    // why they come after load inside the loop.
                    buf.append(suf);

                    //  Set the different fonts flag.
                    //
                    if (inci == 0) {
                        // The first inci's font is the reference; any later inci with a different
                        // font clears allFontsMatch, which otherwise stays true.
                        firstFont = getFont();
                    }
                    else if (getFont() != firstFont) {
                        allFontsMatch = false;
                    }
                    inci++;
                }
            }
            allInciString = buf.toString();
            allInciComputed = true;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Chord allInciString");
        }
    }

    //******************************************************************************
    //  Constants
    //
    //******************************************************************************
    public interface Flags {
        /**
         * Separate bits of flag: IS_NUMBER selects the number form, and getString tests the four
         * prefix bits in the order flat, sharp, minus, plus.
         */
        short IS_NUMBER = 0x0800;
        short PRE_FLAT = 0x0080;
        short PRE_SHARP = 0x0040;
        short PRE_PLUS = 0x0020;
        short PRE_MINUS = 0x0010;
    }

}
