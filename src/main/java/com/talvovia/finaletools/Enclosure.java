/*
 * Holds the size and shape settings of an enclosure: horizontal and vertical offsets and margins,
 * a line width, and a 16-bit flag word. The low four bits of the flag word carry a side code and
 * its high bits carry independent switches. The boolean accessors and setSides edit that one flag
 * word in place, so setFlag overwrites everything they set. getXmlEnclosure and
 * isSquareForShortText derive a shape name and a square test from the combined fields.
 */
package com.talvovia.finaletools;

final class Enclosure {
	
	interface Flags {
		short NEW_SIDES = 0x000f;
		short NO_SIDES = 0x0000;
		short RECTANGLE = 0x0001;
		short ELLIPSE = 0x0002;
		
		short NOT_TALL = 0x1000;
		short LWIDTH_IS_SHAPE = 0x2000;
		short EQUAL_ASPECT = 0x4000;
		short FIXED_SIZE = 0x0800;
		/**
		 * 0x8000 lies outside the short range, so the cast makes this the sign bit; a flag word
		 * with it set is negative, which the != 0 tests still handle.
		 */
		short OPAQUE = (short) 0x8000;
	}
	
	private short xAdd = 0;
	private short yAdd = 0;
	private short xMargin = 0;
	private short yMargin = 0;
	private short lineWidth = 0;
	private short flag = 0;
	
	/**
	 * The complement is computed as an int and the compound assignment narrows it back, leaving
	 * all other bits unchanged.
	 */
	private void setFlagBit(short flagBit, boolean value) {
		if (value) {
			flag |= flagBit;
		} else {
			flag &= ~flagBit;
		}
	}
	
	public short getXadd() {
		return xAdd;
	}
	public void setXadd(short xAdd) {
		this.xAdd = xAdd;
	}
	
	public short getYadd() {
		return yAdd;
	}
	public void setYadd(short yAdd) {
		this.yAdd = yAdd;
	}
	public short getXmargin() {
		return xMargin;
	}
	public void setXmargin(short xMargin) {
		this.xMargin = xMargin;
	}
	public short getYmargin() {
		return yMargin;
	}
	public void setYmargin(short yMargin) {
		this.yMargin = yMargin;
	}
	
	public short getLineWidth() {
		return lineWidth;
	}
	public void setLineWidth(short lineWidth) {
		this.lineWidth = lineWidth;
	}
	public short getFlag() {
		return flag;
	}
	public void setFlag(short flag) {
		this.flag = flag;
	}
	
	public boolean isEqualAspect() {
		return (flag & Flags.EQUAL_ASPECT) != 0;
	}
	
	public void setEqualAspect(boolean equalAspect) {
		setFlagBit(Flags.EQUAL_ASPECT, equalAspect);
	}
	
	public boolean isFixedSize() {
		return (flag & Flags.FIXED_SIZE) != 0;
	}
	
	public void setFixedSize(boolean fixedSize) {
		setFlagBit(Flags.FIXED_SIZE, fixedSize);
	}
	
	public boolean isNotTall() {
		return (flag & Flags.NOT_TALL) != 0;
	}
	
	public void setNotTall(boolean notTall) {
		setFlagBit(Flags.NOT_TALL, notTall);
	}
	
	public boolean isOpaque() {
		return (flag & Flags.OPAQUE) != 0;
	}
	
	public void setOpaque(boolean opaque) {
		setFlagBit(Flags.OPAQUE, opaque);
	}
	
	public short getSides() {
		return (short) (flag & Flags.NEW_SIDES);
	}
	
	/**
	 * Clears the low four bits first so the old side code cannot mix with the new one; for example
	 * flag 0x4001 with setSides(2) becomes 0x4002, and any bits of sides above the mask are
	 * dropped.
	 */
	public void setSides(short sides) {
		flag &= ~Flags.NEW_SIDES;
		flag |= sides & Flags.NEW_SIDES;
	}
	
	public boolean isLineWidthIsShape() {
		return (flag & Flags.LWIDTH_IS_SHAPE) != 0;
	}
	
	public void setLineWidthIsShape(boolean lineWidthIsShape) {
		setFlagBit(Flags.LWIDTH_IS_SHAPE, lineWidthIsShape);
	}
	
	public void copyFrom(Enclosure old) {
		this.xAdd = old.xAdd;
		this.yAdd = old.yAdd;
		this.xMargin = old.xMargin;
		this.yMargin = old.yMargin;
		this.lineWidth = old.lineWidth;
		this.flag = old.flag;
	}

	/**
	 * A zero or negative line width wins over every other setting, then the shape-from-line-width
	 * switch yields an empty name; side codes 5 to 15 fall through to the empty string as well.
	 * Any exception is rethrown wrapped in DoletRuntimeException.
	 */
	public String getXmlEnclosure() {
		try {
			if (this.lineWidth <= 0) {
				return "none";
			}
			if (this.isLineWidthIsShape()) {
				return "";
			}
			switch (this.getSides()) {
			case Flags.NO_SIDES:
				return "none";			
			case Flags.RECTANGLE:
				return (this.isEqualAspect() ? "square" : "rectangle");
			case Flags.ELLIPSE:
				return (this.isEqualAspect() ? "circle" : "oval");
			case 3:
				return "triangle";
			case 4:
				return "diamond";
			}
		} catch(Exception e) {
			throw new DoletRuntimeException(e, "Enclosure getXmlEnclosure");
		}
		return "";
	}
	
	/**
	 * 
	 * @return true if enclosure can be replaced by a simple square for a short text
	 */
	public boolean isSquareForShortText() {
		if (this.getSides() != Enclosure.Flags.RECTANGLE) {
			return false;
		}
		return this.isNotTall()
				&& (this.getXmargin() == this.getYmargin())
				&& (this.getXadd() == 0)
				&& (this.getYadd() == 0);
	}
}
