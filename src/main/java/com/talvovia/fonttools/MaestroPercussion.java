package com.talvovia.fonttools;

/**
   Encapsulates MaestroPercussion tables, allowing access to lookup tables
   shared by multiple classes.
  */
final class MaestroPercussion extends PercussionFont
{
    /**
     * The single instance is built when the class is initialized, so every table is filled and
     * locked before getInstance can return it. The JVM runs class initialization once, so no extra
     * locking is needed.
     */
    private static final MaestroPercussion INSTANCE = new MaestroPercussion();

    /**
     * Returns a reference to the instance of this class
     * @return an instance
     */
    public static MaestroPercussion getInstance() {
        // Always returns the same object, so all callers share one set of tables.
        return INSTANCE;
    }


    // create and fill the lookup tables
    // exceptions are not supposed to occur
    private MaestroPercussion() {

        // The whole fill is one try block, so an exception from any put or lock abandons every
        // entry after it.
        try {

            // ACCIDENTALS
            // TODO: misc characters?

            names.put(0x42, "quarter-flat");
            // Each accidental gets a name, a parent of "accidental-mark" and a symbol entry, all
            // with the same code. Forward and reverse lookups must stay in step, e.g. 0x42 gives
            // "quarter-flat" and "quarter-flat" gives 0x42.
            parents.put(0x42, "accidental-mark");
            symbols.put("quarter-flat", 0x42);

            names.put(0x49, "three-quarters-flat");
            parents.put(0x49, "accidental-mark");
            symbols.put("three-quarters-flat", 0x49);

            names.put(0x4A, "flat-down");
            parents.put(0x4A, "accidental-mark");
            symbols.put("flat-down", 0x4A);

            names.put(0x4B, "natural-down");
            parents.put(0x4B, "accidental-mark");
            symbols.put("natural-down", 0x4B);

            names.put(0x4C, "sharp-down");
            parents.put(0x4C, "accidental-mark");
            symbols.put("sharp-down", 0x4C);

            // double-sharp, flat, natural, sharp and flat-flat go only into these general tables.
            // acciNames below has no entry for them.
            names.put(0x4D, "double-sharp");
            parents.put(0x4D, "accidental-mark");
            symbols.put("double-sharp", 0x4D);

            names.put(0x62, "flat");
            parents.put(0x62, "accidental-mark");
            symbols.put("flat", 0x62);

            names.put(0x6A, "flat-up");
            parents.put(0x6A, "accidental-mark");
            symbols.put("flat-up", 0x6A);

            names.put(0x6B, "natural-up");
            parents.put(0x6B, "accidental-mark");
            symbols.put("natural-up", 0x6B);

            names.put(0x6C, "sharp-up");
            parents.put(0x6C, "accidental-mark");
            symbols.put("sharp-up", 0x6C);

            names.put(0x6D, "sharp");
            parents.put(0x6D, "accidental-mark");
            symbols.put("sharp", 0x6D);

            names.put(0x6E, "natural");
            parents.put(0x6E, "accidental-mark");
            symbols.put("natural", 0x6E);

            names.put(0xB5, "quarter-sharp");
            parents.put(0xB5, "accidental-mark");
            symbols.put("quarter-sharp", 0xB5);

            names.put(0xBA, "flat-flat");
            parents.put(0xBA, "accidental-mark");
            symbols.put("flat-flat", 0xBA);

            names.put(0xF7, "three-quarters-sharp");
            parents.put(0xF7, "accidental-mark");
            symbols.put("three-quarters-sharp", 0xF7);

            // NOTEHEADS

            noteheadNames.put(0x20, "none");
            // noteheadFilled holds the strings "yes" and "no", not booleans. noteheadOpen gives
            // the code for the hollow form of a name and noteheadClosed the filled form. "none"
            // uses 0x20 for both.
            noteheadFilled.put(0x20, "no");
            noteheadOpen.put("none", 0x20);
            noteheadClosed.put("none", 0x20);

            noteheadNames.put(0x21, "triangle");
            noteheadFilled.put(0x21, "no");
            noteheadOpen.put("triangle", 0x21);
            // Aliases share a code, so "arrow up" resolves exactly like "triangle": 0x21 when open
            // and 0x31 when closed.
            noteheadOpen.put("arrow up", 0x21);

            noteheadNames.put(0x23, "diamond");
            noteheadFilled.put(0x23, "no");
            noteheadOpen.put("diamond", 0x23);
            noteheadOpen.put("mi", 0x23);

            noteheadNames.put(0x24, "fa up");
            noteheadFilled.put(0x24, "no");
            noteheadOpen.put("fa up", 0x24);

            noteheadNames.put(0x25, "normal");       // same as 0x35
            // 0x25 has a name and fill flag but no reverse entry. Open "normal" resolves to 0xFA
            // and closed to 0xCF, so reverse lookup never returns 0x25, 0x35, 0x76 or 0x77.
            noteheadFilled.put(0x25, "no");

            noteheadNames.put(0x26, "ti");
            noteheadFilled.put(0x26, "no");
            noteheadOpen.put("ti", 0x26);

            // 0x27 same as 0x31

            noteheadNames.put(0x28, "left triangle");
            noteheadFilled.put(0x28, "no");
            noteheadOpen.put("left triangle", 0x28);

            noteheadNames.put(0x29, "square");
            noteheadFilled.put(0x29, "no");
            noteheadOpen.put("square", 0x29);
            noteheadOpen.put("la", 0x29);

            noteheadNames.put(0x2A, "fa");
            noteheadFilled.put(0x2A, "no");
            noteheadOpen.put("fa", 0x2A);

            noteheadNames.put(0x2B, "cross");
            // cross has no fill flag and uses one code for both open and closed. slash, circle-x,
            // x and x paren follow the same pattern.
            noteheadOpen.put("cross", 0x2B);
            noteheadClosed.put("cross", 0x2B);

            // 0x2C same as 0x32
            noteheadNames.put(0x2D, "inverted triangle");
            noteheadFilled.put(0x2D, "yes");
            noteheadClosed.put("inverted triangle", 0x2D);
            noteheadClosed.put("arrow down", 0x2D);

            // 0x2E same as 0x28
            noteheadNames.put(0x2F, "slash");
            noteheadOpen.put("slash", 0x2F);        // same as 0x3F
            noteheadClosed.put("slash", 0x2F);

            // One name can sit on several codes (square on 0x29 and 0x30). Only noteheadOpen and
            // noteheadClosed decide which code a name turns back into.
            noteheadNames.put(0x30, "square");
            noteheadFilled.put(0x30, "yes");
            noteheadClosed.put("square", 0x30);
            noteheadClosed.put("la", 0x30);

            noteheadNames.put(0x31, "triangle");    // same as 0x21
            noteheadFilled.put(0x31, "yes");
            noteheadClosed.put("triangle", 0x31);
            noteheadClosed.put("arrow up", 0x31);

            noteheadNames.put(0x32, "re");
            noteheadFilled.put(0x32, "yes");
            noteheadClosed.put("re", 0x32);

            noteheadNames.put(0x33, "diamond");   // same as 0x23
            noteheadFilled.put(0x33, "yes");
            noteheadClosed.put("diamond", 0x33);
            noteheadClosed.put("mi", 0x33);

            noteheadNames.put(0x34, "fa up");     // same as 0x24
            noteheadFilled.put(0x34, "yes");
            noteheadClosed.put("fa up", 0x34);

            noteheadNames.put(0x35, "normal"); // same as 0x25
            noteheadFilled.put(0x35, "yes");

            noteheadNames.put(0x36, "rectangle");
            noteheadFilled.put(0x36, "yes");
            noteheadClosed.put("rectangle", 0x36);

            noteheadNames.put(0x37, "ti");
            noteheadFilled.put(0x37, "yes");
            noteheadClosed.put("ti", 0x37);

            // 0x38 same as 0x2A
            noteheadNames.put(0x38, "fa");       // same as 0x2A
            noteheadFilled.put(0x38, "yes");
            noteheadClosed.put("fa", 0x38);

            noteheadNames.put(0x39, "left triangle");        // same as 0x28
            noteheadFilled.put(0x39, "yes");
            noteheadClosed.put("left triangle", 0x39);

            // 0x3A same as 0x2A

            noteheadNames.put(0x3F, "slash");            // same as 0x2F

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

            // 0x4D is also "double-sharp" in names. Each table is keyed on its own, so one code
            // can mean different things in different tables.
            noteheadNames.put(0x4D, "x");

            noteheadNames.put(0x4F, "back slashed");     // same as 0x48
            noteheadFilled.put(0x4F, "no");

            // 0x52 same as 0x29

            noteheadNames.put(0x53, "slash");    // same as 0x2F
            noteheadNames.put(0x54, "diamond");  // same as 0x33
            noteheadFilled.put(0x54, "no");

            // 0x56 same as 0x28 and 0x39

            // 0x57 same as 0x2B

            noteheadNames.put(0x58, "circle-x");
            noteheadOpen.put("circle-x", 0x58);
            noteheadClosed.put("circle-x", 0x58);

            // 0x59 and 0x5A resolve only from code to name. Reverse lookup of "circle-x" gives
            // 0x58.
            noteheadNames.put(0x59, "circle-x");

            noteheadNames.put(0x5A, "circle-x");

            noteheadNames.put(0x5E, "rectangle");        // same as 0x36
            noteheadFilled.put(0x5E, "no");
            noteheadOpen.put("rectangle", 0x5E);

            noteheadNames.put(0x5F, "inverted triangle"); // same as 0x2D
            noteheadFilled.put(0x5F, "no");
            noteheadOpen.put("inverted triangle", 0x5F);
            noteheadOpen.put("arrow down", 0x5F);

            noteheadNames.put(0x65, "normal paren");      // same as 0x45, open
            noteheadFilled.put(0x65, "yes");
            noteheadClosed.put("normal paren", 0x65);

            noteheadNames.put(0x67, "slashed");           // same as 0x47
            noteheadFilled.put(0x67, "yes");
            noteheadClosed.put("slashed", 0x67);

            noteheadNames.put(0x68, "back slashed");      // close version of 0x48 and 0x4F
            noteheadFilled.put(0x68, "yes");
            noteheadClosed.put("back slashed", 0x68);

            // 0x6A same as 0x29      // closed version of 0x30

            // 0x6B same as 0x2B      // closed version of 0x2B

            // 0x6C same as 0x2A      // closed version of 0x2A

            // 0x72 same as 0x54      // closed version of 0x54

            noteheadNames.put(0x74, "diamond");  // same as 0x33       // closed version of 0x54
            noteheadFilled.put(0x74, "yes");

            // 0x75 same as 0x23 (for small quarter notes)

            noteheadNames.put(0x75, "diamond");   // same as 0x23 (for small quarter notes)
            noteheadFilled.put(0x75, "no");

            noteheadNames.put(0x76, "normal");         // same as 0x25 (for big quarter notes)
            noteheadFilled.put(0x76, "no");

            noteheadNames.put(0x77, "normal");         // same as 0x25 (for big quarter notes)
            noteheadFilled.put(0x77, "no");

            noteheadNames.put(0x78, "x");
            noteheadOpen.put("x", 0x78);
            noteheadClosed.put("x", 0x78);

            noteheadNames.put(0x79, "x");

            noteheadNames.put(0x7A, "x");

            noteheadNames.put(0x81, "x paren");
            noteheadOpen.put("x paren", 0x81);
            noteheadClosed.put("x paren", 0x81);

            // Forward only. Reverse lookup of "none" gives 0x20.
            noteheadNames.put(0xCA, "none");    // same as 0x20

            noteheadNames.put(0xCF, "normal");
            noteheadFilled.put(0xCF, "yes");
            noteheadClosed.put("normal", 0xCF);
            // "so" is an alias of "normal": 0xCF when closed and 0xFA when open.
            noteheadClosed.put("so", 0xCF);

            noteheadNames.put(0xFA, "normal");            // same as 0x25 (for big quarter notes)
            noteheadFilled.put(0xFA, "no");
            noteheadOpen.put("normal", 0xFA);
            noteheadOpen.put("so", 0xFA);

            // ACCIDENTALS

            acciNames.put(0x42, "quarter-flat");
            // The accidental tables are kept apart from the general tables above. An accidental
            // listed in both, such as 0x42, has to be changed in both places.
            acciSymbols.put("quarter-flat", 0x42);

            // 0x46 same as 0xC1        quarter-flat with 1/4 tone up
            // 0x47 same as 0x6A        flat-up
            // 0x48 same as 0xCC        sharp-down

            acciNames.put(0x49, "three-quarters-flat");
            acciSymbols.put("three-quarters-flat", 0x49);

            acciNames.put(0x4A, "flat-down");
            acciSymbols.put("flat-down", 0x4A);

            acciNames.put(0x4B, "natural-down");
            acciSymbols.put("natural-down", 0x4B);

            acciNames.put(0x4C, "sharp-down");
            acciSymbols.put("sharp-down", 0x4C);

            acciNames.put(0x6A, "flat-up");
            acciSymbols.put("flat-up", 0x6A);

            acciNames.put(0x6B, "natural-up");
            acciSymbols.put("natural-up", 0x6B);

            acciNames.put(0x6C, "sharp-up");
            acciSymbols.put("sharp-up", 0x6C);

            //  0x6E same as 0xC8

            acciNames.put(0xB5, "quarter-sharp");
            acciSymbols.put("quarter-sharp", 0xB5);

            //  0xB6 same as 0xBA

            // 0xC0 same as 0x3E, flat (02)

            // 0xC1 same as 0xC9        quarter-sharp

            acciNames.put(0xC2, "quarter-sharp");
            // 0xC2 and 0xF5 have names but no symbol entry. Reverse lookup of "quarter-sharp"
            // stays 0xB5 and "quarter-flat" stays 0x42.
            acciNames.put(0xF5, "quarter-flat");
            acciNames.put(0xF7, "three-quarters-sharp");

            acciSymbols.put("three-quarters-sharp", 0xF7);

            // CHORD SYMBOLS

            // none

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

        } catch (Exception e) {
            // This runs while INSTANCE is being initialized, so the error reaches callers as an
            // ExceptionInInitializerError and the class cannot be used afterwards. The type must
            // be unchecked, since the constructor declares no throws.
            throw new FinaleFontRuntimeException(e, "MaestroPercussion constructor");
        }
    }
}
