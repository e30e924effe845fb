package com.talvovia.finaletools;

/**
 * Separate measure number settings for a measure.
 */
final class MeasNumberSeparate extends Detail {
	// Data Members
	private short region = 0;

	private short x1add = 0;
	private short x2add = 0;
	private short flag = 0;

	private final Enclosure encl = new Enclosure();

	private interface Flags {
		short HIDE_MNUM = 0x0001;
		short FORCE_MNUM = 0x0002;
		short USE_ENCL = 0x0004;
	}

	MeasNumberSeparate(final Pdk fx) {
		super(fx, Extag.DT_MEAS_NUMBER_SEPARATE);
	}

	/**
	 * @param bit
	 * @param value
	 * 
	 *            utility method to set bit flags in this data structure
	 */
	private void setFlagBit(final short bit, final boolean value) {
		if (value) {
			flag |= bit;
		} else {
			flag &= ~bit;
		}
	}

	/**
	 * @return Returns the region.
	 */
	public short getRegion() {
		return region;
	}

	/**
	 * @param region
	 *            The region to set.
	 */
	public void setRegion(final short region) {
		this.region = region;
	}

	/**
	 * @return Returns the x1add.
	 */
	public short getX1add() {
		return x1add;
	}

	/**
	 * @param add1
	 *            The x1add to set.
	 */
	public void setX1add(final short add1) {
		x1add = add1;
	}

	/**
	 * @return Returns the x2add.
	 */
	public short getX2add() {
		return x2add;
	}

	/**
	 * @param add2
	 *            The x2add to set.
	 */
	public void setX2add(final short add2) {
		x2add = add2;
	}

	/**
	 * @return Returns the flag.
	 */
	public short getFlag() {
		return flag;
	}

	/**
	 * @param flag
	 *            The flag to set.
	 */
	public void setFlag(final short flag) {
		this.flag = flag;
	}

	/**
	 * @return Returns the encl.
	 */
	public Enclosure getEncl() {
		return encl;
	}

	// Flag Accessors
	/**
	 * @return Returns the hideMnum.
	 */
	public boolean isHideMnum() {
		return ((flag & Flags.HIDE_MNUM) != 0);
	}

	/**
	 * @param hideMnum
	 *            The hideMnum to set.
	 */
	public void setHideMnum(final boolean hideMnum) {
		setFlagBit(Flags.HIDE_MNUM, hideMnum);
	}

	/**
	 * @return Returns the forceMnum.
	 */
	public boolean isForceMnum() {
		return ((flag & Flags.FORCE_MNUM) != 0);
	}

	/**
	 * @param forceMnum
	 *            The forceMnum to set.
	 */
	public void setForceMnum(final boolean forceMnum) {
		setFlagBit(Flags.FORCE_MNUM, forceMnum);
	}

	/**
	 * @return Returns the useEncl.
	 */
	public boolean isUseEncl() {
		return ((flag & Flags.USE_ENCL) != 0);
	}

	/**
	 * @param useEncl
	 *            The useEncl to set.
	 */
	public void setUseEncl(final boolean useEncl) {
		setFlagBit(Flags.USE_ENCL, useEncl);
	}

}
