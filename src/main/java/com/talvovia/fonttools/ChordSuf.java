package com.talvovia.fonttools;

/**
 * Class for the Finale ChordSuffix font.
 * 
 */
final class ChordSuf extends ChordFont {

	// this is a singleton
	private static final ChordSuf INSTANCE = new ChordSuf();
	
	/**
	 * Get the single ChordSuf instance
	 */
	public static ChordSuf getInstance() {
		// The instance is created once during class initialization, so no locking is needed. A
		// constructor failure makes every use of the class fail.
		return INSTANCE;
	}
	
	/**
	 * Install symbols
	 */
	private ChordSuf() {
		// Only chordNames and chordSymbols are filled. Each ASCII letter or digit decodes to
		// itself and is the code its string encodes to. Codes from 0x81 up are alternate glyphs
		// that decode to the same strings but have no chordSymbols entry. For example, 0xDA
		// decodes to "1", but "1" encodes to '1' (0x31).
		try {		
			// chord symbols
			chordNames.put((int) '"', "ø");
			chordSymbols.put("ø", (int) '"');
			chordNames.put((int) '#', "#");
			chordSymbols.put("#", (int) '#');
			chordNames.put((int) '(', "(");
			chordSymbols.put("(", (int) '(');
			chordNames.put((int) ')', ")");
			chordSymbols.put(")", (int) ')');
			chordNames.put((int) '+', "+");
			chordSymbols.put("+", (int) '+');
			chordNames.put((int) '-', "-");
			chordSymbols.put("-", (int) '-');
			chordNames.put((int) '.', ".");
			chordSymbols.put(".", (int) '.');
			chordNames.put((int) '/', "/");
			chordSymbols.put("/", (int) '/');
			// '0' decodes to "°", not to a digit, so no code in this font encodes the string "0".
			chordNames.put((int) '0', "°");
			chordSymbols.put("°", (int) '0');
			chordNames.put((int) '1', "1");
			chordSymbols.put("1", (int) '1');
			chordNames.put((int) '2', "2");
			chordSymbols.put("2", (int) '2');
			chordNames.put((int) '3', "3");
			chordSymbols.put("3", (int) '3');
			chordNames.put((int) '4', "4");
			chordSymbols.put("4", (int) '4');
			chordNames.put((int) '5', "5");
			chordSymbols.put("5", (int) '5');
			chordNames.put((int) '6', "6");
			chordSymbols.put("6", (int) '6');
			chordNames.put((int) '7', "7");
			chordSymbols.put("7", (int) '7');
			chordNames.put((int) '8', "8");
			chordSymbols.put("8", (int) '8');
			chordNames.put((int) '9', "9");
			chordSymbols.put("9", (int) '9');
			// ':', ';', 0xC9 and 0xF2 all decode to "_", but only ':' encodes it.
			chordNames.put((int) ':', "_");
			chordSymbols.put("_", (int) ':');
			chordNames.put((int) ';', "_");
			chordNames.put((int) '<', "^");
			chordSymbols.put("^", (int) '<');
			chordNames.put((int) 'A', "A");
			chordSymbols.put("A", (int) 'A');
			chordNames.put((int) 'B', "B");
			chordSymbols.put("B", (int) 'B');
			chordNames.put((int) 'C', "C");
			chordSymbols.put("C", (int) 'C');
			chordNames.put((int) 'D', "D");
			chordSymbols.put("D", (int) 'D');
			chordNames.put((int) 'E', "E");
			chordSymbols.put("E", (int) 'E');
			chordNames.put((int) 'F', "F");
			chordSymbols.put("F", (int) 'F');
			chordNames.put((int) 'G', "G");
			chordSymbols.put("G", (int) 'G');
			chordNames.put((int) 'H', "H");
			chordSymbols.put("H", (int) 'H');
			chordNames.put((int) 'I', "I");
			chordSymbols.put("I", (int) 'I');
			chordNames.put((int) 'J', "J");
			chordSymbols.put("J", (int) 'J');
			chordNames.put((int) 'K', "K");
			chordSymbols.put("K", (int) 'K');
			chordNames.put((int) 'L', "L");
			chordSymbols.put("L", (int) 'L');
			chordNames.put((int) 'M', "M");
			chordSymbols.put("M", (int) 'M');
			chordNames.put((int) 'N', "N");
			chordSymbols.put("N", (int) 'N');
			chordNames.put((int) 'O', "O");
			chordSymbols.put("O", (int) 'O');
			chordNames.put((int) 'P', "P");
			chordSymbols.put("P", (int) 'P');
			chordNames.put((int) 'Q', "Q");
			chordSymbols.put("Q", (int) 'Q');
			chordNames.put((int) 'R', "R");
			chordSymbols.put("R", (int) 'R');
			chordNames.put((int) 'S', "S");
			chordSymbols.put("S", (int) 'S');
			chordNames.put((int) 'T', "T");
			chordSymbols.put("T", (int) 'T');
			chordNames.put((int) 'U', "U");
			chordSymbols.put("U", (int) 'U');
			chordNames.put((int) 'V', "V");
			chordSymbols.put("V", (int) 'V');
			chordNames.put((int) 'W', "W");
			chordSymbols.put("W", (int) 'W');
			chordNames.put((int) 'X', "X");
			chordSymbols.put("X", (int) 'X');
			chordNames.put((int) 'Y', "Y");
			chordSymbols.put("Y", (int) 'Y');
			chordNames.put((int) 'Z', "Z");
			chordSymbols.put("Z", (int) 'Z');
			// '[', '{', ']' and '}' decode as round brackets and encode back to '(' and ')'.
			chordNames.put((int) '[', "(");
			chordNames.put((int) ']', ")");
			chordNames.put((int) 'a', "a");
			chordSymbols.put("a", (int) 'a');
			chordNames.put((int) 'b', "b");
			chordSymbols.put("b", (int) 'b');
			chordNames.put((int) 'c', "c");
			chordSymbols.put("c", (int) 'c');
			chordNames.put((int) 'd', "d");
			chordSymbols.put("d", (int) 'd');
			chordNames.put((int) 'e', "e");
			chordSymbols.put("e", (int) 'e');
			chordNames.put((int) 'f', "f");
			chordSymbols.put("f", (int) 'f');
			chordNames.put((int) 'g', "g");
			chordSymbols.put("g", (int) 'g');
			chordNames.put((int) 'h', "h");
			chordSymbols.put("h", (int) 'h');
			chordNames.put((int) 'i', "i");
			chordSymbols.put("i", (int) 'i');
			chordNames.put((int) 'j', "j");
			chordSymbols.put("j", (int) 'j');
			chordNames.put((int) 'k', "k");
			chordSymbols.put("k", (int) 'k');
			chordNames.put((int) 'l', "l");
			chordSymbols.put("l", (int) 'l');
			chordNames.put((int) 'm', "m");
			chordSymbols.put("m", (int) 'm');
			chordNames.put((int) 'n', "n");
			chordSymbols.put("n", (int) 'n');
			chordNames.put((int) 'o', "o");
			chordSymbols.put("o", (int) 'o');
			chordNames.put((int) 'p', "p");
			chordSymbols.put("p", (int) 'p');
			chordNames.put((int) 'q', "q");
			chordSymbols.put("q", (int) 'q');
			chordNames.put((int) 'r', "r");
			chordSymbols.put("r", (int) 'r');
			chordNames.put((int) 's', "s");
			chordSymbols.put("s", (int) 's');
			chordNames.put((int) 't', "t");
			chordSymbols.put("t", (int) 't');
			chordNames.put((int) 'u', "u");
			chordSymbols.put("u", (int) 'u');
			chordNames.put((int) 'v', "v");
			chordSymbols.put("v", (int) 'v');
			chordNames.put((int) 'w', "w");
			chordSymbols.put("w", (int) 'w');
			chordNames.put((int) 'x', "x");
			chordSymbols.put("x", (int) 'x');
			chordNames.put((int) 'y', "y");
			chordSymbols.put("y", (int) 'y');
			chordNames.put((int) 'z', "z");
			chordSymbols.put("z", (int) 'z');
			chordNames.put((int) '{', "(");
			chordNames.put((int) '}', ")");			
			chordNames.put((int) 0x81, "A");
			chordNames.put((int) 0x82, "C");
			chordNames.put((int) 0x8C, "a");
			chordNames.put((int) 0x8D, "c");
			chordNames.put((int) 0x8E, "e");
			chordNames.put((int) 0x94, "i");
			chordNames.put((int) 0x96, "n");
			chordNames.put((int) 0x9F, "u");
			chordNames.put((int) 0xA0, "t"); // taller t
			chordNames.put((int) 0xA1, "8"); // taller 8
			chordNames.put((int) 0xA7, "s");
			chordNames.put((int) 0xA8, "r");
			chordNames.put((int) 0xA9, "g");
			chordNames.put((int) 0xAB, "E");
			chordNames.put((int) 0xAC, "U");
			chordNames.put((int) 0xAE, "\u00F8");
			chordNames.put((int) 0xAF, "O"); // oversized circle
			chordNames.put((int) 0xB1, "+");
			chordNames.put((int) 0xB4, "y");
			chordNames.put((int) 0xB5, "m");
			chordNames.put((int) 0xB6, "d");
			chordNames.put((int) 0xB7, "w");
			chordNames.put((int) 0xB8, "P");
			chordNames.put((int) 0xB9, "p");
			chordNames.put((int) 0xBA, "b");
			chordNames.put((int) 0xBD, "z");
			chordNames.put((int) 0xBF, "o");
			// 0xC2 is the only code for "|", so it alone among the upper codes gets a chordSymbols
			// entry.
			chordNames.put((int) 0xC2, "|");
			chordSymbols.put("|", (int) 0xC2);
			chordNames.put((int) 0xC3, "v");
			chordNames.put((int) 0xC4, "f");
			chordNames.put((int) 0xC5, "x"); // smaller x
			chordNames.put((int) 0xC6, "j");
			chordNames.put((int) 0xC9, "_");
			chordNames.put((int) 0xCE, "Q");
			chordNames.put((int) 0xCF, "q");
			chordNames.put((int) 0xD1, "-");
			chordNames.put((int) 0xD7, "V");
			chordNames.put((int) 0xDA, "1"); // smaller 1
			chordNames.put((int) 0xDB, "2"); // smaller 2
			chordNames.put((int) 0xDC, "3"); // smaller 3
			chordNames.put((int) 0xDD, "4"); // smaller 4
			chordNames.put((int) 0xDE, "5"); // smaller 5
			chordNames.put((int) 0xDF, "6"); // smaller 6
			chordNames.put((int) 0xE0, "7"); // smaller 7
			chordNames.put((int) 0xE1, "9"); // smaller 9
			chordNames.put((int) 0xE2, "\u00B0"); // smaller °
			chordNames.put((int) 0xE3, "W");
			chordNames.put((int) 0xE4, "R");
			chordNames.put((int) 0xE5, "M");
			chordNames.put((int) 0xE7, "Y");
			chordNames.put((int) 0xEA, "S");
			chordNames.put((int) 0xEB, "D");
			chordNames.put((int) 0xEC, "F");
			chordNames.put((int) 0xEE, "H");
			chordNames.put((int) 0xEF, "J");
			chordNames.put((int) 0xF0, "K");
			chordNames.put((int) 0xF1, "L");
			chordNames.put((int) 0xF2, "_");
			chordNames.put((int) 0xF5, "B");
			chordNames.put((int) 0xF6, "I");
			chordNames.put((int) 0xF7, "N");
			chordNames.put((int) 0xF8, "^");
			chordNames.put((int) 0xFA, "h");
			chordNames.put((int) 0xFB, "k");
			chordNames.put((int) 0xFC, "Z");
			chordNames.put((int) 0xFD, "G");
			chordNames.put((int) 0xFE, "X");
			chordNames.put((int) 0xFF, "T");
			
			// The tables from names through acciSymbols are never filled in this font and are
			// locked empty. The chord tables are locked only after their last put.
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
		catch (Exception exception) {
			// Any exception from filling or locking is rethrown with the font named, during static
			// initialization.
			throw new FinaleFontRuntimeException(exception, "ChordSuf constructor");
		}
	}
}
