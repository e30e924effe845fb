/*
 * Holds the settings of one measure-number region record and turns its flag bits into a numbering
 * label. It keeps three parallel groups of font, size, effect, enclosure, offset and interval
 * settings. The first group ties to the flag and flag2 fields, and the score and part groups each
 * have their own flags and flags2 shorts. Single-bit accessors go through private helpers that OR
 * to set a bit and AND with the complement to clear it, using masks from the nested interfaces.
 * measureNumberingText reads the score or part group for FIN_2010 and later and the first group
 * otherwise, and deleteAllButFirst walks records with next and deletes every one after the first.
 */
package com.talvovia.finaletools;

/**
 * The constructor passes the OT_MEAS_NUMBER_REGION tag and the version up to OtherNoInci, and the
 * methods here rely on the inherited next, getCmper, delete and getVersion.
 */
final class MeasNumberRegion extends OtherNoInci
{

	  /**
	   * In this first group, startWith, incidence and the bits of flag are what
	   * measureNumberingText reads for versions before FIN_2010.
	   */
	  private short			font		= 0;                // font id of regions from user selection
	  private short			size		= 0;                // point size of regions from user selection
	  private short			efx			= 0;                // efx id of regions
	  /**
	   * Each Enclosure field starts as its own instance, and copyFrom fills it in place, so two
	   * regions share one only if a setter hands the same object to both.
	   */
	  private Enclosure		enclosure	= new Enclosure();  // enclosure info of regions
	  private short			xdisp		= 0;                // horiz offset of regions
	  private short			ydisp		= 0;                // vert offset of regions
	  /**
	   * Together with incidence, this decides the 'measure' label in measureNumberingText:
	   * incidence 1 with startWith no greater than startMeas - 1.
	   */
	  private short			startWith	= 0;                // distance in bars from start of act to first/only mdnr
	  private short			incidence	= 0;      // distance in bars from each mdnr to next one

	  /**
	   * The score group is read by measureNumberingText when usingScore is true and the version is
	   * FIN_2010 or later.
	   */
	  private short			scoreStartFont	 = 0;             // from user's selection
	  private short			scoreStartSize	 = 0;             // from user's selection
	  private short			scoreStartEfx	 = 0;             // from user's selection
	  private short			scoreMultipleFont	= 0;
	  private short			scoreMultipleSize	= 0;
	  private short			scoreMultipleEfx	= 0;
	  private short			scoreMmRestFont		= 0;
	  private short			scoreMmRestSize		= 0;
	  private short			scoreMmRestEfx		= 0;
	  private Enclosure		scoreStartEnclosure		= new Enclosure();  // from user's selection
	  private Enclosure		scoreMultipleEnclosure	= new Enclosure();
	  private short			scoreStartXdisp		= 0;            // horiz offset of app Start
	  private short			scoreStartYdisp		= 0;            // vert offset of app Start
	  private short			scoreMultipleXdisp	= 0;            // horiz offset of mult
	  private short			scoreMultipleYdisp	= 0;            // vert offset of mult
	  private short			scoreMmRestXdisp	= 0;            // horiz offset of app mmR
	  private short			scoreMmRestYdisp	= 0;            // vert offset of app mmR
	  /**
	   * To split the value, value >>> 16 gives the high word and value & 0xFFFF gives the low
	   * word; for 0x00050041 these are 5 and 0x41.
	   */
	  private int			scoreLeftMmBracketChar		= 0;        // from selection, global -- high word is FONT ID
	  private int			scoreRightMmBracketChar		= 0;
	  private short			scoreLeftMmBracketCharNative	= 0;    // appStart mmRest
	  private short			scoreRightMmBracketCharNative	= 0;
	  private short			scoreStartWith		= 0;
	  private short			scoreIncidence		= 0;

	  /**
	   * Bits 0 to 5 hold three two-bit alignment choices and bits 6 to 15 hold single switches,
	   * laid out in ScorePartFlags; setScoreFlags overwrites all of them at once.
	   */
	  private short			scoreFlags		= 0;             // flag bits below
	  /**
	   * Laid out by ScorePartFlags2: bit 0 is BREAK_MMR and bits 2 to 7 hold three two-bit
	   * justification choices.
	   */
	  private short			scoreFlags2		= 0;	      // revision/added flag field

	  /**
	   * The part group has the same layout as the score group and is read by measureNumberingText
	   * when usingScore is false and the version is FIN_2010 or later.
	   */
	  private short			partStartFont		= 0;             // from user's selection
	  private short			partStartSize		= 0;             // from user's selection
	  private short			partStartEfx		= 0;             // from user's selection
	  private short			partMultipleFont	= 0;
	  private short			partMultipleSize	= 0;
	  private short			partMultipleEfx		= 0;
	  private short			partMmRestFont		= 0;
	  private short			partMmRestSize		= 0;
	  private short			partMmRestEfx		= 0;
	  private Enclosure		partStartEnclosure		= new Enclosure();  // from user's selection
	  private Enclosure		partMultipleEnclosure	= new Enclosure();
	  private short			partStartXdisp		= 0;            // horiz offset of app Start
	  private short			partStartYdisp		= 0;            // vert offset of app Start
	  private short			partMultipleXdisp	= 0;            // horiz offset of mult
	  private short			partMultipleYdisp	= 0;            // vert offset of mult
	  private short			partMmRestXdisp		= 0;            // horiz offset of app mmR
	  private short			partMmRestYdisp		= 0;            // vert offset of app mmR
	  private int			partLeftMmBracketChar	= 0;           // from user's selection, global -- high word is FONT ID
	  private int			partRightMmBracketChar	= 0;
	  private short			partLeftMmBracketCharNative	= 0;
	  private short			partRightMmBracketCharNative= 0;
	  private short			partStartWith		= 0;
	  private short			partIncidence		= 0;

