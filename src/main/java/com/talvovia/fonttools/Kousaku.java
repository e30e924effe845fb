/*
 * Builds the glyph lookup tables for one music font and exposes them through a single, eagerly
 * created instance. The private constructor runs once, during class initialization, and fills
 * tables inherited from MusicFont. Each glyph code gets a name and a parent element, and names map
 * back to codes. Notehead codes get a name and a filled flag, with separate open and closed
 * lookups by name, and chord-symbol codes get display text. Once filling is done, every table is
 * locked, including the accidental and chord-symbol tables that this constructor leaves unfilled.
 * getInstance always hands out that same object.
 */
package com.talvovia.fonttools;

final class Kousaku extends MusicFont {

	/**
	 * Built in the static initializer, so the constructor's table filling happens exactly once,
	 * when the class is first initialized; JVM class-init locking lets concurrent first callers
	 * see only the fully built instance.
	 */
	private final static Kousaku INSTANCE = new Kousaku();

	/**
	 * MusicFont構造体取得
	 */
	static public Kousaku getInstance() {
		// No lazy creation or synchronization is needed here, because the field is already set by
		// the time any caller can run this method.
		return INSTANCE;
	}

	/** コンストラクタ */
	private Kousaku() {
		// The puts below rely on the inherited tables existing once super() returns; a null table
		// would throw inside the try and be wrapped like any other failure.
		super();
		// Because this constructor runs from the static initializer, the unchecked exception
		// thrown by the catch surfaces as ExceptionInInitializerError on first use of the class.
		try {
			// glyph code -> name and parent element, symbol name -> glyph code
			names.put(0x20, "space");
			// A code can carry a name with no symbols entry: 0x20 decodes to "space", but no name
			// lookup leads back to it.
			parents.put(0x20, "metronome");
			names.put(0x21, "tremolo 1");
			parents.put(0x21, "ornaments");
			symbols.put("tremolo 1", 0x21);
			names.put(0x22, "caesura");
			parents.put(0x22, "articulations");
			symbols.put("caesura", 0x22);
			// Two codes decode as "sharp", 0x23 here and 0x49 below. Only 0x49 is registered in
			// symbols, so encoding "sharp" yields 0x49 while decoding either code gives the same
			// name.
			names.put(0x23, "sharp");
			parents.put(0x23, "accidental-mark");

			names.put(0x25, "segno");
			parents.put(0x25, "direction-type");
			symbols.put("segno", 0x25);

			names.put(0x28, "left paren");
			parents.put(0x28, "metronome");
			symbols.put("left paren", 0x28);
			names.put(0x29, "right paren");
			parents.put(0x29, "metronome");
			symbols.put("right paren", 0x29);

			names.put(0x2A, "pedal stop");
			parents.put(0x2A, "direction-type");
			symbols.put("pedal stop", 0x2A);
			names.put(0x2B, "stopped");
			parents.put(0x2B, "technical");
			symbols.put("stopped", 0x2B);
			names.put(0x2C, "breath-mark");
			parents.put(0x2C, "articulations");
			symbols.put("breath-mark", 0x2C);

			names.put(0x2D, "tenuto");
			parents.put(0x2D, "articulations");
			symbols.put("tenuto", 0x2D);
			names.put(0x2E, "staccato");
			parents.put(0x2E, "articulations");
			symbols.put("staccato", 0x2E);

			// Fingering digits are contiguous: "fingering n" sits at 0x30 + n for n from 0 to 9,
			// e.g. "fingering 7" is 0x37.
			names.put(0x30, "fingering 0");
			parents.put(0x30, "technical");
			symbols.put("fingering 0", 0x30);
			names.put(0x31, "fingering 1");
			parents.put(0x31, "technical");
			symbols.put("fingering 1", 0x31);
			names.put(0x32, "fingering 2");
			parents.put(0x32, "technical");
			symbols.put("fingering 2", 0x32);
			names.put(0x33, "fingering 3");
			parents.put(0x33, "technical");
			symbols.put("fingering 3", 0x33);
			names.put(0x34, "fingering 4");
			parents.put(0x34, "technical");
			symbols.put("fingering 4", 0x34);
			names.put(0x35, "fingering 5");
			parents.put(0x35, "technical");
			symbols.put("fingering 5", 0x35);
			names.put(0x36, "fingering 6");
			parents.put(0x36, "technical");
			symbols.put("fingering 6", 0x36);
			names.put(0x37, "fingering 7");
			parents.put(0x37, "technical");
			symbols.put("fingering 7", 0x37);
			names.put(0x38, "fingering 8");
			parents.put(0x38, "technical");
			symbols.put("fingering 8", 0x38);
			names.put(0x39, "fingering 9");
			parents.put(0x39, "technical");
			symbols.put("fingering 9", 0x39);

			// Decode-only duplicate: 0x3B reads as "eighth", but the name "eighth" encodes to
			// 0x65.
			names.put(0x3B, "eighth");
			parents.put(0x3B, "metronome");

			// Decode-only as well; the name "detached-legato" encodes to 0xF8.
			names.put(0x3C, "detached-legato");
			parents.put(0x3C, "articulations");
			names.put(0x3E, "accent");
			parents.put(0x3E, "articulations");
			symbols.put("accent", 0x3E);
			names.put(0x40, "tremolo 2");
			parents.put(0x40, "ornaments");
			symbols.put("tremolo 2", 0x40);

			names.put(0x46, "mf");
			parents.put(0x46, "dynamics");
			symbols.put("mf", 0x46);
			names.put(0x49, "sharp");
			parents.put(0x49, "accidental-mark");
			symbols.put("sharp", 0x49);
			names.put(0x4C, "harmonic");
			parents.put(0x4C, "technical");
			names.put(0x4D, "mordent");
			parents.put(0x4D, "ornaments");
			symbols.put("mordent", 0x4D);
			names.put(0x50, "mp");
			parents.put(0x50, "dynamics");
			symbols.put("mp", 0x50);
			names.put(0x53, "sf");
			parents.put(0x53, "dynamics");
			symbols.put("sf", 0x53);
			names.put(0x54, "turn");
			parents.put(0x54, "ornaments");
			symbols.put("turn", 0x54);
			// Two names share one code: "turn" and "delayed-turn" both encode to 0x54, while 0x54
			// decodes only as "turn".
			symbols.put("delayed-turn", 0x54);

			names.put(0x55, "fermata upright");
			parents.put(0x55, "notations");
			// The bare name "fermata" encodes to the upright glyph; the inverted form is reachable
			// only by its full name at 0x75.
			symbols.put("fermata", 0x55);
			symbols.put("fermata upright", 0x55);

			names.put(0x5A, "fz");
			parents.put(0x5A, "dynamics");
			symbols.put("fz", 0x5A);

			names.put(0x5e, "strong-accent up");
			parents.put(0x5e, "articulations");
			// The plain name "strong-accent" is an alias for the upward glyph here, alongside its
			// full name.
			symbols.put("strong-accent", 0x5e);
			symbols.put("strong-accent up", 0x5e);

			names.put(0x60, "trill-mark");
			parents.put(0x60, "ornaments");

			names.put(0x62, "flat");
			parents.put(0x62, "accidental-mark");
			names.put(0x64, "staccatissimo");
			parents.put(0x64, "articulations");
			symbols.put("staccatissimo", 0x64);

			names.put(0x65, "eighth");
			parents.put(0x65, "metronome");
			symbols.put("eighth", 0x65);
			names.put(0x66, "f");
			parents.put(0x66, "dynamics");
			symbols.put("f", 0x66);

			names.put(0x67, "arpeggiate");
			parents.put(0x67, "notations");
			symbols.put("arpeggiate", 0x67);

			names.put(0x68, "half");
			parents.put(0x68, "metronome");
			symbols.put("half", 0x68);

			names.put(0x69, "flat");
			parents.put(0x69, "accidental-mark");
			symbols.put("flat", 0x69);

			names.put(0x6d, "inverted-mordent");
			parents.put(0x6d, "ornaments");
			symbols.put("inverted-mordent", 0x6d);
			// "shake" is an alias that encodes to the same glyph as "inverted-mordent".
			symbols.put("shake", 0x6d);

			names.put(0x6e, "natural");
			parents.put(0x6e, "accidental-mark");
			names.put(0x6f, "harmonic");
			parents.put(0x6f, "technical");
			symbols.put("harmonic", 0x6f);

			names.put(0x70, "p");
			parents.put(0x70, "dynamics");
			symbols.put("p", 0x70);

			names.put(0x71, "quarter");
			parents.put(0x71, "metronome");
			symbols.put("quarter", 0x71);

			names.put(0x73, "s");
			// Single letters "s", "z" and "r" use the parent "other-dynamics" rather than
			// "dynamics". Of the three, only "z" gets a symbols entry.
			parents.put(0x73, "other-dynamics");

			names.put(0x75, "fermata inverted");
			parents.put(0x75, "notations");
			symbols.put("fermata inverted", 0x75);

			// Round trip is asymmetric here: 0x76 decodes as "strong-accent", but encoding
			// "strong-accent" gives 0x5e; 0x76 is reached only as "strong-accent down".
			names.put(0x76, "strong-accent");
			parents.put(0x76, "articulations");
			symbols.put("strong-accent down", 0x76);

			names.put(0x77, "whole");
			parents.put(0x77, "metronome");
			symbols.put("whole", 0x77);

			names.put(0x78, "16th");
			parents.put(0x78, "metronome");
			symbols.put("16th", 0x78);

			names.put(0x7A, "z");
			parents.put(0x7A, "other-dynamics");
			symbols.put("z", 0x7A);

			names.put(0x7D, "words ( )");
			parents.put(0x7D, "direction-type");
			symbols.put("words ( )", 0x7D);

			names.put(0x7E, "wavy-line");
			parents.put(0x7E, "ornaments");
			symbols.put("wavy-line", 0x7E);

			// 0x7F and 0x85 also decode as parentheses, but the names "left paren" and "right
			// paren" encode to 0x28 and 0x29.
			names.put(0x7F, "left paren");
			parents.put(0x7F, "metronome");

			names.put(0x82, "sfp");
			parents.put(0x82, "dynamics");
			symbols.put("sfp", 0x82);

			names.put(0x85, "right paren");
			parents.put(0x85, "metronome");

			names.put(0x8D, "sffz");
			parents.put(0x8D, "dynamics");
			symbols.put("sffz", 0x8D);

			names.put(0xA1, "pedal start");
			parents.put(0xA1, "direction-type");
			symbols.put("pedal start", 0xA1);

			// Metronome digits are not in code order ("3" is 0xA3, "4" is 0xA2, "0" is 0xBC, "1"
			// is 0xC1), so no arithmetic maps a digit to its code; each needs its own entry.
			names.put(0xA2, "4");
			parents.put(0xA2, "metronome");
			symbols.put("4", 0xA2);

			names.put(0xA3, "3");
			parents.put(0xA3, "metronome");
			symbols.put("3", 0xA3);

			names.put(0xA4, "6");
			parents.put(0xA4, "metronome");
			symbols.put("6", 0xA4);

			names.put(0xA5, "8");
			parents.put(0xA5, "metronome");
			symbols.put("8", 0xA5);

			names.put(0xA6, "7");
			parents.put(0xA6, "metronome");
			symbols.put("7", 0xA6);

			names.put(0xA7, "sfz");
			parents.put(0xA7, "dynamics");
			symbols.put("sfz", 0xA7);

			names.put(0xA8, "32nd-rest");
			parents.put(0xA8, "other-direction");
			symbols.put("32nd-rest", 0xA8);

			names.put(0xA9, "rf");
			parents.put(0xA9, "dynamics");
			symbols.put("rf", 0xA9);

			names.put(0xAA, "2");
			parents.put(0xAA, "metronome");
			symbols.put("2", 0xAA);

			names.put(0xAB, "staccatissimo");
			parents.put(0xAB, "articulations");

			names.put(0xAC, "strong-accent up staccato");
			parents.put(0xAC, "articulations");
			symbols.put("strong-accent staccato", 0xAC);
			symbols.put("strong-accent up staccato", 0xAC);

			names.put(0xAF, "pppp");
			parents.put(0xAF, "dynamics");
			symbols.put("pppp", 0xAF);

			names.put(0xB0, "5");
			parents.put(0xB0, "metronome");
			symbols.put("5", 0xB0);

			names.put(0xB2, "up-bow");
			parents.put(0xB2, "technical");
			symbols.put("up-bow", 0xB2);

			names.put(0xB3, "down-bow");
			parents.put(0xB3, "technical");
			symbols.put("down-bow", 0xB3);

			names.put(0xB5, "inverted-mordent long");
			parents.put(0xB5, "ornaments");
			symbols.put("inverted-mordent long", 0xB5);

			names.put(0xB6, "sfpp");
			parents.put(0xB6, "dynamics");
			symbols.put("sfpp", 0xB6);

			names.put(0xB7, "whole rest");
			parents.put(0xB7, "other-direction");
			symbols.put("whole rest", 0xB7);

			names.put(0xB8, "ppp");
			parents.put(0xB8, "dynamics");
			symbols.put("ppp", 0xB8);

			names.put(0xB9, "pp");
			parents.put(0xB9, "dynamics");
			symbols.put("pp", 0xB9);

			names.put(0xBB, "9");
			parents.put(0xBB, "metronome");
			symbols.put("9", 0xBB);

			names.put(0xBC, "0");
			parents.put(0xBC, "metronome");
			symbols.put("0", 0xBC);

			names.put(0xBE, "tremolo 3");
			parents.put(0xBE, "ornaments");
			symbols.put("tremolo 3", 0xBE);

			names.put(0xC1, "1");
			parents.put(0xC1, "metronome");
			symbols.put("1", 0xC1);

			// The octave words 8va, 8vb and 15ma are decode-only; none of them has a symbols
			// entry.
			names.put(0xC3, "words 8va");
			parents.put(0xC3, "direction-type");

			names.put(0xC4, "ff");
			parents.put(0xC4, "dynamics");
			symbols.put("ff", 0xC4);

			names.put(0xC5, "16th rest");
			parents.put(0xC5, "other-direction");
			symbols.put("16th rest", 0xC5);

			names.put(0xCE, "quarter rest");
			parents.put(0xCE, "other-direction");
			symbols.put("quarter rest", 0xCE);

			names.put(0xD7, "words 8vb");
			parents.put(0xD7, "direction-type");

			names.put(0xD9, "trill-mark");
			parents.put(0xD9, "ornaments");
			symbols.put("trill-mark", 0xD9);

			names.put(0xDB, "words 15ma");
			parents.put(0xDB, "direction-type");

			names.put(0xDE, "coda");
			parents.put(0xDE, "direction-type");
			symbols.put("coda", 0xDE);

			// Keys are not limited to single-byte codes. "coda" decodes from both 0xDE and 0xfb01
			// but encodes to 0xDE.
			names.put(0xfb01, "coda");
			parents.put(0xfb01, "direction-type");

			names.put(0xDF, "accent staccato");
			parents.put(0xDF, "articulations");

			// "accent staccato" decodes from 0xDF, 0xfb02 and 0xf9; encoding uses 0xf9, registered
			// further below.
			names.put(0xfb02, "accent staccato");
			parents.put(0xfb02, "articulations");

			names.put(0xE3, "breve rest");
			parents.put(0xE3, "other-direction");
			symbols.put("breve rest", 0xE3);

			names.put(0xE4, "eighth rest");
			parents.put(0xE4, "other-direction");
			symbols.put("eighth rest", 0xE4);

			names.put(0xE5, "128th rest");
			parents.put(0xE5, "other-direction");
			symbols.put("128th rest", 0xE5);

			names.put(0xE8, "strong-accent down staccato");
			parents.put(0xE8, "articulations");
			symbols.put("strong-accent down staccato", 0xE8);

			names.put(0xE9, "natural");
			parents.put(0xE9, "accidental-mark");
			symbols.put("natural", 0xE9);

			names.put(0xEA, "fp");
			parents.put(0xEA, "dynamics");
			symbols.put("fp", 0xEA);

			names.put(0xEB, "ffff");
			parents.put(0xEB, "dynamics");
			symbols.put("ffff", 0xEB);

			names.put(0xEC, "fff");
			parents.put(0xEC, "dynamics");
			symbols.put("fff", 0xEC);

			names.put(0xEE, "half rest");
			parents.put(0xEE, "other-direction");
			symbols.put("half rest", 0xEE);

			names.put(0xF4, "64th rest");
			parents.put(0xF4, "other-direction");
			symbols.put("64th rest", 0xF4);

			// Decode-only; the name "stopped" encodes to 0x2B.
			names.put(0xF6, "stopped");
			parents.put(0xF6, "technical");
			names.put(0xF8, "detached-legato");
			parents.put(0xF8, "articulations");
			symbols.put("detached-legato", 0xF8);

			names.put(0xf9, "accent staccato");
			parents.put(0xf9, "articulations");
			symbols.put("accent staccato", 0xf9);

			names.put(0xFC, "r");
			parents.put(0xFC, "other-dynamics");

			names.put(0xFD, "tremolo 4");
			parents.put(0xFD, "ornaments");
			symbols.put("tremolo 4", 0xFD);

			names.put(0xFE, "rfz");
			parents.put(0xFE, "dynamics");
			symbols.put("rfz", 0xFE);

			// noteheads: glyph code -> name and filled flag, notehead name -> open / closed glyph
			noteheadNames.put(0x20, "none");
			// Notehead names whose shape has one glyph are put into both the open and closed
			// lookups with the same code, so the filled choice makes no difference for them. The
			// same holds for cross, x paren, x, slash and circle-x.
			noteheadOpen.put("none", 0x20);
			noteheadClosed.put("none", 0x20);

			noteheadNames.put(0x21, "slash");

			noteheadNames.put(0x2B, "cross");
			noteheadOpen.put("cross", 0x2B);
			noteheadClosed.put("cross", 0x2B);

			// Six codes decode as "diamond" (0x4F, 0x7C, 0x83, 0x92, 0xE1, 0xE2), each with its
			// own filled flag, but encoding by name uses only 0xE1 for open and 0xE2 for closed.
			noteheadNames.put(0x4F, "diamond");
			// Filled flags are the strings "yes" and "no", and they are set only for shapes that
			// come in both hollow and solid forms; codes like 0x20 or 0x2B get no entry.
			noteheadFilled.put(0x4F, "no");

			noteheadNames.put(0x5D, "x paren");
			noteheadOpen.put("x paren", 0x5D);
			noteheadClosed.put("x paren", 0x5D);

			noteheadNames.put(0x77, "normal");
			noteheadFilled.put(0x77, "no");

			noteheadNames.put(0x7C, "diamond");
			noteheadFilled.put(0x7C, "no");

			noteheadNames.put(0x83, "diamond");
			noteheadFilled.put(0x83, "yes");

			noteheadNames.put(0x92, "diamond");
			noteheadFilled.put(0x92, "no");

			// Encode-only entry: 0xAD has no noteheadNames entry, so decoding it finds nothing in
			// this table. The closed "square" is 0xD0, and 0xE3 also decodes as a filled square.
			noteheadOpen.put("square", 0xAD);

			noteheadNames.put(0xB1, "triangle");
			noteheadFilled.put(0xB1, "no");
			// The open and closed lookups pair up by name: a hollow "do" or "arrow up" gives 0xB1,
			// and the filled form at 0xD1 below gives the solid one. The same pattern links "so"
			// (0xFA / 0xCF), "mi" (0xE1 / 0xE2) and "arrow down" (0xC6 / 0xE0).
			noteheadOpen.put("triangle", 0xB1);
			noteheadOpen.put("arrow up", 0xB1);
			noteheadOpen.put("do", 0xB1);

			noteheadNames.put(0xC0, "x");
			noteheadOpen.put("x", 0xC0);
			noteheadClosed.put("x", 0xC0);

			noteheadNames.put(0xC6, "inverted triangle");
			noteheadFilled.put(0xC6, "no");
			noteheadOpen.put("inverted triangle", 0xC6);
			noteheadOpen.put("arrow down", 0xC6);

			noteheadNames.put(0xCA, "none");

			noteheadNames.put(0xCF, "normal");
			noteheadFilled.put(0xCF, "yes");
			noteheadClosed.put("normal", 0xCF);
			noteheadClosed.put("so", 0xCF);

			noteheadNames.put(0xD0, "square");
			noteheadFilled.put(0xD0, "yes");
			noteheadClosed.put("square", 0xD0);
			noteheadClosed.put("la", 0xD0);

			noteheadNames.put(0xD1, "triangle");
			noteheadFilled.put(0xD1, "yes");
			noteheadClosed.put("triangle", 0xD1);
			noteheadClosed.put("arrow up", 0xD1);
			noteheadClosed.put("do", 0xD1);

			noteheadNames.put(0xD5, "slash");

			noteheadNames.put(0xDC, "x");

			noteheadNames.put(0xE0, "inverted triangle");
			noteheadFilled.put(0xE0, "yes");
			noteheadClosed.put("inverted triangle", 0xE0);
			noteheadClosed.put("arrow down", 0xE0);

			noteheadNames.put(0xE1, "diamond");
			noteheadFilled.put(0xE1, "no");
			noteheadOpen.put("diamond", 0xE1);
			noteheadOpen.put("mi", 0xE1);

			noteheadNames.put(0xE2, "diamond");
			noteheadFilled.put(0xE2, "yes");
			noteheadClosed.put("diamond", 0xE2);
			noteheadClosed.put("mi", 0xE2);

			noteheadNames.put(0xE3, "square");
			noteheadFilled.put(0xE3, "yes");

			noteheadNames.put(0xF3, "slash");
			noteheadOpen.put("slash", 0xF3);
			noteheadClosed.put("slash", 0xF3);

			noteheadNames.put(0xF6, "cross");

			noteheadNames.put(0xF7, "circle-x");
			noteheadOpen.put("circle-x", 0xF7);
			noteheadClosed.put("circle-x", 0xF7);

			noteheadNames.put(0xFA, "normal");
			noteheadFilled.put(0xFA, "no");
			noteheadOpen.put("normal", 0xFA);
			noteheadOpen.put("so", 0xFA);

			// register to Map chordNames
			chordNames.put(0x23, "#");
			// chordNames maps codes to the text they stand for in chord symbols. Tables are
			// independent, so the same code can mean different things: 0xB1 is "^" here but a
			// triangle notehead above. Two codes each give "(", ")" and "^".
			chordNames.put(0x28, "(");
			chordNames.put(0x29, ")");
			chordNames.put(0x2B, "+");
			chordNames.put(0x2D, "-");
			chordNames.put(0x44, "^");
			chordNames.put(0x62, "b");
			chordNames.put(0x6F, "°");
			chordNames.put(0x7F, "(");
			chordNames.put(0x85, ")");
			chordNames.put(0xB1, "^");
			chordNames.put(0xBF, "ø");

			// lock all tables
			names.lock();
			// Every put must happen before these calls. acciNames, acciSymbols and chordSymbols
			// receive no entries in this constructor and are locked as they stand after super().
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
			// The caught exception is passed on together with a label naming the constructor, so a
			// failure in any put or lock above is reported as this one runtime exception type.
			throw new FinaleFontRuntimeException(e, "Kousaku constructor");
		}
	}

}
