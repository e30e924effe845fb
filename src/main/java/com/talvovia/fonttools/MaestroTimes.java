package com.talvovia.fonttools;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 Encapsulates MaestroTimes tables, allowing access to lookup tables
 from multiple classes.
 */
final class MaestroTimes extends TextFont
{
    /**
     * INSTANCE is declared before either and unicodeOK. Static initializers run in textual order,
     * so both sets are still null while this constructor runs, and the constructor must not use
     * them.
     */
    private static final MaestroTimes INSTANCE = new MaestroTimes();

    /**
     * Returns the MaestroTimes instance of this class
     * @return an instance
     */
    public static MaestroTimes getInstance() {
        // Always returns the same object, so all callers share one set of tables.
        return INSTANCE;
    }

    // handle some characters as either text or music font
    private static final Character[] eitherValues = { ' ', '(', ')', '-', '.',
                                                      '0', '1', '2', '3', '4',
                                                      '5', '6', '7', '8', '9',
                                                      '=',
                                                      '\u00A0', // non-breaking space
                                                      '\u2013', // en-dash
    };
    private static final Set<Character> either =
        new HashSet<Character>(Arrays.asList(eitherValues));

    // handle some Unicode characters OK in a <credit-words> element
    private static final Character[] unicodeOKValues = {
        '\u00A0', // non-breaking space
        '\u00a2', // cent sign
        '\u00a3', // pound sterling sign
        '\u00a4', // currency sign
        '\u00a6', // broken bar
        '\u00a8', // diaeresis
        '\u00a9', // copyright sign
        '\u00ae', // registered sign
        '\u00b2', // superscript two
        '\u00b3', // superscript three
        '\u00b4', // acute accent
        '\u00b9', // superscript one
        '\u00bc', // fraction one quarter
        '\u00bd', // fraction one half
        '\u00be', // fraction three quarters
        '\u00c0', // latin capital letter A with grave
        '\u00c3', // latin capital letter A with tilde
        '\u00c4', // latin capital letter A with diaeresis
        '\u00c9', // latin capital letter E with acute
        '\u00d0', // latin capital letter Eth
        '\u00d1', // latin capital letter N with tilde
        '\u00d5', // latin capital letter O with tilde
        '\u00d6', // latin capital letter O with diaeresis
        '\u00dc', // latin capital letter U with diaeresis
        '\u00dd', // latin capital letter Y with acute
        '\u00de', // latin capital letter Thorn
        '\u00df', // latin small letter sharp s
        '\u00e0', // latin small letter a with grave
        '\u00e1', // latin small letter a with acute
        '\u00e2', // latin small letter a with circumflex
        '\u00e3', // latin small letter a with tilde
        '\u00e4', // latin small letter a with diaeresis
        '\u00e7', // latin small letter c with cedilla
        '\u00e8', // latin small letter e with grave
        '\u00e9', // latin small letter e with acute
        '\u00ea', // latin small letter e with circumflex
        '\u00eb', // latin small letter e with diaeresis
        '\u00ec', // latin small letter i with grave
        '\u00ed', // latin small letter i with acute
        '\u00ee', // latin small letter i with circumflex
        '\u00ef', // latin small letter i with diaeresis
        '\u00f0', // latin small letter eth
        '\u00f1', // latin small letter n with tilde
        '\u00f2', // latin small letter o with grave
        '\u00f3', // latin small letter o with acute
        '\u00f4', // latin small letter o with circumflex
        '\u00f5', // latin small letter o with tilde
        '\u00f6', // latin small letter o with diaeresis
        '\u00f7', // division sign
        '\u00f9', // latin small letter u with grave
        '\u00fa', // latin small letter u with acute
        '\u00fb', // latin small letter u with circumflex
        '\u00fc', // latin small letter u with diaeresis
        '\u00fd', // latin small letter y with acute
        '\u00fe', // latin small letter thorn
        '\u00ff', // latin small letter y with diaeresis
        '\u2013', // en dash
        '\u2018', // left single quotation mark
        '\u2019', // right single quotation mark
        '\u201c', // left double quotation mark
        '\u201d', // right double quotation mark
        '\u2122', // trade mark sign
    };
    private static final Set<Character> unicodeOK =
        new HashSet<Character>(Arrays.asList(unicodeOKValues));

