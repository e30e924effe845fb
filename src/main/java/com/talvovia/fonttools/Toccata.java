/*
 * Fills the lookup tables that tie this font's character codes to symbol names. Most glyphs get
 * three entries: code to name in names, code to a parent category such as articulations or
 * technical in parents, and name back to code in symbols. Accidentals go into acciNames and
 * acciSymbols instead, with no parent. A single instance is built eagerly in a static field and
 * returned by getInstance, so every caller shares the same tables. The constructor ends by calling
 * lock on eleven tables, so every entry must be added before those calls.
 */
package com.talvovia.fonttools;

/**  Subclass implementing Toccata maps */

final class Toccata extends SpecialFont
{
    /**
     * Returns the one shared instance. The tables are not rebuilt on each call, because
     * construction runs only once, when the class is initialized.
     */
    static public Toccata getInstance()
    {
        return instance;
    }
    
    /**
     * Created eagerly during class initialization, so the constructor has finished before
     * getInstance can return. If the constructor throws, the failure appears as a
     * class-initialization error rather than at a later lookup.
     */
    private static final Toccata instance = new Toccata();
    
    /**
     * Private, so the static field holds the only instance; every table entry is added here, ahead
     * of the lock calls at the end.
     */
    private Toccata()
    {
        // The whole fill is one try block, so an exception from any put or lock call stops
        // construction and is rewrapped by the catch at the end.
        try {
            //----------------------------------------------------------------
            // Languages, directives
            //----------------------------------------------------------------

            int nC = 34;        // character code
            // Each block repeats the same three steps: name by code, parent by code, then code by
            // name. Codes 34 and 35 hold the plain start and stop of principal-voice under
            // direction-type.
            String outName = "principal-voice start plain";
            String outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 35;
            outName = "principal-voice stop plain";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            //----------------------------------------------------------------
            // Characters and symbols at top of ascii, 20H-7FH
            //----------------------------------------------------------------

            nC = 36;        // $
            // The arpeggio marks on 36 and 37 are filed under notations rather than articulations,
            // so reading parents for either code gives notations.
            outName = "arpeggiate down";
            outParent = "notations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 37;        // %
            outName = "arpeggiate up";
            outParent = "notations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            // Codes 38 and 39 both carry the name staccatissimo, but only 38 is written into
            // symbols, so a lookup by that name yields 38 and code 39 can only be read from code
            // to name.
            nC = 38;        // &
            outName = "staccatissimo";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 39;        // '
            outName = "staccatissimo";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );

            nC = 44;        // ,
            // For code 44, names stores only the fullest form, while symbols gets eight spellings:
            // plop and falloff, each bare, solid, curved and solid curved. So any of those eight
            // names resolves to 44.
            outName = "falloff solid curved";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "plop", nC );
            symbols.put( "plop solid", nC );
            symbols.put( "plop curved", nC );
            symbols.put( "plop solid curved", nC );
            symbols.put( "falloff", nC );
            symbols.put( "falloff solid", nC );
            symbols.put( "falloff curved", nC );
            symbols.put( "falloff solid curved", nC );
                            
