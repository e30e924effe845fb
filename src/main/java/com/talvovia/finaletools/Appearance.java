/*
 * Carries page-appearance settings between the document reached through fx and an XML appearance
 * element, in both directions. For export, createElement reads the document's settings records
 * into two keyed maps and two distance fields, then writes line-width, note-size and distance
 * children scaled from document units to tenths. For import, loadFromDefaults parses the element's
 * children into the same maps and fields, then loadSettings writes each value that was found back
 * into its settings record. The maps and distance fields are state shared by both directions.
 * saveVersion and saveAsOsf should be set before either entry point runs, because they decide
 * whether distances are read, written or emitted.
 */
package com.talvovia.finaletools;

import com.talvovia.util.StringIntHashMap;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final class Appearance {

	private short hyphenDistance = 0;
	private short beamDistance = 0;
	private boolean multipleRestNumberPresent = false;
	private boolean multipleRestNumberValue = false;
	private boolean multipleRestRangePresent = false;
	private boolean multipleRestRangeValue = false;
	private boolean saveAsOsf = false;
	private int saveVersion = 0;

	/**
	 * Keyed by the type attribute text, such as "slur tip", and holding widths in document units.
	 * The getters below look these keys up by name.
	 */
	private final StringIntHashMap lineWidth = new StringIntHashMap(true);
	/**
	 * Keyed by the note-size type attribute and holding whole percentages.
	 */
	private final StringIntHashMap noteSize = new StringIntHashMap(true);

	private final Pdk fx;
	private final Version version;
	/**
	 * Uses US locale with grouping off, so output always has a '.' decimal separator and no
	 * thousands separators. createElement resets the fraction-digit limit before each group of
	 * values it formats.
	 */
	private final NumberFormat formatter;

	Appearance(Pdk fx, Version version) {
		this.fx = fx;
		this.version = version;
		formatter = NumberFormat.getNumberInstance(Locale.US);
		formatter.setGroupingUsed(false);
	}

	public short getBeamDistance() {
		return beamDistance;
	}

	public short getHyphenDistance() {
		return hyphenDistance;
	}

	public int getLineWidthBeam() {
		return lineWidth.get("beam");
	}

	public int getLineWidthBracket() {
		return lineWidth.get("bracket");
	}

	public int getLineWidthDashes() {
		return lineWidth.get("dashes");
	}

	public int getLineWidthEnclosure() {
		return lineWidth.get("enclosure");
	}

	public int getLineWidthEnding() {
		return lineWidth.get("ending");
	}

	public int getLineWidthExtend() {
		return lineWidth.get("extend");
	}

	public int getLineWidthHeavyBarline() {
		return lineWidth.get("heavy barline");
	}

	public int getLineWidthLeger() {
		return lineWidth.get("leger");
	}

	public int getLineWidthLightBarline() {
		return lineWidth.get("light barline");
	}

	public int getLineWidthOctaveShift() {
		return lineWidth.get("octave shift");
	}

	public int getLineWidthPedal() {
		return lineWidth.get("pedal");
	}

	public int getLineWidthSlurMiddle() {
		return lineWidth.get("slur middle");
	}

	public int getLineWidthSlurTip() {
		return lineWidth.get("slur tip");
	}

	public int getLineWidthStaff() {
		return lineWidth.get("staff");
	}

	public int getLineWidthStem() {
		return lineWidth.get("stem");
	}

	public int getLineWidthTieMiddle() {
		return lineWidth.get("tie middle");
	}

	public int getLineWidthTieTip() {
		return lineWidth.get("tie tip");
	}

	public int getLineWidthTupletBracket() {
		return lineWidth.get("tuplet bracket");
	}

	public int getLineWidthWedge() {
		return lineWidth.get("wedge");
	}

	public boolean isMultipleRestNumberPresent() {
		return multipleRestNumberPresent;
	}

	public boolean isMultipleRestNumberValue() {
		return multipleRestNumberValue;
	}

	public boolean isMultipleRestRangePresent() {
		return multipleRestRangePresent;
	}

	public boolean isMultipleRestRangeValue() {
		return multipleRestRangeValue;
	}

	public int getNoteSizeCue() {
		return noteSize.get("cue");
	}

	public int getNoteSizeGrace() {
		return noteSize.get("grace");
	}

	public int getNoteSizeLarge() {
		return noteSize.get("large");
	}

	public boolean isSaveAsOsf() {
		return saveAsOsf;
	}

	public void setSaveAsOsf(boolean saveAsOsf) {
		this.saveAsOsf = saveAsOsf;
	}

	public int getSaveVersion() {
		return saveVersion;
	}

	public void setSaveVersion(int saveVersion) {
		this.saveVersion = saveVersion;
	}

	/**
	 * Refills the maps from the document's settings records. A record that fails to load leaves
	 * its key absent, so createElement skips that width or size.
	 */
	private void loadFromDocumentOptions() {

		try {

			lineWidth.clear();
			noteSize.clear();

			boolean ok = false;

			Settings20 s20 = new Settings20(fx);
			ok = s20.load();
			if (ok) {
				// beamDistance is only overwritten on success, so a failed load keeps whatever
				// value the field already held.
				beamDistance = s20.getBeamSecondarySepar();
			}

			Settings23 s23 = new Settings23(fx);
			ok = s23.load();
			if (ok) {
				noteSize.put("grace", s23.getGraceNoteSize());
				// Cue size is taken from the same grace-note size value, so both keys are written
				// with one number.
				noteSize.put("cue", s23.getGraceNoteSize());
			}

			Settings64 s64 = new Settings64(fx);
			ok = s64.load();
			if (ok) {
				lineWidth.put("stem", s64.getStemThickness());
			}

			Settings62 s62 = new Settings62(fx);
			ok = s62.load();
			if (ok) {
				lineWidth.put("beam", s62.getBeamThickness());
			}

			Settings58 s58 = new Settings58(fx, version);
			ok = s58.load();
			if (ok) {
				lineWidth.put("staff", s58.getStaffLineThickness());
				lineWidth.put("light barline", s58.getBarlineThinThickness());
			}

			Settings67 s67 = new Settings67(fx);
			ok = s67.load();
			if (ok) {
				lineWidth.put("heavy barline", s67.getBarlineHeavyThickness());
			}

			Settings59 s59 = new Settings59(fx);
			ok = s59.load();
			if (ok) {
				lineWidth.put("leger", s59.getLedgerThickness());
			}

			Settings72 s72 = new Settings72(fx, version);
			ok = s72.load();
			if (ok) {
				lineWidth.put("ending", s72.getEndingLineThickness());
			}

			// field info 11 holds the wedge line width
			FieldInfo fi = new FieldInfo(fx);
			ok = fi.load((short) 11);
			if (ok) {
				// Element 1 of field info 11 is the value this class treats as the wedge width;
				// loadSettings writes back to the same index.
				lineWidth.put("wedge", fi.getValues(1));
			}

			Settings27 s27 = new Settings27(fx);
			ok = s27.load();
			if (ok) {
				lineWidth.put("enclosure", s27.getEnclosureThickness());
			}

			Settings69 s69 = new Settings69(fx);
			ok = s69.load();
			if (ok) {
				lineWidth.put("tuplet bracket",
						s69.getTupletBracketThickness());
			}

			// The hyphen distance is read only for save version 30 or later, or when saving as
			// OSF. Otherwise hyphenDistance keeps its previous value.
			if ((saveVersion >= 30) || (saveAsOsf)) {
				Settings15 s15 = new Settings15(fx);
				ok = s15.load();
				if (ok) {
					hyphenDistance = s15.getMaxHyphenSpace();
				}
			}

		} catch (Exception e) {
			// Any failure from a settings record aborts the whole load, leaving the maps partly
			// filled.
			throw new DoletRuntimeException(
					e,
					"Appearance loadFromDocumentOptions");

		}

	}

	/**
	 * Parses the appearance element into the maps and fields, converting tenths to document units.
	 * It writes nothing to the document; loadSettings does that afterwards.
	 */
	private void computeFromDefaults(Element appearance) {

		try {

			// line widths, converted from tenths to Finale units
			NodeList widths = appearance.getElementsByTagName("line-width");
			int len = widths.getLength();
			for (int i = 0; i < len; i++) {
				Element width = (Element) widths.item(i);
				double xmlVal = DomTools.getDoubleText(width);
				// A tenth is 64 * 2.4 = 153.6 units, the inverse of the factor createElement uses.
				// For example, 1.25 tenths becomes 192.
				int finaleVal = (int) Math.round(xmlVal * 64.0
						* 2.4);
				// Zero or negative widths add no entry, so loadSettings leaves that record alone.
				// A repeated type overwrites the earlier value.
				if (finaleVal > 0) {
					// Any type text is stored, including types that no getter or loadSettings
					// branch reads.
					lineWidth.put(width.getAttribute("type"), finaleVal);
				}
			}

			NodeList sizes = appearance.getElementsByTagName("note-size");
			int len1 = sizes.getLength();
			for (int i = 0; i < len1; i++) {
				Element size = (Element) sizes.item(i);
				int percent = DomTools.getIntText(size);
				// Non-positive percentages are dropped, like widths.
				if (percent > 0) {
					noteSize.put(size.getAttribute("type"), percent);
				}
			}

			// global hyphen and beam distances
			boolean distanceFound = false;
			NodeList distances = appearance.getElementsByTagName("distance");
			int len2 = distances.getLength();
			for (int i = 0; i < len2; i++) {
				// The flag is set as soon as any distance element exists, even if its value is
				// later skipped. Once set, it blocks the hyphen-distance fallback below.
				if (i == 0) {
					distanceFound = true;
				}
				Element distance = (Element) distances.item(i);
				double xmlVal = DomTools.getDoubleText(distance);
				// Tenths times 2.4, the scale the distances are written with, cast to short. A
				// rounded value above 32767 wraps, and a negative result is then skipped below.
				short finaleVal = (short) Math.round(xmlVal
						* 2.4);
				if (finaleVal > 0) {
					String distanceType = distance.getAttribute("type");
					// Types other than hyphen and beam are ignored. For example, a hyphen value of
					// 3 tenths * 2.4 = 7.2 rounds to 7.
					if (distanceType.equals("hyphen")) {
						hyphenDistance = finaleVal;
					} else if (distanceType.equals("beam")) {
						beamDistance = finaleVal;
					}
				}
			}

			// Presence is reset on every call, but the value field is left alone. Callers should
			// check the present flag before using the value.
			multipleRestNumberPresent = false;
			Element otherAppearanceNumber = DomTools.getFirstWithAttr(
					appearance, "other-appearance", "type",
					"multiple-rest-number-always");
			if (otherAppearanceNumber != null) {
				String multipleRestNumber = DomTools
						.getText(otherAppearanceNumber);
				// Text other than "yes" or "no" leaves the setting marked as not present.
				if (multipleRestNumber.equals("yes")) {
					multipleRestNumberPresent = true;
					multipleRestNumberValue = true;
				} else if (multipleRestNumber.equals("no")) {
					multipleRestNumberPresent = true;
					multipleRestNumberValue = false;
				}
			}

			multipleRestRangePresent = false;
			Element otherAppearanceRange = DomTools.getFirstWithAttr(appearance,
					"other-appearance", "type", "multiple-rest-number-range");
			if (otherAppearanceRange != null) {
				String multipleRestRange = DomTools.getText(otherAppearanceRange);
				if (multipleRestRange.equals("yes")) {
					multipleRestRangePresent = true;
					multipleRestRangeValue = true;
				} else if (multipleRestRange.equals("no")) {
					multipleRestRangePresent = true;
					multipleRestRangeValue = false;
				}
			}

			// If no distance element was found, fall back to a
			// hyphen-distance element
			if (fx.isFullVersion() && !distanceFound) {
				Element distance = DomTools.getFirstChild(appearance,
						"hyphen-distance");
				if (distance != null) {
					double xmlVal = DomTools.getDoubleText(distance);
					short finaleVal = (short) Math.round(xmlVal
							* 2.4);
					if (finaleVal > 0) {
						hyphenDistance = finaleVal;
					}
				}
			}

		} catch (Exception e) {
			throw new DoletRuntimeException(e,
					"Appearance computeFromDefaults");

		}

	}

	/**
	 * Pushes each value that was found into its settings record with a load, set and save cycle. A
	 * record that fails to load is skipped without an error.
	 */
	private void loadSettings() {

		try {

			// Any note size triggers a save. If only "large" is present, the record is loaded and
			// saved unchanged. Grace takes priority over cue.
			if (noteSize.size() > 0) {
				Settings23 s23 = new Settings23(fx);
				boolean ok = s23.load();
				if (ok) {
					if (noteSize.containsKey("grace")) {
						// The short cast wraps any value above 32767.
						s23.setGraceNoteSize((short) noteSize.get("grace"));
					} else if (noteSize.containsKey("cue")) {
						s23.setGraceNoteSize((short) noteSize.get("cue"));
					}

					s23.save();
				}
			}

			if (lineWidth.containsKey("enclosure")) {
				Settings27 s27 = new Settings27(fx);
				boolean ok = s27.load();
				if (ok) {
					s27.setEnclosureThickness((short) lineWidth.get("enclosure"));
					s27.save();
				}
			}

			boolean hasLightBarline = lineWidth.containsKey("light barline");
			boolean hasStaff = lineWidth.containsKey("staff");
			// The staff and light barline widths share one record, so both are set before a single
			// save.
			if (hasLightBarline || hasStaff) {
				Settings58 s58 = new Settings58(fx, version);
				boolean ok = s58.load();
				if (ok) {
					if (hasLightBarline) {
						s58.setBarlineThinThickness((short) lineWidth
								.get("light barline"));
					}
					if (hasStaff) {
						s58.setStaffLineThickness((short) lineWidth.get("staff"));
					}
					s58.save();
				}
			}
			if (lineWidth.containsKey("leger")) {
				Settings59 s59 = new Settings59(fx);
				boolean ok = s59.load();
				if (ok) {
					s59.setLedgerThickness((short) lineWidth
							.get("leger"));
					s59.save();
				}
			}
			if (lineWidth.containsKey("beam")) {
				Settings62 s62 = new Settings62(fx);
				boolean ok = s62.load();
				if (ok) {
					// Beam thickness is passed as an int with no short cast, unlike the other
					// widths.
					s62.setBeamThickness(lineWidth.get("beam"));
					s62.save();
				}
			}
			if (lineWidth.containsKey("stem")) {
				Settings64 s64 = new Settings64(fx);
				boolean ok = s64.load();
				if (ok) {
					s64.setStemThickness((short) lineWidth
							.get("stem"));
					s64.save();
				}
			}
			if (lineWidth.containsKey("heavy barline")) {
				Settings67 s67 = new Settings67(fx);
				boolean ok = s67.load();
				if (ok) {
					s67.setBarlineHeavyThickness((short) lineWidth
							.get("heavy barline"));
					s67.save();
				}
			}
			if (lineWidth.containsKey("tuplet bracket")) {
				Settings69 s69 = new Settings69(fx);
				boolean ok = s69.load();
				if (ok) {
					s69.setTupletBracketThickness((short) lineWidth
							.get("tuplet bracket"));
					s69.save();
				}
			}
			if (lineWidth.containsKey("ending")) {
				Settings72 s72 = new Settings72(fx, version);
				boolean ok = s72.load();
				if (ok) {
					s72.setEndingLineThickness((short) lineWidth.get("ending"));
					s72.save();
				}
			}
			if (lineWidth.containsKey("wedge")) {
				FieldInfo fi = new FieldInfo(fx);
				boolean ok = fi.load((short) 11);
				if (ok) {
					fi.setValues(1, (short) lineWidth
							.get("wedge"));
					fi.save();
				}
			}
			// Distances are written back under the same save-version or OSF condition used when
			// reading them, and only when positive.
			if ((saveVersion >= 30) || (saveAsOsf)) {
				if (hyphenDistance > 0) {
					Settings15 s15 = new Settings15(fx);
					boolean ok = s15.load();
					if (ok) {
						s15.setMaxHyphenSpace(hyphenDistance);
						s15.save();
					}
				}
				if (beamDistance > 0) {
					Settings20 s20 = new Settings20(fx);
					boolean ok = s20.load();
					if (ok) {
						s20.setBeamSecondarySepar(beamDistance);
						s20.save();
					}
				}
			}

		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Appearance loadSettings");
		}

	}

	/**
	 * Builds the appearance element from the document's current settings. It returns null when no
	 * child was added, so the caller can omit an empty element.
	 */
	public Element createElement(Document doc) {

		try {

			Element appearance = doc.createElement("appearance");

			loadFromDocumentOptions(); // load Finale data

			// converts Finale units to tenths
			double tenthsFactor = 0.006510416666666667;
			formatter.setMaximumFractionDigits(4);
			for (Map.Entry<String, Integer> widthEntry : lineWidth.entrySet()) {
				String widthType = widthEntry.getKey();
				int widthValue = widthEntry.getValue();
				if (widthValue > 0) {
					double widthTenths = tenthsFactor * widthValue;
					Element newWidth = DomTools.createTextElement(doc,
							"line-width", formatter.format(widthTenths));
					newWidth.setAttribute("type", widthType);
					appearance.appendChild(newWidth);
				}
			}

			// Zero fraction digits also applies to the distances below, so they are rounded to
			// whole tenths. For example, a hyphen distance of 7 gives 7 / 2.4 = 2.9167, printed as
			// "3".
			formatter.setMaximumFractionDigits(0);
			for (Map.Entry<String, Integer> sizeEntry : noteSize.entrySet()) {
				String sizeType = sizeEntry.getKey();
				int sizeValue = sizeEntry.getValue();
				if (sizeValue > 0) {
					Element newSize = DomTools.createTextElement(doc,
							"note-size", formatter.format(sizeValue));
					newSize.setAttribute("type", sizeType);
					appearance.appendChild(newSize);
				}
			}

			// output global distance elements for save version 30 and later
			if (saveVersion >= 30) {
				if (hyphenDistance > 0) {
					double hyphenTenths = hyphenDistance
							/ 2.4;
					Element newDistance = DomTools.createTextElement(doc,
							"distance", formatter.format(hyphenTenths));
					newDistance.setAttribute("type", "hyphen");
					appearance.appendChild(newDistance);
				}
				if (beamDistance > 0) {
					double beamTenths = beamDistance
							/ 2.4;
					Element newDistance = DomTools.createTextElement(doc,
							"distance", formatter.format(beamTenths));
					newDistance.setAttribute("type", "beam");
					appearance.appendChild(newDistance);
				}
			}
			// otherwise, for the full version saving as OSF, output a
			// hyphen-distance element
			else {
				if (fx.isFullVersion() && saveAsOsf) {
					if (hyphenDistance > 0) {
						double hyphenTenths = hyphenDistance
								/ 2.4;
						Element newDistance = DomTools.createTextElement(doc,
								"hyphen-distance", formatter.format(hyphenTenths));
						appearance.appendChild(newDistance);
					}
				}
			}

			if (!appearance.hasChildNodes()) {
				return null;
			}
			return appearance;

		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Appearance createElement");
		}

	}

	/**
	 * Clears the maps and hyphenDistance, but not beamDistance or the multiple-rest fields. A null
	 * element leaves the maps empty and writes no settings.
	 */
	public void loadFromDefaults(Element appearance) {

		try {

			lineWidth.clear();
			noteSize.clear();
			hyphenDistance = 0;

			if (appearance != null) {
				// Parsing must finish before loadSettings runs, since loadSettings writes only
				// what the maps and distance fields hold.
				computeFromDefaults(appearance);
				loadSettings();
			}

		} catch (Exception e) {
			throw new DoletRuntimeException(e, "Appearance loadFromDefaults");
		}

	}

}
