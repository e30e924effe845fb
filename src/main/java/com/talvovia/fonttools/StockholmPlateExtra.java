/*
 * Builds, once, the glyph tables for one music font. Each glyph code gets a name and the parent
 * element it belongs under, and a reverse map turns a name back into a code. Separate tables cover
 * notehead shapes with their fill state, a subset of the accidentals, and one chord symbol. The
 * single instance is made while the class initializes: its private constructor fills the maps
 * inherited from PercussionFont and, only after every entry is in, calls lock on all eleven of
 * them. Callers obtain that one object through getInstance.
 */
package com.talvovia.fonttools;

final class StockholmPlateExtra extends PercussionFont {
	
	/**
	 * Built eagerly when the class is first initialized, so the tables are complete before
	 * getInstance can hand the object out.
	 */
	private static final StockholmPlateExtra INSTANCE =
		new StockholmPlateExtra();

	/**
	 * Returns the same object on every call, so all callers share one set of tables.
	 */
	public static StockholmPlateExtra getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Private, so INSTANCE is the only object. Each glyph entry writes names and parents keyed by
	 * code, and symbols keyed by name, so a name resolves back to the code it was registered with.
	 */
	private StockholmPlateExtra() {
		try{
			// Codes run upward from 33 to 247 with gaps; a code in a gap has no entry in any of
			// these maps.
			names.put(33,  "pedal start");
			parents.put(33,  "direction-type");
			symbols.put("pedal start",  33);
			names.put(38,  "inverted-turn slash");
			parents.put(38,  "ornaments");
			symbols.put("inverted-turn slash",  38);
			names.put(39,  "principal-voice stop plain");
			parents.put(39,  "direction-type");
			symbols.put("principal-voice stop plain",  39);
			names.put(40,  "turn slash");
			parents.put(40,  "ornaments");
			symbols.put("turn slash",  40);
			names.put(41,  "snap-pizzicato");
			parents.put(41,  "technical");
			symbols.put("snap-pizzicato",  41);
			names.put(42,  "principal-voice start Nebenstimme");
			parents.put(42,  "direction-type");
			symbols.put("principal-voice start Nebenstimme",  42);
			names.put(43,  "stopped");
			parents.put(43,  "technical");
			symbols.put("stopped",  43);
			names.put(45,  "strong-accent up tenuto");
			parents.put(45,  "articulations");
			// Two symbol names point at code 45: the bare form without a direction resolves to the
			// up variant. The fermata and strong-accent staccato and staccatissimo pairs below
			// follow the same pattern.
			symbols.put("strong-accent tenuto",  45);
			symbols.put("strong-accent up tenuto",  45);
			names.put(47,  "strong-accent down tenuto");
			parents.put(47,  "articulations");
			symbols.put("strong-accent down tenuto",  47);
			names.put(48,  "principal-voice start Hauptstimme");
			parents.put(48,  "direction-type");
			symbols.put("principal-voice start Hauptstimme",  48);
			names.put(50,  "principal-voice start plain");
			parents.put(50,  "direction-type");
			symbols.put("principal-voice start plain",  50);
			names.put(52,  "turn");
			parents.put(52,  "ornaments");
			symbols.put("turn",  52);
			names.put(55,  "fermata angled upright");
			parents.put(55,  "notations");
			// The bare name "fermata angled" resolves to the upright glyph 55, not to the inverted
			// one at 56.
			symbols.put("fermata angled",  55);
			symbols.put("fermata angled upright",  55);
			names.put(56,  "fermata angled inverted");
			parents.put(56,  "notations");
			symbols.put("fermata angled inverted",  56);
			names.put(64,  "flat-flat");
			parents.put(64,  "accidental-mark");
			symbols.put("flat-flat",  64);
			names.put(66,  "quarter-flat");
			parents.put(66,  "accidental-mark");
			symbols.put("quarter-flat",  66);
			names.put(67,  "fermata square upright");
			parents.put(67,  "notations");
			symbols.put("fermata square",  67);
			symbols.put("fermata square upright",  67);
			names.put(68,  "fermata square inverted");
			parents.put(68,  "notations");
			symbols.put("fermata square inverted",  68);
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
			names.put(111,  "accent staccatissimo");
			parents.put(111,  "articulations");
			symbols.put("accent staccatissimo",  111);
			// Codes 111 and 112 share a name, but no symbols entry points at 112. The same holds
			// for later codes 138, 139, 146, 150, 159, 160, 161 and 163, which decode to a name
			// but are not reached from one.
			names.put(112,  "accent staccatissimo");
			parents.put(112,  "articulations");
			names.put(120,  "strong-accent up staccatissimo");
			parents.put(120,  "articulations");
			symbols.put("strong-accent staccatissimo",  120);
			symbols.put("strong-accent up staccatissimo",  120);
			names.put(121,  "strong-accent down staccatissimo");
			parents.put(121,  "articulations");
			symbols.put("strong-accent down staccatissimo",  121);
			names.put(136,  "detached-legato");
			parents.put(136,  "articulations");
			symbols.put("detached-legato",  136);
			names.put(137,  "accent staccato");
			parents.put(137,  "articulations");
			symbols.put("accent staccato",  137);
			names.put(138,  "detached-legato");
			parents.put(138,  "articulations");
			names.put(139,  "accent staccato");
			parents.put(139,  "articulations");
			names.put(142,  "strong-accent up staccato");
			parents.put(142,  "articulations");
			symbols.put("strong-accent staccato",  142);
			symbols.put("strong-accent up staccato",  142);
			names.put(144,  "accent tenuto");
			parents.put(144,  "articulations");
			symbols.put("accent tenuto",  144);
			names.put(145,  "strong-accent down staccato");
			parents.put(145,  "articulations");
			symbols.put("strong-accent down staccato",  145);
			names.put(146,  "accent tenuto");
			parents.put(146,  "articulations");
			names.put(147,  "accent staccatissimo");
			parents.put(147,  "articulations");
			// "accent staccatissimo" goes into symbols a second time here, now with 147 after 111
			// above. Which code a name lookup returns depends on how this map handles a repeated
			// key.
			symbols.put("accent staccatissimo",  147);
			names.put(150,  "strong-accent up staccatissimo");
			parents.put(150,  "articulations");
			names.put(159,  "accent staccatissimo");
			parents.put(159,  "articulations");
			names.put(160,  "strong-accent down staccatissimo");
			parents.put(160,  "articulations");
			names.put(161,  "strong-accent up tenuto");
			parents.put(161,  "articulations");
			names.put(163,  "strong-accent down tenuto");
			parents.put(163,  "articulations");
			// Fingering digits 0 to 9 take the consecutive codes 168 to 177, so the code is 168
			// plus the digit; for example, "fingering 4" is 172.
			names.put(168,  "fingering 0");
			parents.put(168,  "technical");
			symbols.put("fingering 0",  168);
			names.put(169,  "fingering 1");
			parents.put(169,  "technical");
			symbols.put("fingering 1",  169);
			names.put(170,  "fingering 2");
			parents.put(170,  "technical");
			symbols.put("fingering 2",  170);
			names.put(171,  "fingering 3");
			parents.put(171,  "technical");
			symbols.put("fingering 3",  171);
			names.put(172,  "fingering 4");
			parents.put(172,  "technical");
			symbols.put("fingering 4",  172);
			names.put(173,  "fingering 5");
			parents.put(173,  "technical");
			symbols.put("fingering 5",  173);
			names.put(174,  "fingering 6");
			parents.put(174,  "technical");
			symbols.put("fingering 6",  174);
			names.put(175,  "fingering 7");
			parents.put(175,  "technical");
			symbols.put("fingering 7",  175);
			names.put(176,  "fingering 8");
			parents.put(176,  "technical");
			symbols.put("fingering 8",  176);
			names.put(177,  "fingering 9");
			parents.put(177,  "technical");
			symbols.put("fingering 9",  177);
			names.put(181,  "quarter-sharp");
			parents.put(181,  "accidental-mark");
			symbols.put("quarter-sharp",  181);
			names.put(186,  "flat-flat");
			parents.put(186,  "accidental-mark");
			// "flat-flat" is registered again with 186 after 64 above, the same repeated-key case
			// as "accent staccatissimo".
			symbols.put("flat-flat",  186);
			names.put(247,  "three-quarters-sharp");
			parents.put(247,  "accidental-mark");
			symbols.put("three-quarters-sharp",  247);
			// Every notehead code gets a shape name in noteheadNames, and most get "yes" or "no"
			// in noteheadFilled. Unfilled shapes are then put into noteheadOpen and filled ones
			// into noteheadClosed, so a caller picks a code from a shape name plus a fill state.
			// "none" at 32 is marked unfilled but still goes into both maps.
			noteheadNames.put(32,  "none");
			noteheadFilled.put(32,  "no");
			noteheadOpen.put("none",  32);
			noteheadClosed.put("none",  32);
			noteheadNames.put(37,  "normal");
			noteheadFilled.put(37,  "no");
			// Cross has no noteheadFilled entry and is put into both the open and closed maps
			// under the same code, as are circle-x at 88 and x paren at 129.
			noteheadNames.put(43,  "cross");
			noteheadOpen.put("cross",  43);
			noteheadClosed.put("cross",  43);
			noteheadNames.put(51,  "diamond");
			noteheadFilled.put(51,  "yes");
			noteheadClosed.put("diamond",  51);
			// "mi" is a second lookup name for the filled diamond 51.
			noteheadClosed.put("mi",  51);
			noteheadNames.put(53,  "normal");
			noteheadFilled.put(53,  "yes");
			noteheadNames.put(57,  "left triangle");
			noteheadFilled.put(57,  "yes");
			noteheadClosed.put("left triangle",  57);
			noteheadNames.put(63,  "slash");
			// Codes given only a noteheadNames entry, such as 63, 77, 83, 89, 90 and 202, decode
			// to a shape but no open or closed lookup returns them.
			noteheadNames.put(69,  "normal paren");
			noteheadFilled.put(69,  "no");
			noteheadOpen.put("normal paren",  69);
			noteheadNames.put(71,  "slashed");
			noteheadFilled.put(71,  "no");
			noteheadOpen.put("slashed",  71);
			noteheadNames.put(77,  "x");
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
			noteheadNames.put(129,  "x paren");
			noteheadOpen.put("x paren",  129);
			noteheadClosed.put("x paren",  129);
			noteheadNames.put(202,  "none");
			noteheadNames.put(207,  "normal");
			noteheadFilled.put(207,  "yes");
			// "normal" and its alias "so" resolve to 207 when closed and to 250 when open. The
			// other codes named "normal", 37 and 53, are left out of both reverse maps.
			noteheadClosed.put("normal",  207);
			noteheadClosed.put("so",  207);
			noteheadNames.put(250,  "normal");
			noteheadFilled.put(250,  "no");
			noteheadOpen.put("normal",  250);
			noteheadOpen.put("so",  250);
			// The accidental tables hold only a subset of the accidental-mark glyphs in names:
			// plain flat, sharp, natural, double-sharp and flat-flat at 186 are not included.
			acciNames.put(64,  "flat-flat");
			acciSymbols.put("flat-flat",  64);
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
			// Codes 194 and 245 appear only in acciNames, with no names, parents or acciSymbols
			// entry, so they decode to a name but no name maps back to them.
			acciNames.put(194,  "quarter-sharp");
			acciNames.put(245,  "quarter-flat");
			acciNames.put(247,  "three-quarters-sharp");
			acciSymbols.put("three-quarters-sharp",  247);
			// The only chord-symbol pair in this font, mapping code 79 in both directions.
			chordNames.put(79,  "ø");
			chordSymbols.put("ø",  79);

			// Every put above comes before these lock calls, so each table is fully filled before
			// any of them is locked.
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
			// Any exception from filling or locking is rethrown, wrapped with this constructor's
			// name as context. Because this runs from the static INSTANCE initializer, it surfaces
			// as an ExceptionInInitializerError, and the class cannot be used afterwards.
			throw new FinaleFontRuntimeException(e, "StockholmPlateExtra constructor");
		}
	}

}
