/*
 * Builds the fixed lookup tables that translate between Maestro character codes and the notation
 * names a caller works with, and shares them through one instance. The private constructor fills
 * tables inherited from MusicFont in four groups: glyph names with a parent category and a
 * name-to-code reverse map, notehead shapes with fill state and separate open and filled reverse
 * maps, chord-symbol characters, and the accidental tables, which are only locked here. Every
 * table is locked after all entries are put. Construction happens during class initialization, so
 * the tables are complete before getInstance can return anything.
 */
package com.talvovia.fonttools;

/**
 * Specialized font-related information for the Maestro music font.
 */

final class Maestro extends MusicFont {

    /**
     * Created when the class is initialized; if the constructor throws, the unchecked exception
     * reaches the first user of the class wrapped in an ExceptionInInitializerError, and later
     * uses of the class fail with NoClassDefFoundError.
     */
    private static final Maestro INSTANCE = new Maestro();

    /**
     * Return singleton instance for this font.
     * @return the singleton instance for this font
     */
    public static Maestro getInstance() {
        // No lazy creation or synchronization is needed because class initialization has already
        // run the constructor exactly once.
        return INSTANCE;
    }

    /**
     * Constructs a Maestro object.
     */
    private Maestro () {
        // The whole build sits in one try so that any exception from a put or a lock comes out as
        // a single unchecked FinaleFontRuntimeException tagged with the constructor's name.
        try {
            // Each glyph gets up to three entries: names maps its code to a name, parents maps the
            // same code to a category, and symbols maps a name back to a code. Code 32 gets no
            // symbols entry, so it can be found only by code.
            names.put(32, "space");
            parents.put(32, "metronome");

            names.put(33, "tremolo 1");
            parents.put(33, "ornaments");
            symbols.put("tremolo 1", 33);
            names.put(34, "caesura");
            parents.put(34, "articulations");
            symbols.put("caesura", 34);
            // Several names are given to more than one code, and symbols gets only one of them:
            // sharp is 35 and 73 but symbols holds 73, and flat, natural, eighth, quarter,
            // harmonic, spiccato, stopped, staccatissimo and detached-legato follow the same
            // pattern. The other codes are reachable only by code.
            names.put(35, "sharp");
            parents.put(35, "accidental-mark");

            names.put(37, "segno");
            parents.put(37, "direction-type");
            symbols.put("segno", 37);

            names.put(39, "spiccato");
            parents.put(39, "articulations");

            names.put(40, "left paren");
            parents.put(40, "metronome");
            symbols.put("left paren", 40);
            names.put(41, "right paren");
            parents.put(41, "metronome");
            symbols.put("right paren", 41);

            names.put(42, "pedal stop");
            parents.put(42, "direction-type");
            symbols.put("pedal stop", 42);

            names.put(43, "stopped");
            parents.put(43, "technical");
            symbols.put("stopped", 43);

            names.put(44, "breath-mark");
            parents.put(44, "articulations");
            symbols.put("breath-mark", 44);

            names.put(45, "tenuto");
            parents.put(45, "articulations");
            symbols.put("tenuto", 45);
            names.put(46, "staccato");
            parents.put(46, "articulations");
            symbols.put("staccato", 46);

            // Fingering digits sit on the consecutive codes 48 to 57, so fingering n is code 48 +
            // n; for example fingering 3 is 51.
            names.put(48, "fingering 0");
            parents.put(48, "technical");
            symbols.put("fingering 0", 48);

            names.put(49, "fingering 1");
            parents.put(49, "technical");
            symbols.put("fingering 1", 49);

            names.put(50, "fingering 2");
            parents.put(50, "technical");
            symbols.put("fingering 2", 50);

            names.put(51, "fingering 3");
            parents.put(51, "technical");
            symbols.put("fingering 3", 51);

            names.put(52, "fingering 4");
            parents.put(52, "technical");
            symbols.put("fingering 4", 52);

            names.put(53, "fingering 5");
            parents.put(53, "technical");
            symbols.put("fingering 5", 53);

            names.put(54, "fingering 6");
            parents.put(54, "technical");
            symbols.put("fingering 6", 54);

            names.put(55, "fingering 7");
            parents.put(55, "technical");
            symbols.put("fingering 7", 55);

            names.put(56, "fingering 8");
            parents.put(56, "technical");
            symbols.put("fingering 8", 56);

            names.put(57, "fingering 9");
            parents.put(57, "technical");
            symbols.put("fingering 9", 57);

            names.put(59, "eighth");
            parents.put(59, "metronome");

            names.put(60, "detached-legato");
            parents.put(60, "articulations");

            names.put(62, "accent");
            parents.put(62, "articulations");
            symbols.put("accent", 62);

            // The three tremolo glyphs are not adjacent: tremolo 1 is 33, tremolo 2 is 64 and
            // tremolo 3 is 190, so their codes cannot be computed from the number.
            names.put(64, "tremolo 2");
            parents.put(64, "ornaments");
            symbols.put("tremolo 2", 64);

            names.put(70, "mf");
            parents.put(70, "dynamics");
            symbols.put("mf", 70);

            names.put(73, "sharp");
            parents.put(73, "accidental-mark");
            symbols.put("sharp", 73);

            names.put(76, "harmonic");
            parents.put(76, "technical");

            names.put(77, "mordent");
            parents.put(77, "ornaments");
            symbols.put("mordent", 77);

            names.put(80, "mp");
            parents.put(80, "dynamics");
            symbols.put("mp", 80);

            names.put(83, "sf");
            parents.put(83, "dynamics");
            symbols.put("sf", 83);

            // Two symbol names resolve to 84, turn and delayed-turn, while names gives back only
            // turn for that code.
            names.put(84, "turn");
            parents.put(84, "ornaments");
            symbols.put("turn", 84);
            symbols.put("delayed-turn", 84);

            // The bare name fermata is an alias for the upright form at 85; the inverted form at
            // 117 is reachable by name only as fermata inverted.
            names.put(85, "fermata upright");
            parents.put(85, "notations");
            symbols.put("fermata", 85);
            symbols.put("fermata upright", 85);

            names.put(90, "fz");
            parents.put(90, "dynamics");
            symbols.put("fz", 90);

            // The bare name strong-accent is an alias for the up form at 94; the down form at 118
            // needs its full name.
            names.put(94, "strong-accent up");
            parents.put(94, "articulations");
            symbols.put("strong-accent", 94);
            symbols.put("strong-accent up", 94);

            // Of the words glyphs, only words ( ) at 125 is entered in symbols; words 15mb, 8, 15,
            // 8va, 8vb and 15ma are reachable only by code.
            names.put(96, "words 15mb");
            parents.put(96, "direction-type");

            names.put(98, "flat");
            parents.put(98, "accidental-mark");

            names.put(101, "eighth");
            parents.put(101, "metronome");
            symbols.put("eighth", 101);

            names.put(102, "f");
            parents.put(102, "dynamics");
            symbols.put("f", 102);

            names.put(103, "arpeggiate");
            parents.put(103, "notations");
            symbols.put("arpeggiate", 103);

            names.put(104, "half");
            parents.put(104, "metronome");
            symbols.put("half", 104);

            names.put(105, "flat");
            parents.put(105, "accidental-mark");
            symbols.put("flat", 105);

            names.put(107, "beat-unit-dot");
            parents.put(107, "metronome");
            symbols.put("beat-unit-dot", 107);

            // Both inverted-mordent and shake resolve to 109, while the long form at 181 has its
            // own name.
            names.put(109, "inverted-mordent");
            parents.put(109, "ornaments");
            symbols.put("inverted-mordent", 109);
            symbols.put("shake", 109);

            names.put(110, "natural");
            parents.put(110, "accidental-mark");

            names.put(111, "harmonic");
            parents.put(111, "technical");
            symbols.put("harmonic", 111);

            names.put(112, "p");
            parents.put(112, "dynamics");
            symbols.put("p", 112);

            names.put(113, "quarter");
            parents.put(113, "metronome");
            symbols.put("quarter", 113);

            // Code 115 (s) and code 142 (r) are filed under other-dynamics without symbols
            // entries, while z at 122 has one.
            names.put(115, "s");
            parents.put(115, "other-dynamics");

            names.put(117, "fermata inverted");
            parents.put(117, "notations");
            symbols.put("fermata inverted", 117);

            names.put(118, "strong-accent down");
            parents.put(118, "articulations");
            symbols.put("strong-accent down", 118);

            names.put(119, "whole");
            parents.put(119, "metronome");
            symbols.put("whole", 119);

            names.put(120, "16th");
            parents.put(120, "metronome");
            symbols.put("16th", 120);

            names.put(122, "z");
            parents.put(122, "other-dynamics");
            symbols.put("z", 122);

            names.put(125, "words ( )");
            parents.put(125, "direction-type");
            symbols.put("words ( )", 125);

            names.put(126, "wavy-line");
            parents.put(126, "ornaments");
            symbols.put("wavy-line", 126);

            names.put(130, "sfp");
            parents.put(130, "dynamics");
            symbols.put("sfp", 130);

            names.put(131, "words 8");
            parents.put(131, "direction-type");

            names.put(134, "words 15");
            parents.put(134, "direction-type");

            // Codes 137 and 138 are both named accent tenuto, and only 138 is entered in symbols.
            names.put(137, "accent tenuto");
            parents.put(137, "articulations");

            names.put(138, "accent tenuto");
            parents.put(138, "articulations");
            symbols.put("accent tenuto", 138);

            names.put(141, "sffz");
            parents.put(141, "dynamics");
            symbols.put("sffz", 141);

            names.put(142, "r");
            parents.put(142, "other-dynamics");

            names.put(161, "pedal start");
            parents.put(161, "direction-type");
            symbols.put("pedal start", 161);

            // Metronome digits are scattered across codes 162 to 193 rather than running in
            // sequence, so no arithmetic maps a digit to its code; for example 2 is 170 while 3 is
            // 163 and 1 is 193.
            names.put(162, "4");
            parents.put(162, "metronome");
            symbols.put("4", 162);

            names.put(163, "3");
            parents.put(163, "metronome");
            symbols.put("3", 163);

            names.put(164, "6");
            parents.put(164, "metronome");
            symbols.put("6", 164);

            names.put(165, "8");
            parents.put(165, "metronome");
            symbols.put("8", 165);

            names.put(166, "7");
            parents.put(166, "metronome");
            symbols.put("7", 166);

            names.put(167, "sfz");
            parents.put(167, "dynamics");
            symbols.put("sfz", 167);

            // Rests are filed under other-direction rather than metronome, each with its own
            // symbols entry, such as 32nd-rest at 168 and whole rest at 183.
            names.put(168, "32nd-rest");
            parents.put(168, "other-direction");
            symbols.put("32nd-rest", 168);

            names.put(169, "quarter");
            parents.put(169, "metronome");

            names.put(170, "2");
            parents.put(170, "metronome");
            symbols.put("2", 170);

            names.put(171, "staccatissimo");
            parents.put(171, "articulations");
            symbols.put("staccatissimo", 171);

            names.put(172, "strong-accent up staccato");
            parents.put(172, "articulations");
            symbols.put("strong-accent staccato", 172);
            symbols.put("strong-accent up staccato", 172);

            names.put(174, "spiccato");
            parents.put(174, "articulations");
            symbols.put("spiccato", 174);

            names.put(175, "pppp");
            parents.put(175, "dynamics");
            symbols.put("pppp", 175);

            names.put(176, "5");
            parents.put(176, "metronome");
            symbols.put("5", 176);

            names.put(178, "up-bow");
            parents.put(178, "technical");
            symbols.put("up-bow", 178);

            names.put(179, "down-bow");
            parents.put(179, "technical");
            symbols.put("down-bow", 179);

            names.put(181, "inverted-mordent long");
            parents.put(181, "ornaments");
            symbols.put("inverted-mordent long", 181);

            names.put(182, "sfpp");
            parents.put(182, "dynamics");
            symbols.put("sfpp", 182);

            names.put(183, "whole rest");
            parents.put(183, "other-direction");
            symbols.put("whole rest", 183);

            names.put(184, "ppp");
            parents.put(184, "dynamics");
            symbols.put("ppp", 184);

            names.put(185, "pp");
            parents.put(185, "dynamics");
            symbols.put("pp", 185);

            names.put(187, "9");
            parents.put(187, "metronome");
            symbols.put("9", 187);

            names.put(188, "0");
            parents.put(188, "metronome");
            symbols.put("0", 188);

            names.put(190, "tremolo 3");
            parents.put(190, "ornaments");
            symbols.put("tremolo 3", 190);

            names.put(193, "1");
            parents.put(193, "metronome");
            symbols.put("1", 193);

            names.put(195, "words 8va");
            parents.put(195, "direction-type");

            names.put(196, "ff");
            parents.put(196, "dynamics");
            symbols.put("ff", 196);

            names.put(197, "16th rest");
            parents.put(197, "other-direction");
            symbols.put("16th rest", 197);

            names.put(200, "equals");
            parents.put(200, "metronome");
            symbols.put("equals", 200);

            names.put(206, "quarter rest");
            parents.put(206, "other-direction");
            symbols.put("quarter rest", 206);

            names.put(215, "words 8vb");
            parents.put(215, "direction-type");
            names.put(216, "staccatissimo");
            parents.put(216, "articulations");

            names.put(217, "trill-mark");
            parents.put(217, "ornaments");
            symbols.put("trill-mark", 217);

            names.put(219, "words 15ma");
            parents.put(219, "direction-type");

            // Code 64257 is given the same name and parent as 222 but no symbols entry, so a
            // lookup of coda by name returns 222.
            names.put(222, "coda");
            parents.put(222, "direction-type");
            symbols.put("coda", 222);

            // alternate code point for the same glyph
            names.put(64257, "coda");
            parents.put(64257, "direction-type");

            // Three codes are named accent staccato, 223, 64258 and 249, and only 249 is entered
            // in symbols.
            names.put(223, "accent staccato");
            parents.put(223, "articulations");
            // alternate code point for the same glyph
            names.put(64258, "accent staccato");
            parents.put(64258, "articulations");

            names.put(227, "breve rest");
            parents.put(227, "other-direction");
            symbols.put("breve rest", 227);

            names.put(228, "eighth rest");
            parents.put(228, "other-direction");
            symbols.put("eighth rest", 228);

            names.put(229, "128th rest");
            parents.put(229, "other-direction");
            symbols.put("128th rest", 229);

            names.put(232, "strong-accent down staccato");
            parents.put(232, "articulations");
            symbols.put("strong-accent down staccato", 232);

            names.put(233, "natural");
            parents.put(233, "accidental-mark");
            symbols.put("natural", 233);

            names.put(234, "fp");
            parents.put(234, "dynamics");
            symbols.put("fp", 234);
            names.put(235, "ffff");
            parents.put(235, "dynamics");
            symbols.put("ffff", 235);

            names.put(236, "fff");
            parents.put(236, "dynamics");
            symbols.put("fff", 236);

            names.put(238, "half rest");
            parents.put(238, "other-direction");
            symbols.put("half rest", 238);

            names.put(242, "quarter note equals");
            parents.put(242, "metronome");
            symbols.put("quarter note equals", 242);

            names.put(244, "64th rest");
            parents.put(244, "other-direction");
            symbols.put("64th rest", 244);

            names.put(246, "stopped");
            parents.put(246, "technical");

            names.put(247, "harmonic");
            parents.put(247, "technical");

            names.put(248, "detached-legato");
            parents.put(248, "articulations");
            symbols.put("detached-legato", 248);

            names.put(249, "accent staccato");
            parents.put(249, "articulations");
            symbols.put("accent staccato", 249);

            // Noteheads
            noteheadNames.put(32, "none");
            // Notehead tables form their own key space, separate from names: noteheadNames maps a
            // code to a shape, noteheadFilled records yes or no for that code, and noteheadOpen
            // and noteheadClosed map a shape name to the code for its hollow or filled form. For
            // none, code 32 serves as both the open and the closed form.
            noteheadOpen.put("none", 32);
            noteheadClosed.put("none", 32);

            // Slash is given four codes in noteheadNames, 33, 203, 213 and 243, but only 243 is
            // entered in the open and closed maps, and none of the four in noteheadFilled.
            noteheadNames.put(33, "slash");

            noteheadNames.put(43, "cross");
            noteheadOpen.put("cross", 43);
            noteheadClosed.put("cross", 43);
            // Diamond is given five codes; the reverse maps use only 225 for the open form and 226
            // for the filled form, matching their noteheadFilled values of no and yes.
            noteheadNames.put(79, "diamond");
            noteheadFilled.put(79, "no");

            noteheadNames.put(89, "re");
            noteheadFilled.put(89, "no");
            noteheadOpen.put("re", 89);
            noteheadNames.put(93, "x paren");
            noteheadOpen.put("x paren", 93);
            noteheadClosed.put("x paren", 93);
            noteheadNames.put(108, "left triangle");
            noteheadFilled.put(108, "no");
            noteheadOpen.put("left triangle", 108);

            noteheadNames.put(119, "normal");
            noteheadFilled.put(119, "no");
            noteheadNames.put(121, "triangle");
            noteheadFilled.put(121, "no");
            noteheadNames.put(124, "diamond");
            noteheadFilled.put(124, "no");
            noteheadNames.put(132, "cross");
            noteheadNames.put(173, "square");
            noteheadFilled.put(173, "no");
            noteheadOpen.put("square", 173);
            // Syllable names borrow the codes of a shape: la uses the square codes (173 open, 208
            // closed), do the triangle codes (177 and 209), mi the diamond codes (225 and 226) and
            // so the normal codes (250 and 207).
            noteheadOpen.put("la", 173);
            noteheadNames.put(177, "triangle");
            noteheadFilled.put(177, "no");
            noteheadOpen.put("triangle", 177);
            // Arrow up shares the triangle codes, and arrow down shares the inverted triangle
            // codes 198 and 224.
            noteheadOpen.put("arrow up", 177);
            noteheadOpen.put("do", 177);
            noteheadNames.put(180, "diamond");
            noteheadFilled.put(180, "no");
            noteheadNames.put(192, "x");
            noteheadOpen.put("x", 192);
            noteheadClosed.put("x", 192);
            noteheadNames.put(194, "rectangle");
            noteheadFilled.put(194, "no");
            noteheadOpen.put("rectangle", 194);
            noteheadNames.put(198, "inverted triangle");
            noteheadFilled.put(198, "no");

            noteheadOpen.put("inverted triangle", 198);
            noteheadOpen.put("arrow down", 198);

            noteheadNames.put(202, "none");

            noteheadNames.put(203, "slash");

            noteheadNames.put(207, "normal");
            noteheadFilled.put(207, "yes");
            noteheadClosed.put("normal", 207);
            noteheadClosed.put("so", 207);

            noteheadNames.put(208, "square");
            noteheadFilled.put(208, "yes");
            noteheadClosed.put("square", 208);
            noteheadClosed.put("la", 208);
            noteheadNames.put(209, "triangle");
            noteheadFilled.put(209, "yes");
            noteheadClosed.put("triangle", 209);
            noteheadClosed.put("arrow up", 209);
            noteheadClosed.put("do", 209);
            noteheadNames.put(213, "slash");

            noteheadNames.put(220, "x");

            noteheadNames.put(224, "inverted triangle");
            noteheadFilled.put(224, "yes");
            noteheadClosed.put("inverted triangle", 224);
            noteheadClosed.put("arrow down", 224);

            noteheadNames.put(225, "diamond");
            noteheadFilled.put(225, "no");
            noteheadOpen.put("diamond", 225);
            noteheadOpen.put("mi", 225);

            noteheadNames.put(226, "diamond");
            noteheadFilled.put(226, "yes");
            noteheadClosed.put("diamond", 226);
            noteheadClosed.put("mi", 226);

            // Code 227 is marked filled but is not entered in noteheadClosed; the closed square
            // used by name lookups is 208. The same number 227 is a breve rest in names, because
            // each table is keyed on its own.
            noteheadNames.put(227, "square");
            noteheadFilled.put(227, "yes");

            noteheadNames.put(243, "slash");
            noteheadOpen.put("slash", 243);
            noteheadClosed.put("slash", 243);

            noteheadNames.put(246, "cross");

            // Normal has an open form at 250, reached by name, and another unfilled code at 119
            // that is listed only in noteheadNames and noteheadFilled.
            noteheadNames.put(250, "normal");
            noteheadFilled.put(250, "no");
            noteheadOpen.put("normal", 250);
            noteheadOpen.put("so", 250);

            // Chordnames
            chordNames.put(35, "#");
            // Chord tables map a code to the character it prints and back again, with one reverse
            // entry per character.
            chordSymbols.put("#", 35);

            chordNames.put(40, "(");
            chordSymbols.put("(", 40);
            chordNames.put(41, ")");
            chordSymbols.put(")", 41);

            chordNames.put(43, "+");
            chordSymbols.put("+", 43);
            chordNames.put(45, "-");
            chordSymbols.put("-", 45);

            chordNames.put(98, "b");
            chordSymbols.put("b", 98);
            chordNames.put(110, "n");
            chordSymbols.put("n", 110);
            // The character ° is given to both 111 and 247, and chordSymbols gets that key twice,
            // first with 111 and then with 247, so which code a lookup by character returns
            // depends on how that table handles a repeated key.
            chordNames.put(111, "°");
            chordSymbols.put("°", 111);

            // The caret is named for 121 and 177, and only 177 is entered in chordSymbols.
            chordNames.put(121, "^");
            chordNames.put(177, "^");
            chordSymbols.put("^", 177);
            chordNames.put(191, "ø");
            chordSymbols.put("ø", 191);
            chordNames.put(247, "°");
            chordSymbols.put("°", 247);

            // Locking runs only after every put above, so every entry is in place before any table
            // is locked. acciNames and acciSymbols get no entries in this constructor but are
            // locked along with the rest.
            names.lock();
            symbols.lock();
            parents.lock();

            noteheadNames.lock();
            noteheadFilled.lock();
            noteheadOpen.lock();
            noteheadClosed.lock();

            acciNames.lock();
            acciSymbols.lock();

            chordNames.lock();
            chordSymbols.lock();
        } catch (Exception e) {
            // Rethrowing as an unchecked exception lets the constructor declare no checked
            // exceptions, which the static INSTANCE initializer needs.
            throw new FinaleFontRuntimeException(e, "Maestro constructor");
        }
    }

}
