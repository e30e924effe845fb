package com.talvovia.fonttools;

import com.talvovia.finaletools.Pdk;
import com.talvovia.util.StringHashSet;
import com.talvovia.util.StringStringHashMap;

import java.util.HashMap;

/**
 * This is the base class for all Finale music fonts.
 */
public abstract class MusicFont extends FinaleFont
{
	/**
	 * Remembers found mappings for fonts found in used fonts for reuse.
	 */

	private static final HashMap<String, MusicFont> fontMappings
		= new HashMap<String, MusicFont>();
	
	/**
	 * Checks if the font is a known music font or has already been mapped.
	 * 
	 * @param f font name
	 * @return true if font exists, false otherwise
	 */
	public static boolean hasFont(String f)
	{
		// This is also true for unknown names already passed to getFont, because its fallback
		// branch caches them too.
		return (musicFonts.contains(f) || fontMappings.containsKey(f));
	}

	
	/**
	 * Returns the generic music font.
	 * 
	 * @return generic music font instance
	 */
	public static MusicFont getGeneric()
	{
		return GenericMusicFont.getInstance();
	}

	/**
	 * Set of fonts that are mapped to the Maestro font.
	 */

	private final static StringHashSet maestroCompatibleFont = new StringHashSet();
	/**
	 * Filled once during class initialisation, then locked. Only the exact names listed here count
	 * as Maestro-compatible.
	 */
	static
	{
		maestroCompatibleFont.add("Maestro");
		maestroCompatibleFont.add("Maestro Wide");
		maestroCompatibleFont.add("Oslo");
		maestroCompatibleFont.add("Paris");
		maestroCompatibleFont.add("StockholmClassic");
		maestroCompatibleFont.add("StockholmPlate");
		maestroCompatibleFont.add("Vienna");
		maestroCompatibleFont.lock();
	}

	public static boolean isMaestroCompatible(String font)
	{
		return maestroCompatibleFont.contains(font);
	}

	private final static StringHashSet smuflCompatibleFont = new StringHashSet();
	static
	{
		smuflCompatibleFont.add("FinaleMaestro");
		smuflCompatibleFont.add("Bravura");

		smuflCompatibleFont.lock();
	}
	
	public static boolean isSmuflCompatible(String font)
	{
		return smuflCompatibleFont.contains(font);
	}

	/**
	 * SMuFL font used when no preferred font is registered for a symbol.
	 */
	private static String preferredSmuflFont = "";
	
	public static String getPreferredSmuflFont()
	{
		return preferredSmuflFont;
	}

	/**
	 * Nothing in this class resets this value. It affects every later getPreferredForSymbol call
	 * whose map entry is empty.
	 */
	public static void setPreferredSmuflFont(String preferredSmuflFont)
	{
		MusicFont.preferredSmuflFont = preferredSmuflFont;
	}
	
	/**
	 * Mapping of symbol names to the non-standard symbol fonts
	 * preferred for them.
	 */
	private static final StringStringHashMap preferredFont = new StringStringHashMap();
	/**
	 * Keys are symbol names and values are font names. The map is filled once during class
	 * initialisation, then locked.
	 */
	static
	{
		preferredFont.put("snap-pizzicato", "EngraverFontSet");
		preferredFont.put("arpeggiate down", "EngraverTextT");
		preferredFont.put("arpeggiate up", "EngraverTextT");
		preferredFont.put("arrow up", "EngraverTextT");
		preferredFont.put("arrow up single", "EngraverTextT");
		preferredFont.put("arrow down", "EngraverTextT");
		preferredFont.put("arrow down single", "EngraverTextT");
		preferredFont.put("arrow left", "EngraverTextT");
		preferredFont.put("arrow left single", "EngraverTextT");
		preferredFont.put("arrow right", "EngraverTextT");
		preferredFont.put("arrow right single", "EngraverTextT");
		preferredFont.put("doit", "Jazz");
		preferredFont.put("doit curved", "Jazz");
		preferredFont.put("doit solid", "Jazz");
		preferredFont.put("doit solid curved", "Jazz");
		preferredFont.put("doit wavy", "Jazz");
		preferredFont.put("doit wavy straight", "Jazz");
		preferredFont.put("doit solid straight", "Jazz");
		preferredFont.put("doit straight", "Jazz");
		preferredFont.put("damp-all", "EngraverFontExtras");
		preferredFont.put("eyeglasses", "Jazz");
		preferredFont.put("falloff", "Jazz");
		preferredFont.put("falloff curved", "Jazz");
		preferredFont.put("falloff solid", "Jazz");
		preferredFont.put("falloff solid curved", "Jazz");
		preferredFont.put("falloff wavy", "Jazz");
		preferredFont.put("falloff wavy straight", "Jazz");
		preferredFont.put("plop", "Jazz");
		preferredFont.put("plop", "Jazz");
		preferredFont.put("plop curved", "Jazz");
		preferredFont.put("plop solid curved", "Jazz");
		preferredFont.put("plop solid", "Jazz");
		preferredFont.put("plop solid straight", "Jazz");
		preferredFont.put("plop straight", "Jazz");
		preferredFont.put("plop wavy", "Jazz");
		preferredFont.put("plop wavy straight", "Jazz");
		preferredFont.put("scoop", "Jazz");
		preferredFont.put("scoop", "Jazz");
		preferredFont.put("scoop solid", "Jazz");
		preferredFont.put("scoop solid straight", "Jazz");
		preferredFont.put("scoop straight", "Jazz");
		preferredFont.put("scoop wavy", "Jazz");
		preferredFont.put("scoop wavy straight", "Jazz");
		preferredFont.put("handbell gyro", "Finale Percussion");
		preferredFont.put("handbell damp", "Finale Percussion");
		preferredFont.put("handbell swing", "Finale Percussion");
		preferredFont.put("handbell echo", "Finale Percussion");
		preferredFont.put("handbell damo", "Finale Percussion");
		preferredFont.put("handbell martellato", "Finale Percussion");
		preferredFont.put("handbell muted martellato", "Finale Percussion");
		preferredFont.put("handbell hand martellato", "Finale Percussion");
		preferredFont.put("handbell martellato lift", "Finale Percussion");
		preferredFont.put("handbell mallet table", "Finale Percussion");
		preferredFont.put("handbell mallet lift", "Finale Percussion");
		preferredFont.put("handbell pluck lift", "Finale Percussion");
		preferredFont.put("arrow southeast", "Finale Percussion");
		preferredFont.put("arrow southeast single", "Finale Percussion");
		preferredFont.put("arrow southeast double", "Finale Percussion");

		preferredFont.lock();
	}