	  /**
	   * Uses the same ScorePartFlags bits as scoreFlags but is stored apart, so score and part
	   * settings change independently.
	   */
	  private short			partFlags			= 0;
	  private short			partFlags2			= 0;	      // revision/added flag field

	  /**
	   * startMeas is compared with offset + 1 in isOneToOne and with startWith + 1 in
	   * measureNumberingText, and endMeas caps the measure count used there.
	   */
	  private short			startMeas				= 0;        // first measure # in region
	  private short			endMeas					= 0;        // last measure # in region
	  private int			startChar				= 0;        // character to start numbering with for all options—(not used for partName starts)—high word is FONT_ID
	  private short			startCharNative			= 0;        // character to start numbering with for all options—(not used for partName starts)—high word is not used
	  private short			base				= 0;
	  private short			offset				= 0;        // signed measure # offset
	  private String		prefix				= "";        // prefix text
	  private String		suffix				= "";        // suffix text

	  /**
	   * Laid out by Flags; bit 15 is START_OF_LINE, written as -32768 because 0x8000 does not fit
	   * in a signed short.
	   */
	  private short			flag				= 0;             // flag bit field
	  private short			region				= 0;             // region number (0-4) aka voff
	  private short			leftMmBracketChar	= 0; // index of left multiple measure rest brace/bracket
	  private short			rightMmBracketChar	= 0; // same for right
	  /**
	   * Laid out by Flags2: bits 8 to 11 hold time precision, bits 4 to 7 hold the hide bits and
	   * bit 3 is EXCLUDE_OTHERS.
	   */
	  private short			flag2				= 0; // flag field 2 for time stuff
	  
	/**
	 * Sets or clears the bits of mask x in flag. ~x widens to int and the compound assignment
	 * narrows it back to short, so clearing -32768 ANDs with 0x7FFF and drops only bit 15. For
	 * example, flag 0x000C with setFlagBit(8, false) becomes 0x0004.
	 */
	private void setFlagBit(short x, boolean bit)
	{
		if (bit)
			flag |= x;
		else
			flag &= ~x;
	}
	
	/**
	 * Same pattern as setFlagBit, applied to scoreFlags; a multi-bit mask such as START_ALIGN_BITS
	 * sets or clears both of its bits together.
	 */
	private void setScoreFlagsBit(short x, boolean bit)
	{
		if (bit)
			scoreFlags |= x;
		else
			scoreFlags &= ~x;
	}
	
	/**
	 * Same pattern for partFlags, so a part bit never touches scoreFlags.
	 */
	private void setPartFlagsBit(short x, boolean bit)
	{
		if (bit)
			partFlags |= x;
		else
			partFlags &= ~x;
	}
	
	/**
	 * Same pattern for flag2, which holds the first group's EXCLUDE_OTHERS bit and the time bits.
	 */
	private void setFlag2Bit(short x, boolean bit)
	{
		if (bit)
			flag2 |= x;
		else
			flag2 &= ~x;
	}
	
	/**
	 * Same pattern for scoreFlags2, used here only for BREAK_MMR.
	 */
	private void setScoreFlags2Bit(short x, boolean bit)
	{
		if (bit)
			scoreFlags2 |= x;
		else
			scoreFlags2 &= ~x;
	}
	
	/**
	 * Same pattern for partFlags2, kept apart from scoreFlags2.
	 */
	private void setPartFlags2Bit(short x, boolean bit)
	{
		if (bit)
			partFlags2 |= x;
		else
			partFlags2 &= ~x;
	}
	
	public short getFont() {
		return font;
	}

	public void setFont(short font) {
		this.font = font;
	}

	public short getSize() {
		return size;
	}

	public void setSize(short size) {
		this.size = size;
	}

	public short getEfx() {
		return efx;
	}

	public void setEfx(short efx) {
		this.efx = efx;
	}

	/**
	 * Returns the held Enclosure object itself, so changes made through it show up in this region.
	 */
	public Enclosure getEnclosure() {
		return enclosure;
	}

	/**
	 * Replaces the reference, and copyFrom afterwards writes into the object given here; a null
	 * makes this region's copyFrom throw, which copyFrom rethrows wrapped.
	 */
	public void setEnclosure(Enclosure enclosure) {
		this.enclosure = enclosure;
	}

	public short getXdisp() {
		return xdisp;
	}

	public void setXdisp(short xdisp) {
		this.xdisp = xdisp;
	}

	public short getYdisp() {
		return ydisp;
	}

	public void setYdisp(short ydisp) {
		this.ydisp = ydisp;
	}

	public short getStartWith() {
		return startWith;
	}

	public void setStartWith(short startWith) {
		this.startWith = startWith;
	}

	public short getIncidence() {
		return incidence;
	}

	public void setIncidence(short incidence) {
		this.incidence = incidence;
	}

	public short getScoreStartFont() {
		return scoreStartFont;
	}

	public void setScoreStartFont(short scoreStartFont) {
		this.scoreStartFont = scoreStartFont;
	}

	public short getScoreStartSize() {
		return scoreStartSize;
	}

	public void setScoreStartSize(short scoreStartSize) {
		this.scoreStartSize = scoreStartSize;
	}

	public short getScoreStartEfx() {
		return scoreStartEfx;
	}

	public void setScoreStartEfx(short scoreStartEfx) {
		this.scoreStartEfx = scoreStartEfx;
	}

	public short getScoreMultipleFont() {
		return scoreMultipleFont;
	}

	public void setScoreMultipleFont(short scoreMultipleFont) {
		this.scoreMultipleFont = scoreMultipleFont;
	}

	public short getScoreMultipleSize() {
		return scoreMultipleSize;
	}

