/*
 * Holds a clef record with a flag word, a clef percentage and one frame number per layer, and
 * lazily expands its clef field into parallel lists of clefs and their start positions in EDUs.
 * Every create, load, previous or next goes through resetClefList first, which marks the lists
 * stale; load, previous and next also mark the record as loaded. The accessors rebuild the lists
 * on first use, and clefIndex acts as a cursor that getClefs, getClefEdus and isMoreClefs compare
 * against clefMax.
 */
package com.talvovia.finaletools;

import java.util.ArrayList;

final class Gfhold extends DetailNoInci {
	private short clef = 0;
	private short flag = 0;
	private short clefPercent = 0;
	private final short[] frames;
	private transient int maxLayers = 0;
	private transient int clefMax = 0;
	private final ArrayList<Clef> clefs = new ArrayList<Clef>();
	private final ArrayList<Integer> clefEdus = new ArrayList<Integer>();
	private transient int clefIndex = 0;
	private final Pdk fx;
	private transient boolean clefListsSet = false;
	private transient boolean clefLoaded = false;

	
	private interface Flags {
		short HIDE_CLEF = 0x0010;
		short MIRROR_FRAME = 0x0040;
		short CLEF_IS_LIST = 0x0400;
		short CLEF_AFTER_BARLINE = 0x0001;
	}
	
	private void setFlagBit(short flagBit, boolean value) {
		if (value) {
			flag |= flagBit;
		} else {
			flag &= ~flagBit;
		}
	}

	public short getClef() {
		return clef;
	}

	public void setClef(short clef) {
		this.clef = clef;
	}

	public short getFlag() {
		return flag;
	}

	public void setFlag(short flag) {
		this.flag = flag;
	}

	public short getClefPercent() {
		return clefPercent;
	}

	public void setClefPercent(short clefPercent) {
		this.clefPercent = clefPercent;
	}

	/**
	 * Stored values are signed shorts, so masking with 0xFFFF restores values above 32767; a
	 * stored -1 comes back as 65535. The index must be below fx.getMaxLayers().
	 */
	public int getFrame(int index) {
		if (frames[index] < 0) {
			// read the stored value as unsigned
			return ((int)frames[index] & 0xFFFF);
		} else {
			return frames[index];
		}
	}

	public void setFrame(int index, short frame) {
		frames[index] = frame;
	}
	
	public boolean isClefAfterBarline() {
		return (flag & Flags.CLEF_AFTER_BARLINE) != 0;
	}
	
	public void setClefAfterBarline(boolean clefAfterBarline) {
		setFlagBit(Flags.CLEF_AFTER_BARLINE, clefAfterBarline);
	}
	
	public boolean isClefList() {
		return (flag & Flags.CLEF_IS_LIST) !=0;
	}
	
	public void setClefList(boolean clefList) {
		setFlagBit(Flags.CLEF_IS_LIST,clefList);
	}
		
	/**
	 * Returns the start EDU at the cursor, or -1 once the cursor has passed the last entry.
	 */
	public int getClefEdus() {
		if (clefLoaded && (! clefListsSet)) {
			setClefLists();
		}
		if (clefIndex < clefMax) {
			return clefEdus.get(clefIndex);
		}
		return -1;
	}
	
	public int getClefEdus(int clefIndex) {
		if (this.clefLoaded && (!this.clefListsSet)) {
			setClefLists();
		}
		return clefEdus.get(clefIndex);
	}
	
	/**
	 * Unlike the other accessors, this builds the lists even after create, when nothing has been
	 * loaded.
	 */
	public int getClefMax() {
		if (! clefListsSet) {
			setClefLists();
		}
		return clefMax;
	}
	
	public Clef getClefs() {
		if (clefLoaded && (! clefListsSet)) {
			setClefLists();
		}
		if (clefIndex < clefMax) {
			return clefs.get(clefIndex);
		}
		return null;
	}
	
	public Clef getClefs(int clefIndex) {
		if (clefLoaded && (! clefListsSet)) {
			setClefLists();
		}
		return clefs.get(clefIndex);
	}

	public int getClefIndex() {
		return clefIndex;
	}

	public void setClefIndex(int clefIndex) {
		this.clefIndex = clefIndex;
	}
	
