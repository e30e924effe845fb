package com.talvovia.fonttools;

/**
 * Base class of the percussion fonts, with their noteheads and marks.
 */
public abstract class PercussionFont extends FinaleFont
{
	/** The percussion font of this name, or null when the name is not a known one. */
	static PercussionFont forName(String fontName)
	{
		switch (fontName)
		{
		case "Broadway Copyist Perc":
			return BroadwayCopyistPerc.getInstance();
		case "EngraverFontExtras":
			return EngraverFontExtras.getInstance();
		case "JazzPerc":
			return JazzPerc.getInstance();
		case "KousakuPercussion":
			return KousakuPercussion.getInstance();
		case "Maestro Percussion":
			return MaestroPercussion.getInstance();
		case "OsloExtra":
			return OsloExtra.getInstance();
		case "StockholmPlateExtra":
			return StockholmPlateExtra.getInstance();
		case "Tamburo":
			return Tamburo.getInstance();
		default:
			return null;
		}
	}
}
