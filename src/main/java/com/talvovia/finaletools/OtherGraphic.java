/*
 * Holds the placement, size and flags of a graphic record, loaded and stored through Other's
 * record methods under the tag its subclass gives. Several settings are packed into flag words and
 * read through bit masks, and setAlignFlagBits rewrites only the masked bits of alignFlags so the
 * other fields in that word survive.
 */
package com.talvovia.finaletools;

/**
 * Base class of the graphic records kept under a cmper and an inci, with the
 * graphic fields that MeasGraphic holds for a Detail record.
 */
abstract class OtherGraphic extends Other
{
	private short left = 0;
	private short bottom = 0;
	private short width = 0;
	private short height = 0;
	private short displayFlags = 0;
	private short alignFlags = 0;
	private short start = 0;
	private short end = 0;
	/**
	 * OutputGraphic.checkForScaling scales only when both of these are above 0 and differ from
	 * width or height; with 0 or less it never scales.
	 */
	private short origWidth = 0;
	private short origHeight = 0;
	private short rightPgAlignFlags = 0;
	private short graphicCmper = 0;
	private String filePath = "";
	private short fileType = 0;

	OtherGraphic(Pdk fx, short tag, Version version)
	{
		super(fx, tag, version);
	}

	/**
	 * Clears the masked bits, then ORs in value cut to the mask, so bits of value outside the mask
	 * are dropped. Example: alignFlags 0x0105, bits 0x0007, value 2 gives 0x0100 | 0x0002 =
	 * 0x0102.
	 */
	private void setAlignFlagBits(final short bits, final short value)
	{
		alignFlags &= ~bits;
		alignFlags |= (value & bits);
	}

	public short getLeft()
	{
		return left;
	}

	public void setLeft(final short left)
	{
		this.left = left;
	}

	public short getBottom()
	{
		return bottom;
	}

	public void setBottom(final short bottom)
	{
		this.bottom = bottom;
	}

	public short getWidth()
	{
		return width;
	}

	public short getHeight()
	{
		return height;
	}

	public short getOrigWidth()
	{
		return origWidth;
	}

	public short getOrigHeight()
	{
		return origHeight;
	}

	/**
	 * Replaces the whole word, so the page type bits and the hidden bit change together.
	 */
	public void setDisplayFlags(final short displayFlags)
	{
		this.displayFlags = displayFlags;
	}

	public short getStart()
	{
		return start;
	}

	public void setStart(final short start)
	{
		this.start = start;
	}

	public short getEnd()
	{
		return end;
	}

	public void setEnd(final short end)
	{
		this.end = end;
	}

	public short getGraphicCmper()
	{
		return graphicCmper;
	}

	public void setGraphicCmper(final short graphicCmper)
	{
		this.graphicCmper = graphicCmper;
	}

	public String getFilePath()
	{
		return filePath;
	}

	public void setFilePath(final String filePath)
	{
		this.filePath = filePath;
	}

	public short getFileType()
	{
		return fileType;
	}

	public void setFileType(final short fileType)
	{
		this.fileType = fileType;
	}

	/** The page assignment: 2 for all pages, 4 for odd, 8 for even (low four bits of displayFlags). */
	public short getType()
	{
		return (short) (displayFlags & 0x000f);
	}

	public boolean isHidden()
	{
		// The hidden flag is bit 0x0010, just above the four page type bits.
		return ((displayFlags & 0x0010) != 0);
	}

	public short getHorizontal()
	{
		return (short) (alignFlags & 0x0007);
	}

	public void setHorizontal(final short horizontal)
	{
		// Horizontal alignment takes bits 0 to 2, values 0 to 7. A larger value keeps only its low
		// three bits, so 9 stores 1.
		setAlignFlagBits((short) 0x0007, horizontal);
	}

	public short getVertical()
	{
		// Returned unshifted, so values are multiples of 8 from 0x0008 to 0x0038.
		return (short) (alignFlags & 0x0038);
	}

	public void setVertical(final short vertical)
	{
		// Expects the same unshifted form that getVertical returns; setVertical(1) stores nothing,
		// since 1 & 0x0038 is 0.
		setAlignFlagBits((short) 0x0038, vertical);
	}

	public boolean isPaper()
	{
		return ((alignFlags & 0x0080) != 0);
	}

	public void setPaper(final boolean paper)
	{
		// Sets or clears bit 0x0080 alone, leaving the horizontal and vertical bits as they were.
		setAlignFlagBits((short) 0x0080, paper ? (short) 0x0080 : 0);
	}

	public boolean isFixedPerc()
	{
		return ((alignFlags & 0x0100) != 0);
	}

	public void setFixedPerc(final boolean fixedPerc)
	{
		setAlignFlagBits((short) 0x0100, fixedPerc ? (short) 0x0100 : 0);
	}

	/** The horizontal alignment on right-hand pages. */
	public short getRightPageHorizontal()
	{
		// Same low three bits as getHorizontal, read from rightPgAlignFlags instead.
		return (short) (rightPgAlignFlags & 0x0007);
	}
}
