/*
 * Builds the lookup tables for the Finale Percussion font: each character code maps to a
 * descriptive name and to a parent category, and names map back to codes. One private instance is
 * created when the class is initialized, and getInstance hands it out. The constructor fills three
 * tables inherited from SpecialFont: names and parents keyed by code, and symbols keyed by name.
 * It then calls lock on those three and on the acciNames, acciSymbols, chordNames and chordSymbols
 * tables. Any exception raised while filling or locking is rethrown wrapped in
 * FinaleFontRuntimeException.
 */
package com.talvovia.fonttools;

/**
 * Retrieve special character information for the "Finale Percussion" font.
 */

final class FinalePercussion extends SpecialFont {

    //
    //
    // ***************************************************************
    //
    // Singleton reference
    //
    // ***************************************************************
    //

    private static final FinalePercussion INSTANCE =
        new FinalePercussion();

    /**
     * Return the single shared instance.
     */
    public static FinalePercussion getInstance() {
        // INSTANCE is assigned by the class's static initializer, so the constructor runs the
        // first time the class is initialized, whether through this method or any other first use.
        // The JVM's class-initialization rules run it once and make the finished object visible to
        // every thread that calls here, with no extra locking. If the constructor throws, class
        // initialization fails with ExceptionInInitializerError and later uses of the class get
        // NoClassDefFoundError, so a failed build is never retried.
        return INSTANCE;
    }

    //
    // ------------------------------------------------------------
    //
    // FinalePercussion - constructor
    //
    // ------------------------------------------------------------
    //