	public void setScoreMultipleSize(short scoreMultipleSize) {
		this.scoreMultipleSize = scoreMultipleSize;
	}

	public short getScoreMultipleEfx() {
		return scoreMultipleEfx;
	}

	public void setScoreMultipleEfx(short scoreMultipleEfx) {
		this.scoreMultipleEfx = scoreMultipleEfx;
	}

	public short getScoreMmRestFont() {
		return scoreMmRestFont;
	}

	public void setScoreMmRestFont(short scoreMmRestFont) {
		this.scoreMmRestFont = scoreMmRestFont;
	}

	public short getScoreMmRestSize() {
		return scoreMmRestSize;
	}

	public void setScoreMmRestSize(short scoreMmRestSize) {
		this.scoreMmRestSize = scoreMmRestSize;
	}

	public short getScoreMmRestEfx() {
		return scoreMmRestEfx;
	}

	public void setScoreMmRestEfx(short scoreMmRestEfx) {
		this.scoreMmRestEfx = scoreMmRestEfx;
	}

	public Enclosure getScoreStartEnclosure() {
		return scoreStartEnclosure;
	}

	public void setScoreStartEnclosure(Enclosure scoreStartEnclosure) {
		this.scoreStartEnclosure = scoreStartEnclosure;
	}

	public Enclosure getScoreMultipleEnclosure() {
		return scoreMultipleEnclosure;
	}

	public void setScoreMultipleEnclosure(Enclosure scoreMultipleEnclosure) {
		this.scoreMultipleEnclosure = scoreMultipleEnclosure;
	}

	public short getScoreStartXdisp() {
		return scoreStartXdisp;
	}

	public void setScoreStartXdisp(short scoreStartXdisp) {
		this.scoreStartXdisp = scoreStartXdisp;
	}

	public short getScoreStartYdisp() {
		return scoreStartYdisp;
	}

	public void setScoreStartYdisp(short scoreStartYdisp) {
		this.scoreStartYdisp = scoreStartYdisp;
	}

	public short getScoreMultipleXdisp() {
		return scoreMultipleXdisp;
	}

	public void setScoreMultipleXdisp(short scoreMultipleXdisp) {
		this.scoreMultipleXdisp = scoreMultipleXdisp;
	}

	public short getScoreMultipleYdisp() {
		return scoreMultipleYdisp;
	}

	public void setScoreMultipleYdisp(short scoreMultipleYdisp) {
		this.scoreMultipleYdisp = scoreMultipleYdisp;
	}

	public short getScoreMmRestXdisp() {
		return scoreMmRestXdisp;
	}

	public void setScoreMmRestXdisp(short scoreMmRestXdisp) {
		this.scoreMmRestXdisp = scoreMmRestXdisp;
	}

	public short getScoreMmRestYdisp() {
		return scoreMmRestYdisp;
	}

	public void setScoreMmRestYdisp(short scoreMmRestYdisp) {
		this.scoreMmRestYdisp = scoreMmRestYdisp;
	}

	/**
	 * Returns the packed int whole; split it as shown at the field.
	 */
	public int getScoreLeftMmBracketChar() {
		return scoreLeftMmBracketChar;
	}

	public void setScoreLeftMmBracketChar(int scoreLeftMmBracketChar) {
		this.scoreLeftMmBracketChar = scoreLeftMmBracketChar;
	}

	public int getScoreRightMmBracketChar() {
		return scoreRightMmBracketChar;
	}

	public void setScoreRightMmBracketChar(int scoreRightMmBracketChar) {
		this.scoreRightMmBracketChar = scoreRightMmBracketChar;
	}

	public short getScoreLeftMmBracketCharNative() {
		return scoreLeftMmBracketCharNative;
	}

	public void setScoreLeftMmBracketCharNative(short scoreLeftMmBracketCharNative) {
		this.scoreLeftMmBracketCharNative = scoreLeftMmBracketCharNative;
	}

	public short getScoreRightMmBracketCharNative() {
		return scoreRightMmBracketCharNative;
	}

	public void setScoreRightMmBracketCharNative(short scoreRightMmBracketCharNative) {
		this.scoreRightMmBracketCharNative = scoreRightMmBracketCharNative;
	}

	public short getScoreStartWith() {
		return scoreStartWith;
	}

	public void setScoreStartWith(short scoreStartWith) {
		this.scoreStartWith = scoreStartWith;
	}

	public short getScoreIncidence() {
		return scoreIncidence;
	}

	public void setScoreIncidence(short scoreIncidence) {
		this.scoreIncidence = scoreIncidence;
	}

	public short getScoreFlags() {
		return scoreFlags;
	}

	/**
	 * Overwrites every bit, including those set through setScoreStartOfLine and the other
	 * single-bit setters.
	 */
	public void setScoreFlags(short scoreFlags) {
		this.scoreFlags = scoreFlags;
	}

	public short getScoreFlags2() {
		return scoreFlags2;
	}

	public void setScoreFlags2(short scoreFlags2) {
		this.scoreFlags2 = scoreFlags2;
	}

	public short getPartStartFont() {
		return partStartFont;
	}

	public void setPartStartFont(short partStartFont) {
		this.partStartFont = partStartFont;
	}

	public short getPartStartSize() {
		return partStartSize;
	}

	public void setPartStartSize(short partStartSize) {
		this.partStartSize = partStartSize;
	}

	public short getPartStartEfx() {
		return partStartEfx;
	}

	public void setPartStartEfx(short partStartEfx) {
		this.partStartEfx = partStartEfx;
	}

	public short getPartMultipleFont() {
		return partMultipleFont;
	}

	public void setPartMultipleFont(short partMultipleFont) {
		this.partMultipleFont = partMultipleFont;
	}

	public short getPartMultipleSize() {
		return partMultipleSize;
	}

