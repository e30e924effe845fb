/*
 * Builds the fixed lookup tables that tie character codes of the Jazz music font to symbol names,
 * and shares them through a single instance. The private constructor fills tables it gets from
 * MusicFont. For markings there are code-to-name and code-to-group maps, plus name-to-code maps
 * for reverse lookup. There are also notehead tables split by open and closed forms, and tables
 * for chord text. Every put runs before the lock calls at the end of the constructor, and any
 * exception along the way is rethrown as FinaleFontRuntimeException. The instance is created in a
 * static field initializer, so the tables are built when the class is initialized, and getInstance
 * only hands back that object.
 */
package com.talvovia.fonttools;

//---------------------------------------------------------------------------------------
/**
 * Representation of the Jazz font.
 *
 */
final class Jazz extends MusicFont
{

    /** Unique instance of this class. */
    private static final Jazz INSTANCE = new Jazz();

    /** Return the unique instance of this class. */
    public static Jazz getInstance() {
        // Returns the same object on each call. It is created by the static initializer above, so
        // the JVM's class-initialization rules mean the constructor runs once and callers do not
        // see a half-built instance.
        return INSTANCE;
    }

    // ~ Constructor ---------------------------------------------------------

    private Jazz()
    {
        // Everything that fills or locks a table sits inside this try, so a failure in any put or
        // lock surfaces as one unchecked exception carrying the constructor's label.
        try
        {
        // Each marking follows the same pattern: names maps the code to its name, parents maps it
        // to a group such as metronome or articulations, and symbols maps a name back to a code.
        // The reverse entry is optional; code 32 gets a name and a group but no symbols entry, so
        // only code-to-name lookups find it.
        names.put( 32, "space");
        parents.put( 32, "metronome");
        names.put( 33, "tremolo 1");
        parents.put( 33, "ornaments");
        symbols.put("tremolo 1", 33);
        names.put( 34, "caesura");
        parents.put( 34, "articulations");
        symbols.put("caesura", 34);
        // Code 35 is named sharp but gets no symbols entry. The sharp symbol is bound to 73
        // further down, so a lookup of sharp by name returns 73, while both 35 and 73 resolve to
        // sharp by code. Flat (98 and 105) and natural (110 and 233) follow the same pattern,
        // resolving to 105 and 233.
        names.put( 35, "sharp");
        parents.put( 35, "accidental-mark");
        names.put( 37, "segno");
        parents.put( 37, "direction-type");
        symbols.put("segno", 37);
        // detached-legato is the name of codes 39, 60 and 248. The only symbols entry for it is
        // the one made at code 248, so reverse lookup yields 248.
        names.put( 39, "detached-legato");
        parents.put( 39, "articulations");
        names.put( 40, "left paren");
        parents.put( 40, "metronome");
        symbols.put("left paren", 40);
        names.put( 41, "right paren");
        parents.put( 41, "metronome");
        symbols.put("right paren", 41);
        names.put( 42, "pedal stop");
        parents.put( 42, "direction-type");
        symbols.put("pedal stop", 42);
        names.put( 43, "stopped");
        parents.put( 43, "technical");
        symbols.put("stopped", 43);
        names.put( 44, "breath-mark");
        parents.put( 44, "articulations");
        symbols.put("breath-mark", 44);
        names.put( 45, "tenuto");
        parents.put( 45, "articulations");
        symbols.put("tenuto", 45);
        names.put( 46, "staccato");
        parents.put( 46, "articulations");
        symbols.put("staccato", 46);
        names.put( 48, "fingering 0");
        parents.put( 48, "technical");
        symbols.put("fingering 0", 48);
        names.put( 49, "fingering 1");
        parents.put( 49, "technical");
        symbols.put("fingering 1", 49);
        names.put( 50, "fingering 2");
        parents.put( 50, "technical");
        symbols.put("fingering 2", 50);
        names.put( 51, "fingering 3");
        parents.put( 51, "technical");
        symbols.put("fingering 3", 51);
        names.put( 52, "fingering 4");
        parents.put( 52, "technical");
        symbols.put("fingering 4", 52);
        names.put( 53, "fingering 5");
        parents.put( 53, "technical");
        symbols.put("fingering 5", 53);
        names.put( 54, "fingering 6");
        parents.put( 54, "technical");
        symbols.put("fingering 6", 54);
        names.put( 55, "fingering 7");
        parents.put( 55, "technical");
        symbols.put("fingering 7", 55);
        names.put( 56, "fingering 8");
        parents.put( 56, "technical");
        symbols.put("fingering 8", 56);
        names.put( 57, "fingering 9");
        parents.put( 57, "technical");
        symbols.put("fingering 9", 57);
        names.put( 59, "eighth");
        parents.put( 59, "metronome");
        names.put( 60, "detached-legato");
        parents.put( 60, "articulations");
        names.put( 62, "accent");
        parents.put( 62, "articulations");
        symbols.put("accent", 62);
        names.put( 64, "tremolo 2");
        parents.put( 64, "ornaments");
        symbols.put("tremolo 2", 64);
        names.put( 70, "mf");
        parents.put( 70, "dynamics");
        symbols.put("mf", 70);
        names.put( 73, "sharp");
        parents.put( 73, "accidental-mark");
        symbols.put("sharp", 73);
        names.put( 77, "mordent");
        parents.put( 77, "ornaments");
        symbols.put("mordent", 77);
        names.put( 80, "mp");
        parents.put( 80, "dynamics");
        symbols.put("mp", 80);
        names.put( 83, "sf");
        parents.put( 83, "dynamics");
        symbols.put("sf", 83);
        names.put( 85, "fermata upright");
        parents.put( 85, "notations");
        // Two names point at code 85, so a lookup by the short name fermata and by fermata upright
        // both give 85; the inverted form has its own name and gives 117.
        symbols.put("fermata", 85);
        symbols.put("fermata upright", 85);
        names.put( 89, "doit solid straight");
        parents.put( 89, "articulations");
        symbols.put("doit straight", 89);
        symbols.put("doit solid straight", 89);
        names.put( 90, "fz");
        parents.put( 90, "dynamics");
        symbols.put("fz", 90);
        names.put( 92, "falloff solid straight");
        parents.put( 92, "articulations");
        names.put( 94, "strong-accent up");
        parents.put( 94, "articulations");
        // strong-accent resolves to 94, whose stored name is strong-accent up. Code 118 is named
        // strong-accent but is reached by name only through strong-accent down.
        symbols.put("strong-accent", 94);
        symbols.put("strong-accent up", 94);
        // The words entries for 15mb, 8va, 8vb and 15ma are stored only by code; among the words
        // entries, only words ( ) also gets a symbols entry.
        names.put( 96, "words 15mb");
        parents.put( 96, "direction-type");
        names.put( 98, "flat");
        parents.put( 98, "accidental-mark");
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
        // Codes 150 to 159 alternate between the names doit wavy straight and falloff wavy
        // straight, with no symbols entries. Name lookups for those two go to 173 and 178 below.
        names.put(105, "flat");
        parents.put(105, "accidental-mark");
        symbols.put("flat", 105);
        names.put(107, "tenuto");
        parents.put(107, "articulations");
        names.put(109, "wavy-line");
        parents.put(109, "ornaments");
        symbols.put("wavy-line", 109);
        names.put(110, "natural");
        parents.put(110, "accidental-mark");
        names.put(111, "harmonic");
        parents.put(111, "technical");
        // The digits 0 to 9 sit under metronome at codes that are not in digit order, so each must
        // be looked up rather than computed. For example, 4 is 162, 3 is 163, 2 is 170, 1 is 193
        // and 0 is 188.
        symbols.put("harmonic", 111);
        names.put(112, "p");
        parents.put(112, "dynamics");
        symbols.put("p", 112);
        names.put(113, "quarter");
        parents.put(113, "metronome");
        symbols.put("quarter", 113);
        names.put(115, "s");
        parents.put(115, "other-dynamics");
        names.put(117, "fermata inverted");
        parents.put(117, "notations");
        symbols.put("fermata inverted", 117);
        names.put(118, "strong-accent");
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
        names.put(126, "inverted-mordent");
        parents.put(126, "ornaments");
        symbols.put("inverted-mordent", 126);
        symbols.put("shake", 126);
        names.put(130, "sfp");
        parents.put(130, "dynamics");
        symbols.put("sfp", 130);
        names.put(136, "plop solid straight");
        parents.put(136, "articulations");
        symbols.put("plop straight", 136);
        symbols.put("plop solid straight", 136);
        names.put(137, "scoop solid straight");
        parents.put(137, "articulations");
        symbols.put("scoop straight", 137);
        symbols.put("scoop solid straight", 137);
        names.put(138, "plop solid straight");
        parents.put(138, "articulations");
        names.put(139, "scoop solid straight");
        parents.put(139, "articulations");
        names.put(141, "sffz");
        parents.put(141, "dynamics");
        symbols.put("sffz", 141);
        names.put(143, "falloff solid curved");
        parents.put(143, "articulations");
        names.put(144, "doit solid curved");
        parents.put(144, "articulations");
        // Four names reach code 144, so a lookup that leaves out the solid or curved qualifier,
        // such as plain doit, lands on the solid curved glyph. The straight form is reached by
        // name only through doit straight or doit solid straight, both at 89.
        symbols.put("doit", 144);
        symbols.put("doit solid", 144);
        symbols.put("doit curved", 144);
        symbols.put("doit solid curved", 144);
        symbols.put("scoop", 144);
        symbols.put("scoop solid", 144);
        symbols.put("scoop curved", 144);
        symbols.put("scoop solid curved", 144);
        names.put(145, "falloff solid curved");
        parents.put(145, "articulations");
        symbols.put("falloff", 145);
        symbols.put("falloff solid", 145);
        symbols.put("falloff curved", 145);
        symbols.put("falloff solid curved", 145);
        symbols.put("plop", 145);
        symbols.put("plop solid", 145);
        symbols.put("plop curved", 145);
        symbols.put("plop solid curved", 145);
        names.put(146, "accent tenuto");
        parents.put(146, "articulations");
        symbols.put("accent tenuto", 146);
        names.put(147, "doit solid straight");
        parents.put(147, "articulations");
        names.put(150, "doit wavy straight");
        parents.put(150, "articulations");
        names.put(151, "falloff wavy straight");
        parents.put(151, "articulations");
        names.put(152, "doit wavy straight");
        parents.put(152, "articulations");
        names.put(153, "falloff wavy straight");
        parents.put(153, "articulations");
        names.put(154, "doit wavy straight");
        parents.put(154, "articulations");
        names.put(155, "falloff wavy straight");
        parents.put(155, "articulations");
        names.put(156, "doit wavy straight");
        parents.put(156, "articulations");
        names.put(157, "falloff wavy straight");
        parents.put(157, "articulations");
        names.put(158, "doit wavy straight");
        parents.put(158, "articulations");
        names.put(159, "falloff wavy straight");
        parents.put(159, "articulations");
        names.put(161, "pedal start");
        parents.put(161, "direction-type");
        symbols.put("pedal start", 161);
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
        names.put(168, "32nd-rest");
        parents.put(168, "other-direction");
        symbols.put("32nd-rest", 168);
        names.put(170, "2");
        parents.put(170, "metronome");
        symbols.put("2", 170);
        names.put(171, "falloff solid straight");
        parents.put(171, "articulations");
        // falloff solid straight is also the name of codes 92 and 255, but only 171 has symbols
        // entries, so both falloff straight and falloff solid straight give 171.
        symbols.put("falloff straight", 171);
        symbols.put("falloff solid straight", 171);
        names.put(172, "strong-accent up staccato");
        parents.put(172, "articulations");
        symbols.put("strong-accent staccato", 172);
        symbols.put("strong-accent up staccato", 172);
        names.put(173, "doit wavy straight");
        parents.put(173, "articulations");
        symbols.put("doit wavy", 173);
        symbols.put("doit wavy straight", 173);
        names.put(174, "eyeglasses");
        parents.put(174, "direction-type");
        symbols.put("eyeglasses", 174);
        names.put(175, "pppp");
        parents.put(175, "dynamics");
        symbols.put("pppp", 175);
        names.put(176, "5");
        parents.put(176, "metronome");
        symbols.put("5", 176);
        names.put(178, "falloff wavy straight");
        parents.put(178, "articulations");
        symbols.put("falloff wavy", 178);
        symbols.put("falloff wavy straight", 178);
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
        names.put(194, "scoop wavy straight");
        parents.put(194, "articulations");
        symbols.put("scoop wavy", 194);
        symbols.put("scoop wavy straight", 194);
        names.put(196, "ff");
        parents.put(196, "dynamics");
        symbols.put("ff", 196);
        names.put(195, "words 8va");
        parents.put(195, "direction-type");
        names.put(197, "16th rest");
        parents.put(197, "other-direction");
        symbols.put("16th rest", 197);
        names.put(198, "plop wavy straight");
        parents.put(198, "articulations");
        symbols.put("plop wavy", 198);
        symbols.put("plop wavy straight", 198);
        names.put(200, "equals");
        parents.put(200, "metronome");
        symbols.put("equals", 200);
        names.put(202, "scoop solid curved");
        parents.put(202, "articulations");
        names.put(206, "quarter rest");
        parents.put(206, "other-direction");
        symbols.put("quarter rest", 206);
        names.put(215, "words 8vb");
        parents.put(215, "direction-type");
        names.put(216, "unstress");
        parents.put(216, "articulations");
        symbols.put("unstress", 216);
        names.put(217, "trill-mark");
        parents.put(217, "ornaments");
        symbols.put("trill-mark", 217);
        names.put(218, "scoop solid curved");
        parents.put(218, "articulations");
        names.put(219, "words 15ma");
        parents.put(219, "direction-type");
        names.put(222, "coda");
        parents.put(222, "direction-type");
        symbols.put("coda", 222);
        // Code 64257 repeats the coda name and group, well above the 32 to 255 range that every
        // other code here uses. The only symbols entry for coda is 222, so name lookup returns
        // 222. Code 64258 does the same for accent staccato, whose symbols entry is at 249.
        names.put(64257, "coda");
        parents.put(64257, "direction-type");
        names.put(223, "accent staccato");
        parents.put(223, "articulations");
        names.put(64258, "accent staccato");
        parents.put(64258, "articulations");
        names.put(224, "scoop solid straight");
        parents.put(224, "articulations");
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
        names.put(244, "64th rest");
        parents.put(244, "other-direction");
        symbols.put("64th rest", 244);
        names.put(252, "accent tenuto");
        parents.put(252, "articulations");
        names.put(254, "scoop solid straight");
        parents.put(254, "articulations");
        names.put(255, "falloff solid straight");
        parents.put(255, "articulations");
        // The notehead tables form their own code space. noteheadNames maps a code to a shape, and
        // noteheadFilled records yes or no for some codes. noteheadOpen and noteheadClosed map a
        // shape name to the code for its open or closed form. The same code can mean different
        // things in different tables: 119 is whole in names but normal here, and 227 is breve rest
        // there but square here.
        noteheadNames.put( 32, "none");
        noteheadOpen.put("none", 32);
        noteheadClosed.put("none", 32);
        noteheadNames.put( 33, "slash");
        noteheadNames.put( 43, "cross");
        noteheadOpen.put("cross", 43);
        noteheadClosed.put("cross", 43);
        noteheadNames.put( 79, "diamond");
        noteheadFilled.put( 79, "no");
        noteheadNames.put( 93, "x paren");
        noteheadOpen.put("x paren", 93);
        noteheadClosed.put("x paren", 93);
        // Code 119 is an unfilled normal head but gets no open entry; the open normal shape
        // resolves to 250 further down.
        noteheadNames.put(119, "normal");
        noteheadFilled.put(119, "no");
        noteheadNames.put(121, "triangle");
        noteheadFilled.put(121, "no");
        noteheadNames.put(124, "diamond");
        noteheadFilled.put(124, "no");
        noteheadNames.put(177, "triangle");
        noteheadFilled.put(177, "no");
        // Triangle, arrow up and do all map to open code 177; none of the three gets a
        // noteheadClosed entry in this constructor.
        noteheadOpen.put("triangle", 177);
        noteheadOpen.put("arrow up", 177);
        noteheadOpen.put("do", 177);
        noteheadNames.put(180, "diamond");
        noteheadFilled.put(180, "no");
        noteheadNames.put(192, "x");
        noteheadOpen.put("x", 192);
        noteheadClosed.put("x", 192);
        noteheadNames.put(202, "none");
        noteheadNames.put(203, "x tied over");
        noteheadNames.put(204, "circle-x tied over");
        noteheadNames.put(205, "circle-x");
        noteheadOpen.put("circle-x", 205);
        noteheadClosed.put("circle-x", 205);
        // 207 is the filled normal head, bound as the closed form of both normal and so. With 250
        // below as the open form, a lookup of normal gives 250 in noteheadOpen and 207 in
        // noteheadClosed.
        noteheadNames.put(207, "normal");
        noteheadFilled.put(207, "yes");
        noteheadClosed.put("normal", 207);
        noteheadClosed.put("so", 207);
        noteheadNames.put(208, "slash");
        noteheadNames.put(209, "slash");
        noteheadNames.put(213, "slash");
        noteheadNames.put(220, "x");
        noteheadNames.put(225, "diamond");
        noteheadFilled.put(225, "no");
        noteheadOpen.put("diamond", 225);
        noteheadOpen.put("mi", 225);
        noteheadNames.put(226, "slash");
        noteheadNames.put(227, "square");
        noteheadFilled.put(227, "yes");
        noteheadClosed.put("square", 227);
        noteheadNames.put(243, "slash");
        noteheadOpen.put("slash", 243);
        noteheadClosed.put("slash", 243);
        // These two articulation entries come after the notehead block and are the ones that carry
        // the symbols entries for detached-legato and accent staccato.
        names.put(248, "detached-legato");
        parents.put(248, "articulations");
        symbols.put("detached-legato", 248);
        names.put(249, "accent staccato");
        parents.put(249, "articulations");
        symbols.put("accent staccato", 249);
        noteheadNames.put(250, "normal");
        noteheadFilled.put(250, "no");
        noteheadOpen.put("normal", 250);
        noteheadOpen.put("so", 250);
        noteheadNames.put(253, "diamond");
        noteheadFilled.put(253, "no");

				// chordNames maps a code to the text it draws in chord symbols, and chordSymbols
				// maps that text back. These codes overlap the other tables: for example, 33 is
				// tremolo 1 in names but a dash here, and 111 is harmonic there but the degree
				// sign here.
				chordNames.put( 33, "-");
				chordSymbols.put("-", 33);
				chordNames.put( 35, "#");
				chordSymbols.put("#", 35);
				chordNames.put( 40, "(");
				chordSymbols.put("(", 40);
				chordNames.put( 41, ")");
				chordSymbols.put(")", 41);
				chordNames.put( 43, "+");
				chordSymbols.put("+", 43);
				chordNames.put( 98, "b");
				chordSymbols.put("b", 98);
				chordNames.put(111, "°");
				chordSymbols.put("°", 111);
				// The caret is drawn by both 121 and 177; chordSymbols keeps only 177, so reverse
				// lookup of ^ returns 177.
				chordNames.put(121, "^");
				chordNames.put(177, "^");
				chordSymbols.put("^", 177);
				chordNames.put(191, "ø");
				chordSymbols.put("ø", 191);

// final setup
        names.lock();
        // The lock calls come after every put in this constructor, so each of the eleven tables is
        // locked only once it holds all its entries. A new put added to this constructor belongs
        // above this block.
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
        }
        catch (Exception e)
        {
            // The constructor declares no checked exceptions, so the failure is rethrown as
            // FinaleFontRuntimeException, passing the original exception along with a label naming
            // the constructor. Because the constructor is called from the static INSTANCE
            // initializer, the exception escapes class initialization and Jazz fails to
            // initialize.
            throw new FinaleFontRuntimeException(e, "Jazz constructor");
        }
    }   
}
