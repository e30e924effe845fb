/*
 * Wraps one Enclosure, loaded or created through OtherNoInci under the OT_TEXT_EXP_ENCLOSURE tag
 * using the owning expression's cmper.
 */
package com.talvovia.finaletools;

/**
 * Enclosure
 */

class TextExpEnclosure extends OtherNoInci {
	private final Enclosure   enclosure = new Enclosure();

	//{{{ Getters / setters
	public Enclosure getEnclosure()
	{
		return enclosure;
	}
	//}}}

	//{{{ Other methods
	TextExpEnclosure(Pdk fx)
	{
		super(fx, Extag.OT_TEXT_EXP_ENCLOSURE);
	}
	//}}}
}
