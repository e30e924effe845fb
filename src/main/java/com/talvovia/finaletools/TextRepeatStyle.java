/*
 * Holds one text repeat style record, loaded and created through OtherNoInci under the
 * OT_TEXT_REPEAT_STYLE tag, with font, size, effects, offsets, pass counts and a flag short. The
 * flag packs a 2-bit justification field and single-bit options through a clear-or-set helper. The
 * enclosure queries load a RepeatEnclosure keyed by this record's cmper.
 */
package com.talvovia.finaletools;

class TextRepeatStyle extends OtherNoInci {

	private short     posadd           = 0;
	private short     lineadd          = 0;
	private short     font             = 0;
	private short     size             = 0;
	private short     efx              = 0;
	private short     flag             = 0;
	private short     numTotalPasses   = 0;
	/**
	 * Fixed at 256 entries; the indexed getter and setter throw ArrayIndexOutOfBoundsException for
	 * an index outside 0 to 255.
	 */
	private final short[] multiTotalPasses = new short[256];
	private final Pdk     fx;

	//{{{ Setters / getters
	public short getEfx()
	{
		return efx;
	}

	public void setEfx(short efx)
	{
		this.efx = efx;
	}

	public short getFlag()
	{
		return flag;
	}

	public void setFlag(short flag)
	{
		this.flag = flag;
	}

	public short getFont()
	{
		return font;
	}

	public void setFont(short font)
	{
		this.font = font;
	}

	public short getLineadd()
	{
		return lineadd;
	}

	public void setLineadd(short lineadd)
	{
		this.lineadd = lineadd;
	}

	public short getMultiTotalPasses(int index)
	{
		return multiTotalPasses[index];
	}

	public void setMultiTotalPasses(int index, short multiTotalPasses)
	{
		this.multiTotalPasses[index] = multiTotalPasses;
	}

	public short getNumTotalPasses()
	{
		return numTotalPasses;
	}

	public void setNumTotalPasses(short numTotalPasses)
	{
		this.numTotalPasses = numTotalPasses;
	}

	public short getPosadd()
	{
		return posadd;
	}

	public void setPosadd(short posadd)
	{
		this.posadd = posadd;
	}

	public short getSize()
	{
		return size;
	}

	public void setSize(short size)
	{
		this.size = size;
	}

	//}}}

	//{{{ Flag helpers
	interface Flags {
		/**
		 * LEFT_JUST through FULL_JUST are the four values of the 2-bit JUSTI_BITS field, not
		 * separate bits, so they are compared against getJustiBits() rather than AND-ed. LEFT_JUST
		 * is 0 and never shows up in a mask test.
		 */
		short JUSTI_BITS = 0x0003;
		short LEFT_JUST  = 0x0000;
		short RIGHT_JUST = 0x0001;
		short CENTERED   = 0x0002;
		short FULL_JUST  = 0x0003;
		short USE_THIS_FONT = 0x0020;
		short POUND_MARK = 0x0040;
		short POUND_MEASURE = 0x0080;
		short NEW_ENCLOSURE = 0x0800;
	}

	private void setFlagBit(short bitMask, boolean bitValue)
	{
		if (bitValue) {
			flag |= bitMask;
		} else {
			flag &= ~bitMask;
		}
	}

	public short getJustiBits()
	{
		return (short)(flag & Flags.JUSTI_BITS);
	}

	public void setJustiBits(short value)
	{
		// Clears then sets the field, with the value masked to 2 bits, so 5 is stored as 1
		// (RIGHT_JUST) and the other flag bits stay.
		flag &= ~Flags.JUSTI_BITS;
		flag |= (value & Flags.JUSTI_BITS);
	}

	public boolean isNewEnclosure()
	{
		return (flag & Flags.NEW_ENCLOSURE) != 0;
	}

	public void setNewEnclosure(boolean newEnclosure)
	{
		setFlagBit(Flags.NEW_ENCLOSURE, newEnclosure);
	}

	public boolean isPoundMeasure()
	{
		return (flag & Flags.POUND_MEASURE) != 0;
	}

	public void setPoundMeasure(boolean poundMeasure)
	{
		setFlagBit(Flags.POUND_MEASURE, poundMeasure);
	}

	public boolean isPoundMark()
	{
		return (flag & Flags.POUND_MARK) != 0;
	}

	public void setPoundMark(boolean poundMark)
	{
		setFlagBit(Flags.POUND_MARK, poundMark);
	}

	public boolean isUseThisFont()
	{
		return (flag & Flags.USE_THIS_FONT) != 0;
	}

	public void setUseThisFont(boolean useThisFont)
	{
		setFlagBit(Flags.USE_THIS_FONT, useThisFont);
	}
	//}}}

	//{{{ Other methods

	TextRepeatStyle(Pdk fx, Version version)
	{
		super(fx, Extag.OT_TEXT_REPEAT_STYLE, version);
		this.fx = fx;
	}

	public boolean isEnclosed()
	{
		try {
			// Enclosed only when the flag is set, the RepeatEnclosure loads, and its line width is
			// positive.
			if (!isNewEnclosure()) {
				return false;
			}

			RepeatEnclosure rx = new RepeatEnclosure(fx);
			boolean ok = rx.load(this.getCmper());
			if (!ok) {
				return false;
			}

			return rx.getEnclosure().getLineWidth() > 0;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "TextRepeatStyle isEnclosed");
		}
	}

	public String getXmlEnclosure()
	{
		try {
			// Returns "none" when the flag is clear or no enclosure record loads; otherwise the
			// enclosure picks the string.
			if (!isNewEnclosure()) {
				return "none";
			}

			RepeatEnclosure rx = new RepeatEnclosure(fx);
			boolean ok = rx.load(this.getCmper());
			if (!ok) {
				return "none";
			}

			return rx.getEnclosure().getXmlEnclosure();
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "TextRepeatStyle getXmlEnclosure");
		}
	}

	//}}}

}
