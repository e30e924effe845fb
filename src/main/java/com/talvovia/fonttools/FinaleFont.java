package com.talvovia.fonttools;

import com.talvovia.finaletools.Pdk;
import com.talvovia.util.IntStringHashMap;
import com.talvovia.util.StringHashSet;
import com.talvovia.util.StringIntHashMap;

/**
 * Base class of every font: the character tables that each font class fills
 * once and locks, and the lookup of a font object by font name.
 */
public abstract class FinaleFont
{
	/** Symbol name by character code. */
	protected final IntStringHashMap names = new IntStringHashMap();

	/** MusicXML parent category by character code. */
	protected final IntStringHashMap parents = new IntStringHashMap();

	/** Character code by symbol name. */
	protected final StringIntHashMap symbols = new StringIntHashMap();

	/** Notehead name by character code. */
	protected final IntStringHashMap noteheadNames = new IntStringHashMap();

	/** "yes" or "no" by character code: whether the notehead is filled. */
	protected final IntStringHashMap noteheadFilled = new IntStringHashMap();

	/** Character code of the open notehead by name. */
	protected final StringIntHashMap noteheadOpen = new StringIntHashMap();

	/** Character code of the closed notehead by name. */
	protected final StringIntHashMap noteheadClosed = new StringIntHashMap();

	/** Accidental name by character code. */
	protected final IntStringHashMap acciNames = new IntStringHashMap();

	/** Character code by accidental name. */
	protected final StringIntHashMap acciSymbols = new StringIntHashMap();

	/** Chord text by character code. */
	protected final IntStringHashMap chordNames = new IntStringHashMap();

	/** Character code by chord text. */
	protected final StringIntHashMap chordSymbols = new StringIntHashMap();

	/** Names of the music fonts that MusicFont.getFont recognises. */
	protected static final StringHashSet musicFonts = new StringHashSet();
	static
	{
		musicFonts.add("Maestro");
		musicFonts.add("Maestro Wide");
		musicFonts.add("Oslo");
		musicFonts.add("Paris");
		musicFonts.add("StockholmClassic");
		musicFonts.add("StockholmPlate");
		musicFonts.add("Vienna");
		musicFonts.add("FinaleMaestro");
		musicFonts.add("Bravura");
		musicFonts.add("Jazz");
		musicFonts.add("Petrucci");
		musicFonts.add("Engraver Font Set");
		musicFonts.add("EngraverFontSet");
		musicFonts.add("Broadway Copyist");
		musicFonts.add("GoldenAgeMusic");
		musicFonts.add("November");
		musicFonts.add("Kousaku");
		musicFonts.add("Chaconne");
		musicFonts.add("Sonata");
		musicFonts.lock();
	}

	/** The symbol name of a character code, or "" for an unknown code. */
	public String getName(int symbol)
	{
		return names.get(symbol);
	}

	/** The MusicXML parent category of a character code, or "" for an unknown code. */
	public String getParent(int symbol)
	{
		return parents.get(symbol);
	}

	/** The chord text of a character code, or "" for an unknown code. */
	public String getChordName(int symbol)
	{
		return chordNames.get(symbol);
	}

	/** Whether the name is one of the names of the Engraver Font Set. */
	public static boolean isEngraverFontSet(String fontName)
	{
		return fontName.equals("Engraver Font Set") || fontName.equals("EngraverFontSet");
	}

	/** Whether the font holds chord symbols: a chord font or a known music font. */
	public static boolean isChordFont(String fontName)
	{
		return ChordFont.forName(fontName) != null || musicFonts.contains(fontName);
	}

	/**
	 * Find the font object for a font name across all font families. A name
	 * that no family knows gives the generic percussion font when percussion
	 * is set, else the text font when text is set, else the music font that
	 * MusicFont.getFont falls back to.
	 *
	 * @param fx the host, for the document's default music font
	 * @param fontName name of the font as used in the document
	 * @param percussion whether an unknown font is a percussion font
	 * @param text whether an unknown font is a text font
	 * @return the font object
	 */
	public static FinaleFont findFont(Pdk fx, String fontName, boolean percussion, boolean text)
	{
		try
		{
			if (musicFonts.contains(fontName))
				return MusicFont.getFont(fx, fontName);
			FinaleFont font = MusicTextFont.forName(fontName);
			if (font == null)
				font = TextFont.forName(fontName);
			if (font == null)
				font = PercussionFont.forName(fontName);
			if (font == null)
				font = SpecialFont.forName(fontName);
			if (font == null)
				font = ChordFont.forName(fontName);
			if (font != null)
				return font;
			if (percussion)
				return GenericPercussionFont.getInstance();
			if (text)
				return TextFont.getFont(fx, fontName);
			return MusicFont.getFont(fx, fontName);
		}
		catch (Exception e)
		{
			throw new FinaleFontRuntimeException(e, "FinaleFont findFont");
		}
	}
}
