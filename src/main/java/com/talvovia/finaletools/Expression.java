/*
 * Keeps the layout and playback settings shared by every expression definition, set through
 * setters before a subclass record is stored. Subclasses pass their own tag and version through to
 * the base record. The playback type and its value change only together, in one call, so that a
 * value is always read against the type it was set with.
 */
package com.talvovia.finaletools;

/**
 * Base class of the expression definition records: category, alignment and
 * playback.
 */
abstract class Expression extends Other
{
    private short flag = 0;
    private short categoryID = 0;
    /**
     * Both flags start true, so a new expression follows its category's font and position until a
     * setter turns that off.
     */
    private boolean useCategoryFont = true;
    private boolean useCategoryPos = true;
    private short measAlign = 0;
    private short measExprAlign = 0;
    private short playbackType = 0;
    private short playbackValue = 0;

    /** Playback types of an expression. */
    interface Playback {
        /**
         * Interface fields are implicitly public static final, so callers refer to these as
         * Expression.Playback.TEMPO and Expression.Playback.KEY_VELOCITY.
         */
        short TEMPO = 1;
        short KEY_VELOCITY = 2;
    }

    Expression(Pdk fx, short tag, Version version)
    {
        super(fx, tag, version);
    }

    public short getFlag()
    {
        return flag;
    }

    public void setFlag(short flag)
    {
        this.flag = flag;
    }

    public void setCategoryID(short categoryID)
    {
        this.categoryID = categoryID;
    }

    public void setUseCategoryFont(boolean useCategoryFont)
    {
        this.useCategoryFont = useCategoryFont;
    }

    public void setUseCategoryPos(boolean useCategoryPos)
    {
        this.useCategoryPos = useCategoryPos;
    }

    public void setMeasAlign(short measAlign)
    {
        this.measAlign = measAlign;
    }

    public short getMeasExprAlign()
    {
        return measExprAlign;
    }

    public void setMeasExprAlign(short measExprAlign)
    {
        this.measExprAlign = measExprAlign;
    }

    public short getPlaybackType()
    {
        return playbackType;
    }

    public short getPlaybackValue()
    {
        return playbackValue;
    }

    /** Set what the expression does in playback: a tempo or a key velocity. */
    public void setPlayback(short playbackType, short playbackValue)
    {
        // Setting both in one step keeps a new type from being paired with the previous type's
        // value.
        this.playbackType = playbackType;
        this.playbackValue = playbackValue;
    }
}
