package com.talvovia.finaletools;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

final class Clef {
    private final Pdk fx;

    //  User settings
    //
    private short percussionDefault = Type.PERCUSSION_2;
    private short tabDefault = Type.TAB_1;
    private short subBassClef = -1;

    private short finaleValue = 0;
    private String sign = "";
    private int line = 0;
    private int clefOctaveChange = 0;

    private static final String[] signs = {"G", "C", "C", "F", "percussion", "G", "F", "F",
            "G", "C", "C", "C", "percussion", "G", "F", "none", "TAB", "TAB" };

    private static final int[] lines = {2, 3, 4, 4, 0, 2, 4, 3,
            1, 5, 2, 1, 0, 2, 4, 0, 5, 5 };

    private static final int[] changes = {0, 0, 0, 0, 0, -1, -1, 0,
            0, 0, 0, 0, 0, 1, 1, 0, 0, 0 };

    /**
     * Staff-step reference pitch and octave for each clef, indexed the same way; index 3 (BASS)
     * gives E with octave 2.
     */
    private static final String[] staffStepPitch = {"C", "D", "B", "E", "C", "C", "E", "G",
            "E", "G", "F", "A", "C", "C", "E", "C", "C", "C" };

    private static final short[] staffStepOctave = {4, 3, 2, 2, 4, 3, 1, 2,
            4, 2, 3, 3, 4, 5, 3, 4, 4, 4 };

    Clef(Pdk fx, short finaleValue) {
        this.fx = fx;
        setFromFinale(finaleValue, false);
    }

    Clef(Pdk fx, short finaleValue, boolean transposeClef) {
        this.fx = fx;
        setFromFinale(finaleValue, transposeClef);
    }

    Clef(Pdk fx) {
        this.fx = fx;
    }

    /**
     * Copies the clef fields and both defaults; subBassClef is not copied, so the copy starts
     * again at -1.
     */
    Clef(Clef old) {
        fx = old.fx;
        finaleValue = old.finaleValue;
        sign = old.sign;
        line = old.line;
        clefOctaveChange = old.clefOctaveChange;
        percussionDefault = old.percussionDefault;
        tabDefault = old.tabDefault;
    }

    /**
     * Equality uses the clef number, octave change, line and sign; the percussion and tab defaults
     * take no part, so clefs with different defaults can be equal.
     */
    @Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Clef clef = (Clef) o;

        if (finaleValue != clef.finaleValue) return false;
        if (clefOctaveChange != clef.clefOctaveChange) return false;
        if (line != clef.line) return false;
        //noinspection RedundantIfStatement
        if (sign != null ? !sign.equals(clef.sign) : clef.sign != null) return false;

