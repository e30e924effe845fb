/*
 * Builds, once, the lookup tables that tie Engraver font character codes to names for this
 * PercussionFont subclass. A single eagerly created instance runs the private constructor, which
 * fills inherited tables in three groups: general symbols with their categories, noteheads with
 * fill flags and by-name lookups split into open and closed forms, and a smaller accidental set.
 * It then locks every table. Callers obtain the one instance through getInstance(), and any error
 * during filling is rethrown as FinaleFontRuntimeException.
 */
package com.talvovia.fonttools;

/**
 * The font-specific table of font symbols, etc.
 * This is the singleton Font-specific subclass for Engraver Font.
 *
 * There is one instance of this class. You may not and cannot create
 * this class explicitly. 
 */

final class EngraverFontExtras extends PercussionFont
{
	/**
	 * Created during class initialization, so the constructor runs exactly once and every table is
	 * filled and locked before getInstance() can return. Java's class-initialization rules also
	 * make that single construction thread-safe without extra locking here.
	 */
	private static final EngraverFontExtras INSTANCE = new EngraverFontExtras();
	
	/**
	 * Returns the singleton instance of this class.
	 * 
	 * @return		A [read-only] reference to the singleton reference of
	 * 			this class.
	 */
	public static EngraverFontExtras getInstance()
	{	return INSTANCE;
	}


