/*
 * Translates one character of a Finale font into MusicXML-style DOM elements. A static factory
 * looks up a font by name and asks it for the symbol's name and parent category. createXml then
 * turns that pair into up to two elements, plus a wrapper element chosen from the parent. Callers
 * read the results through the getters. element, element2 and xmlParent are all null when no font
 * is found, the name is empty or no rule matches. Static tables built once serve metronome marks
 * and beat units, and parseAsText gives a plain-text rendering of the same name.
 */
package com.talvovia.finaletools;

import com.talvovia.fonttools.FinaleFont;
import com.talvovia.fonttools.MusicFont;
import com.talvovia.fonttools.MusicTextFont;
import com.talvovia.fonttools.TextFont;
import com.talvovia.util.StringHashSet;
import com.talvovia.util.StringStringHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Instances come only from the static factories, since the constructor is private; each instance
 * holds the outcome of one symbol lookup.
 */
final class MusicChar
{
	/**
	 * Wrapper that receives element and then element2 as children; it is set only when element is
	 * non-null and parent is not empty.
	 */
	private Element xmlParent = null;
	private Element element = null;
	/**
	 * Optional second element emitted after element, such as the stop half of a tied pair or the
	 * mark named after an accent.
	 */
	private Element element2 = null;
	/**
	 * Category the font reports for the symbol; it selects both the conversion rule and the
	 * wrapper name, and stays empty when no font is found.
	 */
	private String parent = "";
	/**
	 * Symbol name from the font, such as "fermata angled"; an empty name means createXml builds
	 * nothing.
	 */
	private String name = "";
	
	private final Pdk fx;
	
	private MusicChar( Pdk fx )
	{
		this.fx = fx;
	}
	
	public Element getElement2()
	{
		return element2;
	}
	
