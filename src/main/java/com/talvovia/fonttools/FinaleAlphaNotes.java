/*
 * Fills the notehead tables of a font whose noteheads are letters, as an eagerly built singleton.
 * noteheadNames gives each code a name, and noteheadFilled marks it "yes" or "no". noteheadOpen
 * and noteheadClosed map a name back to the code of its open or filled form. One name usually
 * appears at several codes: a plain one that only reads as the name, an open one and a filled one.
 * The general names, symbols and parents tables are left empty and locked with the rest.
 */
package com.talvovia.fonttools;

/**
* This class provides the symbol-to-number translation for the Finale Alpha Notes font.
* The Finale Alpha Notes font has a mix of chars used as notehead characters
* and text characters.
*/

final class FinaleAlphaNotes extends SpecialFont {
	/**
	 * Created during class initialization, so a constructor failure prevents the class from
	 * loading rather than being thrown from getInstance.
	 */
	private static final FinaleAlphaNotes INSTANCE = new FinaleAlphaNotes();

	// ************************************************************************
	//
	// Getters
	//
	// ************************************************************************

	public static FinaleAlphaNotes getInstance() {
		// Always the instance created at class load; no lazy creation happens here.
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

	private FinaleAlphaNotes() {
		try {
			// Codes 33 to 37 name R, M, S, L and T heads marked unfilled, with no reverse entry.
			// Codes 38 to 42 repeat the names as open heads, and 43 to 47 as filled heads. So
			// "text-R" resolves to 38 when open and 43 when filled, while 33 only reads as
			// "text-R".
			noteheadNames.put(33, "text-R");
			// noteheadFilled stores the strings "yes" and "no", not booleans, and each code gets
			// exactly one of them.
			noteheadFilled.put(33, "no");

			noteheadNames.put(34, "text-M");
			noteheadFilled.put(34, "no");

			noteheadNames.put(35, "text-S");
			noteheadFilled.put(35, "no");

			noteheadNames.put(36, "text-L");
			noteheadFilled.put(36, "no");

			noteheadNames.put(37, "text-T");
			noteheadFilled.put(37, "no");

			noteheadNames.put(38, "text-R");
			noteheadFilled.put(38, "no");
			noteheadOpen.put("text-R", 38);

			noteheadNames.put(39, "text-M");
			noteheadFilled.put(39, "no");
			noteheadOpen.put("text-M", 39);

			noteheadNames.put(40, "text-S");
			noteheadFilled.put(40, "no");
			noteheadOpen.put("text-S", 40);

			noteheadNames.put(41, "text-L");
			noteheadFilled.put(41, "no");
			noteheadOpen.put("text-L", 41);

			noteheadNames.put(42, "text-T");
			noteheadFilled.put(42, "no");
			noteheadOpen.put("text-T", 42);

			noteheadNames.put(43, "text-R");
			noteheadFilled.put(43, "yes");
			noteheadClosed.put("text-R", 43);

			noteheadNames.put(44, "text-M");
			noteheadFilled.put(44, "yes");
			noteheadClosed.put("text-M", 44);

			noteheadNames.put(45, "text-S");
			noteheadFilled.put(45, "yes");
			noteheadClosed.put("text-S", 45);

			noteheadNames.put(46, "text-L");
			noteheadFilled.put(46, "yes");
			noteheadClosed.put("text-L", 46);

			noteheadNames.put(47, "text-T");
			noteheadFilled.put(47, "yes");
			noteheadClosed.put("text-T", 47);

			// Each letter block is 21 codes in fixed order, A, A#, Ab, B, B#, Bb through G, G#,
			// Gb, added to offset. With offset 0 the block covers 48 to 68, marked unfilled and
			// with no reverse entry.
			int offset = 0;
			noteheadNames.put(offset + 48, "text-A");
			noteheadFilled.put(offset + 48, "no");
			noteheadNames.put(offset + 49, "text-A#");
			noteheadFilled.put(offset + 49, "no");
			noteheadNames.put(offset + 50, "text-Ab");
			noteheadFilled.put(offset + 50, "no");
			noteheadNames.put(offset + 51, "text-B");
			noteheadFilled.put(offset + 51, "no");
			noteheadNames.put(offset + 52, "text-B#");
			noteheadFilled.put(offset + 52, "no");
			noteheadNames.put(offset + 53, "text-Bb");
			noteheadFilled.put(offset + 53, "no");
			noteheadNames.put(offset + 54, "text-C");
			noteheadFilled.put(offset + 54, "no");
			noteheadNames.put(offset + 55, "text-C#");
			noteheadFilled.put(offset + 55, "no");
			noteheadNames.put(offset + 56, "text-Cb");
			noteheadFilled.put(offset + 56, "no");
			noteheadNames.put(offset + 57, "text-D");
			noteheadFilled.put(offset + 57, "no");
			noteheadNames.put(offset + 58, "text-D#");
			noteheadFilled.put(offset + 58, "no");
			noteheadNames.put(offset + 59, "text-Db");
			noteheadFilled.put(offset + 59, "no");
			noteheadNames.put(offset + 60, "text-E");
			noteheadFilled.put(offset + 60, "no");
			noteheadNames.put(offset + 61, "text-E#");
			noteheadFilled.put(offset + 61, "no");
			noteheadNames.put(offset + 62, "text-Eb");
			noteheadFilled.put(offset + 62, "no");
			noteheadNames.put(offset + 63, "text-F");
			noteheadFilled.put(offset + 63, "no");
			noteheadNames.put(offset + 64, "text-F#");
			noteheadFilled.put(offset + 64, "no");
			noteheadNames.put(offset + 65, "text-Fb");
			noteheadFilled.put(offset + 65, "no");
			noteheadNames.put(offset + 66, "text-G");
			noteheadFilled.put(offset + 66, "no");
			noteheadNames.put(offset + 67, "text-G#");
			noteheadFilled.put(offset + 67, "no");
			noteheadNames.put(offset + 68, "text-Gb");
			noteheadFilled.put(offset + 68, "no");

			// open letter noteheads
			offset = 21;
			// Offset 21 places the open block right after the first one, at 69 to 89, and
			// noteheadOpen resolves to these codes. For example, "text-C#" is 21 + 55 = 76.
			noteheadNames.put(offset + 48, "text-A");
			noteheadFilled.put(offset + 48, "no");
			noteheadOpen.put("text-A", offset + 48);

			noteheadNames.put(offset + 49, "text-A#");
			noteheadFilled.put(offset + 49, "no");
			noteheadOpen.put("text-A#", offset + 49);

			noteheadNames.put(offset + 50, "text-Ab");
			noteheadFilled.put(offset + 50, "no");
			noteheadOpen.put("text-Ab", offset + 50);

			noteheadNames.put(offset + 51, "text-B");
			noteheadFilled.put(offset + 51, "no");
			noteheadOpen.put("text-B", offset + 51);

			noteheadNames.put(offset + 52, "text-B#");
			noteheadFilled.put(offset + 52, "no");
			noteheadOpen.put("text-B#", offset + 52);

			noteheadNames.put(offset + 53, "text-Bb");
			noteheadFilled.put(offset + 53, "no");
			noteheadOpen.put("text-Bb", offset + 53);

			noteheadNames.put(offset + 54, "text-C");
			noteheadFilled.put(offset + 54, "no");
			noteheadOpen.put("text-C", offset + 54);

			noteheadNames.put(offset + 55, "text-C#");
			noteheadFilled.put(offset + 55, "no");
			noteheadOpen.put("text-C#", offset + 55);

			noteheadNames.put(offset + 56, "text-Cb");
			noteheadFilled.put(offset + 56, "no");
			noteheadOpen.put("text-Cb", offset + 56);

			noteheadNames.put(offset + 57, "text-D");
			noteheadFilled.put(offset + 57, "no");
			noteheadOpen.put("text-D", offset + 57);

			noteheadNames.put(offset + 58, "text-D#");
			noteheadFilled.put(offset + 58, "no");
			noteheadOpen.put("text-D#", offset + 58);

			noteheadNames.put(offset + 59, "text-Db");
			noteheadFilled.put(offset + 59, "no");
			noteheadOpen.put("text-Db", offset + 59);

			noteheadNames.put(offset + 60, "text-E");
			noteheadFilled.put(offset + 60, "no");
			noteheadOpen.put("text-E", offset + 60);

			noteheadNames.put(offset + 61, "text-E#");
			noteheadFilled.put(offset + 61, "no");
			noteheadOpen.put("text-E#", offset + 61);

			noteheadNames.put(offset + 62, "text-Eb");
			noteheadFilled.put(offset + 62, "no");
			noteheadOpen.put("text-Eb", offset + 62);

			noteheadNames.put(offset + 63, "text-F");
			noteheadFilled.put(offset + 63, "no");
			noteheadOpen.put("text-F", offset + 63);

			noteheadNames.put(offset + 64, "text-F#");
			noteheadFilled.put(offset + 64, "no");
			noteheadOpen.put("text-F#", offset + 64);

			noteheadNames.put(offset + 65, "text-Fb");
			noteheadFilled.put(offset + 65, "no");
			noteheadOpen.put("text-Fb", offset + 65);

			noteheadNames.put(offset + 66, "text-G");
			noteheadFilled.put(offset + 66, "no");
			noteheadOpen.put("text-G", offset + 66);

			noteheadNames.put(offset + 67, "text-G#");
			noteheadFilled.put(offset + 67, "no");
			noteheadOpen.put("text-G#", offset + 67);

			noteheadNames.put(offset + 68, "text-Gb");
			noteheadFilled.put(offset + 68, "no");
			noteheadOpen.put("text-Gb", offset + 68);

			// filled letter noteheads
			offset = 49;
			// Offset 49 places the filled block at 97 to 117, and noteheadClosed points here.
			// "text-C#" becomes 49 + 55 = 104, so the same name resolves to 76 when open and 104
			// when filled.
			noteheadNames.put(offset + 48, "text-A");
			noteheadFilled.put(offset + 48, "yes");
			noteheadClosed.put("text-A", offset + 48);
			noteheadNames.put(offset + 49, "text-A#");
			noteheadFilled.put(offset + 49, "yes");
			noteheadClosed.put("text-A#", offset + 49);
			noteheadNames.put(offset + 50, "text-Ab");
			noteheadFilled.put(offset + 50, "yes");
			noteheadClosed.put("text-Ab", offset + 50);

			noteheadNames.put(offset + 51, "text-B");
			noteheadFilled.put(offset + 51, "yes");
			noteheadClosed.put("text-B", offset + 51);
			noteheadNames.put(offset + 52, "text-B#");
			noteheadFilled.put(offset + 52, "yes");
			noteheadClosed.put("text-B#", offset + 52);
			noteheadNames.put(offset + 53, "text-Bb");
			noteheadFilled.put(offset + 53, "yes");
			noteheadClosed.put("text-Bb", offset + 53);

			noteheadNames.put(offset + 54, "text-C");
			noteheadFilled.put(offset + 54, "yes");
			noteheadClosed.put("text-C", offset + 54);
			noteheadNames.put(offset + 55, "text-C#");
			noteheadFilled.put(offset + 55, "yes");
			noteheadClosed.put("text-C#", offset + 55);
			noteheadNames.put(offset + 56, "text-Cb");
			noteheadFilled.put(offset + 56, "yes");
			noteheadClosed.put("text-Cb", offset + 56);

			noteheadNames.put(offset + 57, "text-D");
			noteheadFilled.put(offset + 57, "yes");
			noteheadClosed.put("text-D", offset + 57);
			noteheadNames.put(offset + 58, "text-D#");
			noteheadFilled.put(offset + 58, "yes");
			noteheadClosed.put("text-D#", offset + 58);
			noteheadNames.put(offset + 59, "text-Db");
			noteheadFilled.put(offset + 59, "yes");
			noteheadClosed.put("text-Db", offset + 59);

			noteheadNames.put(offset + 60, "text-E");
			noteheadFilled.put(offset + 60, "yes");
			noteheadClosed.put("text-E", offset + 60);
			noteheadNames.put(offset + 61, "text-E#");
			noteheadFilled.put(offset + 61, "yes");
			noteheadClosed.put("text-E#", offset + 61);
			noteheadNames.put(offset + 62, "text-Eb");
			noteheadFilled.put(offset + 62, "yes");
			noteheadClosed.put("text-Eb", offset + 62);

			noteheadNames.put(offset + 63, "text-F");
			noteheadFilled.put(offset + 63, "yes");
			noteheadClosed.put("text-F", offset + 63);
			noteheadNames.put(offset + 64, "text-F#");
			noteheadFilled.put(offset + 64, "yes");
			noteheadClosed.put("text-F#", offset + 64);
			noteheadNames.put(offset + 65, "text-Fb");
			noteheadFilled.put(offset + 65, "yes");
			noteheadClosed.put("text-Fb", offset + 65);

			noteheadNames.put(offset + 66, "text-G");
			noteheadFilled.put(offset + 66, "yes");
			noteheadClosed.put("text-G", offset + 66);
			noteheadNames.put(offset + 67, "text-G#");
			noteheadFilled.put(offset + 67, "yes");
			noteheadClosed.put("text-G#", offset + 67);
			noteheadNames.put(offset + 68, "text-Gb");
			noteheadFilled.put(offset + 68, "yes");
			noteheadClosed.put("text-Gb", offset + 68);

			// Resetting offset to 21 puts the three "text-H" codes at 90, 91 and 92, between the
			// open block ending at 89 and the filled block starting at 97; 93 to 96 get nothing in
			// this constructor.
			offset = 21;

			// generic filled
			noteheadNames.put(offset + 69, "text-H");
			// 90 is the filled "text-H" that noteheadClosed returns.
			noteheadFilled.put(offset + 69, "yes");
			noteheadClosed.put("text-H", offset + 69);

			// generic open
			noteheadNames.put(offset + 70, "text-H");
			noteheadFilled.put(offset + 70, "no");
			noteheadOpen.put("text-H", offset + 70);

			// 92 is a second open "text-H" with no reverse entry, so noteheadOpen keeps resolving
			// "text-H" to 91.
			noteheadNames.put(offset + 71, "text-H");
			noteheadFilled.put(offset + 71, "no");

			// names, symbols and parents are locked with nothing added by this constructor, and
			// every lock follows the last put.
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
			// Any failure while filling is rethrown wrapped, with this constructor's name as
			// context.
			throw new FinaleFontRuntimeException(e, "FinaleAlphaNotes constructor");
		}
	} // constructor

} // class FinaleAlphaNotes