            nC = 45;        // -
            // Uses the same alias scheme as code 44: scoop and doit, each in four forms, are all
            // put into symbols with this code.
            outName = "doit solid curved";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "scoop", nC );
            symbols.put( "scoop solid", nC );
            symbols.put( "scoop curved", nC );
            symbols.put( "scoop solid curved", nC );
            symbols.put( "doit", nC );
            symbols.put( "doit solid", nC );
            symbols.put( "doit curved", nC );
            symbols.put( "doit solid curved", nC );

            nC = 45;        // -
            outName = "tenuto";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );                
            
            nC = 47;        // /
            outName = "stress";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            // Here symbols is given the literal text rather than outName; the two strings are
            // equal, so the entry is the same as in the other blocks.
            symbols.put( "stress", nC );

            nC = 48;
            // Codes 48 to 57, the ASCII digits, map in order to string 0 through string 9 under
            // technical, so the string number is nC minus 48; for example, 51 gives string 3.
            outName = "string 0";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 49;
            outName = "string 1";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 50;
            outName = "string 2";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
        
            nC = 51;
            outName = "string 3";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 52;
            outName = "string 4";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 53;
            outName = "string 5";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 54;
            outName = "string 6";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 55;
            outName = "string 7";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 56;
            outName = "string 8";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 57;
            outName = "string 9";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
                                            
            nC = 58;        // :
            // The tonguing marks on 58 and 59 are filed under technical, not articulations.
            outName = "double-tongue";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 59;        // ;
            outName = "triple-tongue";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 60;        // <
            // Codes 60 and 61 both carry the name accent tenuto, but only 60 enters symbols, so a
            // lookup by that name returns 60.
            outName = "accent tenuto";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 61;        // =
            outName = "accent tenuto";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );

            nC = 62;        // >
            outName = "accent";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 63;        // ?
            outName = "unstress";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );             

            nC = 65;        // A
            // Codes 65 to 69, the letters A to E, give fingering 1 to 5, so the finger number is
            // nC minus 64; for example, 67 yields fingering 3.
            outName = "fingering 1";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 66;        // B
            outName = "fingering 2";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 67;        // C
            outName = "fingering 3";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 68;        // D
            outName = "fingering 4";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 69;        // E
            outName = "fingering 5";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 70;        // F
            // damp is filed under direction-type, like the principal-voice entries on 72 and 78,
            // rather than under technical with the other playing techniques nearby.
            outName = "damp";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 72;        // H
            // Codes 72 and 78 hold two further start forms of principal-voice beside the plain
            // start on 34; the only stop is the plain one on 35.
            outName = "principal-voice start Hauptstimme";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 73;        // I
            outName = "heel";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 74;        // J
            outName = "toe";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 76;        // L
            // Codes 76 and 77 both carry the name detached-legato, and here only 77 is put into
            // symbols. This is the reverse of the 38 and 60 pairs, where the lower code is the one
            // a name lookup returns.
            outName = "detached-legato";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );

            nC = 77;        // M
            outName = "detached-legato";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 78;        // N
            outName = "principal-voice start Nebenstimme";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 81;        // Q
            outName = "snap-pizzicato";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 82;        // R
            outName = "thumb-position";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 85;        // U
            // Two names resolve to 85: the bare fermata square and the full upright form, so a
            // name given without an orientation gets the upright glyph. The inverted form on 86 is
            // found only by its full name.
            outName = "fermata square upright";
            outParent = "notations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "fermata square", nC );
            symbols.put( outName, nC ); // upright

            nC = 86;        // V
            outName = "fermata square inverted";
            outParent = "notations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 87;        // W
            // Follows the same pattern as 85 and 86: the bare fermata angled resolves to the
            // upright code 87, and only the full inverted name reaches 88.
            outName = "fermata angled upright";
            outParent = "notations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "fermata angled", nC );
            symbols.put( outName, nC ); // upright

            nC = 88;        // X
            outName = "fermata angled inverted";
            outParent = "notations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 89;        // Y
            // Both the bare stick xylophone soft and the up form resolve to 89; no down form is
            // registered, so the bare name has a single target.
            outName = "stick xylophone soft up";
            outParent = "percussion";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "stick xylophone soft", nC );
            symbols.put( outName, nC ); // up

            nC = 94;        // ^
            // Codes 94 and 95 both carry the name accent staccato; only 95 enters symbols, so a
            // lookup by that name returns 95.
            outName = "accent staccato";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );

            nC = 95;        // _
            outName = "accent staccato";
            outParent = "articulations";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            //----------------------------------------------------------------
            // Words, more ascii
            //----------------------------------------------------------------

            nC = 99;        // c
            // Text entries use a words prefix in the name and are filed under direction-type, as
            // are the later words entries on 112, 115, 216 and 221 to 224.
            outName = "words cresc.";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );            

            nC = 100;       // d
            outName = "words dim.";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC ); 
            
            nC = 101;       // e
            outName = "words sempre";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
 
            nC = 102;        // f, single arrows
            // Codes 102 to 109 carry eight single arrows, going round from left through northwest,
            // up, northeast, right, southeast and down to southwest. Each also gets a bare name
            // without single, so both arrow left and arrow left single resolve to 102.
            outName = "arrow left single";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "arrow left", nC );
            symbols.put( outName, nC ); // single
 
            nC = 103;       // g
            outName = "arrow northwest single";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "arrow northwest", nC );
            symbols.put( outName, nC ); // single
 
            nC = 104;       // h
            outName = "arrow up single";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "arrow up", nC );
            symbols.put( outName, nC ); // single
 
            nC = 105;       // i
            outName = "arrow northeast single";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "arrow northeast", nC );
            symbols.put( outName, nC ); // single
 
            nC = 106;       // j
            outName = "arrow right single";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "arrow right", nC );
            symbols.put( outName, nC ); // single
 
            nC = 107;       // k
            outName = "arrow southeast single";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "arrow southeast", nC );
            symbols.put( outName, nC ); // single
 
            nC = 108;       // l
            outName = "arrow down single";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "arrow down", nC );
            symbols.put( outName, nC ); // single
 
            nC = 109;       // m
            outName = "arrow southwest single";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "arrow southwest", nC );
            symbols.put( outName, nC ); // single

            nC = 111;        // o
            // Both the bare beater wire brush and the up form resolve to 111; the same bare-name
            // alias is used for stick timpani hard on 113.
            outName = "beater wire brush up";
            outParent = "percussion";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "beater wire brush", nC );
            symbols.put( outName, nC ); // up

            nC = 112;       // p
            outName = "words poco";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
 
            nC = 113;        // q
            outName = "stick timpani hard up";
            outParent = "percussion";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "stick timpani hard", nC );
            symbols.put( outName, nC ); // up

            nC = 115;        // s
            outName = "words sub.";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            //----------------------------------------------------------------
            // More ornaments
            //----------------------------------------------------------------
            nC = 119;        // w
            // The three trill-mark entries on 119 to 121 get a name and a parent but no symbols
            // entry, so they can be read from a code but not found by name in these tables.
            outName = "trill-mark flat";
            outParent = "ornaments";
            names.put( nC, outName );
            parents.put( nC, outParent );

            nC = 120;        // x
            outName = "trill-mark natural";
            outParent = "ornaments";
            names.put( nC, outName );
            parents.put( nC, outParent );

            nC = 121;        // y
            outName = "trill-mark sharp";
            outParent = "ornaments";
            names.put( nC, outName );
            parents.put( nC, outParent );

            nC = 122;       // z
            // schleifer on 122 is the only ornament in this group that symbols can find by name.
            outName = "schleifer";
            outParent = "ornaments";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            //----------------------------------------------------------------
            // Later part of Toccata
            //----------------------------------------------------------------
            
            nC = 196;
            // Codes 196 and 198 both carry the name fingernails; only 196 is written to symbols,
            // so a lookup by that name returns 196.
            outName = "fingernails";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( "fingernails", nC );

            nC = 198;
            outName = "fingernails";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            
            nC = 216;       // coll'
            outName = "words coll'";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );            
            
            //----------------------------------------------------------------
            // Latin1
            //----------------------------------------------------------------

            nC = 221;
            // Codes 221 to 224 register bracketed words entries. Codes 222 and 223 also have twins
            // at 64257 and 64258, which read back to the same names but are not added to symbols,
            // so a lookup by name returns the lower code.
            outName = "words [a]";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 222;       // miscellaneous ligatures
            outName = "words [u]";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 64257;
            outName = "words [u]";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            
            nC = 223;
            outName = "words [m]";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );
            
            nC = 64258;
            outName = "words [m]";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            
            nC = 224;
            outName = "words [wa]";
            outParent = "direction-type";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 225;
            // The hollow arrows on 225 and 226 are in symbols only under their full names, unlike
            // the single arrows, which also answer to a bare name.
            outName = "arrow left hollow";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            nC = 226;
            outName = "arrow right hollow";
            outParent = "technical";
            names.put( nC, outName );
            parents.put( nC, outParent );
            symbols.put( outName, nC );

            //------------------------------------------------------------------------
            // All accidentals
            //------------------------------------------------------------------------

            nC = 135;        // quarter sharp
            // Accidentals use only acciNames and acciSymbols, with no parents entry; each name is
            // mapped to one code and back again.
            outName = "quarter-sharp";
            acciNames.put( nC, outName );
            acciSymbols.put( outName, nC );
            
            nC = 136;        // three-quarters sharp
            outName = "three-quarters-sharp";
            acciNames.put( nC, outName );
            acciSymbols.put( outName, nC );

            nC = 137;        // quarter flat
            outName = "quarter-flat";
            acciNames.put( nC, outName );
            acciSymbols.put( outName, nC );

            nC = 140;
            // Codes 140 to 143 hold the rotated sharp and flat variants, each with the same
            // two-way mapping as the quarter-tone forms above.
            outName = "sharp-up";
            acciNames.put( nC, outName );       // sharp 90 degrees up
            acciSymbols.put( outName, nC );

            nC = 141;
            outName = "sharp-down";
            acciNames.put( nC, outName );       // sharp 90 degrees down
            acciSymbols.put( outName, nC );

            nC = 142;
            outName = "flat-up";
            acciNames.put( nC, outName );       // flat 90 degrees up
            acciSymbols.put( outName, nC );

            nC = 143;
            outName = "flat-down";
            acciNames.put( nC, outName );       // flat 90 degrees down
            acciSymbols.put( outName, nC );
            
            nC = 148;
            outName = "natural-up";
            acciNames.put( nC, outName );       // natural, move up to prevent collisions with end barlines
            acciSymbols.put( outName, nC );
            
            nC = 149;
            outName = "natural-down";
            acciNames.put( nC, outName );       // natural, move down on repeat barlines
            acciSymbols.put( outName, nC );
            
            // The eleven lock calls complete construction, so any new entry must be added above
            // them. This constructor puts nothing into the notehead or chord tables, yet it locks
            // them along with the rest.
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
            // Any exception from the fill is rewrapped with the label Toccata constructor. Because
            // this constructor runs from the static instance field, the error shows up during
            // class initialization.
            throw new FinaleFontRuntimeException(e, "Toccata constructor");
        }
    }
}
