/*
 * Fills, once, the glyph tables for another music font, covering accidentals and a wide set of
 * notehead shapes, with no articulation, ornament, technical or chord entries. The private
 * constructor runs from the static INSTANCE initializer. It adds each accidental under names,
 * parents and symbols and mirrors most of them into the accidental maps. It records each
 * notehead's shape name, fill state and open or closed lookup name, then locks all eleven
 * inherited maps. getInstance hands out that one shared object.
 */
package com.talvovia.fonttools;

final class Tamburo extends PercussionFont {
	
	/**
	 * Created during class initialization, so the tables are complete before getInstance can
	 * return it.
	 */
	private static final Tamburo INSTANCE =
		new Tamburo();

	public static Tamburo getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Private, so INSTANCE is the only object. The maps filled here are inherited from
	 * PercussionFont and locked at the end.
	 */
	private Tamburo() {
		try{			
			// Every names entry here has the parent "accidental-mark", and each name has exactly
			// one symbols entry. Unlike StockholmPlateExtra, flat-flat appears only at 186, not at
			// 64.
			names.put(66,  "quarter-flat");
			parents.put(66,  "accidental-mark");
			symbols.put("quarter-flat",  66);
			names.put(73,  "three-quarters-flat");
			parents.put(73,  "accidental-mark");
			symbols.put("three-quarters-flat",  73);
			names.put(74,  "flat-down");
			parents.put(74,  "accidental-mark");
			symbols.put("flat-down",  74);
			names.put(75,  "natural-down");
			parents.put(75,  "accidental-mark");
			symbols.put("natural-down",  75);
			names.put(76,  "sharp-down");
			parents.put(76,  "accidental-mark");
			symbols.put("sharp-down",  76);
			names.put(77,  "double-sharp");
			parents.put(77,  "accidental-mark");
			symbols.put("double-sharp",  77);
			names.put(98,  "flat");
			parents.put(98,  "accidental-mark");
			symbols.put("flat",  98);
			names.put(106,  "flat-up");
			parents.put(106,  "accidental-mark");
			symbols.put("flat-up",  106);
			names.put(107,  "natural-up");
			parents.put(107,  "accidental-mark");
			symbols.put("natural-up",  107);
			names.put(108,  "sharp-up");
			parents.put(108,  "accidental-mark");
			symbols.put("sharp-up",  108);
			names.put(109,  "sharp");
			parents.put(109,  "accidental-mark");
			symbols.put("sharp",  109);
			names.put(110,  "natural");
			parents.put(110,  "accidental-mark");
			symbols.put("natural",  110);
			names.put(181,  "quarter-sharp");
			parents.put(181,  "accidental-mark");
			symbols.put("quarter-sharp",  181);
			names.put(186,  "flat-flat");
			parents.put(186,  "accidental-mark");
			symbols.put("flat-flat",  186);
			names.put(247,  "three-quarters-sharp");
			parents.put(247,  "accidental-mark");
			symbols.put("three-quarters-sharp",  247);
			// Filled shapes are reached through noteheadClosed and unfilled ones through
			// noteheadOpen, so a shape name such as "square" yields 41 when open and 48 when
			// closed. "none" at 32 goes into both maps.
			noteheadNames.put(32,  "none");
			noteheadFilled.put(32,  "no");
			noteheadOpen.put("none",  32);
			noteheadClosed.put("none",  32);
			noteheadNames.put(33,  "triangle");
			noteheadFilled.put(33,  "no");
			noteheadOpen.put("triangle",  33);
			// "arrow up" names the open triangle 33 here and the filled triangle 49 below, while
			// "triangle" itself is put only into noteheadOpen.
			noteheadOpen.put("arrow up",  33);
			noteheadNames.put(35,  "diamond");
			noteheadFilled.put(35,  "no");
			noteheadOpen.put("diamond",  35);
			// Alias names point at existing shapes: "mi" at the diamond, "la" at the square and
			// "so" at normal. "re", "fa" and "ti" are shapes of their own with open and closed
			// codes.
			noteheadOpen.put("mi",  35);
			noteheadNames.put(36,  "fa up");
			noteheadFilled.put(36,  "no");
			noteheadOpen.put("fa up",  36);
			noteheadNames.put(37,  "normal");
			noteheadFilled.put(37,  "no");
			noteheadNames.put(38,  "ti");
			noteheadFilled.put(38,  "no");
			noteheadOpen.put("ti",  38);
			noteheadNames.put(40,  "left triangle");
			noteheadFilled.put(40,  "no");
			noteheadOpen.put("left triangle",  40);
			noteheadNames.put(41,  "square");
			noteheadFilled.put(41,  "no");
			noteheadOpen.put("square",  41);
			noteheadOpen.put("la",  41);
			noteheadNames.put(42,  "fa");
			noteheadFilled.put(42,  "no");
			noteheadOpen.put("fa",  42);
			noteheadNames.put(43,  "cross");
			// Cross, slash at 47, x at 120, circle-x at 88 and x paren at 129 carry no fill entry
			// and go into both the open and closed maps under the same code.
			noteheadOpen.put("cross",  43);
			noteheadClosed.put("cross",  43);
			noteheadNames.put(45,  "inverted triangle");
			noteheadFilled.put(45,  "yes");
			noteheadClosed.put("inverted triangle",  45);
			noteheadClosed.put("arrow down",  45);
			noteheadNames.put(47,  "slash");
			noteheadOpen.put("slash",  47);
			noteheadClosed.put("slash",  47);
			noteheadNames.put(48,  "square");
			noteheadFilled.put(48,  "yes");
			noteheadClosed.put("square",  48);
			noteheadClosed.put("la",  48);
			noteheadNames.put(49,  "triangle");
			noteheadFilled.put(49,  "yes");
			noteheadClosed.put("arrow up",  49);
			noteheadNames.put(50,  "re");
			noteheadFilled.put(50,  "yes");
			noteheadClosed.put("re",  50);
			noteheadNames.put(51,  "diamond");
			noteheadFilled.put(51,  "yes");
			noteheadClosed.put("diamond",  51);
			noteheadClosed.put("mi",  51);
			noteheadNames.put(52,  "fa up");
			noteheadFilled.put(52,  "yes");
			noteheadClosed.put("fa up",  52);
			noteheadNames.put(53,  "normal");
			noteheadFilled.put(53,  "yes");
			noteheadNames.put(54,  "rectangle");
			noteheadFilled.put(54,  "yes");
			noteheadClosed.put("rectangle",  54);
			noteheadNames.put(55,  "ti");
			noteheadFilled.put(55,  "yes");
			noteheadClosed.put("ti",  55);
			noteheadNames.put(56,  "fa");
			noteheadFilled.put(56,  "yes");
			noteheadClosed.put("fa",  56);
			noteheadNames.put(57,  "left triangle");
			noteheadFilled.put(57,  "yes");
			noteheadClosed.put("left triangle",  57);
			// Codes with a noteheadNames entry but no open or closed entry, such as 63, 77, 79,
			// 83, 84, 89, 90, 116 to 119, 121, 122 and 202, decode to a shape, but no reverse
			// lookup returns them.
			noteheadNames.put(63,  "slash");
			noteheadNames.put(64,  "re");
			noteheadFilled.put(64,  "no");
			noteheadOpen.put("re",  64);
			noteheadNames.put(69,  "normal paren");
			noteheadFilled.put(69,  "no");
			noteheadOpen.put("normal paren",  69);
			noteheadNames.put(71,  "slashed");
			noteheadFilled.put(71,  "no");
			noteheadOpen.put("slashed",  71);
			noteheadNames.put(72,  "back slashed");
			noteheadFilled.put(72,  "no");
			noteheadOpen.put("back slashed",  72);
			noteheadNames.put(77,  "x");
			noteheadNames.put(79,  "back slashed");
			noteheadFilled.put(79,  "no");
			noteheadNames.put(83,  "slash");
			noteheadNames.put(84,  "diamond");
			noteheadFilled.put(84,  "no");
			noteheadNames.put(88,  "circle-x");
			noteheadOpen.put("circle-x",  88);
			noteheadClosed.put("circle-x",  88);
			noteheadNames.put(89,  "circle-x");
			noteheadNames.put(90,  "circle-x");
			noteheadNames.put(94,  "rectangle");
			noteheadFilled.put(94,  "no");
			noteheadOpen.put("rectangle",  94);
			noteheadNames.put(95,  "inverted triangle");
			noteheadFilled.put(95,  "no");
			noteheadOpen.put("inverted triangle",  95);
			noteheadOpen.put("arrow down",  95);
			noteheadNames.put(101,  "normal paren");
			noteheadFilled.put(101,  "yes");
			noteheadClosed.put("normal paren",  101);
			noteheadNames.put(103,  "slashed");
			noteheadFilled.put(103,  "yes");
			noteheadClosed.put("slashed",  103);
			noteheadNames.put(104,  "back slashed");
			noteheadFilled.put(104,  "yes");
			noteheadClosed.put("back slashed",  104);
			noteheadNames.put(116,  "diamond");
			noteheadFilled.put(116,  "yes");
			noteheadNames.put(117,  "diamond");
			noteheadFilled.put(117,  "no");
			noteheadNames.put(118,  "normal");
			noteheadFilled.put(118,  "no");
			noteheadNames.put(119,  "normal");
			noteheadFilled.put(119,  "no");
			noteheadNames.put(120,  "x");
			noteheadOpen.put("x",  120);
			noteheadClosed.put("x",  120);
			noteheadNames.put(121,  "x");
			noteheadNames.put(122,  "x");
			noteheadNames.put(129,  "x paren");
			noteheadOpen.put("x paren",  129);
			noteheadClosed.put("x paren",  129);
			noteheadNames.put(202,  "none");
			noteheadNames.put(207,  "normal");
			noteheadFilled.put(207,  "yes");
			noteheadClosed.put("normal",  207);
			noteheadClosed.put("so",  207);
			noteheadNames.put(250,  "normal");
			noteheadFilled.put(250,  "no");
			noteheadOpen.put("normal",  250);
			noteheadOpen.put("so",  250);
			acciNames.put(66,  "quarter-flat");
			acciSymbols.put("quarter-flat",  66);
			acciNames.put(73,  "three-quarters-flat");
			acciSymbols.put("three-quarters-flat",  73);
			acciNames.put(74,  "flat-down");
			acciSymbols.put("flat-down",  74);
			acciNames.put(75,  "natural-down");
			acciSymbols.put("natural-down",  75);
			acciNames.put(76,  "sharp-down");
			acciSymbols.put("sharp-down",  76);
			acciNames.put(106,  "flat-up");
			acciSymbols.put("flat-up",  106);
			acciNames.put(107,  "natural-up");
			acciSymbols.put("natural-up",  107);
			acciNames.put(108,  "sharp-up");
			acciSymbols.put("sharp-up",  108);
			acciNames.put(181,  "quarter-sharp");
			acciSymbols.put("quarter-sharp",  181);
			// Codes 194 and 245 decode through acciNames but have no acciSymbols and no names
			// entry, so no name maps back to them.
			acciNames.put(194,  "quarter-sharp");
			acciNames.put(245,  "quarter-flat");
			acciNames.put(247,  "three-quarters-sharp");
			acciSymbols.put("three-quarters-sharp",  247);
			
			// The chord maps are locked as well, even though this constructor adds nothing to
			// them, so they stay empty.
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
			// The exception is wrapped with the constructor's name as context. Raised from the
			// static initializer, it fails the class's initialization, and later uses of Tamburo
			// fail too.
			throw new FinaleFontRuntimeException(e, "Tamburo constructor");
		}
	}
}
