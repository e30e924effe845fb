package com.talvovia.fonttools;

/**
 * Base class of the special symbol fonts: mallets, microtonal accidentals,
 * note names and other marks.
 */
public abstract class SpecialFont extends FinaleFont
{
	/** The special font of this name, or null when the name is not a known one. */
	static SpecialFont forName(String fontName)
	{
		switch (fontName)
		{
		case "Finale AlphaNotes":
			return FinaleAlphaNotes.getInstance();
		case "Finale Mallets":
			return FinaleMallets.getInstance();
		case "Finale Percussion":
			return FinalePercussion.getInstance();
		case "Gtmf2000":
			return Gtmf2000.getInstance();
		case "LTPSymbolsA":
			return LTPSymbolsA.getInstance();
		case "LTPSymbolsB":
			return LTPSymbolsB.getInstance();
		case "MicrotonalNotation":
			return MicrotonalNotation.getInstance();
		case "NovemberExtra":
			return NovemberExtra.getInstance();
		case "Opus Special":
			return OpusSpecial.getInstance();
		case "Opus Special Extra":
			return OpusSpecialExtra.getInstance();
		case "Toccata":
			return Toccata.getInstance();
		default:
			return null;
		}
	}
}
