package com.talvovia.finaletools;

/**
 * Document record of a raw text: the text of a text block, with its
 * formatting inserts such as ^font(...) and ^size(...). Kept under the
 * raw text kind given as its tag.
 */
final class RawText extends OtherNoInci
{
    private String text = "";
    private String encoding = "";

    RawText(Pdk fx, Version version, short tag)
    {
        super(fx, tag, version);
    }

    public short getRawTextNumber()
    {
        return getCmper();
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }

    /** The text without the formatting inserts at its start. */
    public String stripInitialFormatCarets()
    {
        return text.replaceFirst("^(\\^(font|fontid|fontMus|fontTxt|fontNum|size|nfx|baseline|superscript|tracking|hscale)\\([^)]*\\))+", "");
    }
}
