/*
 * Walks the measure-number regions of the current score or part through MeasNumberRegion.next,
 * caches them, and sums up their settings. The summary covers whether numbering is one-to-one,
 * whether all regions agree on multi-measure-rest number and range flags, and the display options
 * of the first region. After initialize, the caller calls nextMeasure once per measure, in order,
 * and each call updates the label that getNumber and isImplicit report. updateImportRegions walks
 * the same regions on its own and rewrites and saves their display settings from a numbering mode
 * string.
 */
package com.talvovia.finaletools;

import java.util.ArrayList;

// Provide information related to measure numbering for the entire document.
final class MeasureNumbering {
    /**
     * Label of the measure last passed to nextMeasure: a decimal number, "0", or "X" followed by a
     * running count; empty before the first call.
     */
    private String number = "";
    private boolean implicit = false;
    /**
     * Counts the regions found by initialize and so matches regions.size() afterwards; nextMeasure
     * uses it to detect the last region.
     */
    private short regionCount = 0;
    private String measureNumberingText = "";
    private boolean showOnTop = false;
    private boolean showOnBottom = false;
    private boolean excludeOthers = false;
    private boolean allRegionsSameMmrNumber = false;
    private boolean firstMmrNumber = false;
    private boolean allRegionsSameMmrRange = false;
    private boolean firstMmrRange = false;
    
    /**
     * When true, nextMeasure ignores region offsets and numbers measures 1, 2, 3 and so on.
     */
    private boolean oneToOne = false;
    private boolean inRegion = false;
    private final Pdk fx;
    private final Version version;
    /**
     * Last decimal number handed out; a region switch only yields a decimal label if it would
     * raise this value.
     */
    private int lastXmlMeasure = 0;
    /**
     * Count behind the "X" labels, shared by every branch of nextMeasure so the labels run X1, X2,
     * X3 across the document.
     */
    private int lastImplicitMeasure = 0;
    /**
     * Number of nextMeasure calls since initialize, which makes it the 1-based position of the
     * current measure.
     */
    private int lastFinaleMeasure = 0;
    /**
     * True when the current part ID is 0, which selects the score variants of region settings
     * instead of the part variants.
     */
    private boolean usingScore = true;
    /**
     * Index into regions of the region in use, or -1 until the first numbered measure is reached.
     */
    private short lastRegion = -1;
    private int measureCount = 0;
    private final ArrayList<MeasNumberRegion> regions = 
            new ArrayList<MeasNumberRegion>();
    
    public String getMeasureNumberingText()
    {
        return measureNumberingText;
    }

    public String getNumber() {
        return number;
    }

    public boolean isImplicit() {
        return implicit;
    }

    public short getRegionCount() {
        return regionCount;
    }

    public boolean isShowOnTop() {
         return showOnTop;
    }
    
    public boolean isShowOnBottom() {
         return showOnBottom;
    }
    
    public boolean isExcludeOthers() {
         return excludeOthers;
    }
    
    public boolean isAllRegionsSameMmrNumber() {
        return allRegionsSameMmrNumber;
    }
    
    public boolean isFirstMmrNumber() {
        return this.firstMmrNumber;
    }
    
    public boolean isAllRegionsSameMmrRange() {
        return allRegionsSameMmrRange;
    }
    
    public boolean isFirstMmrRange() {
        return firstMmrRange;
    }
    
    /**
     * Index is the position in regions in the order initialize found them; an index of regionCount
     * or more makes ArrayList.get throw.
     */
    public short getBase(int index) {
        MeasNumberRegion mn = regions.get(index);
        return mn.getBase();
    }
    
    public short getOffset(int index) {
        MeasNumberRegion mn = regions.get(index);
        return mn.getOffset();
    }
    
    public short getEndMeas(int index) {
        MeasNumberRegion mn = regions.get(index);
        return mn.getEndMeas();
    }
    
    public short getStartMeas(int index) {
        MeasNumberRegion mn = regions.get(index);
        return mn.getStartMeas();
    }
    
    MeasureNumbering(Pdk fx, Version version) {
        this.fx = fx;
        this.version = version;
    }
    
