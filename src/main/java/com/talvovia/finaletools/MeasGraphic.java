package com.talvovia.finaletools;

import org.w3c.dom.Element;

class MeasGraphic extends Detail {
	// Data Members
	private short tgraphicVersion = 0x0100;
	private short left = 0;
	private short bottom = 0;
	private short width = 0;
	private short height = 0;
	private short fDescID = 0;
	private short angle = 0;
	private short displayFlags = 0;
	private short alignFlags = 0;
	private short start = 0; // Unknown signed Time (used only if object is a line)
	private short end = 0; // Unknown signed Time (used only if object is a line)
	private short savedRecord = 0;
	private short origWidth = 0;
	private short origHeight = 0;
	private short rightPgAlignFlags = 0;
	private short rightPgLeft = 0;
	private short rightPgBottom = 0;

	// end of GRAPHIC structure, start of STAFF_GRAPHIC structure
	private short graphicCmper = 0;
	private String filePath = "";
	private short fileType = 0;

	private final Pdk fx;
	private final Version version;

	MeasGraphic(final Pdk fx, final Version version) {
		super(fx, Extag.DT_MEAS_GRAPHIC, version);
		this.fx = fx;
		this.version = version;
	}

	/**
	 * @param bit
	 * @param value
	 * 
	 *            utility method to set bit flags in bitflag variables
	 */
	private void setDisplayFlagBit(final short bit, final boolean value) {
		if (value) {
			displayFlags |= bit;
		} else {
			displayFlags &= ~bit;
		}
	}

	/**
	 * Utility method to set bit sequences in bitflag variable
	 * 
	 * @param bits
	 *            0 where the data should not be stored
	 * @param value
	 *            bit sequence in position where bits are 1
	 */
	private void setDisplayFlagBits(final short bits, final short value) {
		displayFlags &= ~bits;
		displayFlags |= (value & bits);
	}

	/**
	 * @param bit
	 * @param value
	 * 
	 *            utility method to set bit flags in bitflag variables
	 */
	private void setAlignFlagBit(final short bit, final boolean value) {
		if (value) {
			alignFlags |= bit;
		} else {
			alignFlags &= ~bit;
		}
	}

	/**
	 * Utility method to set bit sequences in bitflag variable
	 * 
	 * @param bits
	 *            0 where the data should not be stored
	 * @param value
	 *            bit sequence in position where bits are 1
	 */
	private void setAlignFlagBits(final short bits, final short value) {
		alignFlags &= ~bits;
		alignFlags |= (value & bits);
	}

	/**
	 * @param bit
	 * @param value
	 * 
	 *            utility method to set bit flags in bitflag variables
	 */
	private void setRightPgAlignFlagBit(final short bit, final boolean value) {
		if (value) {
			rightPgAlignFlags |= bit;
		} else {
			rightPgAlignFlags &= ~bit;
		}
	}

	/**
	 * Utility method to set bit sequences in bitflag variable
	 * 
	 * @param bits
	 *            0 where the data should not be stored
	 * @param value
	 *            bit sequence in position where bits are 1
	 */
	private void setRightPgAlignFlagBits(final short bits, final short value) {
		rightPgAlignFlags &= ~bits;
		rightPgAlignFlags |= (value & bits);
	}

	/**
	 * @return Returns the tgraphicVersion.
	 */
	public short getTgraphicVersion() {
		return tgraphicVersion;
	}

	/**
	 * @param tgraphicVersion
	 *            The graphic Version to set.
	 */
	public void setTgraphicVersion(final short tgraphicVersion) {
		this.tgraphicVersion = tgraphicVersion;
	}

	/**
	 * @return Returns the left.
	 */
	public short getLeft() {
		return left;
	}

	/**
	 * @param left
	 *            The left to set.
	 */
	public void setLeft(final short left) {
		this.left = left;
	}

	/**
	 * @return Returns the bottom.
	 */
	public short getBottom() {
		return bottom;
	}

	/**
	 * @param bottom
	 *            The bottom to set.
	 */
	public void setBottom(final short bottom) {
		this.bottom = bottom;
	}

	/**
	 * @return Returns the width.
	 */
	public short getWidth() {
		return width;
	}

	/**
	 * @param width
	 *            The width to set.
	 */
	public void setWidth(final short width) {
		this.width = width;
	}

	/**
	 * @return Returns the height.
	 */
	public short getHeight() {
		return height;
	}

