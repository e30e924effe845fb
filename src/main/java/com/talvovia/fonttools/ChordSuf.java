/*
 * Fills the chord-symbol tables for one chord font and locks them; only chordNames and
 * chordSymbols receive entries. The single instance is built during class initialization and
 * reached through getInstance. Most printable codes map to the same text in both directions. A
 * block of higher codes holds alternate glyphs for existing letters, digits and signs, mapped only
 * from code to text, so a lookup by text returns the printable code.
 */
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
		// Returns the eagerly built instance, so all callers share one set of locked tables.
		return INSTANCE;
	}
	
	/**
	 * Install symbols
	 */
	private ChordSuf() {
		// Failures while filling or locking are rethrown unchecked with this constructor's name.
		// Raised from the static initializer, they reach the first user of the class as an
		// ExceptionInInitializerError.
		try {		
			// chord symbols
			chordNames.put('"', "ø");
			chordSymbols.put("ø", '"');
			chordNames.put('#', "#");
			chordSymbols.put("#", '#');
			chordNames.put('(', "(");
			chordSymbols.put("(", '(');
			chordNames.put(')', ")");
			chordSymbols.put(")", ')');
			chordNames.put('+', "+");
			chordSymbols.put("+", '+');
			chordNames.put('-', "-");
			chordSymbols.put("-", '-');
			chordNames.put('.', ".");
			chordSymbols.put(".", '.');
			chordNames.put('/', "/");
			chordSymbols.put("/", '/');
			// Example: chordSymbols gives '0' for °, and chordNames gives ° back for '0'. The
			// digit text 0 has no entry at all, since '0' is taken by the degree sign.
			chordNames.put('0', "°");
			chordSymbols.put("°", '0');
			chordNames.put('1', "1");
			chordSymbols.put("1", '1');
			chordNames.put('2', "2");
			chordSymbols.put("2", '2');
			chordNames.put('3', "3");
			chordSymbols.put("3", '3');
			chordNames.put('4', "4");
			chordSymbols.put("4", '4');
			chordNames.put('5', "5");
			chordSymbols.put("5", '5');
			chordNames.put('6', "6");
			chordSymbols.put("6", '6');
			chordNames.put('7', "7");
			chordSymbols.put("7", '7');
			chordNames.put('8', "8");
			chordSymbols.put("8", '8');
			chordNames.put('9', "9");
			chordSymbols.put("9", '9');
			// ':' and ';' both read as _, as do 0xC9 and 0xF2 below. Only ':' holds the reverse
			// entry, so _ converts to ':'.
			chordNames.put(':', "_");
			chordSymbols.put("_", ':');
			chordNames.put(';', "_");
			// '<' stands for ^. 0xF8 below also reads as ^, but the reverse lookup stays on '<'.
			chordNames.put('<', "^");
			chordSymbols.put("^", '<');
			chordNames.put('A', "A");
			chordSymbols.put("A", 'A');
			chordNames.put('B', "B");
			chordSymbols.put("B", 'B');
			chordNames.put('C', "C");
			chordSymbols.put("C", 'C');
			chordNames.put('D', "D");
			chordSymbols.put("D", 'D');
			chordNames.put('E', "E");
			chordSymbols.put("E", 'E');
			chordNames.put('F', "F");
			chordSymbols.put("F", 'F');
			chordNames.put('G', "G");
			chordSymbols.put("G", 'G');
			chordNames.put('H', "H");
			chordSymbols.put("H", 'H');
			chordNames.put('I', "I");
			chordSymbols.put("I", 'I');
			chordNames.put('J', "J");
			chordSymbols.put("J", 'J');
			chordNames.put('K', "K");
			chordSymbols.put("K", 'K');
			chordNames.put('L', "L");
			chordSymbols.put("L", 'L');
			chordNames.put('M', "M");
			chordSymbols.put("M", 'M');
			chordNames.put('N', "N");
			chordSymbols.put("N", 'N');
			chordNames.put('O', "O");
			chordSymbols.put("O", 'O');
			chordNames.put('P', "P");
			chordSymbols.put("P", 'P');
			chordNames.put('Q', "Q");
			chordSymbols.put("Q", 'Q');
			chordNames.put('R', "R");
			chordSymbols.put("R", 'R');
			chordNames.put('S', "S");
			chordSymbols.put("S", 'S');
			chordNames.put('T', "T");
			chordSymbols.put("T", 'T');
			chordNames.put('U', "U");
			chordSymbols.put("U", 'U');
			chordNames.put('V', "V");
			chordSymbols.put("V", 'V');
			chordNames.put('W', "W");
			chordSymbols.put("W", 'W');
			chordNames.put('X', "X");
			chordSymbols.put("X", 'X');
			chordNames.put('Y', "Y");
			chordSymbols.put("Y", 'Y');
			chordNames.put('Z', "Z");
			chordSymbols.put("Z", 'Z');
			// Brackets and braces read as plain parentheses with no reverse entries, so ( and )
			// convert back to '(' and ')'.
			chordNames.put('[', "(");
			chordNames.put(']', ")");
			chordNames.put('a', "a");
			chordSymbols.put("a", 'a');
			chordNames.put('b', "b");
			chordSymbols.put("b", 'b');
			chordNames.put('c', "c");
			chordSymbols.put("c", 'c');
			chordNames.put('d', "d");
			chordSymbols.put("d", 'd');
			chordNames.put('e', "e");
			chordSymbols.put("e", 'e');
			chordNames.put('f', "f");
			chordSymbols.put("f", 'f');
			chordNames.put('g', "g");
			chordSymbols.put("g", 'g');
			chordNames.put('h', "h");
			chordSymbols.put("h", 'h');
			chordNames.put('i', "i");
			chordSymbols.put("i", 'i');
			chordNames.put('j', "j");
			chordSymbols.put("j", 'j');
			chordNames.put('k', "k");
			chordSymbols.put("k", 'k');
			chordNames.put('l', "l");
			chordSymbols.put("l", 'l');
			chordNames.put('m', "m");
			chordSymbols.put("m", 'm');
			chordNames.put('n', "n");
			chordSymbols.put("n", 'n');
			chordNames.put('o', "o");
			chordSymbols.put("o", 'o');
			chordNames.put('p', "p");
			chordSymbols.put("p", 'p');
			chordNames.put('q', "q");
			chordSymbols.put("q", 'q');
			chordNames.put('r', "r");
			chordSymbols.put("r", 'r');
			chordNames.put('s', "s");
			chordSymbols.put("s", 's');
			chordNames.put('t', "t");
			chordSymbols.put("t", 't');
			chordNames.put('u', "u");
			chordSymbols.put("u", 'u');
			chordNames.put('v', "v");
			chordSymbols.put("v", 'v');
			chordNames.put('w', "w");
			chordSymbols.put("w", 'w');
			chordNames.put('x', "x");
			chordSymbols.put("x", 'x');
			chordNames.put('y', "y");
			chordSymbols.put("y", 'y');
			chordNames.put('z', "z");
			chordSymbols.put("z", 'z');
			chordNames.put('{', "(");
			chordNames.put('}', ")");			
			// From here on, each code is an alternate glyph for text already owned by a printable
			// code and gets no chordSymbols entry. For example, 0x81 reads as A, but A converts to
			// 'A'. The trailing notes mark how some glyphs differ in size.
			chordNames.put(0x81, "A");
			chordNames.put(0x82, "C");
			chordNames.put(0x8C, "a");
			chordNames.put(0x8D, "c");
			chordNames.put(0x8E, "e");
			chordNames.put(0x94, "i");
			chordNames.put(0x96, "n");
			chordNames.put(0x9F, "u");
			chordNames.put(0xA0, "t"); // taller t
			chordNames.put(0xA1, "8"); // taller 8
			chordNames.put(0xA7, "s");
			chordNames.put(0xA8, "r");
			chordNames.put(0xA9, "g");
			chordNames.put(0xAB, "E");
			chordNames.put(0xAC, "U");
			chordNames.put(0xAE, "\u00F8");
			chordNames.put(0xAF, "O"); // oversized circle
			chordNames.put(0xB1, "+");
			chordNames.put(0xB4, "y");
			chordNames.put(0xB5, "m");
			chordNames.put(0xB6, "d");
			chordNames.put(0xB7, "w");
			chordNames.put(0xB8, "P");
			chordNames.put(0xB9, "p");
			chordNames.put(0xBA, "b");
			chordNames.put(0xBD, "z");
			chordNames.put(0xBF, "o");
			// 0xC2 is the only high code with a reverse entry, since | has no printable code in
			// this table.
			chordNames.put(0xC2, "|");
			chordSymbols.put("|", 0xC2);
			chordNames.put(0xC3, "v");
			chordNames.put(0xC4, "f");
			chordNames.put(0xC5, "x"); // smaller x
			chordNames.put(0xC6, "j");
			chordNames.put(0xC9, "_");
			chordNames.put(0xCE, "Q");
			chordNames.put(0xCF, "q");
			chordNames.put(0xD1, "-");
			chordNames.put(0xD7, "V");
			chordNames.put(0xDA, "1"); // smaller 1
			chordNames.put(0xDB, "2"); // smaller 2
			chordNames.put(0xDC, "3"); // smaller 3
			chordNames.put(0xDD, "4"); // smaller 4
			chordNames.put(0xDE, "5"); // smaller 5
			chordNames.put(0xDF, "6"); // smaller 6
			chordNames.put(0xE0, "7"); // smaller 7
			chordNames.put(0xE1, "9"); // smaller 9
			chordNames.put(0xE2, "\u00B0"); // smaller °
			chordNames.put(0xE3, "W");
			chordNames.put(0xE4, "R");
			chordNames.put(0xE5, "M");
			chordNames.put(0xE7, "Y");
			chordNames.put(0xEA, "S");
			chordNames.put(0xEB, "D");
			chordNames.put(0xEC, "F");
			chordNames.put(0xEE, "H");
			chordNames.put(0xEF, "J");
			chordNames.put(0xF0, "K");
			chordNames.put(0xF1, "L");
			chordNames.put(0xF2, "_");
			chordNames.put(0xF5, "B");
			chordNames.put(0xF6, "I");
			chordNames.put(0xF7, "N");
			chordNames.put(0xF8, "^");
			chordNames.put(0xFA, "h");
			chordNames.put(0xFB, "k");
			chordNames.put(0xFC, "Z");
			chordNames.put(0xFD, "G");
			chordNames.put(0xFE, "X");
			chordNames.put(0xFF, "T");
			
			// All eleven tables are locked after the last put, including those this constructor
			// adds nothing to, so new entries belong above these calls.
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
			throw new FinaleFontRuntimeException(exception, "ChordSuf constructor");
		}
	}
}
