/*
 * Represents one text expression record on top of Expression, linking to its text through
 * textIDKey and to an optional enclosure stored under the same cmper. Each enclosure query builds
 * a TextExpEnclosure and loads it by this record's cmper, falling back to false, "none" or 0 when
 * the flag is clear or nothing loads. isTextEmpty follows textIDKey to a TextBlock and then to its
 * RawText. addDirection builds that chain in the opposite order (raw text, text block, this
 * expression, then the enclosure), since each step needs a number produced by the one before.
 */
package com.talvovia.finaletools;

/**
 * Expression
 */

class TextExpression extends Expression {
	private short     textIDKey         = 0;
	private short     categorySpecific  = 0;
	private String    descText          = "";
	private String    text              = "";

	private final Pdk     fx;
	private final Version version;
	/**
	 * Shared by all instances and filled once, from the message source of whichever instance is
	 * constructed first; create copies it into an empty description.
	 */
	private static String  IMPORT_DESCRIPTION = "";
	private static boolean importDescNeeded = true;

	//{{{ Setters/getters
	public short getCategorySpecific()
	{
		return categorySpecific;
	}

	public void setCategorySpecific(short categorySpecific)
	{
		this.categorySpecific = categorySpecific;
	}

	public String getDescText()
	{
		return descText;
	}

	public void setDescText(String descText)
	{
		this.descText = descText;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public short getTextIDKey()
	{
		return textIDKey;
	}

	public void setTextIDKey(short textIDKey)
	{
		this.textIDKey = textIDKey;
	}
	//}}}

	TextExpression(Pdk fx, Version version)
	{
		super(fx, Extag.OT_TEXT_EXPRESSION, version);
		this.fx = fx;
		this.version = version;

		if (importDescNeeded) {
			IMPORT_DESCRIPTION = fx.formatMessage("ImportedFrom", null);
			importDescNeeded = false;
		}
	}

	//{{{ Interfaces
	interface Flags {
		short NEW_ENCLOSURE  = 0x0800;
		short NO_PRINT       = 0x0200;
		short BREAK_MMREST   = 0x0400;
	}

	interface Rehearsal {
		short MANUAL    = 0;
		short LETTERS   = 1;
		short LETNUM    = 2;
		short LETTERS_LC    = 3;
		short LETNUM_LC    = 4;
		short NUMBERS   = 5;
		short MEASNUM   = 6;
	}
	//}}}

	//{{{ Flag helpers
	private void setFlagBit(short bitMask, boolean bitValue)
	{
		// The flag word lives in the parent class, so the bit is changed on a copy and written
		// back through setFlag.
		short f = getFlag();

		if (bitValue) {
			f |= bitMask;
		} else {
			f &= ~bitMask;
		}
		setFlag(f);
	}

	public boolean isNewEnclosure()
	{
		return (this.getFlag() & Flags.NEW_ENCLOSURE) != 0;
	}

	public void setNewEnclosure(boolean newEnclosure)
	{
		setFlagBit(Flags.NEW_ENCLOSURE, newEnclosure);
	}

	public boolean isNoPrint()
	{
		return (this.getFlag() & Flags.NO_PRINT) != 0;
	}

	public void setNoPrint(boolean noPrint)
	{
		setFlagBit(Flags.NO_PRINT, noPrint);
	}

	public boolean isEnclosed()
	{
		try {
			// True only when the flag is set, the enclosure record loads, and its line width is
			// positive; a loaded enclosure with width 0 counts as not enclosed.
			if (!isNewEnclosure()) {
				return false;
			}

			TextExpEnclosure de = new TextExpEnclosure(fx);
			boolean ok = de.load(this.getCmper());
			if (!ok) {
				return false;
			}
			return de.getEnclosure().getLineWidth() > 0;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "TextExpression isEnclosed");
		}
	}

