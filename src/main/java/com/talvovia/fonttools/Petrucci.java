/*
 * Builds the one shared glyph table for a music font by filling lookup tables inherited from
 * MusicFont with character codes and names. Symbol entries run both ways: names and parents map a
 * code to a display name and a category, and symbols maps one or more names back to the single
 * code chosen for that name. Noteheads and chord-symbol characters get their own tables of the
 * same shape. Every table is filled in the private constructor and then locked, and the single
 * instance, built during class initialization, is handed out through getInstance.
 */
package com.talvovia.fonttools;

/**
 * Final with a private constructor, so the INSTANCE field below is the only object of this class
 * that ordinary code can create.
 */
final class Petrucci extends MusicFont {
   /**
    * Created eagerly while the class initializes, so the JVM's class-initialization rules ensure
    * every table is filled and locked before any thread can read INSTANCE through getInstance. If
    * the constructor throws, that failure surfaces when the class is first initialized rather than
    * on a later call.
    */
   private static final Petrucci INSTANCE = new Petrucci();

   /**
    * Returns the same object on every call. Callers share it, so they rely on the locked tables
    * instead of copying them.
    */
   public static Petrucci getInstance() {
      return INSTANCE;
   }

   /**
    * Fills the tables in four groups (symbols, noteheads, chord characters, then locking). The
    * order inside each group has no effect on the lookups except where the same key is put twice.
    */
   private Petrucci() {
      // Wraps every put and lock call, so any exception from the table types is rethrown with the
      // constructor named as context.
      try {
         // Each symbol code gets a names entry (code to display name) and a parents entry (code to
         // category string). A symbols entry is added only for the code a name should resolve to.
         // Code 32 has no symbols entry, so looking up "space" by name finds nothing here.
         this.names.put(32, "space");
         this.parents.put(32, "metronome");
         this.names.put(33, "tremolo 1");
         this.parents.put(33, "ornaments");
         this.symbols.put("tremolo 1", 33);
         this.names.put(34, "caesura");
         this.parents.put(34, "articulations");
         this.symbols.put("caesura", 34);
         // The name "sharp" is registered under both 35 and 73, but only 73 gets a symbols entry
         // further down. A name lookup for "sharp" therefore yields 73, while code 35 still
         // resolves forward to "sharp" and "accidental-mark".
         this.names.put(35, "sharp");
         this.parents.put(35, "accidental-mark");
         this.names.put(37, "segno");
         this.parents.put(37, "direction-type");
         this.symbols.put("segno", 37);
         this.names.put(39, "spiccato");
         this.parents.put(39, "articulations");
         this.names.put(40, "left paren");
         this.parents.put(40, "metronome");
         this.symbols.put("left paren", 40);
         this.names.put(41, "right paren");
         this.parents.put(41, "metronome");
         this.symbols.put("right paren", 41);
         this.names.put(42, "pedal stop");
         this.parents.put(42, "direction-type");
         this.symbols.put("pedal stop", 42);
         this.names.put(43, "stopped");
         this.parents.put(43, "technical");
         this.symbols.put("stopped", 43);
         this.names.put(44, "breath-mark");
         this.parents.put(44, "articulations");
         this.symbols.put("breath-mark", 44);
         this.names.put(45, "tenuto");
         this.parents.put(45, "articulations");
         this.symbols.put("tenuto", 45);
         this.names.put(46, "staccato");
         this.parents.put(46, "articulations");
         this.symbols.put("staccato", 46);
         this.names.put(48, "fingering 0");
         this.parents.put(48, "technical");
         this.symbols.put("fingering 0", 48);
         this.names.put(49, "fingering 1");
         this.parents.put(49, "technical");
         this.symbols.put("fingering 1", 49);
         this.names.put(50, "fingering 2");
         this.parents.put(50, "technical");
         this.symbols.put("fingering 2", 50);
         this.names.put(51, "fingering 3");
         this.parents.put(51, "technical");
         this.symbols.put("fingering 3", 51);
         this.names.put(52, "fingering 4");
         this.parents.put(52, "technical");
         this.symbols.put("fingering 4", 52);
         this.names.put(53, "fingering 5");
         this.parents.put(53, "technical");
         this.symbols.put("fingering 5", 53);
         this.names.put(54, "fingering 6");
         this.parents.put(54, "technical");
         this.symbols.put("fingering 6", 54);
         this.names.put(55, "fingering 7");
         this.parents.put(55, "technical");
         this.symbols.put("fingering 7", 55);
         this.names.put(56, "fingering 8");
         this.parents.put(56, "technical");
         this.symbols.put("fingering 8", 56);
         this.names.put(57, "fingering 9");
         this.parents.put(57, "technical");
         this.symbols.put("fingering 9", 57);
         // Same pattern as "sharp": codes 59 and 101 are both named "eighth", and the symbols
         // entry for "eighth" is added only at 101. "quarter" follows the same pattern with 113
         // and 169, "flat" with 98 and 105, and "harmonic" with 76, 111 and 247.
         this.names.put(59, "eighth");
         this.parents.put(59, "metronome");
         this.names.put(60, "detached-legato");
         this.parents.put(60, "articulations");
         this.names.put(62, "accent");
         this.parents.put(62, "articulations");
         this.symbols.put("accent", 62);
         this.names.put(64, "tremolo 2");
         this.parents.put(64, "ornaments");
         this.symbols.put("tremolo 2", 64);
         this.names.put(70, "mf");
         this.parents.put(70, "dynamics");
         this.symbols.put("mf", 70);
         this.names.put(73, "sharp");
         this.parents.put(73, "accidental-mark");
         this.symbols.put("sharp", 73);
         this.names.put(76, "harmonic");
         this.parents.put(76, "technical");
         this.names.put(77, "mordent");
         this.parents.put(77, "ornaments");
         this.symbols.put("mordent", 77);
         this.names.put(80, "mp");
         this.parents.put(80, "dynamics");
         this.symbols.put("mp", 80);
         this.names.put(83, "sf");
         this.parents.put(83, "dynamics");
         this.symbols.put("sf", 83);
         this.names.put(84, "turn");
         this.parents.put(84, "ornaments");
         this.symbols.put("turn", 84);
         // A second name pointing at the same code acts as an alias. Both "turn" and
         // "delayed-turn" resolve to 84, but names only maps 84 back to "turn".
         this.symbols.put("delayed-turn", 84);
         this.names.put(85, "fermata upright");
         this.parents.put(85, "notations");
         // Example: looking up "fermata" gives 85, names turns 85 into "fermata upright", and
         // parents gives "notations". The plain and qualified spellings resolve to the same glyph.
         this.symbols.put("fermata", 85);
         this.symbols.put("fermata upright", 85);
         this.names.put(90, "fz");
         this.parents.put(90, "dynamics");
         this.symbols.put("fz", 90);
         this.names.put(94, "strong-accent up");
         this.parents.put(94, "articulations");
         // The unqualified "strong-accent" resolves to the up form at 94. The down form at 118 is
         // reached only through "strong-accent down", even though names stores 118 as plain
         // "strong-accent".
         this.symbols.put("strong-accent", 94);
         this.symbols.put("strong-accent up", 94);
         // The "words" entries for 96, 195, 215 and 219 have a name and category but no symbols
         // entry, so they can be decoded from a code but not looked up by name. "words ( )" at 125
         // is the only one that gets a symbols entry.
         this.names.put(96, "words 15mb");
         this.parents.put(96, "direction-type");
         this.names.put(98, "flat");
         this.parents.put(98, "accidental-mark");
         this.names.put(101, "eighth");
         this.parents.put(101, "metronome");
         this.symbols.put("eighth", 101);
         this.names.put(102, "f");
         this.parents.put(102, "dynamics");
         this.symbols.put("f", 102);
         this.names.put(103, "arpeggiate");
         this.parents.put(103, "notations");
         this.symbols.put("arpeggiate", 103);
         this.names.put(104, "half");
         this.parents.put(104, "metronome");
         this.symbols.put("half", 104);
         this.names.put(105, "flat");
         this.parents.put(105, "accidental-mark");
         this.symbols.put("flat", 105);
         this.names.put(107, "beat-unit-dot");
         this.parents.put(107, "metronome");
         this.symbols.put("beat-unit-dot", 107);
         this.names.put(109, "inverted-mordent");
         this.parents.put(109, "ornaments");
         this.symbols.put("inverted-mordent", 109);
         this.symbols.put("shake", 109);
         this.names.put(110, "natural");
         this.parents.put(110, "accidental-mark");
         this.names.put(111, "harmonic");
         this.parents.put(111, "technical");
         this.symbols.put("harmonic", 111);
         this.names.put(112, "p");
         this.parents.put(112, "dynamics");
         this.symbols.put("p", 112);
         this.names.put(113, "quarter");
         this.parents.put(113, "metronome");
         this.symbols.put("quarter", 113);
         this.names.put(115, "s");
         this.parents.put(115, "other-dynamics");
         this.names.put(117, "fermata inverted");
         this.parents.put(117, "notations");
         this.symbols.put("fermata inverted", 117);
         this.names.put(118, "strong-accent");
         this.parents.put(118, "articulations");
         // The symbols key here differs from the display name stored for 118. Reverse and forward
         // lookups do not round-trip for this code.
         this.symbols.put("strong-accent down", 118);
         this.names.put(119, "whole");
         this.parents.put(119, "metronome");
         this.symbols.put("whole", 119);
         this.names.put(120, "16th");
         this.parents.put(120, "metronome");
         this.symbols.put("16th", 120);
         this.names.put(122, "z");
         this.parents.put(122, "other-dynamics");
         this.symbols.put("z", 122);
         this.names.put(125, "words ( )");
         this.parents.put(125, "direction-type");
         this.symbols.put("words ( )", 125);
         this.names.put(126, "wavy-line");
         this.parents.put(126, "ornaments");
         this.symbols.put("wavy-line", 126);
         this.names.put(130, "sfp");
         this.parents.put(130, "dynamics");
         this.symbols.put("sfp", 130);
         this.names.put(141, "sffz");
         this.parents.put(141, "dynamics");
         this.symbols.put("sffz", 141);
         this.names.put(161, "pedal start");
         this.parents.put(161, "direction-type");
         this.symbols.put("pedal start", 161);
         this.names.put(162, "4");
         this.parents.put(162, "metronome");
         this.symbols.put("4", 162);
         this.names.put(163, "3");
         this.parents.put(163, "metronome");
         this.symbols.put("3", 163);
         this.names.put(164, "6");
         this.parents.put(164, "metronome");
         this.symbols.put("6", 164);
         this.names.put(165, "8");
         this.parents.put(165, "metronome");
         this.symbols.put("8", 165);
         this.names.put(166, "7");
         this.parents.put(166, "metronome");
         this.symbols.put("7", 166);
         this.names.put(167, "sfz");
         this.parents.put(167, "dynamics");
         this.symbols.put("sfz", 167);
         this.names.put(168, "32nd-rest");
         this.parents.put(168, "other-direction");
         this.symbols.put("32nd-rest", 168);
         this.names.put(169, "quarter");
         this.parents.put(169, "metronome");
         this.names.put(170, "2");
         this.parents.put(170, "metronome");
         this.symbols.put("2", 170);
         // The plain and "up" spellings both resolve to 172, matching how 94 is used for the
         // unstaccatoed strong accent.
         this.names.put(172, "strong-accent up staccato");
         this.parents.put(172, "articulations");
         this.symbols.put("strong-accent staccato", 172);
         this.symbols.put("strong-accent up staccato", 172);
         this.names.put(174, "spiccato");
         this.parents.put(174, "articulations");
         this.symbols.put("spiccato", 174);
         this.names.put(175, "pppp");
         this.parents.put(175, "dynamics");
         this.symbols.put("pppp", 175);
         this.names.put(176, "5");
         this.parents.put(176, "metronome");
         this.symbols.put("5", 176);
         this.names.put(178, "up-bow");
         this.parents.put(178, "technical");
         this.symbols.put("up-bow", 178);
         this.names.put(179, "down-bow");
         this.parents.put(179, "technical");
         this.symbols.put("down-bow", 179);
         this.names.put(181, "inverted-mordent long");
         this.parents.put(181, "ornaments");
         this.symbols.put("inverted-mordent long", 181);
         this.names.put(182, "sfpp");
         this.parents.put(182, "dynamics");
         this.symbols.put("sfpp", 182);
         this.names.put(183, "whole rest");
         this.parents.put(183, "other-direction");
         this.symbols.put("whole rest", 183);
         this.names.put(184, "ppp");
         this.parents.put(184, "dynamics");
         this.symbols.put("ppp", 184);
         this.names.put(185, "pp");
         this.parents.put(185, "dynamics");
         this.symbols.put("pp", 185);
         this.names.put(187, "9");
         this.parents.put(187, "metronome");
         this.symbols.put("9", 187);
         this.names.put(188, "0");
         this.parents.put(188, "metronome");
         this.symbols.put("0", 188);
         this.names.put(190, "tremolo 3");
         this.parents.put(190, "ornaments");
         this.symbols.put("tremolo 3", 190);
         this.names.put(193, "1");
         this.parents.put(193, "metronome");
         this.symbols.put("1", 193);
         this.names.put(195, "words 8va");
         this.parents.put(195, "direction-type");
         this.names.put(196, "ff");
         this.parents.put(196, "dynamics");
         this.symbols.put("ff", 196);
         this.names.put(197, "16th rest");
         this.parents.put(197, "other-direction");
         this.symbols.put("16th rest", 197);
         this.names.put(200, "equals");
         this.parents.put(200, "metronome");
         this.symbols.put("equals", 200);
         this.names.put(206, "quarter rest");
         this.parents.put(206, "other-direction");
         this.symbols.put("quarter rest", 206);
         this.names.put(215, "words 8vb");
         this.parents.put(215, "direction-type");
         this.names.put(217, "trill-mark");
         this.parents.put(217, "ornaments");
         this.symbols.put("trill-mark", 217);
         this.names.put(219, "words 15ma");
         this.parents.put(219, "direction-type");
         this.names.put(222, "coda");
         this.parents.put(222, "direction-type");
         this.symbols.put("coda", 222);
         // "coda" is given a second code, 64257, beyond the single-byte range used elsewhere. Only
         // 222 carries the symbols entry, so name lookups return 222.
         this.names.put(64257, "coda");
         this.parents.put(64257, "direction-type");
         // "accent staccato" is named under 223, 64258 and 249. The symbols entry for it is added
         // only at 249.
         this.names.put(223, "accent staccato");
         this.parents.put(223, "articulations");
         this.names.put(64258, "accent staccato");
         this.parents.put(64258, "articulations");
         this.names.put(227, "breve rest");
         this.parents.put(227, "other-direction");
         this.symbols.put("breve rest", 227);
         this.names.put(228, "eighth rest");
         this.parents.put(228, "other-direction");
         this.symbols.put("eighth rest", 228);
         this.names.put(229, "128th rest");
         this.parents.put(229, "other-direction");
         this.symbols.put("128th rest", 229);
         this.names.put(232, "strong-accent down staccato");
         this.parents.put(232, "articulations");
         this.symbols.put("strong-accent down staccato", 232);
         this.names.put(233, "natural");
         this.parents.put(233, "accidental-mark");
         this.symbols.put("natural", 233);
         this.names.put(234, "fp");
         this.parents.put(234, "dynamics");
         this.symbols.put("fp", 234);
         this.names.put(235, "ffff");
         this.parents.put(235, "dynamics");
         this.symbols.put("ffff", 235);
         this.names.put(236, "fff");
         this.parents.put(236, "dynamics");
         this.symbols.put("fff", 236);
         this.names.put(238, "half rest");
         this.parents.put(238, "other-direction");
         this.symbols.put("half rest", 238);
         this.names.put(242, "quarter note equals");
         this.parents.put(242, "metronome");
         this.symbols.put("quarter note equals", 242);
         this.names.put(244, "64th rest");
         this.parents.put(244, "other-direction");
         this.symbols.put("64th rest", 244);
         this.names.put(246, "stopped");
         this.parents.put(246, "technical");
         this.names.put(247, "harmonic");
         this.parents.put(247, "technical");
         this.names.put(248, "detached-legato");
         this.parents.put(248, "articulations");
         this.symbols.put("detached-legato", 248);
         this.names.put(249, "accent staccato");
         this.parents.put(249, "articulations");
         this.symbols.put("accent staccato", 249);
         // Notehead tables: noteheadNames maps code to shape name, and noteheadFilled maps code to
         // "yes" or "no". noteheadOpen and noteheadClosed map a shape name to the code to draw for
         // the hollow or solid version. Codes here live in separate tables from the symbol codes,
         // so reusing 227 or 246 does not clash with the entries above.
         this.noteheadNames.put(32, "none");
         // "none" maps to 32 in both the open and closed tables. A caller asking for either
         // variant gets the same blank character.
         this.noteheadOpen.put("none", 32);
         this.noteheadClosed.put("none", 32);
         this.noteheadNames.put(33, "slash");
         this.noteheadNames.put(43, "cross");
         this.noteheadOpen.put("cross", 43);
         this.noteheadClosed.put("cross", 43);
         // This diamond, and those at 124 and 180, are marked unfilled but are not the targets of
         // any open entry. Name lookups for an open "diamond" land on 225 instead.
         this.noteheadNames.put(79, "diamond");
         this.noteheadFilled.put(79, "no");
         this.noteheadNames.put(89, "re");
         this.noteheadFilled.put(89, "no");
         this.noteheadOpen.put("re", 89);
         this.noteheadNames.put(93, "x paren");
         this.noteheadOpen.put("x paren", 93);
         this.noteheadClosed.put("x paren", 93);
         this.noteheadNames.put(108, "left triangle");
         this.noteheadFilled.put(108, "no");
         this.noteheadOpen.put("left triangle", 108);
         this.noteheadNames.put(119, "normal");
         this.noteheadFilled.put(119, "no");
         this.noteheadNames.put(121, "triangle");
         this.noteheadFilled.put(121, "no");
         this.noteheadNames.put(124, "diamond");
         this.noteheadFilled.put(124, "no");
         // Several names share one glyph. Example: "do" open gives 177, whose noteheadFilled is
         // "no", while "do" closed gives 209, whose noteheadFilled is "yes". The same pairing
         // holds for "triangle" and "arrow up".
         this.noteheadNames.put(177, "triangle");
         this.noteheadFilled.put(177, "no");
         this.noteheadOpen.put("triangle", 177);
         this.noteheadOpen.put("arrow up", 177);
         this.noteheadOpen.put("do", 177);
         this.noteheadNames.put(180, "diamond");
         this.noteheadFilled.put(180, "no");
         this.noteheadNames.put(192, "x");
         this.noteheadOpen.put("x", 192);
         this.noteheadClosed.put("x", 192);
         this.noteheadNames.put(194, "rectangle");
         this.noteheadFilled.put(194, "no");
         this.noteheadOpen.put("rectangle", 194);
         this.noteheadNames.put(198, "inverted triangle");
         this.noteheadFilled.put(198, "no");
         this.noteheadOpen.put("inverted triangle", 198);
         // 202, like 213, 220, 246 and 227, has only a noteheadNames entry (227 also has a fill
         // flag). These codes can be named when read but are never picked by an open or closed
         // lookup.
         this.noteheadNames.put(202, "none");
         // The solid "normal" head is 207, and "so" shares it. The hollow counterpart is 250,
         // registered near the end of this group.
         this.noteheadNames.put(207, "normal");
         this.noteheadFilled.put(207, "yes");
         this.noteheadClosed.put("normal", 207);
         this.noteheadClosed.put("so", 207);
         this.noteheadNames.put(208, "square");
         this.noteheadFilled.put(208, "yes");
         this.noteheadClosed.put("square", 208);
         this.noteheadClosed.put("la", 208);
         this.noteheadNames.put(209, "triangle");
         this.noteheadFilled.put(209, "yes");
         this.noteheadClosed.put("triangle", 209);
         this.noteheadClosed.put("arrow up", 209);
         this.noteheadClosed.put("do", 209);
         this.noteheadNames.put(213, "slash");
         this.noteheadNames.put(220, "x");
         this.noteheadNames.put(224, "inverted triangle");
         this.noteheadFilled.put(224, "yes");
         this.noteheadClosed.put("inverted triangle", 224);
         // "arrow down" has only a closed entry, so an open lookup for it finds nothing in this
         // table.
         this.noteheadClosed.put("arrow down", 224);
         this.noteheadNames.put(225, "diamond");
         this.noteheadFilled.put(225, "no");
         this.noteheadOpen.put("diamond", 225);
         this.noteheadOpen.put("mi", 225);
         this.noteheadNames.put(226, "diamond");
         this.noteheadFilled.put(226, "yes");
         this.noteheadClosed.put("diamond", 226);
         this.noteheadClosed.put("mi", 226);
         this.noteheadNames.put(227, "square");
         this.noteheadFilled.put(227, "yes");
         this.noteheadNames.put(243, "slash");
         this.noteheadOpen.put("slash", 243);
         this.noteheadClosed.put("slash", 243);
         this.noteheadNames.put(246, "cross");
         this.noteheadNames.put(250, "normal");
         this.noteheadFilled.put(250, "no");
         this.noteheadOpen.put("normal", 250);
         this.noteheadOpen.put("so", 250);
         // Chord-symbol characters: chordNames maps code to the character string it represents,
         // and chordSymbols maps that string back to a code.
         this.chordNames.put(33, "-");
         this.chordSymbols.put("-", 33);
         this.chordNames.put(35, "#");
         this.chordSymbols.put("#", 35);
         this.chordNames.put(40, "(");
         this.chordSymbols.put("(", 40);
         this.chordNames.put(41, ")");
         this.chordSymbols.put(")", 41);
         this.chordNames.put(43, "+");
         this.chordSymbols.put("+", 43);
         this.chordNames.put(98, "b");
         this.chordSymbols.put("b", 98);
         this.chordNames.put(111, "°");
         this.chordSymbols.put("°", 111);
         // "^" is named under both 121 and 177. Only 177 is put into chordSymbols, so a lookup of
         // "^" gives 177.
         this.chordNames.put(121, "^");
         this.chordNames.put(177, "^");
         this.chordSymbols.put("^", 177);
         this.chordNames.put(191, "ø");
         this.chordSymbols.put("ø", 191);
         // "°" is put into chordSymbols twice, first with 111 and here with 247. Which code a
         // lookup returns depends on how the table's put treats an existing key.
         this.chordNames.put(247, "°");
         this.chordSymbols.put("°", 247);
         // Locking comes after every put above, so all entries are in place before any table is
         // locked. All eleven tables are locked, including acciNames and acciSymbols, which this
         // constructor does not add to. What locking enforces is defined by the table type.
         this.names.lock();
         this.symbols.lock();
         this.parents.lock();
         this.noteheadNames.lock();
         this.noteheadFilled.lock();
         this.noteheadOpen.lock();
         this.noteheadClosed.lock();
         this.acciNames.lock();
         this.acciSymbols.lock();
         this.chordNames.lock();
         this.chordSymbols.lock();
      } catch (Exception e) {
         // The exception is rethrown with its cause and a context label. Because this runs from
         // the static INSTANCE initializer, a failure here stops the class from initializing.
         throw new FinaleFontRuntimeException(e, "Petrucci constructor");
      }
   }
}
