package com.talvovia.finaletools;

/**
 * Text tags of text blocks: the kind of raw text a block's text ID points to.
 */
enum Etag
{
    TTP_TEXT_EXPRESSION(Extag.TX_TEXT_EXPRESSION);

    private final short value;

    Etag(short value)
    {
        this.value = value;
    }

    /** The raw text tag this text tag stands for. */
    short getValue()
    {
        return value;
    }
}
