package com.talvovia.finaletools;

/**
 * Document record of a shape drawn around or as a text block.
 */
final class Shape extends OtherNoInci
{
    private boolean singleRectangle = false;
    private short rectangleWidth = 0;
    private short rectangleHeight = 0;

    Shape(Pdk fx)
    {
        super(fx, Extag.OT_SHAPE);
    }

    public boolean isSingleRectangle()
    {
        return singleRectangle;
    }

    public short getRectangleWidth()
    {
        return rectangleWidth;
    }

    public short getRectangleHeight()
    {
        return rectangleHeight;
    }
}
