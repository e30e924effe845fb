package com.talvovia.fonttools;

import com.talvovia.finaletools.Pdk;

/**
 * Base class of the text fonts that hold music symbols, such as Engraver Text.
 */
public abstract class MusicTextFont extends FinaleFont
{
	/** The music text font of this name, or null when the name is not a known one. */
	static MusicTextFont forName(String fontName)
	{
		return fontName.startsWith("EngraverText") ? EngraverText.getInstance() : null;
	}

	/**
	 * Based on a font name as used in the document, return the music text font
	 * object; Engraver Text is the only one, so every name gives it.
	 *
	 * @param fx the host
	 * @param fontName name of font as used in the document
	 * @return the music text font object
	 */
	public static MusicTextFont getFont(Pdk fx, String fontName)
	{
		return EngraverText.getInstance();
	}

	/** The ASCII text that the characters of a music text font stand for. */
	public static String asciiText(String text)
	{
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray())
			sb.append(EngraverText.asciiTextEquivalent(c));
		return sb.toString();
	}
}
