/*
 * Holds the drawing data of one clef definition in plain fields, filled through setters before the
 * inherited record calls store it. Unlike most records here, it takes its Version from the caller
 * rather than from the document.
 */
package com.talvovia.finaletools;

/**
 * Document record of a clef definition, one per clef number.
 */
final class ClefDef extends OtherNoInci
{
    private short adjust = 0;
    /**
     * clefChar is an int while the neighbouring fields are shorts, so a character code outside the
     * short range still fits here.
     */
    private int clefChar = 0;
    private short clefCharNative = 0;
    private short clefYdisp = 0;
    private short baseAdjust = 0;
    private short shapeID = 0;
    private short font = 0;
    private short size = 0;
    private short efx = 0;
    private short flag = 0;

    /**
     * The caller's version goes straight to the base constructor together with the clef-definition
     * tag.
     */
    ClefDef(Pdk fx, Version version)
    {
        super(fx, Extag.OT_CLEF_DEF, version);
    }

    public void setAdjust(short adjust)
    {
        this.adjust = adjust;
    }

    public void setClefChar(int clefChar)
    {
        this.clefChar = clefChar;
    }

    public void setClefCharNative(short clefCharNative)
    {
        this.clefCharNative = clefCharNative;
    }

    public void setClefYdisp(short clefYdisp)
    {
        this.clefYdisp = clefYdisp;
    }

    public void setBaseAdjust(short baseAdjust)
    {
        this.baseAdjust = baseAdjust;
    }

    public void setShapeID(short shapeID)
    {
        this.shapeID = shapeID;
    }

    public void setFont(short font)
    {
        this.font = font;
    }

    public void setSize(short size)
    {
        this.size = size;
    }

    public void setEfx(short efx)
    {
        this.efx = efx;
    }

    public void setFlag(short flag)
    {
        this.flag = flag;
    }
}
