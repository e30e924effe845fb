/*
 * Builds, when the class is first loaded, one shared set of lookup tables that tie glyph codes of
 * a percussion font to symbol names. The private constructor fills maps inherited from
 * PercussionFont in pairs: a forward map from code to name and a reverse map from name to code. It
 * adds a parent category for accidentals, a filled flag and open or closed reverse maps for
 * noteheads, and a second accidental table. It then locks every map, so getInstance gives all
 * callers the same finished tables, and any failure while filling is rethrown as
 * FinaleFontRuntimeException.
 */
package com.talvovia.fonttools;

final class BroadwayCopyistPerc extends PercussionFont
{	
	/**
	 * Created during class initialization, so the tables are full before getInstance can return;
	 * if the constructor throws, the language wraps that runtime exception in
	 * ExceptionInInitializerError.
	 */
	private static final BroadwayCopyistPerc INSTANCE = new BroadwayCopyistPerc();
	public static BroadwayCopyistPerc getInstance()
	{
		return INSTANCE;
	}

	private BroadwayCopyistPerc()
	{
		// Any failure, checked or not, leaves the constructor only as FinaleFontRuntimeException.
		try {
			// Reused as the current code so that each group of puts below shares one literal,
			// written as key in the forward maps and as value in the reverse maps.
			int c;

			// accidental marks
			c = 66;
				// Each accidental goes into three maps, so a lookup works both ways: 66 gives
				// quarter-flat, and quarter-flat gives 66.
				names.put(c, "quarter-flat");
				parents.put(c, "accidental-mark");
				symbols.put("quarter-flat", c);
			c = 73;
				names.put(c, "three-quarters-flat");
				parents.put(c, "accidental-mark");
				symbols.put("three-quarters-flat", c);
			c = 74;
				names.put(c, "flat-down");
				parents.put(c, "accidental-mark");
				symbols.put("flat-down", c);
			c = 75;
				names.put(c, "natural-down");
				parents.put(c, "accidental-mark");
				symbols.put("natural-down", c);
			c = 76;
				names.put(c, "sharp-down");
				parents.put(c, "accidental-mark");
				symbols.put("sharp-down", c);
			c = 77;
				names.put(c, "double-sharp");
				parents.put(c, "accidental-mark");
				symbols.put("double-sharp", c);
			c = 98;
				names.put(c, "flat");
				parents.put(c, "accidental-mark");
				symbols.put("flat", c);
			c = 106;
				names.put(c, "flat-up");
				parents.put(c, "accidental-mark");
				symbols.put("flat-up", c);
			c = 107;
				names.put(c, "natural-up");
				parents.put(c, "accidental-mark");
				symbols.put("natural-up", c);
			c = 108;
				names.put(c, "sharp-up");
				parents.put(c, "accidental-mark");
				symbols.put("sharp-up", c);
			c = 109;
				names.put(c, "sharp");
				parents.put(c, "accidental-mark");
				symbols.put("sharp", c);
			c = 110;
				names.put(c, "natural");
				parents.put(c, "accidental-mark");
				symbols.put("natural", c);
			c = 181;
				names.put(c, "quarter-sharp");
				parents.put(c, "accidental-mark");
				symbols.put("quarter-sharp", c);
			c = 186;
				names.put(c, "flat-flat");
				parents.put(c, "accidental-mark");
				symbols.put("flat-flat", c);
			c = 247;
				names.put(c, "three-quarters-sharp");
				parents.put(c, "accidental-mark");
				symbols.put("three-quarters-sharp", c);

			// noteheads
			c = 32;
				// Noteheads follow one pattern: noteheadNames names the code, noteheadFilled says
				// yes or no, and the code goes into noteheadOpen, noteheadClosed or both under its
				// name and any aliases. Code 32 goes into both reverse maps, so either lookup of
				// none gives 32.
				noteheadNames.put(c, "none");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("none", c);
				noteheadClosed.put("none", c);
			c = 33;
				noteheadNames.put(c, "triangle");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("triangle", c);
				noteheadOpen.put("arrow up", c);
			c = 35;
				noteheadNames.put(c, "diamond");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("diamond", c);
				noteheadOpen.put("mi", c);
			c = 36;
				noteheadNames.put(c, "fa up");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("fa up", c);
			c = 37;
				// Code 37 gets only a forward name and a fill flag, so no reverse lookup returns
				// it; normal resolves to 250 when open and to 207 when closed.
				noteheadNames.put(c, "normal");
				noteheadFilled.put(c, "no");
			c = 38;
				noteheadNames.put(c, "ti");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("ti", c);
			c = 40;
				noteheadNames.put(c, "left triangle");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("left triangle", c);
			c = 41;
				noteheadNames.put(c, "square");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("square", c);
				noteheadOpen.put("la", c);
			c = 42;
				noteheadNames.put(c, "fa");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("fa", c);
			c = 43;
				// Cross gets no noteheadFilled entry and sits in both reverse maps, so open and
				// closed lookups both give 43.
				noteheadNames.put(c, "cross");
				noteheadOpen.put("cross", c);
				noteheadClosed.put("cross", c);
			c = 45;
				// Here the fill choice matters: inverted triangle and arrow down give 45 through
				// noteheadClosed and 95 through noteheadOpen.
				noteheadNames.put(c, "inverted triangle");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("inverted triangle", c);
				noteheadClosed.put("arrow down", c);
			c = 47;
				noteheadNames.put(c, "slash");
				noteheadOpen.put("slash", c);
				noteheadClosed.put("slash", c);
			c = 48;
				noteheadNames.put(c, "square");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("square", c);
				noteheadClosed.put("la", c);
			c = 49;
				noteheadNames.put(c, "triangle");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("triangle", c);
				noteheadClosed.put("arrow up", c);
			c = 50;
				noteheadNames.put(c, "re");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("re", c);
			c = 51;
				noteheadNames.put(c, "diamond");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("diamond", c);
				noteheadClosed.put("mi", c);
			c = 52;
				noteheadNames.put(c, "fa up");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("fa up", c);
			c = 53;
				noteheadNames.put(c, "normal");
				noteheadFilled.put(c, "yes");
			c = 54;
				noteheadNames.put(c, "rectangle");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("rectangle", c);
			c = 55;
				noteheadNames.put(c, "ti");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("ti", c);
			c = 56;
				noteheadNames.put(c, "fa");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("fa", c);
			c = 57;
				noteheadNames.put(c, "left triangle");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("left triangle", c);
			c = 63;
				// Code 63 carries only a forward name, so it reads back as slash, but no reverse
				// map here leads to it.
				noteheadNames.put(c, "slash");
			c = 64;
				noteheadNames.put(c, "re");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("re", c);
			c = 69;
				noteheadNames.put(c, "normal paren");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("normal paren", c);
			c = 71;
				noteheadNames.put(c, "slashed");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("slashed", c);
			c = 72;
				noteheadNames.put(c, "back slashed");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("back slashed", c);
			c = 77;
				// In names, code 77 is double-sharp; the notehead maps are separate, so what a
				// code means depends on the table asked.
				noteheadNames.put(c, "x");
			c = 79;
				noteheadNames.put(c, "back slashed");
				noteheadFilled.put(c, "no");
			c = 83;
				noteheadNames.put(c, "slash");
			c = 84;
				noteheadNames.put(c, "diamond");
				noteheadFilled.put(c, "no");
			c = 88;
				noteheadNames.put(c, "circle-x");
				noteheadOpen.put("circle-x", c);
				noteheadClosed.put("circle-x", c);
			c = 89;
				noteheadNames.put(c, "circle-x");
			c = 90;
				noteheadNames.put(c, "circle-x");
			c = 94;
				noteheadNames.put(c, "rectangle");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("rectangle", c);
			c = 95;
				noteheadNames.put(c, "inverted triangle");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("inverted triangle", c);
				noteheadOpen.put("arrow down", c);
			c = 101;
				noteheadNames.put(c, "normal paren");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("normal paren", c);
			c = 103;
				noteheadNames.put(c, "slashed");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("slashed", c);
			c = 104;
				noteheadNames.put(c, "back slashed");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("back slashed", c);
			c = 116;
				noteheadNames.put(c, "diamond");
				noteheadFilled.put(c, "yes");
			c = 117;
				noteheadNames.put(c, "diamond");
				noteheadFilled.put(c, "no");
			c = 118;
				noteheadNames.put(c, "normal");
				noteheadFilled.put(c, "no");
			c = 119;
				noteheadNames.put(c, "normal");
				noteheadFilled.put(c, "no");
			c = 120;
				noteheadNames.put(c, "x");
				noteheadOpen.put("x", c);
				noteheadClosed.put("x", c);
			c = 121;
				noteheadNames.put(c, "x");
			c = 122;
				noteheadNames.put(c, "x");
			c = 129;
				noteheadNames.put(c, "x paren");
				noteheadOpen.put("x paren", c);
				noteheadClosed.put("x paren", c);
			c = 202;
				noteheadNames.put(c, "none");
			c = 207;
				noteheadNames.put(c, "normal");
				noteheadFilled.put(c, "yes");
				noteheadClosed.put("normal", c);
				noteheadClosed.put("so", c);
			c = 250;
				noteheadNames.put(c, "normal");
				noteheadFilled.put(c, "no");
				noteheadOpen.put("normal", c);
				noteheadOpen.put("so", c);

			// This second accidental table has forward and reverse maps but no parent. It holds
			// the quarter-tone, up and down accidentals but not flat, sharp, natural, double-sharp
			// or flat-flat.
			acciNames.put(66, "quarter-flat");
			acciSymbols.put("quarter-flat", 66);
			acciNames.put(73, "three-quarters-flat");
			acciSymbols.put("three-quarters-flat", 73);
			acciNames.put(74, "flat-down");
			acciSymbols.put("flat-down", 74);
			acciNames.put(75, "natural-down");
			acciSymbols.put("natural-down", 75);
			acciNames.put(76, "sharp-down");
			acciSymbols.put("sharp-down", 76);
			acciNames.put(106, "flat-up");
			acciSymbols.put("flat-up", 106);
			acciNames.put(107, "natural-up");
			acciSymbols.put("natural-up", 107);
			acciNames.put(108, "sharp-up");
			acciSymbols.put("sharp-up", 108);
			acciNames.put(181, "quarter-sharp");
			acciSymbols.put("quarter-sharp", 181);
			// 194 and 245 are extra codes for quarter-sharp and quarter-flat with no acciSymbols
			// entry, so reverse lookups still give 181 and 66.
			acciNames.put(194, "quarter-sharp");
			acciNames.put(245, "quarter-flat");
			acciNames.put(247, "three-quarters-sharp");
			acciSymbols.put("three-quarters-sharp", 247);

			// Locking comes after every put, and it also covers chordNames and chordSymbols, which
			// this constructor never adds to.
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
			throw new FinaleFontRuntimeException(e,
				"BroadwayCopyistPerc constructor");
		}
	}

}