    /**
     * Must run before nextMeasure; it resets every counter so numbering restarts at the first
     * measure.
     */
    public void initialize(int measureCount) {
        try {
            regionCount = 0;
            regions.clear();
            lastXmlMeasure = 0;
            lastImplicitMeasure = 0;
            lastFinaleMeasure = 0;
            lastRegion = -1;
            inRegion = false;
            this.measureCount = measureCount;
            oneToOne = true;
            allRegionsSameMmrNumber = true;
            allRegionsSameMmrRange = true;
            firstMmrNumber = false;
            firstMmrRange = false;
            boolean firstMmrRegionSet = false;
            usingScore = fx.getCurrentPartID() == 0;
            // Both cursor keys start at zero, and each later next call continues from the keys of
            // the region just read.
            short cmper = 0;
            short inci = 0;
            boolean mnDone = false;
            boolean nonNumeric = false;
            while (!mnDone) {
                // A fresh object is made on each pass because every successful one is kept in
                // regions.
                MeasNumberRegion mn = new MeasNumberRegion(fx, version);
                boolean ok = mn.next(cmper, inci);
                if (ok) {
                    cmper = mn.getCmper();
                    inci = mn.getInci();
                    regionCount++;
                    // A base other than 10 marks the document as non-numeric, which later forces
                    // oneToOne back to true.
                    if (mn.getBase() != 10) {
                        nonNumeric = true;
                    }
                    if (!mn.isOneToOne()) {
                        oneToOne = false;
                    }
                    boolean thisMmrNumber = usingScore ?
                        mn.isScoreMmrNumberingForce() :
                        mn.isPartMmrNumberingForce();
                    boolean thisMmrRange = usingScore ?
                        mn.isScoreMmrRange() :
                        mn.isPartMmrRange();
                    // The first region's flags become the reference; any later region that differs
                    // clears the matching all-same flag.
                    if (firstMmrRegionSet) {
                        if (thisMmrNumber != firstMmrNumber) {
                            allRegionsSameMmrNumber = false;
                        }
                        if (thisMmrRange != firstMmrRange) {
                            allRegionsSameMmrRange = false;
                        }
                    }
                    else {
                        firstMmrNumber = thisMmrNumber;
                        firstMmrRange = thisMmrRange;
                        firstMmrRegionSet = true;
                    }
                    regions.add(mn);
                }
                else {
                    mnDone = true;
                }
            }
            // With no regions the all-same flags are cleared, and oneToOne stays true because the
            // loop never cleared it, so nextMeasure never reads regions.get(0).
            if (regionCount == 0) {
                allRegionsSameMmrNumber = false;
                allRegionsSameMmrRange = false;
            }
            if (nonNumeric) {
                oneToOne = true;
            }
            // Display settings are taken from the first region only, and only when it starts at
            // measure 1 or 2; otherwise they are cleared.
            if (regionCount > 0) {
                MeasNumberRegion mn = regions.get(0);
                if (mn.getStartMeas() <= 2) {
                    measureNumberingText =
                        mn.measureNumberingText(usingScore, measureCount);
                    // From the 2010 format on, regions hold separate score and part settings;
                    // older versions hold one shared set.
                    if (version.GE(Version.FIN_2010)) {
                        if (usingScore) {
                            showOnTop = mn.isScoreShowOnTop();
                            showOnBottom = mn.isScoreShowOnBottom();
                            // excludeOthers is kept only when numbers are shown on top or bottom;
                            // otherwise it is forced to false.
                            excludeOthers = (showOnTop || showOnBottom) ?
                                mn.isScoreExcludeOthers() : false;
                        }
                        else {
                            showOnTop = mn.isPartShowOnTop();
                            showOnBottom = mn.isPartShowOnBottom();
                            excludeOthers = (showOnTop || showOnBottom) ?
                                mn.isPartExcludeOthers() : false;
                        }
                    }
                    else {
                        showOnTop = mn.isShowOnTop();
                        showOnBottom = mn.isShowOnBottom();
                        if (showOnTop || showOnBottom) {
                            excludeOthers = mn.isExcludeOthers();
                        }
                        else {
                            excludeOthers = false;
                        }
                    }
                }
                else {
                    measureNumberingText = "";
                    showOnTop = false;
                    showOnBottom = false;
                    excludeOthers = false;
                }
            }
            else {
                measureNumberingText = "";
                showOnTop = false;
                showOnBottom = false;
                excludeOthers = false;
            }
        }
        catch(Exception e) {
            // Any failure, including a failed region read, is rethrown wrapped with the method
            // name.
            throw new DoletRuntimeException(e, "MeasNumberRegion initialize");
        }
    }
    
