package com.talvovia.finaletools;

/**
 * Document record of a text block attached to a page, kept under the page
 * (0 for a block assigned to a range of pages) and an inci. Positions are
 * in EVPU from the alignment point, the left-page values unless the block
 * has independent right-page positions.
 */
final class PageText extends Other
{
    private short block = 0;
    private short xdisp = 0;
    private short ydisp = 0;
    private short rightpgXdisp = 0;
    private short rightpgYdisp = 0;
    /** Horizontal alignment on left and right pages: 0 left, 1 right, 2 center. */
    private short hposLp = 0;
    private short hposRp = 0;
    /** Vertical alignment: 0 top, 1 bottom, 2 center. */
    private short vpos = 0;
    private boolean hposPageEdge = false;
    private boolean vposPageEdge = false;
    private boolean indRpPos = false;
    private boolean annotation = false;
    /** The pages of a multi-page block: 2 all, 4 odd, 8 even, from startPage to endPage (0 for no limit). */
    private short type = 2;
    private short startPage = 0;
    private short endPage = 0;

    PageText(Pdk fx, Version version)
    {
        super(fx, Extag.OT_PAGE_TEXT, version);
    }

    public short getBlock()
    {
        return block;
    }

    public short getXdisp()
    {
        return xdisp;
    }

    public short getYdisp()
    {
        return ydisp;
    }

    public short getRightpgXdisp()
    {
        return rightpgXdisp;
    }

    public short getRightpgYdisp()
    {
        return rightpgYdisp;
    }

    public short getHposLp()
    {
        return hposLp;
    }

    public short getHposRp()
    {
        return hposRp;
    }

    public short getVpos()
    {
        return vpos;
    }

    public boolean isHposPageEdge()
    {
        return hposPageEdge;
    }

    public boolean isVposPageEdge()
    {
        return vposPageEdge;
    }

    public boolean isIndRpPos()
    {
        return indRpPos;
    }

    public boolean isAnnotation()
    {
        return annotation;
    }

    /**
     * Whether a multi-page block shows on the page: its range, shifted by
     * the cover page adjustment, holds the page, and the page is of its kind.
     */
    public boolean assignOK(short page, int adjustment)
    {
        if ((startPage > 0 && page < startPage - adjustment) || (endPage > 0 && page > endPage - adjustment))
            return false;
        boolean evenPage = (page % 2 == 0);
        return type == 2 || (type == 8 && evenPage) || (type == 4 && !evenPage);
    }
}