	/**
	 * Returns preferred font name for symbols that are non-standard glyphs
	 * and to be mapped to the preferred font name
	 * 
	 * @param symbol
	 *            symbol name
	 * @return name of preferred font
	 */
	public static String getPreferredForSymbol(String symbol)
	{
		try
		{
			String thisFont = preferredFont.get(symbol);
			// An empty entry falls back to whatever setPreferredSmuflFont last stored.
			return (thisFont.length() > 0 ? thisFont : preferredSmuflFont);
		}
		catch (Exception e)
		{
			// Any failure in the lookup is rethrown wrapped, with the method name attached. For
			// example, if get returns null, the length() call throws and the exception ends up
			// here.
			throw new FinaleFontRuntimeException(
					e, "MusicFont getPreferredForSymbol");
		}
	}

	/**
	 * Based on a font name as used in usd files, return the appropriate
	 * MusicFont object.
	 * 
	 * @param fx
	 *            Finale song object (to determine default SMuFL, etc.)
	 * @param fontName
	 *            name of font as used in usd file
	 * @return the music font object for the font name
	 */
	public static MusicFont getFont(Pdk fx, String fontName)
	{
		try
		{
			// Every branch below caches its answer. A known music font is resolved once per run;
			// an unknown name is resolved again from each document's default, and the cached
			// font serves only a caller without a document.
			if (fontMappings.containsKey(fontName) && (fx == null || musicFonts.contains(fontName)))
			{
				return fontMappings.get(fontName);
			}
			else if (musicFonts.contains(fontName))
			{
				// The Maestro and SMuFL sets are tested before the single-name checks. A name in
				// both sets would map to Maestro.
				if (isMaestroCompatible(fontName))
				{
					MusicFont ff = Maestro.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else if (isSmuflCompatible(fontName))
				{
					MusicFont ff = SmuflFont.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else if (fontName.equals("Jazz"))
				{
					MusicFont ff = Jazz.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else if (fontName.equals("Petrucci"))
				{
					MusicFont ff = Petrucci.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else if (FinaleFont.isEngraverFontSet(fontName))
				{
					MusicFont ff = EngraverFontSet.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else if (fontName.equals("Broadway Copyist"))
				{
					MusicFont ff = BroadwayCopyist.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else if (fontName.equals("GoldenAgeMusic"))
				{
					MusicFont ff = GoldenAgeMusic.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else if (fontName.equals("November"))
				{
					MusicFont ff = November.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else if (fontName.equals("Kousaku"))
				{
					MusicFont ff = Kousaku.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else if (fontName.equals("Chaconne"))
				{
					MusicFont ff = Chaconne.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else if (fontName.equals("Sonata"))
				{
					MusicFont ff = Sonata.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
				else
				{
					// A name found in musicFonts but matched by no test above still gets cached,
					// as the generic font.
					MusicFont ff = GenericMusicFont.getInstance();
					fontMappings.put(fontName, ff);
					return ff;
				}
			}
			else
			{
				// fx is read only here, for a name that is not in musicFonts, so each document's
				// own default decides. A null fx for a name never seen ends in the catch below.
				boolean isSmuflFont = fx.isSmuflDefaultMusicFont();
				MusicFont ff = 
						isSmuflFont ? SmuflFont.getInstance() : GenericMusicFont.getInstance();
				fontMappings.put(fontName, ff);
				return ff;
			}
		}
		catch (Exception e)
		{
			// Wrapped the same way as in getPreferredForSymbol, with this method's name.
			throw new FinaleFontRuntimeException(
					e, "MusicFont getFont");
		}
	}
}
