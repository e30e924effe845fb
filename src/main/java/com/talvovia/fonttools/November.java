/*
 * Builds the November font's glyph tables once and shares them through a single instance, which
 * MusicFont.getFont returns for the name November. The private constructor fills maps inherited
 * from the font base classes. names and parents take a character code to a symbol name and to its
 * category, and symbols goes back from a name to one code. The notehead maps pair codes with
 * shapes and fill states, and the accidental maps pair codes with microtonal accidental names.
 * Every table is locked at the end of the constructor, so all entries must be added before those
 * calls.
 */
package com.talvovia.fonttools;

/**
 * Glyph mapping for the November music font.
 */
final class November extends MusicFont
{
	/**
	 * Created eagerly during class initialization, which the JVM runs once, so every getInstance
	 * call returns this same object and the tables are built a single time; a failure in the
	 * constructor reaches the first user of the class as an ExceptionInInitializerError.
	 */
	private final static November INSTANCE = new November();

	public static November getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Private, so INSTANCE is the only November ever built; the try block wraps every put so that
	 * a failure anywhere in the fill is reported with this constructor as context.
	 */
	private November()
	{
		try
		{
			// Space gets a name and category but no symbols entry, so a reverse lookup of space
			// finds no code; the same holds for every code below that has only names and parents.
			names.put(' ', "space");
			parents.put(' ', "metronome");

			// symbols sends both tremolo 1 and tremolo 4 to this code, because the tremolo 4 entry
			// further down also points at '!'.
			names.put('!', "tremolo 1");
			parents.put('!', "ornaments");
			symbols.put("tremolo 1", '!');

			names.put('"', "caesura");
			parents.put('"', "articulations");
			symbols.put("caesura", '"');
			
			// Both '#' and 'I' read back as sharp, but symbols sends sharp only to 'I'; a name may
			// come from several codes yet turns into just one, so names.get('#') gives sharp while
			// symbols.get("sharp") gives 'I'.
			names.put('#', "sharp");
			parents.put('#', "accidental-mark");

			names.put('%', "segno");
			parents.put('%', "direction-type");
			symbols.put("segno", '%');
			
			// This code reads as spiccato, but the reverse entry for spiccato is 0xae further
			// down.
			names.put('\'', "spiccato");
			parents.put('\'', "articulations");

			names.put('(', "left paren");
			parents.put('(', "metronome");
			symbols.put("left paren", '(');
			
			names.put(')', "right paren");
			parents.put(')', "metronome");
			symbols.put("right paren", ')');
			
			names.put('*', "pedal stop");
			parents.put('*', "direction-type");
			symbols.put("pedal stop", '*');
			
			names.put('+', "stopped");
			parents.put('+', "technical");
			symbols.put("stopped", '+');

			names.put(',', "breath-mark");
			parents.put(',', "articulations");
			symbols.put("breath-mark", ',');
			
			names.put('-', "tenuto");
			parents.put('-', "articulations");
			symbols.put("tenuto", '-');
			
			names.put('.', "staccato");
			parents.put('.', "articulations");
			symbols.put("staccato", '.');
			
			// Digits map to fingerings one to one in both directions, e.g. fingering 3 to '3' and
			// back.
			names.put('0', "fingering 0");
			parents.put('0', "technical");
			symbols.put("fingering 0", '0');
			
			names.put('1', "fingering 1");
			parents.put('1', "technical");
			symbols.put("fingering 1", '1');
			
			names.put('2', "fingering 2");
			parents.put('2', "technical");
			symbols.put("fingering 2", '2');
			
			names.put('3', "fingering 3");
			parents.put('3', "technical");
			symbols.put("fingering 3", '3');
			
			names.put('4', "fingering 4");
			parents.put('4', "technical");
			symbols.put("fingering 4", '4');
			
			names.put('5', "fingering 5");
			parents.put('5', "technical");
			symbols.put("fingering 5", '5');
			
			names.put('6', "fingering 6");
			parents.put('6', "technical");
			symbols.put("fingering 6", '6');
			
			names.put('7', "fingering 7");
			parents.put('7', "technical");
			symbols.put("fingering 7", '7');
			
			names.put('8', "fingering 8");
			parents.put('8', "technical");
			symbols.put("fingering 8", '8');
			
			names.put('9', "fingering 9");
			parents.put('9', "technical");
			symbols.put("fingering 9", '9');
			
			// Reads as detached-legato, while symbols sends that name to 0xf8.
			names.put('<', "detached-legato");
			parents.put('<', "articulations");
			
			names.put('>', "accent");
			parents.put('>', "articulations");
			symbols.put("accent", '>');
			
			names.put('@', "tremolo 2");
			parents.put('@', "ornaments");
			symbols.put("tremolo 2", '@');
			
			names.put('D', "trill-mark");
			parents.put('D', "ornaments");
			symbols.put("trill-mark", 'D');
			
			names.put('F', "mf");
			parents.put('F', "dynamics");
			symbols.put("mf", 'F');
			
			names.put('I', "sharp");
			parents.put('I', "accidental-mark");
			symbols.put("sharp", 'I');
			
			names.put('L', "open-string");
			parents.put('L', "technical");
			symbols.put("open-string", 'L');
			
			names.put('M', "mordent");
			parents.put('M', "ornaments");
			symbols.put("mordent", 'M');
			
			names.put('P', "mp");
			parents.put('P', "dynamics");
			symbols.put("mp", 'P');
			
			names.put('S', "sf");
			parents.put('S', "dynamics");
			symbols.put("sf", 'S');
			
			// Two symbol names share the turn glyph: symbols.get of turn or of delayed-turn yields
			// 'T', while names.get('T') answers only turn.
			names.put('T', "turn");
			parents.put('T', "ornaments");
			symbols.put("turn", 'T');
			symbols.put("delayed-turn", 'T');
			
			// A plain fermata request resolves to the upright glyph 'U'; the inverted form is
			// reached only by its full name, at 'u'.
			names.put('U', "fermata upright");
			parents.put('U', "notations");
			symbols.put("fermata", 'U');
			symbols.put("fermata upright", 'U');
			
			names.put('Z', "fz");
			parents.put('Z', "dynamics");
			symbols.put("fz", 'Z');
			
			names.put('^', "strong-accent up");
			parents.put('^', "articulations");
			symbols.put("strong-accent", '^');
			symbols.put("strong-accent up", '^');
			
			// Reads as down-bow; the reverse entry for down-bow is 0xb3.
			names.put('_', "down-bow");
			parents.put('_', "technical");
			
			// Flat is read from 'b', 'i' and 0xba's neighbour tables, but symbols sends flat to
			// 'i'.
			names.put('b', "flat");
			parents.put('b', "accidental-mark");
			
			names.put('e', "eighth");
			parents.put('e', "metronome");
			symbols.put("eighth", 'e');
			
			names.put('f', "f");
			parents.put('f', "dynamics");
			symbols.put("f", 'f');
			
			names.put('g', "arpeggiate");
			parents.put('g', "notations");
			symbols.put("arpeggiate", 'g');
			
			names.put('h', "half");
			parents.put('h', "metronome");
			symbols.put("half", 'h');
			
			names.put('i', "flat");
			parents.put('i', "accidental-mark");
			symbols.put("flat", 'i');
			
			names.put('k', "beat-unit-dot");
			parents.put('k', "metronome");
			symbols.put("beat-unit-dot", 'k');
			
			names.put('m', "inverted-mordent");
			parents.put('m', "ornaments");
			symbols.put("inverted-mordent", 'm');
			symbols.put("shake", 'm');
			
			// Three codes read as natural ('n', 0xa5, 0xe9); symbols keeps only 0xe9.
			names.put('n', "natural");
			parents.put('n', "accidental-mark");
			
			names.put('o', "harmonic");
			parents.put('o', "technical");
			symbols.put("harmonic", 'o');
			
			names.put('p', "p");
			parents.put('p', "dynamics");
			symbols.put("p", 'p');
			
			names.put('q', "quarter");
			parents.put('q', "metronome");
			symbols.put("quarter", 'q');
			
			// The letters s, z and r go to other-dynamics rather than dynamics; only z has a
			// reverse entry.
			names.put('s', "s");
			parents.put('s', "other-dynamics");
			
			names.put('u', "fermata inverted");
			parents.put('u', "notations");
			symbols.put("fermata inverted", 'u');
			
            names.put('v', "strong-accent down");
            parents.put('v', "articulations");
            symbols.put("strong-accent down", 'v');

			names.put('w', "whole");
			parents.put('w', "metronome");
			symbols.put("whole", 'w');
			
			names.put('x', "16th");
			parents.put('x', "metronome");
			symbols.put("16th", 'x');
			
			names.put('z', "z");
			parents.put('z', "other-dynamics");
			symbols.put("z", 'z');
			
			names.put('}', "words ( )");
			parents.put('}', "direction-type");
			symbols.put("words ( )", '}');		
			
			names.put('~', "wavy-line");
			parents.put('~', "ornaments");
			symbols.put("wavy-line", '~');
				
			names.put(0x82, "sfp");
			parents.put(0x82, "dynamics");
			symbols.put("sfp", 0x82);

			// A second breath-mark code with no reverse entry; symbols keeps ',' for that name.
			names.put(0x85, "breath-mark");
			parents.put(0x85, "articulations");

			// Both 0x89 and 0x8a read as accent tenuto; the reverse lookup returns 0x8a.
			names.put(0x89, "accent tenuto");
			parents.put(0x89, "articulations");

			names.put(0x8a, "accent tenuto");
			parents.put(0x8a, "articulations");	
			symbols.put("accent tenuto", 0x8a);	
		
			names.put(0x8d, "sffz");
			parents.put(0x8d, "dynamics");
			symbols.put("sffz", 0x8d);
		
			names.put(0xa1, "pedal start");
			parents.put(0xa1, "direction-type");
			symbols.put("pedal start", 0xa1);
			
			names.put(0xa5, "natural");
			parents.put(0xa5, "accidental-mark");
			
			names.put(0xa6, "rfz");
			parents.put(0xa6, "dynamics");
			symbols.put("rfz", 0xa6);	
			
			names.put(0xa7, "sfz");
			parents.put(0xa7, "dynamics");
			symbols.put("sfz", 0xa7);	
		
			// Rests are filed under other-direction, and each rest code here has its own reverse
			// entry.
			names.put(0xa8, "32nd-rest");
			parents.put(0xa8, "other-direction");
			symbols.put("32nd-rest", 0xa8);		

			names.put(0xa9, "quarter");
			parents.put(0xa9, "metronome");
			
			names.put(0xaa, "2");	
			parents.put(0xaa, "metronome");
			symbols.put("2", 0xaa);
		
			names.put(0xab, "staccatissimo");
			parents.put(0xab, "articulations");
			symbols.put("staccatissimo", 0xab);
			
            // Only the up form has an unsuffixed alias, so strong-accent staccato resolves to 0xac
            // and never to the down form at 0xe8.
            names.put(0xac, "strong-accent up staccato");
            parents.put(0xac, "articulations");
            symbols.put("strong-accent staccato", 0xac);	// alternate name
            symbols.put("strong-accent up staccato", 0xac);
            
			names.put(0xae, "spiccato");
			parents.put(0xae, "articulations");
			symbols.put("spiccato", 0xae);
			
			names.put(0xaf, "pppp");
			parents.put(0xaf, "dynamics");
			symbols.put("pppp", 0xaf);
			
			names.put(0xb2, "up-bow");
			parents.put(0xb2, "technical");
			symbols.put("up-bow", 0xb2);
			
			names.put(0xb3, "down-bow");
			parents.put(0xb3, "technical");
			symbols.put("down-bow", 0xb3);
			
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
			
			names.put(0xba, "flat-flat");
			parents.put(0xba, "accidental-mark");
			symbols.put("flat-flat", 0x69);	// mapped to the glyph at 0x69

			names.put(0xbd, "tremolo 4");
			parents.put(0xbd, "ornaments");
			symbols.put("tremolo 4", '!');	// see 0x21
			
			names.put(0xbe, "tremolo 3");
			parents.put(0xbe, "ornaments");
			symbols.put("tremolo 3", 0xbe);	
			
			names.put(0xc4, "ff");
			parents.put(0xc4, "dynamics");
			symbols.put("ff", 0xc4);
						
			names.put(0xc5, "16th rest");
			parents.put(0xc5, "other-direction");
			symbols.put("16th rest", 0xc5);	

			names.put(0xce, "quarter rest");
			parents.put(0xce, "other-direction");
			symbols.put("quarter rest", 0xce);
			
			// Reads as staccatissimo without a reverse entry; 0xab holds that name.
			names.put(0xd8, "staccatissimo");
			parents.put(0xd8, "articulations");
			
			names.put(0xd9, "trill-mark");
			parents.put(0xd9, "ornaments");
			
			names.put(0xdc, "double-sharp");
			parents.put(0xdc, "accidental-mark");
			symbols.put("double-sharp", 0xdc);
			
			names.put(0xde, "coda");
			parents.put(0xde, "direction-type");
			symbols.put("coda", 0xde);
			
			// A second code reading as coda, outside the single-byte range of the other codes; the
			// reverse entry for coda stays at 0xde.
			names.put(0xfb01, "coda");
			parents.put(0xfb01, "direction-type");
	
			// Three codes read as accent staccato (0xdf, 0xfb02, 0xf9); symbols sends the name to
			// 0xf9 only.
			names.put(0xdf, "accent staccato");
			parents.put(0xdf, "articulations");
			
			names.put(0xfb02, "accent staccato");
			parents.put(0xfb02, "articulations");			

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


			names.put(0xf2, "quarter note equals");
			parents.put(0xf2, "metronome");
			symbols.put("quarter note equals", 0xf2);
			
			names.put(0xf4, "64th rest");
			parents.put(0xf4, "other-direction");
			symbols.put("64th rest", 0xf4);

			names.put(0xf8, "detached-legato");
			parents.put(0xf8, "articulations");
			symbols.put("detached-legato", 0xf8);
			
			names.put(0xf9, "accent staccato");
			parents.put(0xf9, "articulations");
			symbols.put("accent staccato", 0xf9);

			// Written as a Unicode escape rather than a numeric literal; r gets no reverse entry.
			names.put('\u00fd', "r");
			parents.put('\u00fd', "other-dynamics");
			
			// noteheadNames gives the shape for a code and noteheadFilled says whether that glyph
			// is filled; noteheadOpen and noteheadClosed go from a shape to the code to draw for a
			// hollow or filled note, so a shape drawn the same either way gets one code in both.
			noteheadNames.put(' ', "none");
			noteheadOpen.put("none", ' ');
			noteheadClosed.put("none", ' ');
			
			// Codes may repeat across tables: '!' is tremolo 1 in names and slash here; the slash
			// code returned by reverse lookups is 0xf3.
			noteheadNames.put('!', "slash");

			noteheadNames.put('+', "cross");
			noteheadOpen.put("cross", '+');
			noteheadClosed.put("cross", '+');
			
			// Seven codes read as diamond ('O', '|', 0xb4, 0xbb, 0xbc, 0xe1, 0xe2), but only 0xe1
			// is returned for an open diamond and 0xe2 for a closed one.
			noteheadNames.put('O', "diamond");
			noteheadFilled.put('O', "no");

			noteheadNames.put(']', "x paren");
			noteheadOpen.put("x paren", ']');
			noteheadClosed.put("x paren", ']');
			
			// normal reads from 'w', 0xcf and 0xfa; open resolves to 0xfa and closed to 0xcf.
			noteheadNames.put('w', "normal");
			noteheadFilled.put('w', "no");
			
			noteheadNames.put('y', "triangle");
			noteheadFilled.put('y', "no");
			
			noteheadNames.put('|', "diamond");
			noteheadFilled.put('|', "no");

			noteheadNames.put(0xb4, "diamond");
			noteheadFilled.put(0xb4, "no");

			noteheadNames.put(0xbb, "diamond");
			noteheadFilled.put(0xbb, "yes");

			noteheadNames.put(0xbc, "diamond");
			noteheadFilled.put(0xbc, "no");

			// slashed has separate glyphs: open resolves to 0xbf and closed to 0xc9.
			noteheadNames.put(0xbf, "slashed");
			noteheadFilled.put(0xbf, "no");
			noteheadOpen.put("slashed", 0xbf);

			noteheadNames.put(0xc0, "x");
			noteheadOpen.put("x", 0xc0);
			noteheadClosed.put("x", 0xc0);
			
			noteheadNames.put(0xc2, "square");
			noteheadFilled.put(0xc2, "no");
			
			noteheadNames.put(0xc6, "inverted triangle");
			noteheadFilled.put(0xc6, "no");
			noteheadOpen.put("inverted triangle", 0xc6);
			
			noteheadNames.put(0xc9, "slashed");
			noteheadFilled.put(0xc9, "yes");
			noteheadClosed.put("slashed", 0xc9);
			
			// circle-x has only an open entry and no fill flag, so a closed lookup for it finds no
			// code.
			noteheadNames.put(0xca, "circle-x");
			noteheadOpen.put("circle-x", 0xca);
			
			noteheadNames.put(0xcf, "normal");
			noteheadFilled.put(0xcf, "yes");
			noteheadClosed.put("normal", 0xcf);

			noteheadNames.put(0xd0, "square");
			noteheadFilled.put(0xd0, "yes");
			noteheadClosed.put("square", 0xd0);

			noteheadNames.put(0xd1, "triangle");
			noteheadFilled.put(0xd1, "yes");
			noteheadClosed.put("triangle", 0xd1);
			
			noteheadNames.put(0xd5, "slash");

			// 0xdc is double-sharp in names and x here; the tables are separate, and x resolves to
			// 0xc0.
			noteheadNames.put(0xdc, "x");

			noteheadNames.put(0xe0, "inverted triangle");
			noteheadFilled.put(0xe0, "yes");
			noteheadClosed.put("inverted triangle", 0xe0);

			noteheadNames.put(0xe1, "diamond");
			noteheadFilled.put(0xe1, "no");
			noteheadOpen.put("diamond", 0xe1);

			noteheadNames.put(0xe2, "diamond");
			noteheadFilled.put(0xe2, "yes");
			noteheadClosed.put("diamond", 0xe2);

			noteheadNames.put(0xf3, "slash");
			noteheadOpen.put("slash", 0xf3);
			noteheadClosed.put("slash", 0xf3);

			noteheadNames.put(0xf6, "cross");

			noteheadNames.put(0xfa, "normal");
			noteheadFilled.put(0xfa, "no");
			noteheadOpen.put("normal", 0xfa);
			
			// Microtonal accidentals live in their own pair of tables, one code per name and one
			// name per code, so lookups round-trip, e.g. quarter-flat to 0x93 and back.
			acciNames.put(0x93, "quarter-flat");
			acciSymbols.put("quarter-flat", 0x93);
					
			acciNames.put(0x8e, "three-quarters-flat");
			acciSymbols.put("three-quarters-flat", 0x8e);
				
			acciNames.put(0x90, "flat-down");
			acciSymbols.put("flat-down", 0x90);
				
			acciNames.put(0x91, "flat-up");
			acciSymbols.put("flat-up", 0x91);
				
			acciNames.put(0x94, "natural-down");
			acciSymbols.put("natural-down", 0x94);
				
			acciNames.put(0x95, "natural-up");
			acciSymbols.put("natural-up", 0x95);
				
			acciNames.put(0x96, "quarter-sharp");
			acciSymbols.put("quarter-sharp", 0x96);
				
			acciNames.put(0x97, "slash-quarter-sharp");
			acciSymbols.put("slash-quarter-sharp", 0x97);
				
			acciNames.put(0x98, "sharp-down");
			acciSymbols.put("sharp-down", 0x98);
				
			acciNames.put(0x99, "sharp-up");
			acciSymbols.put("sharp-up", 0x99);
				
			acciNames.put(0x9a, "slash-sharp");
			acciSymbols.put("slash-sharp", 0x9a);
				
			acciNames.put(0x9b, "three-quarters-sharp");
			acciSymbols.put("three-quarters-sharp", 0x9b);
				
acciNames.put(0xa3, "slash-flat");
acciSymbols.put("slash-flat", 0xa3);
				
			// The lock calls come after every put, as MusicFont locks its static tables only once
			// they are filled; chordNames and chordSymbols get no entries here and are locked as
			// they stand.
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
		catch (Exception e)
		{
			// Any exception from the fill is rewrapped with this constructor's name as context and
			// rethrown unchecked.
			throw new FinaleFontRuntimeException(
					e, "November constructor");
		}
	}
}