    // create and fill the lookup tables
    // exceptions are not supposed to occur
    private MaestroTimes() {

        // The whole fill is one try block, so an exception from any put or lock abandons every
        // entry after it.
        try {

            // TEXT

            names.put(0x20, "space");
            parents.put(0x20, "metronome");

            names.put(0x23, "value");
            parents.put(0x23, "metronome");

            names.put(0x28, "left paren");
            parents.put(0x28, "metronome");

            names.put(0x29, "right paren");
            parents.put(0x29, "metronome");

            names.put(0x2B, "plus");
            // plus and comma get no symbols entry, so they resolve only from code to name.
            parents.put(0x2B, "");

            names.put(0x2C, "comma");
            parents.put(0x2C, "");

            names.put(0x2D, "tenuto");
            parents.put(0x2D, "articulations");
            // Only tenuto and staccato are filed under "articulations".
            symbols.put("tenuto", 0x2D);

            names.put(0x2E, "staccato");
            parents.put(0x2E, "articulations");
            symbols.put("staccato", 0x2E);

            // Each digit's code is its ASCII value, e.g. "7" is 0x37. The same digits are in the
            // either set.
            names.put(0x30, "0");
            parents.put(0x30, "metronome");
            symbols.put("0", 0x30);

            names.put(0x31, "1");
            parents.put(0x31, "metronome");
            symbols.put("1", 0x31);

            names.put(0x32, "2");
            parents.put(0x32, "metronome");
            symbols.put("2", 0x32);

            names.put(0x33, "3");
            parents.put(0x33, "metronome");
            symbols.put("3", 0x33);

            names.put(0x34, "4");
            parents.put(0x34, "metronome");
            symbols.put("4", 0x34);

            names.put(0x35, "5");
            parents.put(0x35, "metronome");
            symbols.put("5", 0x35);

            names.put(0x36, "6");
            parents.put(0x36, "metronome");
            symbols.put("6", 0x36);

            names.put(0x37, "7");
            parents.put(0x37, "metronome");
            symbols.put("7", 0x37);

            names.put(0x38, "8");
            parents.put(0x38, "metronome");
            symbols.put("8", 0x38);

            names.put(0x39, "9");
            parents.put(0x39, "metronome");
            symbols.put("9", 0x39);

            names.put(0x3D, "equals");
            parents.put(0x3D, "metronome");
            symbols.put("equals", 0x3D);

            // Neither space code has a symbols entry, so "space" has no reverse lookup.
            names.put(0xA0, "space");
            parents.put(0xA0, "metronome");

            names.put(0xB0, "8");
            parents.put(0xB0, "metronome");

            names.put(0xA1, "8");
            parents.put(0xA1, "metronome");

            // DYNAMICS

            names.put(0xA5, "z");
            parents.put(0xA5, "other-dynamics");
            symbols.put("z", 0xA5);

            names.put(0xB4, "z");
            parents.put(0xB4, "other-dynamics");

            names.put(0xB5, "fff");
            parents.put(0xB5, "dynamics");
            symbols.put("fff", 0xB5);

            names.put(0xB5, "fff");
            parents.put(0xB5, "dynamics");

            // Each dynamic has two codes. The first (0x2202 here) is used in both directions. The
            // second (0xB6) resolves only from code to name, so "ff" always turns back into
            // 0x2202.
            names.put(0x2202, "ff");
            parents.put(0x2202, "dynamics");
            symbols.put("ff", 0x2202);

            names.put(0xB6, "ff");
            parents.put(0xB6, "dynamics");

            names.put(0x2211, "mf");
            parents.put(0x2211, "dynamics");
            symbols.put("mf", 0x2211);

            names.put(0xB7, "mf");
            parents.put(0xB7, "dynamics");

            names.put(0x03C0, "p");
            parents.put(0x03C0, "dynamics");
            symbols.put("p", 0x03C0);

            names.put(0xB9, "p");
            parents.put(0xB9, "dynamics");

            names.put(0x222B, "sfz");
            parents.put(0x222B, "dynamics");
            symbols.put("sfz", 0x222B);

            names.put(0xBA, "sfz");
            parents.put(0xBA, "dynamics");

            names.put(0xAA, "left paren");
            parents.put(0xAA, "metronome");
            names.put(0xBB, "left paren");
            parents.put(0xBB, "metronome");
            names.put(0xBA, "right paren");
            parents.put(0xBA, "metronome");
            names.put(0xBC, "right paren");
            parents.put(0xBC, "metronome");

            names.put(0xF8, "pp");
            parents.put(0xF8, "dynamics");
            symbols.put("pp", 0xF8);

            names.put(0xBF, "pp");
            parents.put(0xBF, "dynamics");

            names.put(0x0192, "f");
            parents.put(0x0192, "dynamics");
            symbols.put("f", 0x0192);

            names.put(0xC4, "f");
            parents.put(0xC4, "dynamics");

            names.put(0x2206, "mp");
            parents.put(0x2206, "dynamics");
            symbols.put("mp", 0x2206);

            names.put(0xC6, "mp");
            parents.put(0xC6, "dynamics");

            // OTHER DYNAMICS

            names.put(0xAB, "r");
            parents.put(0xAB, "other-dynamics");

            names.put(0xC7, "r");
            parents.put(0xC7, "other-dynamics");

            // DIRECTION-TYPE

            names.put(0x2026, "segno");
            parents.put(0x2026, "direction-type");
            symbols.put("segno", 0x2026);

            names.put(0xC9, "segno");
            parents.put(0xC9, "direction-type");

            // METRONOME

            names.put(0x0152, "quarter");
            parents.put(0x0152, "metronome");
            symbols.put("quarter", 0x0152);

            names.put(0xCE, "quarter");
            parents.put(0xCE, "metronome");

            names.put(0x2044, "1");
            parents.put(0x2044, "metronome");

            names.put(0xDA, "1");
            parents.put(0xDA, "metronome");

            names.put(0x20AC, "2");
            parents.put(0x20AC, "metronome");

            names.put(0xDB, "2");
            parents.put(0xDB, "metronome");

            names.put(0x2039, "3");
            parents.put(0x2039, "metronome");

            names.put(0xDC, "3");
            parents.put(0xDC, "metronome");

            names.put(0x203A, "4");
            parents.put(0x203A, "metronome");

            names.put(0xDD, "4");
            parents.put(0xDD, "metronome");

            names.put(0xFB01, "5");
            parents.put(0xFB01, "metronome");

            names.put(0xDE, "5");
            parents.put(0xDE, "metronome");

            names.put(0xFB02, "6");
            parents.put(0xFB02, "metronome");

            names.put(0xDF, "6");
            parents.put(0xDF, "metronome");

            names.put(0x2021, "7");
            parents.put(0x2021, "metronome");

            names.put(0xE0, "7");
            parents.put(0xE0, "metronome");

            names.put(0x00B7, "9");
            parents.put(0x00B7, "metronome");

            names.put(0xE1, "9");
            parents.put(0xE1, "metronome");

            names.put(0x201A, "0");
            parents.put(0x201A, "metronome");

            names.put(0xE2, "0");
            parents.put(0xE2, "metronome");

            names.put(0x201E, "whole");
            parents.put(0x201E, "metronome");
            symbols.put("whole", 0x201E);

            names.put(0xE3, "whole");
            parents.put(0xE3, "metronome");

            names.put(0x2030, "eighth");
            parents.put(0x2030, "metronome");
            symbols.put("eighth", 0x2030);

            names.put(0xE4, "eighth");
            parents.put(0xE4, "metronome");

            // For 64th, half, 32nd and 16th the symbol points to the first code listed (0xCC
            // here). The second (0xED) resolves only forward.
            names.put(0xCC, "64th");
            parents.put(0xCC, "metronome");
            symbols.put("64th", 0xCC);

            names.put(0xED, "64th");
            parents.put(0xED, "metronome");

            names.put(0xD3, "half");
            parents.put(0xD3, "metronome");
            symbols.put("half", 0xD3);

            names.put(0xEE, "half");
            parents.put(0xEE, "metronome");

            names.put(0xDB, "32nd");
            parents.put(0xDB, "metronome");
            symbols.put("32nd", 0xDB);

            names.put(0xF3, "32nd");
            parents.put(0xF3, "metronome");

            names.put(0xD9, "16th");
            parents.put(0xD9, "metronome");
            symbols.put("16th", 0xD9);

            names.put(0xF4, "16th");
            parents.put(0xF4, "metronome");

            // breve has four codes. Only 0x02C6 is in symbols, and 0x0131, 0xF5 and 0xF6 resolve
            // only forward.
            names.put(0x0131, "breve");             // dotlessi
            parents.put(0x0131, "metronome");

            names.put(0xF5, "breve");
            parents.put(0xF5, "metronome");

            names.put(0x02C6, "breve");
            parents.put(0x02C6, "metronome");
            symbols.put("breve", 0x02C6);

            names.put(0xF6, "breve");
            parents.put(0xF6, "metronome");

            names.put(0x02D8, "beat-unit-dot");
            parents.put(0x02D8, "metronome");
            symbols.put("beat-unit-dot", 0x02D8);

            names.put(0xF9, "beat-unit-dot");
            parents.put(0xF9, "metronome");

            names.put(0x02C7, "coda");
            parents.put(0x02C7, "direction-type");
            symbols.put("coda", 0x02C7);

            names.put(0xFF, "coda");
            parents.put(0xFF, "direction-type");

            names.put(0x2013, "en-dash");
            parents.put(0x2013, "metronome");

            // ACCIDENTALS

            acciNames.put(0x221E, "flat-flat");
            acciSymbols.put("flat-flat", 0x221E);

            acciNames.put(0xB0, "flat-flat");

            acciNames.put(0x2264, "flat");
            acciSymbols.put("flat", 0x2264);

            acciNames.put(0xB2, "flat");

            acciNames.put(0x2265, "sharp");
            acciSymbols.put("sharp", 0x2265);

            acciNames.put(0xB3, "sharp");

            acciNames.put(0x03A9, "natural");
            acciSymbols.put("natural", 0x03A9);

            acciNames.put(0xBD, "natural");

            acciNames.put(0x221A, "flat-flat");

            acciNames.put(0xC3, "flat-flat");

            acciNames.put(0x2248, "double-sharp");
            acciSymbols.put("double-sharp", 0x2248);

            acciNames.put(0xC5, "double-sharp");

            acciNames.put(0xCE, "natural");

            acciNames.put(0xEB, "natural");

            acciNames.put(0xCF, "double-sharp");

            acciNames.put(0xEC, "double-sharp");

            acciNames.put(0x02DC, "sharp");

            acciNames.put(0xF7, "sharp");

            acciNames.put(0xAF, "flat");

            acciNames.put(0xF8, "flat");

            // CHORD SYMBOLS

            chordNames.put(0x0178, "\u00F8");
            chordSymbols.put("\u00F8", 0x0178);

            chordNames.put(0xD9, "\u00F8");

            // Locking comes last, so every put must appear above this block. The notehead tables
            // get no entries and are locked empty.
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
            // This runs while INSTANCE is being initialized, so the error reaches callers as an
            // ExceptionInInitializerError and the class cannot be used afterwards.
            throw new FinaleFontRuntimeException(e, "MaestroTimes constructor");
        }
    }