    /**
     * Fill the names, parents and symbols tables, keyed by
     * character code (Integer) and name (String), then lock
     * all tables.
     */
    private FinalePercussion() {

        // Each code below follows the same pattern. names maps the code to one canonical name, and
        // parents maps the code to a category; this class uses three categories: technical,
        // percussion and direction-type. symbols maps one or more names back to the code. Since
        // names and parents are keyed by code and symbols by name, a second put with an existing
        // key would replace the earlier value rather than add a second one. All puts sit above the
        // lock calls at the end of the block.
        try {

            // 33
            names.put(33, "handbell gyro");
            // Codes 33 through 57, plus 64, are filed under technical; most of them carry handbell
            // or arrow names.
            parents.put(33, "technical");
            // Reverse lookup for the entry above: symbols maps "handbell gyro" to 33, the same
            // string names holds for 33, so a round trip from code to name to code returns 33.
            symbols.put("handbell gyro", 33);

            // 35
            names.put(35, "handbell damp");
            // Code 35 gets a name and a parent but no symbols entry, and code 51 below carries the
            // same name "handbell damp". As a result, both names lookups for 35 and 51 return
            // "handbell damp", while the symbols lookup of that name returns 51, so a name-to-code
            // lookup never yields 35.
            parents.put(35, "technical");

            // 36
            names.put(36, "handbell swing");
            parents.put(36, "technical");
            // Code 34 is skipped, as are many other codes in the range; a names or parents lookup
            // for a code with no entry here finds nothing in these tables.
            symbols.put("handbell swing", 36);

            // 37
            names.put(37, "arrow southeast single");
            parents.put(37, "technical");
            // Two symbols keys lead to 37: the short form without "single" and the full canonical
            // name. Either spelling resolves to the same code, while names.get(37) returns only
            // the longer form. The arrows at 49 and 50 repeat this alias pattern.
            symbols.put("arrow southeast", 37);
            symbols.put("arrow southeast single", 37);

            // 38
            names.put(38, "arrow southeast double");
            parents.put(38, "technical");
            // The double arrow gets only its full name as a symbols key; "arrow southeast" already
            // resolves to the single arrow at 37, so the shorter spelling never reaches 38.
            symbols.put("arrow southeast double", 38);

            // 43
            names.put(43, "stopped");
            parents.put(43, "technical");
            symbols.put("stopped", 43);

            // 44
            names.put(44, "stick-location center");
            // First percussion entry; from here most codes are filed under percussion, except the
            // direction-type entries at 45, 61 and 120.
            parents.put(44, "percussion");
            symbols.put("stick-location center", 44);

            // 45
            names.put(45, "words -");
            // The three direction-type entries (45, 61 and 120) all have names that begin with
            // "words", and each has exactly one symbols key equal to its name.
            parents.put(45, "direction-type");
            symbols.put("words -", 45);

            // 47
            names.put(47, "stick-location rim");
            parents.put(47, "percussion");
            symbols.put("stick-location rim", 47);

            // 48
            names.put(48, "handbell echo");
            parents.put(48, "technical");
            symbols.put("handbell echo", 48);

            // 49
            names.put(49, "arrow down single");
            parents.put(49, "technical");
            // Trace of the alias pattern: symbols.get("arrow down") and symbols.get("arrow down
            // single") both give 49, and names.get(49) gives "arrow down single".
            symbols.put("arrow down", 49);
            symbols.put("arrow down single", 49);

            // 50
            names.put(50, "arrow up single");
            parents.put(50, "technical");
            symbols.put("arrow up", 50);
            symbols.put("arrow up single", 50);

            // 51
            names.put(51, "handbell damp");
            parents.put(51, "technical");
            // The only symbols entry for "handbell damp" is this one, so the name resolves to 51
            // and not to 35.
            symbols.put("handbell damp", 51);

            // 52
            names.put(52, "handbell martellato");
            parents.put(52, "technical");
            symbols.put("handbell martellato", 52);

            // 53
            names.put(53, "handbell muted martellato");
            parents.put(53, "technical");
            symbols.put("handbell muted martellato", 53);

            // 54
            names.put(54, "handbell hand martellato");
            parents.put(54, "technical");
            symbols.put("handbell hand martellato", 54);

            // 55
            names.put(55, "handbell martellato lift");
            parents.put(55, "technical");
            symbols.put("handbell martellato lift", 55);

            // 56
            names.put(56, "handbell mallet table");
            parents.put(56, "technical");
            symbols.put("handbell mallet table", 56);

            // 57
            names.put(57, "handbell mallet lift");
            parents.put(57, "technical");
            symbols.put("handbell mallet lift", 57);

            // 58
            names.put(58, "beater fingernail");
            // Percussion names mostly start with a family word such as beater, stick, metal, wood,
            // membrane, pitched, effect or glass, followed by the instrument or tool. The symbols
            // key is the whole string, family word included.
            parents.put(58, "percussion");
            symbols.put("beater fingernail", 58);

            // 59
            names.put(59, "beater hand");
            parents.put(59, "percussion");
            symbols.put("beater hand", 59);

            // 61
            names.put(61, "words =");
            // Second direction-type entry; as at 45, its symbols key is the same string as its
            // name.
            parents.put(61, "direction-type");
            symbols.put("words =", 61);

            // 64
            names.put(64, "handbell pluck lift");
            parents.put(64, "technical");
            symbols.put("handbell pluck lift", 64);

            // 65
            names.put(65, "metal tam tam");
            parents.put(65, "percussion");
            symbols.put("metal tam tam", 65);

            // 66
            names.put(66, "metal cowbell");
            parents.put(66, "percussion");
            symbols.put("metal cowbell", 66);

            // 67
            names.put(67, "wood guiro");
            parents.put(67, "percussion");
            symbols.put("wood guiro", 67);

            // 68
            names.put(68, "wood cabasa");
            parents.put(68, "percussion");
            symbols.put("wood cabasa", 68);

            // 69
            names.put(69, "membrane tenor drum");
            parents.put(69, "percussion");
            symbols.put("membrane tenor drum", 69);

            // 70
            names.put(70, "wood maraca");
            parents.put(70, "percussion");
            symbols.put("wood maraca", 70);

            // 71
            names.put(71, "pitched glockenspiel");
            parents.put(71, "percussion");
            symbols.put("pitched glockenspiel", 71);

            // 72
            names.put(72, "pitched vibraphone");
            parents.put(72, "percussion");
            symbols.put("pitched vibraphone", 72);

            // 73
            names.put(73, "membrane bass drum on side");
            parents.put(73, "percussion");
            symbols.put("membrane bass drum on side", 73);

            // 74
            names.put(74, "pitched xylophone");
            parents.put(74, "percussion");
            symbols.put("pitched xylophone", 74);

            // 75
            names.put(75, "pitched marimba");
            parents.put(75, "percussion");
            symbols.put("pitched marimba", 75);

            // 76
            names.put(76, "pitched mallet");
            parents.put(76, "percussion");
            symbols.put("pitched mallet", 76);

            // 77
            names.put(77, "wood board clapper");
            parents.put(77, "percussion");
            symbols.put("wood board clapper", 77);

            // 78
            names.put(78, "metal sizzle cymbal");
            parents.put(78, "percussion");
            symbols.put("metal sizzle cymbal", 78);

            // 79
            names.put(79, "membrane tambourine");
            parents.put(79, "percussion");
            symbols.put("membrane tambourine", 79);

            // 80
            names.put(80, "timpani");
            // Unlike its neighbours, code 80 has no family word in front, so the symbols key is
            // just "timpani".
            parents.put(80, "percussion");
            symbols.put("timpani", 80);

            // 81
            names.put(81, "membrane snare drum snares off");
            parents.put(81, "percussion");
            symbols.put("membrane snare drum snares off", 81);

            // 82
            names.put(82, "membrane military drum");
            parents.put(82, "percussion");
            symbols.put("membrane military drum", 82);

            // 83
            names.put(83, "wood wood block");
            parents.put(83, "percussion");
            symbols.put("wood wood block", 83);

            // 84
            names.put(84, "metal crash cymbals");
            parents.put(84, "percussion");
            symbols.put("metal crash cymbals", 84);

            // 85
            names.put(85, "membrane bass drum");
            parents.put(85, "percussion");
            symbols.put("membrane bass drum", 85);

            // 86
            names.put(86, "metal hi-hat");
            parents.put(86, "percussion");
            symbols.put("metal hi-hat", 86);

            // 87
            names.put(87, "membrane snare drum");
            parents.put(87, "percussion");
            symbols.put("membrane snare drum", 87);

            // 88
            names.put(88, "metal sleigh bells");
            parents.put(88, "percussion");
            symbols.put("metal sleigh bells", 88);

            // 89
            names.put(89, "metal triangle");
            parents.put(89, "percussion");
            symbols.put("metal triangle", 89);

            // 90
            names.put(90, "wood claves");
            parents.put(90, "percussion");
            symbols.put("wood claves", 90);

            // 91
            names.put(91, "stick yarn hard up");
            parents.put(91, "percussion");
            // Entries whose canonical name ends in "up" get a second symbols key without that
            // word. For example, "stick yarn hard" and "stick yarn hard up" both give 91, while
            // names.get(91) returns only the longer form. The same applies to 97, 100 to 104, 107,
            // 111 to 119 and 121; entries such as 105, 106 and 108 to 110 have a single key.
            symbols.put("stick yarn hard", 91);
            symbols.put("stick yarn hard up", 91);

            // 92
            names.put(92, "beater fist");
            parents.put(92, "percussion");
            symbols.put("beater fist", 92);

            // 93
            names.put(93, "beater finger");
            parents.put(93, "percussion");
            symbols.put("beater finger", 93);

            // 95
            names.put(95, "beater triangle beater plain");
            parents.put(95, "percussion");
            // Codes 95 and 108 have separate names, "beater triangle beater plain" and "beater
            // triangle beater", and neither aliases the other. A symbols lookup of "beater
            // triangle beater" therefore gives 108, and only the full "plain" spelling reaches 95.
            symbols.put("beater triangle beater plain", 95);

            // 97
            names.put(97, "stick bass drum soft up");
            parents.put(97, "percussion");
            symbols.put("stick bass drum soft", 97);
            symbols.put("stick bass drum soft up", 97);

            // 98
            names.put(98, "beater guiro scraper");
            parents.put(98, "percussion");
            symbols.put("beater guiro scraper", 98);

            // 99
            names.put(99, "beater metal hammer");
            parents.put(99, "percussion");
            symbols.put("beater metal hammer", 99);

            // 100
            names.put(100, "stick bass drum hard up");
            parents.put(100, "percussion");
            symbols.put("stick bass drum hard", 100);
            symbols.put("stick bass drum hard up", 100);

            // 101
            names.put(101, "stick timpani hard up");
            parents.put(101, "percussion");
            symbols.put("stick timpani hard", 101);
            symbols.put("stick timpani hard up", 101);

            // 102
            names.put(102, "stick double bass drum soft up");
            parents.put(102, "percussion");
            symbols.put("stick double bass drum soft", 102);
            symbols.put("stick double bass drum soft up", 102);

            // 103
            names.put(103, "beater snare stick up");
            parents.put(103, "percussion");
            symbols.put("beater snare stick", 103);
            symbols.put("beater snare stick up", 103);

            // 104
            names.put(104, "beater jazz stick up");
            parents.put(104, "percussion");
            symbols.put("beater jazz stick", 104);
            symbols.put("beater jazz stick up", 104);

            // 105
            names.put(105, "stick xylophone shaded");
            parents.put(105, "percussion");
            // Codes 105 and 106 have no "up" suffix, so each has only one symbols key. "stick
            // xylophone" followed by soft, medium or hard resolves to 116, 121 or 117 instead.
            symbols.put("stick xylophone shaded", 105);

            // 106
            names.put(106, "stick xylophone x");
            parents.put(106, "percussion");
            symbols.put("stick xylophone x", 106);

            // 107
            names.put(107, "beater chime hammer up");
            parents.put(107, "percussion");
            symbols.put("beater chime hammer", 107);
            symbols.put("beater chime hammer up", 107);

            // 108
            names.put(108, "beater triangle beater");
            parents.put(108, "percussion");
            symbols.put("beater triangle beater", 108);

            // 109
            names.put(109, "beater bow");
            parents.put(109, "percussion");
            symbols.put("beater bow", 109);

            // 110
            names.put(110, "beater spoon mallet");
            parents.put(110, "percussion");
            symbols.put("beater spoon mallet", 110);

            // 111
            names.put(111, "stick yarn soft up");
            parents.put(111, "percussion");
            symbols.put("stick yarn soft", 111);
            symbols.put("stick yarn soft up", 111);

            // 112
            names.put(112, "stick yarn medium up");
            parents.put(112, "percussion");
            symbols.put("stick yarn medium", 112);
            symbols.put("stick yarn medium up", 112);

            // 113
            names.put(113, "stick timpani soft up");
            parents.put(113, "percussion");
            symbols.put("stick timpani soft", 113);
            symbols.put("stick timpani soft up", 113);

            // 114
            names.put(114, "stick timpani shaded up");
            parents.put(114, "percussion");
            symbols.put("stick timpani shaded", 114);
            symbols.put("stick timpani shaded up", 114);

            // 115
            names.put(115, "stick bass drum medium up");
            parents.put(115, "percussion");
            symbols.put("stick bass drum medium", 115);
            symbols.put("stick bass drum medium up", 115);

            // 116
            names.put(116, "stick xylophone soft up");
            parents.put(116, "percussion");
            symbols.put("stick xylophone soft", 116);
            symbols.put("stick xylophone soft up", 116);

            // 117
            names.put(117, "stick xylophone hard up");
            parents.put(117, "percussion");
            symbols.put("stick xylophone hard", 117);
            symbols.put("stick xylophone hard up", 117);

            // 118
            names.put(118, "beater wire brush up");
            parents.put(118, "percussion");
            symbols.put("beater wire brush", 118);
            symbols.put("beater wire brush up", 118);

            // 119
            names.put(119, "stick timpani medium up");
            parents.put(119, "percussion");
            symbols.put("stick timpani medium", 119);
            symbols.put("stick timpani medium up", 119);

            // 120
            names.put(120, "words x");
            parents.put(120, "direction-type");
            symbols.put("words x", 120);

            // 121
            names.put(121, "stick xylophone medium up");
            parents.put(121, "percussion");
            symbols.put("stick xylophone medium", 121);
            symbols.put("stick xylophone medium up", 121);

            // 122
            names.put(122, "beater knitting needle");
            parents.put(122, "percussion");
            symbols.put("beater knitting needle", 122);

            // 129
            names.put(129, "wood temple block");
            parents.put(129, "percussion");
            symbols.put("wood temple block", 129);

            // 130
            names.put(130, "metal suspended cymbal");
            parents.put(130, "percussion");
            symbols.put("metal suspended cymbal", 130);

            // 140
            names.put(140, "glass wind chimes");
            parents.put(140, "percussion");
            symbols.put("glass wind chimes", 140);

            // 141
            names.put(141, "effect anvil");
            parents.put(141, "percussion");
            symbols.put("effect anvil", 141);

            // 160
            names.put(160, "effect gun shot");
            parents.put(160, "percussion");
            symbols.put("effect gun shot", 160);

            // 167
            names.put(167, "metal bell");
            parents.put(167, "percussion");
            symbols.put("metal bell", 167);

            // 168
            names.put(168, "membrane bongos");
            parents.put(168, "percussion");
            symbols.put("membrane bongos", 168);

            // 169
            names.put(169, "effect siren");
            parents.put(169, "percussion");
            symbols.put("effect siren", 169);

            // 171
            names.put(171, "metal crotale");
            parents.put(171, "percussion");
            symbols.put("metal crotale", 171);

            // 172
            names.put(172, "effect police whistle");
            parents.put(172, "percussion");
            symbols.put("effect police whistle", 172);

            // 174
            names.put(174, "effect bird whistle");
            parents.put(174, "percussion");
            symbols.put("effect bird whistle", 174);

            // 175
            names.put(175, "metal brake drum");
            parents.put(175, "percussion");
            symbols.put("metal brake drum", 175);

            // 180
            names.put(180, "metal almglocken");
            parents.put(180, "percussion");
            symbols.put("metal almglocken", 180);

            // 181
            names.put(181, "metal flexatone");
            parents.put(181, "percussion");
            symbols.put("metal flexatone", 181);

            // 187
            names.put(187, "metal Vietnamese hat");
            parents.put(187, "percussion");
            symbols.put("metal Vietnamese hat", 187);

            // 188
            names.put(188, "metal finger cymbals");
            // Similar names do not share entries. "metal finger cymbals" here is separate from
            // other cymbal entries such as 78, 84, 130 and 214, and each has its own key.
            parents.put(188, "percussion");
            symbols.put("metal finger cymbals", 188);

            // 190
            names.put(190, "pitched chimes");
            parents.put(190, "percussion");
            symbols.put("pitched chimes", 190);

            // 191
            names.put(191, "metal gong");
            parents.put(191, "percussion");
            symbols.put("metal gong", 191);

            // 192
            names.put(192, "effect wind whistle");
            parents.put(192, "percussion");
            symbols.put("effect wind whistle", 192);

            // 194
            names.put(194, "wood ratchet");
            parents.put(194, "percussion");
            symbols.put("wood ratchet", 194);

            // 196
            names.put(196, "effect slide whistle");
            parents.put(196, "percussion");
            symbols.put("effect slide whistle", 196);

            // 199
            names.put(199, "wood slit drum");
            parents.put(199, "percussion");
            symbols.put("wood slit drum", 199);

            // 201
            names.put(201, "metal sistrum");
            parents.put(201, "percussion");
            symbols.put("metal sistrum", 201);

            // 206
            names.put(206, "effect thunder sheet");
            parents.put(206, "percussion");
            symbols.put("effect thunder sheet", 206);

            // 207
            names.put(207, "membrane timbales");
            parents.put(207, "percussion");
            symbols.put("membrane timbales", 207);

            // 210
            names.put(210, "metal bell plate");
            parents.put(210, "percussion");
            symbols.put("metal bell plate", 210);

            // 211
            names.put(211, "metal cymbal tongs");
            parents.put(211, "percussion");
            symbols.put("metal cymbal tongs", 211);

            // 212
            names.put(212, "beater hammer");
            parents.put(212, "percussion");
            symbols.put("beater hammer", 212);

            // 213
            names.put(213, "effect duck call");
            parents.put(213, "percussion");
            symbols.put("effect duck call", 213);

            // 214
            names.put(214, "metal high-hat cymbals");
            // Codes 86 ("metal hi-hat") and 214 ("metal high-hat cymbals") are distinct entries
            // with distinct symbols keys, so the two spellings resolve to different codes.
            parents.put(214, "percussion");
            symbols.put("metal high-hat cymbals", 214);

            // 227
            names.put(227, "effect lions roar");
            parents.put(227, "percussion");
            symbols.put("effect lions roar", 227);

            // 228
            names.put(228, "effect auto horn");
            parents.put(228, "percussion");
            symbols.put("effect auto horn", 228);

            // 229
            names.put(229, "pitched tubular chimes");
            parents.put(229, "percussion");
            symbols.put("pitched tubular chimes", 229);

            // 231
            names.put(231, "wood castanets");
            parents.put(231, "percussion");
            symbols.put("wood castanets", 231);

            // 234
            names.put(234, "wood sandpaper blocks");
            parents.put(234, "percussion");
            symbols.put("wood sandpaper blocks", 234);

            // 235
            names.put(235, "wood maracas");
            // Code 70 holds "wood maraca" and code 235 holds "wood maracas". The symbols keys
            // differ by the final letter, so the singular and plural names resolve to different
            // codes.
            parents.put(235, "percussion");
            symbols.put("wood maracas", 235);

            // 236
            names.put(236, "membrane goblet drum");
            parents.put(236, "percussion");
            symbols.put("membrane goblet drum", 236);

            // 238
            names.put(238, "effect cannon");
            parents.put(238, "percussion");
            symbols.put("effect cannon", 238);

            // 239
            names.put(239, "wood log drum");
            parents.put(239, "percussion");
            symbols.put("wood log drum", 239);

            // 241
            names.put(241, "effect wind machine");
            parents.put(241, "percussion");
            symbols.put("effect wind machine", 241);

            // 242
            names.put(242, "wood vibraslap");
            parents.put(242, "percussion");
            symbols.put("wood vibraslap", 242);

            // 246
            names.put(246, "membrane conga drum");
            parents.put(246, "percussion");
            symbols.put("membrane conga drum", 246);

            // 247
            names.put(247, "metal domed gong");
            parents.put(247, "percussion");
            symbols.put("metal domed gong", 247);

            // 248
            names.put(248, "effect klaxon horn");
            parents.put(248, "percussion");
            symbols.put("effect klaxon horn", 248);

            // -------------------------------------------------------
            // Lock symbols, names and parents
            // -------------------------------------------------------

            names.lock();
            // The lock calls come only after the last put above, at code 248. Any new code added
            // in this constructor has to be placed above this point, and must come as a names,
            // parents and symbols group like the others.
            symbols.lock();
            parents.lock();

            // Lock acci and chord tables

            acciNames.lock();
            // This constructor puts no entries into the acciNames, acciSymbols, chordNames or
            // chordSymbols tables; they are locked as the SpecialFont superclass leaves them.
            acciSymbols.lock();
            chordNames.lock();
            chordSymbols.lock();

        } catch (Exception e) {
            // Catches any Exception thrown by a put or lock call and rethrows it with the original
            // as its cause and a message naming this constructor. Because the constructor has no
            // throws clause and runs from the static initializer of INSTANCE, this wrapper
            // surfaces to the first user of the class inside an ExceptionInInitializerError.
            throw new FinaleFontRuntimeException(e,
                    "FinalePercussion constructor");
        }

    }

}
