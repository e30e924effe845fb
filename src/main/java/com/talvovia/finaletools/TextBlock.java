/*
 * Holds one text block record, loaded and created through OtherNoInci under the OT_TEXT_BLOCK tag,
 * with size, shape, spacing and text-reference fields. Two 32-bit values, inset and standard line,
 * are stored as high and low shorts and rebuilt on demand. One flag short packs a 3-bit
 * justification field plus several single-bit options. The XML helpers and isAutoFrame read these
 * fields to derive output strings and a frame test, and setImportDefaults prepares a fresh block
 * before it is created.
 */
package com.talvovia.finaletools;

/**
 * Text Block
 */

class TextBlock extends OtherNoInci {
	/**
	 * Number of the raw text record the block shows; TextExpression.addDirection fills it from
	 * RawText.getRawTextNumber().
	 */
	private short     textID      = 0;
	private short     width       = 0;
	private short     height      = 0;
	private short     shapeID     = 0;
	private short     lineSpacing = 0;
	private short     xadd        = 0;
	private short     yadd        = 0;
	private short     flag        = 0;
	private short     insetHi     = 0;
	private short     insetLo     = 0;
	private short     stdLineHi   = 0;
	private short     stdLineLo   = 0;
	private short     textTag     = 0;

	//{{{ Setters /getters
	public short getTextID()
	{
		return textID;
	}

	public void setTextID(short textID)
	{
		this.textID = textID;
	}

	public short getWidth()
	{
		return width;
	}

	public void setWidth(short width)
	{
		this.width = width;
	}

	public short getHeight()
	{
		return height;
	}

	public void setHeight(short height)
	{
		this.height = height;
	}

	public short getShapeID()
	{
		return shapeID;
	}

	public void setShapeID(short shapeID)
	{
		this.shapeID = shapeID;
	}

	public short getLineSpacing()
	{
		return lineSpacing;
	}

	public void setLineSpacing(short lineSpacing)
	{
		this.lineSpacing = lineSpacing;
	}

	public short getXadd()
	{
		return xadd;
	}

	public void setXadd(short xadd)
	{
		this.xadd = xadd;
	}

	public short getYadd()
	{
		return yadd;
	}

	public void setYadd(short yadd)
	{
		this.yadd = yadd;
	}

	public short getFlag()
	{
		return flag;
	}

	public void setFlag(short flag)
	{
		this.flag = flag;
	}

	public short getInsetHi()
	{
		return insetHi;
	}

	public void setInsetHi(short insetHi)
	{
		this.insetHi = insetHi;
	}

	public short getInsetLo()
	{
		return insetLo;
	}

	public void setInsetLo(short insetLo)
	{
		this.insetLo = insetLo;
	}

	public int getInset()
	{
		// The low half is masked so its sign bit cannot spread into the high half: hi 1 and lo
		// (short)0x8000 give 0x00018000, i.e. 98304, where an unmasked lo would give -32768.
		return (this.getInsetHi() << 16) | (this.getInsetLo() & 0xFFFF);
	}

	void setInset(int inset)
	{
		// Splits the int back into halves, and the casts keep the low 16 bits of each: 98304
		// becomes hi 1 and lo (short)0x8000. Any int round-trips through getInset.
		short inset_hi = (short)((inset & 0xFFFF0000) >> 16);
		short inset_lo = (short)(inset & 0x0000FFFF);

		setInsetHi(inset_hi);
		setInsetLo(inset_lo);
	}

	public short getStdLineHi()
	{
		return stdLineHi;
	}

	public void setStdLineHi(short stdLineHi)
	{
		this.stdLineHi = stdLineHi;
	}

	public short getStdLineLo()
	{
		return stdLineLo;
	}

	public void setStdLineLo(short stdLineLo)
	{
		this.stdLineLo = stdLineLo;
	}

	public int getStdLine()
	{
		// Same hi/lo packing as getInset, with the low half masked.
		return (this.getStdLineHi() << 16) | (this.getStdLineLo() & 0xffff);
	}

	void setStdLine(int stdLine)
	{
		short stdLine_hi = (short)((stdLine & 0xFFFF0000) >> 16);
		short stdLine_lo = (short)(stdLine & 0x0000FFFF);

		setStdLineHi(stdLine_hi);
		setStdLineLo(stdLine_lo);
	}

	public short getTextTag()
	{
		return textTag;
	}

	public void setTextTag(short textTag)
	{
		this.textTag = textTag;
	}
	//}}}

	//{{{ Interfaces
	interface HAlign {
		short LEFT    = 0;
		short RIGHT   = 1;
		short CENTER  = 2;
	}

	interface VAlign {
		short TOP     = 0;
		short BOTTOM  = 1;
		short CENTER  = 2;
	}

	interface Justify {
		short LEFT         = 0;
		short RIGHT        = 1;
		short CENTER       = 2;
		short FULL         = 3;
		short FORCED_FULL  = 4;
	}