	public void setPartMultipleSize(short partMultipleSize) {
		this.partMultipleSize = partMultipleSize;
	}

	public short getPartMultipleEfx() {
		return partMultipleEfx;
	}

	public void setPartMultipleEfx(short partMultipleEfx) {
		this.partMultipleEfx = partMultipleEfx;
	}

	public short getPartMmRestFont() {
		return partMmRestFont;
	}

	public void setPartMmRestFont(short partMmRestFont) {
		this.partMmRestFont = partMmRestFont;
	}

	public short getPartMmRestSize() {
		return partMmRestSize;
	}

	public void setPartMmRestSize(short partMmRestSize) {
		this.partMmRestSize = partMmRestSize;
	}

	public short getPartMmRestEfx() {
		return partMmRestEfx;
	}

	public void setPartMmRestEfx(short partMmRestEfx) {
		this.partMmRestEfx = partMmRestEfx;
	}

	public Enclosure getPartStartEnclosure() {
		return partStartEnclosure;
	}

	public void setPartStartEnclosure(Enclosure partStartEnclosure) {
		this.partStartEnclosure = partStartEnclosure;
	}

	public Enclosure getPartMultipleEnclosure() {
		return partMultipleEnclosure;
	}

	public void setPartMultipleEnclosure(Enclosure partMultipleEnclosure) {
		this.partMultipleEnclosure = partMultipleEnclosure;
	}

	public short getPartStartXdisp() {
		return partStartXdisp;
	}

	public void setPartStartXdisp(short partStartXdisp) {
		this.partStartXdisp = partStartXdisp;
	}

	public short getPartStartYdisp() {
		return partStartYdisp;
	}

	public void setPartStartYdisp(short partStartYdisp) {
		this.partStartYdisp = partStartYdisp;
	}

	public short getPartMultipleXdisp() {
		return partMultipleXdisp;
	}

	public void setPartMultipleXdisp(short partMultipleXdisp) {
		this.partMultipleXdisp = partMultipleXdisp;
	}

	public short getPartMultipleYdisp() {
		return partMultipleYdisp;
	}

	public void setPartMultipleYdisp(short partMultipleYdisp) {
		this.partMultipleYdisp = partMultipleYdisp;
	}

	public short getPartMmRestXdisp() {
		return partMmRestXdisp;
	}

	public void setPartMmRestXdisp(short partMmRestXdisp) {
		this.partMmRestXdisp = partMmRestXdisp;
	}

	public short getPartMmRestYdisp() {
		return partMmRestYdisp;
	}

	public void setPartMmRestYdisp(short partMmRestYdisp) {
		this.partMmRestYdisp = partMmRestYdisp;
	}

	public int getPartLeftMmBracketChar() {
		return partLeftMmBracketChar;
	}

	public void setPartLeftMmBracketChar(int partLeftMmBracketChar) {
		this.partLeftMmBracketChar = partLeftMmBracketChar;
	}

	public int getPartRightMmBracketChar() {
		return partRightMmBracketChar;
	}

	public void setPartRightMmBracketChar(int partRightMmBracketChar) {
		this.partRightMmBracketChar = partRightMmBracketChar;
	}

	public short getPartLeftMmBracketCharNative() {
		return partLeftMmBracketCharNative;
	}

	public void setPartLeftMmBracketCharNative(short partLeftMmBracketCharNative) {
		this.partLeftMmBracketCharNative = partLeftMmBracketCharNative;
	}

	public short getPartRightMmBracketCharNative() {
		return partRightMmBracketCharNative;
	}

	public void setPartRightMmBracketCharNative(short partRightMmBracketCharNative) {
		this.partRightMmBracketCharNative = partRightMmBracketCharNative;
	}

	public short getPartStartWith() {
		return partStartWith;
	}

	public void setPartStartWith(short partStartWith) {
		this.partStartWith = partStartWith;
	}

	public short getPartIncidence() {
		return partIncidence;
	}

	public void setPartIncidence(short partIncidence) {
		this.partIncidence = partIncidence;
	}

	public short getPartFlags() {
		return partFlags;
	}

	/**
	 * Overwrites every part bit at once, the same way setScoreFlags does for the score.
	 */
	public void setPartFlags(short partFlags) {
		this.partFlags = partFlags;
	}

	public short getPartFlags2() {
		return partFlags2;
	}

	public void setPartFlags2(short partFlags2) {
		this.partFlags2 = partFlags2;
	}

	public short getStartMeas() {
		return startMeas;
	}

	public void setStartMeas(short startMeas) {
		this.startMeas = startMeas;
	}

	public short getEndMeas() {
		return endMeas;
	}

	public void setEndMeas(short endMeas) {
		this.endMeas = endMeas;
	}

	public int getStartChar() {
		return startChar;
	}

	public void setStartChar(int startChar) {
		this.startChar = startChar;
	}

	public short getStartCharNative() {
		return startCharNative;
	}

	public void setStartCharNative(short startCharNative) {
		this.startCharNative = startCharNative;
	}

	public short getBase() {
		return base;
	}

	public void setBase(short base) {
		this.base = base;
	}

	public short getOffset() {
		return offset;
	}

