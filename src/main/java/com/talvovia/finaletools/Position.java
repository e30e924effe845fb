package com.talvovia.finaletools;

import org.w3c.dom.Element;

/**
 * Converts MusicXML tenths to EVPU (24 EVPU per staff space of 10 tenths)
 * with the page and system scaling of the document.
 */
final class Position
{
    private static final double EVPU_FACTOR = 2.4;

    private static double pageScaling = 1.0;
    private static double systemScaling = 1.0;

    private Position()
    {
    }

    /** Set the scaling from the page and staff system reductions, in percent. */
    static void setScaling(int pagePercent, int systemPercent)
    {
        pageScaling = pagePercent / 100.0;
        systemScaling = systemPercent / 100.0;
    }

    static double getEvpuFactor()
    {
        return EVPU_FACTOR;
    }

    static double getPageScalingFactor()
    {
        return pageScaling;
    }

    static double getPageAndSystemScalingFactor()
    {
        return pageScaling * systemScaling;
    }

    /**
     * The vertical position in EVPU above the top staff line: default-y when
     * given, else two staff spaces above the staff, or below it for placement
     * "below".
     */
    static short getFinaleY(Element element, String placement, int staffPercent, int staffLines)
    {
        double staffScaling = (staffPercent > 0 ? staffPercent : 100) / 100.0;
        double tenths;
        if (element.hasAttribute("default-y"))
            tenths = DomTools.getDoubleAttribute(element, "default-y");
        else if (placement.equals("below"))
            tenths = -10.0 * (Math.max(staffLines, 1) - 1) - 20.0;
        else
            tenths = 20.0;
        return (short) Math.round(tenths * EVPU_FACTOR * staffScaling * getPageAndSystemScalingFactor());
    }

    /**
     * The horizontal position in EVPU from default-x. MusicXML measures it
     * from the direction's own time position (edus, and the offset in
     * divisions), which the host keeps with the attachment, so those do not
     * shift it.
     */
    static short getFinalePosaddEvpu(Element element, int edus, int offset, int divisions)
    {
        return (short) Math.round(DomTools.getDoubleAttribute(element, "default-x") * EVPU_FACTOR
                * getPageAndSystemScalingFactor());
    }
}
