/*
 * Builds a single shared lookup table that ties the character codes of one percussion font to
 * symbol names, so that other code can turn a code into a name and a name back into a code. The
 * private constructor fills maps inherited from PercussionFont in three groups: accidentals with a
 * parent group, noteheads split into open and closed lookups with a filled flag, and a second
 * accidental set for display. It then locks every map it touches. The one instance is built when
 * the class is initialized, so all of these fills finish before any caller of getInstance can see
 * it.
 */
package com.talvovia.fonttools;

final class KousakuPercussion extends PercussionFont
{

    /**
     * Created eagerly during class initialization, which the JVM runs once, so every caller of
     * getInstance receives this same fully built object.
     */
    private static final KousakuPercussion INSTANCE = new KousakuPercussion();
    
    /**
     * Returns the shared instance; no lazy building or further setup happens here.
     */
    public static KousakuPercussion getInstance()
    {
        return INSTANCE;
    }

    private KousakuPercussion()
    {
        // setup all name-symbol maps
        try {

            // Accidentals

            names.put(0x42, "quarter-flat");
            // Each accidental writes three entries that must agree: names maps code to name,
            // parents maps code to its group, and symbols maps the name back to the code. For
            // 0x42, symbols.get("quarter-flat") gives 0x42 and names.get(0x42) gives
            // "quarter-flat" again, and adding one entry without the others breaks that round
            // trip.
            parents.put(0x42, "accidental-mark");
            symbols.put("quarter-flat", 0x42);

            names.put(0x49, "three-quarters-flat");
            parents.put(0x49, "accidental-mark");
            symbols.put("three-quarters-flat", 0x49);

            names.put(0x4a, "flat-down");
            parents.put(0x4a, "accidental-mark");
            symbols.put("flat-down", 0x4a);

            names.put(0x4b, "natural-down");
            parents.put(0x4b, "accidental-mark");
            symbols.put("natural-down", 0x4b);

            names.put(0x4c, "sharp-down");
            parents.put(0x4c, "accidental-mark");
            symbols.put("sharp-down", 0x4c);

            names.put(0x4d, "double-sharp");
            parents.put(0x4d, "accidental-mark");
            symbols.put("double-sharp", 0x4d);

            names.put(0x62, "flat");
            parents.put(0x62, "accidental-mark");
            symbols.put("flat", 0x62);

            names.put(0x6a, "flat-up");
            parents.put(0x6a, "accidental-mark");
            symbols.put("flat-up", 0x6a);

            names.put(0x6b, "natural-up");
            parents.put(0x6b, "accidental-mark");
            symbols.put("natural-up", 0x6b);

            names.put(0x6c, "sharp-up");
            parents.put(0x6c, "accidental-mark");
            symbols.put("sharp-up", 0x6c);

            names.put(0x6d, "sharp");
            parents.put(0x6d, "accidental-mark");
            symbols.put("sharp", 0x6d);

            names.put(0x6e, "natural");
            parents.put(0x6e, "accidental-mark");
            symbols.put("natural", 0x6e);

            names.put(0xb5, "quarter-sharp");
            parents.put(0xb5, "accidental-mark");
            symbols.put("quarter-sharp", 0xb5);

            names.put(0xba, "flat-flat");
            parents.put(0xba, "accidental-mark");
            symbols.put("flat-flat", 0xba);

            names.put(0xf7, "three-quarters-sharp");
            parents.put(0xf7, "accidental-mark");
            symbols.put("three-quarters-sharp", 0xf7);


            // Notehead Names

            noteheadNames.put(0x21, "triangle");
	    // Notehead entries use four maps: noteheadNames maps code to name, noteheadFilled marks
	    // the code "yes" or "no", and noteheadOpen or noteheadClosed maps the name to a code. One
	    // name can have two glyphs; for example, "triangle" resolves to 0x21 in noteheadOpen and
	    // to 0x31 in noteheadClosed. A second key such as "arrow up" is an alias to the same code.
	    noteheadFilled.put(0x21, "no");
            noteheadOpen.put("triangle", 0x21);
            noteheadOpen.put("arrow up", 0x21);

            noteheadNames.put(0x23, "diamond");
	    noteheadFilled.put(0x23, "no");
            noteheadOpen.put("diamond", 0x23);
            noteheadOpen.put("mi", 0x23);

            noteheadNames.put(0x24, "fa up");
	    noteheadFilled.put(0x24, "no");
            noteheadOpen.put("fa up", 0x24);

            noteheadNames.put(0x25, "normal");
	    // 0x25 gets a name and a flag but no open entry, so noteheadOpen.get("normal") yields
	    // 0xfa, not 0x25. The same holds for the other "normal" codes that have no open or closed
	    // put.
	    noteheadFilled.put(0x25, "no");

            noteheadNames.put(0x26, "ti");
	    noteheadFilled.put(0x26, "no");
            noteheadOpen.put("ti", 0x26);

            noteheadNames.put(0x28, "left triangle");
	    noteheadFilled.put(0x28, "no");
            noteheadOpen.put("left triangle", 0x28);

            noteheadNames.put(0x29, "square");
	    noteheadFilled.put(0x29, "no");
            noteheadOpen.put("square", 0x29);
            noteheadOpen.put("la", 0x29);

            noteheadNames.put(0x2a, "fa");
	    noteheadFilled.put(0x2a, "no");
            noteheadOpen.put("fa", 0x2a);

            noteheadNames.put(0x2b, "cross");
            // Cross, like slash, circle-x, x and x paren, puts one code into both noteheadOpen and
            // noteheadClosed and has no noteheadFilled entry, so the same glyph answers either
            // lookup.
            noteheadOpen.put("cross", 0x2b);
            noteheadClosed.put("cross", 0x2b);

            noteheadNames.put(0x2d, "inverted triangle");
	    noteheadFilled.put(0x2d, "yes");
            noteheadClosed.put("inverted triangle", 0x2d);
            noteheadClosed.put("arrow down", 0x2d);

            noteheadNames.put(0x2f, "slash");
            noteheadOpen.put("slash", 0x2f);
            noteheadClosed.put("slash", 0x2f);

            noteheadNames.put(0x30, "square");
	    noteheadFilled.put(0x30, "yes");
            noteheadClosed.put("square", 0x30);
            noteheadClosed.put("la", 0x30);

            noteheadNames.put(0x31, "triangle");
	    noteheadFilled.put(0x31, "yes");
            noteheadClosed.put("triangle", 0x31);
            noteheadClosed.put("arrow up", 0x31);

            noteheadNames.put(0x32, "re");
	    noteheadFilled.put(0x32, "yes");
            noteheadClosed.put("re", 0x32);

            noteheadNames.put(0x33, "diamond");
	    noteheadFilled.put(0x33, "yes");
            noteheadClosed.put("diamond", 0x33);
            noteheadClosed.put("mi", 0x33);

            noteheadNames.put(0x34, "fa up");
	    noteheadFilled.put(0x34, "yes");
            noteheadClosed.put("fa up", 0x34);

            noteheadNames.put(0x35, "normal");
	    noteheadFilled.put(0x35, "yes");

            noteheadNames.put(0x36, "rectangle");
	    noteheadFilled.put(0x36, "yes");
            noteheadClosed.put("rectangle", 0x36);

            noteheadNames.put(0x37, "ti");
	    noteheadFilled.put(0x37, "yes");
            noteheadClosed.put("ti", 0x37);

            noteheadNames.put(0x38, "fa");
	    noteheadFilled.put(0x38, "yes");
            noteheadClosed.put("fa", 0x38);

            noteheadNames.put(0x39, "left triangle");
	    noteheadFilled.put(0x39, "yes");
            noteheadClosed.put("left triangle", 0x39);

            // 0x3f only gets a name, while the "slash" key in both name-to-code maps keeps
            // pointing at 0x2f, so this code can be named but not reached by name.
            noteheadNames.put(0x3f, "slash"); 

            noteheadNames.put(0x40, "re");
	    noteheadFilled.put(0x40, "no");
            noteheadOpen.put("re", 0x40);

            noteheadNames.put(0x45, "normal paren");
	    noteheadFilled.put(0x45, "no");
            noteheadOpen.put("normal paren", 0x45);
            
            noteheadNames.put(0x47, "slashed");
	    noteheadFilled.put(0x47, "no");
            noteheadOpen.put("slashed", 0x47);

            noteheadNames.put(0x48, "back slashed");
	    noteheadFilled.put(0x48, "no");
            noteheadOpen.put("back slashed", 0x48);

            // 0x4d is also the double-sharp code in names, but the maps are separate, so the same
            // code means "x" here and "double-sharp" there.
            noteheadNames.put(0x4d, "x");

            noteheadNames.put(0x4f, "slashed");
	    noteheadFilled.put(0x4f, "no");

            noteheadNames.put(0x53, "slash");

            noteheadNames.put(0x54, "diamond");
	    noteheadFilled.put(0x54, "no");

            noteheadNames.put(0x58, "circle-x");
            noteheadOpen.put("circle-x", 0x58);
            noteheadClosed.put("circle-x", 0x58);

            // 0x59 and 0x5a share the name "circle-x" with 0x58, but only 0x58 is reachable from
            // that name.
            noteheadNames.put(0x59, "circle-x");

            noteheadNames.put(0x5a, "circle-x");

            noteheadNames.put(0x5e, "rectangle");
	    noteheadFilled.put(0x5e, "no");
            noteheadOpen.put("rectangle", 0x5e);

            noteheadNames.put(0x5f, "inverted triangle");
	    noteheadFilled.put(0x5f, "no");
            noteheadOpen.put("inverted triangle", 0x5f);
            noteheadOpen.put("arrow down", 0x5f);

            noteheadNames.put(0x65, "normal paren");
	    noteheadFilled.put(0x65, "yes");
            noteheadClosed.put("normal paren", 0x65);

            noteheadNames.put(0x67, "slashed");
	    noteheadFilled.put(0x67, "yes");
            noteheadClosed.put("slashed", 0x67);

            noteheadNames.put(0x68, "back slashed");
	    noteheadFilled.put(0x68, "yes");
            noteheadClosed.put("back slashed", 0x68);

            noteheadNames.put(0x74, "diamond");
	    noteheadFilled.put(0x74, "yes");

            // 0x74 and 0x75 name diamonds with a filled flag only, so "diamond" lookups still
            // return 0x23 when open and 0x33 when closed.
            noteheadNames.put(0x75, "diamond");
	    noteheadFilled.put(0x75, "no");

            noteheadNames.put(0x76, "normal");
	    noteheadFilled.put(0x76, "no");

            noteheadNames.put(0x77, "normal");
	    noteheadFilled.put(0x77, "no");

            noteheadNames.put(0x78, "x");
            noteheadOpen.put("x", 0x78);
            noteheadClosed.put("x", 0x78);

            noteheadNames.put(0x79, "x");

            noteheadNames.put(0x7a, "x");

            noteheadNames.put(0x81, "x paren");
            noteheadOpen.put("x paren", 0x81);
            noteheadClosed.put("x paren", 0x81);

            noteheadNames.put(0xcf, "normal");
	    noteheadFilled.put(0xcf, "yes");
            // The closed "normal" glyph and its "so" alias point at 0xcf; the open pair follows at
            // 0xfa.
            noteheadClosed.put("normal", 0xcf);
            noteheadClosed.put("so", 0xcf);

            noteheadNames.put(0xfa, "normal");
	    noteheadFilled.put(0xfa, "no");
            noteheadOpen.put("normal", 0xfa);
            noteheadOpen.put("so", 0xfa);


            // Accidental display

            acciNames.put(0x42, "quarter-flat");
            // acciNames and acciSymbols repeat the code-name pairs of the accidentals above
            // without parents, and only for a subset. Codes 0x4d, 0x62, 0x6d, 0x6e and 0xba are
            // absent, so acciSymbols has no key for "sharp" even though symbols has one.
            acciSymbols.put("quarter-flat", 0x42);

            acciNames.put(0x49, "three-quarters-flat");
            acciSymbols.put("three-quarters-flat", 0x49);

            acciNames.put(0x4a, "flat-down");
            acciSymbols.put("flat-down", 0x4a);

            acciNames.put(0x4b, "natural-down");
            acciSymbols.put("natural-down", 0x4b);

            acciNames.put(0x4c, "sharp-down");
            acciSymbols.put("sharp-down", 0x4c);

            acciNames.put(0x6a, "flat-up");
            acciSymbols.put("flat-up", 0x6a);

            acciNames.put(0x6b, "natural-up");
            acciSymbols.put("natural-up", 0x6b);

            acciNames.put(0x6c, "sharp-up");
            acciSymbols.put("sharp-up", 0x6c);

            acciNames.put(0xb5, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 0xb5);

            // 0xc2 and 0xf5 are extra codes named "quarter-sharp" and "quarter-flat", while
            // acciSymbols keeps those names at 0xb5 and 0x42, so mapping a name back never yields
            // 0xc2 or 0xf5.
            acciNames.put(0xc2, "quarter-sharp");

            acciNames.put(0xf5, "quarter-flat");

            acciNames.put(0xf7, "three-quarters-sharp");
            acciSymbols.put("three-quarters-sharp", 0xf7);

            // lock these maps
            names.lock();
            // Locking runs only after every put. chordNames and chordSymbols get no entries in
            // this constructor, so they are locked with whatever they already hold.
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

        } catch (Exception e) {
            // Any failure from a put or a lock is wrapped with the constructor name. Because the
            // constructor runs while INSTANCE is initialized, the exception reaches callers as an
            // ExceptionInInitializerError on first use of the class.
            throw new FinaleFontRuntimeException(e,
                                                 "KousakuPercussion constructor");
        }
    }


}
