package com.talvovia.fonttools;

/**
 * Base class of the chord suffix fonts.
 */
public abstract class ChordFont extends FinaleFont
{
	/** The chord font of this name, or null when the name is not a known one. */
	static ChordFont forName(String fontName)
	{
		return fontName.equals("Finale ChordSuffix") ? ChordSuf.getInstance() : null;
	}
}