	/**
	 * The hidden, overridden constructor for the Engraver font's
	 * collection of symbols, descriptions, etc.
	 *
	 */
	private EngraverFontExtras()
	{	super();

		// One try block covers every put and every lock, so a failure at any entry skips all later
		// entries and all the lock calls.
		try {
            // The three trill marks go only into names (code to name) and parents (code to
            // category). They get no symbols entry, so a by-name lookup in symbols finds nothing
            // for them here.
            names.put(0x002C, "trill-mark sharp");
            parents.put(0x002C, "ornaments");
            names.put(0x002E, "trill-mark natural");
            parents.put(0x002E, "ornaments");
            names.put(0x003C, "trill-mark flat");
            parents.put(0x003C, "ornaments");

			// Each remaining general symbol is written three ways: names maps code to name,
			// symbols maps the same name back to the code, and parents files the code under a
			// category. Adding a symbol needs all three to keep the two directions in step.
			names.put(0x0042, "quarter-flat");
            symbols.put("quarter-flat", 0x0042);
			parents.put(0x0042, "accidental-mark");

			names.put(0x0049, "three-quarters-flat");
            symbols.put("three-quarters-flat", 0x0049);
			parents.put(0x0049, "accidental-mark");

			names.put(0x004A, "flat-down");
            symbols.put("flat-down", 0x004A);
			parents.put(0x004A, "accidental-mark");

			names.put(0x004B, "natural-down");
            symbols.put("natural-down", 0x004B);
			parents.put(0x004B, "accidental-mark");

			names.put(0x004C, "sharp-down");
            symbols.put("sharp-down", 0x004C);
			parents.put(0x004C, "accidental-mark");

            names.put(0x004D, "double-sharp");
            symbols.put("double-sharp", 0x004D);
			parents.put(0x004D, "accidental-mark");
            
            names.put(0x0062, "flat");
            symbols.put("flat", 0x0062);
			parents.put(0x0062, "accidental-mark");

			names.put(0x006A, "flat-up");
            symbols.put("flat-up", 0x006A);
			parents.put(0x006A, "accidental-mark");

			names.put(0x006B, "natural-up");
            symbols.put("natural-up", 0x006B);
			parents.put(0x006B, "accidental-mark");

			names.put(0x006C, "sharp-up");
            symbols.put("sharp-up", 0x006C);
			parents.put(0x006C, "accidental-mark");

			names.put(0x006D, "sharp");
            symbols.put("sharp", 0x006D);
			parents.put(0x006D, "accidental-mark");

			names.put(0x006E, "natural");
            symbols.put("natural", 0x006E);
			parents.put(0x006E, "accidental-mark");

			names.put(0x00B5, "quarter-sharp");
            symbols.put("quarter-sharp", 0x00B5);
			parents.put(0x00B5, "accidental-mark");

			// damp-all is the only entry filed under "direction-type"; every other symbol with a
			// category here is an accidental or an ornament.
			names.put(0x00B9, "damp-all");
            symbols.put("damp-all", 0x00B9);
            parents.put(0x00B9, "direction-type");

			names.put(0x00BA, "flat-flat");
            symbols.put("flat-flat", 0x00BA);
            parents.put(0x00BA, "accidental-mark");
			
			names.put(0x00E5, "three-quarters-sharp");
            symbols.put("three-quarters-sharp", 0x00E5);
			parents.put(0x00E5, "accidental-mark");

			// The notehead tables are independent. noteheadNames maps code to shape name,
			// noteheadFilled holds "yes" or "no" per code, and noteheadOpen and noteheadClosed map
			// a name to one chosen code. Nothing ties the fill flag to the by-name map: "none" is
			// flagged "no" yet is listed in both open and closed.
			noteheadNames.put(0x0020, "none");
 			noteheadFilled.put(0x0020, "no");
			noteheadOpen.put("none", 0x0020);
			noteheadClosed.put("none", 0x0020);
			
			// Several shapes get a second lookup name pointing at the same code in both the open
			// and the closed map. These are triangle/arrow up, inverted triangle/arrow down,
			// diamond/mi, square/la and normal/so.
			noteheadNames.put(0x0021, "triangle");
			noteheadFilled.put(0x0021, "no");
			noteheadOpen.put("triangle", 0x0021);
			noteheadOpen.put("arrow up", 0x0021);

			// Codes entered only in noteheadNames can be named from their code but cannot be
			// reached by any name lookup.
			noteheadNames.put(0x0022, "circle-x tied under");

			noteheadNames.put(0x0023, "diamond");
			noteheadFilled.put(0x0023, "no");
			noteheadOpen.put("diamond", 0x0023);
			noteheadOpen.put("mi", 0x0023); // Note: also filled

			noteheadNames.put(0x0024, "fa up");
			noteheadFilled.put(0x0024, "no");
			noteheadOpen.put("fa up", 0x0024);

			// Unfilled "normal" also appears at 0x0076, 0x0077 and 0x00fa, but only 0x00fa is put
			// into noteheadOpen. A lookup of "normal" in the open map therefore returns 0x00fa,
			// never 0x0025.
			noteheadNames.put(0x0025, "normal");
			noteheadFilled.put(0x0025, "no");
	
			noteheadNames.put(0x0026, "ti");
			noteheadFilled.put(0x0026, "no");
			noteheadOpen.put("ti", 0x0026);
	
			noteheadNames.put(0x0027, "circle-x tied over");
	
			noteheadNames.put(0x0028, "left triangle");
			noteheadFilled.put(0x0028, "no");
			noteheadOpen.put("left triangle", 0x0028);

			noteheadNames.put(0x0029, "square");
			noteheadFilled.put(0x0029, "no");
			noteheadOpen.put("square", 0x0029);
			noteheadOpen.put("la", 0x0029);
			
			noteheadNames.put(0x002a, "fa");
			noteheadFilled.put(0x002a, "no");
			noteheadOpen.put("fa", 0x002a);
			
			// Shapes that are the same open or closed (cross, slash, circle-x, x and x paren) get
			// no fill flag and the same code in both by-name maps.
			noteheadNames.put(0x002b, "cross");
			noteheadOpen.put("cross", 0x002b);
			noteheadClosed.put("cross", 0x002b);
			
			noteheadNames.put(0x002d, "inverted triangle"); 
			noteheadFilled.put(0x002d, "yes");
			noteheadClosed.put("inverted triangle", 0x002d);
			noteheadClosed.put("arrow down", 0x002d);
			
			noteheadNames.put(0x002f, "slash");
			noteheadOpen.put("slash", 0x002f);
			noteheadClosed.put("slash", 0x002f);

			// Square shows the usual open/closed split. noteheadOpen maps "square" to 0x0029 and
			// noteheadClosed maps it to 0x0030, so the caller's choice of map selects the glyph.
			noteheadNames.put(0x0030, "square");
			noteheadFilled.put(0x0030, "yes");
			noteheadClosed.put("square", 0x0030);
			noteheadClosed.put("la", 0x0030);
			
			noteheadNames.put(0x0031, "triangle");
			noteheadFilled.put(0x0031, "yes");
			noteheadClosed.put("triangle", 0x0031);
			noteheadClosed.put("arrow up", 0x0031);
			
			noteheadNames.put(0x0032, "re");
			noteheadFilled.put(0x0032, "yes");
			noteheadClosed.put("re", 0x0032);
			
			noteheadNames.put(0x0033, "diamond");
			noteheadFilled.put(0x0033, "yes");
			noteheadClosed.put("diamond", 0x0033);
			noteheadClosed.put("mi", 0x0033);
			
			noteheadNames.put(0x0034, "fa up");
			noteheadFilled.put(0x0034, "yes");
			noteheadClosed.put("fa up", 0x0034);

			noteheadNames.put(0x0035, "normal");
			noteheadFilled.put(0x0035, "yes");
			
			noteheadNames.put(0x0036, "rectangle");
			noteheadFilled.put(0x0036, "yes");
			noteheadClosed.put("rectangle", 0x0036);
			
			noteheadNames.put(0x0037, "ti");
			noteheadFilled.put(0x0037, "yes");
			noteheadClosed.put("ti", 0x0037);
			
			noteheadNames.put(0x0038, "fa");
			noteheadFilled.put(0x0038, "yes");
			noteheadClosed.put("fa", 0x0038);
			
			noteheadNames.put(0x0039, "left triangle");
			noteheadFilled.put(0x0039, "yes");
			noteheadClosed.put("left triangle", 0x0039);
			
			// Extra codes for slash, x, none and circle-x stay name-only. By-name lookups keep
			// returning 0x002f, 0x0078, 0x0020 and 0x0058 respectively.
			noteheadNames.put(0x003f, "slash");

			noteheadNames.put(0x0040, "re");
			noteheadFilled.put(0x0040, "no");
			noteheadOpen.put("re", 0x0040);

			noteheadNames.put(0x0045, "normal paren");
			noteheadFilled.put(0x0045, "no");
			noteheadOpen.put("normal paren", 0x0045);
			
			noteheadNames.put(0x0047, "slashed");
			noteheadFilled.put(0x0047, "no");
			noteheadOpen.put("slashed", 0x0047);

			noteheadNames.put(0x0048, "back slashed");
			noteheadFilled.put(0x0048, "no");
			noteheadOpen.put("back slashed", 0x0048);

			noteheadNames.put(0x004D, "x");

			noteheadNames.put(0x004F, "back slashed");
			noteheadFilled.put(0x004F, "no");
			
			noteheadNames.put(0x0053, "slash");
			
			noteheadNames.put(0x0054, "diamond");
			noteheadFilled.put(0x0054, "no");
			
			noteheadNames.put(0x0058, "circle-x");
			noteheadOpen.put("circle-x", 0x0058);
			noteheadClosed.put("circle-x", 0x0058);
			
			noteheadNames.put(0x005e, "rectangle");
			noteheadFilled.put(0x005e, "no");
			noteheadOpen.put("rectangle", 0x005e);
			
			noteheadNames.put(0x005f, "inverted triangle");
			noteheadFilled.put(0x005f, "no");
			noteheadOpen.put("inverted triangle", 0x005f);
			noteheadOpen.put("arrow down", 0x005f);
			
			noteheadNames.put(0x0065, "normal paren");
			noteheadFilled.put(0x0065, "yes");
			noteheadClosed.put("normal paren", 0x0065);
			
			noteheadNames.put(0x0067, "slashed");
			noteheadFilled.put(0x0067, "yes");
			noteheadClosed.put("slashed", 0x0067);

			noteheadNames.put(0x0068, "back slashed");
			noteheadFilled.put(0x0068, "yes");
			noteheadClosed.put("back slashed", 0x0068);

			noteheadNames.put(0x0074, "diamond");
			noteheadFilled.put(0x0074, "yes");
            
			noteheadNames.put(0x0075, "diamond");
			noteheadFilled.put(0x0075, "no");
            
			noteheadNames.put(0x0076, "normal");
			noteheadFilled.put(0x0076, "no");
            
			noteheadNames.put(0x0077, "normal");
			noteheadFilled.put(0x0077, "no");

			noteheadNames.put(0x0078, "x");
			noteheadOpen.put("x", 0x0078);
			noteheadClosed.put("x", 0x0078);

			noteheadNames.put(0x0081, "x paren");
			noteheadOpen.put("x paren", 0x0081);
			noteheadClosed.put("x paren", 0x0081);

			// The tied normal noteheads carry a name and a fill flag ("yes" through 0x008B, "no"
			// from 0x008E) but no by-name entry, so they can only be described from a code.
			noteheadNames.put(0x0083, "normal tied over");
			noteheadFilled.put(0x0083, "yes");

			noteheadNames.put(0x0084, "normal tied under");
			noteheadFilled.put(0x0084, "yes");

			noteheadNames.put(0x0085, "normal tied over");
			noteheadFilled.put(0x0085, "yes");

			noteheadNames.put(0x0086, "normal tied under");
			noteheadFilled.put(0x0086, "yes");

            noteheadNames.put(0x0087, "normal tied over");
			noteheadFilled.put(0x0087, "yes");

			noteheadNames.put(0x0088, "normal tied under");
			noteheadFilled.put(0x0088, "yes");

            noteheadNames.put(0x0089, "normal tied over");
			noteheadFilled.put(0x0089, "yes");

			noteheadNames.put(0x008A, "normal tied under");
			noteheadFilled.put(0x008A, "yes");

			noteheadNames.put(0x008B, "normal tied under");
			noteheadFilled.put(0x008B, "yes");

			noteheadNames.put(0x008E, "normal tied over");
			noteheadFilled.put(0x008E, "no");

			noteheadNames.put(0x008F, "normal tied under");
			noteheadFilled.put(0x008F, "no");

			noteheadNames.put(0x0090, "normal tied over");
			noteheadFilled.put(0x0090, "no");

			noteheadNames.put(0x0091, "normal tied under");
			noteheadFilled.put(0x0091, "no");

			noteheadNames.put(0x0092, "normal tied over");
			noteheadFilled.put(0x0092, "no");

			noteheadNames.put(0x0093, "normal tied under");
			noteheadFilled.put(0x0093, "no");

			noteheadNames.put(0x0094, "normal tied over");
			noteheadFilled.put(0x0094, "no");

			noteheadNames.put(0x0095, "normal tied under");
			noteheadFilled.put(0x0095, "no");

			noteheadNames.put(0x0096, "normal tied under");
			noteheadFilled.put(0x0096, "no");

			noteheadNames.put(0x0097, "normal tied over");
			noteheadFilled.put(0x0097, "no");

			noteheadNames.put(0x0098, "normal tied under");
			noteheadFilled.put(0x0098, "no");

			noteheadNames.put(0x0099, "normal tied over");
			noteheadFilled.put(0x0099, "no");

			noteheadNames.put(0x009A, "normal tied under");
			noteheadFilled.put(0x009A, "no");

			noteheadNames.put(0x009B, "normal tied over");
			noteheadFilled.put(0x009B, "no");

			noteheadNames.put(0x009C, "normal tied under");
			noteheadFilled.put(0x009C, "no");

			noteheadNames.put(0x009D, "normal tied over");
			noteheadFilled.put(0x009D, "no");

			noteheadNames.put(0x009E, "normal tied under");
			noteheadFilled.put(0x009E, "no");

			noteheadNames.put(0x009F, "normal tied under");
			noteheadFilled.put(0x009F, "no");

			// The tied x and circle-x variants have only a name, with neither a fill flag nor a
			// by-name entry.
			noteheadNames.put(0x00A1, "circle-x tied under");

			noteheadNames.put(0x00A2, "x tied under");

			noteheadNames.put(0x00A3, "x tied over");

			noteheadNames.put(0x00A4, "x tied under");

			noteheadNames.put(0x00A5, "x tied under");

			noteheadNames.put(0x00A6, "x tied over");

            noteheadNames.put(0x00aa, "x tied under");

			noteheadNames.put(0x00ae, "circle-x tied under");

            noteheadNames.put(0x00b0, "x tied over");

            noteheadNames.put(0x00bb, "x tied under");

            noteheadNames.put(0x00be, "circle-x tied over");

            noteheadNames.put(0x00c1, "x tied over");

			noteheadNames.put(0x00ca, "none");
	
			noteheadNames.put(0x00cf, "normal");
			noteheadFilled.put(0x00cf, "yes");
			noteheadClosed.put("normal", 0x00cf);
			noteheadClosed.put("so", 0x00cf);

			noteheadNames.put(0x00d2, "diamond");
			noteheadFilled.put(0x00d2, "no");
			
			noteheadNames.put(0x00d4, "fa");
			noteheadFilled.put(0x00d4, "no");
			
			noteheadNames.put(0x00da, "circle-x tied over");

			noteheadNames.put(0x00db, "circle-x tied under");

            noteheadNames.put(0x00dc, "circle-x tied over");

			noteheadNames.put(0x00dd, "circle-x tied under");

			noteheadNames.put(0x00de, "circle-x tied over");

			// 0xFB01 and 0xFB02 are the only notehead keys above 0xFF. They share names with the
			// neighbouring tied circle-x codes.
			noteheadNames.put(0xFB01, "circle-x tied over");

			noteheadNames.put(0x00df, "circle-x tied under");

			noteheadNames.put(0xFB02, "circle-x tied under");

			noteheadNames.put(0x00e0, "circle-x tied over");

			noteheadNames.put(0x00e1, "circle-x tied under");

			noteheadNames.put(0x00ee, "circle-x");

			// Together with the closed "normal" entry at 0x00cf, this gives "normal" and "so" one
			// code in each by-name map.
			noteheadNames.put(0x00fa, "normal");
			noteheadFilled.put(0x00fa, "no");
			noteheadOpen.put("normal", 0x00fa);
			noteheadOpen.put("so", 0x00fa);
			
			// The accidental tables repeat the quarter-tone and arrow variants already in names
			// and symbols. Flat, sharp, natural, double-sharp and flat-flat appear only in the
			// general tables, never here.
			acciNames.put(0x0042, "quarter-flat");
			acciSymbols.put("quarter-flat", 0x0042);

			acciNames.put(0x0049, "three-quarters-flat");
			acciSymbols.put("three-quarters-flat", 0x0049);

			acciNames.put(0x004a, "flat-down");
			acciSymbols.put("flat-down", 0x004a);

			acciNames.put(0x004b, "natural-down");
			acciSymbols.put("natural-down", 0x004b);

			acciNames.put(0x004c, "sharp-down");
			acciSymbols.put("sharp-down", 0x004c);

			acciNames.put(0x006a, "flat-up");
			acciSymbols.put("flat-up", 0x006a);

			acciNames.put(0x006b, "natural-up");
			acciSymbols.put("natural-up", 0x006b);

			acciNames.put(0x006c, "sharp-up");
			acciSymbols.put("sharp-up", 0x006c);

			acciNames.put(0x00B5, "quarter-sharp");
			acciSymbols.put("quarter-sharp", 0x00B5);

            // 0x00C2 and 0x00F5 are name-only duplicates. acciSymbols still maps "quarter-sharp"
            // to 0x00B5 and "quarter-flat" to 0x0042, so both codes for each name resolve forward
            // but only one resolves back.
            acciNames.put(0x00C2, "quarter-sharp");

            acciNames.put(0x00F5, "quarter-flat");

            acciNames.put(0x00E5, "three-quarters-sharp");
            acciSymbols.put("three-quarters-sharp", 0x00E5);

			// Locking is the last step, after every entry above is added. chordNames and
			// chordSymbols receive no entries in this constructor but are locked along with the
			// other tables.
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
		catch(Exception e2) {
			// The constructor has no throws clause, so this wrapper is unchecked. Because the
			// constructor runs inside static initialization, the exception surfaces as an
			// ExceptionInInitializerError on first use of the class, and later uses fail with
			// NoClassDefFoundError.
			throw new FinaleFontRuntimeException(e2,
				"EngraverFontExtras constructor");
		}
	}
}
