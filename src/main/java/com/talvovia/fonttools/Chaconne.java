package com.talvovia.fonttools;

/**
 * Class for the Finale Chaconne font.
 * 
 */
final class Chaconne extends MusicFont {

	// this is a singleton
	private static final Chaconne INSTANCE = new Chaconne();
	
	/**
	 * Get the single Chaconne instance
	 */
	public static Chaconne getInstance() {
		// The instance is built during class initialization, which the JVM runs once under its own
		// lock, so this method needs no synchronization. If the constructor throws, the first use
		// of the class fails with ExceptionInInitializerError and later uses fail with
		// NoClassDefFoundError.
		return INSTANCE;
	}
	
	/**
	 * Install symbols
	 */
	private Chaconne() {
		// names maps a character code to a symbol name, and parents gives each code its group.
		// symbols goes the other way, from a name to a single code. Several codes share a name,
		// and only the code put in symbols is used for encoding, so the other codes decode only.
		// For example, '#' (0x23) and 'I' (0x49) both decode to "sharp", but "sharp" encodes to
		// 'I'.
		try {
			// The space gets a name and a parent but no symbols entry, so no name encodes to it.
			names.put((int) ' ', "space");
			parents.put((int) ' ', "metronome");
			names.put((int) '!', "tremolo 1");
			parents.put((int) '!', "ornaments");
			symbols.put("tremolo 1", (int) '!');
			names.put((int) '"', "caesura");
			parents.put((int) '"', "articulations");
			symbols.put("caesura", (int) '"');
			names.put((int) '#', "sharp");
			parents.put((int) '#', "accidental-mark");
			names.put((int) '%', "segno");
			parents.put((int) '%', "direction-type");
			symbols.put("segno", (int) '%');
			names.put((int) '\'', "spiccato");
			parents.put((int) '\'', "articulations");
			names.put((int) '(', "left paren");
			parents.put((int) '(', "metronome");
			symbols.put("left paren", (int) '(');
			names.put((int) ')', "right paren");
			parents.put((int) ')', "metronome");
			symbols.put("right paren", (int) ')');
			names.put((int) '*', "pedal stop");
			parents.put((int) '*', "direction-type");
			symbols.put("pedal stop", (int) '*');
			names.put((int) '+', "stopped");
			parents.put((int) '+', "technical");
			symbols.put("stopped", (int) '+');
			names.put((int) ',', "breath-mark");
			parents.put((int) ',', "articulations");
			symbols.put("breath-mark", (int) ',');
			names.put((int) '-', "tenuto");
			parents.put((int) '-', "articulations");
			symbols.put("tenuto", (int) '-');
			names.put((int) '.', "staccato");
			parents.put((int) '.', "articulations");
			symbols.put("staccato", (int) '.');
			/* fingerings */
			names.put((int) '0', "fingering 0");
			parents.put((int) '0', "technical");
			symbols.put("fingering 0", (int) '0');				
			names.put((int) '1', "fingering 1");
			parents.put((int) '1', "technical");
			symbols.put("fingering 1", (int) '1');
			names.put((int) '2', "fingering 2");
			parents.put((int) '2', "technical");
			symbols.put("fingering 2", (int) '2');
			names.put((int) '3', "fingering 3");
			parents.put((int) '3', "technical");
			symbols.put("fingering 3", (int) '3');
			names.put((int) '4', "fingering 4");
			parents.put((int) '4', "technical");
			symbols.put("fingering 4", (int) '4');
			names.put((int) '5', "fingering 5");
			parents.put((int) '5', "technical");
			symbols.put("fingering 5", (int) '5');
			names.put((int) '6', "fingering 6");
			parents.put((int) '6', "technical");
			symbols.put("fingering 6", (int) '6');
			names.put((int) '7', "fingering 7");
			parents.put((int) '7', "technical");
			symbols.put("fingering 7", (int) '7');
			names.put((int) '8', "fingering 8");
			parents.put((int) '8', "technical");
			symbols.put("fingering 8", (int) '8');
			names.put((int) '9', "fingering 9");
			parents.put((int) '9', "technical");
			symbols.put("fingering 9", (int) '9');
			// Both ';' and 'e' decode to "eighth", but only 'e' is put in symbols.
			names.put((int) ';', "eighth");
			parents.put((int) ';', "metronome");
			/* articulations */
			names.put((int) '<', "detached-legato");
			parents.put((int) '<', "articulations");
			// other symbols
			names.put((int) '>', "accent");
			parents.put((int) '>', "articulations");
			symbols.put("accent", (int) '>');
			names.put((int) '@', "tremolo 2");
			parents.put((int) '@', "ornaments");
			symbols.put("tremolo 2", (int) '@');
			// dynamics
			names.put((int) 'F', "mf");
			parents.put((int) 'F', "dynamics");
			symbols.put("mf", (int) 'F');
			// accidentals
			names.put((int) 'I', "sharp");
			parents.put((int) 'I', "accidental-mark");
			symbols.put("sharp", (int) 'I');
			names.put((int) 'M', "mordent");
			parents.put((int) 'M', "ornaments");
			symbols.put("mordent", (int) 'M');
			names.put((int) 'P', "mp");
			parents.put((int) 'P', "dynamics");
			symbols.put("mp", (int) 'P');
			names.put((int) 'S', "sf");
			parents.put((int) 'S', "dynamics");
			symbols.put("sf", (int) 'S');
			names.put((int) 'T', "turn");
			parents.put((int) 'T', "ornaments");
			symbols.put("turn", (int) 'T'); // same as delayed-turn
			// This is an encode-only alias; 'T' still decodes as "turn".
			symbols.put("delayed-turn", (int) 'T');
			// fermatas
			names.put((int) 'U', "fermata upright");
			parents.put((int) 'U', "notations");
			// "fermata" and "fermata upright" both encode to 'U', and 'U' decodes as "fermata
			// upright".
			symbols.put("fermata", (int) 'U');
			symbols.put("fermata upright", (int) 'U');
			names.put((int) 'Z', "fz");
			parents.put((int) 'Z', "dynamics");
			symbols.put("fz", (int) 'Z');
			names.put((int) '^', "strong-accent up");
			parents.put((int) '^', "articulations");
			symbols.put("strong-accent", (int) '^'); // up is the default
			symbols.put("strong-accent up", (int) '^');
			// ornaments
			names.put((int) '`', "trill-mark");
			parents.put((int) '`', "ornaments");
			names.put((int) 'b', "flat");
			parents.put((int) 'b', "accidental-mark");
			names.put((int) 'e', "eighth");
			parents.put((int) 'e', "metronome");
			symbols.put("eighth", (int) 'e');
			names.put((int) 'f', "f");
			parents.put((int) 'f', "dynamics");
			symbols.put("f", (int) 'f');
			names.put((int) 'g', "arpeggiate");
			parents.put((int) 'g', "notations");
			symbols.put("arpeggiate", (int) 'g');
			names.put((int) 'h', "half");
			parents.put((int) 'h', "metronome");
			symbols.put("half", (int) 'h');
			names.put((int) 'i', "flat");
			parents.put((int) 'i', "accidental-mark");
			symbols.put("flat", (int) 'i');
			// ornaments
			names.put((int) 'm', "inverted-mordent");
			parents.put((int) 'm', "ornaments");
			symbols.put("inverted-mordent", (int) 'm');
			// "shake" is an encode-only alias; 'm' decodes as "inverted-mordent".
			symbols.put("shake", (int) 'm');
			names.put((int) 'n', "natural");
			parents.put((int) 'n', "accidental-mark");
			names.put((int) 'o', "harmonic");
			parents.put((int) 'o', "technical");
			symbols.put("harmonic", (int) 'o');
			// dynamics
			names.put((int) 'p', "p");
			parents.put((int) 'p', "dynamics");
			symbols.put("p", (int) 'p');
			names.put((int) 'q', "quarter");
			parents.put((int) 'q', "metronome");
			symbols.put("quarter", (int) 'q');
			// dynamics
			names.put((int) 's', "s");
			parents.put((int) 's', "other-dynamics");
			names.put((int) 'u', "fermata inverted");
			parents.put((int) 'u', "notations");
			symbols.put("fermata inverted", (int) 'u');
			// 'v' decodes to plain "strong-accent", but "strong-accent" encodes to '^'. The only
			// way to encode 'v' is through "strong-accent down".
			names.put((int) 'v', "strong-accent");
			parents.put((int) 'v', "articulations");
			symbols.put("strong-accent down", (int) 'v'); // use "-down" version for MusicXML
			names.put((int) 'w', "whole");
			parents.put((int) 'w', "metronome");
			symbols.put("whole", (int) 'w');
			names.put((int) 'x', "16th");
			parents.put((int) 'x', "metronome");
			symbols.put("16th", (int) 'x');
			// dynamics
			names.put((int) 'z', "z");
			parents.put((int) 'z', "other-dynamics");
			symbols.put("z", (int) 'z');
			// dynamics
			names.put((int) '}', "rf");
			parents.put((int) '}', "dynamics");
			symbols.put("rf", (int) '}');
			names.put((int) '~', "wavy-line");
			parents.put((int) '~', "ornaments");
			symbols.put("wavy-line", (int) '~');
			// dynamics
			names.put((int) 0x82, "sfp");
			parents.put((int) 0x82, "dynamics");
			symbols.put("sfp", (int) 0x82);
			names.put((int) 0x8D, "sffz");
			parents.put((int) 0x8D, "dynamics");
			symbols.put("sffz", (int) 0x8D);
			// common symbols
			names.put((int) 0xA1, "pedal start");
			parents.put((int) 0xA1, "direction-type");
			symbols.put("pedal start", (int) 0xA1);
			names.put((int) 0xA2,"4");
			parents.put((int) 0xA2, "metronome");
			symbols.put("4", (int) 0xA2);
			names.put((int) 0xA3,"3");
			parents.put((int) 0xA3, "metronome");
			symbols.put("3", (int) 0xA3);
			names.put((int) 0xA4,"6");
			parents.put((int) 0xA4, "metronome");
			symbols.put("6", (int) 0xA4);
			names.put((int) 0xA5,"8");
			parents.put((int) 0xA5, "metronome");
			symbols.put("8", (int) 0xA5);
			names.put((int) 0xA6,"7");
			parents.put((int) 0xA6, "metronome");
			symbols.put("7", (int) 0xA6);
			// dynamics
			names.put((int) 0xA7,"sfz");
			parents.put((int) 0xA7, "dynamics");
			symbols.put("sfz", (int) 0xA7);
			// rests
			names.put((int) 0xA8, "32nd-rest");
			parents.put((int) 0xA8, "other-direction");
			symbols.put("32nd-rest", (int) 0xA8);
			names.put((int) 0xA9, "quarter");
			parents.put((int) 0xA9, "metronome");
			names.put((int) 0xAA,"2");
			parents.put((int) 0xAA, "metronome");
			symbols.put("2", (int) 0xAA);
			names.put((int) 0xAB, "tremolo 4");
			parents.put((int) 0xAB, "ornaments");
			symbols.put("tremolo 4", (int) 0xAB);
			names.put((int) 0xAC, "strong-accent up staccato");
			parents.put((int) 0xAC, "articulations");
			symbols.put("strong-accent staccato", (int) 0xAC);
			symbols.put("strong-accent up staccato", (int) 0xAC);
			// "spiccato" encodes to 0xAE, which leaves '\'' as a decode-only alias.
			names.put((int) 0xAE, "spiccato");
			parents.put((int) 0xAE, "articulations");
			symbols.put("spiccato", (int) 0xAE); // same symbol as '
			names.put((int) 0xAF,"pppp");
			parents.put((int) 0xAF, "dynamics");
			symbols.put("pppp", (int) 0xAF);
			names.put((int) 0xB0,"5");
			parents.put((int) 0xB0, "metronome");
			symbols.put("5", (int) 0xB0);
			// string articulations
			names.put((int) 0xB2, "up-bow");
			parents.put((int) 0xB2, "technical");
			symbols.put("up-bow", (int) 0xB2);
			names.put((int) 0xB3, "down-bow");
			parents.put((int) 0xB3, "technical");
			symbols.put("down-bow", (int) 0xB3);
			names.put((int) 0xB4, "left paren");
			parents.put((int) 0xB4, "metronome");
			names.put((int) 0xB5, "inverted-mordent long");
			parents.put((int) 0xB5, "ornaments");
			symbols.put("inverted-mordent long", (int) 0xB5);
			names.put((int) 0xB6, "sfpp");
			parents.put((int) 0xB6, "dynamics");
			symbols.put("sfpp", (int) 0xB6);
			// rests
			names.put((int) 0xB7, "whole rest");
			parents.put((int) 0xB7, "other-direction");
			symbols.put("whole rest", (int) 0xB7);
			// dynamics
			names.put((int) 0xB8,"ppp");
			parents.put((int) 0xB8, "dynamics");
			symbols.put("ppp", (int) 0xB8);
			names.put((int) 0xB9,"pp");
			parents.put((int) 0xB9, "dynamics");
			symbols.put("pp", (int) 0xB9);
			names.put((int) 0xBB,"9");
			parents.put((int) 0xBB, "metronome");
			symbols.put("9", (int) 0xBB);
			names.put((int) 0xBC,"0");
			parents.put((int) 0xBC, "metronome");
			symbols.put("0", (int) 0xBC);
			// ornaments
			names.put((int) 0xBE, "tremolo 3");
			parents.put((int) 0xBE, "ornaments");
			symbols.put("tremolo 3", (int) 0xBE);
			names.put((int) 0xC1,"1");
			parents.put((int) 0xC1, "metronome");
			symbols.put("1", (int) 0xC1);
			names.put((int) 0xC2, "r");
			parents.put((int) 0xC2, "other-dynamics");
			names.put((int) 0xC3, "words 8va");
			parents.put((int) 0xC3, "direction-type");
			// dynamics
			names.put((int) 0xC4,"ff");
			parents.put((int) 0xC4, "dynamics");
			symbols.put("ff", (int) 0xC4);
			// rests
			names.put((int) 0xC5, "16th rest");
			parents.put((int) 0xC5, "other-direction");
			symbols.put("16th rest", (int) 0xC5);
			// metronome symbols
			names.put((int) 0xC8, "equals");
			parents.put((int) 0xC8, "metronome");
			symbols.put("equals", (int) 0xC8);
			// rests
			names.put((int) 0xCE, "quarter rest");
			parents.put((int) 0xCE, "other-direction");
			symbols.put("quarter rest", (int) 0xCE);
			names.put((int) 0xD7, "words 8va bassa");
			parents.put((int) 0xD7, "direction-type");
			// ornaments
			names.put((int) 0xD9, "trill-mark");
			parents.put((int) 0xD9, "ornaments");
			symbols.put("trill-mark", (int) 0xD9);
			// direction types
			names.put((int) 0xDB, "words 15ma");
			parents.put((int) 0xDB, "direction-type");
			// symbols
			names.put((int) 0xDE, "coda");
			parents.put((int) 0xDE, "direction-type");
			symbols.put("coda", (int) 0xDE);
			// 0xFB01 and 0xFB02 lie above the one-byte range, so codes are not limited to 0 to
			// 255. Neither code is put in symbols, so they only decode.
			names.put((int) 0xFB01, "coda");
			parents.put((int) 0xFB01, "direction-type");
			// "accent staccato" decodes from 0xDF, 0xFB02 and 0xF9, and symbols points it at 0xF9
			// further down.
			names.put((int) 0xDF, "accent staccato");
			parents.put((int) 0xDF, "articulations");
			names.put((int) 0xFB02, "accent staccato"); // same as previous
			parents.put((int) 0xFB02, "articulations");
			// rests
			names.put((int) 0xE3, "breve rest");
			parents.put((int) 0xE3, "other-direction");
			symbols.put("breve rest", (int) 0xE3);
			names.put((int) 0xE4, "eighth rest");
			parents.put((int) 0xE4, "other-direction");
			symbols.put("eighth rest", (int) 0xE4);
			names.put((int) 0xE5, "128th rest");
			parents.put((int) 0xE5, "other-direction");
			symbols.put("128th rest", (int) 0xE5);
			names.put((int) 0xE7, "right paren");
			parents.put((int) 0xE7, "metronome");
			// articulations
			names.put((int) 0xE8, "strong-accent down staccato");
			parents.put((int) 0xE8, "articulations");
			symbols.put("strong-accent down staccato", (int) 0xE8);
			// accidentals
			names.put((int) 0xE9, "natural");
			parents.put((int) 0xE9, "accidental-mark");
			symbols.put("natural", (int) 0xE9);
			// dynamics
			names.put((int) 0xEA,"fp");
			parents.put((int) 0xEA, "dynamics");
			symbols.put("fp", (int) 0xEA);
			names.put((int) 0xEB,"ffff");
			parents.put((int) 0xEB, "dynamics");
			symbols.put("ffff", (int) 0xEB);
			names.put((int) 0xEC,"fff");
			parents.put((int) 0xEC, "dynamics");
			symbols.put("fff", (int) 0xEC);
			// rests
			names.put((int) 0xEE, "half rest");
			parents.put((int) 0xEE, "other-direction");
			symbols.put("half rest", (int) 0xEE);
			names.put((int) 0xF4, "64th rest");
			parents.put((int) 0xF4, "other-direction");
			symbols.put("64th rest", (int) 0xF4);
			// 0xF6 repeats "stopped", which still encodes to '+'.
			names.put((int) 0xF6, "stopped");
			parents.put((int) 0xF6, "technical");
			// articulations
			names.put((int) 0xF8, "detached-legato");
			parents.put((int) 0xF8, "articulations");
			symbols.put("detached-legato", (int) 0xF8);
			names.put((int) 0xF9, "accent staccato");
			parents.put((int) 0xF9, "articulations");
			symbols.put("accent staccato", (int) 0xF9);

			// noteheads
			noteheadNames.put((int) ' ', "none");
			noteheadOpen.put("none", (int) ' ');
			noteheadClosed.put("none", (int) ' ');
			noteheadNames.put((int) '!', "slash");
			noteheadNames.put((int) '+', "cross");
			noteheadOpen.put("cross", (int) '+');
			noteheadClosed.put("cross", (int) '+');
			noteheadNames.put((int) 'L', "circle-x");
			noteheadOpen.put("circle-x", (int) 'L');
			noteheadClosed.put("circle-x", (int) 'L');
			noteheadNames.put((int) 'O', "diamond");
			noteheadFilled.put((int) 'O', "no");
			noteheadNames.put((int) 'w', "normal");
			noteheadFilled.put((int) 'w', "no");
			noteheadNames.put((int) '|', "slash");
			noteheadFilled.put((int) '|', "no");
			// 0x94 and 0xDC decode to "x" only; encoding "x" uses 0xC0.
			noteheadNames.put((int) 0x94, "x");
			noteheadNames.put((int) 0xB1, "triangle");
			noteheadFilled.put((int) 0xB1, "no");
			noteheadOpen.put("triangle", (int) 0xB1);
			// "arrow up" and "do" are aliases that reuse the triangle glyph. The closed table does
			// the same for "so", "la", "mi" and "arrow down".
			noteheadOpen.put("arrow up", (int) 0xB1);
			noteheadOpen.put("do", (int) 0xB1);
			noteheadNames.put((int) 0xC0, "x");
			noteheadOpen.put("x", (int) 0xC0);
			noteheadClosed.put("x", (int) 0xC0);
			noteheadNames.put((int) 0xC2, "square");
			noteheadFilled.put((int) 0xC2, "no");
			noteheadNames.put((int) 0xC6, "inverted triangle");
			noteheadFilled.put((int) 0xC6, "no");
			noteheadOpen.put("inverted triangle", (int) 0xC6);
			noteheadOpen.put("arrow down", (int) 0xC6);
			noteheadNames.put((int) 0xCA, "none");
			noteheadNames.put((int) 0xCF, "normal");
			noteheadFilled.put((int) 0xCF, "yes");
			noteheadClosed.put("normal", (int) 0xCF);
			noteheadClosed.put("so", (int) 0xCF);
			noteheadNames.put((int) 0xD0, "square");
			noteheadFilled.put((int) 0xD0, "yes");
			noteheadClosed.put("square", (int) 0xD0);
			noteheadClosed.put("la", (int) 0xD0);
			noteheadNames.put((int) 0xD1, "triangle");
			noteheadFilled.put((int) 0xD1, "yes");
			noteheadClosed.put("triangle", (int) 0xD1);
			noteheadClosed.put("arrow up", (int) 0xD1);
			noteheadClosed.put("do", (int) 0xD1);
			noteheadNames.put((int) 0xD5, "slash");
			noteheadNames.put((int) 0xDC, "x");
			noteheadNames.put((int) 0xE0, "inverted triangle");
			noteheadFilled.put((int) 0xE0, "yes");
			noteheadClosed.put("inverted triangle", (int) 0xE0);
			noteheadClosed.put("arrow down", (int) 0xE0);
			noteheadNames.put((int) 0xE2, "diamond");
			noteheadFilled.put((int) 0xE2, "yes");
			noteheadClosed.put("diamond", (int) 0xE2);
			noteheadClosed.put("mi", (int) 0xE2);
			noteheadNames.put((int) 0xE3, "square");
			noteheadFilled.put((int) 0xE3, "yes");
			noteheadNames.put((int) 0xF3, "slash");
			noteheadOpen.put("slash", (int) 0xF3);
			noteheadClosed.put("slash", (int) 0xF3);
			noteheadNames.put((int) 0xF6, "cross");
			noteheadNames.put((int) 0xFA, "normal");
			noteheadFilled.put((int) 0xFA, "no");
			noteheadOpen.put("normal", (int) 0xFA);
			noteheadOpen.put("so", (int) 0xFA);

			// chord symbols and related symbols
			chordNames.put((int) 0x21, "-");
			chordSymbols.put("-", (int) 0x21);
			chordNames.put((int) 0x23, "#");
			chordSymbols.put("#", (int) 0x23);
			chordNames.put((int) 0x28, "(");
			chordSymbols.put("(", (int) 0x28);
			chordNames.put((int) 0x29, ")");
			chordSymbols.put(")", (int) 0x29);
			chordNames.put((int) 0x2B, "+");
			chordSymbols.put("+", (int) 0x2B);
			chordNames.put((int) 0x62, "b");
			chordSymbols.put("b", (int) 0x62);
			// "°" and "ø" are non-ASCII literals, so the compiler must read this file in its real
			// encoding or these keys change.
			chordNames.put((int) 0x6F, "°");
			chordSymbols.put("°", (int) 0x6F);
			chordNames.put((int) 0xB1, "^");
			chordSymbols.put("^", (int) 0xB1);
			chordNames.put((int) 0xB4, "(");
			chordNames.put((int) 0xBF, "ø");
			chordSymbols.put("ø", (int) 0xBF);
			chordNames.put((int) 0xE7, ")");
			
			// Locking follows every put, so new entries belong above this block. acciNames and
			// acciSymbols are never filled in this font, so they are locked empty.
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
		}
		catch (Exception exception) {
			// Any exception from filling or locking is rethrown with the font named. Because this
			// runs during static initialization, it surfaces as described at getInstance.
			throw new FinaleFontRuntimeException(exception, "Chaconne constructor");
		}
	}
}
