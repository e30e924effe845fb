/*
 * Builds the lookup tables for one music font: forward tables from a glyph code to a symbol name
 * and to a category string, reverse tables from a name back to a code, and separate notehead and
 * chord-symbol tables. Every entry is written in the private constructor, which runs during class
 * initialization to create the single instance; all tables are then locked. Several codes share
 * one name, and the code given the reverse entry for that name is the one a lookup by name
 * returns.
 */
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
		// Returns the object built eagerly during class initialization, so every caller shares the
		// same populated, locked tables with no locking needed here.
		return INSTANCE;
	}
	
	/**
	 * Install symbols
	 */
	private Chaconne() {
		// Any exception while filling or locking is wrapped with the constructor name as context.
		// The constructor declares no checked exceptions, so the wrapper is unchecked. Because the
		// constructor runs from the static field initializer, such a failure reaches the first
		// user of the class as an ExceptionInInitializerError.
		try {
			// Entries come in pairs: names gives a code's name and parents its category. A symbols
			// entry is added only for the code a name lookup should return, so the space has a
			// name but no reverse entry.
			names.put(' ', "space");
			parents.put(' ', "metronome");
			names.put('!', "tremolo 1");
			parents.put('!', "ornaments");
			symbols.put("tremolo 1", '!');
			names.put('"', "caesura");
			parents.put('"', "articulations");
			symbols.put("caesura", '"');
			// '#' is named sharp but has no symbols entry. The reverse entry for sharp goes to 'I'
			// below, so a lookup of sharp by name yields 'I', while '#' still reports sharp.
			names.put('#', "sharp");
			parents.put('#', "accidental-mark");
			names.put('%', "segno");
			parents.put('%', "direction-type");
			symbols.put("segno", '%');
			// spiccato is reverse-mapped only to 0xAE further down, so this quote glyph is found
			// by code but never by name.
			names.put('\'', "spiccato");
			parents.put('\'', "articulations");
			// left paren also names 0xB4 below, but only '(' gets the symbols entry.
			names.put('(', "left paren");
			parents.put('(', "metronome");
			symbols.put("left paren", '(');
			names.put(')', "right paren");
			parents.put(')', "metronome");
			symbols.put("right paren", ')');
			names.put('*', "pedal stop");
			parents.put('*', "direction-type");
			symbols.put("pedal stop", '*');
			names.put('+', "stopped");
			parents.put('+', "technical");
			symbols.put("stopped", '+');
			names.put(',', "breath-mark");
			parents.put(',', "articulations");
			symbols.put("breath-mark", ',');
			names.put('-', "tenuto");
			parents.put('-', "articulations");
			symbols.put("tenuto", '-');
			names.put('.', "staccato");
			parents.put('.', "articulations");
			symbols.put("staccato", '.');
			/* fingerings */
			names.put('0', "fingering 0");
			parents.put('0', "technical");
			symbols.put("fingering 0", '0');				
			names.put('1', "fingering 1");
			parents.put('1', "technical");
			symbols.put("fingering 1", '1');
			names.put('2', "fingering 2");
			parents.put('2', "technical");
			symbols.put("fingering 2", '2');
			names.put('3', "fingering 3");
			parents.put('3', "technical");
			symbols.put("fingering 3", '3');
			names.put('4', "fingering 4");
			parents.put('4', "technical");
			symbols.put("fingering 4", '4');
			names.put('5', "fingering 5");
			parents.put('5', "technical");
			symbols.put("fingering 5", '5');
			names.put('6', "fingering 6");
			parents.put('6', "technical");
			symbols.put("fingering 6", '6');
			names.put('7', "fingering 7");
			parents.put('7', "technical");
			symbols.put("fingering 7", '7');
			names.put('8', "fingering 8");
			parents.put('8', "technical");
			symbols.put("fingering 8", '8');
			names.put('9', "fingering 9");
			parents.put('9', "technical");
			symbols.put("fingering 9", '9');
			names.put(';', "eighth");
			parents.put(';', "metronome");
			/* articulations */
			names.put('<', "detached-legato");
			parents.put('<', "articulations");
			// other symbols
			names.put('>', "accent");
			parents.put('>', "articulations");
			symbols.put("accent", '>');
			names.put('@', "tremolo 2");
			parents.put('@', "ornaments");
			symbols.put("tremolo 2", '@');
			// dynamics
			names.put('F', "mf");
			parents.put('F', "dynamics");
			symbols.put("mf", 'F');
			// accidentals
			names.put('I', "sharp");
			parents.put('I', "accidental-mark");
			symbols.put("sharp", 'I');
			names.put('M', "mordent");
			parents.put('M', "ornaments");
			symbols.put("mordent", 'M');
			names.put('P', "mp");
			parents.put('P', "dynamics");
			symbols.put("mp", 'P');
			names.put('S', "sf");
			parents.put('S', "dynamics");
			symbols.put("sf", 'S');
			names.put('T', "turn");
			parents.put('T', "ornaments");
			// Both turn and delayed-turn resolve to 'T', while names records only turn for that
			// code.
			symbols.put("turn", 'T'); // same as delayed-turn
			symbols.put("delayed-turn", 'T');
			// fermatas
			names.put('U', "fermata upright");
			parents.put('U', "notations");
			// Plain fermata is an alias for the upright glyph, so a lookup without a direction
			// returns 'U'.
			symbols.put("fermata", 'U');
			symbols.put("fermata upright", 'U');
			names.put('Z', "fz");
			parents.put('Z', "dynamics");
			symbols.put("fz", 'Z');
			names.put('^', "strong-accent up");
			parents.put('^', "articulations");
			// Example: symbols gives '^' for strong-accent, yet names gives strong-accent for 'v'
			// below. A name read from 'v' and looked up again therefore returns '^'. The explicit
			// up and down keys keep each glyph reachable by name.
			symbols.put("strong-accent", '^'); // up is the default
			symbols.put("strong-accent up", '^');
			// ornaments
			names.put('`', "trill-mark");
			parents.put('`', "ornaments");
			names.put('b', "flat");
			parents.put('b', "accidental-mark");
			names.put('e', "eighth");
			parents.put('e', "metronome");
			symbols.put("eighth", 'e');
			names.put('f', "f");
			parents.put('f', "dynamics");
			symbols.put("f", 'f');
			names.put('g', "arpeggiate");
			parents.put('g', "notations");
			symbols.put("arpeggiate", 'g');
			names.put('h', "half");
			parents.put('h', "metronome");
			symbols.put("half", 'h');
			names.put('i', "flat");
			parents.put('i', "accidental-mark");
			symbols.put("flat", 'i');
			// ornaments
			names.put('m', "inverted-mordent");
			parents.put('m', "ornaments");
			symbols.put("inverted-mordent", 'm');
			symbols.put("shake", 'm');
			names.put('n', "natural");
			parents.put('n', "accidental-mark");
			names.put('o', "harmonic");
			parents.put('o', "technical");
			symbols.put("harmonic", 'o');
			// dynamics
			names.put('p', "p");
			parents.put('p', "dynamics");
			symbols.put("p", 'p');
			names.put('q', "quarter");
			parents.put('q', "metronome");
			symbols.put("quarter", 'q');
			// dynamics
			names.put('s', "s");
			parents.put('s', "other-dynamics");
			names.put('u', "fermata inverted");
			parents.put('u', "notations");
			symbols.put("fermata inverted", 'u');
			names.put('v', "strong-accent");
			parents.put('v', "articulations");
			symbols.put("strong-accent down", 'v'); // use "-down" version for MusicXML
			names.put('w', "whole");
			parents.put('w', "metronome");
			symbols.put("whole", 'w');
			names.put('x', "16th");
			parents.put('x', "metronome");
			symbols.put("16th", 'x');
			// dynamics
			names.put('z', "z");
			parents.put('z', "other-dynamics");
			symbols.put("z", 'z');
			// dynamics
			names.put('}', "rf");
			parents.put('}', "dynamics");
			symbols.put("rf", '}');
			names.put('~', "wavy-line");
			parents.put('~', "ornaments");
			symbols.put("wavy-line", '~');
			// dynamics
			names.put(0x82, "sfp");
			parents.put(0x82, "dynamics");
			symbols.put("sfp", 0x82);
			names.put(0x8D, "sffz");
			parents.put(0x8D, "dynamics");
			symbols.put("sffz", 0x8D);
			// common symbols
			names.put(0xA1, "pedal start");
			parents.put(0xA1, "direction-type");
			symbols.put("pedal start", 0xA1);
			// The metronome numerals sit at scattered codes (2 at 0xAA, 1 at 0xC1, 0 at 0xBC), so
			// neither direction can be computed from an offset, and each digit needs its own
			// entries.
			names.put(0xA2,"4");
			parents.put(0xA2, "metronome");
			symbols.put("4", 0xA2);
			names.put(0xA3,"3");
			parents.put(0xA3, "metronome");
			symbols.put("3", 0xA3);
			names.put(0xA4,"6");
			parents.put(0xA4, "metronome");
			symbols.put("6", 0xA4);
			names.put(0xA5,"8");
			parents.put(0xA5, "metronome");
			symbols.put("8", 0xA5);
			names.put(0xA6,"7");
			parents.put(0xA6, "metronome");
			symbols.put("7", 0xA6);
			// dynamics
			names.put(0xA7,"sfz");
			parents.put(0xA7, "dynamics");
			symbols.put("sfz", 0xA7);
			// rests
			names.put(0xA8, "32nd-rest");
			parents.put(0xA8, "other-direction");
			symbols.put("32nd-rest", 0xA8);
			names.put(0xA9, "quarter");
			parents.put(0xA9, "metronome");
			names.put(0xAA,"2");
			parents.put(0xAA, "metronome");
			symbols.put("2", 0xAA);
			names.put(0xAB, "tremolo 4");
			parents.put(0xAB, "ornaments");
			symbols.put("tremolo 4", 0xAB);
			names.put(0xAC, "strong-accent up staccato");
			parents.put(0xAC, "articulations");
			symbols.put("strong-accent staccato", 0xAC);
			symbols.put("strong-accent up staccato", 0xAC);
			names.put(0xAE, "spiccato");
			parents.put(0xAE, "articulations");
			symbols.put("spiccato", 0xAE); // same symbol as '
			names.put(0xAF,"pppp");
			parents.put(0xAF, "dynamics");
			symbols.put("pppp", 0xAF);
			names.put(0xB0,"5");
			parents.put(0xB0, "metronome");
			symbols.put("5", 0xB0);
			// string articulations
			names.put(0xB2, "up-bow");
			parents.put(0xB2, "technical");
			symbols.put("up-bow", 0xB2);
			names.put(0xB3, "down-bow");
			parents.put(0xB3, "technical");
			symbols.put("down-bow", 0xB3);
			// 0xB4 and 0xE7 repeat the paren names under metronome with no symbols entry. The
			// chord tables below give the same two codes their own ( and ) text.
			names.put(0xB4, "left paren");
			parents.put(0xB4, "metronome");
			names.put(0xB5, "inverted-mordent long");
			parents.put(0xB5, "ornaments");
			symbols.put("inverted-mordent long", 0xB5);
			names.put(0xB6, "sfpp");
			parents.put(0xB6, "dynamics");
			symbols.put("sfpp", 0xB6);
			// rests
			names.put(0xB7, "whole rest");
			parents.put(0xB7, "other-direction");
			symbols.put("whole rest", 0xB7);
			// dynamics
			names.put(0xB8,"ppp");
			parents.put(0xB8, "dynamics");
			symbols.put("ppp", 0xB8);
			names.put(0xB9,"pp");
			parents.put(0xB9, "dynamics");
			symbols.put("pp", 0xB9);
			names.put(0xBB,"9");
			parents.put(0xBB, "metronome");
			symbols.put("9", 0xBB);
			names.put(0xBC,"0");
			parents.put(0xBC, "metronome");
			symbols.put("0", 0xBC);
			// ornaments
			names.put(0xBE, "tremolo 3");
			parents.put(0xBE, "ornaments");
			symbols.put("tremolo 3", 0xBE);
			names.put(0xC1,"1");
			parents.put(0xC1, "metronome");
			symbols.put("1", 0xC1);
			names.put(0xC2, "r");
			parents.put(0xC2, "other-dynamics");
			// The octave-line word glyphs (8va, 8va bassa, 15ma) are mapped only from code to
			// name; none has a reverse entry.
			names.put(0xC3, "words 8va");
			parents.put(0xC3, "direction-type");
			// dynamics
			names.put(0xC4,"ff");
			parents.put(0xC4, "dynamics");
			symbols.put("ff", 0xC4);
			// rests
			names.put(0xC5, "16th rest");
			parents.put(0xC5, "other-direction");
			symbols.put("16th rest", 0xC5);
			// metronome symbols
			names.put(0xC8, "equals");
			parents.put(0xC8, "metronome");
			symbols.put("equals", 0xC8);
			// rests
			names.put(0xCE, "quarter rest");
			parents.put(0xCE, "other-direction");
			symbols.put("quarter rest", 0xCE);
			names.put(0xD7, "words 8va bassa");
			parents.put(0xD7, "direction-type");
			// ornaments
			names.put(0xD9, "trill-mark");
			parents.put(0xD9, "ornaments");
			symbols.put("trill-mark", 0xD9);
			// direction types
			names.put(0xDB, "words 15ma");
			parents.put(0xDB, "direction-type");
			// symbols
			names.put(0xDE, "coda");
			parents.put(0xDE, "direction-type");
			symbols.put("coda", 0xDE);
			// 0xFB01 repeats coda with no reverse entry, so a lookup of coda by name returns 0xDE.
			names.put(0xFB01, "coda");
			parents.put(0xFB01, "direction-type");
			// accent staccato names three codes (0xDF, 0xFB02, 0xF9). Only 0xF9 gets the symbols
			// entry below, so it is the one a name lookup returns.
			names.put(0xDF, "accent staccato");
			parents.put(0xDF, "articulations");
			names.put(0xFB02, "accent staccato"); // same as previous
			parents.put(0xFB02, "articulations");
			// rests
			names.put(0xE3, "breve rest");
			parents.put(0xE3, "other-direction");
			symbols.put("breve rest", 0xE3);
			names.put(0xE4, "eighth rest");
			parents.put(0xE4, "other-direction");
			symbols.put("eighth rest", 0xE4);
			names.put(0xE5, "128th rest");
			parents.put(0xE5, "other-direction");
			symbols.put("128th rest", 0xE5);
			names.put(0xE7, "right paren");
			parents.put(0xE7, "metronome");
			// articulations
			names.put(0xE8, "strong-accent down staccato");
			parents.put(0xE8, "articulations");
			symbols.put("strong-accent down staccato", 0xE8);
			// accidentals
			names.put(0xE9, "natural");
			parents.put(0xE9, "accidental-mark");
			symbols.put("natural", 0xE9);
			// dynamics
			names.put(0xEA,"fp");
			parents.put(0xEA, "dynamics");
			symbols.put("fp", 0xEA);
			names.put(0xEB,"ffff");
			parents.put(0xEB, "dynamics");
			symbols.put("ffff", 0xEB);
			names.put(0xEC,"fff");
			parents.put(0xEC, "dynamics");
			symbols.put("fff", 0xEC);
			// rests
			names.put(0xEE, "half rest");
			parents.put(0xEE, "other-direction");
			symbols.put("half rest", 0xEE);
			names.put(0xF4, "64th rest");
			parents.put(0xF4, "other-direction");
			symbols.put("64th rest", 0xF4);
			// stopped also names '+', which holds the reverse entry. 0xF6 reappears in the
			// notehead tables as cross, since each table is keyed separately.
			names.put(0xF6, "stopped");
			parents.put(0xF6, "technical");
			// articulations
			names.put(0xF8, "detached-legato");
			parents.put(0xF8, "articulations");
			symbols.put("detached-legato", 0xF8);
			names.put(0xF9, "accent staccato");
			parents.put(0xF9, "articulations");
			symbols.put("accent staccato", 0xF9);

			// noteheads
			noteheadNames.put(' ', "none");
			noteheadOpen.put("none", ' ');
			noteheadClosed.put("none", ' ');
			noteheadNames.put('!', "slash");
			noteheadNames.put('+', "cross");
			noteheadOpen.put("cross", '+');
			noteheadClosed.put("cross", '+');
			noteheadNames.put('L', "circle-x");
			noteheadOpen.put("circle-x", 'L');
			noteheadClosed.put("circle-x", 'L');
			noteheadNames.put('O', "diamond");
			noteheadFilled.put('O', "no");
			noteheadNames.put('w', "normal");
			noteheadFilled.put('w', "no");
			noteheadNames.put('|', "slash");
			noteheadFilled.put('|', "no");
			noteheadNames.put(0x94, "x");
			noteheadNames.put(0xB1, "triangle");
			noteheadFilled.put(0xB1, "no");
			noteheadOpen.put("triangle", 0xB1);
			// Shape-note syllables and arrow names reuse glyphs: arrow up and do share the
			// triangle, arrow down the inverted triangle, and so, la and mi the normal, square and
			// diamond heads.
			noteheadOpen.put("arrow up", 0xB1);
			noteheadOpen.put("do", 0xB1);
			noteheadNames.put(0xC0, "x");
			noteheadOpen.put("x", 0xC0);
			noteheadClosed.put("x", 0xC0);
			noteheadNames.put(0xC2, "square");
			noteheadFilled.put(0xC2, "no");
			noteheadNames.put(0xC6, "inverted triangle");
			noteheadFilled.put(0xC6, "no");
			noteheadOpen.put("inverted triangle", 0xC6);
			noteheadOpen.put("arrow down", 0xC6);
			noteheadNames.put(0xCA, "none");
			noteheadNames.put(0xCF, "normal");
			noteheadFilled.put(0xCF, "yes");
			// Example: a closed normal head resolves to 0xCF (filled yes) and an open one to 0xFA
			// (filled no), so the reverse table chosen decides the glyph.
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
			noteheadNames.put(0xE2, "diamond");
			noteheadFilled.put(0xE2, "yes");
			noteheadClosed.put("diamond", 0xE2);
			noteheadClosed.put("mi", 0xE2);
			// 0xE3 is square here while names maps it to breve rest; the tables do not interact.
			// Closed square resolves to 0xD0, and square has no open entry.
			noteheadNames.put(0xE3, "square");
			noteheadFilled.put(0xE3, "yes");
			// Slash has four codes ('!', '|', 0xD5, 0xF3), but both reverse tables return 0xF3.
			noteheadNames.put(0xF3, "slash");
			noteheadOpen.put("slash", 0xF3);
			noteheadClosed.put("slash", 0xF3);
			noteheadNames.put(0xF6, "cross");
			noteheadNames.put(0xFA, "normal");
			noteheadFilled.put(0xFA, "no");
			noteheadOpen.put("normal", 0xFA);
			noteheadOpen.put("so", 0xFA);

			// chord symbols and related symbols
			chordNames.put(0x21, "-");
			chordSymbols.put("-", 0x21);
			chordNames.put(0x23, "#");
			chordSymbols.put("#", 0x23);
			chordNames.put(0x28, "(");
			chordSymbols.put("(", 0x28);
			chordNames.put(0x29, ")");
			chordSymbols.put(")", 0x29);
			chordNames.put(0x2B, "+");
			chordSymbols.put("+", 0x2B);
			chordNames.put(0x62, "b");
			chordSymbols.put("b", 0x62);
			chordNames.put(0x6F, "°");
			chordSymbols.put("°", 0x6F);
			chordNames.put(0xB1, "^");
			chordSymbols.put("^", 0xB1);
			// These add a second ( and ) with no reverse entries, so chordSymbols keeps 0x28 and
			// 0x29.
			chordNames.put(0xB4, "(");
			chordNames.put(0xBF, "ø");
			chordSymbols.put("ø", 0xBF);
			chordNames.put(0xE7, ")");
			
			// Locking follows every put. All eleven tables are locked, including acciNames and
			// acciSymbols, which this constructor never fills, so new entries belong above these
			// calls.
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
			throw new FinaleFontRuntimeException(exception, "Chaconne constructor");
		}
	}
}