	private interface Flags {
		/**
		 * JUSTI_BITS is a 3-bit field holding a Justify value from 0 to 4; the other masks are
		 * single bits, each tested and set on its own.
		 */
		short JUSTI_BITS             = 0x0007;
		short NEW_POS                = 0x0008;
		short USE_RIGHT_POS          = 0x0010;
		short SHOW_MAIN_SHAPE        = 0x0200;
		short NO_EXPAND_SINGLE_WORD  = 0x0400;
		short WORD_WRAP              = 0x0800;
		short LINE_SPACING_IS_PERCENT= 0x1000;
	}
	//}}}

	//{{{ Flag helpers
	private void setFlagBit(short bitMask, boolean bitValue)
	{

		// bitMask is widened to int for the operators, and the compound assignment narrows the
		// result back to short, so bits outside the mask are kept.
		if (bitValue) {
			flag |= bitMask;
		} else {
			flag &= ~bitMask;
		}
	}

	public boolean isNewPos()
	{
		return (flag & Flags.NEW_POS) != 0;
	}

	public void setNewPos(boolean newPos)
	{
		setFlagBit(Flags.NEW_POS, newPos);
	}

	public boolean isUseRightPos()
	{
		return (flag & Flags.USE_RIGHT_POS) != 0;
	}

	public void setUseRightPos(boolean useRightPos)
	{
		setFlagBit(Flags.USE_RIGHT_POS, useRightPos);
	}

	public boolean isShowMainShape()
	{
		return (flag & Flags.SHOW_MAIN_SHAPE) != 0;
	}

	public void setShowMainShape(boolean showMainShape)
	{
		setFlagBit(Flags.SHOW_MAIN_SHAPE, showMainShape);
	}

	public boolean isNoExpandSingleWord()
	{
		return (flag & Flags.NO_EXPAND_SINGLE_WORD) != 0;
	}

	public void setNoExpandSingleWord(boolean noExpandSingleWord)
	{
		setFlagBit(Flags.NO_EXPAND_SINGLE_WORD, noExpandSingleWord);
	}

	public boolean isWordWrap()
	{
		return (flag & Flags.WORD_WRAP) != 0;
	}

	public void setWordWrap(boolean wordWrap)
	{
		setFlagBit(Flags.WORD_WRAP, wordWrap);
	}

	public boolean isLineSpacingIsPercent()
	{
		return (flag & Flags.LINE_SPACING_IS_PERCENT) != 0;
	}

	public void setLineSpacingIsPercent(boolean lineSpacingIsPercent)
	{
		setFlagBit(Flags.LINE_SPACING_IS_PERCENT, lineSpacingIsPercent);
	}

	public short getJustiBits()
	{
		return (short)(flag & Flags.JUSTI_BITS);
	}

	public void setJustiBits(short value)
	{
		// Clears the field before OR-ing and masks the value, so only its low 3 bits land there: 9
		// is stored as 1 (RIGHT), and the option bits stay as they were.
		flag &= ~Flags.JUSTI_BITS;
		flag |= (value & Flags.JUSTI_BITS);
	}

	public String getXmlJustify()
	{
		try {
			// Only LEFT, RIGHT and CENTER map to strings; FULL, FORCED_FULL and the codes 5 to 7
			// give an empty string.
			switch (this.getJustiBits()) {
			case Justify.LEFT:
				return "left";
			case Justify.RIGHT:
				return "right";
			case Justify.CENTER:
				return "center";
			default :;
			}
			return "";
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "TextBlock getXmlJustify");
		}
	}

	public String getXmlEnclosure()
	{
		try {
			// Reports a rectangle only when the combined standard line is at least 64, the main
			// shape is shown, and no shape ID is set. A stdLine of 32 or any non-zero shapeID
			// gives an empty string.
			if (this.getStdLine() < 64 ||
					!this.isShowMainShape() ||
					this.shapeID != 0) {
				return "";
			}
			return "rectangle";
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "TextBlock getXmlEnclosure");
		}
	}

	//}}}

	TextBlock(Pdk fx, Version version)
	{
		super(fx, Extag.OT_TEXT_BLOCK, version);
	}

	//{{{ Other methods


	public void setImportDefaults()
	{
		// Sets line spacing to 100 as a percentage and turns on word wrap, new position and main
		// shape. The justification bits are left as they are, which is 0 (LEFT) on a fresh block.
		setLineSpacing((short)100);
		this.setLineSpacingIsPercent(true);
		this.setWordWrap(true);
		this.setNewPos(true);
		this.setShowMainShape(true);
	}

	// does not directly correspond to something in Finale
	public boolean isAutoFrame()
	{
		// A block fresh from construction and setImportDefaults passes this test, since shape,
		// size and both inset halves are still 0 and NEW_POS is set.
		return shapeID == 0 && width == 0 && height == 0 && this.getInset() == 0 && isNewPos();
	}
	//}}}

}
