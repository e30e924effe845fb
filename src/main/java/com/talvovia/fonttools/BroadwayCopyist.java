/*
 * Builds one shared set of lookup tables for a music font by filling maps inherited from
 * MusicFont, all inside the private constructor. Each glyph entry is written in up to three
 * tables: names maps a code to a glyph name, parents maps that code to a category label, and
 * symbols maps names back to a preferred code. Several codes can share a name, and only the code
 * written into symbols is used when looking up by name. Notehead and chord tables work the same
 * way. Every table is filled first and then locked, and any failure is rethrown as
 * FinaleFontRuntimeException.
 */
package com.talvovia.fonttools;

/**
 * Final and package-private, so callers inside this package get the tables only through
 * getInstance and no subclass can add entries.
 */
final class BroadwayCopyist extends MusicFont {
	/**
	 * Built eagerly during class initialization, so the tables are filled once before getInstance
	 * can return; if the constructor throws, class initialization fails and getInstance cannot be
	 * used.
	 */
	private static final BroadwayCopyist INSTANCE = new BroadwayCopyist();

/** 
 * Returns a BroadwayCopyist object.
 * @return a BroadwayCopyist object
 */
	public static BroadwayCopyist getInstance() { return INSTANCE; }

	/**
	 * Private, so INSTANCE is the only object; all the work is a fixed sequence of puts followed
	 * by locks.
	 */
	private BroadwayCopyist() {
		// Any exception from a put or a lock lands in the one catch below, so a single bad entry
		// stops construction of the whole table set.
		try {
			// The space code has a name and a parent but no symbols entry, so it can be decoded
			// from a code but not looked up by name.
			names.put(0x20, "space");
				parents.put(0x20, "metronome");
			names.put(0x21, "tremolo 1");
				parents.put(0x21, "ornaments");
				// A name is written into symbols only for the code that should be chosen when
				// encoding; entries with only names and parents can still be decoded.
				symbols.put("tremolo 1", 0x21);
			names.put(0x22, "caesura");
				parents.put(0x22, "articulations");
				symbols.put("caesura", 0x22);
			// 0x23 and 0x49 are both named "sharp", but symbols maps "sharp" only to 0x49, so
			// encoding a sharp yields 0x49 and decoding either code yields "sharp".
			names.put(0x23, "sharp");
				parents.put(0x23, "accidental-mark");
			names.put(0x25, "segno");
				parents.put(0x25, "direction-type");
				symbols.put("segno", 0x25);
			names.put(0x27, "spiccato");
				parents.put(0x27, "articulations");
			names.put(0x28, "left paren");
				parents.put(0x28, "metronome");
				symbols.put("left paren", 0x28);
			names.put(0x29, "right paren");
				parents.put(0x29, "metronome");
				symbols.put("right paren", 0x29);
			names.put(0x2a, "pedal stop");
				parents.put(0x2a, "direction-type");
				symbols.put("pedal stop", 0x2a);
			names.put(0x2b, "stopped");
				parents.put(0x2b, "technical");
				symbols.put("stopped", 0x2b);
			names.put(0x2c, "breath-mark");
				parents.put(0x2c, "articulations");
				symbols.put("breath-mark", 0x2c);
			names.put(0x2d, "tenuto");
				parents.put(0x2d, "articulations");
				symbols.put("tenuto", 0x2d);
			names.put(0x2e, "staccato");
				parents.put(0x2e, "articulations");
				symbols.put("staccato", 0x2e);
			names.put(0x30, "fingering 0");
				parents.put(0x30, "technical");
				symbols.put("fingering 0", 0x30);
			names.put(0x31, "fingering 1");
				parents.put(0x31, "technical");
				symbols.put("fingering 1", 0x31);
			names.put(0x32, "fingering 2");
				parents.put(0x32, "technical");
				symbols.put("fingering 2", 0x32);
			names.put(0x33, "fingering 3");
				parents.put(0x33, "technical");
				symbols.put("fingering 3", 0x33);
			names.put(0x34, "fingering 4");
				parents.put(0x34, "technical");
				symbols.put("fingering 4", 0x34);
			names.put(0x35, "fingering 5");
				parents.put(0x35, "technical");
				symbols.put("fingering 5", 0x35);
			names.put(0x36, "fingering 6");
				parents.put(0x36, "technical");
				symbols.put("fingering 6", 0x36);
			names.put(0x37, "fingering 7");
				parents.put(0x37, "technical");
				symbols.put("fingering 7", 0x37);
			names.put(0x38, "fingering 8");
				parents.put(0x38, "technical");
				symbols.put("fingering 8", 0x38);
			names.put(0x39, "fingering 9");
				parents.put(0x39, "technical");
				symbols.put("fingering 9", 0x39);
			names.put(0x3b, "eyeglasses");
				parents.put(0x3b, "direction-type");
				symbols.put("eyeglasses", 0x3b);
			names.put(0x3c, "detached-legato");	
				parents.put(0x3c, "articulations");
			// This second "right paren" code has no symbols entry, so looking up "right paren"
			// gives 0x29 from the entry above.
			names.put(0x3d, "right paren");
				parents.put(0x3d, "metronome");
			names.put(0x3e, "accent");
				parents.put(0x3e, "articulations");
				symbols.put("accent", 0x3e);
			names.put(0x40, "tremolo 2");
				parents.put(0x40, "ornaments");
				symbols.put("tremolo 2", 0x40);
			names.put(0x44, "wavy-line");
				parents.put(0x44, "ornaments");
			names.put(0x46, "mf");
				parents.put(0x46, "dynamics");
				symbols.put("mf", 0x46);
			// The symbols entry for "sharp" is made only here, which makes 0x49 the chosen glyph
			// over 0x23.
			names.put(0x49, "sharp");
				parents.put(0x49, "accidental-mark");
				symbols.put("sharp", 0x49);
			names.put(0x4c, "harmonic");
				parents.put(0x4c, "technical");
			names.put(0x4d, "mordent");
				parents.put(0x4d, "ornaments");
				symbols.put("mordent", 0x4d);
			names.put(0x50, "mp");
				parents.put(0x50, "dynamics");
				symbols.put("mp", 0x50);
			names.put(0x53, "sf");
				parents.put(0x53, "dynamics");
				symbols.put("sf", 0x53);
			names.put(0x54, "turn");
				parents.put(0x54, "ornaments");
				symbols.put("turn", 0x54);
				// Two names share one code: "turn" and "delayed-turn" both encode to 0x54, while
				// decoding 0x54 gives "turn".
				symbols.put("delayed-turn", 0x54);
			names.put(0x55, "fermata upright");
				parents.put(0x55, "notations");
				// The bare "fermata" resolves to the upright form; the inverted form must be asked
				// for by its full name, "fermata inverted", which gives 0x75.
				symbols.put("fermata", 0x55);
				symbols.put("fermata upright", 0x55);
			names.put(0x5a, "fz");
				parents.put(0x5a, "dynamics");
				symbols.put("fz", 0x5a);
			names.put(0x5c, "falloff wavy straight");
				parents.put(0x5c, "articulations");
			names.put(0x5e, "strong-accent up");
				parents.put(0x5e, "articulations");
				// A bare "strong-accent" takes the up form, 0x5e; the down form is reached only
				// through "strong-accent down", which gives 0x76.
				symbols.put("strong-accent", 0x5e);
				symbols.put("strong-accent up", 0x5e);
			// The words and wavy glyphs without symbols entries are reachable only by code; the
			// wavy-line entry with a symbols line, 0x7e, is the one chosen when encoding.
			names.put(0x60, "words 15mb");
				parents.put(0x60, "direction-type");
			names.put(0x62, "flat");
				parents.put(0x62, "accidental-mark");
			names.put(0x64, "doit wavy straight");
				parents.put(0x64, "articulations");
			names.put(0x65, "eighth");
				parents.put(0x65, "metronome");
				symbols.put("eighth", 0x65);
			names.put(0x66, "f");
				parents.put(0x66, "dynamics");
				symbols.put("f", 0x66);
			names.put(0x67, "arpeggiate");
				parents.put(0x67, "notations");
				symbols.put("arpeggiate", 0x67);
			names.put(0x68, "half");
				parents.put(0x68, "metronome");
				symbols.put("half", 0x68);
			names.put(0x69, "flat");
				parents.put(0x69, "accidental-mark");
				symbols.put("flat", 0x69);
			names.put(0x6b, "beat-unit-dot");
				parents.put(0x6b, "metronome");
				symbols.put("beat-unit-dot", 0x6b);
			names.put(0x6d, "inverted-mordent");
				parents.put(0x6d, "ornaments");
				symbols.put("inverted-mordent", 0x6d);
				symbols.put("shake", 0x6d);
			names.put(0x6e, "natural");
				parents.put(0x6e, "accidental-mark");
			names.put(0x6f, "harmonic");
				parents.put(0x6f, "technical");
				symbols.put("harmonic", 0x6f);
			names.put(0x70, "p");
				parents.put(0x70, "dynamics");
				symbols.put("p", 0x70);
			names.put(0x71, "quarter");
				parents.put(0x71, "metronome");
				symbols.put("quarter", 0x71);
			names.put(0x73, "s");
				parents.put(0x73, "other-dynamics");
			names.put(0x75, "fermata inverted");
				parents.put(0x75, "notations");
				symbols.put("fermata inverted", 0x75);
			names.put(0x76, "strong-accent down");
				parents.put(0x76, "articulations");
				symbols.put("strong-accent down", 0x76);
			names.put(0x77, "whole");
				parents.put(0x77, "metronome");
				symbols.put("whole", 0x77);
			names.put(0x78, "16th");
				parents.put(0x78, "metronome");
				symbols.put("16th", 0x78);
			names.put(0x7a, "z");
				parents.put(0x7a, "other-dynamics");
				symbols.put("z", 0x7a);
			names.put(0x7d, "words ( )");
				parents.put(0x7d, "direction-type");
				symbols.put("words ( )", 0x7d);
			names.put(0x7e, "wavy-line");
				parents.put(0x7e, "ornaments");
				symbols.put("wavy-line", 0x7e);	
			names.put(0x80, "unstress");
				parents.put(0x80, "articulations");
				symbols.put("unstress", 0x80);
			names.put(0x82, "sfp");
				parents.put(0x82, "dynamics");
				symbols.put("sfp", 0x82);
			names.put(0x83, "words 8");
				parents.put(0x83, "direction-type");
			names.put(0x86, "words 15");
				parents.put(0x86, "direction-type");
			// 0x89 and 0x8a share the name "accent tenuto", and only 0x8a is written into symbols.
			names.put(0x89, "accent tenuto");
				parents.put(0x89, "articulations");
			names.put(0x8a, "accent tenuto");
				parents.put(0x8a, "articulations");
				symbols.put("accent tenuto", 0x8a);
			names.put(0x8d, "sffz");
				parents.put(0x8d, "dynamics");
				symbols.put("sffz", 0x8d);
			names.put(0x8e, "r");
				parents.put(0x8e, "other-dynamics");
			names.put(0x8f, "wavy-line");
				parents.put(0x8f, "ornaments");
			// Four codes (0x5c, 0x90, 0x92, 0x94) are named "falloff wavy straight", but both the
			// short "falloff wavy" and the full name encode to 0x90 only; the doit codes follow
			// the same pattern with 0x91.
			names.put(0x90, "falloff wavy straight");
				parents.put(0x90, "articulations");
				symbols.put("falloff wavy", 0x90);
				symbols.put("falloff wavy straight", 0x90);
			names.put(0x91, "doit wavy straight");
				parents.put(0x91, "articulations");
				symbols.put("doit wavy", 0x91);
				symbols.put("doit wavy straight", 0x91);
			names.put(0x92, "falloff wavy straight");
				parents.put(0x92, "articulations");
			names.put(0x93, "doit wavy straight");
				parents.put(0x93, "articulations");
			names.put(0x94, "falloff wavy straight");
				parents.put(0x94, "articulations");
			names.put(0x95, "doit wavy straight");
				parents.put(0x95, "articulations");
			// Omitting the line style defaults to solid, so "falloff straight" and "falloff solid
			// straight" both give 0x96.
			names.put(0x96, "falloff solid straight");
				parents.put(0x96, "articulations");
				symbols.put("falloff straight", 0x96);
				symbols.put("falloff solid straight", 0x96);
			names.put(0x97, "doit solid straight");
				parents.put(0x97, "articulations");
				symbols.put("doit straight", 0x97);
				symbols.put("doit solid straight", 0x97);
			names.put(0x98, "falloff solid curved");
				parents.put(0x98, "articulations");
				// Omitted qualifiers default to solid and curved. So "falloff", "falloff solid"
				// and "falloff curved" all give 0x98, and the plop names follow the same rule;
				// the scoop names likewise reuse the curved doit, 0x99.
				symbols.put("falloff", 0x98);
				symbols.put("falloff solid", 0x98);
				symbols.put("falloff curved", 0x98);
				symbols.put("falloff solid curved", 0x98);
				symbols.put("plop", 0x98);
				symbols.put("plop solid", 0x98);
				symbols.put("plop curved", 0x98);
				symbols.put("plop solid curved", 0x98);
			names.put(0x99, "doit solid curved");
				parents.put(0x99, "articulations");
				symbols.put("doit", 0x99);
				symbols.put("doit solid", 0x99);
				symbols.put("doit curved", 0x99);
				symbols.put("doit solid curved", 0x99);
				symbols.put("scoop", 0x99);
				symbols.put("scoop solid", 0x99);
				symbols.put("scoop curved", 0x99);
				symbols.put("scoop solid curved", 0x99);
			// The plop and scoop straight forms mirror the falloff and doit rule: "plop straight"
			// and "plop solid straight" both give 0x9a, and the two scoop names give 0x9b.
			names.put(0x9a, "plop solid straight");
				parents.put(0x9a, "articulations");
				symbols.put("plop straight", 0x9a);
				symbols.put("plop solid straight", 0x9a);
			names.put(0x9b, "scoop solid straight");
				parents.put(0x9b, "articulations");
				symbols.put("scoop straight", 0x9b);
				symbols.put("scoop solid straight", 0x9b);
			names.put(0xa1, "pedal start");
				parents.put(0xa1, "direction-type");
				symbols.put("pedal start", 0xa1);
			// The digit glyphs are grouped under "metronome", so a tempo mark built from these
			// names, together with the note-value and "equals" entries, draws from a single parent
			// group.
			names.put(0xa2, "4");
				parents.put(0xa2, "metronome");
				symbols.put("4", 0xa2);
			names.put(0xa3, "3");
				parents.put(0xa3, "metronome");
				symbols.put("3", 0xa3);
			names.put(0xa4, "6");
				parents.put(0xa4, "metronome");
				symbols.put("6", 0xa4);
			names.put(0xa5, "8");
				parents.put(0xa5, "metronome");
				symbols.put("8", 0xa5);
			names.put(0xa6, "7");
				parents.put(0xa6, "metronome");
				symbols.put("7", 0xa6);
			names.put(0xa7, "sfz");
				parents.put(0xa7, "dynamics");
				symbols.put("sfz", 0xa7);
			names.put(0xa8, "32nd-rest");
				parents.put(0xa8, "other-direction");
				symbols.put("32nd-rest", 0xa8);
			names.put(0xaa, "2");
				parents.put(0xaa, "metronome");
				symbols.put("2", 0xaa);
			names.put(0xab, "staccatissimo");
				parents.put(0xab, "articulations");
				symbols.put("staccatissimo", 0xab);
			names.put(0xac, "strong-accent up staccato");
				parents.put(0xac, "articulations");
				symbols.put("strong-accent staccato", 0xac);
				symbols.put("strong-accent up staccato", 0xac);
			names.put(0xae, "spiccato");
				parents.put(0xae, "articulations");
				symbols.put("spiccato", 0xae);
			names.put(0xaf, "pppp");
				parents.put(0xaf, "dynamics");
				symbols.put("pppp", 0xaf);
			names.put(0xb0, "5");
				parents.put(0xb0, "metronome");
				symbols.put("5", 0xa2); // used in place of 0xb0 for metronome
			names.put(0xb2, "up-bow");
				parents.put(0xb2, "technical");
				symbols.put("up-bow", 0xb2);
			names.put(0xb3, "down-bow");
				parents.put(0xb3, "technical");
				symbols.put("down-bow", 0xb3);
			// Kept as a separate name from "inverted-mordent" (0x6d), so the long form is chosen
			// only when asked for by its full name.
			names.put(0xb5, "inverted-mordent long");
				parents.put(0xb5, "ornaments");
				symbols.put("inverted-mordent long", 0xb5);
			names.put(0xb6, "sfpp");
				parents.put(0xb6, "dynamics");
				symbols.put("sfpp", 0xb6);
			names.put(0xb7, "whole rest");
				parents.put(0xb7, "other-direction");
				symbols.put("whole rest", 0xb7);
			names.put(0xb8, "ppp");
				parents.put(0xb8, "dynamics");
				symbols.put("ppp", 0xb8);
			names.put(0xb9, "pp");
				parents.put(0xb9, "dynamics");
				symbols.put("pp", 0xb9);
			names.put(0xbb, "9");
				parents.put(0xbb, "metronome");
				symbols.put("9", 0xbb);
			names.put(0xbc, "0");
				parents.put(0xbc, "metronome");
				symbols.put("0", 0xbc);
			names.put(0xbe, "tremolo 3");
				parents.put(0xbe, "ornaments");
				symbols.put("tremolo 3", 0xbe);
			names.put(0xc1, "1");
				parents.put(0xc1, "metronome");
				symbols.put("1", 0xa2); // used in place of 0xc1 for metronome
			names.put(0xc3, "words 8va");
				parents.put(0xc3, "direction-type");
			names.put(0xc4, "ff");
				parents.put(0xc4, "dynamics");
				symbols.put("ff", 0xc4);
			names.put(0xc5, "16th rest");
				parents.put(0xc5, "other-direction");
				symbols.put("16th rest", 0xc5);
			names.put(0xc8, "equals");
				parents.put(0xc8, "metronome");
				symbols.put("equals", 0xc8);
			names.put(0xcc, "rfz");
				parents.put(0xcc, "dynamics");
				symbols.put("rfz", 0xcc);
			// 0xcd and 0xce are both named "quarter rest", and encoding uses 0xce.
			names.put(0xcd, "quarter rest");
				parents.put(0xcd, "other-direction");
			names.put(0xce, "quarter rest");
				parents.put(0xce, "other-direction");
				symbols.put("quarter rest", 0xce);
			names.put(0xd7, "words 8vb");
				parents.put(0xd7, "direction-type");
			names.put(0xd8, "staccatissimo");
				parents.put(0xd8, "articulations");
			names.put(0xd9, "trill-mark");
				parents.put(0xd9, "ornaments");
				symbols.put("trill-mark", 0xd9);
			names.put(0xdb, "words 15ma");
				parents.put(0xdb, "direction-type");
			names.put(0xde, "coda");
				parents.put(0xde, "direction-type");
				symbols.put("coda", 0xde);
			// A code above the single-byte range shares the name "coda" with 0xde; since only 0xde
			// is in symbols, decoding 0xfb01 gives "coda", but encoding never produces it.
			names.put(0xfb01, "coda");
				parents.put(0xfb01, "direction-type");
			names.put(0xdf, "accent staccato");
				parents.put(0xdf, "articulations");
			// Three codes (0xdf, 0xfb02, 0xf9) are named "accent staccato", and only 0xf9 gets a
			// symbols entry further down.
			names.put(0xfb02, "accent staccato");
				parents.put(0xfb02, "articulations");
			names.put(0xe3, "breve rest");
				parents.put(0xe3, "other-direction");
				symbols.put("breve rest", 0xe3);
			names.put(0xe4, "eighth rest");
				parents.put(0xe4, "other-direction");
				symbols.put("eighth rest", 0xe4);
			names.put(0xe5, "128th rest");
				parents.put(0xe5, "other-direction");
				symbols.put("128th rest", 0xe5);
			names.put(0xe8, "strong-accent down staccato");
				parents.put(0xe8, "articulations");
				symbols.put("strong-accent down staccato", 0xe8);
			names.put(0xe9, "natural");
				parents.put(0xe9, "accidental-mark");
				symbols.put("natural", 0xe9);
			names.put(0xea, "fp");
				parents.put(0xea, "dynamics");
				symbols.put("fp", 0xea);
			names.put(0xeb, "ffff");
				parents.put(0xeb, "dynamics");
				symbols.put("ffff", 0xeb);
			names.put(0xec, "fff");
				parents.put(0xec, "dynamics");
				symbols.put("fff", 0xec);
			names.put(0xee, "half rest");
				parents.put(0xee, "other-direction");
				symbols.put("half rest", 0xee);
			names.put(0xf4, "64th rest");
				parents.put(0xf4, "other-direction");
				symbols.put("64th rest", 0xf4);
			names.put(0xf6, "stopped");
				parents.put(0xf6, "technical");
			names.put(0xf7, "harmonic");
				parents.put(0xf7, "technical");
			names.put(0xf8, "detached-legato");
				parents.put(0xf8, "articulations");
				symbols.put("detached-legato", 0xf8);
			names.put(0xf9, "accent staccato");
				parents.put(0xf9, "articulations");
				symbols.put("accent staccato", 0xf9);

			// Notehead tables: noteheadNames decodes a code, noteheadFilled marks a code "yes" or
			// "no", and noteheadOpen and noteheadClosed map a name to the code for an open or a
			// filled head respectively.
			noteheadNames.put(0x20, "none");
				noteheadOpen.put("none", 0x20);
				// For shapes with no fill variant, such as none, cross, x paren, circle-x, x and
				// slash, the open and closed maps hold the same code, so the choice of fill does
				// not change the glyph.
				noteheadClosed.put("none", 0x20);
			noteheadNames.put(0x21, "slash");
			noteheadNames.put(0x2b, "cross");
				noteheadOpen.put("cross", 0x2b);
				noteheadClosed.put("cross", 0x2b);
			noteheadNames.put(0x4f, "diamond");
				// Codes given only a name and a fill flag can be decoded but are never chosen when
				// encoding; here "diamond" encodes to 0xe1 (open) or 0xe2 (filled) instead of
				// 0x4f.
				noteheadFilled.put(0x4f, "no");
			noteheadNames.put(0x59, "re");
				noteheadFilled.put(0x59, "no");
				// "re" exists only in the open map, so a closed lookup of "re" finds no entry in
				// this constructor.
				noteheadOpen.put("re", 0x59);
			noteheadNames.put(0x5d, "x paren");
				noteheadOpen.put("x paren", 0x5d);
				noteheadClosed.put("x paren", 0x5d);
			noteheadNames.put(0x6c, "left triangle");
				noteheadFilled.put(0x6c, "no");
				noteheadOpen.put("left triangle", 0x6c);
			// 0x77 is decoded as an unfilled "normal" head, but the open lookup of "normal" gives
			// 0xfa and the closed lookup gives 0xcf.
			noteheadNames.put(0x77, "normal");
				noteheadFilled.put(0x77, "no");
			noteheadNames.put(0x79, "triangle");
				noteheadFilled.put(0x79, "no");
			noteheadNames.put(0x7c, "diamond");
				noteheadFilled.put(0x7c, "no");
			noteheadNames.put(0x84, "cross");
			noteheadNames.put(0x9d, "x tied over");
			noteheadNames.put(0x9e, "circle-x tied over");
			noteheadNames.put(0x9f, "circle-x");
				noteheadOpen.put("circle-x", 0x9f);
				noteheadClosed.put("circle-x", 0x9f);
			noteheadNames.put(0xad, "square");
				// rounded corners
				noteheadFilled.put(0xad, "no");
				noteheadOpen.put("square", 0xad);
			noteheadNames.put(0xb1, "triangle");
				noteheadFilled.put(0xb1, "no");
				noteheadOpen.put("triangle", 0xb1);
				// The aliases "arrow up" and "do" share the triangle code, so all three names
				// encode to 0xb1 when open and to 0xd1 when closed.
				noteheadOpen.put("arrow up", 0xb1);
				noteheadOpen.put("do", 0xb1);
			noteheadNames.put(0xb4, "diamond");
				noteheadFilled.put(0xb4, "no");
			noteheadNames.put(0xc0, "x");
				noteheadOpen.put("x", 0xc0);
				noteheadClosed.put("x", 0xc0);
			noteheadNames.put(0xc2, "rectangle");
				// flat corners
				noteheadFilled.put(0xc2, "no");
				noteheadOpen.put("rectangle", 0xc2);
			noteheadNames.put(0xc6, "inverted triangle");
				noteheadFilled.put(0xc6, "no");
				noteheadOpen.put("inverted triangle", 0xc6);
				noteheadOpen.put("arrow down", 0xc6);
			noteheadNames.put(0xca, "none");
			noteheadNames.put(0xcb, "slash");
			noteheadNames.put(0xcf, "normal");
				noteheadFilled.put(0xcf, "yes");
				// "so" is an alias of the normal head, so a closed "so" gives 0xcf and an open
				// "so" gives 0xfa.
				noteheadClosed.put("normal", 0xcf);
				noteheadClosed.put("so", 0xcf);
			noteheadNames.put(0xd0, "square");
				// rounded corners
				noteheadFilled.put(0xd0, "yes");
				noteheadClosed.put("square", 0xd0);
				// "la" appears only in the closed map here, paired with the filled square, 0xd0.
				noteheadClosed.put("la", 0xd0);
			noteheadNames.put(0xd1, "triangle");
				noteheadFilled.put(0xd1, "yes");
				noteheadClosed.put("triangle", 0xd1);
				noteheadClosed.put("arrow up", 0xd1);
				noteheadClosed.put("do", 0xd1);
			noteheadNames.put(0xd5, "slash");
			noteheadNames.put(0xdc, "x");
			noteheadNames.put(0xe0, "inverted triangle");
				noteheadFilled.put(0xe0, "yes");
				noteheadClosed.put("inverted triangle", 0xe0);
				noteheadClosed.put("arrow down", 0xe0);
			noteheadNames.put(0xe1, "diamond");
				noteheadFilled.put(0xe1, "no");
				noteheadOpen.put("diamond", 0xe1);
				noteheadOpen.put("mi", 0xe1);
			noteheadNames.put(0xe2, "diamond");
				noteheadFilled.put(0xe2, "yes");
				noteheadClosed.put("diamond", 0xe2);
				noteheadClosed.put("mi", 0xe2);
			// 0xe3 decodes as a filled square but is never chosen when encoding, because the
			// closed lookup of "square" gives 0xd0.
			noteheadNames.put(0xe3, "square");
				// rounded corners
				noteheadFilled.put(0xe3, "yes");
			noteheadNames.put(0xf3, "slash");
				noteheadOpen.put("slash", 0xf3);
				noteheadClosed.put("slash", 0xf3);
			noteheadNames.put(0xf6, "cross");
			noteheadNames.put(0xfa, "normal");
				noteheadFilled.put(0xfa, "no");
				noteheadOpen.put("normal", 0xfa);
				noteheadOpen.put("so", 0xfa);

			// Chord tables work in both directions: chordNames decodes a code into the text it
			// prints, and chordSymbols encodes that text back to a code.
			chordNames.put(0x23, "#");
				chordSymbols.put("#", 0x23);
			chordNames.put(0x28, "(");
				chordSymbols.put("(", 0x28);
			chordNames.put(0x29, ")");
				chordSymbols.put(")", 0x29);
			chordNames.put(0x2b, "+");
				chordSymbols.put("+", 0x2b);
			chordNames.put(0x2d, "-");
				chordSymbols.put("-", 0x2d);
			chordNames.put(0x62, "b");
				chordSymbols.put("b", 0x62);
			chordNames.put(0x6e, "n");
				chordSymbols.put("n", 0x6e);
			chordNames.put(0x6f, "\u00b0");
				chordSymbols.put("\u00b0", 0x6f);
			// Both roof glyphs decode to "^", but chordSymbols holds only 0xb1, so encoding "^"
			// always gives the superior roof.
			chordNames.put(0x79, "^"); // inferior roof
			chordNames.put(0xb1, "^"); // superior roof
				chordSymbols.put("^", 0xb1);
			chordNames.put(0xbf, "\u00f8");
				chordSymbols.put("\u00f8", 0xbf);
			// Two codes decode to the degree sign, and this second put writes the same
			// chordSymbols key again, after 0x6f.
			chordNames.put(0xf7, "\u00b0");
				chordSymbols.put("\u00b0", 0xf7);

			// Locking comes only after every put above, so these calls must stay last in the try
			// block.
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
		} catch(Exception e) {
			// The wrapped exception carries the constructor name as context, and because it is
			// thrown from the INSTANCE initializer, a failure here surfaces as a failed class
			// initialization.
			throw new FinaleFontRuntimeException(e, "BroadwayCopyist constructor");
		}
	}
}