	public Element getElement()
	{
		return element;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getParent()
	{
		return parent;
	}
	
	public Element getXmlParent()
	{
		return xmlParent;
	}
	
	/**
	 * Maps a metronome symbol name to the element name to create, either "words" or
	 * "other-direction".
	 */
	private static final StringStringHashMap metronomeDirectionNames = new StringStringHashMap();
	/**
	 * Maps the same keys to the text placed in that element; "space" becomes a non-breaking space
	 * rather than an ordinary one.
	 */
	private static final StringStringHashMap metronomeDirectionTexts = new StringStringHashMap();
	/**
	 * Note values that createBeatUnit accepts.
	 */
	private static final StringHashSet metronomeBeatUnits = new StringHashSet();
	/**
	 * Order matters, because endingTipDirection returns the first entry that ends its input.
	 */
	private static final String[] tipDirections = new String[] { "up", "down", "left", "right", "northwest", "northeast", "southeast", "southwest" };
	private static final String[] arrowStyles = new String[] { "single", "double", "filled", "hollow", "paired", "combined", "other" };
	
	static
	{
		metronomeDirectionNames.put( "space", "words" );
		metronomeDirectionTexts.put( "space", Character.toString( '\u00a0' ) );
		metronomeDirectionNames.put( "left paren", "words" );
		metronomeDirectionTexts.put( "left paren", "(" );
		metronomeDirectionNames.put( "right paren", "words" );
		metronomeDirectionTexts.put( "right paren", ")" );
		metronomeDirectionNames.put( "left bracket", "words" );
		metronomeDirectionTexts.put( "left bracket", "[" );
		metronomeDirectionNames.put( "right bracket", "words" );
		metronomeDirectionTexts.put( "right bracket", "]" );
		metronomeDirectionNames.put( "16th", "other-direction" );
		metronomeDirectionTexts.put( "16th", "16th note" );
		metronomeBeatUnits.add( "16th" );
		metronomeDirectionNames.put( "eighth", "other-direction" );
		metronomeDirectionTexts.put( "eighth", "eighth note" );
		metronomeBeatUnits.add( "eighth" );
		metronomeDirectionNames.put( "quarter", "other-direction" );
		metronomeDirectionTexts.put( "quarter", "quarter note" );
		metronomeBeatUnits.add( "quarter" );
		metronomeDirectionNames.put( "half", "other-direction" );
		metronomeDirectionTexts.put( "half", "half note" );
		metronomeBeatUnits.add( "half" );
		metronomeDirectionNames.put( "whole", "other-direction" );
		metronomeDirectionTexts.put( "whole", "whole note" );
		metronomeBeatUnits.add( "whole" );
		metronomeDirectionNames.put( "breve", "other-direction" );
		metronomeDirectionTexts.put( "breve", "breve note" );
		metronomeBeatUnits.add( "breve" );
		metronomeDirectionNames.put( "long", "other-direction" );
		metronomeDirectionTexts.put( "long", "long note" );
		metronomeBeatUnits.add( "long" );
		metronomeDirectionNames.put( "1", "words" );
		metronomeDirectionTexts.put( "1", "1" );
		metronomeDirectionNames.put( "2", "words" );
		metronomeDirectionTexts.put( "2", "2" );
		metronomeDirectionNames.put( "3", "words" );
		metronomeDirectionTexts.put( "3", "3" );
		metronomeDirectionNames.put( "4", "words" );
		metronomeDirectionTexts.put( "4", "4" );
		metronomeDirectionNames.put( "5", "words" );
		metronomeDirectionTexts.put( "5", "5" );
		metronomeDirectionNames.put( "6", "words" );
		metronomeDirectionTexts.put( "6", "6" );
		metronomeDirectionNames.put( "7", "words" );
		metronomeDirectionTexts.put( "7", "7" );
		metronomeDirectionNames.put( "8", "words" );
		metronomeDirectionTexts.put( "8", "8" );
		metronomeDirectionNames.put( "9", "words" );
		metronomeDirectionTexts.put( "9", "9" );
		metronomeDirectionNames.put( "0", "words" );
		metronomeDirectionTexts.put( "0", "0" );
		metronomeDirectionNames.put( "beat-unit-dot", "words" );
		metronomeDirectionTexts.put( "beat-unit-dot", "." );
		metronomeDirectionNames.put( "equals", "words" );
		metronomeDirectionTexts.put( "equals", "=" );
		metronomeDirectionNames.put( "quarter note equals", "other-direction" );
		metronomeDirectionTexts.put( "quarter note equals", "quarter note equals" );
		metronomeDirectionNames.put( "ca.", "words" );
		metronomeDirectionTexts.put( "ca.", "ca." );
		metronomeDirectionNames.put( "c.", "words" );
		metronomeDirectionTexts.put( "c.", "c." );
		metronomeDirectionNames.put( "M.M.", "words" );
		metronomeDirectionTexts.put( "M.M.", "M.M." );
		// The three tables are locked only after every entry is in place.
		metronomeDirectionNames.lock();
		metronomeDirectionTexts.lock();
		metronomeBeatUnits.lock();
	}
	
	/**
	 * Builds the metronome piece for name from the two tables. For example, "equals" gives a words
	 * element holding "=" and "quarter" gives an other-direction element holding "quarter note".
	 * When either looked-up string is empty it returns null.
	 */
	private Element createMetronomeCharDirection( Document doc )
	{
		try
		{
			String directionName = metronomeDirectionNames.get( name );
			String directionText = metronomeDirectionTexts.get( name );
			if ( directionName.length() > 0 && directionText.length() > 0 )
				return DomTools.createTextElement( doc, directionName, directionText, true );
			else
				return null;
		}
		catch ( Exception e )
		{
			// Failures are rethrown wrapped with the method name, the same pattern every method
			// here follows.
			throw new DoletRuntimeException( e, "MusicChar createMetronomeCharDirection" );
		}
	}
	
	private String endingArrowStyle( String input )
	{
		try
		{
			// Returns the first style in array order that ends the input after a space, or "" if
			// none does, so a lone word such as "other" stays the direction.
			for ( String arrowStyle : arrowStyles )
				if ( input.endsWith( " " + arrowStyle ) )
					return arrowStyle;
			return "";
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar endingArrowStyle" );
		}
	}
	
	private Element createArrowTechnical( Document doc )
	{
		try
		{
			Element arrow = doc.createElement( "arrow" );
			// Splits off only the first word, so "arrow up double" yields "arrow" and "up double".
			String splits[] = name.split( " ", 2 );
			// A name without a second word, or not starting with "arrow", gives no element.
			if ( splits.length < 2 || !splits[ 0 ].equals( "arrow" ) )
				return null;
			String arrowData = splits[ 1 ];
			String style = endingArrowStyle( arrowData );
			if ( style.length() > 0 )
				arrowData = arrowData.substring( 0, arrowData.length() - ( style.length() + 1 ) );
			if ( arrowData.startsWith( "circular " ) )
			{
				// Nine is the length of "circular ", so "circular clockwise" leaves "clockwise".
				// Any trailing style was already cut above and is not emitted for circular arrows.
				arrowData = arrowData.substring( 9 );
				Element circular = DomTools.createTextElement( doc, "circular-arrow", arrowData );
				arrow.appendChild( circular );
			}
			else
			{
				Element arrowDirection = DomTools.createTextElement( doc, "arrow-direction", arrowData );
				arrow.appendChild( arrowDirection );
				// arrow-style is appended after arrow-direction only when a style suffix was
				// found.
				if ( style.length() > 0 )
				{
					Element arrowStyle = DomTools.createTextElement( doc, "arrow-style", style );
					arrow.appendChild( arrowStyle );
				}
			}
			return arrow;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createArrowTechnical" );
		}
	}
	
	/**
	 * Returns the first tip direction in array order that ends the input, or "" when none does.
	 * Unlike endingArrowStyle it checks for no leading space, yet callers cut the direction's
	 * length plus one character.
	 */
	private String endingTipDirection( String input )
	{
		try
		{
			for ( String tipDirection : tipDirections )
				if ( input.endsWith( tipDirection ) )
					return tipDirection;
			return "";
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar endingTipDirection" );
		}
	}
	
	/**
	 * Builds a mordent from keywords found anywhere in name. For example, "mordent long approach
	 * above departure below" gives long="yes", approach="above" and departure="below".
	 */
	private Element createMordent( Document doc )
	{
		try
		{
			Element mordent = null;
			if ( name.startsWith( "inverted-mordent" ) )
				mordent = doc.createElement( "inverted-mordent" );
			else
				mordent = doc.createElement( "mordent" );
			// "long" is matched as a plain substring anywhere in name, not as a separate word.
			if ( name.contains( "long" ) )
				mordent.setAttribute( "long", "yes" );
			int approachStart = name.indexOf( "approach " );
			if ( approachStart >= 0 )
			{
				// Nine is the length of "approach "; only the word right after it counts, and a
				// word other than above or below adds no attribute.
				String approach = name.substring( approachStart + 9 );
				if ( approach.startsWith( "above" ) )
					mordent.setAttribute( "approach", "above" );
				else if ( approach.startsWith( "below" ) )
					mordent.setAttribute( "approach", "below" );
			}
			int departureStart = name.indexOf( "departure " );
			if ( departureStart >= 0 )
			{
				// Ten is the length of "departure ".
				String departure = name.substring( departureStart + 10 );
				if ( departure.startsWith( "above" ) )
					mordent.setAttribute( "departure", "above" );
				else if ( departure.startsWith( "below" ) )
					mordent.setAttribute( "departure", "below" );
			}
			return mordent;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createMordent" );
		}
	}
	
	/**
	 * Uses the first word of name as the element name, so "delayed-turn slash" gives a
	 * delayed-turn element with slash="yes". It relies on name containing a space, which the
	 * branch in createXml that calls it guarantees.
	 */
	private Element createTurn( Document doc )
	{
		try
		{
			Element turn = doc.createElement( name.substring( 0, name.indexOf( " " ) ) );
			if ( name.contains( "slash" ) )
				turn.setAttribute( "slash", "yes" );
			return turn;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createTurn" );
		}
	}
	
	/**
	 * Builds a percussion wrapper holding one child, or returns null for a form it does not
	 * support.
	 */
	private Element createPercussionDirection( Document doc )
	{
		try
		{
			Element percussion = doc.createElement( "percussion" );
			String splits[] = name.split( " ", 2 );
			if ( splits.length < 1 )
				return null;
			else if ( splits.length == 1 )
			{
				// A one-word name is accepted only as "timpani", which becomes an empty timpani
				// child.
				if ( splits[ 0 ].equals( "timpani" ) )
				{
					Element timpani = doc.createElement( splits[ 0 ] );
					percussion.appendChild( timpani );
				}
				else
				{
					return null;
				}
			}
			else if ( splits[ 0 ].equals( "stick" ) )
			{
				// For example, "stick yarn medium up" loses the tip "up" and its space, leaving
				// "yarn medium". That gives stick-type yarn, stick-material medium and tip="up".
				Element stick = doc.createElement( "stick" );
				Element stickType = null;
				Element stickMaterial = null;
				String stickData = splits[ 1 ];
				String tipDirection = endingTipDirection( stickData );
				if ( tipDirection.length() > 0 )
					stickData = stickData.substring( 0, stickData.length() - ( tipDirection.length() + 1 ) );
				// Each substring offset equals its prefix length: "xylophone " 10, "timpani " 8,
				// "yarn " 5, "bass drum " 10, "double bass drum " 17.
				if ( stickData.startsWith( "xylophone " ) )
				{
					stickType = DomTools.createTextElement( doc, "stick-type", "xylophone" );
					stickMaterial = DomTools.createTextElement( doc, "stick-material", stickData.substring( 10 ) );
				}
				else if ( stickData.startsWith( "timpani " ) )
				{
					stickType = DomTools.createTextElement( doc, "stick-type", "timpani" );
					stickMaterial = DomTools.createTextElement( doc, "stick-material", stickData.substring( 8 ) );
				}
				else if ( stickData.startsWith( "yarn " ) )
				{
					stickType = DomTools.createTextElement( doc, "stick-type", "yarn" );
					stickMaterial = DomTools.createTextElement( doc, "stick-material", stickData.substring( 5 ) );
				}
				else if ( stickData.startsWith( "bass drum " ) )
				{
					stickType = DomTools.createTextElement( doc, "stick-type", "bass drum" );
					stickMaterial = DomTools.createTextElement( doc, "stick-material", stickData.substring( 10 ) );
				}
				else if ( stickData.startsWith( "double bass drum " ) )
				{
					stickType = DomTools.createTextElement( doc, "stick-type", "double bass drum" );
					stickMaterial = DomTools.createTextElement( doc, "stick-material", stickData.substring( 17 ) );
				}
				if ( stickType != null && stickMaterial != null )
				{
					stick.appendChild( stickType );
					stick.appendChild( stickMaterial );
					if ( tipDirection.length() > 0 )
						stick.setAttribute( "tip", tipDirection );
					percussion.appendChild( stick );
				}
				else
				{
					// An unrecognised stick type makes the method return null rather than an empty
					// percussion element.
					percussion = null;
				}
			}
			else if ( splits[ 0 ].equals( "beater" ) )
			{
				// After the tip direction is removed, the rest of the name becomes the beater's
				// text.
				String beaterData = splits[ 1 ];
				String tipDirection = endingTipDirection( beaterData );
				if ( tipDirection.length() > 0 )
					beaterData = beaterData.substring( 0, beaterData.length() - ( tipDirection.length() + 1 ) );
				Element beater = DomTools.createTextElement( doc, "beater", beaterData );
				if ( tipDirection.length() > 0 )
					beater.setAttribute( "tip", tipDirection );
				percussion.appendChild( beater );
			}
			else
			{
				// Any other two-part name uses its first word as the child element name and the
				// rest as that child's text.
				Element child = DomTools.createTextElement( doc, splits[ 0 ], splits[ 1 ] );
				percussion.appendChild( child );
			}
			return percussion;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createPercussionDirection" );
		}
	}
	
	private Element createPrincipalVoice( Document doc )
	{
		try
		{
			// A limit of three keeps spaces in the symbol, so "principal-voice start x y" gives
			// type "start" and symbol "x y"; fewer than three parts gives null.
			String splits[] = name.split( " ", 3 );
			if ( splits.length < 3 )
				return null;
			Element principalVoice = doc.createElement( "principal-voice" );
			principalVoice.setAttribute( "type", splits[ 1 ] );
			principalVoice.setAttribute( "symbol", splits[ 2 ] );
			return principalVoice;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createPrincipalVoice" );
		}
	}
	
	/**
	 * Rebuilds all outputs from name and parent, so both must be set before the call. The first
	 * matching rule wins, so the order of the branches decides the result.
	 */
	private void createXml( Document doc )
	{
		try
		{
			// Cleared first so that an empty name or an unmatched rule leaves all three outputs
			// null.
			element = null;
			element2 = null;
			xmlParent = null;
			if ( name.length() == 0 )
				return;
			if ( parent.equals( "other-direction" ) || parent.equals( "other-dynamics" ) || parent.equals( "other-notation" ) || parent.equals( "other-ornament" ) || parent.equals( "other-technical" ) || parent.equals( "accidental-mark" ) )
			{
				// For these categories the parent names the element and the whole symbol name
				// becomes its text.
				element = DomTools.createTextElement( doc, parent, name );
			}
			else if ( parent.equals( "metronome" ) )
			{
				element = createMetronomeCharDirection( doc );
			}
			else if ( parent.equals( "percussion" ) )
			{
				element = createPercussionDirection( doc );
			}
			else if ( parent.equals( "system-layout" ) || parent.length() == 0 )
			{
				// Symbols in system-layout, or with no category, produce no element.
				element = null;
			}
			else if ( name.contains( " " ) )
			{
				// Multi-word names are matched by their leading keyword; a multi-word name that
				// matches none leaves element null.
				if ( name.startsWith( "fingering " ) )
					element = DomTools.createTextElement( doc, "fingering", name.substring( 10 ) );
				else if ( name.startsWith( "fermata " ) )
				{
					String fermataText = "";
					// An index above 7 means the keyword appears after the 8-character "fermata "
					// prefix. For example, "fermata angled inverted" yields a fermata holding
					// "angled" with type="inverted".
					if ( name.indexOf( "angled" ) > 7 )
						fermataText = "angled";
					else if ( name.indexOf( "square" ) > 7 )
						fermataText = "square";
					if ( fermataText.length() > 0 )
						element = DomTools.createTextElement( doc, "fermata", fermataText );
					else
						element = doc.createElement( "fermata" );
					if ( name.indexOf( "upright" ) > 7 )
						element.setAttribute( "type", "upright" );
					else if ( name.indexOf( "inverted" ) > 7 )
						element.setAttribute( "type", "inverted" );
				}
				else if ( name.startsWith( "pedal " ) )
				{
					// The pedal type is whatever follows "pedal ", and line is always set to "no".
					element = doc.createElement( "pedal" );
					element.setAttribute( "type", name.substring( 6 ) );
					element.setAttribute( "line", "no" );
				}
				else if ( name.startsWith( "string-mute " ) )
				{
					element = doc.createElement( "string-mute" );
					element.setAttribute( "type", name.substring( 12 ) );
				}
				else if ( name.startsWith( "principal-voice " ) )
				{
					element = createPrincipalVoice( doc );
				}
				else if ( name.startsWith( "tremolo " ) )
				{
					// The remainder becomes the text and type is always "single", so "tremolo 3"
					// gives a tremolo holding "3".
					element = DomTools.createTextElement( doc, "tremolo", name.substring( 8 ) );
					element.setAttribute( "type", "single" );
				}
				else if ( name.startsWith( "pluck " ) )
				{
					element = DomTools.createTextElement( doc, "pluck", name.substring( 6 ) );
				}
				else if ( name.startsWith( "string " ) )
				{
					element = DomTools.createTextElement( doc, "string", name.substring( 7 ) );
				}
				else if ( name.startsWith( "handbell " ) )
				{
					element = DomTools.createTextElement( doc, "handbell", name.substring( 9 ) );
				}
				else if ( name.startsWith( "arrow " ) )
				{
					element = createArrowTechnical( doc );
				}
				else if ( name.startsWith( "strong-accent " ) )
				{
					// 19 and 17 are the lengths of "strong-accent down " and "strong-accent up ",
					// so "strong-accent up staccato" also yields a staccato element2. A name with
					// neither up nor down leaves element null.
					String restOfName = "";
					if ( name.startsWith( "strong-accent down" ) )
					{
						element = doc.createElement( "strong-accent" );
						element.setAttribute( "type", "down" );
						if ( name.length() > 19 )
							restOfName = name.substring( 19 );
					}
					else if ( name.startsWith( "strong-accent up" ) )
					{
						element = doc.createElement( "strong-accent" );
						element.setAttribute( "type", "up" );
						if ( name.length() > 17 )
							restOfName = name.substring( 17 );
					}
					if ( restOfName.length() > 0 )
						element2 = doc.createElement( restOfName );
				}
				else if ( name.startsWith( "accent " ) )
				{
					element = doc.createElement( "accent" );
					// The remainder names the second element, so "accent staccato" gives an accent
					// followed by a staccato.
					element2 = doc.createElement( name.substring( 7 ) );
				}
				else if ( name.startsWith( "trill-mark " ) )
				{
					element = doc.createElement( "trill-mark" );
					// Eleven is the length of "trill-mark "; the remainder becomes the text of an
					// accidental-mark placed after the trill mark.
					element2 = DomTools.createTextElement( doc, "accidental-mark", name.substring( 11 ) );
				}
				else if ( name.startsWith( "arpeggiate " ) )
				{
					element = doc.createElement( "arpeggiate" );
					// Eleven is the length of "arpeggiate "; any longer name supplies the
					// direction attribute.
					if ( name.length() > 11 )
						element.setAttribute( "direction", name.substring( 11 ) );
				}
				else if ( name.startsWith( "inverted-mordent" ) || name.startsWith( "mordent" ) )
				{
					element = createMordent( doc );
				}
				else if ( name.startsWith( "turn" ) || name.startsWith( "inverted-turn" ) || name.startsWith( "delayed-turn" ) || name.startsWith( "delayed-inverted-turn" ) )
				{
					element = createTurn( doc );
				}
				else if ( name.startsWith( "tied " ) )
				{
					// Builds a matching start tie and stop tie, both numbered 3, each with the
					// remainder of the name as its orientation.
					element = doc.createElement( "tied" );
					element.setAttribute( "type", "start" );
					element.setAttribute( "number", "3" );
					element.setAttribute( "orientation", name.substring( 5 ) );
					element2 = doc.createElement( "tied" );
					element2.setAttribute( "type", "stop" );
					element2.setAttribute( "number", "3" );
					element2.setAttribute( "orientation", name.substring( 5 ) );
				}
				else if ( name.startsWith( "doit " ) || name.startsWith( "falloff " ) || name.startsWith( "plop " ) || name.startsWith( "scoop " ) )
				{
					// The element is named by the first word. line-type takes the first keyword
					// found in the order solid, dashed, dotted, wavy, and line-shape prefers
					// curved over straight.
					element = doc.createElement( name.substring( 0, name.indexOf( " " ) ) );
					if ( name.contains( "solid" ) )
						element.setAttribute( "line-type", "solid" );
					else if ( name.contains( "dashed" ) )
						element.setAttribute( "line-type", "dashed" );
					else if ( name.contains( "dotted" ) )
						element.setAttribute( "line-type", "dotted" );
					else if ( name.contains( "wavy" ) )
						element.setAttribute( "line-type", "wavy" );
					if ( name.contains( "curved" ) )
						element.setAttribute( "line-shape", "curved" );
					else if ( name.contains( "straight" ) )
						element.setAttribute( "line-shape", "straight" );
				}
				else if ( name.startsWith( "words " ) )
				{
					element = DomTools.createTextElement( doc, "words", name.substring( 6 ) );
				}
			}
			else
			{
				// single-word name, used directly as the element name
				element = doc.createElement( name );
				// harmonic gets print-object="yes" and wavy-line gets type="start"; every other
				// single word becomes a bare element.
				if ( name.equals( "harmonic" ) )
					element.setAttribute( "print-object", "yes" );
				else if ( name.equals( "wavy-line" ) )
					element.setAttribute( "type", "start" );
			}
			// element is appended to the wrapper first and element2 second, so their order in the
			// output is fixed.
			if ( element != null && parent.length() > 0 )
			{
				// For example, parent percussion wraps in direction-type and other-ornament wraps
				// in ornaments; any parent not listed is used as the wrapper's own element name.
				if ( parent.equals( "accidental-mark" ) || parent.equals( "other-notation" ) )
					xmlParent = doc.createElement( "notations" );
				else if ( parent.equals( "other-direction" ) || parent.equals( "metronome" ) || parent.equals( "percussion" ) )
					xmlParent = doc.createElement( "direction-type" );
				else if ( parent.equals( "other-dynamics" ) )
					xmlParent = doc.createElement( "dynamics" );
				else if ( parent.equals( "other-technical" ) )
					xmlParent = doc.createElement( "technical" );
				else if ( parent.equals( "other-ornament" ) )
					xmlParent = doc.createElement( "ornaments" );
				else
					xmlParent = doc.createElement( parent );
				xmlParent.appendChild( element );
				if ( element2 != null )
					xmlParent.appendChild( element2 );
			}
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createXml" );
		}
	}
	
	/**
	 * Fills name and parent for symbol from the font, then builds the XML. A null font leaves name
	 * and parent empty and all outputs null.
	 */
	private void createFromFont( FinaleFont font, Document doc, int symbol, Version version )
	{
		try
		{
			if ( font != null )
			{
				name = font.getName( symbol );
				parent = font.getParent( symbol );
				createXml( doc );
			}
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createFromFont" );
		}
	}
	
	/**
	 * Gives a plain-text rendering of the symbol. A few names map to characters, such as
	 * "staccato" to "." and "fingering 3" to "3", and any other name, even an empty one, comes
	 * back unchanged. Here "space" gives an ordinary space, unlike the non-breaking space in the
	 * metronome table.
	 */
	public String parseAsText()
	{
		try
		{
			if ( name.equals( "space" ) )
				return " ";
			if ( name.equals( "left paren" ) )
				return "(";
			if ( name.equals( "right paren" ) )
				return ")";
			if ( name.equals( "ca." ) )
				return "ca.";
			if ( name.equals( "c." ) )
				return "c.";
			if ( name.startsWith( "fingering " ) )
				return name.substring( 10 );
			if ( name.equals( "staccato" ) )
				return ".";
			if ( name.equals( "tenuto" ) )
				return "-";
			if ( name.equals( "stopped" ) || name.equals( "plus" ) )
				return "+";
			if ( name.equals( "en-dash" ) )
				return "-";
			return name;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar parseAsText" );
		}
	}
	
	/**
	 * Strips a trailing " note equals" (12 characters), so "quarter note equals" looks up
	 * "quarter". It returns a beat-unit element only for names in metronomeBeatUnits and null
	 * otherwise, so "quarter note" gives null.
	 */
	static public Element createBeatUnit( Document doc, String name )
	{
		try
		{
			String lookupName = name;
			if ( name.endsWith( " note equals" ) )
				lookupName = name.substring( 0, name.length() - 12 );
			if ( metronomeBeatUnits.contains( lookupName ) )
				return DomTools.createTextElement( doc, "beat-unit", lookupName );
			else
				return null;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createBeatUnit" );
		}
	}
	
	/**
	 * Finds the font by name through FinaleFont.findFont and fills a new MusicChar from it. When
	 * no font is found, the result has an empty name and null elements.
	 */
	static public MusicChar create( Pdk fx, Document doc, int symbol, String fontName, Version version )
	{
		try
		{
			MusicChar ch = new MusicChar( fx );
			FinaleFont font = FinaleFont.findFont( fx, fontName, false, true );
			ch.createFromFont( font, doc, symbol, version );
			return ch;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar create" );
		}
	}
	
	/**
	 * Same flow as create, but the font is looked up as a MusicFont.
	 */
	static public MusicChar createFromMusic( Pdk fx, Document doc, int symbol, String fontName, Version version )
	{
		try
		{
			MusicChar ch = new MusicChar( fx );
			MusicFont font = MusicFont.getFont( fx, fontName );
			ch.createFromFont( font, doc, symbol, version );
			return ch;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createFromMusic" );
		}
	}
	
	/**
	 * Same flow as create, but the font is looked up as a MusicTextFont.
	 */
	static public MusicChar createFromMusicText( Pdk fx, Document doc, int symbol, String fontName, Version version )
	{
		try
		{
			MusicChar ch = new MusicChar( fx );
			MusicTextFont font = MusicTextFont.getFont( fx, fontName );
			ch.createFromFont( font, doc, symbol, version );
			return ch;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createFromMusicText" );
		}
	}
	
	/**
	 * Same flow as create, but the font is looked up as a TextFont.
	 */
	static public MusicChar createFromText( Pdk fx, Document doc, int symbol, String fontName, Version version )
	{
		try
		{
			MusicChar ch = new MusicChar( fx );
			TextFont font = TextFont.getFont( fx, fontName );
			ch.createFromFont( font, doc, symbol, version );
			return ch;
		}
		catch ( Exception e )
		{
			throw new DoletRuntimeException( e, "MusicChar createFromText" );
		}
	}
}
