/*
 * Builds, once per program run, the tables that translate between SMuFL glyph codes and MusicXML
 * names, in both directions. The private constructor fills the inherited maps and then locks all
 * of them: names and parents are keyed by glyph code, symbols by name, and there are separate
 * notehead, accidental and chord tables. The only instance is created in a static field, so this
 * work runs during class initialization, before getInstance can hand the object out. Many glyph
 * codes share one name while a reverse entry holds a single code, so reading is many-to-one and
 * writing settles on one glyph.
 */
package com.talvovia.fonttools;

/**
 * GenericMusicFont data for SMuFL fonts.
 * 
 */
final class SmuflFont extends MusicFont {
	
	/**
	 * Singleton instance of this class.
	 */
	private static final SmuflFont INSTANCE = new SmuflFont();
	
	/**
	 * Return a singleton instance of this class.
	 * @return Instance of this class.
	 */
	public static SmuflFont getInstance() {
		// The JVM initializes the class once and publishes the result to every thread, so this
		// needs no locking and every call returns the same filled, locked object. If the
		// constructor threw, class initialization never completes. The access that triggered it
		// gets ExceptionInInitializerError and later accesses get NoClassDefFoundError, so this
		// method never runs on a half-built instance.
		return INSTANCE;
	}
	
	/**
	 * Private constructor.
	 */
	private SmuflFont() {

	    // All puts and all lock calls sit inside this one try, so a failure at any point aborts
	    // the whole build. That failure escapes class initialization instead of leaving a partly
	    // filled table behind.
	    try {

		// MusicXML directive names
		
		names.put( 0x0020, "space" );
		// The space glyph gets a name and a parent but no symbols entry, so asking symbols for
		// "space" finds nothing. The blocks that follow use the layout kept through the rest of
		// the file: a names and a parents entry for each glyph code, plus a symbols entry only for
		// the code chosen when writing.
		parents.put( 0x0020, "metronome" );

		names.put( 0x0028, "left paren" );
		parents.put( 0x0028, "metronome" );
		// The plain parentheses are the write targets for the two paren names. The codes further
		// down that carry the same names (0xe0f5, 0xe0f6, 0xe26a, 0xe26b) are read only. For
		// example, reading 0xe26a gives "left paren" under "metronome", and writing "left paren"
		// gives 0x0028, so that round trip does not return the glyph it started from.
		symbols.put( "left paren", 0x0028 );

		names.put( 0x0029, "right paren" );
		parents.put( 0x0029, "metronome" );
		symbols.put( "right paren", 0x0029 );

		names.put( 0xe047, "segno" );
		parents.put( 0xe047, "direction-type" );
		// Four glyph codes read as "segno": 0xe047 and 0x1d10b here, and 0xe04a and 0xe04b below.
		// This is the only symbols entry for the name, so writing "segno" gives 0xe047 whichever
		// of the four was read.
		symbols.put( "segno", 0xe047 );
		// 0x1d10b is above 0xFFFF. The int key holds it whole, but as Java text it would need a
		// surrogate pair of two chars, not one char. The same holds for every 0x1d1xx key in this
		// file.
		names.put( 0x1d10b, "segno" );
		parents.put( 0x1d10b, "direction-type" );

		names.put( 0xe048, "coda" );
		parents.put( 0xe048, "direction-type" );
		// Three codes read as "coda" (0xe048, 0xe049, 0x1d10c), and writing picks 0xe048. The
		// read-only codes repeat the parent "direction-type" so that a parent lookup on any of
		// them answers the same as on the write target.
		symbols.put( "coda", 0xe048 );
		names.put( 0xe049, "coda" );
		parents.put( 0xe049, "direction-type" );
		names.put( 0x1d10c, "coda" );
		parents.put( 0x1d10c, "direction-type" );

		// These two segno codes come after the coda block but join the same name. Their place in
		// the sequence does not matter because names and parents are keyed by code and none of
		// these keys is used elsewhere. Neither adds a symbols entry.
		names.put( 0xe04a, "segno" );
		parents.put( 0xe04a, "direction-type" );
		names.put( 0xe04b, "segno" );
		parents.put( 0xe04b, "direction-type" );

		// These are further read-only parenthesis glyphs. They map to the same names and parent as
		// 0x0028 and 0x0029 above, so a reader cannot tell them apart from the plain ones.
		names.put( 0xe0f5, "left paren" );
		parents.put( 0xe0f5, "metronome" );
		names.put( 0xe0f6, "right paren" );
		parents.put( 0xe0f6, "metronome" );

		names.put( 0xe1d0, "breve" );
		parents.put( 0xe1d0, "metronome" );
		// Note values for metronome marks follow one scheme through the dot below. The first code
		// of each group is the write target, and a code in the 0x1d15c–0x1d164 run is read only.
		// For example, reading 0x1d15f gives "quarter" under "metronome", and writing "quarter"
		// gives 0xe1d5.
		symbols.put( "breve", 0xe1d0 );
		names.put( 0xe1d1, "breve" );
		parents.put( 0xe1d1, "metronome" );
		names.put( 0x1d15c, "breve" );
		parents.put( 0x1d15c, "metronome" );

		names.put( 0xe1d2, "whole" );
		parents.put( 0xe1d2, "metronome" );
		symbols.put( "whole", 0xe1d2 );
		names.put( 0x1d15d, "whole" );
		parents.put( 0x1d15d, "metronome" );

		// From the half onward the write targets step by two (0xe1d3, 0xe1d5, 0xe1d7 and so on up
		// to 0xe1e7). The codes in between get no entry at all, so a names lookup on 0xe1d4 or
		// 0xe1d6 finds nothing.
		names.put( 0xe1d3, "half" );
		parents.put( 0xe1d3, "metronome" );
		symbols.put( "half", 0xe1d3 );
		names.put( 0x1d15e, "half" );
		parents.put( 0x1d15e, "metronome" );

		names.put( 0xe1d5, "quarter" );
		parents.put( 0xe1d5, "metronome" );
		symbols.put( "quarter", 0xe1d5 );
		names.put( 0x1d15f, "quarter" );
		parents.put( 0x1d15f, "metronome" );

		names.put( 0xe1d7, "eighth" );
		parents.put( 0xe1d7, "metronome" );
		symbols.put( "eighth", 0xe1d7 );
		names.put( 0x1d160, "eighth" );
		parents.put( 0x1d160, "metronome" );

		names.put( 0xe1d9, "16th" );
		parents.put( 0xe1d9, "metronome" );
		symbols.put( "16th", 0xe1d9 );
		names.put( 0x1d161, "16th" );
		parents.put( 0x1d161, "metronome" );

		names.put( 0xe1db, "32nd" );
		parents.put( 0xe1db, "metronome" );
		symbols.put( "32nd", 0xe1db );
		names.put( 0x1d162, "32nd" );
		parents.put( 0x1d162, "metronome" );

		names.put( 0xe1dd, "64th" );
		parents.put( 0xe1dd, "metronome" );
		symbols.put( "64th", 0xe1dd );
		names.put( 0x1d163, "64th" );
		parents.put( 0x1d163, "metronome" );

		names.put( 0xe1df, "128th" );
		parents.put( 0xe1df, "metronome" );
		symbols.put( "128th", 0xe1df );
		names.put( 0x1d164, "128th" );
		parents.put( 0x1d164, "metronome" );

		// From "256th" down, each value has a single code and no read-only partner in the 0x1d1xx
		// run. Writing and reading these is therefore a true round trip: "512th" gives 0xe1e3,
		// which reads back as "512th".
		names.put( 0xe1e1, "256th" );
		parents.put( 0xe1e1, "metronome" );
		symbols.put( "256th", 0xe1e1 );
		names.put( 0xe1e3, "512th" );
		parents.put( 0xe1e3, "metronome" );
		symbols.put( "512th", 0xe1e3 );
		names.put( 0xe1e5, "1024th" );
		parents.put( 0xe1e5, "metronome" );
		symbols.put( "1024th", 0xe1e5 );
		// The dot shares the "metronome" parent with the note values. Its name is "beat-unit-dot"
		// and not "dot", so it cannot clash with another key in symbols. Reading 0x1d16d gives the
		// same name and therefore writes back as 0xe1e7.
		names.put( 0xe1e7, "beat-unit-dot" );
		parents.put( 0xe1e7, "metronome" );
		symbols.put( "beat-unit-dot", 0xe1e7 );
		names.put( 0x1d16d, "beat-unit-dot" );
		parents.put( 0x1d16d, "metronome" );
		
		// tremolo marks over stems

		names.put( 0xe220, "tremolo 1" );
		// The stroke count after the space is what sets the five tremolo names apart. Each
		// over-stem code 0xe220–0xe224 is the write target for its count, and all five are filed
		// under "ornaments".
		parents.put( 0xe220, "ornaments" );
		symbols.put( "tremolo 1", 0xe220 );
		names.put( 0xe221, "tremolo 2" );
		parents.put( 0xe221, "ornaments" );
		symbols.put( "tremolo 2", 0xe221 );
		names.put( 0xe222, "tremolo 3" );
		parents.put( 0xe222, "ornaments" );
		symbols.put( "tremolo 3", 0xe222 );
		names.put( 0xe223, "tremolo 4" );
		parents.put( 0xe223, "ornaments" );
		symbols.put( "tremolo 4", 0xe223 );
		names.put( 0xe224, "tremolo 5" );
		parents.put( 0xe224, "ornaments" );
		symbols.put( "tremolo 5", 0xe224 );

		// Only counts 1 to 3 have a code in the 0x1d167 run. Counts 4 and 5 are readable from
		// their 0xe22x codes alone.
		names.put( 0x1d167, "tremolo 1" );
		parents.put( 0x1d167, "ornaments" );
		names.put( 0x1d168, "tremolo 2" );
		parents.put( 0x1d168, "ornaments" );
		names.put( 0x1d169, "tremolo 3" );
		parents.put( 0x1d169, "ornaments" );

		// tremolo marks for notes between stems

		names.put( 0xe225, "tremolo 1" );
		// The between-stem tremolos reuse the same five names and add no symbols entries. Writing
		// "tremolo 3" therefore gives the over-stem 0xe222, so reading 0xe227 and writing it back
		// lands on 0xe222.
		parents.put( 0xe225, "ornaments" );
		names.put( 0xe226, "tremolo 2" );
		parents.put( 0xe226, "ornaments" );
		names.put( 0xe227, "tremolo 3" );
		parents.put( 0xe227, "ornaments" );
		names.put( 0xe228, "tremolo 4" );
		parents.put( 0xe228, "ornaments" );
		names.put( 0xe229, "tremolo 5" );
		parents.put( 0xe229, "ornaments" );

		names.put( 0x1d16a, "tremolo 1" );
		parents.put( 0x1d16a, "ornaments" );
		names.put( 0x1d16b, "tremolo 2" );
		parents.put( 0x1d16b, "ornaments" );
		names.put( 0x1d16c, "tremolo 3" );
		parents.put( 0x1d16c, "ornaments" );

		// These two tongue marks sit among the tremolos but are filed under "technical". Their
		// write targets are set further down, 0xe5f0 for double and 0xe5f2 for triple, so these
		// codes are read only.
		names.put( 0xe22e, "double-tongue" );
		parents.put( 0xe22e, "technical" );

		names.put( 0xe22f, "triple-tongue" );
		parents.put( 0xe22f, "technical" );
		
		// accidentals

		names.put( 0xe260, "flat" );
		// Accidentals appear twice in this file. Here they go into names, parents and symbols
		// under "accidental-mark", and again below into acciNames and acciSymbols. The two sets
		// are filled by separate puts, so an entry added to one is not seen through the other.
		parents.put( 0xe260, "accidental-mark" );
		symbols.put( "flat", 0xe260 );
		// 0x266d is a second code for "flat" and is read only, since symbols sends "flat" to
		// 0xe260. The same pairing follows for natural (0x266e) and sharp (0x266f).
		names.put( 0x266d, "flat" );
		parents.put( 0x266d, "accidental-mark" );

		names.put( 0xe261, "natural" );
		parents.put( 0xe261, "accidental-mark" );
		symbols.put( "natural", 0xe261 );
		names.put( 0x266e, "natural" );
		parents.put( 0x266e, "accidental-mark" );

		names.put( 0xe262, "sharp" );
		parents.put( 0xe262, "accidental-mark" );
		symbols.put( "sharp", 0xe262 );
		names.put( 0x266f, "sharp" );
		parents.put( 0x266f, "accidental-mark" );

		// "double-sharp" is readable from 0xe263, 0x1d12a and, further down, 0xe47d. Writing gives
		// 0xe263.
		names.put( 0xe263, "double-sharp" );
		parents.put( 0xe263, "accidental-mark" );
		symbols.put( "double-sharp", 0xe263 );
		names.put( 0x1d12a, "double-sharp" );
		parents.put( 0x1d12a, "accidental-mark" );

		names.put( 0xe264, "flat-flat" );
		parents.put( 0xe264, "accidental-mark" );
		symbols.put( "flat-flat", 0xe264 );
		names.put( 0x1d12b, "flat-flat" );
		parents.put( 0x1d12b, "accidental-mark" );

		// From triple-sharp through sharp-sharp each name has a single code, which is both read
		// and written. There is no read-only partner.
		names.put( 0xe265, "triple-sharp" );
		parents.put( 0xe265, "accidental-mark" );
		symbols.put( "triple-sharp", 0xe265 );

		names.put( 0xe266, "triple-flat" );
		parents.put( 0xe266, "accidental-mark" );
		symbols.put( "triple-flat", 0xe266 );

		names.put( 0xe267, "natural-flat" );
		parents.put( 0xe267, "accidental-mark" );
		symbols.put( "natural-flat", 0xe267 );

		names.put( 0xe268, "natural-sharp" );
		parents.put( 0xe268, "accidental-mark" );
		symbols.put( "natural-sharp", 0xe268 );

		names.put( 0xe269, "sharp-sharp" );
		parents.put( 0xe269, "accidental-mark" );
		symbols.put( "sharp-sharp", 0xe269 );

		// The parentheses among the accidentals take the metronome paren names and parent rather
		// than "accidental-mark". Reading 0xe26b gives "right paren" under "metronome", and
		// writing that name gives 0x0029.
		names.put( 0xe26a, "left paren" );
		parents.put( 0xe26a, "metronome" );

		names.put( 0xe26b, "right paren" );
		parents.put( 0xe26b, "metronome" );

		// The up and down forms carry the direction as a hyphenated suffix, so "flat-up" and
		// "flat" are different symbols keys and each has its own write target.
		names.put( 0xe270, "flat-up" );
		parents.put( 0xe270, "accidental-mark" );
		symbols.put( "flat-up", 0xe270 );

		names.put( 0xe271, "flat-down" );
		parents.put( 0xe271, "accidental-mark" );
		symbols.put( "flat-down", 0xe271 );

		names.put( 0xe272, "natural-up" );
		parents.put( 0xe272, "accidental-mark" );
		symbols.put( "natural-up", 0xe272 );

		names.put( 0xe273, "natural-down" );
		parents.put( 0xe273, "accidental-mark" );
		symbols.put( "natural-down", 0xe273 );

		names.put( 0xe274, "sharp-up" );
		parents.put( 0xe274, "accidental-mark" );
		symbols.put( "sharp-up", 0xe274 );

		names.put( 0xe275, "sharp-down" );
		parents.put( 0xe275, "accidental-mark" );
		symbols.put( "sharp-down", 0xe275 );

		// quarter tones

		names.put( 0xe27a, "quarter-sharp" );
		// 0xe27a and 0xe27b read as quarter tones but are not write targets. Writing
		// "quarter-sharp" gives 0xe282 and writing "quarter-flat" gives 0xe280, both set just
		// below.
		parents.put( 0xe27a, "accidental-mark" );

		names.put( 0xe27b, "quarter-flat" );
		parents.put( 0xe27b, "accidental-mark" );

		names.put( 0xe280, "quarter-flat" );
		parents.put( 0xe280, "accidental-mark" );
		symbols.put( "quarter-flat", 0xe280 );

		// "three-quarters-flat" is readable from 0xe281, 0xe285, 0xe486, 0xe487 and 0xe489. This
		// is its only symbols entry, so any of the five writes back as 0xe281.
		names.put( 0xe281, "three-quarters-flat" );
		parents.put( 0xe281, "accidental-mark" );
		symbols.put( "three-quarters-flat", 0xe281 );

		names.put( 0xe282, "quarter-sharp" );
		parents.put( 0xe282, "accidental-mark" );
		symbols.put( "quarter-sharp", 0xe282 );

		names.put( 0xe283, "three-quarters-sharp" );
		parents.put( 0xe283, "accidental-mark" );
		symbols.put( "three-quarters-sharp", 0xe283 );

		names.put( 0xe284, "quarter-flat" );
		parents.put( 0xe284, "accidental-mark" );

		names.put( 0xe285, "three-quarters-flat" );
		parents.put( 0xe285, "accidental-mark" );

		// The slash flats and sharps from here through 0xe447 mix write targets with read-only
		// codes. For example, 0xe441 reads as plain "flat" and 0xe445 as plain "sharp", and
		// writing those names gives 0xe260 and 0xe262.
		names.put( 0xe440, "double-slash-flat" );
		parents.put( 0xe440, "accidental-mark" );
		symbols.put( "double-slash-flat", 0xe440 );

		names.put( 0xe441, "flat" );
		parents.put( 0xe441, "accidental-mark" );

		names.put( 0xe442, "slash-flat" );
		parents.put( 0xe442, "accidental-mark" );
		symbols.put( "slash-flat", 0xe442 );

		names.put( 0xe443, "quarter-flat" );
		parents.put( 0xe443, "accidental-mark" );

		names.put( 0xe444, "quarter-sharp" );
		parents.put( 0xe444, "accidental-mark" );

		names.put( 0xe445, "sharp" );
		parents.put( 0xe445, "accidental-mark" );

		names.put( 0xe446, "slash-quarter-sharp" );
		parents.put( 0xe446, "accidental-mark" );
		symbols.put( "slash-quarter-sharp", 0xe446 );

		names.put( 0xe447, "slash-sharp" );
		parents.put( 0xe447, "accidental-mark" );
		symbols.put( "slash-sharp", 0xe447 );

		// The numbered sharps cover 1, 2, 3 and 5 on the four codes 0xe450–0xe453, so no "sharp-4"
		// key exists. The numbered flats that follow cover 1 to 4.
		names.put( 0xe450, "sharp-1" );
		parents.put( 0xe450, "accidental-mark" );
		symbols.put( "sharp-1", 0xe450 );

		names.put( 0xe451, "sharp-2" );
		parents.put( 0xe451, "accidental-mark" );
		symbols.put( "sharp-2", 0xe451 );

		names.put( 0xe452, "sharp-3" );
		parents.put( 0xe452, "accidental-mark" );
		symbols.put( "sharp-3", 0xe452 );

		names.put( 0xe453, "sharp-5" );
		parents.put( 0xe453, "accidental-mark" );
		symbols.put( "sharp-5", 0xe453 );

		names.put( 0xe454, "flat-1" );
		parents.put( 0xe454, "accidental-mark" );
		symbols.put( "flat-1", 0xe454 );

		names.put( 0xe455, "flat-2" );
		parents.put( 0xe455, "accidental-mark" );
		symbols.put( "flat-2", 0xe455 );

		names.put( 0xe456, "flat-3" );
		parents.put( 0xe456, "accidental-mark" );
		symbols.put( "flat-3", 0xe456 );

		names.put( 0xe457, "flat-4" );
		parents.put( 0xe457, "accidental-mark" );
		symbols.put( "flat-4", 0xe457 );

		// "koron" and "sori" each have one code, which is both read and write target.
		names.put( 0xe460, "koron" );
		parents.put( 0xe460, "accidental-mark" );
		symbols.put( "koron", 0xe460 );

		names.put( 0xe461, "sori" );
		parents.put( 0xe461, "accidental-mark" );
		symbols.put( "sori", 0xe461 );

		// This run maps codes onto names that already have write targets elsewhere. For example,
		// 0xe472 reads as "quarter-sharp" but writes back as 0xe282, and 0xe47d reads as
		// "double-sharp" but writes back as 0xe263.
		names.put( 0xe472, "quarter-sharp" );
		parents.put( 0xe472, "accidental-mark" );

		names.put( 0xe474, "three-quarters-sharp" );
		parents.put( 0xe474, "accidental-mark" );

		names.put( 0xe478, "quarter-flat" );
		parents.put( 0xe478, "accidental-mark" );

		names.put( 0xe47d, "double-sharp" );
		parents.put( 0xe47d, "accidental-mark" );

		names.put( 0xe47e, "quarter-sharp" );
		parents.put( 0xe47e, "accidental-mark" );

		names.put( 0xe47f, "quarter-flat" );
		parents.put( 0xe47f, "accidental-mark" );

		names.put( 0xe486, "three-quarters-flat" );
		parents.put( 0xe486, "accidental-mark" );

		names.put( 0xe487, "three-quarters-flat" );
		parents.put( 0xe487, "accidental-mark" );

		names.put( 0xe488, "quarter-flat" );
		parents.put( 0xe488, "accidental-mark" );

		names.put( 0xe489, "three-quarters-flat" );
		parents.put( 0xe489, "accidental-mark" );

		// Articulations begin here, under the parent "articulations". "accent" is readable from
		// three codes, 0xe4a0, 0xe4a1 and 0x1d17b, and writing it gives 0xe4a0.
		names.put( 0xe4a0, "accent" );
		parents.put( 0xe4a0, "articulations" );
		symbols.put( "accent", 0xe4a0 );
		names.put( 0xe4a1, "accent" );
		parents.put( 0xe4a1, "articulations" );
		names.put( 0x1d17b, "accent" );
		parents.put( 0x1d17b, "articulations" );

		names.put( 0xe4a2, "staccato" );
		parents.put( 0xe4a2, "articulations" );
		symbols.put( "staccato", 0xe4a2 );
		names.put( 0xe4a3, "staccato" );
		parents.put( 0xe4a3, "articulations" );
		names.put( 0x1d17c, "staccato" );
		parents.put( 0x1d17c, "articulations" );

		names.put( 0xe4a4, "tenuto" );
		parents.put( 0xe4a4, "articulations" );
		symbols.put( "tenuto", 0xe4a4 );
		names.put( 0xe4a5, "tenuto" );
		parents.put( 0xe4a5, "articulations" );
		names.put( 0x1d17d, "tenuto" );
		parents.put( 0x1d17d, "articulations" );

		// "staccatissimo" is readable from five codes, 0xe4a6–0xe4a9 and 0x1d17e. Only 0xe4a6 is
		// written.
		names.put( 0xe4a6, "staccatissimo" );
		parents.put( 0xe4a6, "articulations" );
		symbols.put( "staccatissimo", 0xe4a6 );
		names.put( 0xe4a7, "staccatissimo" );
		parents.put( 0xe4a7, "articulations" );
		names.put( 0xe4a8, "staccatissimo" );
		parents.put( 0xe4a8, "articulations" );
		names.put( 0xe4a9, "staccatissimo" );
		parents.put( 0xe4a9, "articulations" );
		names.put( 0x1d17e, "staccatissimo" );
		parents.put( 0x1d17e, "articulations" );

		names.put( 0xe4aa, "spiccato" );
		parents.put( 0xe4aa, "articulations" );
		symbols.put( "spiccato", 0xe4aa );
		names.put( 0xe4ab, "spiccato" );
		parents.put( 0xe4ab, "articulations" );

		// Two symbols keys point at 0xe4ac: the bare "strong-accent" and "strong-accent up". A
		// name without a direction therefore writes the up form, but names reads 0xe4ac back as
		// "strong-accent up", not the bare key. The down form has only its full key.
		names.put( 0xe4ac, "strong-accent up" );
		parents.put( 0xe4ac, "articulations" );
		symbols.put( "strong-accent", 0xe4ac );
		symbols.put( "strong-accent up", 0xe4ac );
		names.put( 0xe4ad, "strong-accent down" );
		parents.put( 0xe4ad, "articulations" );
		symbols.put( "strong-accent down", 0xe4ad );
		// 0x1d17f reads as the bare "strong-accent", which is a symbols key. Reading 0x1d17f and
		// writing it back gives 0xe4ac.
		names.put( 0x1d17f, "strong-accent" );
		parents.put( 0x1d17f, "articulations" );

		names.put( 0xe4ae, "strong-accent up staccato" );
		parents.put( 0xe4ae, "articulations" );
		symbols.put( "strong-accent staccato", 0xe4ae );
		symbols.put( "strong-accent up staccato", 0xe4ae );
		names.put( 0xe4af, "strong-accent down staccato" );
		parents.put( 0xe4af, "articulations" );
		symbols.put( "strong-accent down staccato", 0xe4af );
		names.put( 0x1d180, "strong-accent" );
		parents.put( 0x1d180, "articulations" );

		// "accent staccato" is written as 0xe4b0 and also read from 0xe4b1 and 0x1d181. The
		// space-joined name is a single key, not two marks looked up separately.
		names.put( 0xe4b0, "accent staccato" );
		parents.put( 0xe4b0, "articulations" );
		symbols.put( "accent staccato", 0xe4b0 );

		names.put( 0xe4b1, "accent staccato" );
		parents.put( 0xe4b1, "articulations" );
		names.put( 0x1d181, "accent staccato" );
		parents.put( 0x1d181, "articulations" );

		names.put( 0xe4b2, "detached-legato" );
		parents.put( 0xe4b2, "articulations" );
		symbols.put( "detached-legato", 0xe4b2 );

		names.put( 0xe4b3, "detached-legato" );
		parents.put( 0xe4b3, "articulations" );
		names.put( 0x1d182, "detached-legato" );
		parents.put( 0x1d182, "articulations" );

		names.put( 0xe4b4, "accent tenuto" );
		parents.put( 0xe4b4, "articulations" );
		symbols.put( "accent tenuto", 0xe4b4 );

		names.put( 0xe4b5, "accent tenuto" );
		parents.put( 0xe4b5, "articulations" );

		// "stress" and "unstress" each have two codes, and the even one of each pair is the write
		// target.
		names.put( 0xe4b6, "stress" );
		parents.put( 0xe4b6, "articulations" );
		symbols.put( "stress", 0xe4b6 );
		names.put( 0xe4b7, "stress" );
		parents.put( 0xe4b7, "articulations" );

		names.put( 0xe4b8, "unstress" );
		parents.put( 0xe4b8, "articulations" );
		symbols.put( "unstress", 0xe4b8 );
		names.put( 0xe4b9, "unstress" );
		parents.put( 0xe4b9, "articulations" );

		// Fermatas are filed under "notations", not "articulations". Both "fermata" and "fermata
		// upright" write 0xe4c0, so a fermata given with no shape or direction comes out upright.
		// Reading 0xe4c0 gives the longer name.
		names.put( 0xe4c0, "fermata upright" );
		parents.put( 0xe4c0, "notations" );
		symbols.put( "fermata", 0xe4c0 );
		symbols.put( "fermata upright", 0xe4c0 );
		names.put( 0x1d110, "fermata upright" );
		parents.put( 0x1d110, "notations" );

		names.put( 0xe4c1, "fermata inverted" );
		parents.put( 0xe4c1, "notations" );
		symbols.put( "fermata inverted", 0xe4c1 );
		names.put( 0x1d111, "fermata inverted" );
		parents.put( 0x1d111, "notations" );

		// The angled fermatas at 0xe4c2 and 0xe4c3 are read only. Writing the angled names gives
		// 0xe4c4 and 0xe4c5, set just below, and bare "fermata angled" also goes to 0xe4c4.
		names.put( 0xe4c2, "fermata angled upright" );
		parents.put( 0xe4c2, "notations" );

		names.put( 0xe4c3, "fermata angled inverted" );
		parents.put( 0xe4c3, "notations" );

		names.put( 0xe4c4, "fermata angled upright" );
		parents.put( 0xe4c4, "notations" );
		symbols.put( "fermata angled", 0xe4c4 );
		symbols.put( "fermata angled upright", 0xe4c4 );

		names.put( 0xe4c5, "fermata angled inverted" );
		parents.put( 0xe4c5, "notations" );
		symbols.put( "fermata angled inverted", 0xe4c5 );

		names.put( 0xe4c6, "fermata square upright" );
		parents.put( 0xe4c6, "notations" );
		symbols.put( "fermata square", 0xe4c6 );
		symbols.put( "fermata square upright", 0xe4c6 );

		names.put( 0xe4c7, "fermata square inverted" );
		parents.put( 0xe4c7, "notations" );
		symbols.put( "fermata square inverted", 0xe4c7 );

		// 0xe4c8–0xe4cd read as the square and angled fermatas but add no symbols entries. The
		// square names write 0xe4c6 and 0xe4c7, and the angled ones write 0xe4c4 and 0xe4c5.
		names.put( 0xe4c8, "fermata square upright" );
		parents.put( 0xe4c8, "notations" );

		names.put( 0xe4c9, "fermata square inverted" );
		parents.put( 0xe4c9, "notations" );

		names.put( 0xe4ca, "fermata angled upright" );
		parents.put( 0xe4ca, "notations" );

		names.put( 0xe4cb, "fermata angled inverted" );
		parents.put( 0xe4cb, "notations" );

		names.put( 0xe4cc, "fermata square upright" );
		parents.put( 0xe4cc, "notations" );

		names.put( 0xe4cd, "fermata square inverted" );
		parents.put( 0xe4cd, "notations" );

		// "breath-mark" is readable from 0xe4ce, 0x1d112, 0xe4cf, 0xe4d0 and, after the caesuras,
		// 0xe4d5. Writing gives 0xe4ce.
		names.put( 0xe4ce, "breath-mark" );
		parents.put( 0xe4ce, "articulations" );
		symbols.put( "breath-mark", 0xe4ce );
		names.put( 0x1d112, "breath-mark" );
		parents.put( 0x1d112, "articulations" );

		names.put( 0xe4cf, "breath-mark" );
		parents.put( 0xe4cf, "articulations" );

		names.put( 0xe4d0, "breath-mark" );
		parents.put( 0xe4d0, "articulations" );

		// "caesura" is readable from five codes, 0xe4d1–0xe4d4 and 0x1d113, and writing gives
		// 0xe4d1.
		names.put( 0xe4d1, "caesura" );
		parents.put( 0xe4d1, "articulations" );
		symbols.put( "caesura", 0xe4d1 );
		names.put( 0xe4d2, "caesura" );
		parents.put( 0xe4d2, "articulations" );
		names.put( 0xe4d3, "caesura" );
		parents.put( 0xe4d3, "articulations" );
		names.put( 0xe4d4, "caesura" );
		parents.put( 0xe4d4, "articulations" );
		names.put( 0x1d113, "caesura" );
		parents.put( 0x1d113, "articulations" );

		names.put( 0xe4d5, "breath-mark" );
		parents.put( 0xe4d5, "articulations" );

		// Rests are filed under "other-direction". Their names end in " rest", which keeps them
		// distinct from the metronome note values in symbols. For example, "quarter" gives 0xe1d5
		// while "quarter rest" gives 0xe4e5.
		names.put( 0xe4e0, "maxima rest" );
		parents.put( 0xe4e0, "other-direction" );
		symbols.put( "maxima rest", 0xe4e0 );

		names.put( 0xe4e1, "long rest" );
		parents.put( 0xe4e1, "other-direction" );
		symbols.put( "long rest", 0xe4e1 );

		names.put( 0xe4e2, "breve rest" );
		parents.put( 0xe4e2, "other-direction" );
		symbols.put( "breve rest", 0xe4e2 );
		names.put( 0x1d13a, "breve rest" );
		parents.put( 0x1d13a, "other-direction" );

		names.put( 0xe4e3, "whole rest" );
		parents.put( 0xe4e3, "other-direction" );
		symbols.put( "whole rest", 0xe4e3 );
		names.put( 0x1d13b, "whole rest" );
		parents.put( 0x1d13b, "other-direction" );

		names.put( 0xe4e4, "half rest" );
		parents.put( 0xe4e4, "other-direction" );
		symbols.put( "half rest", 0xe4e4 );
		names.put( 0x1d13c, "half rest" );
		parents.put( 0x1d13c, "other-direction" );

		// Reading 0x1d13d gives "quarter rest" under "other-direction", and writing that name
		// gives 0xe4e5. From breve down to 128th each rest has this pair of codes.
		names.put( 0xe4e5, "quarter rest" );
		parents.put( 0xe4e5, "other-direction" );
		symbols.put( "quarter rest", 0xe4e5 );
		names.put( 0x1d13d, "quarter rest" );
		parents.put( 0x1d13d, "other-direction" );

		names.put( 0xe4e6, "eighth rest" );
		parents.put( 0xe4e6, "other-direction" );
		symbols.put( "eighth rest", 0xe4e6 );
		names.put( 0x1d13e, "eighth rest" );
		parents.put( 0x1d13e, "other-direction" );

		names.put( 0xe4e7, "16th rest" );
		parents.put( 0xe4e7, "other-direction" );
		symbols.put( "16th rest", 0xe4e7 );
		names.put( 0x1d13f, "16th rest" );
		parents.put( 0x1d13f, "other-direction" );

		names.put( 0xe4e8, "32nd rest" );
		parents.put( 0xe4e8, "other-direction" );
		symbols.put( "32nd rest", 0xe4e8 );
		names.put( 0x1d140, "32nd rest" );
		parents.put( 0x1d140, "other-direction" );

		names.put( 0xe4e9, "64th rest" );
		parents.put( 0xe4e9, "other-direction" );
		symbols.put( "64th rest", 0xe4e9 );
		names.put( 0x1d141, "64th rest" );
		parents.put( 0x1d141, "other-direction" );

		names.put( 0xe4ea, "128th rest" );
		parents.put( 0xe4ea, "other-direction" );
		symbols.put( "128th rest", 0xe4ea );
		names.put( 0x1d142, "128th rest" );
		parents.put( 0x1d142, "other-direction" );

		// The 256th to 1024th rests have one code each and no 0x1d1xx partner, so each reads and
		// writes as itself.
		names.put( 0xe4eb, "256th rest" );
		parents.put( 0xe4eb, "other-direction" );
		symbols.put( "256th rest", 0xe4eb );

		names.put( 0xe4ec, "512th rest" );
		parents.put( 0xe4ec, "other-direction" );
		symbols.put( "512th rest", 0xe4ec );

		names.put( 0xe4ed, "1024th rest" );
		parents.put( 0xe4ed, "other-direction" );
		symbols.put( "1024th rest", 0xe4ed );

		// The octave-line texts and their brackets carry a "words" prefix and add no symbols
		// entries, here or in the later "words" run. They can be read, but a symbols lookup for
		// "words 8va" or "words (" finds nothing.
		names.put( 0xe510, "words 8" );
		parents.put( 0xe510, "direction-type" );

		names.put( 0xe511, "words 8va" );
		parents.put( 0xe511, "direction-type" );

		names.put( 0xe512, "words 8va" );
		parents.put( 0xe512, "direction-type" );

		names.put( 0xe513, "words 8ba" );
		parents.put( 0xe513, "direction-type" );

		names.put( 0xe514, "words 15" );
		parents.put( 0xe514, "direction-type" );

		names.put( 0xe515, "words 15ma" );
		parents.put( 0xe515, "direction-type" );

		names.put( 0xe516, "words 15ma" );
		parents.put( 0xe516, "direction-type" );

		names.put( 0xe517, "words 22" );
		parents.put( 0xe517, "direction-type" );

		names.put( 0xe518, "words 22ma" );
		parents.put( 0xe518, "direction-type" );

		names.put( 0xe519, "words 22ma" );
		parents.put( 0xe519, "direction-type" );

		names.put( 0xe51a, "words (" );
		parents.put( 0xe51a, "direction-type" );

		names.put( 0xe51b, "words )" );
		parents.put( 0xe51b, "direction-type" );

		names.put( 0xe51c, "words 8vb" );
		parents.put( 0xe51c, "direction-type" );

		names.put( 0xe51d, "words 15mb" );
		parents.put( 0xe51d, "direction-type" );

		names.put( 0xe51e, "words 22mb" );
		parents.put( 0xe51e, "direction-type" );

		names.put( 0xe51f, "words bassa" );
		parents.put( 0xe51f, "direction-type" );

		// Single dynamic letters are split by parent. "p" and "f" go under "dynamics", and the
		// other letters go under "other-dynamics". "p" writes 0xe520 and is also read from
		// 0x1d18f.
		names.put( 0xe520, "p" );
		parents.put( 0xe520, "dynamics" );
		symbols.put( "p", 0xe520 );
		names.put( 0x1d18f, "p" );
		parents.put( 0x1d18f, "dynamics" );

		// "m", "r" and "s" get names and parents but no symbols entries, so they can be read but
		// not written as single letters. "z" and "n" below do get write targets.
		names.put( 0xe521, "m" );
		parents.put( 0xe521, "other-dynamics" );
		names.put( 0x1d190, "m" );
		parents.put( 0x1d190, "other-dynamics" );

		names.put( 0xe522, "f" );
		parents.put( 0xe522, "dynamics" );
		symbols.put( "f", 0xe522 );
		names.put( 0x1d191, "f" );
		parents.put( 0x1d191, "dynamics" );

		names.put( 0xe523, "r" );
		parents.put( 0xe523, "other-dynamics" );
		names.put( 0x1d18c, "r" );
		parents.put( 0x1d18c, "other-dynamics" );

		names.put( 0xe524, "s" );
		parents.put( 0xe524, "other-dynamics" );
		names.put( 0x1d18d, "s" );
		parents.put( 0x1d18d, "other-dynamics" );

		names.put( 0xe525, "z" );
		parents.put( 0xe525, "other-dynamics" );
		symbols.put( "z", 0xe525 );
		names.put( 0x1d18e, "z" );
		parents.put( 0x1d18e, "other-dynamics" );

		names.put( 0xe526, "n" );
		parents.put( 0xe526, "other-dynamics" );
		symbols.put( "n", 0xe526 );

		// Combined dynamics each have one code, written and read as themselves. For example,
		// writing "mf" gives 0xe52d, which reads back as "mf" under "dynamics".
		names.put( 0xe527, "pppppp" );
		parents.put( 0xe527, "dynamics" );
		symbols.put( "pppppp", 0xe527 );
		names.put( 0xe528, "ppppp" );
		parents.put( 0xe528, "dynamics" );
		symbols.put( "ppppp", 0xe528 );
		names.put( 0xe529, "pppp" );
		parents.put( 0xe529, "dynamics" );
		symbols.put( "pppp", 0xe529 );
		names.put( 0xe52a, "ppp" );
		parents.put( 0xe52a, "dynamics" );
		symbols.put( "ppp", 0xe52a );
		names.put( 0xe52b, "pp" );
		parents.put( 0xe52b, "dynamics" );
		symbols.put( "pp", 0xe52b );
		names.put( 0xe52c, "mp" );
		parents.put( 0xe52c, "dynamics" );
		symbols.put( "mp", 0xe52c );
		names.put( 0xe52d, "mf" );
		parents.put( 0xe52d, "dynamics" );
		symbols.put( "mf", 0xe52d );
		// "pf" is the one combination in this run filed under "other-dynamics", and it has no
		// symbols entry. "sfzp" below is treated the same way.
		names.put( 0xe52e, "pf" );
		parents.put( 0xe52e, "other-dynamics" );
		names.put( 0xe52f, "ff" );
		parents.put( 0xe52f, "dynamics" );
		symbols.put( "ff", 0xe52f );
		names.put( 0xe530, "fff" );
		parents.put( 0xe530, "dynamics" );
		symbols.put( "fff", 0xe530 );
		names.put( 0xe531, "ffff" );
		parents.put( 0xe531, "dynamics" );
		symbols.put( "ffff", 0xe531 );
		names.put( 0xe532, "fffff" );
		parents.put( 0xe532, "dynamics" );
		symbols.put( "fffff", 0xe532 );
		names.put( 0xe533, "ffffff" );
		parents.put( 0xe533, "dynamics" );
		symbols.put( "ffffff", 0xe533 );
		names.put( 0xe534, "fp" );
		parents.put( 0xe534, "dynamics" );
		symbols.put( "fp", 0xe534 );
		names.put( 0xe535, "fz" );
		parents.put( 0xe535, "dynamics" );
		symbols.put( "fz", 0xe535 );
		names.put( 0xe536, "sf" );
		parents.put( 0xe536, "dynamics" );
		symbols.put( "sf", 0xe536 );
		names.put( 0xe537, "sfp" );
		parents.put( 0xe537, "dynamics" );
		symbols.put( "sfp", 0xe537 );
		names.put( 0xe538, "sfpp" );
		parents.put( 0xe538, "dynamics" );
		symbols.put( "sfpp", 0xe538 );
		names.put( 0xe539, "sfz" );
		parents.put( 0xe539, "dynamics" );
		symbols.put( "sfz", 0xe539 );
		names.put( 0xe53a, "sfzp" );
		parents.put( 0xe53a, "other-dynamics" );
		names.put( 0xe53b, "sffz" );
		parents.put( 0xe53b, "dynamics" );
		symbols.put( "sffz", 0xe53b );
		names.put( 0xe53c, "rf" );
		parents.put( 0xe53c, "dynamics" );
		symbols.put( "rf", 0xe53c );
		names.put( 0xe53d, "rfz" );
		parents.put( 0xe53d, "dynamics" );
		symbols.put( "rfz", 0xe53d );

		// "trill-mark" writes 0xe566 and is also read from 0x1d196 and, further down, 0xe5fa.
		names.put( 0xe566, "trill-mark" );
		parents.put( 0xe566, "ornaments" );
		symbols.put( "trill-mark", 0xe566 );
		names.put( 0x1d196, "trill-mark" );
		parents.put( 0x1d196, "ornaments" );

		names.put( 0xe567, "turn" );
		parents.put( 0xe567, "ornaments" );
		symbols.put( "turn", 0xe567 );
		// "delayed-turn" is a second key for 0xe567, but names reads that code back as "turn". The
		// delayed form cannot be recovered from the glyph, and the same holds for
		// "delayed-inverted-turn" below.
		symbols.put( "delayed-turn", 0xe567 );
		names.put( 0x1d197, "turn" );
		parents.put( 0x1d197, "ornaments" );

		names.put( 0xe568, "inverted-turn" );
		parents.put( 0xe568, "ornaments" );
		symbols.put( "inverted-turn", 0xe568 );
		symbols.put( "delayed-inverted-turn", 0xe568 );
		names.put( 0x1d198, "inverted-turn" );
		parents.put( 0x1d198, "ornaments" );

		names.put( 0xe569, "turn slash" );
		parents.put( 0xe569, "ornaments" );
		symbols.put( "turn slash", 0xe569 );
		names.put( 0x1d199, "turn slash" );
		parents.put( 0x1d199, "ornaments" );

		// "vertical-turn" writes 0xe56a and is read from 0xe56a, 0x1d19a and 0xe56b.
		names.put( 0xe56a, "vertical-turn" );
		parents.put( 0xe56a, "ornaments" );
		symbols.put( "vertical-turn", 0xe56a );
		names.put( 0x1d19a, "vertical-turn" );
		parents.put( 0x1d19a, "ornaments" );

		names.put( 0xe56b, "vertical-turn" );
		parents.put( 0xe56b, "ornaments" );

		names.put( 0xe56c, "inverted-mordent" );
		parents.put( 0xe56c, "ornaments" );
		symbols.put( "inverted-mordent", 0xe56c );

		names.put( 0xe56d, "mordent" );
		parents.put( 0xe56d, "ornaments" );
		symbols.put( "mordent", 0xe56d );

		names.put( 0xe56e, "inverted-mordent long" );
		parents.put( 0xe56e, "ornaments" );
		symbols.put( "inverted-mordent long", 0xe56e );

		names.put( 0xe587, "schleifer" );
		parents.put( 0xe587, "ornaments" );
		symbols.put( "schleifer", 0xe587 );

		// The long mordent names combine the base mark with the qualifiers long, approach and
		// departure, each followed by above or below, in a fixed word order. Several codes in this
		// run share a name. For example, 0xe5b6, 0xe5b9 and 0xe5ba all read as "inverted-mordent
		// approach below departure above".
		names.put( 0xe5b0, "inverted-mordent departure above" );
		parents.put( 0xe5b0, "ornaments" );
		symbols.put( "inverted-mordent departure above", 0xe5b0 );

		names.put( 0xe5b1, "inverted-mordent departure below" );
		parents.put( 0xe5b1, "ornaments" );

		names.put( 0xe5b2, "inverted-mordent long approach above" );
		parents.put( 0xe5b2, "ornaments" );
		symbols.put( "inverted-mordent long approach above", 0xe5b2 );

		names.put( 0xe5b3, "inverted-mordent approach above departure above" );
		parents.put( 0xe5b3, "ornaments" );
		symbols.put( "inverted-mordent approach above departure above", 0xe5b3 );

		names.put( 0xe5b4, "inverted-mordent long approach above departure above" );
		parents.put( 0xe5b4, "ornaments" );
		symbols.put( "inverted-mordent long approach above departure above", 0xe5b4 );

		names.put( 0xe5b5, "inverted-mordent approach below" );
		parents.put( 0xe5b5, "ornaments" );

		names.put( 0xe5b6, "inverted-mordent approach below departure above" );
		parents.put( 0xe5b6, "ornaments" );
		symbols.put( "inverted-mordent approach below departure above", 0xe5b6 );

		names.put( 0xe5b7, "mordent long approach above" );
		parents.put( 0xe5b7, "ornaments" );
		symbols.put( "mordent long approach above", 0xe5b7 );

		names.put( 0xe5b8, "mordent long approach below" );
		parents.put( 0xe5b8, "ornaments" );
		symbols.put( "mordent long approach below", 0xe5b8 );

		names.put( 0xe5b9, "inverted-mordent approach below departure above" );
		parents.put( 0xe5b9, "ornaments" );

		names.put( 0xe5ba, "inverted-mordent approach below departure above" );
		parents.put( 0xe5ba, "ornaments" );
		symbols.put( "inverted-mordent approach below departure above", 0xe5ba );

		names.put( 0xe5bb, "inverted-mordent long departure above" );
		parents.put( 0xe5bb, "ornaments" );
		symbols.put( "inverted-mordent long departure above", 0xe5bb );

		names.put( 0xe5bc, "mordent long approach above" );
		parents.put( 0xe5bc, "ornaments" );

		names.put( 0xe5bd, "mordent long" );
		parents.put( 0xe5bd, "ornaments" );
		symbols.put( "mordent long", 0xe5bd );

		names.put( 0xe5be, "inverted-mordent approach above" );
		parents.put( 0xe5be, "ornaments" );
		symbols.put( "inverted-mordent approach above", 0xe5be );

		names.put( 0xe5bf, "mordent approach above" );
		parents.put( 0xe5bf, "ornaments" );
		symbols.put( "mordent approach above", 0xe5bf );

		names.put( 0xe5c0, "inverted-mordent long approach above" );
		parents.put( 0xe5c0, "ornaments" );

		names.put( 0xe5c1, "inverted-mordent approach below" );
		parents.put( 0xe5c1, "ornaments" );
		symbols.put( "inverted-mordent approach below", 0xe5c1 );

		names.put( 0xe5c2, "mordent approach below" );
		parents.put( 0xe5c2, "ornaments" );
		symbols.put( "mordent approach below", 0xe5c2 );

		names.put( 0xe5c3, "inverted-mordent long approach below" );
		parents.put( 0xe5c3, "ornaments" );
		symbols.put( "inverted-mordent long approach below", 0xe5c3 );

		names.put( 0xe5c4, "mordent long approach below" );
		parents.put( 0xe5c4, "ornaments" );
		symbols.put( "mordent long approach below", 0xe5c4 );

		names.put( 0xe5c5, "inverted-mordent departure above" );
		parents.put( 0xe5c5, "ornaments" );
		symbols.put( "inverted-mordent departure above", 0xe5c5 );

		names.put( 0xe5c6, "inverted-mordent long approach above" );
		parents.put( 0xe5c6, "ornaments" );
		symbols.put( "inverted-mordent long approach above", 0xe5c6 );

		names.put( 0xe5c7, "mordent long approach above" );
		parents.put( 0xe5c7, "ornaments" );
		symbols.put( "mordent long approach above", 0xe5c7 );

		names.put( 0xe5c8, "inverted-mordent departure below" );
		parents.put( 0xe5c8, "ornaments" );
		symbols.put( "inverted-mordent departure below", 0xe5c8 );

		// Four keys, from bare "scoop" to the fully qualified name, map to 0xe5d0. A name with
		// either, both or none of the qualifiers solid and curved therefore finds the same glyph,
		// while reading 0xe5d0 gives the fully qualified form.
		names.put( 0xe5d0, "scoop solid curved" );
		parents.put( 0xe5d0, "articulations" );
		symbols.put( "scoop", 0xe5d0 );
		symbols.put( "scoop solid", 0xe5d0 );
		symbols.put( "scoop curved", 0xe5d0 );
		symbols.put( "scoop solid curved", 0xe5d0 );

		names.put( 0xe5d1, "scoop wavy straight" );
		parents.put( 0xe5d1, "articulations" );
		symbols.put( "scoop wavy", 0xe5d1 );
		symbols.put( "scoop straight", 0xe5d1 );
		symbols.put( "scoop wavy straight", 0xe5d1 );
		symbols.put( "doit wavy", 0xe5d1 );
		symbols.put( "doit straight", 0xe5d1 );
		symbols.put( "doit wavy straight", 0xe5d1 );

		names.put( 0xe5d2, "scoop wavy straight" );
		parents.put( 0xe5d2, "articulations" );

		names.put( 0xe5d3, "scoop wavy straight" );
		parents.put( 0xe5d3, "articulations" );

		// The doit keys follow the same pattern as scoop: bare, single-qualifier and fully
		// qualified names all write 0xe5d4. The two codes after it read as "doit solid curved" but
		// are never written.
		names.put( 0xe5d4, "doit solid curved" );
		parents.put( 0xe5d4, "articulations" );
		symbols.put( "doit", 0xe5d4 );
		symbols.put( "doit solid", 0xe5d4 );
		symbols.put( "doit curved", 0xe5d4 );
		symbols.put( "doit solid curved", 0xe5d4 );

		names.put( 0xe5d5, "doit solid curved" );
		parents.put( 0xe5d5, "articulations" );

		names.put( 0xe5d6, "doit solid curved" );
		parents.put( 0xe5d6, "articulations" );

		// The falloff keys repeat the pattern. Bare "falloff" writes the solid curved form 0xe5d7,
		// and 0xe5d8 and 0xe5d9 are read only.
		names.put( 0xe5d7, "falloff solid curved" );
		parents.put( 0xe5d7, "articulations" );
		symbols.put( "falloff", 0xe5d7 );
		symbols.put( "falloff solid", 0xe5d7 );
		symbols.put( "falloff curved", 0xe5d7 );
		symbols.put( "falloff solid curved", 0xe5d7 );

		names.put( 0xe5d8, "falloff solid curved" );
		parents.put( 0xe5d8, "articulations" );

		names.put( 0xe5d9, "falloff solid curved" );
		parents.put( 0xe5d9, "articulations" );

		names.put( 0xe5da, "falloff solid straight" );
		parents.put( 0xe5da, "articulations" );
		symbols.put( "falloff straight", 0xe5da );
		symbols.put( "falloff solid straight", 0xe5da );
		symbols.put( "plop straight", 0xe5da );
		symbols.put( "plop solid straight", 0xe5da );

		names.put( 0xe5db, "falloff solid straight" );
		parents.put( 0xe5db, "articulations" );

		names.put( 0xe5dc, "falloff solid straight" );
		parents.put( 0xe5dc, "articulations" );

		names.put( 0xe5dd, "falloff wavy straight" );
		parents.put( 0xe5dd, "articulations" );
		symbols.put( "falloff wavy", 0xe5dd );
		symbols.put( "falloff wavy straight", 0xe5dd );
		symbols.put( "plop wavy", 0xe5dd );
		symbols.put( "plop wavy straight", 0xe5dd );

		names.put( 0xe5de, "falloff wavy straight" );
		parents.put( 0xe5de, "articulations" );

		names.put( 0xe5df, "falloff wavy straight" );
		parents.put( 0xe5df, "articulations" );

		// The plop keys repeat it again. Bare "plop" and its solid or curved variants write
		// 0xe5e0, which is the only code named "plop solid curved".
		names.put( 0xe5e0, "plop solid curved" );
		parents.put( 0xe5e0, "articulations" );
		symbols.put( "plop", 0xe5e0 );
		symbols.put( "plop solid", 0xe5e0 );
		symbols.put( "plop curved", 0xe5e0 );
		symbols.put( "plop solid curved", 0xe5e0 );

		names.put( 0xe5e4, "shake" );
		parents.put( 0xe5e4, "ornaments" );
		symbols.put( "shake", 0xe5e4 );

		// "stopped" writes 0xe5e5 under "technical" and is also read from 0xe633 further down.
		names.put( 0xe5e5, "stopped" );
		parents.put( 0xe5e5, "technical" );
		symbols.put( "stopped", 0xe5e5 );

		// These are the write targets that the earlier tongue codes point to. Double and triple
		// each also have a read-only partner here and two more in the 0xe668 run.
		names.put( 0xe5f0, "double-tongue" );
		parents.put( 0xe5f0, "technical" );
		symbols.put( "double-tongue", 0xe5f0 );

		names.put( 0xe5f1, "double-tongue" );
		parents.put( 0xe5f1, "technical" );

		names.put( 0xe5f2, "triple-tongue" );
		parents.put( 0xe5f2, "technical" );
		symbols.put( "triple-tongue", 0xe5f2 );

		names.put( 0xe5f3, "triple-tongue" );
		parents.put( 0xe5f3, "technical" );

		names.put( 0xe5fa, "trill-mark" );
		parents.put( 0xe5fa, "ornaments" );

		// "down-bow" writes 0xe610 and is read from 0xe611 and 0x1d1aa. "up-bow" has the same
		// layout on 0xe612, 0xe613 and 0x1d1ab.
		names.put( 0xe610, "down-bow" );
		parents.put( 0xe610, "technical" );
		symbols.put( "down-bow", 0xe610 );

		names.put( 0xe611, "down-bow" );
		parents.put( 0xe611, "technical" );
		names.put( 0x1d1aa, "down-bow" );
		parents.put( 0x1d1aa, "technical" );

		names.put( 0xe612, "up-bow" );
		parents.put( 0xe612, "technical" );
		symbols.put( "up-bow", 0xe612 );

		names.put( 0xe613, "up-bow" );
		parents.put( 0xe613, "technical" );
		names.put( 0x1d1ab, "up-bow" );
		parents.put( 0x1d1ab, "technical" );

		names.put( 0xe614, "harmonic" );
		parents.put( 0xe614, "technical" );
		symbols.put( "harmonic", 0xe614 );

		names.put( 0x1d1ac, "harmonic" );
		parents.put( 0x1d1ac, "technical" );

		// The string-mute pair is filed under "direction-type" rather than "technical". The word
		// after the space picks on or off, and each has its own write target.
		names.put( 0xe616, "string-mute on" );
		parents.put( 0xe616, "direction-type" );
		symbols.put( "string-mute on", 0xe616 );

		names.put( 0xe617, "string-mute off" );
		parents.put( 0xe617, "direction-type" );
		symbols.put( "string-mute off", 0xe617 );

		names.put( 0xe624, "thumb-position" );
		parents.put( 0xe624, "technical" );
		symbols.put( "thumb-position", 0xe624 );

		names.put( 0xe625, "thumb-position" );
		parents.put( 0xe625, "technical" );

		names.put( 0xe630, "snap-pizzicato" );
		parents.put( 0xe630, "technical" );
		symbols.put( "snap-pizzicato", 0xe630 );

		names.put( 0xe631, "snap-pizzicato" );
		parents.put( 0xe631, "technical" );
		names.put( 0x1d1ad, "snap-pizzicato" );
		parents.put( 0x1d1ad, "technical" );

		names.put( 0xe633, "stopped" );
		parents.put( 0xe633, "technical" );

		// Arpeggio directions are filed under "notations". Each writes its first code, and the
		// 0x1d183 and 0x1d184 partners are read only.
		names.put( 0xe634, "arpeggiate up" );
		parents.put( 0xe634, "notations" );
		symbols.put( "arpeggiate up", 0xe634 );

		names.put( 0x1d183, "arpeggiate up" );
		parents.put( 0x1d183, "notations" );

		names.put( 0xe635, "arpeggiate down" );
		parents.put( 0xe635, "notations" );
		symbols.put( "arpeggiate down", 0xe635 );

		names.put( 0x1d184, "arpeggiate down" );
		parents.put( 0x1d184, "notations" );

		names.put( 0xe636, "fingernails" );
		parents.put( 0xe636, "technical" );
		symbols.put( "fingernails", 0xe636 );

		names.put( 0x1d1b3, "fingernails" );
		parents.put( 0x1d1b3, "technical" );

		// "damp" and "damp-all" are filed under "direction-type" and write 0xe638 and 0xe639.
		// Their 0x1d1b4 and 0x1d1b5 partners are read only.
		names.put( 0xe638, "damp" );
		parents.put( 0xe638, "direction-type" );
		symbols.put( "damp", 0xe638 );

		names.put( 0x1d1b4, "damp" );
		parents.put( 0x1d1b4, "direction-type" );

		names.put( 0xe639, "damp-all" );
		parents.put( 0xe639, "direction-type" );
		symbols.put( "damp-all", 0xe639 );

		names.put( 0x1d1b5, "damp-all" );
		parents.put( 0x1d1b5, "direction-type" );

		// "pedal start" writes 0xe650 and is read from 0xe650, 0x1d1ae and 0xe651. "pedal stop"
		// writes 0xe655 and is also read from 0x1d1af.
		names.put( 0xe650, "pedal start" );
		parents.put( 0xe650, "direction-type" );
		symbols.put( "pedal start", 0xe650 );

		names.put( 0x1d1ae, "pedal start" );
		parents.put( 0x1d1ae, "direction-type" );

		names.put( 0xe651, "pedal start" );
		parents.put( 0xe651, "direction-type" );

		names.put( 0xe655, "pedal stop" );
		parents.put( 0xe655, "direction-type" );
		symbols.put( "pedal stop", 0xe655 );

		names.put( 0x1d1af, "pedal stop" );
		parents.put( 0x1d1af, "direction-type" );

		// "heel" writes the first of its three codes, 0xe661.
		names.put( 0xe661, "heel" );
		parents.put( 0xe661, "technical" );
		symbols.put( "heel", 0xe661 );

		names.put( 0xe662, "heel" );
		parents.put( 0xe662, "technical" );

		names.put( 0xe663, "heel" );
		parents.put( 0xe663, "technical" );

		// For "toe" the write target is the later code 0xe665, so 0xe664 reads as "toe" but
		// writing gives 0xe665.
		names.put( 0xe664, "toe" );
		parents.put( 0xe664, "technical" );

		names.put( 0xe665, "toe" );
		parents.put( 0xe665, "technical" );
		symbols.put( "toe", 0xe665 );

		// These four tongue codes are read only. They write back as 0xe5f0 and 0xe5f2.
		names.put( 0xe668, "double-tongue" );
		parents.put( 0xe668, "technical" );

		names.put( 0xe669, "double-tongue" );
		parents.put( 0xe669, "technical" );

		names.put( 0xe66a, "triple-tongue" );
		parents.put( 0xe66a, "technical" );

		names.put( 0xe66b, "triple-tongue" );
		parents.put( 0xe66b, "technical" );

		// Percussion names start with a group word (pitched, metal, wood, membrane, effect, stick
		// or beater) followed by the instrument. All of them are filed under "percussion", and
		// most have one code that is both read and written.
		names.put( 0xe6a0, "pitched glockenspiel" );
		parents.put( 0xe6a0, "percussion" );
		symbols.put( "pitched glockenspiel", 0xe6a0 );

		names.put( 0xe6a1, "pitched xylophone" );
		parents.put( 0xe6a1, "percussion" );
		symbols.put( "pitched xylophone", 0xe6a1 );

		// 0xe6a4 and 0xe6aa–0xe6ad are read-only partners of the pitched-mallet names. For
		// example, 0xe6ac reads as "pitched marimba" but writes back as 0xe6a6.
		names.put( 0xe6a4, "pitched xylophone" );
		parents.put( 0xe6a4, "percussion" );
		names.put( 0xe6a6, "pitched marimba" );
		parents.put( 0xe6a6, "percussion" );
		symbols.put( "pitched marimba", 0xe6a6 );

		names.put( 0xe6a7, "pitched vibraphone" );
		parents.put( 0xe6a7, "percussion" );
		symbols.put( "pitched vibraphone", 0xe6a7 );

		names.put( 0xe6a9, "pitched mallet" );
		parents.put( 0xe6a9, "percussion" );
		symbols.put( "pitched mallet", 0xe6a9 );

		names.put( 0xe6aa, "pitched glockenspiel" );
		parents.put( 0xe6aa, "percussion" );

		names.put( 0xe6ab, "pitched xylophone" );
		parents.put( 0xe6ab, "percussion" );

		names.put( 0xe6ac, "pitched marimba" );
		parents.put( 0xe6ac, "percussion" );

		names.put( 0xe6ad, "pitched vibraphone" );
		parents.put( 0xe6ad, "percussion" );

		names.put( 0xe6ae, "metal crotale" );
		parents.put( 0xe6ae, "percussion" );
		symbols.put( "metal crotale", 0xe6ae );

		names.put( 0xe6c0, "pitched tubular chimes" );
		parents.put( 0xe6c0, "percussion" );
		symbols.put( "pitched tubular chimes", 0xe6c0 );

		names.put( 0xe6c1, "glass wind chimes" );
		parents.put( 0xe6c1, "percussion" );
		symbols.put( "glass wind chimes", 0xe6c1 );

		names.put( 0xe6c2, "pitched chimes" );
		parents.put( 0xe6c2, "percussion" );
		symbols.put( "pitched chimes", 0xe6c2 );

		// "timpani" has no group word in front, unlike the other instrument names in this run.
		names.put( 0xe6d0, "timpani" );
		parents.put( 0xe6d0, "percussion" );
		symbols.put( "timpani", 0xe6d0 );

		names.put( 0xe6d1, "membrane snare drum" );
		parents.put( 0xe6d1, "percussion" );
		symbols.put( "membrane snare drum", 0xe6d1 );

		names.put( 0xe6d2, "membrane snare drum snares off" );
		parents.put( 0xe6d2, "percussion" );
		symbols.put( "membrane snare drum snares off", 0xe6d2 );

		names.put( 0xe6d3, "membrane military drum" );
		parents.put( 0xe6d3, "percussion" );
		symbols.put( "membrane military drum", 0xe6d3 );

		names.put( 0xe6d4, "membrane bass drum" );
		parents.put( 0xe6d4, "percussion" );
		symbols.put( "membrane bass drum", 0xe6d4 );

		names.put( 0xe6d5, "membrane bass drum on side" );
		parents.put( 0xe6d5, "percussion" );
		symbols.put( "membrane bass drum on side", 0xe6d5 );

		names.put( 0xe6d6, "membrane tenor drum" );
		parents.put( 0xe6d6, "percussion" );
		symbols.put( "membrane tenor drum", 0xe6d6 );

		names.put( 0xe6d7, "membrane tomtom" );
		parents.put( 0xe6d7, "percussion" );
		symbols.put( "membrane tomtom", 0xe6d7 );

		names.put( 0xe6db, "membrane tambourine" );
		parents.put( 0xe6db, "percussion" );
		symbols.put( "membrane tambourine", 0xe6db );

		names.put( 0xe6dc, "membrane timbales" );
		parents.put( 0xe6dc, "percussion" );
		symbols.put( "membrane timbales", 0xe6dc );

		names.put( 0xe6dd, "membrane bongos" );
		parents.put( 0xe6dd, "percussion" );
		symbols.put( "membrane bongos", 0xe6dd );

		names.put( 0xe6de, "membrane conga drum" );
		parents.put( 0xe6de, "percussion" );
		symbols.put( "membrane conga drum", 0xe6de );

		names.put( 0xe6df, "wood log drum" );
		parents.put( 0xe6df, "percussion" );
		symbols.put( "wood log drum", 0xe6df );

		names.put( 0xe6e0, "wood slit drum" );
		parents.put( 0xe6e0, "percussion" );
		symbols.put( "wood slit drum", 0xe6e0 );

		names.put( 0xe6e1, "metal brake drum" );
		parents.put( 0xe6e1, "percussion" );
		symbols.put( "metal brake drum", 0xe6e1 );

		names.put( 0xe6e2, "membrane goblet drum" );
		parents.put( 0xe6e2, "percussion" );
		symbols.put( "membrane goblet drum", 0xe6e2 );

		names.put( 0xe6f0, "wood wood block" );
		parents.put( 0xe6f0, "percussion" );
		symbols.put( "wood wood block", 0xe6f0 );

		names.put( 0xe6f1, "wood temple block" );
		parents.put( 0xe6f1, "percussion" );
		symbols.put( "wood temple block", 0xe6f1 );

		names.put( 0xe6f2, "wood claves" );
		parents.put( 0xe6f2, "percussion" );
		symbols.put( "wood claves", 0xe6f2 );

		names.put( 0xe6f3, "wood guiro" );
		parents.put( 0xe6f3, "percussion" );
		symbols.put( "wood guiro", 0xe6f3 );

		names.put( 0xe6f4, "wood ratchet" );
		parents.put( 0xe6f4, "percussion" );
		symbols.put( "wood ratchet", 0xe6f4 );

		names.put( 0xe6f7, "wood board clapper" );
		parents.put( 0xe6f7, "percussion" );
		symbols.put( "wood board clapper", 0xe6f7 );

		names.put( 0xe6f8, "wood castanets" );
		parents.put( 0xe6f8, "percussion" );
		symbols.put( "wood castanets", 0xe6f8 );

		names.put( 0xe700, "metal triangle" );
		parents.put( 0xe700, "percussion" );
		symbols.put( "metal triangle", 0xe700 );

		names.put( 0xe701, "effect anvil" );
		parents.put( 0xe701, "percussion" );
		symbols.put( "effect anvil", 0xe701 );

		names.put( 0xe710, "metal sleigh bells" );
		parents.put( 0xe710, "percussion" );
		symbols.put( "metal sleigh bells", 0xe710 );

		names.put( 0xe711, "metal cowbell" );
		parents.put( 0xe711, "percussion" );
		symbols.put( "metal cowbell", 0xe711 );

		names.put( 0xe712, "metal almglocken" );
		parents.put( 0xe712, "percussion" );
		symbols.put( "metal almglocken", 0xe712 );

		names.put( 0xe713, "metal bell plate" );
		parents.put( 0xe713, "percussion" );
		symbols.put( "metal bell plate", 0xe713 );

		names.put( 0xe714, "metal bell" );
		parents.put( 0xe714, "percussion" );
		symbols.put( "metal bell", 0xe714 );

		names.put( 0xe715, "metal handbell" );
		parents.put( 0xe715, "percussion" );
		symbols.put( "metal handbell", 0xe715 );

		names.put( 0xe720, "metal crash cymbals" );
		parents.put( 0xe720, "percussion" );
		symbols.put( "metal crash cymbals", 0xe720 );

		names.put( 0xe721, "metal suspended cymbal" );
		parents.put( 0xe721, "percussion" );
		symbols.put( "metal suspended cymbal", 0xe721 );

		names.put( 0xe722, "metal hi-hat" );
		parents.put( 0xe722, "percussion" );
		symbols.put( "metal hi-hat", 0xe722 );

		names.put( 0xe723, "metal hi-hat cymbals" );
		parents.put( 0xe723, "percussion" );
		symbols.put( "metal hi-hat cymbals", 0xe723 );

		names.put( 0xe724, "metal sizzle cymbal" );
		parents.put( 0xe724, "percussion" );
		symbols.put( "metal sizzle cymbal", 0xe724 );

		names.put( 0xe725, "metal Vietnamese hat" );
		parents.put( 0xe725, "percussion" );
		symbols.put( "metal Vietnamese hat", 0xe725 );

		names.put( 0xe726, "metal Chinese cymbal" );
		parents.put( 0xe726, "percussion" );
		symbols.put( "metal Chinese cymbal", 0xe726 );

		names.put( 0xe727, "metal finger cymbals" );
		parents.put( 0xe727, "percussion" );
		symbols.put( "metal finger cymbals", 0xe727 );

		names.put( 0xe728, "metal cymbal tongs" );
		parents.put( 0xe728, "percussion" );
		symbols.put( "metal cymbal tongs", 0xe728 );

		// The cymbal stick locations use the prefix "stick-location" but are still filed under
		// "percussion", unlike most location-type marks elsewhere.
		names.put( 0xe729, "stick-location cymbal edge" );
		parents.put( 0xe729, "percussion" );
		symbols.put( "stick-location cymbal edge", 0xe729 );

		names.put( 0xe72a, "stick-location cymbal bell" );
		parents.put( 0xe72a, "percussion" );
		symbols.put( "stick-location cymbal bell", 0xe72a );

		names.put( 0xe730, "metal tam tam" );
		parents.put( 0xe730, "percussion" );
		symbols.put( "metal tam tam", 0xe730 );

		names.put( 0xe732, "metal gong" );
		parents.put( 0xe732, "percussion" );
		symbols.put( "metal gong", 0xe732 );

		names.put( 0xe733, "metal domed gong" );
		parents.put( 0xe733, "percussion" );
		symbols.put( "metal domed gong", 0xe733 );

		names.put( 0xe740, "metal flexatone" );
		parents.put( 0xe740, "percussion" );
		symbols.put( "metal flexatone", 0xe740 );

		names.put( 0xe741, "wood maraca" );
		parents.put( 0xe741, "percussion" );
		symbols.put( "wood maraca", 0xe741 );

		names.put( 0xe742, "wood maracas" );
		parents.put( 0xe742, "percussion" );
		symbols.put( "wood maracas", 0xe742 );

		names.put( 0xe743, "wood cabasa" );
		parents.put( 0xe743, "percussion" );
		symbols.put( "wood cabasa", 0xe743 );

		names.put( 0xe744, "effect thunder sheet" );
		parents.put( 0xe744, "percussion" );
		symbols.put( "effect thunder sheet", 0xe744 );

		names.put( 0xe745, "wood vibraslap" );
		parents.put( 0xe745, "percussion" );
		symbols.put( "wood vibraslap", 0xe745 );

		names.put( 0xe746, "metal sistrum" );
		parents.put( 0xe746, "percussion" );
		symbols.put( "metal sistrum", 0xe746 );

		names.put( 0xe750, "effect slide whistle" );
		parents.put( 0xe750, "percussion" );
		symbols.put( "effect slide whistle", 0xe750 );

		names.put( 0xe751, "effect bird whistle" );
		parents.put( 0xe751, "percussion" );
		symbols.put( "effect bird whistle", 0xe751 );

		names.put( 0xe752, "effect police whistle" );
		parents.put( 0xe752, "percussion" );
		symbols.put( "effect police whistle", 0xe752 );

		names.put( 0xe753, "effect siren" );
		parents.put( 0xe753, "percussion" );
		symbols.put( "effect siren", 0xe753 );

		names.put( 0xe754, "effect wind machine" );
		parents.put( 0xe754, "percussion" );
		symbols.put( "effect wind machine", 0xe754 );

		names.put( 0xe755, "effect auto horn" );
		parents.put( 0xe755, "percussion" );
		symbols.put( "effect auto horn", 0xe755 );

		names.put( 0xe756, "effect klaxon horn" );
		parents.put( 0xe756, "percussion" );
		symbols.put( "effect klaxon horn", 0xe756 );

		names.put( 0xe757, "effect duck call" );
		parents.put( 0xe757, "percussion" );
		symbols.put( "effect duck call", 0xe757 );

		names.put( 0xe758, "effect wind whistle" );
		parents.put( 0xe758, "percussion" );
		symbols.put( "effect wind whistle", 0xe758 );

		names.put( 0xe760, "effect gun shot" );
		parents.put( 0xe760, "percussion" );
		symbols.put( "effect gun shot", 0xe760 );

		names.put( 0xe761, "effect cannon" );
		parents.put( 0xe761, "percussion" );
		symbols.put( "effect cannon", 0xe761 );

		names.put( 0xe762, "wood sandpaper blocks" );
		parents.put( 0xe762, "percussion" );
		symbols.put( "wood sandpaper blocks", 0xe762 );

		names.put( 0xe763, "effect lions roar" );
		parents.put( 0xe763, "percussion" );
		symbols.put( "effect lions roar", 0xe763 );

		// Xylophone sticks fill 0xe770–0xe77f with hardness as the outer step (soft, medium, hard,
		// shaded) and direction as the inner step (up, down, northeast, northwest). For example,
		// medium northeast is 0xe770 + 4×1 + 2 = 0xe776.
		names.put( 0xe770, "stick xylophone soft up" );
		parents.put( 0xe770, "percussion" );
		symbols.put( "stick xylophone soft up", 0xe770 );

		names.put( 0xe771, "stick xylophone soft down" );
		parents.put( 0xe771, "percussion" );
		symbols.put( "stick xylophone soft down", 0xe771 );

		names.put( 0xe772, "stick xylophone soft northeast" );
		parents.put( 0xe772, "percussion" );
		symbols.put( "stick xylophone soft northeast", 0xe772 );

		names.put( 0xe773, "stick xylophone soft northwest" );
		parents.put( 0xe773, "percussion" );
		symbols.put( "stick xylophone soft northwest", 0xe773 );

		names.put( 0xe774, "stick xylophone medium up" );
		parents.put( 0xe774, "percussion" );
		symbols.put( "stick xylophone medium up", 0xe774 );

		names.put( 0xe775, "stick xylophone medium down" );
		parents.put( 0xe775, "percussion" );
		symbols.put( "stick xylophone medium down", 0xe775 );

		names.put( 0xe776, "stick xylophone medium northeast" );
		parents.put( 0xe776, "percussion" );
		symbols.put( "stick xylophone medium northeast", 0xe776 );

		names.put( 0xe777, "stick xylophone medium northwest" );
		parents.put( 0xe777, "percussion" );
		symbols.put( "stick xylophone medium northwest", 0xe777 );

		names.put( 0xe778, "stick xylophone hard up" );
		parents.put( 0xe778, "percussion" );
		symbols.put( "stick xylophone hard up", 0xe778 );

		names.put( 0xe779, "stick xylophone hard down" );
		parents.put( 0xe779, "percussion" );
		symbols.put( "stick xylophone hard down", 0xe779 );

		names.put( 0xe77a, "stick xylophone hard northeast" );
		parents.put( 0xe77a, "percussion" );
		symbols.put( "stick xylophone hard northeast", 0xe77a );

		names.put( 0xe77b, "stick xylophone hard northwest" );
		parents.put( 0xe77b, "percussion" );
		symbols.put( "stick xylophone hard northwest", 0xe77b );

		names.put( 0xe77c, "stick xylophone shaded up" );
		parents.put( 0xe77c, "percussion" );
		symbols.put( "stick xylophone shaded up", 0xe77c );

		names.put( 0xe77d, "stick xylophone shaded down" );
		parents.put( 0xe77d, "percussion" );
		symbols.put( "stick xylophone shaded down", 0xe77d );

		names.put( 0xe77e, "stick xylophone shaded northeast" );
		parents.put( 0xe77e, "percussion" );
		symbols.put( "stick xylophone shaded northeast", 0xe77e );

		names.put( 0xe77f, "stick xylophone shaded northwest" );
		parents.put( 0xe77f, "percussion" );
		symbols.put( "stick xylophone shaded northwest", 0xe77f );

		// Timpani sticks use the same hardness-by-direction grid from 0xe788. Shaded northwest is
		// 0xe788 + 4×3 + 3 = 0xe797.
		names.put( 0xe788, "stick timpani soft up" );
		parents.put( 0xe788, "percussion" );
		symbols.put( "stick timpani soft up", 0xe788 );

		names.put( 0xe789, "stick timpani soft down" );
		parents.put( 0xe789, "percussion" );
		symbols.put( "stick timpani soft down", 0xe789 );

		names.put( 0xe78a, "stick timpani soft northeast" );
		parents.put( 0xe78a, "percussion" );
		symbols.put( "stick timpani soft northeast", 0xe78a );

		names.put( 0xe78b, "stick timpani soft northwest" );
		parents.put( 0xe78b, "percussion" );
		symbols.put( "stick timpani soft northwest", 0xe78b );

		names.put( 0xe78c, "stick timpani medium up" );
		parents.put( 0xe78c, "percussion" );
		symbols.put( "stick timpani medium up", 0xe78c );

		names.put( 0xe78d, "stick timpani medium down" );
		parents.put( 0xe78d, "percussion" );
		symbols.put( "stick timpani medium down", 0xe78d );

		names.put( 0xe78e, "stick timpani medium northeast" );
		parents.put( 0xe78e, "percussion" );
		symbols.put( "stick timpani medium northeast", 0xe78e );

		names.put( 0xe78f, "stick timpani medium northwest" );
		parents.put( 0xe78f, "percussion" );
		symbols.put( "stick timpani medium northwest", 0xe78f );

		names.put( 0xe790, "stick timpani hard up" );
		parents.put( 0xe790, "percussion" );
		symbols.put( "stick timpani hard up", 0xe790 );

		names.put( 0xe791, "stick timpani hard down" );
		parents.put( 0xe791, "percussion" );
		symbols.put( "stick timpani hard down", 0xe791 );

		names.put( 0xe792, "stick timpani hard northeast" );
		parents.put( 0xe792, "percussion" );
		symbols.put( "stick timpani hard northeast", 0xe792 );

		names.put( 0xe793, "stick timpani hard northwest" );
		parents.put( 0xe793, "percussion" );
		symbols.put( "stick timpani hard northwest", 0xe793 );

		names.put( 0xe794, "stick timpani shaded up" );
		parents.put( 0xe794, "percussion" );
		symbols.put( "stick timpani shaded up", 0xe794 );

		names.put( 0xe795, "stick timpani shaded down" );
		parents.put( 0xe795, "percussion" );
		symbols.put( "stick timpani shaded down", 0xe795 );

		names.put( 0xe796, "stick timpani shaded northeast" );
		parents.put( 0xe796, "percussion" );
		symbols.put( "stick timpani shaded northeast", 0xe796 );

		names.put( 0xe797, "stick timpani shaded northwest" );
		parents.put( 0xe797, "percussion" );
		symbols.put( "stick timpani shaded northwest", 0xe797 );

		// Bass drum sticks have only up and down, in pairs for soft, medium, hard and x, on
		// 0xe798–0xe79f.
		names.put( 0xe798, "stick bass drum soft up" );
		parents.put( 0xe798, "percussion" );
		symbols.put( "stick bass drum soft up", 0xe798 );

		names.put( 0xe799, "stick bass drum soft down" );
		parents.put( 0xe799, "percussion" );
		symbols.put( "stick bass drum soft down", 0xe799 );

		names.put( 0xe79a, "stick bass drum medium up" );
		parents.put( 0xe79a, "percussion" );
		symbols.put( "stick bass drum medium up", 0xe79a );

		names.put( 0xe79b, "stick bass drum medium down" );
		parents.put( 0xe79b, "percussion" );
		symbols.put( "stick bass drum medium down", 0xe79b );

		names.put( 0xe79c, "stick bass drum hard up" );
		parents.put( 0xe79c, "percussion" );
		symbols.put( "stick bass drum hard up", 0xe79c );

		names.put( 0xe79d, "stick bass drum hard down" );
		parents.put( 0xe79d, "percussion" );
		symbols.put( "stick bass drum hard down", 0xe79d );

		names.put( 0xe79e, "stick bass drum x up" );
		parents.put( 0xe79e, "percussion" );
		symbols.put( "stick bass drum x up", 0xe79e );

		names.put( 0xe79f, "stick bass drum x down" );
		parents.put( 0xe79f, "percussion" );
		symbols.put( "stick bass drum x down", 0xe79f );

		// Only the soft pair exists for the double bass drum stick, on 0xe7a0 and 0xe7a1.
		names.put( 0xe7a0, "stick double bass drum soft up" );
		parents.put( 0xe7a0, "percussion" );
		symbols.put( "stick double bass drum soft up", 0xe7a0 );

		names.put( 0xe7a1, "stick double bass drum soft down" );
		parents.put( 0xe7a1, "percussion" );
		symbols.put( "stick double bass drum soft down", 0xe7a1 );

		// Yarn sticks repeat the four-by-four grid from 0xe7a2. Hard northeast is 0xe7a2 + 4×2 + 2
		// = 0xe7ac.
		names.put( 0xe7a2, "stick yarn soft up" );
		parents.put( 0xe7a2, "percussion" );
		symbols.put( "stick yarn soft up", 0xe7a2 );

		names.put( 0xe7a3, "stick yarn soft down" );
		parents.put( 0xe7a3, "percussion" );
		symbols.put( "stick yarn soft down", 0xe7a3 );

		names.put( 0xe7a4, "stick yarn soft northeast" );
		parents.put( 0xe7a4, "percussion" );
		symbols.put( "stick yarn soft northeast", 0xe7a4 );

		names.put( 0xe7a5, "stick yarn soft northwest" );
		parents.put( 0xe7a5, "percussion" );
		symbols.put( "stick yarn soft northwest", 0xe7a5 );

		names.put( 0xe7a6, "stick yarn medium up" );
		parents.put( 0xe7a6, "percussion" );
		symbols.put( "stick yarn medium up", 0xe7a6 );

		names.put( 0xe7a7, "stick yarn medium down" );
		parents.put( 0xe7a7, "percussion" );
		symbols.put( "stick yarn medium down", 0xe7a7 );

		names.put( 0xe7a8, "stick yarn medium northeast" );
		parents.put( 0xe7a8, "percussion" );
		symbols.put( "stick yarn medium northeast", 0xe7a8 );

		names.put( 0xe7a9, "stick yarn medium northwest" );
		parents.put( 0xe7a9, "percussion" );
		symbols.put( "stick yarn medium northwest", 0xe7a9 );

		names.put( 0xe7aa, "stick yarn hard up" );
		parents.put( 0xe7aa, "percussion" );
		symbols.put( "stick yarn hard up", 0xe7aa );

		names.put( 0xe7ab, "stick yarn hard down" );
		parents.put( 0xe7ab, "percussion" );
		symbols.put( "stick yarn hard down", 0xe7ab );

		names.put( 0xe7ac, "stick yarn hard northeast" );
		parents.put( 0xe7ac, "percussion" );
		symbols.put( "stick yarn hard northeast", 0xe7ac );

		names.put( 0xe7ad, "stick yarn hard northwest" );
		parents.put( 0xe7ad, "percussion" );
		symbols.put( "stick yarn hard northwest", 0xe7ad );

		// The x xylophone sticks are not contiguous: up and down are 0xe7c7 and 0xe7c8, while
		// northeast and northwest are 0xe7cc and 0xe7cd.
		names.put( 0xe7c7, "stick xylophone x up" );
		parents.put( 0xe7c7, "percussion" );
		symbols.put( "stick xylophone x up", 0xe7c7 );

		names.put( 0xe7c8, "stick xylophone x down" );
		parents.put( 0xe7c8, "percussion" );
		symbols.put( "stick xylophone x down", 0xe7c8 );

		names.put( 0xe7cc, "stick xylophone x northeast" );
		parents.put( 0xe7cc, "percussion" );
		symbols.put( "stick xylophone x northeast", 0xe7cc );

		names.put( 0xe7cd, "stick xylophone x northwest" );
		parents.put( 0xe7cd, "percussion" );
		symbols.put( "stick xylophone x northwest", 0xe7cd );

		// Beaters use the group word "beater". Those with a direction pair it as up and down on
		// consecutive codes.
		names.put( 0xe7d1, "beater snare stick up" );
		parents.put( 0xe7d1, "percussion" );
		symbols.put( "beater snare stick up", 0xe7d1 );

		names.put( 0xe7d2, "beater snare stick down" );
		parents.put( 0xe7d2, "percussion" );
		symbols.put( "beater snare stick down", 0xe7d2 );

		names.put( 0xe7d3, "beater jazz stick up" );
		parents.put( 0xe7d3, "percussion" );
		symbols.put( "beater jazz stick up", 0xe7d3 );

		names.put( 0xe7d4, "beater jazz stick down" );
		parents.put( 0xe7d4, "percussion" );
		symbols.put( "beater jazz stick down", 0xe7d4 );

		names.put( 0xe7d5, "beater triangle beater up" );
		parents.put( 0xe7d5, "percussion" );
		symbols.put( "beater triangle beater up", 0xe7d5 );

		names.put( 0xe7d6, "beater triangle beater down" );
		parents.put( 0xe7d6, "percussion" );
		symbols.put( "beater triangle beater down", 0xe7d6 );

		names.put( 0xe7d7, "beater wire brush up" );
		parents.put( 0xe7d7, "percussion" );
		symbols.put( "beater wire brush up", 0xe7d7 );

		names.put( 0xe7d8, "beater wire brush down" );
		parents.put( 0xe7d8, "percussion" );
		symbols.put( "beater wire brush down", 0xe7d8 );

		// 0xe7d9 and 0xe7da are read-only partners of the x xylophone sticks and write back as
		// 0xe7c7 and 0xe7c8.
		names.put( 0xe7d9, "stick xylophone x up" );
		parents.put( 0xe7d9, "percussion" );

		names.put( 0xe7da, "stick xylophone x down" );
		parents.put( 0xe7da, "percussion" );

		names.put( 0xe7dc, "beater spoon mallet" );
		parents.put( 0xe7dc, "percussion" );
		symbols.put( "beater spoon mallet", 0xe7dc );

		names.put( 0xe7dd, "beater guiro scraper" );
		parents.put( 0xe7dd, "percussion" );
		symbols.put( "beater guiro scraper", 0xe7dd );

		names.put( 0xe7de, "beater bow" );
		parents.put( 0xe7de, "percussion" );
		symbols.put( "beater bow", 0xe7de );

		names.put( 0xe7df, "beater chime hammer" );
		parents.put( 0xe7df, "percussion" );
		symbols.put( "beater chime hammer", 0xe7df );

		names.put( 0xe7e0, "beater metal hammer" );
		parents.put( 0xe7e0, "percussion" );
		symbols.put( "beater metal hammer", 0xe7e0 );

		names.put( 0xe7e1, "beater hammer" );
		parents.put( 0xe7e1, "percussion" );
		symbols.put( "beater hammer", 0xe7e1 );

		names.put( 0xe7e2, "beater knitting needle" );
		parents.put( 0xe7e2, "percussion" );
		symbols.put( "beater knitting needle", 0xe7e2 );

		names.put( 0xe7e3, "beater hand" );
		parents.put( 0xe7e3, "percussion" );
		symbols.put( "beater hand", 0xe7e3 );

		names.put( 0xe7e4, "beater finger" );
		parents.put( 0xe7e4, "percussion" );
		symbols.put( "beater finger", 0xe7e4 );

		names.put( 0xe7e5, "beater fist" );
		parents.put( 0xe7e5, "percussion" );
		symbols.put( "beater fist", 0xe7e5 );

		names.put( 0xe7e6, "beater fingernail" );
		parents.put( 0xe7e6, "percussion" );
		symbols.put( "beater fingernail", 0xe7e6 );

		names.put( 0xe7e7, "beater coin" );
		parents.put( 0xe7e7, "percussion" );
		symbols.put( "beater coin", 0xe7e7 );

		// For "stick-location center" the write target is the middle code 0xe7ff, with 0xe7fe and
		// 0xe800 read only. "stick-location rim" uses the same layout, writing 0xe802 of
		// 0xe801–0xe803.
		names.put( 0xe7fe, "stick-location center" );
		parents.put( 0xe7fe, "percussion" );

		names.put( 0xe7ff, "stick-location center" );
		parents.put( 0xe7ff, "percussion" );
		symbols.put( "stick-location center", 0xe7ff );

		names.put( 0xe800, "stick-location center" );
		parents.put( 0xe800, "percussion" );

		names.put( 0xe801, "stick-location rim" );
		parents.put( 0xe801, "percussion" );

		names.put( 0xe802, "stick-location rim" );
		parents.put( 0xe802, "percussion" );
		symbols.put( "stick-location rim", 0xe802 );

		names.put( 0xe803, "stick-location rim" );
		parents.put( 0xe803, "percussion" );

		// Handbell techniques are filed under "technical", not "percussion", and each has one
		// code.
		names.put( 0xe810, "handbell martellato" );
		parents.put( 0xe810, "technical" );
		symbols.put( "handbell martellato", 0xe810 );

		names.put( 0xe811, "handbell martellato lift" );
		parents.put( 0xe811, "technical" );
		symbols.put( "handbell martellato lift", 0xe811 );

		names.put( 0xe812, "handbell hand martellato" );
		parents.put( 0xe812, "technical" );
		symbols.put( "handbell hand martellato", 0xe812 );

		names.put( 0xe813, "handbell muted martellato" );
		parents.put( 0xe813, "technical" );
		symbols.put( "handbell muted martellato", 0xe813 );

		names.put( 0xe815, "handbell mallet table" );
		parents.put( 0xe815, "technical" );
		symbols.put( "handbell mallet table", 0xe815 );

		names.put( 0xe816, "handbell mallet lift" );
		parents.put( 0xe816, "technical" );
		symbols.put( "handbell mallet lift", 0xe816 );

		names.put( 0xe817, "handbell pluck lift" );
		parents.put( 0xe817, "technical" );
		symbols.put( "handbell pluck lift", 0xe817 );

		names.put( 0xe81a, "handbell swing" );
		parents.put( 0xe81a, "technical" );
		symbols.put( "handbell swing", 0xe81a );

		names.put( 0xe81b, "handbell echo" );
		parents.put( 0xe81b, "technical" );
		symbols.put( "handbell echo", 0xe81b );

		names.put( 0xe81d, "handbell gyro" );
		parents.put( 0xe81d, "technical" );
		symbols.put( "handbell gyro", 0xe81d );

		names.put( 0xe81e, "handbell damp" );
		parents.put( 0xe81e, "technical" );
		symbols.put( "handbell damp", 0xe81e );

		// "string 0" to "string 9" sit on ten consecutive codes, so the digit after the space
		// equals the code minus 0xe833.
		names.put( 0xe833, "string 0" );
		parents.put( 0xe833, "technical" );
		symbols.put( "string 0", 0xe833 );

		names.put( 0xe834, "string 1" );
		parents.put( 0xe834, "technical" );
		symbols.put( "string 1", 0xe834 );

		names.put( 0xe835, "string 2" );
		parents.put( 0xe835, "technical" );
		symbols.put( "string 2", 0xe835 );

		names.put( 0xe836, "string 3" );
		parents.put( 0xe836, "technical" );
		symbols.put( "string 3", 0xe836 );

		names.put( 0xe837, "string 4" );
		parents.put( 0xe837, "technical" );
		symbols.put( "string 4", 0xe837 );

		names.put( 0xe838, "string 5" );
		parents.put( 0xe838, "technical" );
		symbols.put( "string 5", 0xe838 );

		names.put( 0xe839, "string 6" );
		parents.put( 0xe839, "technical" );
		symbols.put( "string 6", 0xe839 );

		names.put( 0xe83a, "string 7" );
		parents.put( 0xe83a, "technical" );
		symbols.put( "string 7", 0xe83a );

		names.put( 0xe83b, "string 8" );
		parents.put( 0xe83b, "technical" );
		symbols.put( "string 8", 0xe83b );

		names.put( 0xe83c, "string 9" );
		parents.put( 0xe83c, "technical" );
		symbols.put( "string 9", 0xe83c );

		// The principal-voice names keep the start or stop word and the voice label after the
		// element name. The 0x1d1a6–0x1d1a8 partners are read only.
		names.put( 0xe860, "principal-voice start Hauptstimme" );
		parents.put( 0xe860, "direction-type" );
		symbols.put( "principal-voice start Hauptstimme", 0xe860 );

		names.put( 0x1d1a6, "principal-voice start Hauptstimme" );
		parents.put( 0x1d1a6, "direction-type" );

		names.put( 0xe861, "principal-voice start Nebenstimme" );
		parents.put( 0xe861, "direction-type" );
		symbols.put( "principal-voice start Nebenstimme", 0xe861 );

		names.put( 0x1d1a7, "principal-voice start Nebenstimme" );
		parents.put( 0x1d1a7, "direction-type" );

		names.put( 0xe862, "principal-voice start plain" );
		parents.put( 0xe862, "direction-type" );
		symbols.put( "principal-voice start plain", 0xe862 );

		names.put( 0xe863, "principal-voice stop plain" );
		parents.put( 0xe863, "direction-type" );
		symbols.put( "principal-voice stop plain", 0xe863 );

		names.put( 0x1d1a8, "principal-voice stop plain" );
		parents.put( 0x1d1a8, "direction-type" );

		// Digit keys are single-character strings on consecutive codes 0xe880–0xe889. Looked up
		// one digit at a time, the text "120" gives 0xe881, 0xe882, 0xe880.
		names.put( 0xe880, "0" );
		parents.put( 0xe880, "metronome" );
		symbols.put( "0", 0xe880 );

		names.put( 0xe881, "1" );
		parents.put( 0xe881, "metronome" );
		symbols.put( "1", 0xe881 );

		names.put( 0xe882, "2" );
		parents.put( 0xe882, "metronome" );
		symbols.put( "2", 0xe882 );

		names.put( 0xe883, "3" );
		parents.put( 0xe883, "metronome" );
		symbols.put( "3", 0xe883 );

		names.put( 0xe884, "4" );
		parents.put( 0xe884, "metronome" );
		symbols.put( "4", 0xe884 );

		names.put( 0xe885, "5" );
		parents.put( 0xe885, "metronome" );
		symbols.put( "5", 0xe885 );

		names.put( 0xe886, "6" );
		parents.put( 0xe886, "metronome" );
		symbols.put( "6", 0xe886 );

		names.put( 0xe887, "7" );
		parents.put( 0xe887, "metronome" );
		symbols.put( "7", 0xe887 );

		names.put( 0xe888, "8" );
		parents.put( 0xe888, "metronome" );
		symbols.put( "8", 0xe888 );

		names.put( 0xe889, "9" );
		parents.put( 0xe889, "metronome" );
		symbols.put( "9", 0xe889 );

		// Each of the eight arrow directions has two symbols keys, with and without "single".
		// Reading always gives back the longer form.
		names.put( 0xeb60, "arrow up single" );
		parents.put( 0xeb60, "technical" );
		symbols.put( "arrow up", 0xeb60 );
		symbols.put( "arrow up single", 0xeb60 );

		names.put( 0xeb61, "arrow northeast single" );
		parents.put( 0xeb61, "technical" );
		symbols.put( "arrow northeast", 0xeb61 );
		symbols.put( "arrow northeast single", 0xeb61 );

		names.put( 0xeb62, "arrow right single" );
		parents.put( 0xeb62, "technical" );
		symbols.put( "arrow right", 0xeb62 );
		symbols.put( "arrow right single", 0xeb62 );

		names.put( 0xeb63, "arrow southeast single" );
		parents.put( 0xeb63, "technical" );
		symbols.put( "arrow southeast", 0xeb63 );
		symbols.put( "arrow southeast single", 0xeb63 );

		names.put( 0xeb64, "arrow down single" );
		parents.put( 0xeb64, "technical" );
		symbols.put( "arrow down", 0xeb64 );
		symbols.put( "arrow down single", 0xeb64 );

		names.put( 0xeb65, "arrow southwest single" );
		parents.put( 0xeb65, "technical" );
		symbols.put( "arrow southwest", 0xeb65 );
		symbols.put( "arrow southwest single", 0xeb65 );

		names.put( 0xeb66, "arrow left single" );
		parents.put( 0xeb66, "technical" );
		symbols.put( "arrow left", 0xeb66 );
		symbols.put( "arrow left single", 0xeb66 );

		names.put( 0xeb67, "arrow northwest single" );
		parents.put( 0xeb67, "technical" );
		symbols.put( "arrow northwest", 0xeb67 );
		symbols.put( "arrow northwest single", 0xeb67 );

		// "eyeglasses" is filed under "direction-type" and has one code.
		names.put( 0xec62, "eyeglasses" );
		parents.put( 0xec62, "direction-type" );
		symbols.put( "eyeglasses", 0xec62 );

		// These two glyphs read as left and right arrows but get no symbols entry. Writing "arrow
		// left single" or "arrow right single" gives the 0xeb66 or 0xeb62 entries from the arrow
		// block.
		names.put( 0xec63, "arrow left single" );
		parents.put( 0xec63, "technical" );

		names.put( 0xec64, "arrow right single" );
		parents.put( 0xec64, "technical" );

		// Like the earlier "words" run, these are read only, and several pairs share a name. For
		// example, 0xec91 and 0xec92 both read as "words a".
		names.put( 0xec90, "words loco" );
		parents.put( 0xec90, "direction-type" );

		names.put( 0xec91, "words a" );
		parents.put( 0xec91, "direction-type" );

		names.put( 0xec92, "words a" );
		parents.put( 0xec92, "direction-type" );

		names.put( 0xec93, "words b" );
		parents.put( 0xec93, "direction-type" );

		names.put( 0xec94, "words b" );
		parents.put( 0xec94, "direction-type" );

		names.put( 0xec95, "words m" );
		parents.put( 0xec95, "direction-type" );

		names.put( 0xec96, "words m" );
		parents.put( 0xec96, "direction-type" );

		names.put( 0xec97, "words v" );
		parents.put( 0xec97, "direction-type" );

		names.put( 0xec98, "words v" );
		parents.put( 0xec98, "direction-type" );

		// notehead support data

		noteheadNames.put( 0xe0a0, "normal" ); 
		// The notehead tables hold notehead names and fill flags, kept apart from names and
		// parents. noteheadNames maps a code to a notehead name, and noteheadFilled maps it to the
		// string "yes" or "no". noteheadOpen and noteheadClosed map a name back to the code to
		// draw hollow or filled.
		noteheadFilled.put( 0xe0a0, "no" ); 
		noteheadNames.put( 0xe0a1, "normal" ); 
		noteheadFilled.put( 0xe0a1, "no" ); 
		noteheadNames.put( 0xe0a2, "normal" ); 
		noteheadFilled.put( 0xe0a2, "no" ); 
		noteheadNames.put( 0xe0a3, "normal" ); 
		noteheadFilled.put( 0xe0a3, "no" ); 
		noteheadNames.put( 0xe0a4, "normal" ); 
		noteheadFilled.put( 0xe0a4, "yes" ); 
		noteheadNames.put( 0x1d157, "normal" ); 
		noteheadFilled.put( 0x1d157, "no" ); 
		noteheadNames.put( 0x1d158, "normal" ); 
		noteheadFilled.put( 0x1d158, "yes" ); 
		// "normal" is readable from many codes in this file but writes only these two. A hollow
		// normal head gives 0xe0a3 and a filled one gives 0xe0a4, while reading 0x1d158 gives
		// "normal" with filled "yes".
		noteheadOpen.put("normal", 0xe0a3);
		noteheadClosed.put("normal", 0xe0a4);

		// "none" has no fill flag, and both open and closed point at 0xe0a5, so a filled-or-hollow
		// choice makes no difference for it.
		noteheadNames.put( 0xe0a5, "none" );
		noteheadOpen.put("none", 0xe0a5);
		noteheadClosed.put("none", 0xe0a5);
		
		noteheadNames.put( 0xe0a6, "x" ); 
		noteheadFilled.put( 0xe0a6, "no" ); 
		noteheadNames.put( 0xe0a7, "x" ); 
		noteheadFilled.put( 0xe0a7, "no" ); 
		noteheadNames.put( 0xe0a8, "x" ); 
		noteheadFilled.put( 0xe0a8, "no" ); 
		noteheadNames.put( 0xe0a9, "x" ); 
		noteheadFilled.put( 0xe0a9, "yes" ); 
		noteheadNames.put( 0xe0aa, "x" ); 
		noteheadFilled.put( 0xe0aa, "yes" ); 
		noteheadNames.put( 0x1d143, "x" ); 
		noteheadFilled.put( 0x1d143, "yes" ); 
		// "x" writes 0xe0a8 hollow and 0xe0a9 filled. The later x codes 0xe0f8, 0xe0f9 and 0xe106
		// have names but no fill flags.
		noteheadOpen.put("x", 0xe0a8);
		noteheadClosed.put("x", 0xe0a9);

		noteheadNames.put( 0xe0ac, "cross" ); 
		noteheadFilled.put( 0xe0ac, "no" ); 
		noteheadNames.put( 0xe0ad, "cross" ); 
		noteheadFilled.put( 0xe0ad, "no" ); 
		noteheadNames.put( 0xe0ae, "cross" ); 
		noteheadFilled.put( 0xe0ae, "no" ); 
		noteheadNames.put( 0xe0af, "cross" ); 
		noteheadFilled.put( 0xe0af, "yes" ); 
		noteheadNames.put( 0x1d144, "cross" ); 
		noteheadFilled.put( 0x1d144, "yes" ); 
		noteheadOpen.put("cross", 0xe0ae);
		noteheadClosed.put("cross", 0xe0af);

		// The circle-x codes get names but no noteheadFilled entries, so a fill lookup on any of
		// them finds nothing. Writing still works through the open and closed entries 0xe0b2 and
		// 0xe0b3.
		noteheadNames.put( 0xe0ab, "circle-x" );
		noteheadNames.put( 0xe0b0, "circle-x" );
		noteheadNames.put( 0xe0b1, "circle-x" );
		noteheadNames.put( 0xe0b2, "circle-x" );
		noteheadNames.put( 0xe0b3, "circle-x" );
		noteheadNames.put( 0xe0b4, "circle-x" );
		noteheadNames.put( 0xe0b5, "circle-x" );
		noteheadNames.put( 0xe0b6, "circle-x" );
		noteheadNames.put( 0xe0b7, "circle-x" );
		noteheadNames.put( 0x1d145, "circle-x" );
		noteheadOpen.put("circle-x", 0xe0b2);
		noteheadClosed.put("circle-x", 0xe0b3);

		noteheadNames.put( 0xe0b8, "square" ); 
		noteheadFilled.put( 0xe0b8, "no" ); 
		noteheadNames.put( 0xe0b9, "square" ); 
		noteheadFilled.put( 0xe0b9, "yes" ); 
		noteheadNames.put( 0x1d146, "square" ); 
		noteheadFilled.put( 0x1d146, "no" ); 
		noteheadNames.put( 0x1d147, "square" ); 
		noteheadFilled.put( 0x1d147, "yes" ); 
		noteheadOpen.put("square", 0xe0b8);
		noteheadClosed.put("square", 0xe0b9);

		noteheadNames.put( 0xe0ba, "triangle" ); 
		noteheadFilled.put( 0xe0ba, "no" ); 
		noteheadNames.put( 0xe0bb, "triangle" ); 
		noteheadFilled.put( 0xe0bb, "no" ); 
		noteheadNames.put( 0xe0bc, "triangle" ); 
		noteheadFilled.put( 0xe0bc, "no" ); 
		noteheadNames.put( 0xe0bd, "triangle" ); 
		noteheadFilled.put( 0xe0bd, "no" ); 
		noteheadNames.put( 0xe0be, "triangle" ); 
		noteheadFilled.put( 0xe0be, "yes" ); 
		noteheadNames.put( 0x1d148, "triangle" ); 
		noteheadFilled.put( 0x1d148, "no" ); 
		noteheadNames.put( 0x1d149, "triangle" ); 
		noteheadFilled.put( 0x1d149, "yes" ); 
		noteheadOpen.put("triangle", 0xe0bd);
		noteheadClosed.put("triangle", 0xe0be);

		// "fa" gets no open or closed entry here. Its write targets are 0xe1b4 and 0xe1b5 further
		// down, and the same holds for "fa up", "re" and "ti".
		noteheadNames.put( 0xe0bf, "fa" ); 
		noteheadFilled.put( 0xe0bf, "no" ); 
		noteheadNames.put( 0xe0c0, "fa" ); 
		noteheadFilled.put( 0xe0c0, "yes" ); 
		noteheadNames.put( 0x1d14a, "fa" ); 
		noteheadFilled.put( 0x1d14a, "no" ); 
		noteheadNames.put( 0x1d14b, "fa" ); 
		noteheadFilled.put( 0x1d14b, "yes" ); 

		noteheadNames.put( 0xe0c1, "left triangle" ); 
		noteheadFilled.put( 0xe0c1, "no" ); 
		noteheadNames.put( 0xe0c2, "left triangle" ); 
		noteheadFilled.put( 0xe0c2, "yes" ); 
		noteheadNames.put( 0x1d14c, "left triangle" ); 
		noteheadFilled.put( 0x1d14c, "no" ); 
		noteheadNames.put( 0x1d14d, "left triangle" ); 
		noteheadFilled.put( 0x1d14d, "yes" ); 
		noteheadOpen.put("left triangle", 0xe0c1);
		noteheadClosed.put("left triangle", 0xe0c2);

		noteheadNames.put( 0xe0c3, "inverted triangle" ); 
		noteheadFilled.put( 0xe0c3, "no" ); 
		noteheadNames.put( 0xe0c4, "inverted triangle" ); 
		noteheadFilled.put( 0xe0c4, "no" ); 
		noteheadNames.put( 0xe0c5, "inverted triangle" ); 
		noteheadFilled.put( 0xe0c5, "no" ); 
		noteheadNames.put( 0xe0c6, "inverted triangle" ); 
		noteheadFilled.put( 0xe0c6, "no" ); 
		noteheadNames.put( 0xe0c7, "inverted triangle" ); 
		noteheadFilled.put( 0xe0c7, "yes" ); 
		noteheadNames.put( 0x1d14e, "inverted triangle" ); 
		noteheadFilled.put( 0x1d14e, "no" ); 
		noteheadNames.put( 0x1d14f, "inverted triangle" ); 
		noteheadFilled.put( 0x1d14f, "yes" ); 
		noteheadOpen.put("inverted triangle", 0xe0c6);
		noteheadClosed.put("inverted triangle", 0xe0c7);

		noteheadNames.put( 0xe0c8, "fa up" ); 
		noteheadFilled.put( 0xe0c8, "no" ); 
		noteheadNames.put( 0xe0c9, "fa up" ); 
		noteheadFilled.put( 0xe0c9, "yes" ); 
		noteheadNames.put( 0x1d150, "fa up" ); 
		noteheadFilled.put( 0x1d150, "no" ); 
		noteheadNames.put( 0x1d151, "fa up" ); 
		noteheadFilled.put( 0x1d151, "yes" ); 

		noteheadNames.put( 0xe0ca, "re" ); 
		noteheadFilled.put( 0xe0ca, "no" ); 
		noteheadNames.put( 0xe0cb, "re" ); 
		noteheadFilled.put( 0xe0cb, "yes" ); 
		noteheadNames.put( 0x1d152, "re" ); 
		noteheadFilled.put( 0x1d152, "no" ); 
		noteheadNames.put( 0x1d153, "re" ); 
		noteheadFilled.put( 0x1d153, "yes" ); 

		noteheadNames.put( 0xe0cc, "ti" ); 
		noteheadFilled.put( 0xe0cc, "no" ); 
		noteheadNames.put( 0xe0cd, "ti" ); 
		noteheadFilled.put( 0xe0cd, "yes" ); 
		noteheadNames.put( 0x1d154, "ti" ); 
		noteheadFilled.put( 0x1d154, "no" ); 
		noteheadNames.put( 0x1d155, "ti" ); 
		noteheadFilled.put( 0x1d155, "yes" ); 

		// Slashed and back-slashed heads interleave, with slashed on the odd codes and back
		// slashed on the even ones. In each, the filled write target comes before the hollow one.
		noteheadNames.put( 0xe0cf, "slashed" ); 
		noteheadFilled.put( 0xe0cf, "yes" ); 
		noteheadNames.put( 0xe0d1, "slashed" ); 
		noteheadFilled.put( 0xe0d1, "no" ); 
		noteheadNames.put( 0xe0d3, "slashed" ); 
		noteheadFilled.put( 0xe0d3, "no" ); 
		noteheadNames.put( 0xe0d5, "slashed" ); 
		noteheadFilled.put( 0xe0d5, "no" );
		noteheadOpen.put("slashed", 0xe0d1);
		noteheadClosed.put("slashed", 0xe0cf);
		
		noteheadNames.put( 0xe0d0, "back slashed" ); 
		noteheadFilled.put( 0xe0d0, "yes" ); 
		noteheadNames.put( 0xe0d2, "back slashed" ); 
		noteheadFilled.put( 0xe0d2, "no" ); 
		noteheadNames.put( 0xe0d4, "back slashed" ); 
		noteheadFilled.put( 0xe0d4, "no" ); 
		noteheadNames.put( 0xe0d6, "back slashed" ); 
		noteheadFilled.put( 0xe0d6, "no" );
		noteheadOpen.put("back slashed", 0xe0d2);
		noteheadClosed.put("back slashed", 0xe0d0);
		
		// "diamond" is readable from fourteen codes in this block plus 0xe0fc and 0xe104 later,
		// with a mix of fill flags. Its write targets are the two entries at the end of the block.
		noteheadNames.put( 0xe0d7, "diamond" ); 
		noteheadFilled.put( 0xe0d7, "no" );
		noteheadNames.put( 0xe0d8, "diamond" ); 
		noteheadFilled.put( 0xe0d8, "no" );
		noteheadNames.put( 0xe0d9, "diamond" ); 
		noteheadFilled.put( 0xe0d9, "no" );
		noteheadNames.put( 0xe0da, "diamond" );
		noteheadFilled.put( 0xe0da, "no" );
		noteheadNames.put( 0xe0db, "diamond" ); 
		noteheadFilled.put( 0xe0db, "yes" );
		noteheadNames.put( 0xe0dc, "diamond" );
		noteheadFilled.put( 0xe0dc, "yes" );
		noteheadNames.put( 0xe0dd, "diamond" );
		noteheadFilled.put( 0xe0dd, "no" );
		noteheadNames.put( 0xe0de, "diamond" );
		noteheadFilled.put( 0xe0de, "no" );
		noteheadNames.put( 0xe0df, "diamond" );
		noteheadFilled.put( 0xe0df, "no" );
		noteheadNames.put( 0xe0e0, "diamond" );
		noteheadFilled.put( 0xe0e0, "no" );
		noteheadNames.put( 0xe0e1, "diamond" );
		noteheadFilled.put( 0xe0e1, "no" );
		noteheadNames.put( 0xe0e2, "diamond" ); 
		noteheadFilled.put( 0xe0e2, "yes" );
		noteheadNames.put( 0xe0e3, "diamond" );
		noteheadFilled.put( 0xe0e3, "yes" );
		noteheadOpen.put("diamond", 0xe0dd);
		noteheadClosed.put("diamond", 0xe0d8);
	
		// These extra "normal" codes are read only, since the normal write targets were fixed
		// above.
		noteheadNames.put( 0xe0e4, "normal" ); 
		noteheadFilled.put( 0xe0e4, "yes" ); 

		noteheadNames.put( 0xe0e5, "normal" ); 
		noteheadFilled.put( 0xe0e5, "no" ); 
		noteheadNames.put( 0xe0e6, "normal" ); 
		noteheadFilled.put( 0xe0e6, "no" ); 
		noteheadNames.put( 0xe0e7, "normal" ); 
		noteheadFilled.put( 0xe0e7, "no" ); 
		noteheadNames.put( 0xe0e8, "normal" ); 
		noteheadFilled.put( 0xe0e8, "yes" ); 
		noteheadNames.put( 0xe0e9, "normal" ); 
		noteheadFilled.put( 0xe0e9, "no" ); 
		noteheadNames.put( 0xe0ea, "normal" ); 
		noteheadFilled.put( 0xe0ea, "no" ); 
		noteheadNames.put( 0xe0eb, "normal" ); 
		noteheadFilled.put( 0xe0eb, "no" ); 

		// 0xe0ec joins circle-x with a name only, like the rest of that group.
		noteheadNames.put( 0xe0ec, "circle-x" );

		// The arrow noteheads write the third and fourth code of each group of four: 0xe0ef hollow
		// and 0xe0f0 filled for up, 0xe0f3 and 0xe0f4 for down.
		noteheadNames.put( 0xe0ed, "arrow up" ); 
		noteheadFilled.put( 0xe0ed, "no" );
		noteheadNames.put( 0xe0ee, "arrow up" ); 
		noteheadFilled.put( 0xe0ee, "no" );
		noteheadNames.put( 0xe0ef, "arrow up" ); 
		noteheadFilled.put( 0xe0ef, "no" );
		noteheadNames.put( 0xe0f0, "arrow up" ); 
		noteheadFilled.put( 0xe0f0, "yes" );
		noteheadOpen.put("arrow up", 0xe0ef);
		noteheadClosed.put("arrow up", 0xe0f0);
		
		noteheadNames.put( 0xe0f1, "arrow down" ); 
		noteheadFilled.put( 0xe0f1, "no" );
		noteheadNames.put( 0xe0f2, "arrow down" ); 
		noteheadFilled.put( 0xe0f2, "no" );
		noteheadNames.put( 0xe0f3, "arrow down" ); 
		noteheadFilled.put( 0xe0f3, "no" );
		noteheadNames.put( 0xe0f4, "arrow down" ); 
		noteheadFilled.put( 0xe0f4, "yes" );
		noteheadOpen.put("arrow down", 0xe0f3);
		noteheadClosed.put("arrow down", 0xe0f4);
		
		noteheadNames.put( 0xe0f8, "x" ); 
		noteheadNames.put( 0xe0f9, "x" ); 

		noteheadNames.put( 0xe0fa, "normal" ); 
		noteheadFilled.put( 0xe0fa, "yes" );
		noteheadNames.put( 0xe0fb, "normal" ); 
		noteheadFilled.put( 0xe0fb, "yes" );

		noteheadNames.put( 0xe0fc, "diamond" ); 
		noteheadFilled.put( 0xe0fc, "no" );
		
		// "slash" gets names only, with no fill flag and no open or closed entry. A write lookup
		// for "slash" therefore finds no code in either table.
		noteheadNames.put( 0xe100, "slash" );
		noteheadNames.put( 0xe101, "slash" );
		noteheadNames.put( 0xe102, "slash" );
		noteheadNames.put( 0xe103, "slash" );
		noteheadNames.put( 0xe105, "slash" );

		noteheadNames.put( 0xe104, "diamond" ); 
		noteheadFilled.put( 0xe104, "no" ); 

		noteheadNames.put( 0xe106, "x" ); 
		noteheadNames.put( 0xe107, "slash" ); 

// TODO: add whole-diamond to the above list

		noteheadNames.put( 0xe108, "slash" ); 
		noteheadNames.put( 0xe109, "slash" );

		// "circle dot" points both open and closed at 0xe115, so 0xe112 is read only.
		noteheadNames.put( 0xe112, "circle dot" ); 
		noteheadNames.put( 0xe115, "circle dot" ); 
		noteheadOpen.put("circle dot", 0xe115);
		noteheadClosed.put("circle dot", 0xe115);

		// These slashed codes are read only. The slashed write targets stay 0xe0d1 and 0xe0cf.
		noteheadNames.put( 0xe116, "slashed" ); 
		noteheadFilled.put( 0xe116, "yes" ); 
		noteheadNames.put( 0xe117, "slashed" ); 
		noteheadFilled.put( 0xe117, "no" ); 
		noteheadNames.put( 0xe118, "slashed" ); 
		noteheadFilled.put( 0xe118, "yes" ); 
		noteheadNames.put( 0xe119, "slashed" ); 
		noteheadFilled.put( 0xe119, "no" );

		// 0xe11a and 0xe11b read as square with fill flags, but writing square still gives 0xe0b8
		// and 0xe0b9.
		noteheadNames.put( 0xe11a, "square" );
		noteheadFilled.put( 0xe11a, "yes" );
		noteheadNames.put( 0xe11b, "square" );
		noteheadFilled.put( 0xe11b, "no" );

		// "cluster" is readable from forty codes with mixed fill flags. Writing picks 0xe120
		// hollow and 0xe121 filled.
		noteheadNames.put( 0xe120, "cluster" ); 
		noteheadFilled.put( 0xe120, "no" ); 
		noteheadNames.put( 0xe121, "cluster" ); 
		noteheadFilled.put( 0xe121, "yes" ); 
		noteheadNames.put( 0xe122, "cluster" ); 
		noteheadFilled.put( 0xe122, "no" ); 
		noteheadNames.put( 0xe123, "cluster" ); 
		noteheadFilled.put( 0xe123, "yes" ); 
		noteheadNames.put( 0xe124, "cluster" ); 
		noteheadFilled.put( 0xe124, "no" ); 
		noteheadNames.put( 0xe125, "cluster" ); 
		noteheadFilled.put( 0xe125, "no" ); 
		noteheadNames.put( 0xe126, "cluster" ); 
		noteheadFilled.put( 0xe126, "no" ); 
		noteheadNames.put( 0xe127, "cluster" ); 
		noteheadFilled.put( 0xe127, "yes" ); 
		noteheadNames.put( 0xe128, "cluster" ); 
		noteheadFilled.put( 0xe128, "no" ); 
		noteheadNames.put( 0xe129, "cluster" ); 
		noteheadFilled.put( 0xe129, "no" ); 
		noteheadNames.put( 0xe12a, "cluster" ); 
		noteheadFilled.put( 0xe12a, "no" ); 
		noteheadNames.put( 0xe12b, "cluster" ); 
		noteheadFilled.put( 0xe12b, "yes" ); 
		noteheadNames.put( 0xe12c, "cluster" ); 
		noteheadFilled.put( 0xe12c, "no" ); 
		noteheadNames.put( 0xe12d, "cluster" ); 
		noteheadFilled.put( 0xe12d, "no" ); 
		noteheadNames.put( 0xe12e, "cluster" ); 
		noteheadFilled.put( 0xe12e, "no" ); 
		noteheadNames.put( 0xe12f, "cluster" ); 
		noteheadFilled.put( 0xe12f, "no" ); 
		noteheadNames.put( 0xe130, "cluster" ); 
		noteheadFilled.put( 0xe130, "no" ); 
		noteheadNames.put( 0xe131, "cluster" ); 
		noteheadFilled.put( 0xe131, "no" ); 
		noteheadNames.put( 0xe132, "cluster" ); 
		noteheadFilled.put( 0xe132, "no" ); 
		noteheadNames.put( 0xe133, "cluster" ); 
		noteheadFilled.put( 0xe133, "no" ); 
		noteheadNames.put( 0xe134, "cluster" ); 
		noteheadFilled.put( 0xe134, "no" ); 
		noteheadNames.put( 0xe135, "cluster" ); 
		noteheadFilled.put( 0xe135, "yes" ); 
		noteheadNames.put( 0xe136, "cluster" ); 
		noteheadFilled.put( 0xe136, "yes" ); 
		noteheadNames.put( 0xe137, "cluster" ); 
		noteheadFilled.put( 0xe137, "yes" ); 
		noteheadNames.put( 0xe138, "cluster" ); 
		noteheadFilled.put( 0xe138, "no" ); 
		noteheadNames.put( 0xe139, "cluster" ); 
		noteheadFilled.put( 0xe139, "yes" ); 
		noteheadNames.put( 0xe13a, "cluster" ); 
		noteheadFilled.put( 0xe13a, "no" ); 
		noteheadNames.put( 0xe13b, "cluster" ); 
		noteheadFilled.put( 0xe13b, "yes" ); 
		noteheadNames.put( 0xe13c, "cluster" ); 
		noteheadFilled.put( 0xe13c, "no" ); 
		noteheadNames.put( 0xe13d, "cluster" ); 
		noteheadFilled.put( 0xe13d, "no" ); 
		noteheadNames.put( 0xe13e, "cluster" ); 
		noteheadFilled.put( 0xe13e, "no" ); 
		noteheadNames.put( 0xe13f, "cluster" ); 
		noteheadFilled.put( 0xe13f, "yes" ); 
		noteheadNames.put( 0xe140, "cluster" ); 
		noteheadFilled.put( 0xe140, "yes" ); 
		noteheadNames.put( 0xe141, "cluster" ); 
		noteheadFilled.put( 0xe141, "yes" ); 
		noteheadNames.put( 0xe142, "cluster" ); 
		noteheadFilled.put( 0xe142, "yes" ); 
		noteheadNames.put( 0xe143, "cluster" ); 
		noteheadFilled.put( 0xe143, "yes" ); 
		noteheadNames.put( 0xe144, "cluster" ); 
		noteheadFilled.put( 0xe144, "yes" ); 
		noteheadNames.put( 0xe145, "cluster" ); 
		noteheadFilled.put( 0xe145, "no" ); 
		noteheadNames.put( 0xe146, "cluster" ); 
		noteheadFilled.put( 0xe146, "no" ); 
		noteheadNames.put( 0xe147, "cluster" ); 
		noteheadFilled.put( 0xe147, "no" ); 
		noteheadNames.put( 0x1d15a, "cluster" ); 
		noteheadFilled.put( 0x1d15a, "no" ); 
		noteheadNames.put( 0x1d15b, "cluster" ); 
		noteheadFilled.put( 0x1d15b, "yes" ); 
		noteheadOpen.put("cluster", 0xe120);
		noteheadClosed.put("cluster", 0xe121);

		// Solfege text heads come in three runs of eight: 0xe150–0xe157 are read only,
		// 0xe158–0xe15f are the hollow write targets and 0xe160–0xe167 the filled ones. For
		// example, "text-So" writes 0xe15c hollow and 0xe164 filled, and reading 0xe154 gives
		// "text-So" with filled "no".
		noteheadNames.put( 0xe150, "text-Do" ); 
		noteheadFilled.put( 0xe150, "no" );
		noteheadNames.put( 0xe151, "text-Re" ); 
		noteheadFilled.put( 0xe151, "no" );
		noteheadNames.put( 0xe152, "text-Mi" ); 
		noteheadFilled.put( 0xe152, "no" );
		noteheadNames.put( 0xe153, "text-Fa" ); 
		noteheadFilled.put( 0xe153, "no" );
		noteheadNames.put( 0xe154, "text-So" ); 
		noteheadFilled.put( 0xe154, "no" );
		noteheadNames.put( 0xe155, "text-La" ); 
		noteheadFilled.put( 0xe155, "no" );
		noteheadNames.put( 0xe156, "text-Ti" ); 
		noteheadFilled.put( 0xe156, "no" );
		noteheadNames.put( 0xe157, "text-Si" ); 
		noteheadFilled.put( 0xe157, "no" );
		noteheadNames.put( 0xe158, "text-Do" ); 
		noteheadFilled.put( 0xe158, "no" );
		noteheadOpen.put("text-Do", 0xe158);
		noteheadNames.put( 0xe159, "text-Re" ); 
		noteheadFilled.put( 0xe159, "no" );
		noteheadOpen.put("text-Re", 0xe159);
		noteheadNames.put( 0xe15a, "text-Mi" ); 
		noteheadFilled.put( 0xe15a, "no" );
		noteheadOpen.put("text-Mi", 0xe15a);
		noteheadNames.put( 0xe15b, "text-Fa" ); 
		noteheadFilled.put( 0xe15b, "no" );
		noteheadOpen.put("text-Fa", 0xe15b);
		noteheadNames.put( 0xe15c, "text-So" ); 
		noteheadFilled.put( 0xe15c, "no" );
		noteheadOpen.put("text-So", 0xe15c);
		noteheadNames.put( 0xe15d, "text-La" ); 
		noteheadFilled.put( 0xe15d, "no" );
		noteheadOpen.put("text-La", 0xe15d);
		noteheadNames.put( 0xe15e, "text-Ti" ); 
		noteheadFilled.put( 0xe15e, "no" );
		noteheadOpen.put("text-Ti", 0xe15e);
		noteheadNames.put( 0xe15f, "text-Si" ); 
		noteheadFilled.put( 0xe15f, "no" );
		noteheadOpen.put("text-Si", 0xe15f);
		noteheadNames.put( 0xe160, "text-Do" ); 
		noteheadFilled.put( 0xe160, "yes" );
		noteheadClosed.put("text-Do", 0xe160);
		noteheadNames.put( 0xe161, "text-Re" ); 
		noteheadFilled.put( 0xe161, "yes" );
		noteheadClosed.put("text-Re", 0xe161);
		noteheadNames.put( 0xe162, "text-Mi" ); 
		noteheadFilled.put( 0xe162, "yes" );
		noteheadClosed.put("text-Mi", 0xe162);
		noteheadNames.put( 0xe163, "text-Fa" ); 
		noteheadFilled.put( 0xe163, "yes" );
		noteheadClosed.put("text-Fa", 0xe163);
		noteheadNames.put( 0xe164, "text-So" ); 
		noteheadFilled.put( 0xe164, "yes" );
		noteheadClosed.put("text-So", 0xe164);
		noteheadNames.put( 0xe165, "text-La" ); 
		noteheadFilled.put( 0xe165, "yes" );
		noteheadClosed.put("text-La", 0xe165);
		noteheadNames.put( 0xe166, "text-Ti" ); 
		noteheadFilled.put( 0xe166, "yes" );
		noteheadClosed.put("text-Ti", 0xe166);
		noteheadNames.put( 0xe167, "text-Si" ); 
		noteheadFilled.put( 0xe167, "yes" );
		noteheadClosed.put("text-Si", 0xe167);

		// Letter text heads come in three runs of twenty-three, Ab through H#. 0xe168–0xe17e are
		// read only, 0xe17f–0xe195 are hollow and 0xe196–0xe1ac are filled. For example, "text-C"
		// writes 0xe186 hollow and 0xe19d filled.
		noteheadNames.put( 0xe168, "text-Ab" ); 
		noteheadFilled.put( 0xe168, "no" );
		noteheadNames.put( 0xe169, "text-A" ); 
		noteheadFilled.put( 0xe169, "no" );
		noteheadNames.put( 0xe16a, "text-A#" ); 
		noteheadFilled.put( 0xe16a, "no" );
		noteheadNames.put( 0xe16b, "text-Bb" ); 
		noteheadFilled.put( 0xe16b, "no" );
		noteheadNames.put( 0xe16c, "text-B" ); 
		noteheadFilled.put( 0xe16c, "no" );
		noteheadNames.put( 0xe16d, "text-B#" ); 
		noteheadFilled.put( 0xe16d, "no" );
		noteheadNames.put( 0xe16e, "text-Cb" ); 
		noteheadFilled.put( 0xe16e, "no" );
		noteheadNames.put( 0xe16f, "text-C" ); 
		noteheadFilled.put( 0xe16f, "no" );
		noteheadNames.put( 0xe170, "text-C#" ); 
		noteheadFilled.put( 0xe170, "no" );
		noteheadNames.put( 0xe171, "text-Db" ); 
		noteheadFilled.put( 0xe171, "no" );
		noteheadNames.put( 0xe172, "text-D" ); 
		noteheadFilled.put( 0xe172, "no" );
		noteheadNames.put( 0xe173, "text-D#" ); 
		noteheadFilled.put( 0xe173, "no" );
		noteheadNames.put( 0xe174, "text-Eb" ); 
		noteheadFilled.put( 0xe174, "no" );
		noteheadNames.put( 0xe175, "text-E" ); 
		noteheadFilled.put( 0xe175, "no" );
		noteheadNames.put( 0xe176, "text-E#" ); 
		noteheadFilled.put( 0xe176, "no" );
		noteheadNames.put( 0xe177, "text-Fb" ); 
		noteheadFilled.put( 0xe177, "no" );
		noteheadNames.put( 0xe178, "text-F" ); 
		noteheadFilled.put( 0xe178, "no" );
		noteheadNames.put( 0xe179, "text-F#" ); 
		noteheadFilled.put( 0xe179, "no" );
		noteheadNames.put( 0xe17a, "text-Gb" ); 
		noteheadFilled.put( 0xe17a, "no" );
		noteheadNames.put( 0xe17b, "text-G" ); 
		noteheadFilled.put( 0xe17b, "no" );
		noteheadNames.put( 0xe17c, "text-G#" ); 
		noteheadFilled.put( 0xe17c, "no" );
		noteheadNames.put( 0xe17d, "text-H" ); 
		noteheadFilled.put( 0xe17d, "no" );
		noteheadNames.put( 0xe17e, "text-H#" ); 
		noteheadFilled.put( 0xe17e, "no" );

		noteheadNames.put( 0xe17f, "text-Ab" ); 
		noteheadFilled.put( 0xe17f, "no" );
		noteheadOpen.put("text-Ab", 0xe17f);
		noteheadNames.put( 0xe180, "text-A" ); 
		noteheadFilled.put( 0xe180, "no" );
		noteheadOpen.put("text-A", 0xe180);
		noteheadNames.put( 0xe181, "text-A#" ); 
		noteheadFilled.put( 0xe181, "no" );
		noteheadOpen.put("text-A#", 0xe181);
		noteheadNames.put( 0xe182, "text-Bb" ); 
		noteheadFilled.put( 0xe182, "no" );
		noteheadOpen.put("text-Bb", 0xe182);
		noteheadNames.put( 0xe183, "text-B" ); 
		noteheadFilled.put( 0xe183, "no" );
		noteheadOpen.put("text-B", 0xe183);
		noteheadNames.put( 0xe184, "text-B#" ); 
		noteheadFilled.put( 0xe184, "no" );
		noteheadOpen.put("text-B#", 0xe184);
		noteheadNames.put( 0xe185, "text-Cb" ); 
		noteheadFilled.put( 0xe185, "no" );
		noteheadOpen.put("text-Cb", 0xe185);
		noteheadNames.put( 0xe186, "text-C" ); 
		noteheadFilled.put( 0xe186, "no" );
		noteheadOpen.put("text-C", 0xe186);
		noteheadNames.put( 0xe187, "text-C#" ); 
		noteheadFilled.put( 0xe187, "no" );
		noteheadOpen.put("text-C#", 0xe187);
		noteheadNames.put( 0xe188, "text-Db" ); 
		noteheadFilled.put( 0xe188, "no" );
		noteheadOpen.put("text-Db", 0xe188);
		noteheadNames.put( 0xe189, "text-D" ); 
		noteheadFilled.put( 0xe189, "no" );
		noteheadOpen.put("text-D", 0xe189);
		noteheadNames.put( 0xe18a, "text-D#" ); 
		noteheadFilled.put( 0xe18a, "no" );
		noteheadOpen.put("text-D#", 0xe18a);
		noteheadNames.put( 0xe18b, "text-Eb" ); 
		noteheadFilled.put( 0xe18b, "no" );
		noteheadOpen.put("text-Eb", 0xe18b);
		noteheadNames.put( 0xe18c, "text-E" ); 
		noteheadFilled.put( 0xe18c, "no" );
		noteheadOpen.put("text-E", 0xe18c);
		noteheadNames.put( 0xe18d, "text-E#" ); 
		noteheadFilled.put( 0xe18d, "no" );
		noteheadOpen.put("text-E#", 0xe18d);
		noteheadNames.put( 0xe18e, "text-Fb" ); 
		noteheadFilled.put( 0xe18e, "no" );
		noteheadOpen.put("text-Fb", 0xe18e);
		noteheadNames.put( 0xe18f, "text-F" ); 
		noteheadFilled.put( 0xe18f, "no" );
		noteheadOpen.put("text-F", 0xe18f);
		noteheadNames.put( 0xe190, "text-F#" ); 
		noteheadFilled.put( 0xe190, "no" );
		noteheadOpen.put("text-F#", 0xe190);
		noteheadNames.put( 0xe191, "text-Gb" ); 
		noteheadFilled.put( 0xe191, "no" );
		noteheadOpen.put("text-Gb", 0xe191);
		noteheadNames.put( 0xe192, "text-G" ); 
		noteheadFilled.put( 0xe192, "no" );
		noteheadOpen.put("text-G", 0xe192);
		noteheadNames.put( 0xe193, "text-G#" ); 
		noteheadFilled.put( 0xe193, "no" );
		noteheadOpen.put("text-G#", 0xe193);
		noteheadNames.put( 0xe194, "text-H" ); 
		noteheadFilled.put( 0xe194, "no" );
		noteheadOpen.put("text-H", 0xe194);
		noteheadNames.put( 0xe195, "text-H#" ); 
		noteheadFilled.put( 0xe195, "no" );
		noteheadOpen.put("text-H#", 0xe195);

		noteheadNames.put( 0xe196, "text-Ab" ); 
		noteheadFilled.put( 0xe196, "yes" );
		noteheadClosed.put("text-Ab", 0xe196);
		noteheadNames.put( 0xe197, "text-A" ); 
		noteheadFilled.put( 0xe197, "yes" );
		noteheadClosed.put("text-A", 0xe197);
		noteheadNames.put( 0xe198, "text-A#" ); 
		noteheadFilled.put( 0xe198, "yes" );
		noteheadClosed.put("text-A#", 0xe198);
		noteheadNames.put( 0xe199, "text-Bb" ); 
		noteheadFilled.put( 0xe199, "yes" );
		noteheadClosed.put("text-Bb", 0xe199);
		noteheadNames.put( 0xe19a, "text-B" ); 
		noteheadFilled.put( 0xe19a, "yes" );
		noteheadClosed.put("text-B", 0xe19a);
		noteheadNames.put( 0xe19b, "text-B#" ); 
		noteheadFilled.put( 0xe19b, "yes" );
		noteheadClosed.put("text-B#", 0xe19b);
		noteheadNames.put( 0xe19c, "text-Cb" );
		noteheadFilled.put( 0xe19c, "yes" );
		noteheadClosed.put("text-Cb", 0xe19c);
		noteheadNames.put( 0xe19d, "text-C" );
		noteheadFilled.put( 0xe19d, "yes" );
		noteheadClosed.put("text-C", 0xe19d);
		noteheadNames.put( 0xe19e, "text-C#" );
		noteheadFilled.put( 0xe19e, "yes" );
		noteheadClosed.put("text-C#", 0xe19e);
		noteheadNames.put( 0xe19f, "text-Db" );
		noteheadFilled.put( 0xe19f, "yes" );
		noteheadClosed.put("text-Db", 0xe19f);
		noteheadNames.put( 0xe1a0, "text-D" );
		noteheadFilled.put( 0xe1a0, "yes" );
		noteheadClosed.put("text-D", 0xe1a0);
		noteheadNames.put( 0xe1a1, "text-D#" );
		noteheadFilled.put( 0xe1a1, "yes" );
		noteheadClosed.put("text-D#", 0xe1a1);
		noteheadNames.put( 0xe1a2, "text-Eb" );
		noteheadFilled.put( 0xe1a2, "yes" );
		noteheadClosed.put("text-Eb", 0xe1a2);
		noteheadNames.put( 0xe1a3, "text-E" );
		noteheadFilled.put( 0xe1a3, "yes" );
		noteheadClosed.put("text-E", 0xe1a3);
		noteheadNames.put( 0xe1a4, "text-E#" );
		noteheadFilled.put( 0xe1a4, "yes" );
		noteheadClosed.put("text-E#", 0xe1a4);
		noteheadNames.put( 0xe1a5, "text-Fb" );
		noteheadFilled.put( 0xe1a5, "yes" );
		noteheadClosed.put("text-Fb", 0xe1a5);
		noteheadNames.put( 0xe1a6, "text-F" );
		noteheadFilled.put( 0xe1a6, "yes" );
		noteheadClosed.put("text-F", 0xe1a6);
		noteheadNames.put( 0xe1a7, "text-F#" );
		noteheadFilled.put( 0xe1a7, "yes" );
		noteheadClosed.put("text-F#", 0xe1a7);
		noteheadNames.put( 0xe1a8, "text-Gb" );
		noteheadFilled.put( 0xe1a8, "yes" );
		noteheadClosed.put("text-Gb", 0xe1a8);
		noteheadNames.put( 0xe1a9, "text-G" );
		noteheadFilled.put( 0xe1a9, "yes" );
		noteheadClosed.put("text-G", 0xe1a9);
		noteheadNames.put( 0xe1aa, "text-G#" );
		noteheadFilled.put( 0xe1aa, "yes" );
		noteheadClosed.put("text-G#", 0xe1aa);
		noteheadNames.put( 0xe1ab, "text-H" );
		noteheadFilled.put( 0xe1ab, "yes" );
		noteheadClosed.put("text-H", 0xe1ab);
		noteheadNames.put( 0xe1ac, "text-H#" );
		noteheadFilled.put( 0xe1ac, "yes" );
		noteheadClosed.put("text-H#", 0xe1ac);

		// These three codes add more read-only "normal" heads.
		noteheadNames.put( 0xe1ad, "normal" );
		noteheadFilled.put( 0xe1ad, "no" );
		noteheadNames.put( 0xe1ae, "normal" );
		noteheadFilled.put( 0xe1ae, "no" );
		noteheadNames.put( 0xe1af, "normal" );
		noteheadFilled.put( 0xe1af, "yes" );

		// Shape-note heads come in pairs with the even code hollow and the odd code filled, from
		// "so" at 0xe1b0/0xe1b1 to "ti" at 0xe1be/0xe1bf. These pairs are the write targets for
		// the shape names.
		noteheadNames.put( 0xe1b0, "so" );
		noteheadFilled.put( 0xe1b0, "no" );
		noteheadOpen.put("so", 0xe1b0);
		noteheadNames.put( 0xe1b1, "so" );
		noteheadFilled.put( 0xe1b1, "yes" );
		noteheadClosed.put("so", 0xe1b1);
		noteheadNames.put( 0xe1b2, "la" );
		noteheadFilled.put( 0xe1b2, "no" );
		noteheadOpen.put("la", 0xe1b2);
		noteheadNames.put( 0xe1b3, "la" );
		noteheadFilled.put( 0xe1b3, "yes" );
		noteheadClosed.put("la", 0xe1b3);
		noteheadNames.put( 0xe1b4, "fa" );
		noteheadFilled.put( 0xe1b4, "no" );
		noteheadOpen.put("fa", 0xe1b4);
		noteheadNames.put( 0xe1b5, "fa" );
		noteheadFilled.put( 0xe1b5, "yes" );
		noteheadClosed.put("fa", 0xe1b5);
		noteheadNames.put( 0xe1b6, "fa up" );
		noteheadFilled.put( 0xe1b6, "no" );
		noteheadOpen.put("fa up", 0xe1b6);
		noteheadNames.put( 0xe1b7, "fa up" );
		noteheadFilled.put( 0xe1b7, "yes" );
		noteheadClosed.put("fa up", 0xe1b7);
		noteheadNames.put( 0xe1b8, "mi" );
		noteheadFilled.put( 0xe1b8, "no" );
		noteheadOpen.put("mi", 0xe1b8);
		noteheadNames.put( 0xe1b9, "mi" );
		noteheadFilled.put( 0xe1b9, "yes" );
		noteheadClosed.put("mi", 0xe1b9);
		noteheadNames.put( 0xe1ba, "do" );
		noteheadFilled.put( 0xe1ba, "no" );
		noteheadOpen.put("do", 0xe1ba);
		noteheadNames.put( 0xe1bb, "do" );
		noteheadFilled.put( 0xe1bb, "yes" );
		noteheadClosed.put("do", 0xe1bb);
		noteheadNames.put( 0xe1bc, "re" );
		noteheadFilled.put( 0xe1bc, "no" );
		noteheadOpen.put("re", 0xe1bc);
		noteheadNames.put( 0xe1bd, "re" );
		noteheadFilled.put( 0xe1bd, "yes" );
		noteheadClosed.put("re", 0xe1bd);
		noteheadNames.put( 0xe1be, "ti" );
		noteheadFilled.put( 0xe1be, "no" );
		noteheadOpen.put("ti", 0xe1be);
		noteheadNames.put( 0xe1bf, "ti" );
		noteheadFilled.put( 0xe1bf, "yes" );
		noteheadClosed.put("ti", 0xe1bf);

		// These two runs of do, re and ti are read only and write back through the pairs set just
		// above.
		noteheadNames.put( 0xe1c0, "do" );
		noteheadFilled.put( 0xe1c0, "no" );
		noteheadNames.put( 0xe1c1, "do" );
		noteheadFilled.put( 0xe1c1, "yes" );
		noteheadNames.put( 0xe1c2, "re" );
		noteheadFilled.put( 0xe1c2, "no" );
		noteheadNames.put( 0xe1c3, "re" );
		noteheadFilled.put( 0xe1c3, "yes" );
		noteheadNames.put( 0xe1c4, "ti" );
		noteheadFilled.put( 0xe1c4, "no" );
		noteheadNames.put( 0xe1c5, "ti" );
		noteheadFilled.put( 0xe1c5, "yes" );

		noteheadNames.put( 0xe1c6, "do" );
		noteheadFilled.put( 0xe1c6, "no" );
		noteheadNames.put( 0xe1c7, "do" );
		noteheadFilled.put( 0xe1c7, "yes" );
		noteheadNames.put( 0xe1c8, "re" );
		noteheadFilled.put( 0xe1c8, "no" );
		noteheadNames.put( 0xe1c9, "re" );
		noteheadFilled.put( 0xe1c9, "yes" );
		noteheadNames.put( 0xe1ca, "ti" );
		noteheadFilled.put( 0xe1ca, "no" );
		noteheadNames.put( 0xe1cb, "ti" );
		noteheadFilled.put( 0xe1cb, "yes" );

		// accidentals

		acciNames.put( 0xe260, "flat" ); 
		// acciNames and acciSymbols form their own accidental table. It holds codes that names
		// lacks, such as 0x1d12c–0x1d131 and 0xe2c1–0xe2c8, and it lacks some that names has, such
		// as 0xe27a and 0xe472. A code can therefore read as an accidental here and find nothing
		// in names, or the other way round.
		acciNames.put( 0x266d, "flat" ); 
		acciSymbols.put( "flat", 0xe260 );

		acciNames.put( 0xe261, "natural" ); 
		acciNames.put( 0x266e, "natural" ); 
		acciSymbols.put( "natural", 0xe261 );

		acciNames.put( 0xe262, "sharp" ); 
		acciNames.put( 0x266f, "sharp" ); 
		acciSymbols.put( "sharp", 0xe262 );

		acciNames.put( 0xe263, "double-sharp" ); 
		acciNames.put( 0x1d12a, "double-sharp" ); 
		acciSymbols.put( "double-sharp", 0xe263 );

		acciNames.put( 0xe264, "flat-flat" ); 
		acciNames.put( 0x1d12b, "flat-flat" ); 
		acciSymbols.put( "flat-flat", 0xe264 );

		acciNames.put( 0xe265, "triple-sharp" ); 
		acciSymbols.put( "triple-sharp", 0xe265 );

		acciNames.put( 0xe266, "triple-flat" ); 
		acciSymbols.put( "triple-flat", 0xe266 );

		acciNames.put( 0xe267, "natural-flat" ); 
		acciSymbols.put( "natural-flat", 0xe267 );

		acciNames.put( 0xe268, "natural-sharp" ); 
		acciSymbols.put( "natural-sharp", 0xe268 );

		acciNames.put( 0xe269, "sharp-sharp" ); 
		acciSymbols.put( "sharp-sharp", 0xe269 );

		// In this table the up and down accidentals also read from 0x1d12c–0x1d131. Those codes
		// have no names entry, so this table alone recognizes them.
		acciNames.put( 0xe270, "flat-up" ); 
		acciNames.put( 0x1d12c, "flat-up" ); 
		acciSymbols.put( "flat-up", 0xe270 );

		acciNames.put( 0xe271, "flat-down" ); 
		acciNames.put( 0x1d12d, "flat-down" ); 
		acciSymbols.put( "flat-down", 0xe271 );

		acciNames.put( 0xe272, "natural-up" ); 
		acciNames.put( 0x1d12e, "natural-up" ); 
		acciSymbols.put( "natural-up", 0xe272 );

		acciNames.put( 0xe273, "natural-down" ); 
		acciNames.put( 0x1d12f, "natural-down" ); 
		acciSymbols.put( "natural-down", 0xe273 );

		acciNames.put( 0xe274, "sharp-up" ); 
		acciNames.put( 0x1d130, "sharp-up" ); 
		acciSymbols.put( "sharp-up", 0xe274 );

		acciNames.put( 0xe275, "sharp-down" ); 
		acciNames.put( 0x1d131, "sharp-down" ); 
		acciSymbols.put( "sharp-down", 0xe275 );

		// 0xe284 and 0xe285 are read-only partners here. Writing the quarter-tone names gives the
		// same codes as in symbols.
		acciNames.put( 0xe280, "quarter-flat" ); 
		acciNames.put( 0xe284, "quarter-flat" ); 
		acciSymbols.put( "quarter-flat", 0xe280 );

		acciNames.put( 0xe281, "three-quarters-flat" ); 
		acciNames.put( 0xe285, "three-quarters-flat" ); 
		acciSymbols.put( "three-quarters-flat", 0xe281 );

		acciNames.put( 0xe282, "quarter-sharp" ); 
		acciSymbols.put( "quarter-sharp", 0xe282 );

		acciNames.put( 0xe283, "three-quarters-sharp" );
		acciSymbols.put( "three-quarters-sharp", 0xe283 );

		// These six codes repeat the up and down names as read-only entries. The write targets
		// stay 0xe270–0xe275.
		acciNames.put( 0xe2c1, "flat-down" ); 
		acciNames.put( 0xe2c2, "natural-down" ); 
		acciNames.put( 0xe2c3, "sharp-down" ); 

		acciNames.put( 0xe2c6, "flat-up" ); 
		acciNames.put( 0xe2c7, "natural-up" ); 
		acciNames.put( 0xe2c8, "sharp-up" ); 

		acciNames.put( 0xe440, "double-slash-flat" ); 
		acciSymbols.put( "double-slash-flat", 0xe440 );

		acciNames.put( 0xe441, "flat" ); 

		acciNames.put( 0xe442, "slash-flat" ); 
		acciSymbols.put( "slash-flat", 0xe442 );

		acciNames.put( 0xe443, "quarter-flat" ); 
		acciNames.put( 0xe444, "quarter-sharp" ); 
		acciNames.put( 0xe445, "sharp" ); 

		acciNames.put( 0xe446, "slash-quarter-sharp" ); 
		acciSymbols.put( "slash-quarter-sharp", 0xe446 );

		acciNames.put( 0xe447, "slash-sharp" ); 
		acciSymbols.put( "slash-sharp", 0xe447 );

		acciNames.put( 0xe450, "sharp-1" ); 
		acciSymbols.put( "sharp-1", 0xe450 );

		acciNames.put( 0xe451, "sharp-2" ); 
		acciSymbols.put( "sharp-2", 0xe451 );

		acciNames.put( 0xe452, "sharp-3" ); 
		acciSymbols.put( "sharp-3", 0xe452 );

		acciNames.put( 0xe453, "sharp-5" ); 
		acciSymbols.put( "sharp-5", 0xe453 );

		acciNames.put( 0xe454, "flat-1" ); 
		acciSymbols.put( "flat-1", 0xe454 );

		acciNames.put( 0xe455, "flat-2" ); 
		acciSymbols.put( "flat-2", 0xe455 );

		acciNames.put( 0xe456, "flat-3" ); 
		acciSymbols.put( "flat-3", 0xe456 );

		acciNames.put( 0xe457, "flat-4" ); 
		acciSymbols.put( "flat-4", 0xe457 );

		acciNames.put( 0xe460, "koron" ); 
		acciSymbols.put( "koron", 0xe460 );

		acciNames.put( 0xe461, "sori" ); 
		acciSymbols.put( "sori", 0xe461 );

		// 0xe47d reads as "double-sharp" here as in names, and writes back as 0xe263.
		acciNames.put( 0xe47d, "double-sharp" ); 

		// chord names

		chordNames.put( 0xe870, "°" );
		// Chord keys are one-character strings. "°" and "ø" are non-ASCII literals, so they come
		// out right only if the compiler reads this source in the encoding it was saved in.
		// 0x1d1a9 is a read-only partner of 0xe870.
		chordNames.put( 0x1d1a9, "°" );
		chordSymbols.put( "°", 0xe870 );

		chordNames.put( 0xe871, "ø" );
		chordSymbols.put( "ø", 0xe871 );

		chordNames.put( 0xe872, "+" );
		chordSymbols.put( "+", 0xe872 );

		chordNames.put( 0xe873, "^" );
		chordSymbols.put( "^", 0xe873 );

		chordNames.put( 0xe874, "-" );
		chordSymbols.put( "-", 0xe874 );

		chordNames.put( 0xe875, "(" );
		chordSymbols.put( "(", 0xe875 );

		chordNames.put( 0xe876, ")" );
		chordSymbols.put( ")", 0xe876 );

		chordNames.put( 0xe877, "[" );
		chordSymbols.put( "[", 0xe877 );

		chordNames.put( 0xe878, "]" );
		chordSymbols.put( "]", 0xe878 );

		// done, lock content down

		names.lock();
		// Lock is called once on each of the eleven tables filled above, after their last put and
		// still inside the try. A failure while locking is therefore wrapped the same way as a
		// failed put.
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
			// Any Exception, checked or not, is wrapped here. The wrapper must be unchecked, since
			// the constructor declares no throws. It is raised while the static INSTANCE field is
			// being initialized, so callers see it as the cause of an ExceptionInInitializerError.
			// Errors do not extend Exception and pass through unwrapped.
			throw new FinaleFontRuntimeException(e, "GenericMusicFont constructor");
		}
		

	}

}
