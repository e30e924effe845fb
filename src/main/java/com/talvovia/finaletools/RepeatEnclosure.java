package com.talvovia.finaletools;

/**
 * Document record of the enclosure of a text repeat style, under the style's cmper.
 */
final class RepeatEnclosure extends OtherNoInci
{
    private final Enclosure enclosure = new Enclosure();

    RepeatEnclosure(Pdk fx)
    {
        super(fx, Extag.OT_REPEAT_ENCLOSURE);
    }

    public Enclosure getEnclosure()
    {
        return enclosure;
    }
}