	public boolean isMoreClefs() {
		if (this.clefLoaded && (! this.clefListsSet)) {
			setClefLists();
		}
		return clefIndex < clefMax;
	}
	
	Gfhold(Pdk fx) {
		super(fx, Extag.DT_GFHOLD);
		this.fx = fx;
		this.maxLayers = fx.getMaxLayers();
		this.frames = new short[maxLayers];
		for (int i = 0; i < maxLayers; i++) {
			this.frames[i] = 0;
		}
	}
	
	Gfhold(Pdk fx, Version version) {
		super(fx, Extag.DT_GFHOLD, version);
		this.fx = fx;
		this.maxLayers = fx.getMaxLayers();
		this.frames = new short[maxLayers];
		for (int i = 0; i < maxLayers; i++) {
			this.frames[i] = 0;
		}
	}
	
	@Override
	boolean create(short newCmper1, short newCmper2, short newInci) { 
		resetClefList(false);
		return super.create(newCmper1, newCmper2, newInci);
	}
	@Override
	boolean load(short newCmper1, short newCmper2, short newInci) {
		resetClefList(true);
		return super.load(newCmper1, newCmper2, newInci);
	}
	@Override
	boolean previous(short newCmper1, short newCmper2, short newInci) { 
		resetClefList(true);
		return super.previous(newCmper1, newCmper2, newInci);
	}
	@Override
	boolean next(short newCmper1, short newCmper2, short newInci) { 
		resetClefList(true);
		return super.next(newCmper1, newCmper2, newInci);
	}
	
	/**
	 * Each two-argument form passes inci 0 to the three-argument override, so the clef lists are
	 * reset as well.
	 */
	@Override
	boolean create(short newCmper1, short newCmper2) {
		return create(newCmper1,newCmper2,(short) 0);
	}
	
	@Override
	boolean load(short newCmper1, short newCmper2) {
		return load(newCmper1,newCmper2,(short) 0);
	}
	
	@Override
	boolean previous(short newCmper1, short newCmper2) {
		return previous(newCmper1,newCmper2,(short) 0);
	}
	
	@Override
	boolean next(short newCmper1, short newCmper2) {
		return next(newCmper1,newCmper2,(short) 0);
	}
	
	private void resetClefList(boolean loaded) {
		clefListsSet = false;
		clefLoaded = loaded;
		clefMax = 0;
		clefIndex = 0;
	}
	
	/**
	 * With the list flag set, clef is used as the key of ClefElement records read at inci 0, 1, 2
	 * and onward until a load fails, each adding one clef and its EDU; without it, clef itself is
	 * the single clef starting at EDU 0. Any exception is wrapped in DoletRuntimeException.
	 */
	private void setClefLists() {
		try {
			clefs.clear();
			clefEdus.clear();
			clefMax = 0;
			clefIndex = 0;
			if (isClefList()) {
				short inci = 0;
				ClefElement ce = new ClefElement(fx);
				for (;;) {
					boolean ok = ce.load(clef, inci);
					if (!ok) {
						break;
					}
					++inci;
					++clefMax;
					clefs.add(new Clef(fx, ce.getClef()));
					clefEdus.add(Integer.valueOf(ce.getClefEdu()));
				}
			} else {
				clefMax = 1;
				clefs.add(new Clef(fx, clef));
				clefEdus.add(Integer.valueOf(0));
			}
			clefListsSet = true;
		}catch(Exception e) {
			throw new DoletRuntimeException(e, "Gfhold setClefLists");
		}
	}
	
	/**
	 * Scans from the last entry backwards and returns the first clef whose start EDU is at or
	 * before duration; with EDUs 0, 512 and 1024, a duration of 700 gives index 1. It reads the
	 * lists as they stand, so one of the accessors must have built them. It returns null when
	 * duration precedes every entry or the list is empty.
	 */
	public Clef findClef(int duration) {
		if (clefMax==1){
			return clefs.get(0);
		}else {
			for (int i= clefMax-1; i >= 0 ; --i) {
				if (duration >= clefEdus.get(i)) {
					return clefs.get(i);
				}
			}
		}
		return null;
	}
}