	public void setOffset(short offset) {
		this.offset = offset;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public short getFlag() {
		return flag;
	}

	/**
	 * Replaces all bits of flag at once, so isStartOfLine, isMultipleOf and the others then
	 * reflect only this value.
	 */
	public void setFlag(short flag) {
		this.flag = flag;
	}

	public short getRegion() {
		return region;
	}

	public void setRegion(short region) {
		this.region = region;
	}

	public short getLeftMmBracketChar() {
		return leftMmBracketChar;
	}

	public void setLeftMmBracketChar(short leftMmBracketChar) {
		this.leftMmBracketChar = leftMmBracketChar;
	}

	public short getRightMmBracketChar() {
		return rightMmBracketChar;
	}

	public void setRightMmBracketChar(short rightMmBracketChar) {
		this.rightMmBracketChar = rightMmBracketChar;
	}

	public short getFlag2() {
		return flag2;
	}

	public void setFlag2(short flag2) {
		this.flag2 = flag2;
	}

	// Single-bit accessors for the flag fields
	public boolean isStartOfLine() {
		// The mask is negative as a short, and both operands are sign-extended to int before the
		// AND; the result is nonzero exactly when bit 15 of flag is set.
		return (flag & Flags.START_OF_LINE) != 0;
	}

	public void setStartOfLine(boolean value) {
		setFlagBit(Flags.START_OF_LINE, value);
	}

	public boolean isMultipleOf() {
		return (flag & Flags.MULTIPLE_OF) != 0;
	}

	public void setMultipleOf(boolean value) {
		setFlagBit(Flags.MULTIPLE_OF, value);
	}

	public boolean isExceptFirstMeas() {
		return (flag & Flags.EXCEPT_FIRST_MEAS) != 0;
	}

	public void setExceptFirstMeas(boolean value) {
		setFlagBit(Flags.EXCEPT_FIRST_MEAS, value);
	}

	public boolean isShowOnTop() {
		return (flag & Flags.SHOW_ON_TOP) != 0;
	}

	public void setShowOnTop(boolean value) {
		setFlagBit(Flags.SHOW_ON_TOP, value);
	}

	public boolean isShowOnBottom() {
		return (flag & Flags.SHOW_ON_BOTTOM) != 0;
	}

	public void setShowOnBottom(boolean value) {
		setFlagBit(Flags.SHOW_ON_BOTTOM, value);
	}

	public boolean isExcludeOthers() {
		// The first group keeps EXCLUDE_OTHERS in flag2, while the score and part groups keep it
		// in scoreFlags and partFlags.
		return (flag2 & Flags2.EXCLUDE_OTHERS) != 0;
	}

	public void setExcludeOthers(boolean value) {
		setFlag2Bit(Flags2.EXCLUDE_OTHERS, value);
	}

	public boolean isScoreStartOfLine() {
		// Score and part accessors share the ScorePartFlags masks but read separate fields, so
		// setting the score bit leaves the part bit as it was.
		return (scoreFlags & ScorePartFlags.START_OF_LINE) != 0;
	}

	public void setScoreStartOfLine(boolean value) {
		setScoreFlagsBit(ScorePartFlags.START_OF_LINE, value);
	}

	public boolean isScoreMultipleOf() {
		return (scoreFlags & ScorePartFlags.MULTIPLE_OF) != 0;
	}

	public void setScoreMultipleOf(boolean value) {
		setScoreFlagsBit(ScorePartFlags.MULTIPLE_OF, value);
	}

	public boolean isScoreExceptFirstMeas() {
		return (scoreFlags & ScorePartFlags.EXCEPT_FIRST_MEAS) != 0;
	}

	public void setScoreExceptFirstMeas(boolean value) {
		setScoreFlagsBit(ScorePartFlags.EXCEPT_FIRST_MEAS, value);
	}

	public boolean isScoreMmrRange() {
		return (scoreFlags & ScorePartFlags.MMR_RANGE) != 0;
	}

	public void setScoreMmrRange(boolean value) {
		setScoreFlagsBit(ScorePartFlags.MMR_RANGE, value);
	}

	public boolean isScoreMmrNumberingForce() {
		return (scoreFlags & ScorePartFlags.MMR_NUMBERING_FORCE) != 0;
	}

	public void setScoreMmrNumberingForce(boolean value) {
		setScoreFlagsBit(ScorePartFlags.MMR_NUMBERING_FORCE, value);
	}

	public boolean isScoreShowOnTop() {
		return (scoreFlags & ScorePartFlags.SHOW_ON_TOP) != 0;
	}

	public void setScoreShowOnTop(boolean value) {
		setScoreFlagsBit(ScorePartFlags.SHOW_ON_TOP, value);
	}

	public boolean isScoreShowOnBottom() {
		return (scoreFlags & ScorePartFlags.SHOW_ON_BOTTOM) != 0;
	}

	public void setScoreShowOnBottom(boolean value) {
		setScoreFlagsBit(ScorePartFlags.SHOW_ON_BOTTOM, value);
	}

	public boolean isScoreExcludeOthers() {
		// EXCLUDE_OTHERS is bit 15 here, so the same sign-extension reasoning as in isStartOfLine
		// applies.
		return (scoreFlags & ScorePartFlags.EXCLUDE_OTHERS) != 0;
	}

	public void setScoreExcludeOthers(boolean value) {
		setScoreFlagsBit(ScorePartFlags.EXCLUDE_OTHERS, value);
	}

	public boolean isScoreBreakMmr() {
		// BREAK_MMR sits in bit 0 of scoreFlags2, not in scoreFlags.
		return (scoreFlags2 & ScorePartFlags2.BREAK_MMR) != 0;
	}

	public void setScoreBreakMmr(boolean value) {
		setScoreFlags2Bit(ScorePartFlags2.BREAK_MMR, value);
	}

	public boolean isPartStartOfLine() {
		return (partFlags & ScorePartFlags.START_OF_LINE) != 0;
	}

	public void setPartStartOfLine(boolean value) {
		setPartFlagsBit(ScorePartFlags.START_OF_LINE, value);
	}

	public boolean isPartMultipleOf() {
		return (partFlags & ScorePartFlags.MULTIPLE_OF) != 0;
	}

	public void setPartMultipleOf(boolean value) {
		setPartFlagsBit(ScorePartFlags.MULTIPLE_OF, value);
	}

	public boolean isPartExceptFirstMeas() {
		return (partFlags & ScorePartFlags.EXCEPT_FIRST_MEAS) != 0;
	}

	public void setPartExceptFirstMeas(boolean value) {
		setPartFlagsBit(ScorePartFlags.EXCEPT_FIRST_MEAS, value);
	}

	public boolean isPartMmrRange() {
		return (partFlags & ScorePartFlags.MMR_RANGE) != 0;
	}

	public void setPartMmrRange(boolean value) {
		setPartFlagsBit(ScorePartFlags.MMR_RANGE, value);
	}

	public boolean isPartMmrNumberingForce() {
		return (partFlags & ScorePartFlags.MMR_NUMBERING_FORCE) != 0;
	}

	public void setPartMmrNumberingForce(boolean value) {
		setPartFlagsBit(ScorePartFlags.MMR_NUMBERING_FORCE, value);
	}

	public boolean isPartShowOnTop() {
		return (partFlags & ScorePartFlags.SHOW_ON_TOP) != 0;
	}

	public void setPartShowOnTop(boolean value) {
		setPartFlagsBit(ScorePartFlags.SHOW_ON_TOP, value);
	}

	public boolean isPartShowOnBottom() {
		return (partFlags & ScorePartFlags.SHOW_ON_BOTTOM) != 0;
	}

	public void setPartShowOnBottom(boolean value) {
		setPartFlagsBit(ScorePartFlags.SHOW_ON_BOTTOM, value);
	}

	public boolean isPartExcludeOthers() {
		return (partFlags & ScorePartFlags.EXCLUDE_OTHERS) != 0;
	}

	public void setPartExcludeOthers(boolean value) {
		setPartFlagsBit(ScorePartFlags.EXCLUDE_OTHERS, value);
	}

	public boolean isPartBreakMmr() {
		// Reads bit 0 of partFlags2, independent of the score's BREAK_MMR.
		return (partFlags2 & ScorePartFlags2.BREAK_MMR) != 0;
	}

	public void setPartBreakMmr(boolean value) {
		setPartFlags2Bit(ScorePartFlags2.BREAK_MMR, value);
	}
	
	// Flags
	private interface Flags
	{
		  /**
		   * The bit values for flag; START_OF_LINE is bit 15 and needs the negative literal to fit
		   * a short.
		   */
		  short			START_OF_LINE		= -32768;     // determined by bar # arithmetic
		  short			MULTIPLE_OF			= 16384;     // determined by bar # arithmetic
		  short			AUTO_ENCLS			= 8192;     // home-brew only: include Auto Encl
		  short			EXCEPT_FIRST_MEAS	= 4096;     // determined by bar # arithmetic
		  short			CNT_FROM_ONE		= 128;      // counts from 1 instead of 0
		  short			NO_ZERO				= 64;      // ignore measures less than one
		  short			DOUBLE_UP			= 32;      // 1 no, 2 yes
		  short			SHOW_ON_TOP			= 8;      // show mdnr on top (multiple)
		  short			SHOW_ON_BOTTOM		= 4;      // show mdnr on bottom (multiple)
		  short			TIME				= 16;      // whether to show time instead of bar numbers
		  short			INCLUDE_HOURS		= 32;      // whether to include hours in time (0 means that hours never really used, so don't include them)
		  short			SMPTE_FRAMES		= 64;      // whether to include frames (0 means that frames are not really used, so don't include them)
		  short			USE_SCORE_INFO_FOR_PART	= 2;  // set by Finale when a new part is created, or an old one opened
	}

	// Bits for scoreFlags and partFlags
	private interface ScorePartFlags
	{
		  /**
		   * Bits 0 and 1 form one two-bit choice, read as flags & START_ALIGN_BITS and compared
		   * with the three values below. For example, scoreFlags 0x0009 gives 1 for start (right)
		   * and 8 for multiple (center).
		   */
		  short			START_ALIGN_BITS	= 3;
		  short			START_LEFT_ALIGN	= 0;
		  short			START_RIGHT_ALIGN	= 1;
		  short			START_CENTER_ALIGN	= 2;    // Left, Right, Center
		  /**
		   * Bits 2 and 3; the values below are already shifted into place, so no shift is needed
		   * before comparing.
		   */
		  short			MULTIPLE_ALIGN_BITS	= 12;
		  short			MULTIPLE_LEFT_ALIGN	= 0;
		  short			MULTIPLE_RIGHT_ALIGN= 4;
		  short			MULTIPLE_CENTER_ALIGN= 8;  // Left, Right, Center
		  /**
		   * Bits 4 and 5, the same scheme again.
		   */
		  short			MMREST_ALIGN_BITS	= 48;
		  short			MMREST_LEFT_ALIGN	= 0;
		  short			MMREST_RIGHT_ALIGN	= 16;
		  short			MMREST_CENTER_ALIGN	= 32;   // Left, Right, Center
		  /**
		   * Single switches start at bit 6, above the three alignment fields, and run up to bit 15
		   * at EXCLUDE_OTHERS.
		   */
		  short			START_OF_LINE		= 64;    // determined by bar # arithmetic
		  short			MULTIPLE_OF			= 128;    // determined by bar # arithmetic
		  short			EXCEPT_FIRST_MEAS	= 256;    // determined by bar # arithmetic
		  short			MMR_RANGE			= 512;
		  short			MMR_NUMBERING_FORCE	= 1024;
		  short			USE_START_ENCL		= 2048;
		  short			USE_MULTIPLE_ENCL	= 4096;
		  short			SHOW_ON_TOP			= 8192;      // show mdnr on top (multiple)
		  short			SHOW_ON_BOTTOM		= 16384;     // show mdnr on bottom (multiple)
		  short			EXCLUDE_OTHERS		= -32768;
	}

	// Bits for scoreFlags2 and partFlags2
	private interface ScorePartFlags2
	{
		  /**
		   * BREAK_MMR is bit 0, and the justification fields start at bit 2.
		   */
		  short			BREAK_MMR				= 1;
		  /**
		   * Bits 2 and 3, masked by 12. For example, scoreFlags2 0x0024 holds START_RIGHT_JUST (4)
		   * and MULTIPLE_CENTER_JUST (32).
		   */
		  short			START_JUSTI_BITS		= 12;
		  short			START_LEFT_JUST			= 0;
		  short			START_RIGHT_JUST		= 4;
		  short			START_CENTER_JUST		= 8;
		  short			MULTIPLE_JUSTI_BITS		= 48;
		  short			MULTIPLE_LEFT_JUST		= 0;
		  short			MULTIPLE_RIGHT_JUST		= 16;
		  short			MULTIPLE_CENTER_JUST	= 32;
		  /**
		   * Bits 6 and 7, masked by 192.
		   */
		  short			MMREST_JUSTI_BITS		= 192;
		  short			MMREST_LEFT_JUST		= 0;
		  short			MMREST_RIGHT_JUST		= 64;
		  short			MMREST_CENTER_JUST		= 128;
	}

	// bits for flag2, time stuff
	private interface Flags2
	{
		 /**
		  * Bits 8 to 11, since 3840 is 0x0F00.
		  */
		 short			TIME_PRECISION_MASK				= 3840;
		 /**
		  * Bits 4 to 7. HIDE_SCROLL and HIDE_PAGE below lie inside this mask, while EXCLUDE_OTHERS
		  * at bit 3 lies outside it.
		  */
		 short			HIDE_MASK						= 240;
		 short			HIDE_SCROLL						= 32;
		 short			HIDE_PAGE						= 16;
		 short			EXCLUDE_OTHERS					= 8;
	}
	
	/**
	 * Every field starts at zero, empty strings or a fresh Enclosure until setters or copyFrom
	 * fill it.
	 */
	MeasNumberRegion(Pdk fx, Version version)
	{
		super(fx, Extag.OT_MEAS_NUMBER_REGION, version);
	}
	
    /**
     * Copies the listed fields of old into this region. Shorts, ints and the immutable prefix and
     * suffix Strings are assigned, while the five Enclosure fields are filled through
     * Enclosure.copyFrom so this object keeps its own instances. Any exception, including a null
     * old, is rethrown as DoletRuntimeException, which must be unchecked since no throws clause is
     * declared. Fields assigned before a failure keep their new values.
     */
    public void copyFrom(MeasNumberRegion old)
    {
    	try
		{
            font = old.font;
            size = old.size;
            efx = old.efx;
            // Fills this region's own Enclosure object instead of pointing at old's.
            enclosure.copyFrom(old.enclosure);
            xdisp = old.xdisp;
            ydisp = old.ydisp;
            startWith = old.startWith;
            incidence = old.incidence;

            scoreStartFont = old.scoreStartFont;
            scoreStartSize = old.scoreStartSize;
            scoreStartEfx = old.scoreStartEfx;
            scoreMultipleFont = old.scoreMultipleFont;
            scoreMultipleSize = old.scoreMultipleSize;
            scoreMultipleEfx = old.scoreMultipleEfx;
            scoreMmRestFont = old.scoreMmRestFont;
            scoreMmRestSize = old.scoreMmRestSize;
            scoreMmRestEfx = old.scoreMmRestEfx;
            scoreStartEnclosure.copyFrom(old.scoreStartEnclosure);
            scoreMultipleEnclosure.copyFrom(old.scoreMultipleEnclosure);
            scoreStartXdisp = old.scoreStartXdisp;
            scoreStartYdisp = old.scoreStartYdisp;
            scoreMultipleXdisp = old.scoreMultipleXdisp;
            scoreMultipleYdisp = old.scoreMultipleYdisp;
            scoreMmRestXdisp = old.scoreMmRestXdisp;
            scoreMmRestYdisp = old.scoreMmRestYdisp;
            scoreLeftMmBracketChar = old.scoreLeftMmBracketChar;
            scoreRightMmBracketChar = old.scoreRightMmBracketChar;
            scoreStartWith = old.scoreStartWith;
            scoreIncidence = old.scoreIncidence;
            scoreFlags = old.scoreFlags;
            scoreFlags2 = old.scoreFlags2;

            partStartFont = old.partStartFont;
            partStartSize = old.partStartSize;
            partStartEfx = old.partStartEfx;
            partMultipleFont = old.partMultipleFont;
            partMultipleSize = old.partMultipleSize;
            partMultipleEfx = old.partMultipleEfx;
            partMmRestFont = old.partMmRestFont;
            partMmRestSize = old.partMmRestSize;
            partMmRestEfx = old.partMmRestEfx;
            partStartEnclosure.copyFrom(old.partStartEnclosure);
            partMultipleEnclosure.copyFrom(old.partMultipleEnclosure);
            partStartXdisp = old.partStartXdisp;
            partStartYdisp = old.partStartYdisp;
            partMultipleXdisp = old.partMultipleXdisp;
            partMultipleYdisp = old.partMultipleYdisp;
            partMmRestXdisp = old.partMmRestXdisp;
            partMmRestYdisp = old.partMmRestYdisp;
            partLeftMmBracketChar = old.partLeftMmBracketChar;
            partRightMmBracketChar = old.partRightMmBracketChar;
            partStartWith = old.partStartWith;
            partIncidence = old.partIncidence;
            partFlags = old.partFlags;
            partFlags2 = old.partFlags2;
            
            startMeas = old.startMeas;
            endMeas = old.endMeas;
            startChar = old.startChar;
            base = old.base;
            offset = old.offset;
            // Strings are immutable, so sharing the reference with old is enough.
            prefix = old.prefix;
            suffix = old.suffix;
            flag = old.flag;
            flag2 = old.flag2;
		}
    	catch (Exception e)
		{
			// Adds the method name to the cause so the failure can be traced from the wrapper.
			throw new DoletRuntimeException(e, "MeasNumberRegion copyFrom");
		}
    }
    
    /**
     * Keeps the first record that next reports and deletes each later one. It starts from cmper 0
     * and passes each record's cmper into the following call to next. If the first call to next
     * returns false, nothing is deleted, and failures are rethrown as DoletRuntimeException.
     */
    public static void deleteAllButFirst(Pdk fx, Version version)
    {
		try {
	    	// One instance serves every pass, so delete is called on the same object that the
	    	// latest next call just advanced.
	    	MeasNumberRegion mn = new MeasNumberRegion(fx, version);
	    	short cmper = 0;
	        // Lets the loop skip the delete for the first record only.
	        boolean first = true;
	    	while (mn.next(cmper)) {
	    		// Read before delete, so the following call to next still gets the cmper of the
	    		// record just handled.
	    		cmper = mn.getCmper();
	    		if (first)
	    			first = false;
	    		else
	    			mn.delete();
	    	}
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "MeasNumberRegion deleteAllButFirst");
		}
    }
    