	/**
	 * @param height
	 *            The height to set.
	 */
	public void setHeight(final short height) {
		this.height = height;
	}

	/**
	 * @return Returns the fDescID.
	 */
	public short getFDescID() {
		return fDescID;
	}

	/**
	 * @param descID
	 *            The fDescID to set.
	 */
	public void setFDescID(final short descID) {
		fDescID = descID;
	}

	/**
	 * @return Returns the angle.
	 */
	public short getAngle() {
		return angle;
	}

	/**
	 * @param angle
	 *            The angle to set.
	 */
	public void setAngle(final short angle) {
		this.angle = angle;
	}

	/**
	 * @return Returns the displayFlags.
	 */
	public short getDisplayFlags() {
		return displayFlags;
	}

	/**
	 * @param displayFlags
	 *            The displayFlags to set.
	 */
	public void setDisplayFlags(final short displayFlags) {
		this.displayFlags = displayFlags;
	}

	/**
	 * @return Returns the alignFlags.
	 */
	public short getAlignFlags() {
		return alignFlags;
	}

	/**
	 * @param alignFlags
	 *            The alignFlags to set.
	 */
	public void setAlignFlags(final short alignFlags) {
		this.alignFlags = alignFlags;
	}

	/**
	 * @return Returns the start.
	 */
	public short getStart() {
		return start;
	}

	/**
	 * @param start
	 *            The start to set.
	 */
	public void setStart(final short start) {
		this.start = start;
	}

	/**
	 * @return Returns the end.
	 */
	public short getEnd() {
		return end;
	}

	/**
	 * @param end
	 *            The end to set.
	 */
	public void setEnd(final short end) {
		this.end = end;
	}

	/**
	 * @return Returns the savedRecord.
	 */
	public short getSavedRecord() {
		return savedRecord;
	}

	/**
	 * @param savedRecord
	 *            The savedRecord to set.
	 */
	public void setSavedRecord(final short savedRecord) {
		this.savedRecord = savedRecord;
	}

	/**
	 * @return Returns the origWidth.
	 */
	public short getOrigWidth() {
		return origWidth;
	}

	/**
	 * @param origWidth
	 *            The origWidth to set.
	 */
	public void setOrigWidth(final short origWidth) {
		this.origWidth = origWidth;
	}

	/**
	 * @return Returns the origHeight.
	 */
	public short getOrigHeight() {
		return origHeight;
	}

	/**
	 * @param origHeight
	 *            The origHeight to set.
	 */
	public void setOrigHeight(final short origHeight) {
		this.origHeight = origHeight;
	}

	/**
	 * @return Returns the rightPgAlignFlags.
	 */
	public short getRightPgAlignFlags() {
		return rightPgAlignFlags;
	}

	/**
	 * @param rightPgAlignFlags
	 *            The rightPgAlignFlags to set.
	 */
	public void setRightPgAlignFlags(final short rightPgAlignFlags) {
		this.rightPgAlignFlags = rightPgAlignFlags;
	}

	/**
	 * @return Returns the rightPgLeft.
	 */
	public short getRightPgLeft() {
		return rightPgLeft;
	}

	/**
	 * @param rightPgLeft
	 *            The rightPgLeft to set.
	 */
	public void setRightPgLeft(final short rightPgLeft) {
		this.rightPgLeft = rightPgLeft;
	}

	/**
	 * @return Returns the rightPgBottom.
	 */
	public short getRightPgBottom() {
		return rightPgBottom;
	}

	/**
	 * @param rightPgBottom
	 *            The rightPgBottom to set.
	 */
	public void setRightPgBottom(final short rightPgBottom) {
		this.rightPgBottom = rightPgBottom;
	}

	/**
	 * @return Returns the graphicCmper.
	 */
	public short getGraphicCmper() {
		return graphicCmper;
	}

	/**
	 * @param graphicCmper
	 *            The graphicCmper to set.
	 */
	public void setGraphicCmper(final short graphicCmper) {
		this.graphicCmper = graphicCmper;
	}

	/**
	 * @return Returns the filePath.
	 */
	public String getFilePath() {
		return filePath;
	}

	/**
	 * @param filePath
	 *            The filePath to set.
	 */
	public void setFilePath(final String filePath) {
		this.filePath = filePath;
	}

	/**
	 * @return Returns the fileType.
	 */
	public short getFileType() {
		return fileType;
	}

