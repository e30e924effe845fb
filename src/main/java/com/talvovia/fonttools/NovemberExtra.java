/*
 * Builds the lookup tables that map numeric character codes in a special-symbol font to notation
 * names and categories. The private constructor fills these tables and then locks them. The single
 * instance is created when the class is initialized, and getInstance hands it out. `names` maps a
 * code to its display name, `parents` maps a code to a category such as "technical" or
 * "ornaments", and `symbols` maps names back to codes. Codes that share a name, or have no
 * `symbols` entry, cannot be reached by a reverse lookup on their own.
 */
package com.talvovia.fonttools;

final class NovemberExtra extends SpecialFont {
    /**
     * The instance is created eagerly during class initialization, so a failure in the constructor
     * shows up the first time the class is touched, for example on the first getInstance call.
     */
    private static final NovemberExtra INSTANCE = new NovemberExtra();

    /**
     * Returns the same object on every call. The constructor is private, so this is the only
     * instance there is.
     */
    public static NovemberExtra getInstance() {
        return INSTANCE;
    }

    private NovemberExtra() {
        // Entries are added one code at a time, and each code normally gets one `names` and one
        // `parents` entry plus zero or more `symbols` keys. Any exception raised while filling or
        // locking is caught below.
        try {
            // metronome
            names.put(32, "space");
            // Code 32 gets a name and a parent but no `symbols` entry, so looking up "space" in
            // this table finds no code.
            parents.put(32, "metronome");
            // technical
            names.put(33, "handbell swing");
            parents.put(33, "technical");
            // `symbols` runs the other way from `names`, from a name string to a code, and it may
            // hold several keys for one code.
            symbols.put("handbell swing", 33);
            names.put(34, "arrow up single");
            parents.put(34, "technical");
            // Two keys map to 34: the short "arrow up" and the full "arrow up single". Reading
            // `names` for 34 yields only the full form, so the short form is an input alias only.
            symbols.put("arrow up", 34);
            symbols.put("arrow up single", 34);
            names.put(35, "arrow down single");
            parents.put(35, "technical");
            symbols.put("arrow down", 35);
            symbols.put("arrow down single", 35);
            names.put(36, "arrow southeast single");
            parents.put(36, "technical");
            symbols.put("arrow southeast", 36);
            symbols.put("arrow southeast single", 36);
            names.put(37, "arrow northeast single");
            parents.put(37, "technical");
            symbols.put("arrow northeast", 37);
            symbols.put("arrow northeast single", 37);
            // notations
            names.put(38, "fermata angled upright");
            parents.put(38, "notations");
            // Only the upright fermatas get the short alias ("fermata angled" resolves to 38). The
            // inverted ones are reachable only by their full names.
            symbols.put("fermata angled", 38);
            symbols.put("fermata angled upright", 38);
            names.put(39, "fermata angled inverted");
            parents.put(39, "notations");
            symbols.put("fermata angled inverted", 39);
            names.put(40, "fermata square upright");
            parents.put(40, "notations");
            symbols.put("fermata square", 40);
            symbols.put("fermata square upright", 40);
            names.put(41, "fermata square inverted");
            parents.put(41, "notations");
            symbols.put("fermata square inverted", 41);
            // technical
            names.put(46, "fingernails");
            parents.put(46, "technical");
            symbols.put("fingernails", 46);
            // Code 47 reuses the name "fingernails" but has no `symbols` entry, so both 46 and 47
            // decode to "fingernails" while looking up "fingernails" always gives 46.
            names.put(47, "fingernails");
            parents.put(47, "technical");
            // fingering
            names.put(48, "fingering 0");
            // Fingering digits are filed under the parent "technical" despite the group comment.
            // The digit in each name equals the code minus 48, so 53 gives "fingering 5".
            parents.put(48, "technical");
            symbols.put("fingering 0", 48);
            names.put(49, "fingering 1");
            parents.put(49, "technical");
            symbols.put("fingering 1", 49);
            names.put(50, "fingering 2");
            parents.put(50, "technical");
            symbols.put("fingering 2", 50);
            names.put(51, "fingering 3");
            parents.put(51, "technical");
            symbols.put("fingering 3", 51);
            names.put(52, "fingering 4");
            parents.put(52, "technical");
            symbols.put("fingering 4", 52);
            names.put(53, "fingering 5");
            parents.put(53, "technical");
            symbols.put("fingering 5", 53);
            names.put(54, "fingering 6");
            parents.put(54, "technical");
            symbols.put("fingering 6", 54);
            names.put(55, "fingering 7");
            parents.put(55, "technical");
            symbols.put("fingering 7", 55);
            names.put(56, "fingering 8");
            parents.put(56, "technical");
            symbols.put("fingering 8", 56);
            names.put(57, "fingering 9");
            parents.put(57, "technical");
            symbols.put("fingering 9", 57);
            // direction-type
            names.put(72, "principal-voice start Hauptstimme"); // TODO - better names?
            // Code 72 and code 78 are both principal-voice start marks under "direction-type", and
            // each is reachable by its full name.
            parents.put(72, "direction-type");
            symbols.put("principal-voice start Hauptstimme", 72);
            names.put(78, "principal-voice start Nebenstimme"); // TODO - better names?
            parents.put(78, "direction-type");
            symbols.put("principal-voice start Nebenstimme", 78);
            names.put(79, "snap-pizzicato");
            parents.put(79, "technical");
            // Here the duplicate name works the other way: 79 and 80 both decode to
            // "snap-pizzicato", but the `symbols` key points to 80, the higher code.
            names.put(80, "snap-pizzicato");
            parents.put(80, "technical");
            symbols.put("snap-pizzicato", 80);
            // direction-type
            names.put(91, "principal-voice start plain");
            parents.put(91, "direction-type");
            symbols.put("principal-voice start plain", 91);
            names.put(93, "principal-voice stop plain");
            parents.put(93, "direction-type");
            symbols.put("principal-voice stop plain", 93);
            // technical
            names.put(95, "double-tongue");
            parents.put(95, "technical");
            symbols.put("double-tongue", 95);
            names.put(96, "triple-tongue");
            parents.put(96, "technical");
            symbols.put("triple-tongue", 96);
            // ornaments
            names.put(100, "turn");
            parents.put(100, "ornaments");
            symbols.put("turn", 100);
            // "delayed-turn" is a second input key for 100, yet `names` gives "turn" for 100.
            // Translating "delayed-turn" to a code and back therefore returns "turn".
            symbols.put("delayed-turn", 100);
            names.put(101, "inverted-mordent");
            parents.put(101, "ornaments");
            symbols.put("inverted-mordent", 101);
            names.put(102, "inverted-mordent long");
            parents.put(102, "ornaments");
            symbols.put("inverted-mordent long", 102);
            names.put(103, "inverted-turn");
            parents.put(103, "ornaments");
            symbols.put("inverted-turn", 103);
            names.put(104, "inverted-mordent approach below");
            parents.put(104, "ornaments");
            symbols.put("inverted-mordent approach below", 104);
            names.put(105, "inverted-mordent approach above");
            parents.put(105, "ornaments");
            symbols.put("inverted-mordent approach above", 105);
            names.put(106, "inverted-mordent long approach below");
            parents.put(106, "ornaments");
            symbols.put("inverted-mordent long approach below", 106);
            names.put(107, "inverted-mordent long approach above");
            parents.put(107, "ornaments");
            symbols.put("inverted-mordent long approach above", 107);
            names.put(108, "mordent");
            parents.put(108, "ornaments");
            symbols.put("mordent", 108);
            names.put(109, "mordent long");
            parents.put(109, "ornaments");
            symbols.put("mordent long", 109);
            names.put(110, "mordent long approach below");
            parents.put(110, "ornaments");
            symbols.put("mordent long approach below", 110);
            names.put(111, "mordent long approach above");
            parents.put(111, "ornaments");
            symbols.put("mordent long approach above", 111);
            names.put(112, "mordent approach below");
            parents.put(112, "ornaments");
            symbols.put("mordent approach below", 112);
            names.put(113, "mordent approach above");
            parents.put(113, "ornaments");
            symbols.put("mordent approach above", 113);
            names.put(114, "schleifer");
            parents.put(114, "ornaments");
            symbols.put("schleifer", 114);
            // technical
            names.put(118, "stopped");
            parents.put(118, "technical");
            symbols.put("stopped", 118);
            // articulations
            names.put(129, "stress");
            parents.put(129, "articulations");
            symbols.put("stress", 129);
            names.put(130, "unstress");
            parents.put(130, "articulations");
            symbols.put("unstress", 130);
            // accidentals
            names.put(137, "natural-sharp");
            // Accidentals here use the parent "accidental-mark", not the "accidentals" wording of
            // the group comment. They go only into `names`/`symbols`, and `acciNames` gets no
            // entries from this class.
            parents.put(137, "accidental-mark");
            symbols.put("natural-sharp", 137);
            names.put(138, "natural-flat");
            parents.put(138, "accidental-mark");
            symbols.put("natural-flat", 138);
            // Each table is locked only after every put above has run, so any new entry must be
            // added before this point.
            names.lock();
            symbols.lock();
            parents.lock();
            acciNames.lock();
            acciSymbols.lock();
            chordNames.lock();
            chordSymbols.lock();
        } catch (Exception e) {
            // The cause is wrapped along with a label naming this constructor, so a failure during
            // class initialization can be traced to this font's table setup.
            throw new FinaleFontRuntimeException(e, "NovemberExtra constructor");
        }
    }
}