    /**
     * Labels the next measure in sequence; ignoreMeasureNumber forces an implicit label whatever
     * the regions say.
     */
    public void nextMeasure(boolean ignoreMeasureNumber) {
        try {
            // The check is made before the increment, so only the very first call since initialize
            // can label "0".
            boolean firstMeasure = (lastFinaleMeasure == 0);
            lastFinaleMeasure++;
            if (ignoreMeasureNumber) {
                if (firstMeasure) {
                    number = "0";
                }
                else {
                    lastImplicitMeasure++;
                    number = "X" + lastImplicitMeasure;
                }
                implicit = true;
            }
            else if (oneToOne) {
                lastXmlMeasure++;
                number = Integer.toString(lastXmlMeasure);
                implicit = false;
            }
            else if (lastRegion < 0) {
                MeasNumberRegion mn = regions.get(0);
                // Measures before the first region gets implicit labels: "0" for measure 1, then
                // X1, X2 and so on.
                if (lastFinaleMeasure < mn.getStartMeas()) {
                    if (firstMeasure) {
                        number = "0";
                    }
                    else {
                        lastImplicitMeasure++;
                        number = "X" + lastImplicitMeasure;
                    }
                    implicit = true;
                }
                else {
                    lastRegion = 0;
                    // Maps the Finale position into the region's numbering; for example, start 5
                    // with offset 10 gives measure 5 the number 5 + 11 - 5 = 11.
                    int measure = lastFinaleMeasure + (mn.getOffset() + 1) -
                        mn.getStartMeas();
                    lastXmlMeasure = measure;
                    number = Integer.toString(lastXmlMeasure);
                    implicit = false;
                }
            }
            else {
                MeasNumberRegion mnOld = regions.get(lastRegion);
                // A switch is considered only once the position reaches the current region's end
                // and a later region exists; on the last region numbering simply keeps counting.
                if (lastFinaleMeasure >= mnOld.getEndMeas() &&
                        lastRegion != regionCount - 1) {
                    MeasNumberRegion mnNew = regions.get(lastRegion + 1);
                    // Positions between the end of one region and the start of the next get X
                    // labels, and lastRegion stays put, so the test is repeated on the next call.
                    if (lastFinaleMeasure >= mnNew.getStartMeas()) {
                        lastRegion++;
                        int measure = lastFinaleMeasure + mnNew.getOffset() + 1
                                - mnNew.getStartMeas();
                        // The new region is entered in any case, but if its number does not exceed
                        // the last one given, the measure is implicit; for example, with
                        // lastXmlMeasure 20, start 21 and offset 0, the formula gives 21 + 1 - 21
                        // = 1, so the label is X.
                        if (measure > lastXmlMeasure) {
                            lastXmlMeasure = measure;
                            number = Integer.toString(lastXmlMeasure);
                            implicit = false;
                        }
                        else {
                            lastImplicitMeasure++;
                            number = "X" + lastImplicitMeasure;
                            implicit = true;
                        }
                    }
                    else {
                        lastImplicitMeasure++;
                        number = "X" + lastImplicitMeasure;
                        implicit = true;
                    }
                }
                else {
                    // Inside a region, numbers simply continue from the last decimal label.
                    lastXmlMeasure++;
                    number = Integer.toString(lastXmlMeasure);
                    implicit = false;
                }
            }
        }
        catch(Exception e) {
            throw new DoletRuntimeException(e, "MeasureNumbering nextMeasure");
        }
    }
    
    /**
     * measureNumbering "measure" numbers every measure, and "system" numbers at each line start
     * except the first measure. Any other value leaves frequency settings unchanged, but the top
     * and bottom flags are still written and excludeOthers is cleared.
     */
    static void updateImportRegions( Pdk fx, Version version,
            String measureNumbering, boolean onTop, boolean onBottom) {
            try {
                boolean startOfLine = measureNumbering.equals("system");
                boolean everyMeasure = measureNumbering.equals("measure");
                boolean mnDone = false;
                short cmper = 0;
                short inci = 0;
                while (!mnDone) {
                    MeasNumberRegion mn = new MeasNumberRegion(fx, version);
                    boolean ok = mn.next(cmper, inci);
                    if (ok) {
                        cmper = mn.getCmper();
                        inci = mn.getInci();
                        if (version.GE(Version.FIN_2010)) {
                            if (everyMeasure) {
                                // Every-measure numbering is expressed as multiples of 1 starting
                                // with 0, with line-start numbering turned off.
                                mn.setScoreStartOfLine(false);
                                mn.setScoreMultipleOf(true);
                                mn.setScoreIncidence((short)1);
                                mn.setScoreStartWith((short)0);
                                mn.setScoreExceptFirstMeas(false);
                                mn.setPartStartOfLine(false);
                                mn.setPartMultipleOf(true);
                                mn.setPartIncidence((short)1);
                                mn.setPartStartWith((short)0);
                                mn.setPartExceptFirstMeas(false);
                            }
                            else if (startOfLine) {
                                mn.setScoreMultipleOf(false);
                                mn.setScoreStartOfLine(true);
                                mn.setScoreExceptFirstMeas(true);
                                mn.setPartMultipleOf(false);
                                mn.setPartStartOfLine(true);
                                mn.setPartExceptFirstMeas(true);
                            }
                            // Top and bottom visibility is applied to both score and part settings
                            // alike, whatever the mode.
                            mn.setScoreShowOnTop(onTop);
                            mn.setScoreShowOnBottom(onBottom);
                            mn.setScoreExcludeOthers(false);
                            mn.setPartShowOnTop(onTop);
                            mn.setPartShowOnBottom(onBottom);
                            mn.setPartExcludeOthers(false);
                        }
                        else {
                            if (everyMeasure) {
                                mn.setStartOfLine(false);
                                mn.setMultipleOf(true);
                                mn.setIncidence((short)1);
                                mn.setStartWith((short)0);
                                mn.setExceptFirstMeas(false);
                            }
                            else if (startOfLine) {
                                mn.setMultipleOf(false);
                                mn.setStartOfLine(true);
                                mn.setExceptFirstMeas(true);
                            }
                            mn.setShowOnTop(onTop);
                            mn.setShowOnBottom(onBottom);
                            mn.setExcludeOthers(false);
                        }
                        // Each region is written back right after it is changed, before the cursor
                        // moves to the next one.
                        mn.save();
                    }
                    else {
                        mnDone = true;
                    }
                }
            }
            catch(Exception e) {
                throw new DoletRuntimeException(e, "MeasureNumbering updateImportRegions");
            }
    }    
}
