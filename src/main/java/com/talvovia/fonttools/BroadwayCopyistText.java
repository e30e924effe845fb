/*
 * Builds one shared set of tables for a text font, mapping glyph codes to fingerings, an open
 * string, three accidentals, and coda and segno marks. The private constructor fills the names,
 * parents and symbols maps inherited from TextFont. It locks them along with the notehead,
 * accidental and chord maps that it never adds to, and getInstance returns the result. Any failure
 * while filling is rethrown as FinaleFontRuntimeException.
 */
package com.talvovia.fonttools;

final class BroadwayCopyistText extends TextFont
{
	/**
	 * Built at class initialization, so getInstance never returns a half-filled object.
	 */
	private static final BroadwayCopyistText INSTANCE = new BroadwayCopyistText();

	public static BroadwayCopyistText getInstance()
	{
		return INSTANCE;
	}

	private BroadwayCopyistText()
	{
		try {
			int c;

			c = 35;
				// Each entry sets a forward name, a parent category (accidental-mark, technical or
				// direction-type) and usually a reverse symbol, so 35 gives sharp and sharp gives
				// 35.
				names.put(c, "sharp");
				parents.put(c, "accidental-mark");
				symbols.put("sharp", c);
			c = 48; // fingering 0
				names.put(c, "fingering 0");
				parents.put(c, "technical");
				symbols.put("fingering 0", c);
			c = 49; // fingering 1
				names.put(c, "fingering 1");
				parents.put(c, "technical");
				symbols.put("fingering 1", c);
			c = 50; // fingering 2
				names.put(c, "fingering 2");
				parents.put(c, "technical");
				symbols.put("fingering 2", c);
			c = 51; // fingering 3
				names.put(c, "fingering 3");
				parents.put(c, "technical");
				symbols.put("fingering 3", c);
			c = 52; // fingering 4
				names.put(c, "fingering 4");
				parents.put(c, "technical");
				symbols.put("fingering 4", c);
			c = 53; // fingering 5
				names.put(c, "fingering 5");
				parents.put(c, "technical");
				symbols.put("fingering 5", c);
			c = 54; // fingering 6
				names.put(c, "fingering 6");
				parents.put(c, "technical");
				symbols.put("fingering 6", c);
			c = 55; // fingering 7
				names.put(c, "fingering 7");
				parents.put(c, "technical");
				symbols.put("fingering 7", c);
			c = 56; // fingering 8
				names.put(c, "fingering 8");
				parents.put(c, "technical");
				symbols.put("fingering 8", c);
			c = 57; // fingering 9
				names.put(c, "fingering 9");
				parents.put(c, "technical");
				symbols.put("fingering 9", c);
			c = 111; // open string
				names.put(c, "open-string");
				parents.put(c, "technical");
				symbols.put("open-string", c);
			c = 132;
				names.put(c, "flat");
				parents.put(c, "accidental-mark");
				symbols.put("flat", c);
			c = 136;
				names.put(c, "natural");
				parents.put(c, "accidental-mark");
				symbols.put("natural", c);
			c = 191; // fingering 0 alt
				// Codes 191 to 200 repeat the fingering names without symbols entries, so 193
				// reads as fingering 2, but the reverse lookup of fingering 2 still gives 50.
				names.put(c, "fingering 0");
				parents.put(c, "technical");
			c = 192; // fingering 1 alt
				names.put(c, "fingering 1");
				parents.put(c, "technical");
			c = 193; // fingering 2 alt
				names.put(c, "fingering 2");
				parents.put(c, "technical");
			c = 194; // fingering 3 alt
				names.put(c, "fingering 3");
				parents.put(c, "technical");
			c = 195; // fingering 4 alt
				names.put(c, "fingering 4");
				parents.put(c, "technical");
			c = 196; // fingering 5 alt
				names.put(c, "fingering 5");
				parents.put(c, "technical");
			c = 197; // fingering 6 alt
				names.put(c, "fingering 6");
				parents.put(c, "technical");
			c = 198; // fingering 7 alt
				names.put(c, "fingering 7");
				parents.put(c, "technical");
			c = 199; // fingering 8 alt
				names.put(c, "fingering 8");
				parents.put(c, "technical");
			c = 200; // fingering 9 alt
				names.put(c, "fingering 9");
				parents.put(c, "technical");
			c = 245; // coda
				names.put(c, "coda");
				parents.put(c, "direction-type");
				symbols.put("coda", c);
			c = 246; // segno
				names.put(c, "segno");
				parents.put(c, "direction-type");
				symbols.put("segno", c);

			// Locked only after all puts are done.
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
			// Keeps the failure as cause and names the constructor as context.
			throw new FinaleFontRuntimeException(e,
				"BroadwayCopyistText constructor");
		}
	}

}