    /**
     * True when the region's first measure equals offset + 1, as with startMeas 1 and offset 0, or
     * startMeas 5 and offset 4. offset + 1 is computed in int, so offset 32767 gives 32768, which
     * no short startMeas can equal.
     */
    public boolean isOneToOne() {
    	return startMeas == offset + 1;
    }
    
    /**
     * Derives a numbering label from one group's flags. It returns 'system' when the start-of-line
     * bit is set and 'measure' when the multiple-of bit is set with incidence 1 and startWith at
     * most startMeas - 1. It returns 'none' when no label was chosen and the number stays shown,
     * and an empty string when the multiple-of test hides the number without choosing a label.
     * 'measure' wins over 'system' because it is tested later.
     */
    public String measureNumberingText(boolean usingScore, int measureCount)
    {
    	try {
            // Cleared by the start-of-line branch or by the incidence test; only its final value,
            // together with an empty label, decides 'none'.
            boolean showMeasureNumber = true;
            String xmlValue = "";
            // These locals shadow the fields of the same names, so the legacy branch reaches the
            // fields through this.
            short startWith = 0;
            short incidence = 0;

            // Caps the count at the region's last measure: measureCount 40 with endMeas 100 gives
            // 40, and measureCount 200 gives 100.
            int lastMeasure = Math.min(measureCount, endMeas);

            // FIN_2010 and later read the score or part group chosen by usingScore, while earlier
            // versions read the first group and ignore usingScore.
            if (getVersion().GE(Version.FIN_2010)) {
                if (usingScore) {
                    if (isScoreStartOfLine()) { // at beginning of system
                        xmlValue = "system";
                        showMeasureNumber = false;
                    }

                    if (isScoreMultipleOf()) {
                        startWith = scoreStartWith;
                        incidence = scoreIncidence;

                        // Every-measure numbering: with startMeas 1, startWith 0 and incidence 1,
                        // 0 <= 0 holds and the label becomes 'measure', replacing any 'system' set
                        // above.
                        if ((incidence == 1) && (startWith <= startMeas - 1)) {
                            // measures
                            xmlValue = "measure";
                        }
                        // With lastMeasure 40, incidence 5 and startWith 0, both 5 < 39 and 0 < 39
                        // hold, so the number is hidden and, with no label set, an empty string is
                        // returned. Incidence 1 and startWith 0 also pass this test, but the
                        // 'measure' label already set is still returned.
                        if ((incidence < lastMeasure - 1) && (startWith < lastMeasure - 1)) {
                            showMeasureNumber = false;
                        }
                    }
                } else {
                    // The part branch mirrors the score branch, using partFlags, partStartWith and
                    // partIncidence.
                    if (isPartStartOfLine()) {
                        xmlValue = "system";
                        showMeasureNumber = false;
                    }
                    if (isPartMultipleOf()) {
                        startWith = partStartWith;
                        incidence = partIncidence;
                        if ((incidence == 1) && (startWith <= startMeas - 1)) {
                            xmlValue = "measure";
                        }
                        if ((incidence < lastMeasure - 1) && (startWith < lastMeasure - 1)) {
                            showMeasureNumber = false;
                        }
                    }
                }
            } else { // versions before Finale 2010
                // Tests bits from the Flags layout in flag, where START_OF_LINE is bit 15 rather
                // than bit 6 as in scoreFlags.
                if (isStartOfLine()) {
                    xmlValue = "system";
                    showMeasureNumber = false;
                }

                // measure numbers
                if (isMultipleOf()) {
                    // this. is needed because the locals declared above shadow these fields.
                    startWith = this.startWith;
                    incidence = this.incidence;

                    if ((incidence == 1) && (startWith <= startMeas - 1)) {
                        xmlValue = "measure";
                    }
                    if ((incidence < lastMeasure - 1) && (startWith < lastMeasure - 1)) {
                        showMeasureNumber = false;
                    }
                }
            }

            // An empty label becomes 'none' only while the number is still shown; 'system' and
            // 'measure' are returned unchanged.
            if ((xmlValue.length() == 0) && showMeasureNumber) {
                xmlValue = "none";
            }
            return xmlValue;
		}
		catch (Exception e)
		{
			// Wraps any failure, such as one from getVersion, with the method name.
			throw new DoletRuntimeException(e, "MeasNumberRegion measureNumberingText");
		}
    }
}
