package com.talvovia.finaletools;

/**
 * Layout of a measure on a staff, as the host computed it: its page and system,
 * and its frame in EVPU from the page's bottom-left corner before reduction.
 */
final class MeasureMetrics extends Detail
{
    private short page = 0;
    private short system = 0;
    private int fipLeft = 0;
    private int fipRight = 0;
    private int fipTopStaffLine = 0;
    private int fipBottom = 0;
    private int meWidth = 0;
    private int backRepWidth = 0;
    private double xReduction = 1.0;
    private double yReduction = 1.0;

    MeasureMetrics(Pdk fx)
    {
        super(fx, Extag.DT_MEASURE_METRICS);
    }

    public short getPage()
    {
        return page;
    }

    public short getSystem()
    {
        return system;
    }

    public int getFipLeft()
    {
        return fipLeft;
    }

    public int getFipRight()
    {
        return fipRight;
    }

    public int getFipTopStaffLine()
    {
        return fipTopStaffLine;
    }

    public int getFipBottom()
    {
        return fipBottom;
    }

    public int getMeWidth()
    {
        return meWidth;
    }

    public int getBackRepWidth()
    {
        return backRepWidth;
    }

    public double getXReduction()
    {
        return xReduction;
    }

    public double getYReduction()
    {
        return yReduction;
    }
}
