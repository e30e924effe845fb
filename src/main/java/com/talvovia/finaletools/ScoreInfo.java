/*
 * Holds the score information strings of the single record under cmper 0, read with OtherNoInci's
 * load().
 */
package com.talvovia.finaletools;

/**
 * Document record of the score information that text inserts such as ^title()
 * show, kept under cmper 0.
 */
final class ScoreInfo extends OtherNoInci
{
    /**
     * Every field starts as "", so getters give "" rather than null when no record has been
     * loaded.
     */
    private String title = "";
    private String subtitle = "";
    private String composer = "";
    private String arranger = "";
    private String lyricist = "";
    private String copyright = "";
    private String description = "";

    ScoreInfo(Pdk fx)
    {
        super(fx, Extag.OT_SCORE_INFO);
    }

    public String getTitle()
    {
        return title;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public String getComposer()
    {
        return composer;
    }

    public String getArranger()
    {
        return arranger;
    }

    public String getLyricist()
    {
        return lyricist;
    }

    public String getCopyright()
    {
        return copyright;
    }

    public String getDescription()
    {
        return description;
    }
}
