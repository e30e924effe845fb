/*
 * Fills a text font's tables as an eagerly built singleton: names and parents map each code to a
 * name and category, and symbols maps a name back to its code. One code-to-character pair is added
 * to the chord tables before they are locked. isUnicodeOK checks whether a character is one of a
 * fixed list of accepted non-ASCII characters.
 */
package com.talvovia.fonttools;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
* This class provides the symbol-to-number translation for the Finale Copyist Text font.
*/

final class FinaleCopyistText extends TextFont {
	private static final FinaleCopyistText INSTANCE = new FinaleCopyistText();

	// ************************************************************************
	//
	// Getters
	//
	// ************************************************************************

	public static FinaleCopyistText getInstance() {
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

	private FinaleCopyistText() {
		try {
			names.put(248, "tenuto");
			parents.put(248, "articulations");
			symbols.put("tenuto", 248);

			names.put(250, "accent");
			parents.put(250, "articulations");
			symbols.put("accent", 250);

			names.put(243, "coda");
			parents.put(243, "direction-type");
			symbols.put("coda", 243);

			// 339 has a name and a parent but no symbols entry, so it resolves only from code to
			// name.
			names.put(339, "words fine");
			parents.put(339, "direction-type");

			names.put(710, "segno");
			parents.put(710, "direction-type");
			symbols.put("segno", 710);

			names.put(227, "quarter note equals");
			parents.put(227, "metronome");
			symbols.put("quarter note equals", 227);

			names.put(226, "eighth");
			parents.put(226, "metronome");
			symbols.put("eighth", 226);

			// The parents puts for 228 and 229 are crossed between these two pairs, but once both
			// run each code has the parent "metronome".
			names.put(228, "16th");
			parents.put(229, "metronome");
			symbols.put("16th", 228);

			names.put(229, "quarter");
			parents.put(228, "metronome");
			symbols.put("quarter", 229);

			names.put(231, "half");
			parents.put(231, "metronome");
			symbols.put("half", 231);

			names.put(233, "whole");
			parents.put(233, "metronome");
			symbols.put("whole", 233);

			names.put(136, "natural");
			parents.put(136, "accidental-mark");
			symbols.put("natural", 136);

			names.put(35, "sharp");
			parents.put(35, "accidental-mark");
			symbols.put("sharp", 35);

			names.put(132, "flat");
			parents.put(132, "accidental-mark");
			symbols.put("flat", 132);

			// Codes 48 to 57 each map to "fingering" plus the digit, under "technical", and each
			// has a reverse entry.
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

			names.put(111, "open-string");
			parents.put(111, "technical");
			symbols.put("open-string", 111);

			// The notehead and accidental tables are locked with nothing added; the chord tables
			// are locked only after their one pair below is put.
			names.lock();
			parents.lock();
			symbols.lock();

			noteheadNames.lock();
			noteheadFilled.lock();
			noteheadOpen.lock();
			noteheadClosed.lock();

			acciNames.lock();
			acciSymbols.lock();

			// chordNames maps code 8211 to the character ø and chordSymbols maps it back; this is
			// the only chord entry this constructor adds.
			chordNames.put(8211, "\u00f8");

			chordSymbols.put("\u00f8", 8211);

			chordNames.lock();
			chordSymbols.lock();
		} catch (Exception e) {
			throw new FinaleFontRuntimeException(e, "FinaleCopyistText constructor");
		}
	} // constructor

	// ************************************************************************
	//
	// ASCII-friendly characters
	//
	// ************************************************************************

	private static final Character[] unicodeOKValues = { '\u00A0', '\u00A1', '\u00A3', '\u00A4', '\u00A6', '\u00A7', '\u00A8', '\u00A9', '\u00AA', '\u00AB',
			'\u00AC','\u00AD','\u00AE','\u00AF',	'\u00B2',	'\u00B3',	'\u00B4','\u00B6',	'\u00B7',	'\u00B8',	'\u00BB',	'\u00BC',	'\u00BD',	'\u00BE',	'\u00BF',
			 '\u00C0',	'\u00C1',	'\u00C2',	'\u00C3',		'\u00DA'	,'\u00DB','\u00DD','\u00DE',
			 '\u00DF', '\u00F0' ,'\u00F7' ,'\u00FD' ,'\u00FE' ,'\u00FF',
			 '\u2018', '\u2019', '\u201C','\u201D',	'\u2122'

	};
	/**
	 * Built once from the array; isUnicodeOK only tests membership in it.
	 */
	private static final Set<Character> unicodeOK = new HashSet<Character>(Arrays.asList(unicodeOKValues));

	/**
	 * Determine if h is one of the accepted non-ASCII Unicode characters of this font.
	 * 
	 * @param h A Unicode character to check
	 * @return True if h is in the set of accepted characters
	 */

	static boolean isUnicodeOK(final char h) {
		return unicodeOK.contains(h);
	} // isUnicodeOK

} // class FinaleCopyistText