    /**
     * Returns whether a character in our character set can be interpreted as
     * either text or music font
     * @param c the character to check
     * @return true if the specified character can be interpreted as either text or music font,
     * false otherwise
     */

    static boolean isEitherCharacter(char c) {
        // c is boxed to Character to match the set's element type.
        return either.contains(c);
    }

    /**
     * Returns whether a character in our character set can be interpreted as
     * text font
     * @param c the character to check
     * @return true if the specified character can be interpreted as text font,
     * false otherwise
     */

    static boolean isTextCharacter(char c) {
        // The range is inclusive, 0x20 to 0x7D: 'A' gives true, '~' (0x7E) gives false, and tab
        // (0x09) gives false. It never overlaps isMusicCharacter, and characters below 0x20 pass
        // neither.
        return (c >= 0x20 && c <= 0x7D);
    }

    /**
     * Returns whether a character in our character set can be interpreted as
     * music font
     * @param c the character to check
     * @return true if the specified character can be interpreted as music font,
     * false otherwise
     */

    static boolean isMusicCharacter(char c) {
        // There is no upper bound, so every char from 0x7E up passes, including 0xA0 and 0x2013.
        // Characters that can be either text or music are found only through isEitherCharacter.
        return (c >= 0x7E);
    }

    /**
     * Returns whether a Unicode character in our character set can be safely
     * transformed to MaestroTimes font text characters, allowing
     * these characters in a credit or credit-words element
     * @param c the character to check
     * @return true if the specified character is OK,
     * false otherwise
     */

    static boolean isUnicodeOK(char c) {
        // Only exact members of unicodeOK pass.
        return unicodeOK.contains(c);
    }
}