	/**
	 * @param fileType
	 *            The fileType to set.
	 */
	public void setFileType(final short fileType) {
		this.fileType = fileType;
	}

	/**
	 * @return type Returns the type (lower four bits of displayFlags).
	 */
	public short getType() {
		return (short) (displayFlags & 0x000f);
	}

	/**
	 * @param type
	 *            The type to set.
	 */
	public void setType(final short type) {
		setDisplayFlagBits((short) 0x000f, type);
	}

	/**
	 * @return Returns the hide.
	 */
	public boolean isHidden() {
		return ((displayFlags & 0x0010) != 0);
	}

	/**
	 * @param hide
	 *            The hide to set.
	 */
	public void setHidden(final boolean hide) {
		setDisplayFlagBit((short) 0x0010, hide);
	}

	/**
	 * @return Returns the horizontal.
	 */
	public short getHorizontal() {
		return (short) (alignFlags & 0x0007);
	}

	/**
	 * @param horizontal
	 *            The horizontal to set.
	 */
	public void setHorizontal(final short horizontal) {
		setAlignFlagBits((short) 0x0007, horizontal);
	}

	/**
	 * @return Returns the vertical.
	 */
	public short getVertical() {
		return (short) (alignFlags & 0x0038);
	}

	/**
	 * @param vertical
	 *            The vertical to set.
	 */
	public void setVertical(final short vertical) {
		setAlignFlagBits((short) 0x0038, vertical);
	}

	/**
	 * @return Returns the margins.
	 */
	public boolean isMargins() {
		return ((alignFlags & 0x0040) != 0);
	}

	/**
	 * @param margins
	 *            The margins to set.
	 */
	public void setMargins(final boolean margins) {
		setAlignFlagBit((short) 0x0040, margins);
	}

	/**
	 * @return Returns the paper.
	 */
	public boolean isPaper() {
		return ((alignFlags & 0x0080) != 0);
	}

	/**
	 * @param paper
	 *            The paper to set.
	 */
	public void setPaper(final boolean paper) {
		setAlignFlagBit((short) 0x0080, paper);
	}

	/**
	 * @return Returns the fixedPerc.
	 */
	public boolean isFixedPerc() {
		return ((alignFlags & 0x0100) != 0);
	}

	/**
	 * @param fixedPerc
	 *            The fixedPerc to set.
	 */
	public void setFixedPerc(final boolean fixedPerc) {
		setAlignFlagBit((short) 0x0100, fixedPerc);
	}

	/**
	 * @param image
	 * 
	 *             Note: attributes default-x, default-y, halign, and valign are implemented.
	 */
	public boolean addDirection(final Element image, final short inst, final short staff, final short measure,
			final int edus, final String placement, final int offset, final PartFromXml part) {

		try {
			final int staffPercent = part.getInstStaffPercent(inst);

			bottom = Position.getFinaleY(image, placement, staffPercent, part.getStaffLines(staff));
			short newBottom = bottom;
			left = 0;
			boolean settingLeft = false;
			if (image.hasAttribute("default-x")) {
				left = Position.getFinalePosaddEvpu(image, edus, offset, part.getDivisions());
				settingLeft = true;
			}
			short newLeft = left;

			final boolean ok = create(inst, measure, (short) -1);
			if (ok) {
				final short newInci = getInci();
				final boolean newMgOk = load(inst, measure, newInci);
				if (newMgOk) {
					left = newLeft;
					bottom = newBottom;

					// baseline or default is bottom
					String valign = image.getAttribute("valign");
					if (valign.length() > 0) {
						if (valign.equals("top")) {
							bottom -= height;

						} else if (valign.equals("center")) {
							bottom -= (short) Math.round(height / 2.0);
						}
					}

					// left or default needs no shift
					if (settingLeft) {
						String halign = image.getAttribute("halign");
						if (halign.length() > 0) {
							if (halign.equals("right")) {
								left -= width;

							} else if (halign.equals("center")) {
								left -= (short) Math.round(width / 2.0);
							}
						}
					}

					double scalingFactor = Position.getPageAndSystemScalingFactor();
					if (staffPercent > 0 && staffPercent != 100) {
						scalingFactor = scalingFactor * staffPercent / 100.0;
					}

					height = (short) Math.round(height / scalingFactor);
					width = (short) Math.round(width / scalingFactor);

					save();
				}
			}

			return ok;
		} catch (final Exception e) {
			throw new DoletRuntimeException(e, "MeasGraphic addDirection");
		}
	}
}