        return true;
    }

    /**
     * Combines the same four fields as equals, so equal clefs hash alike.
     */
    @Override
	public int hashCode() {
        int result = finaleValue;
        result = 31 * result + (sign != null ? sign.hashCode() : 0);
        result = 31 * result + line;
        result = 31 * result + clefOctaveChange;
        return result;
    }

    @Override
	public String toString() {
        return "Finale = " + finaleValue + ", sign = " + sign + ", line = " + line + ", octave change = " + clefOctaveChange;
    }

    public int getClefOctaveChange() {
        return clefOctaveChange;
    }

    public short getFinaleValue() {
        return finaleValue;
    }

    public int getLine() {
        return line;
    }

    public String getSign() {
        return sign;
    }

    public short getPercussionDefault() {
        return percussionDefault;
    }

    public void setPercussionDefault(short percussionDefault) {
        this.percussionDefault = percussionDefault;
    }

    public short getTabDefault() {
        return tabDefault;
    }

    public void setTabDefault(short tabDefault) {
        this.tabDefault = tabDefault;
    }

    //  *******************************************************************************
    //      Overwrites a ClefDef record with a sub-bass clef definition and returns
    //      its number, or -1 on failure.
    //  *******************************************************************************
    private short loadSubBassClef(Version version) {
        // Picks the percussion slot that is not the user's default: PERCUSSION (4) normally,
        // PERCUSSION_2 (12) when the default is PERCUSSION.
        short globalsNumber = Type.PERCUSSION;
        if (percussionDefault == Type.PERCUSSION)
            globalsNumber = Type.PERCUSSION_2;

        ClefDef cf = new ClefDef(fx, version);
        // The record is loaded first so that save writes back to the same slot; if either load or
        // save fails, the method returns -1.
        boolean ok = cf.load(globalsNumber);
        if (ok) {
            // Turns the loaded definition into the sub-bass clef: it sets adjust 4 and character
            // 63, stored in the 2012 field or the native one by version, and zeroes the remaining
            // placement, font and flag fields.
            cf.setAdjust((short) 4);
            if (version.GE(Version.FIN_2012))
                cf.setClefChar(63);
            else
                cf.setClefCharNative((short) 63);
            cf.setClefYdisp((short) 0);
            cf.setBaseAdjust((short) 0);
            cf.setShapeID((short) 0);
            cf.setFont((short) 0);
            cf.setSize((short) 0);
            cf.setEfx((short) 0);
            cf.setFlag((short) 0);
            ok = cf.save();
        }
        if (ok)
            return globalsNumber;
        else
            return -1;
    }

    /**
     * Reads only sign, line and clef-octave-change, trimmed; a missing or non-numeric line or
     * octave change becomes 0. The chosen number is stored and returned, while sign, line and
     * octave change keep the XML values, not the table values.
     */
    public short createFinale(Element element, Version finaleVersion) {
        try {
            Element xmlSign = DomTools.getFirstChild(element, "sign");
            // sign is stored trimmed and as written, so the comparisons below ignore case.
            sign = DomTools.getText(xmlSign).trim();

            Element xmlLine = DomTools.getFirstChild(element, "line");
            if (xmlLine != null) {
                String lineText = DomTools.getText(xmlLine).trim();
                try {
                    line = Integer.parseInt(lineText);
                }
                catch (NumberFormatException e) {
                    line = 0;
                }
            }
            else
                line = 0;

            Element xmlChange = DomTools.getFirstChild(element, "clef-octave-change");
            if (xmlChange != null) {
                String changeText = DomTools.getText(xmlChange).trim();
                try {
                    clefOctaveChange = Integer.parseInt(changeText);
                }
                catch (NumberFormatException e) {
                    clefOctaveChange = 0;
                }
            }
            else
                clefOctaveChange = 0;

            // Signs are matched ignoring case; a sign that matches no branch, including an empty
            // one, ends as TREBLE (0).
            if (sign.equalsIgnoreCase("g")) {
                if (line == 1)
                    finaleValue = Clef.Type.FRENCH_VIOLIN;
                else if (clefOctaveChange == -1)
                    finaleValue = Clef.Type.TREBLE_8VB;
                else if (clefOctaveChange == 1)
                    finaleValue = Clef.Type.TREBLE_8VA;
                else
                    finaleValue = Clef.Type.TREBLE;
            }
            else if (sign.equalsIgnoreCase("f")) {
                if (line == 3)
                    finaleValue = Clef.Type.BARITONE;
                else if (line == 5) {
                    if (subBassClef >= 0)
                        finaleValue = subBassClef;
                    else {
                        finaleValue = loadSubBassClef(finaleVersion);
                        subBassClef = finaleValue;
                    }
                }
                else if (clefOctaveChange == -1)
                    finaleValue = Clef.Type.BASS_8VB;
                else if (clefOctaveChange == 1)
                    finaleValue = Clef.Type.BASS_8VA;
                else
                    finaleValue = Clef.Type.BASS;
            }
            else if (sign.equalsIgnoreCase("c")) {
                switch (line) {
                    case 1:
                        finaleValue = Clef.Type.SOPRANO;
                        break;
                    case 2:
                        finaleValue = Clef.Type.MEZZO_SOPRANO;
                        break;
                    case 3:
                        finaleValue = Clef.Type.ALTO;
                        break;
                    case 4:
                        finaleValue = Clef.Type.TENOR;
                        break;
                    case 5:
                        finaleValue = Clef.Type.BARITONE_C;
                        break;
                    // A C clef on a line outside 1 to 5, including the 0 of a missing line, falls
                    // back to ALTO.
                    default:
                        finaleValue = Clef.Type.ALTO;
                        break;
                }
            }
            else if (sign.equalsIgnoreCase("percussion"))
                finaleValue = percussionDefault;
            else if (sign.equalsIgnoreCase("tab"))
                finaleValue = tabDefault;
            else if (sign.equalsIgnoreCase("none"))
                finaleValue = Clef.Type.NONE;
            else
                finaleValue = Clef.Type.TREBLE;
            return finaleValue;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef createFinale");
        }
    }


    public Element createXml(Document doc) {
        try {
            // A clef with a blank sign, such as one built with no number, produces no element, and
            // the caller gets null.
            if (sign.trim().length() == 0)
                return null;

            Element xmlClef = doc.createElement("clef");

            Element xmlSign = DomTools.createTextElement(doc, "sign", sign);
            xmlClef.appendChild(xmlSign);

            if (line > 0) {
                Element xmlLine = DomTools.createTextElement(doc, "line", line);
                xmlClef.appendChild(xmlLine);
            }

            if (clefOctaveChange != 0) {
                Element xmlChange = DomTools.createTextElement(doc, "clef-octave-change", clefOctaveChange);
                xmlClef.appendChild(xmlChange);
            }

            return xmlClef;
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef createXml");
        }
    }

    //    *********************************************************************************
    //    Sets the clef from a Finale value; the transposition clef is in the high byte.
    //    *********************************************************************************
    public void setFromFinale(short fromFinale, boolean transposeClef) {
        try {
            if (transposeClef) {
                // Masking first keeps the result between 0 and 255; 0x0305 gives 3 (BASS) with
                // transposeClef and 5 (TREBLE_8VB) without.
                finaleValue = (short) ((fromFinale & 0x0000ff00) >>> 8);
            }
            else {
                finaleValue = (short) (fromFinale & 0x000000ff);
            }

            // A number above MAX_CLEF stays in finaleValue but takes the treble entries for sign,
            // line and octave change.
            if (finaleValue >= 0 && finaleValue <= Type.MAX_CLEF) {
                sign = signs[finaleValue];
                line = lines[finaleValue];
                clefOctaveChange = changes[finaleValue];
            }
            else {
                sign = signs[0];
                line = lines[0];
                clefOctaveChange = changes[0];
            }
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "clef SetFromFinale");
        }
    }

    //    *********************************************************************************
    //    Returns the reference pitch and octave for this clef.
    //    Used for computing staff steps.
    //
    //    *********************************************************************************
    public Pitch staffStepReference() {
        try {
            // An out-of-range number is replaced by 0 in the field itself, so after this call
            // getFinaleValue also returns TREBLE.
            if ((finaleValue < 0) || (finaleValue > Type.MAX_CLEF))
                finaleValue = 0;

            return new Pitch(fx, staffStepPitch[finaleValue], staffStepOctave[finaleValue]);
        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Clef staffStepReference");
        }
    }




    /**
     * Clef numbers, used as indexes into the tables above; MAX_CLEF is the last valid index, 17,
     * one less than each table's length.
     */
    interface Type {
        short TREBLE = 0;
        short ALTO = 1;
        short TENOR = 2;
        short BASS = 3;
        short PERCUSSION = 4;

        short TREBLE_8VB = 5;
        short BASS_8VB = 6;

        short BARITONE = 7;
        short FRENCH_VIOLIN = 8;

        short BARITONE_C = 9;
        short MEZZO_SOPRANO = 10;
        short SOPRANO = 11;
        short PERCUSSION_2 = 12;

        short TREBLE_8VA = 13;
        short BASS_8VA = 14;

        short NONE = 15;
        short TAB_1 = 16;
        short TAB_2 = 17;

        short MAX_CLEF = 17;
    }


}
