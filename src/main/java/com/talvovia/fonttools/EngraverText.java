/*
 * Fills the lookup tables of a music text font once, as a singleton: each code gets a name and a
 * category (names, parents), and symbols maps a name back to one chosen code. Several codes can
 * share one name, but reverse lookup yields only the code that symbols points at. After filling,
 * the constructor locks every inherited table, including those it leaves empty. The static
 * asciiTextEquivalent separately turns a font character into a plain-text spelling through a fixed
 * set and a short switch.
 */
package com.talvovia.fonttools;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
* This class provides the symbol-to-number translation for the Engraver Text font.
*/

final class EngraverText extends MusicTextFont {
	/**
	 * Built eagerly in the static initializer, so an exception from the constructor surfaces as a
	 * failure to initialize the class rather than from getInstance.
	 */
	private static final EngraverText INSTANCE = new EngraverText();

	// ************************************************************************
	//
	// Getters
	//
	// ************************************************************************

	public static EngraverText getInstance() {
		return INSTANCE;
	}

	// ************************************************************************
	//
	// Constructor
	//
	// ************************************************************************

	/**
	 * Constructor, which loads the character code information.
	 */

	private EngraverText() {
		// names and parents get an entry for every code; symbols gets one only for the code a name
		// should resolve back to.
		try {

			// "non-arpeggiate", seems related to arpeggiate up/down
			names.put(82, "non-arpeggiate");
			parents.put(82, "notations");

			names.put(91, "left bracket");
			parents.put(91, "metronome");

			names.put(93, "right bracket");
			parents.put(93, "metronome");

			names.put(32, "space");
			parents.put(32, "metronome");

			names.put(35, "value");
			parents.put(35, "metronome");

			// "left paren" sits at both 123 and 40, but symbols resolves it to 123 only; "right
			// paren" likewise sits at 125 and 41 and resolves to 125.
			names.put(123, "left paren");
			parents.put(123, "metronome");
			symbols.put("left paren", 123);

			names.put(130, "ca.");
			parents.put(130, "metronome");
			symbols.put("ca.", 130);

			names.put(40, "left paren");
			parents.put(40, "metronome");

			names.put(41, "right paren");
			parents.put(41, "metronome");

			names.put(125, "right paren");
			parents.put(125, "metronome");
			symbols.put("right paren", 125);

			// Codes 43 and 44 have no symbols entry, so they resolve only from code to name.
			names.put(43, "plus");
			parents.put(43, "");

			names.put(44, "comma");
			parents.put(44, "");

			names.put(45, "tenuto");
			parents.put(45, "articulations");
			symbols.put("tenuto", 45);

			names.put(46, "staccato");
			parents.put(46, "articulations");
			symbols.put("staccato", 46);

			names.put(48, "0");
			parents.put(48, "metronome");
			symbols.put("0", 48);

			names.put(49, "1");
			parents.put(49, "metronome");
			symbols.put("1", 49);

			names.put(50, "2");
			parents.put(50, "metronome");
			symbols.put("2", 50);

			names.put(51, "3");
			parents.put(51, "metronome");
			symbols.put("3", 51);

			names.put(52, "4");
			parents.put(52, "metronome");
			symbols.put("4", 52);

			names.put(53, "5");
			parents.put(53, "metronome");
			symbols.put("5", 53);

			names.put(54, "6");
			parents.put(54, "metronome");
			symbols.put("6", 54);

			names.put(55, "7");
			parents.put(55, "metronome");
			symbols.put("7", 55);

			names.put(56, "8");
			parents.put(56, "metronome");
			symbols.put("8", 56);

			names.put(57, "9");
			parents.put(57, "metronome");
			symbols.put("9", 57);

			names.put(58, "arrow right single");
			parents.put(58, "technical");
			// Both the short alias and the full name resolve to 58; code 124 carries the same full
			// name, but nothing points back to it.
			symbols.put("arrow right", 58);
			symbols.put("arrow right single", 58);

			names.put(124, "arrow right single");
			parents.put(124, "technical");

			names.put(59, "arrow left single");
			parents.put(59, "technical");
			symbols.put("arrow left", 59);
			symbols.put("arrow left single", 59);

			names.put(61, "equals");
			parents.put(61, "metronome");
			symbols.put("equals", 61);

			// Codes 72 to 74 all read "arpeggiate up" and 75 to 77 "arpeggiate down"; each name
			// resolves back to the first code of its run.
			names.put(72, "arpeggiate up");
			parents.put(72, "notations");
			symbols.put("arpeggiate up", 72);

			names.put(73, "arpeggiate up");
			parents.put(73, "notations");

			names.put(74, "arpeggiate up");
			parents.put(74, "notations");

			names.put(75, "arpeggiate down");
			parents.put(75, "notations");
			symbols.put("arpeggiate down", 75);

			names.put(76, "arpeggiate down");
			parents.put(76, "notations");

			names.put(77, "arpeggiate down");
			parents.put(77, "notations");

			names.put(85, "arrow up single");
			parents.put(85, "technical");
			symbols.put("arrow up", 85);
			symbols.put("arrow up single", 85);

			names.put(86, "arrow up single");
			parents.put(86, "technical");

			names.put(87, "arrow up single");
			parents.put(87, "technical");

			names.put(89, "arrow down single");
			parents.put(89, "technical");

			names.put(90, "arrow down single");
			parents.put(90, "technical");

			// 89 and 90 carry the same name, but the symbols entry below makes 88 the code that
			// "arrow down" resolves to.
			names.put(88, "arrow down single");
			parents.put(88, "technical");
			symbols.put("arrow down", 88);
			symbols.put("arrow down single", 88);

			// "non-arpeggiate" also sits at 82 and 114; 107 is the one symbols points at.
			names.put(107, "non-arpeggiate");
			parents.put(107, "notations");
			symbols.put("non-arpeggiate", 107);

			names.put(114, "non-arpeggiate");
			parents.put(114, "notations");

			names.put(92, "arrow left single");
			parents.put(92, "technical");

			names.put(109, "M.M.");
			parents.put(109, "metronome");
			symbols.put("M.M.", 109);

			names.put(100, "beat-unit-dot");
			parents.put(100, "metronome");
			symbols.put("beat-unit-dot", 100);

			names.put(99, "c.");
			parents.put(99, "metronome");
			symbols.put("c.", 99);

			names.put(113, "quarter");
			parents.put(113, "metronome");
			symbols.put("quarter", 113);

			names.put(101, "eighth");
			parents.put(101, "metronome");
			symbols.put("eighth", 101);

			names.put(104, "half");
			parents.put(104, "metronome");
			symbols.put("half", 104);

			names.put(119, "whole");
			parents.put(119, "metronome");
			symbols.put("whole", 119);

			names.put(117, "breve");
			parents.put(117, "metronome");
			symbols.put("breve", 117);

			names.put(118, "long");
			parents.put(118, "metronome");
			symbols.put("long", 118);

			names.put(120, "16th");
			parents.put(120, "metronome");
			symbols.put("16th", 120);

			// All puts come before these calls; the notehead, accidental and chord tables are
			// locked without this constructor adding anything to them.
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
			throw new FinaleFontRuntimeException(e, "EngraverText constructor");
		}
	} // constructor

