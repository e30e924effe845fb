package com.talvovia.fonttools;

import com.talvovia.finaletools.Pdk;

import java.util.HashMap;

/**
 * Base class of the text fonts, whose characters are mostly letters with a
 * few music symbols.
 */
public abstract class TextFont extends FinaleFont
{
	/**
	 * Remembers found mappings for fonts found in used fonts for reuse.
	 */
	private static final HashMap<String, TextFont> fontMappings
		= new HashMap<String, TextFont>();

	/** The text font of this name, or null when the name is not a known text font. */
	static TextFont forName(String fontName)
	{
		switch (fontName)
		{
		case "Broadway Copyist Text":
			return BroadwayCopyistText.getInstance();
		case "Finale Copyist Text":
			return FinaleCopyistText.getInstance();
		case "JazzText":
			return JazzText.getInstance();
		case "Maestro Times":
			return MaestroTimes.getInstance();
		default:
			return null;
		}
	}

	/**
	 * Based on a font name as used in the document, return the text font
	 * object; a name that is not a known text font gives the generic text font.
	 *
	 * @param fx the host
	 * @param fontName name of font as used in the document
	 * @return the text font object for the font name
	 */
	public static TextFont getFont(Pdk fx, String fontName)
	{
		try
		{
			TextFont ff = fontMappings.get(fontName);
			if (ff == null)
			{
				ff = forName(fontName);
				if (ff == null)
					ff = GenericTextFont.getInstance();
				fontMappings.put(fontName, ff);
			}
			return ff;
		}
		catch (Exception e)
		{
			throw new FinaleFontRuntimeException(e, "TextFont getFont");
		}
	}
}
