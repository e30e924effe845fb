package com.talvovia.finaletools;

/**
 * Document record of a page: its size and margins in EVPU, its reduction in
 * percent, and its first staff system (-1 for a blank page). The record
 * under cmper 0 holds the defaults for pages that have none.
 */
final class PageSpec extends OtherNoInci
{
    private short width = 0;
    private short height = 0;
    private short percent = 100;
    private short margTop = 0;
    private short margLeft = 0;
    private short margBottom = 0;
    private short margRight = 0;
    private short stavestr = 0;

    PageSpec(Pdk fx)
    {
        super(fx, Extag.OT_PAGE_SPEC);
    }

    /** Load the page, or the default page when the page has no record. */
    public boolean loadFromPageOrDefaults(Pdk fx, short page)
    {
        return load(page) || load((short) 0);
    }

    public short getWidth()
    {
        return width;
    }

    public short getHeight()
    {
        return height;
    }

    public short getPercent()
    {
        return percent;
    }

    public short getMargTop()
    {
        return margTop;
    }

    public short getMargLeft()
    {
        return margLeft;
    }

    public short getMargBottom()
    {
        return margBottom;
    }

    public short getMargRight()
    {
        return margRight;
    }

    public short getStavestr()
    {
        return stavestr;
    }
}