	public String getXmlEnclosure()
	{
		try {
			if (!isNewEnclosure()) {
				return "none";
			}

			TextExpEnclosure de = new TextExpEnclosure(fx);
			boolean blockOK = de.load(this.getCmper());
			if (!blockOK) {
				return "none";
			}

			return de.getEnclosure().getXmlEnclosure();
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "TextExpression getXmlEnclosure");
		}
	}

	public int getEnclosureXMargin()
	{
		try {
			if (!isNewEnclosure()) {
				return 0;
			}

			TextExpEnclosure de = new TextExpEnclosure(fx);
			boolean blockOK = de.load(this.getCmper());
			if (!blockOK) {
				return 0;
			}

			Enclosure enc = de.getEnclosure();

			// The stored line width is divided by 64 and rounded, so 128 adds 2 and 96 also adds
			// 2. With xmargin 9 and width 128 the result is 11, while a fixed-size enclosure gives
			// 0.
			int lineWidth = enc.isLineWidthIsShape() ? 0 : (int)Math.round(
			                    enc.getLineWidth() / 64.0);
			return enc.isFixedSize() ? 0 : enc.getXmargin() + lineWidth;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "TextExpression getEnclosureXMargin");
		}
	}
	//}}}

	//{{{ Other methods
	boolean create(short newCmper, short newInci)
	{
		try {
			// Only an empty description is replaced, so text set through setDescText survives; the
			// description is filled before the parent writes the record.
			if (descText.length() == 0) {
				descText = IMPORT_DESCRIPTION;
			}
			return super.create(newCmper, newInci);
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "TextExpression create");
		}
	}

	boolean create(short newCmper)
	{
		return create(newCmper, (short)0);
	}

	public boolean isTextEmpty()
	{
		try {
			// A text block or raw text that fails to load is treated as empty text.
			TextBlock tx = new TextBlock(fx, version);
			boolean txOK = tx.load(textIDKey);
			if (!txOK) {
				return true;
			}

			// a zero tag falls back to the text expression tag
			if (tx.getTextTag() == 0) {
				tx.setTextTag(Etag.TTP_TEXT_EXPRESSION.getValue());
			}
			RawText rawText = new RawText(fx, version, tx.getTextTag());
			boolean rtOK = rawText.load(tx.getTextID());
			if (!rtOK) {
				return true;
			}

			return rawText.stripInitialFormatCarets().isEmpty();
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "TextExpression isTextEmpty");
		}
	}

	public boolean addDirection(String encoding, InputSound sound, String enclosure, String justify,
	                            String halign, String directive, short categoryID, FinaleFromXml importer)
	{
		try {
			RawText rt = new RawText(fx, version, Extag.TX_TEXT_EXPRESSION);
			rt.setText(text);
			// Finale 2012 no longer has the encoding field
			if(version.LT(Version.FIN_2012)){
				rt.setEncoding(encoding);
			}
			boolean rtOk = rt.create((short)-1);
			// The text block is made only after the raw text exists, because it stores the raw
			// text's number, and textIDKey is set only when both creates succeed. Any failure
			// returns false before this expression's own fields are touched.
			if (rtOk) {
				TextBlock tx = new TextBlock(fx, version);
				tx.setImportDefaults();
				tx.setTextTag(Etag.TTP_TEXT_EXPRESSION.getValue());
				tx.setTextID(rt.getRawTextNumber());
				rtOk = tx.create((short)-1);
				if (rtOk) {
					textIDKey = tx.getCmper();
				}
			}
			if (!rtOk) {
				return false;
			}

			setCategoryID(categoryID);
			setUseCategoryFont(false);
			setUseCategoryPos(false);
			if (directive.equals("yes")) {
				this.setMeasAlign((short)1);
			}
			// A non-empty justify wins even when unrecognised: "full" leaves the alignment
			// unchanged and halign is never read. left, center and right map to 0, 1 and 2.
			if (justify.length() > 0) {
				if (justify.equals("left")) {
					setMeasExprAlign((short)0);
				} else if (justify.equals("center")) {
					setMeasExprAlign((short)1);
				} else if (justify.equals("right")) {
					setMeasExprAlign((short)2);
				}
			} else if (halign.length() > 0) {
				if (halign.equals("left")) {
					setMeasExprAlign((short)0);
				} else if (halign.equals("center")) {
					setMeasExprAlign((short)1);
				} else if (halign.equals("right")) {
					setMeasExprAlign((short)2);
				}
			}
			if (sound != null) {
				sound.addPlayback(this);
			}
			// Any non-empty value except "none" sets the flag, including unknown names, which then
			// get a rectangle below.
			if ((enclosure.length() > 0) && !enclosure.equals("none")) {
				setNewEnclosure(true);
			}
			boolean createOk = this.create((short)-1);
			if (createOk && isNewEnclosure()) {
				// The enclosure is created only after this expression's create succeeds and is
				// stored under the cmper read at that point. Its own create result does not change
				// the return value.
				TextExpEnclosure de = new TextExpEnclosure(fx);
				Enclosure enc = de.getEnclosure();
				enc.setLineWidth(importer.getEnclosureWidth());
				enc.setXmargin((short)9);
				enc.setYmargin((short)9);
				// Margins default to 9, a triangle uses 36 and a diamond 18. Oval and circle
				// become ellipses, and every other name, such as square, becomes a rectangle.
				if (enclosure.equals("oval") || enclosure.equals("circle")) {
					enc.setSides(Enclosure.Flags.ELLIPSE);
				} else if (enclosure.equals("triangle")) {
					enc.setSides((short)3);
					enc.setXmargin((short)36);
					enc.setYmargin((short)36);
				} else if (enclosure.equals("diamond")) {
					enc.setSides((short)4);
					enc.setXmargin((short)18);
					enc.setYmargin((short)18);
				} else {
					enc.setSides(Enclosure.Flags.RECTANGLE);
				}
				// Circle, square and triangle keep an equal aspect; all other shapes are marked
				// not tall instead.
				if (enclosure.equals("circle") || enclosure.equals("square") ||
				        enclosure.equals("triangle")) {
					enc.setEqualAspect(true);
					enc.setNotTall(false);
				} else {
					enc.setEqualAspect(false);
					enc.setNotTall(true);
				}
				de.create(this.getCmper());
			}
			return createOk;
		} catch (Exception e) {
			throw new DoletRuntimeException(e, "TextExpression addDirection");
		}
	}
	//}}}


}
