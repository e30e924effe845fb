/*
 * Builds a fixed lookup table for one font's glyphs, keyed by character code. Each code gets a
 * name in names and a parent category in parents, and symbols maps the name back to the code. One
 * instance is created when the class initializes and is returned by getInstance. The private
 * constructor fills the tables, then calls lock on seven maps, including the accidental and chord
 * maps, which get no entries here. Some glyphs also get a shorter alias key in symbols, so symbols
 * ends with more keys than names.
 */
package com.talvovia.fonttools;

/**
 * Class for handling the Finale Mallets font.
 *
 */
final class FinaleMallets extends SpecialFont
{
	/**
	 * Created eagerly while the class initializes. The JVM runs that step once, so every caller
	 * gets the same fully built object, and the tables are filled before getInstance can return
	 * it.
	 */
	private static final FinaleMallets INSTANCE = new FinaleMallets();
	
	/** Returns the single instance of this class. */
	public static FinaleMallets getInstance()
	{
		// No lazy creation or synchronization is needed here, because INSTANCE was already
		// assigned during class initialization.
		return INSTANCE;
	}
		
	/** Private constructor for singleton class. */
	private FinaleMallets()
	{
		// FinaleFontRuntimeException is thrown from a constructor with no throws clause, and that
		// constructor runs from a static initializer, so it must be unchecked. If it is thrown,
		// first use of the class fails with ExceptionInInitializerError rather than handing back a
		// half-filled instance.
		try
		{
			// Each glyph adds three entries: code to name, code to parent category, and name back
			// to code. A new glyph needs all three, with matching code and name, or lookups in one
			// direction will miss it. Codes used here run from 33 to 125, though many values in
			// that span have no entry.
			names.put(33, "stick timpani soft northeast");
			parents.put(33, "percussion");
			symbols.put("stick timpani soft northeast", 33);
			names.put(35, "stick timpani hard northeast");
			parents.put(35, "percussion");
			symbols.put("stick timpani hard northeast", 35);
			names.put(36, "stick timpani shaded northeast");
			parents.put(36, "percussion");
			symbols.put("stick timpani shaded northeast", 36);
			names.put(37, "stick xylophone soft northeast");
			parents.put(37, "percussion");
			symbols.put("stick xylophone soft northeast", 37);
			names.put(38, "stick xylophone hard northeast");
			parents.put(38, "percussion");
			symbols.put("stick xylophone hard northeast", 38);
			names.put(40, "stick yarn soft northeast");
			parents.put(40, "percussion");
			symbols.put("stick yarn soft northeast", 40);
			names.put(41, "stick yarn medium northeast");
			parents.put(41, "percussion");
			symbols.put("stick yarn medium northeast", 41);
			names.put(42, "stick xylophone shaded northeast");
			parents.put(42, "percussion");
			symbols.put("stick xylophone shaded northeast", 42);
			// Codes 43, 45 and 61 are the ASCII values of '+', '-' and '=', which match these text
			// glyph names. Only these three take the parent "direction-type"; every other glyph
			// here is under "percussion".
			names.put(43, "words +");
			parents.put(43, "direction-type");
			symbols.put("words +", 43);
			names.put(45, "words -");
			parents.put(45, "direction-type");
			symbols.put("words -", 45);
			names.put(48, "stick yarn medium northwest");
			parents.put(48, "percussion");
			symbols.put("stick yarn medium northwest", 48);
			names.put(49, "stick timpani soft northwest");
			parents.put(49, "percussion");
			symbols.put("stick timpani soft northwest", 49);
			names.put(50, "stick timpani medium northwest");
			parents.put(50, "percussion");
			symbols.put("stick timpani medium northwest", 50);
			names.put(51, "stick timpani hard northwest");
			parents.put(51, "percussion");
			symbols.put("stick timpani hard northwest", 51);
			names.put(52, "stick timpani shaded northwest");
			parents.put(52, "percussion");
			symbols.put("stick timpani shaded northwest", 52);
			names.put(53, "stick xylophone soft northwest");
			parents.put(53, "percussion");
			symbols.put("stick xylophone soft northwest", 53);
			names.put(54, "stick xylophone medium northwest");
			parents.put(54, "percussion");
			symbols.put("stick xylophone medium northwest", 54);
			names.put(55, "stick xylophone hard northwest");
			parents.put(55, "percussion");
			symbols.put("stick xylophone hard northwest", 55);
			names.put(56, "stick xylophone shaded northwest");
			parents.put(56, "percussion");
			symbols.put("stick xylophone shaded northwest", 56);
			names.put(57, "stick yarn soft northwest");
			parents.put(57, "percussion");
			symbols.put("stick yarn soft northwest", 57);
			// Code 58 is a northeast glyph placed between northwest ones, so code order does not
			// follow direction. Find a glyph by its name, not by its neighbours.
			names.put(58, "stick yarn hard northeast");
			parents.put(58, "percussion");
			symbols.put("stick yarn hard northeast", 58);
			names.put(59, "stick yarn hard northwest");
			parents.put(59, "percussion");
			symbols.put("stick yarn hard northwest", 59);
			names.put(61, "words =");
			parents.put(61, "direction-type");
			symbols.put("words =", 61);
			names.put(64, "stick timpani medium northeast");
			parents.put(64, "percussion");
			symbols.put("stick timpani medium northeast", 64);
			// For most down glyphs at code n, the matching up glyph sits at n + 32. For example,
			// bass drum soft is 65 down and 97 up, and snare stick is 71 down and 103 up. The yarn
			// hard pair goes the other way, with 91 up and 123 down, so do not derive a code by
			// adding 32.
			names.put(65, "stick bass drum soft down");
			parents.put(65, "percussion");
			symbols.put("stick bass drum soft down", 65);
			// "beater triangle beater plain" at 66 and "beater triangle beater" at 108 are
			// separate names with separate codes, not an alias pair.
			names.put(66, "beater triangle beater plain");
			parents.put(66, "percussion");
			symbols.put("beater triangle beater plain", 66);
			names.put(68, "stick bass drum hard down");
			parents.put(68, "percussion");
			symbols.put("stick bass drum hard down", 68);
			names.put(69, "stick timpani hard down");
			parents.put(69, "percussion");
			symbols.put("stick timpani hard down", 69);
			names.put(70, "stick double bass drum soft down");
			parents.put(70, "percussion");
			symbols.put("stick double bass drum soft down", 70);
			names.put(71, "beater snare stick down");
			parents.put(71, "percussion");
			// The alias "beater snare stick" is put here with 71 and again with 103 further down.
			// Under normal map put behaviour the later value replaces the earlier one, so the bare
			// alias ends up on the up glyph. The same holds for "beater jazz stick", which ends on
			// 104.
			symbols.put("beater snare stick", 71);
			symbols.put("beater snare stick down", 71);
			names.put(72, "beater jazz stick down");
			parents.put(72, "percussion");
			symbols.put("beater jazz stick", 72);
			symbols.put("beater jazz stick down", 72);
			names.put(73, "stick xylophone shaded down");
			parents.put(73, "percussion");
			symbols.put("stick xylophone shaded down", 73);
			names.put(74, "stick xylophone x down");
			parents.put(74, "percussion");
			symbols.put("stick xylophone x down", 74);
			names.put(75, "beater chime hammer down");
			parents.put(75, "percussion");
			symbols.put("beater chime hammer down", 75);
			names.put(76, "beater guiro scraper");
			parents.put(76, "percussion");
			symbols.put("beater guiro scraper", 76);
			names.put(77, "beater wire brush down");
			parents.put(77, "percussion");
			symbols.put("beater wire brush down", 77);
			names.put(78, "stick xylophone x northeast");
			parents.put(78, "percussion");
			symbols.put("stick xylophone x northeast", 78);
			names.put(79, "stick yarn soft down");
			parents.put(79, "percussion");
			symbols.put("stick yarn soft down", 79);
			names.put(80, "stick yarn medium down");
			parents.put(80, "percussion");
			symbols.put("stick yarn medium down", 80);
			names.put(81, "stick timpani soft down");
			parents.put(81, "percussion");
			symbols.put("stick timpani soft down", 81);
			names.put(82, "stick timpani shaded down");
			parents.put(82, "percussion");
			symbols.put("stick timpani shaded down", 82);
			names.put(83, "stick bass drum medium down");
			parents.put(83, "percussion");
			symbols.put("stick bass drum medium down", 83);
			names.put(84, "stick xylophone soft down");
			parents.put(84, "percussion");
			symbols.put("stick xylophone soft down", 84);
			names.put(85, "stick xylophone hard down");
			parents.put(85, "percussion");
			symbols.put("stick xylophone hard down", 85);
			names.put(87, "stick timpani medium down");
			parents.put(87, "percussion");
			symbols.put("stick timpani medium down", 87);
			names.put(88, "beater metal hammer");
			parents.put(88, "percussion");
			symbols.put("beater metal hammer", 88);
			names.put(89, "stick xylophone medium down");
			parents.put(89, "percussion");
			symbols.put("stick xylophone medium down", 89);
			names.put(90, "beater knitting needle");
			parents.put(90, "percussion");
			symbols.put("beater knitting needle", 90);
			names.put(91, "stick yarn hard up");
			parents.put(91, "percussion");
			symbols.put("stick yarn hard up", 91);
			names.put(92, "beater finger");
			parents.put(92, "percussion");
			symbols.put("beater finger", 92);
			names.put(93, "beater hand");
			parents.put(93, "percussion");
			symbols.put("beater hand", 93);
			names.put(94, "stick xylophone medium northeast");
			parents.put(94, "percussion");
			symbols.put("stick xylophone medium northeast", 94);
			names.put(97, "stick bass drum soft up");
			parents.put(97, "percussion");
			symbols.put("stick bass drum soft up", 97);
			names.put(100, "stick bass drum hard up");
			parents.put(100, "percussion");
			symbols.put("stick bass drum hard up", 100);
			names.put(101, "stick timpani hard up");
			parents.put(101, "percussion");
			symbols.put("stick timpani hard up", 101);
			names.put(102, "stick double bass drum soft up");
			parents.put(102, "percussion");
			symbols.put("stick double bass drum soft up", 102);
			names.put(103, "beater snare stick up");
			parents.put(103, "percussion");
			// This second put of the alias replaces the 71 set earlier, so its order relative to
			// that earlier put decides which code the alias keeps.
			symbols.put("beater snare stick", 103);
			symbols.put("beater snare stick up", 103);
			names.put(104, "beater jazz stick up");
			parents.put(104, "percussion");
			symbols.put("beater jazz stick", 104);
			symbols.put("beater jazz stick up", 104);
			names.put(105, "stick xylophone shaded up");
			parents.put(105, "percussion");
			symbols.put("stick xylophone shaded up", 105);
			names.put(106, "stick xylophone x up");
			parents.put(106, "percussion");
			symbols.put("stick xylophone x up", 106);
			names.put(107, "beater chime hammer up");
			parents.put(107, "percussion");
			// The bare "beater chime hammer" alias is given only to the up glyph. Code 75, the
			// down glyph, is reachable only by its full name.
			symbols.put("beater chime hammer", 107);
			symbols.put("beater chime hammer up", 107);
			names.put(108, "beater triangle beater");
			parents.put(108, "percussion");
			symbols.put("beater triangle beater", 108);
			names.put(109, "beater wire brush up");
			parents.put(109, "percussion");
			// As with the chime hammer, only the up wire brush glyph gets the bare alias. Code 77,
			// the down glyph, has no shorter key.
			symbols.put("beater wire brush", 109);
			symbols.put("beater wire brush up", 109);
			names.put(110, "stick xylophone x northwest");
			parents.put(110, "percussion");
			symbols.put("stick xylophone x northwest", 110);
			names.put(111, "stick yarn soft up");
			parents.put(111, "percussion");
			symbols.put("stick yarn soft up", 111);
			names.put(112, "stick yarn medium up");
			parents.put(112, "percussion");
			symbols.put("stick yarn medium up", 112);
			names.put(113, "stick timpani soft up");
			parents.put(113, "percussion");
			symbols.put("stick timpani soft up", 113);
			names.put(114, "stick timpani shaded up");
			parents.put(114, "percussion");
			symbols.put("stick timpani shaded up", 114);
			names.put(115, "stick bass drum medium up");
			parents.put(115, "percussion");
			symbols.put("stick bass drum medium up", 115);
			names.put(116, "stick xylophone soft up");
			parents.put(116, "percussion");
			symbols.put("stick xylophone soft up", 116);
			names.put(117, "stick xylophone hard up");
			parents.put(117, "percussion");
			symbols.put("stick xylophone hard up", 117);
			names.put(119, "stick timpani medium up");
			parents.put(119, "percussion");
			symbols.put("stick timpani medium up", 119);
			names.put(120, "beater hammer");
			parents.put(120, "percussion");
			symbols.put("beater hammer", 120);
			names.put(121, "stick xylophone medium up");
			parents.put(121, "percussion");
			symbols.put("stick xylophone medium up", 121);
			names.put(122, "beater coin");
			parents.put(122, "percussion");
			symbols.put("beater coin", 122);
			// The last glyph entries end at code 125. Code 126 and codes below 33 have no glyph in
			// this font's tables.
			names.put(123, "stick yarn hard down");
			parents.put(123, "percussion");
			symbols.put("stick yarn hard down", 123);
			names.put(124, "beater fingernail");
			parents.put(124, "percussion");
			symbols.put("beater fingernail", 124);
			names.put(125, "beater fist");
			parents.put(125, "percussion");
			symbols.put("beater fist", 125);
			// Each lock call comes after every put, so all glyphs and aliases are in the maps
			// before any of them is locked. New entries belong above this point.
			names.lock();         
			symbols.lock();       
			parents.lock();       
			// The accidental and chord maps receive no entries in this constructor but are still
			// locked, so this font's tables are handled the same way as the others.
			acciNames.lock();    
			acciSymbols.lock();  
			chordNames.lock();    
			chordSymbols.lock();  
		}
		catch (Exception e)
		{
			// Any exception from the puts or locks is wrapped with a label naming this
			// constructor, which tells which font's table setup failed.
			throw new FinaleFontRuntimeException(e, "FinaleMallets constructor");
		}
	}
}