	// ************************************************************************
	//
	// Ascii equivalent Text
	//
	// ************************************************************************

	private static final Character[] asciiMatchValues = { '\t', '\r', '\n', ' ', '(', ')', '+', ',', '-', '.', '0', '1',
			'2', '3', '4', '5', '6', '7', '8', '9', '=', 'A', 'B', 'C', 'D', 'E', 'F', 'G' };

	private static final Set<Character> asciiMatches = new HashSet<Character>(Arrays.asList(asciiMatchValues));

	/**
	 * Returns ASCII text equivalent for non-ASCII characters.
	 * <p>
	 * NOTE: Non-ASCII characters are in particular likely NOT to match any character in non-ASCII TextFont's!
	 * 
	 * @param h A character.
	 * @return String An ASCII text equivalent (as determined by simple lookup).
	 */

	static String asciiTextEquivalent(final char h) {
		// The char is boxed for the set lookup, and a member comes back as a one-character string;
		// a few codes get a spelling from the switch, and anything else returns an empty string.
		// For example, 'm' is code 109, "M.M." in names, and returns "M.M."; 'q' (code 113,
		// "quarter") is in neither place and returns "".
		try {
			if (asciiMatches.contains(h))
				return Character.toString(h);
			switch (h) {
			case 'm':
				return "M.M.";
			case 'c':
				return "c.";
			case '\u00E7': // C-cedille
				return "ca.";
			// '{' and '}' are codes 123 and 125, named "left paren" and "right paren" above, and
			// come out as plain parentheses.
			case '{':
				return "(";
			case '}':
				return ")";
			// The no-break space is returned unchanged rather than turned into a plain space.
			case '\u00A0':
				return Character.toString('\u00A0'); // nbspace
			}

			return "";

		} catch (Exception e) {
			throw new FinaleFontRuntimeException(e, "EngraverText asciiTextEquivalent");
		}
	} // asciiTextEquivalent

}// class EngraverText
