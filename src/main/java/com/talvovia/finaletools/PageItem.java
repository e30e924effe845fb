/*
 * Locates one page-attached text block or graphic on a Finale page and turns it into either a
 * MusicXML credit or a direction attached to the nearest measure. computePosition runs first and
 * fills the item's page coordinates, alignment strings and off-page and credit-token flags from
 * the page spec. checkForMusicPresent and repeated calls to check, one per candidate measure, then
 * settle on the closest measure, its staff and a time offset. isCredit combines those results,
 * after which loadCredit returns a detached credit element or loadDirection inserts a direction
 * into the chosen measure. Each public entry point branches on whether the item wraps a text or a
 * graphic, and all of them read the position fields set earlier.
 */
package com.talvovia.finaletools;

import javax.imageio.IIOImage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Represent information necessary to process a text block or graphic attached
 * to a particular Finale page for the purposes of exporting it to
 * MusicXML.
 */
final class PageItem {
    /**
     * Exactly one of pt and pg is non-null, depending on which constructor ran; usingGraphic
     * records which one, and every dispatching method branches on it.
     */
    private final PageText pt;
    /**
     * Best-matching measure found so far by check; it stays null until check has run on an on-page
     * item, and until then loadDirection returns false.
     */
    private Element closestMeasure = null;
    /**
     * Cmper of the beat chart that produced eduOffset, or 0 when no offset was computed; addOffset
     * subtracts the pickup offset only when this value is 1.
     */
    private int closestBeatChartCmper = 0;
    private int displayStaff = 0;
    private final PageGraphic pg;
    private boolean hasCredit = false;
    private boolean onBlankPage = false;
    /**
     * Page coordinates in the page spec's units with the origin at the bottom-left: a
     * bottom-anchored item starts at 0 and a top-anchored one at the page height, so larger
     * vertical values are higher on the page.
     */
    private double horizontal = 0;
    private double vertical = 0;
    /**
     * Left, top, bottom and right edges and system of closestMeasure, cached so that later
     * candidates can be compared against it without reloading its metrics.
     */
    private double closestLeft = 0;
    private double closestTop = 0;
    private double closestBottom = 0;
    private double closestRight = 0;
    private short closestSystem = 0;
    /**
     * Once the item falls inside closestMeasure's box this becomes true and is never cleared, so
     * check keeps that measure whatever later candidates look like.
     */
    private boolean withinClosest = false;
    /**
     * Position inside closestMeasure in beat-chart units; addOffset later scales it to MusicXML
     * divisions.
     */
    private int eduOffset = 0;
    /**
     * Both flags start true, and check clears each one when any measure's bottom or top is at or
     * beyond the item. If check never runs they stay true, which lets isCredit treat a music-free
     * item as a credit.
     */
    private boolean alwaysBelow = true;
    private boolean alwaysAbove = true;
    private boolean musicPresent = false;
    /**
     * An empty string means not set, and every load method skips an attribute whose string is
     * empty.
     */
    private String justify = "";
    private String halign = "";
    private String valign = "";

    /**
     * Allow for this much horizontal difference between blocks
     * for them to be regarded as line up at the left start of their row
     */
    static private int HORIZONTAL_CHECK_SLACK = 10;

    /**
     * True when the computed position lies outside the page rectangle; such items produce no
     * credit and check ignores them.
     */
    private boolean offPage = false;
    private final boolean usingGraphic;
    private final Pdk fx;
    private final Version version;

    /**
     * Create a PageItem from a text block.
     *
     * @param fx PDK fx object
     * @param version information about the Finale version
     * @param pt  The PageText to encapsulate.
     */
    PageItem(Pdk fx, Version version, PageText pt) {
        this.fx = fx;
        this.version = version;
        this.pt = pt;
        this.pg = null;
        this.usingGraphic = false;
    }

    /**
     * Create a PageItem from a graphic.
     *
     * @param fx PDK fx object
     * @param version information about the Finale version
     * @param pg  The PageGraphic to encapsulate.
     */
    PageItem(Pdk fx, Version version, PageGraphic pg) {
        this.fx = fx;
        this.version = version;
        this.pt = null;
        this.pg = pg;
        this.usingGraphic = true;
    }

    /**
     * Get the PageText.
     *
     * @return The PageText.
     */
    public PageText getPt() {
        return this.pt;
    }

    /**
     * Determine whether this item represents a credit.
     *
     * @return True if this item is a credit.
     */
    public boolean isCredit() {
        // An item is a credit when its own cmper is 0, when its page was flagged blank, or when it
        // has no music and either contains a credit token or lay entirely above or below every
        // measure checked. For example, cmper 3 with musicPresent false and hasCredit false, but
        // alwaysAbove still true, gives true. musicPresent is false until checkForMusicPresent
        // sets it.
        short cmper = this.usingGraphic ? this.pg.getCmper() : this.pt.getCmper();
        return ((cmper == 0) || this.onBlankPage
                || (cmper >= 1 && (!this.musicPresent)
                && (this.hasCredit || this.alwaysBelow || this.alwaysAbove)));
    }

    /**
     * Compute the position attributes of the PageItem from pt.
     *
     * @param pageCmper The cmper of the page containing the PageItem.
     */
    private void computeTextPosition(short pageCmper) {
        try {
            // A page cmper of 0 leaves every position field at 0 and the alignment strings empty.
            if (pageCmper == 0) {
                return;
            }
            TextBlock tx = new TextBlock(fx, version);
            tx.load(pt.getBlock());
            PageSpec ps = new PageSpec(fx);
            // If the page spec cannot be loaded the item keeps its default position, and offPage
            // stays false.
            boolean ok = ps.loadFromPageOrDefaults(fx, pageCmper);
            if (!ok) {
                return;
            }
            this.onBlankPage = (ps.getStavestr() == -1);
            boolean useRpValues = false;
            // The right-page fields are used only when the text has independent right-page
            // positioning and the page cmper is odd. For page 3 with the flag set, hposRp,
            // rightpgXdisp and rightpgYdisp replace the left-page values, while vpos comes from
            // getVpos in both cases.
            if (this.pt.isIndRpPos() && pageCmper % 2 != 0) {
                useRpValues = true;
            }
            int pageHeight = ps.getHeight();
            int pageWidth = ps.getWidth();
            short hpos = useRpValues ? this.pt.getHposRp() : this.pt.getHposLp();
            boolean horizFromEdge = this.pt.isHposPageEdge();
            // The horizontal anchor starts at 0 or the page width when measured from the page
            // edge, and otherwise takes the margins into account. Centered without the edge flag,
            // width 2400 with margLeft 144 and margRight -144 gives (2400 - 144 - 144) / 2 = 1056,
            // plus 144 = 1200. Any other hpos leaves horizontal at 0 and halign empty.
            switch (hpos) {
                case TextBlock.HAlign.LEFT:
                    if (horizFromEdge) {
                        this.horizontal = 0;
                    } else {
                        this.horizontal = ps.getMargLeft();
                    }
                    this.halign = "left";
                    this.justify = "left";
                    break;
                case TextBlock.HAlign.RIGHT:
                    if (horizFromEdge) {
                        this.horizontal = pageWidth;
                    } else {
                        this.horizontal = pageWidth + ps.getMargRight();
                    }
                    this.halign = "right";
                    this.justify = "right";
                    break;
                case TextBlock.HAlign.CENTER:
                    if (horizFromEdge) {
                        this.horizontal = pageWidth / 2.0;
                    } else {
                        this.horizontal = (pageWidth + ps.getMargRight() - ps.getMargLeft()) / 2.0;
                        this.horizontal += ps.getMargLeft();
                    }
                    this.halign = "center";
                    this.justify = "center";
                    break;
                default:
                    break;
            }

            short vpos = this.pt.getVpos();
            boolean vertFromEdge = this.pt.isVposPageEdge();
            // Top anchors at the page height and bottom at 0, so a positive displacement added
            // later moves the item upward; an unmatched vpos leaves vertical at 0 and valign
            // empty.
            switch (vpos) {
                case TextBlock.VAlign.TOP:
                    if (vertFromEdge) {
                        this.vertical = pageHeight;
                    } else {
                        this.vertical = pageHeight + ps.getMargTop();
                    }
                    this.valign = "top";
                    break;
                case TextBlock.VAlign.BOTTOM:
                    if (vertFromEdge) {
                        this.vertical = 0;
                    } else {
                        this.vertical = ps.getMargBottom();
                    }
                    this.valign = "bottom";
                    break;
                case TextBlock.VAlign.CENTER:
                    if (vertFromEdge) {
                        this.vertical = pageHeight / 2.0;
                    } else {
                        this.vertical = (pageHeight + ps.getMargTop() - ps.getMargBottom()) / 2.0;
                        this.vertical += ps.getMargBottom();
                    }
                    this.valign = "middle";
                    break;
                default:
                    break;
            }

            double horzValue = this.pt.getXdisp();
            if (useRpValues) {
                horzValue = this.pt.getRightpgXdisp();
            }
            double vertValue = this.pt.getYdisp();
            if (useRpValues) {
                vertValue = this.pt.getRightpgYdisp();
            }
            // Displacements are scaled by the page percent before being added to the anchors, so
            // an xdisp of 144 at 80 percent adds 115.2.
            vertValue = (vertValue * ps.getPercent()) / 100.0;
            horzValue = (horzValue * ps.getPercent()) / 100.0;
            this.vertical += vertValue;
            this.horizontal += horzValue;
            Shape sd = new Shape(fx);
            boolean sdOK = false;
            // A shape is used for sizing only when its ID is positive, it loads, and it is a
            // single rectangle; in every other case sdOK stays false.
            if (tx.getShapeID() > 0) {
                sdOK = sd.load(tx.getShapeID());
                if (sdOK) {
                    sdOK = sd.isSingleRectangle();
                }
            }
            // A left-anchored, right-justified block is re-expressed as right-aligned by moving
            // the anchor across the block's width. A width of 300 at 50 percent adds 150 and
            // switches halign and justify to right. A shaped block that fails the rectangle test
            // has no width here, so nothing changes.
            if (hpos == TextBlock.HAlign.LEFT && tx.getJustiBits() == TextBlock.Justify.RIGHT) {
                double blockWidth = 0.0;
                if (tx.getShapeID() == 0) {
                    blockWidth = tx.getWidth();
                } else if (sdOK) {
                    blockWidth = sd.getRectangleWidth(); // does not work for non-rectangles
                }
                if (blockWidth > 0.0) {
                    this.horizontal += (int) Math.round((blockWidth * ps.getPercent()) / 100.0);
                    this.halign = "right";
                    this.justify = "right";
                }
            }
            // For a bottom-anchored rectangular shape with positive height, valign becomes top
            // while vertical itself is left unchanged.
            if (sdOK && vpos == TextBlock.VAlign.BOTTOM) {
                double blockHeight = sd.getRectangleHeight();
                if (blockHeight > 0.0) {
                    this.valign = "top";
                }
            }
            // The boundaries count as on the page, so an item at exactly 0 or at the page width or
            // height is kept.
            this.offPage = this.vertical < 0 || this.vertical > pageHeight
                    || this.horizontal < 0 || this.horizontal > pageWidth;

            // check that text is a credit type
            RawText rt = new RawText(fx, version, tx.getTextTag());
            // The raw text is scanned for insert tokens such as ^title() or ^partname(). Any one
            // of them sets hasCredit, which isCredit uses; if the text fails to load, hasCredit
            // stays false.
            boolean rtOk = rt.load(tx.getTextID());
            this.hasCredit = false;
            if (rtOk) {
                String unparsedText = rt.getText();
                if (unparsedText.contains("^title()")
                        || unparsedText.contains("^composer()")
                        || unparsedText.contains("^copyright()")
                        || unparsedText.contains("^subtitle()")
                        || unparsedText.contains("^arranger()")
                        || unparsedText.contains("^lyricist()")
                        || unparsedText.contains("^partname()")) {
                    this.hasCredit = true;
                }
            }

        } catch(Exception e) {
            // Every exception is rethrown wrapped with the method name, so callers deal with a
            // single runtime exception type.
            throw new DoletRuntimeException(e, "PageItem computeTextPosition");
        }
    }

    /**
     * Compute the position attributes of the PageItem from pg.
     *
     * @param pageCmper The cmper of the page containing the PageItem.
     */
    private void computeGraphicPosition(short pageCmper) {
        try {
            if (pageCmper == 0) {
                return;
            }
            // Graphics carry no justification, so justify is cleared before positioning.
            this.justify = "";
            PageSpec ps = new PageSpec(fx);
            boolean ok = ps.loadFromPageOrDefaults(fx, pageCmper);
            if (!ok) {
                return;
            }
            this.onBlankPage = (ps.getStavestr() == -1);
            int pageHeight = ps.getHeight();
            int pageWidth = ps.getWidth();
            short hpos = this.pg.getHorizontal();
            boolean horizFromEdge = this.pg.isPaper();
            // The anchoring matches the text case but is driven by the graphic's horizontal code:
            // 1 is handled as left, 2 as right and 4 as center. isPaper chooses edge or margin
            // measurement for both axes, and only the left-page horizontal value is read here.
            switch (hpos) {
                case 1:
                    if (horizFromEdge) {
                        this.horizontal = 0;
                    } else {
                        this.horizontal = ps.getMargLeft();
                    }
                    this.halign = "left";
                    break;
                case 2:
                    if (horizFromEdge) {
                        this.horizontal = pageWidth;
                    } else {
                        this.horizontal = pageWidth + ps.getMargRight();
                    }
                    this.halign = "right";
                    break;
                case 4:
                    if (horizFromEdge) {
                        this.horizontal = pageWidth / 2.0;
                    } else {
                        this.horizontal = (pageWidth + ps.getMargRight() - ps.getMargLeft()) / 2.0;
                        this.horizontal += ps.getMargLeft();
                    }
                    this.halign = "center";
                    break;
                default:
                    break;
            }

            short vpos = this.pg.getVertical();
            boolean vertFromEdge = this.pg.isPaper();
            // Vertical codes 8, 16 and 32 are handled as top, bottom and middle; any other value
            // leaves vertical at 0 with no valign.
            switch (vpos) {
                case 8:
                    if (vertFromEdge) {
                        this.vertical = pageHeight;
                    } else {
                        this.vertical = pageHeight + ps.getMargTop();
                    }
                    this.valign = "top";
                    break;
                case 16:
                    if (vertFromEdge) {
                        this.vertical = 0;
                    } else {
                        this.vertical = ps.getMargBottom();
                    }
                    this.valign = "bottom";
                    break;
                case 32:
                    if (vertFromEdge) {
                        this.vertical = pageHeight / 2.0;
                    } else {
                        this.vertical = (pageHeight + ps.getMargTop() - ps.getMargBottom()) / 2.0;
                        this.vertical += ps.getMargBottom();
                    }
                    this.valign = "middle";
                    break;
                default:
                    break;
            }

            double horzValue = this.pg.getLeft();
            double vertValue = this.pg.getBottom();
            // The graphic's left and bottom offsets are scaled by the page percent unless the
            // graphic is fixed-percent, so a left of 200 at 75 percent adds 150 when scaling
            // applies.
            if (!this.pg.isFixedPerc()) {
                vertValue = (vertValue * ps.getPercent()) / 100.0;
                horzValue = (horzValue * ps.getPercent()) / 100.0;
            }
            this.vertical += vertValue;
            this.horizontal += horzValue;
            this.offPage = this.vertical < 0 || this.vertical > pageHeight
                    || this.horizontal < 0 || this.horizontal > pageWidth;
            // Graphics never set hasCredit, so they become credits only through the other
            // conditions in isCredit.
            this.hasCredit = false;
        } catch(Exception e) {
            throw new DoletRuntimeException(e, "PageItem computeGraphicPosition");
        }
    }

    /**
     * Produce a XML MusicXML credit from this text block.
     *
     * @param exporter The FinaleToXml making the export.
     * @param pageCmper The page this item is being output on.
     * @return An XML element containing the credit.
     */
    private Element loadTextCredit(FinaleToXml exporter, short pageCmper) {
        try {
            // Off-page items produce no credit. With version 1 output, only page 1 credits are
            // written and the page attribute is omitted.
            if (this.offPage) {
                return null;
            }
            if (exporter.isSaveToVersion1() && pageCmper != 1) {
                return null;
            }
            TextBlock tx = new TextBlock(fx, version);
            boolean ok = tx.load(pt.getBlock());
            if (!ok) {
                return null;
            }
            // justify is overwritten with the block's own XML justification, replacing the value
            // chosen by computePosition, while halign keeps the computed one.
            this.justify = tx.getXmlJustify();
            String enclosure = tx.getXmlEnclosure();
            MusicText portions = new MusicText(fx, version);
            portions.setPageAttached(true);
            Document doc = exporter.getDocument();
            // If MusicText builds no credit, the null is returned without setting any attributes.
            portions.createXmlCredit(doc, tx, pageCmper);
            Element credit = portions.getCredit();
            if (credit != null) {
                if (!exporter.isSaveToVersion1()) {
                    credit.setAttribute("page", Short.toString(pageCmper));
                }
                // The page position is converted by dividing by both factors and rounding; a
                // horizontal of 600 with factors 4 and 1.5 gives 100.
                int tDefaultX = (int) Math.round(this.horizontal
                        / Position.getEvpuFactor()
                        / Position.getPageScalingFactor());
                int tDefaultY = (int) Math.round(this.vertical
                        / Position.getEvpuFactor()
                        / Position.getPageScalingFactor());
                NodeList wordsList = credit.getElementsByTagName("credit-words");
                int len = wordsList.getLength();
                // Only the first credit-words element receives attributes; later ones are left as
                // MusicText built them.
                for (int i = 0; i < len; i++) {
                    Element words = (Element) wordsList.item(i);
                    if (i == 0) {
                        // A left justify is not written, and halign is written only when it
                        // differs from justify. With justify left and halign right, only
                        // halign="right" appears.
                        if (this.justify.length() > 0) {
                            if (!this.justify.equals("left")) {
                                words.setAttribute("justify", this.justify);
                            }
                        }
                        if (this.halign.length() > 0) {
                            if (!this.halign.equals(this.justify)) {
                                words.setAttribute("halign", this.halign);
                            }
                        }
                        if (this.valign.length() > 0) {
                            words.setAttribute("valign", this.valign);
                        }
                        // The defaults are integers, so this check keeps only magnitudes of 3 or
                        // more; offsets of 0, 1 or 2 are left out.
                        if (Math.abs(tDefaultX) > 2.5) {
                            words.setAttribute("default-x", Integer.toString(tDefaultX));
                        }
                        if (Math.abs(tDefaultY) > 2.5) {
                            words.setAttribute("default-y", Integer.toString(tDefaultY));
                        }
                        if (enclosure.length() > 0) {
                            words.setAttribute("enclosure", enclosure);
                        }
                    }
                }
            }
            return credit;
        } catch(Exception e) {
            throw new DoletRuntimeException(e, "PageItem loadTextCredit");
        }
    }

    /**
     * Produce a XML MusicXML credit from this graphic.
     *
     * @param exporter The FinaleToXml making the export.
     * @param pageCmper The page this item is being output on.
     * @return An XML element containing the credit.
     */
    private Element loadGraphicCredit(FinaleToXml exporter, short pageCmper) {
        try {
            if (this.offPage) {
                return null;
            }
            // Graphic credits are never produced for version 1 output.
            if (exporter.isSaveToVersion1()) {
                return null;
            }
            Document doc = exporter.getDocument();
            // The elements are created before the graphic loads; on any early return they are
            // dropped without being attached anywhere.
            Element credit = doc.createElement("credit");
            Element creditImage = doc.createElement("credit-image");
            credit.setAttribute("page", Short.toString(pageCmper));
            OutputGraphic graphic = new OutputGraphic(fx, version, pg);
            boolean ok = graphic.load();
            if (!ok) {
                return null;
            }
            boolean needsScaling = graphic.checkForScaling(pg);
            String filePath = graphic.getFilePath();
            // For compressed output the image is written into the archive, scaled first when
            // checkForScaling requires it. If scaling yields no image or an empty path, the
            // unscaled image is added instead, and an empty path after that abandons the credit.
            if (exporter.isSaveCompressed()) {
                boolean imageAddDone = false;
                if (needsScaling) {
                    IIOImage scaledImage = graphic.computeScaledImage();
                    if (scaledImage != null) {
                        filePath = graphic.addImage(exporter.getMxlOut(), scaledImage);
                        imageAddDone = filePath.length() > 0;
                    }
                }
                if (!imageAddDone) {
                    filePath = graphic.addImage(exporter.getMxlOut());
                }
                if (filePath.length() == 0) {
                    return null;
                }
            } else if (graphic.isEmbedded()) {
                // Uncompressed output references the graphic's own file path, so a graphic that
                // reports itself embedded is skipped.
                return null;
            }
            creditImage.setAttribute("source", filePath);
            creditImage.setAttribute("type", graphic.getMimeType());
            int tDefaultX = (int) Math.round(this.horizontal
                    / Position.getEvpuFactor()
                    / Position.getPageScalingFactor());
            int tDefaultY = (int) Math.round(this.vertical
                    / Position.getEvpuFactor()
                    / Position.getPageScalingFactor());
            if (this.halign.length() > 0) {
                creditImage.setAttribute("halign", this.halign);
            }
            if (this.valign.length() > 0) {
                creditImage.setAttribute("valign", this.valign);
            }
            // Unlike text credits, graphic credits always receive both coordinates, even when they
            // round to 0.
            creditImage.setAttribute("default-x", Integer.toString(tDefaultX));
            creditImage.setAttribute("default-y", Integer.toString(tDefaultY));
            credit.appendChild(creditImage);
            return credit;
        } catch(Exception e) {
            throw new DoletRuntimeException(e, "PageItem loadGraphicCredit");
        }
    }

    /**
     * Produce a MusicXML direction from this text block.
     *
     * @param exporter The FinaleToXml which is doing the export.
     * @return True if successful.
     */
    private boolean loadTextDirection(FinaleToXml exporter) {
        try {
            // check must have chosen a measure first; otherwise no direction is made.
            if (this.closestMeasure == null) {
                return false;
            }
            TextBlock tx = new TextBlock(fx, version);
            boolean ok = tx.load(pt.getBlock());
            if (!ok) {
                return false;
            }
            this.justify = tx.getXmlJustify();
            String enclosure = tx.getXmlEnclosure();
            MusicText portions = new MusicText(fx, version);
            portions.setPageAttached(true);
            // The direction is built in the measure's own document so that it can be inserted
            // there directly.
            Document doc = closestMeasure.getOwnerDocument();
            portions.createXml(doc, tx);
            Element direction = portions.getDirection();
            if (direction == null) {
                return false;
            }
            // The staff written is the one recorded with the chosen measure by check.
            DomTools.appendStaff(direction, this.displayStaff);
            // Coordinates are relative to the chosen measure's left edge and top staff line. A
            // horizontal of 700 with closestLeft 400 and factors 4 and 1.5 gives 50, and an item
            // below the top line gets a negative default-y.
            int tDefaultX = (int) Math.round((this.horizontal - this.closestLeft)
                    / Position.getEvpuFactor()
                    / Position.getPageScalingFactor());
            int tDefaultY = (int) Math.round((this.vertical - this.closestTop)
                    / Position.getEvpuFactor()
                    / Position.getPageScalingFactor());
            NodeList wordsList = direction.getElementsByTagName("words");
            int len = wordsList.getLength();
            // Alignment attributes go on every words element, while default-x, default-y and
            // enclosure go on the first one only.
            for (int i = 0; i < len; i++) {
                Element words = (Element) wordsList.item(i);
                if (this.justify.length() > 0) {
                    if (!this.justify.equals("left")) {
                        words.setAttribute("justify", this.justify);
                    }
                }
                if (this.halign.length() > 0) {
                    if (!this.halign.equals(justify)) {
                        words.setAttribute("halign", this.halign);
                    }
                }
                if (this.valign.length() > 0) {
                    words.setAttribute("valign", this.valign);
                }
                if (i == 0) {
                    words.setAttribute("default-x", Integer.toString(tDefaultX));
                    words.setAttribute("default-y", Integer.toString(tDefaultY));
                    if (enclosure.length() > 0) {
                        words.setAttribute("enclosure", enclosure);
                    }

                }
            }
            // addOffset has to run here, after closestMeasure is known, because it reads the
            // divisions from that measure's parent part.
            addOffset(direction, exporter.getPickupOffset());
            // The link and the direction are both inserted before the same point, so the link ends
            // up directly ahead of the direction.
            Element insertPoint = DomTools.getDirectionInsertPoint(this.closestMeasure);
            String url = portions.getUrl();
            if (!url.isEmpty()) {
                Element link = DomTools.createLink(doc, portions.getUrl());
                this.closestMeasure.insertBefore(link, insertPoint);
            }
            this.closestMeasure.insertBefore(direction, insertPoint);
            return true;
        } catch(Exception e) {
            throw new DoletRuntimeException(e, "PageItem loadTextDirection");
        }
    }

    /**
     * Produce a MusicXML direction from this graphic.
     *
     * @param exporter The FinaleToXml which is doing the export.
     * @return True if successful.
     */
    private boolean loadGraphicDirection(FinaleToXml exporter) {
        try {
            if (this.closestMeasure == null) {
                return false;
            }
            // Builds direction, direction-type and image, plus a staff element. Unlike the text
            // case there is no link, and both coordinates are always written.
            OutputGraphic graphic = new OutputGraphic(fx, version, pg);
            boolean ok = graphic.load();
            if (!ok) {
                return false;
            }
            Document doc = this.closestMeasure.getOwnerDocument();

            //create direction
            Element direction = doc.createElement("direction");
            Element directionType = doc.createElement("direction-type");
            direction.appendChild(directionType);
            Element image = doc.createElement("image");
            boolean needsScaling = graphic.checkForScaling(pg);
            String filePath = graphic.getFilePath();
            // Image handling matches loadGraphicCredit, except that false is returned instead of
            // null when no usable path results.
            if (exporter.isSaveCompressed()) {
                boolean imageAddDone = false;
                if (needsScaling) {
                    IIOImage scaledImage = graphic.computeScaledImage();
                    if (scaledImage != null) {
                        filePath = graphic.addImage(exporter.getMxlOut(), scaledImage);
                        imageAddDone = filePath.length() > 0;
                    }
                }
                if (!imageAddDone) {
                    filePath = graphic.addImage(exporter.getMxlOut());
                }
                if (filePath.length() == 0) {
                    return false;
                }
            } else if (graphic.isEmbedded()) {
                return false;
            }
            image.setAttribute("source", filePath);
            image.setAttribute("type", graphic.getMimeType());
            DomTools.appendStaff(direction, this.displayStaff);
            int tDefaultX = (int) Math.round((this.horizontal - this.closestLeft)
                    / Position.getEvpuFactor()
                    / Position.getPageScalingFactor());
            int tDefaultY = (int) Math.round((this.vertical - this.closestTop)
                    / Position.getEvpuFactor()
                    / Position.getPageScalingFactor());
            if (this.halign.length() > 0) {
                image.setAttribute("halign", this.halign);
            }
            if (this.valign.length() > 0) {
                image.setAttribute("valign", this.valign);
            }
            image.setAttribute("default-x", Integer.toString(tDefaultX));
            image.setAttribute("default-y", Integer.toString(tDefaultY));
            directionType.appendChild(image);
            addOffset(direction, exporter.getPickupOffset());
            Element insertPoint = DomTools.getDirectionInsertPoint(this.closestMeasure);
            this.closestMeasure.insertBefore(direction, insertPoint);
            return true;
        } catch(Exception e) {
            throw new DoletRuntimeException(e, "PageItem loadGraphicDirection");
        }
    }

    /**
     * Add an offset element to the XML direction for this PageItem.
     *
     * @param direction The Element containing the XML direction.
     * @param pickupOffset The offset due to a pickup measure or 0.
     */
    public void addOffset(Element direction, int pickupOffset) {
        try {
            // The pickup length is subtracted only when the chosen beat chart's cmper is 1. For
            // example, eduOffset 1536 with pickup 1024 leaves 512, and a zero or negative result
            // adds no offset.
            int testOffset = this.eduOffset;
            if (pickupOffset > 0) {
                if (this.closestBeatChartCmper == 1) {
                    testOffset -= pickupOffset;
                }
            }
            if (testOffset <= 0) {
                return;
            }
            // Divisions are read from the first measure of the part containing closestMeasure; if
            // any lookup finds nothing, no offset is added.
            Element part = (Element) this.closestMeasure.getParentNode();
            if (part == null) {
                return;
            }
            Element firstMeasure = DomTools.getFirstChild(part, "measure", true);
            if (firstMeasure == null) {
                return;
            }
            Element divisions = DomTools.getFirstOfAll(firstMeasure, "divisions");
            if (divisions == null) {
                return;
            }
            int divisionsValue = DomTools.getIntText(divisions);
            if (divisionsValue > 0) {
                // The offset is scaled by divisions over 1024 and rounded, so divisions 4 and
                // offset 512 give round(2048 / 1024) = 2; a result that rounds to 0 is dropped.
                int offsetValue = (int) Math.round((divisionsValue * testOffset) / 1024.0);
                if (offsetValue > 0) {
                    DomTools.insertOffsetForPageItem(direction, offsetValue);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageItem addOffset");
        }
    }

    /**
     * Determine if this PageItem has any music present that
     * needs to be converted to MusicXML. This checks only
     * text blocks, not graphical items.
     */
    public void checkForMusicPresent() {
        try {
            // A block that fails to load counts as having no music; otherwise MusicText decides
            // from the loaded block.
            MusicText portions = new MusicText(fx, version);
            TextBlock tx = new TextBlock(fx, version);
            boolean ok = tx.load(pt.getBlock());
            if (ok) {
                this.musicPresent = portions.musicPresent(tx);
            } else {
                this.musicPresent = false;
            }
        } catch(Exception e) {
            throw new DoletRuntimeException(e, "PageItem checkForMusicPresent");
        }
    }

    /**
     * Compute position attributes of this PageItem.
     * @param pageCmper The cmper of the page containing the PageItem.
     */
    public void computePosition(short pageCmper) {
        // This has to run before check and the load methods, since all of them read horizontal,
        // vertical, offPage and the alignment strings it sets.
        if (this.usingGraphic) {
            computeGraphicPosition(pageCmper);
        } else {
            computeTextPosition(pageCmper);
        }
    }

    /**
     * Analyze whether the current measure is a better mapping
     * to the text block being analyzed than previous measures
     * processed.
     *
     * @param measure The element describing an XML MusicXML measure.
     * @param newStaff The staff number on which the measure was displayed.
     * @param newLeft The horizontal position in EVPU where the measure is displayed.
     * @param metrics The metrics describing the current measure.
     * @param newSystem The system number of the measure.
     * @param beatChart The Finale beat chart being used to generate positional data.
     */
    public void check(Element measure, int newStaff, double newLeft,
                      MeasureMetrics metrics, short newSystem, BeatChart beatChart) {
        try {
            if (this.offPage) {
                return;
            }
            // Measure edges are the metrics values multiplied by the reductions, and the right
            // edge includes the back-repeat width, so they are compared directly with the item's
            // position.
            double newTop = metrics.getFipTopStaffLine() * metrics.getYReduction();
            double newBottom = metrics.getFipBottom() * metrics.getYReduction();
            double newRight = (metrics.getFipRight() + metrics.getBackRepWidth())
                    * metrics.getXReduction();
            // alwaysAbove is cleared when a measure's top is at or above the item (within 0.01),
            // and alwaysBelow when a bottom is at or below it. alwaysAbove therefore survives only
            // if the item is higher than every checked top line.
            if (newTop > this.vertical || Math.abs(newTop - this.vertical) < 0.01) {
                this.alwaysAbove = false;
            }
            if (newBottom < this.vertical || Math.abs(newBottom - this.vertical) < 0.01) {
                this.alwaysBelow = false;
            }
            boolean updateEduOffset = false;
            // The first candidate is always accepted, and withinClosest is set if the item lies
            // inside the box between its left and right edges and between its bottom and top.
            if (closestMeasure == null) {
                this.closestMeasure = measure;
                this.closestLeft = newLeft;
                this.closestTop = newTop;
                this.closestBottom = newBottom;
                this.closestRight = newRight;
                this.closestSystem = newSystem;
                if (this.horizontal >= this.closestLeft && this.horizontal <= this.closestRight) {
                    if (this.vertical <= this.closestTop && this.vertical >= this.closestBottom) {
                        this.withinClosest = true;
                    }
                }
                this.displayStaff = newStaff;
                updateEduOffset = true;
            } else {
                boolean useNewMeasure = false;
                if (this.withinClosest) {
                    useNewMeasure = false; // already within the best match
                } else { // not within the closest measure
                    //new measure computations
                    double oldDistanceTop;
                    double newDistanceTop;
                    double oldDistance;
                    double newDistance;
                    // When the tops differ and the new measure is on the same or a later staff, or
                    // in another system, the ordered sub-rules below decide. Otherwise the
                    // horizontal comparisons further down decide.
                    if (!Pdk.almostEquals(closestTop, newTop)
                            && (newStaff >= this.displayStaff || closestSystem != newSystem)) {
                        // A measure in a later system is rejected when the item is above both the
                        // current bottom and the new top.
                        if (newSystem > closestSystem && this.vertical > closestBottom
                                && this.vertical > newTop) {
                            useNewMeasure = false;
                        } else if (Pdk.almostEquals(closestLeft, newLeft)
                                && Pdk.almostEquals(closestRight, newRight)) {
                            // Measures with the same left and right edges are compared only by the
                            // vertical distance from their tops to the item.
                            oldDistanceTop = Math.abs(closestTop - this.vertical);
                            newDistanceTop = Math.abs(newTop - this.vertical);
                            useNewMeasure = newDistanceTop < oldDistanceTop;
                        } else if (this.horizontal >= newLeft && this.horizontal <= newRight
                                && this.vertical <= newTop && this.vertical >= newBottom) {
                            useNewMeasure = true; // on this one and not closest
                        } else if (closestTop > newTop && closestSystem == newSystem
                                && closestLeft < this.horizontal && closestRight > this.horizontal
                                && newTop < this.vertical
                                && Math.abs(closestTop - this.vertical) < Math.abs(this.vertical - newTop)) {
                            useNewMeasure = false;
                        } else {
                            // Otherwise the squared distance from each measure's left/top corner
                            // decides, and halving both sides does not change the result. With the
                            // item at (500, 900), the old corner (100, 1000) gives 85000 and the
                            // new corner (400, 700) gives 25000, so the new measure wins.
                            oldDistance = (Math.pow(closestLeft - this.horizontal, 2)
                                    + Math.pow(closestTop - this.vertical, 2)) / 2.0;
                            newDistance = (Math.pow(newLeft - this.horizontal, 2)
                                    + Math.pow(newTop - this.vertical, 2)) / 2.0;
                            useNewMeasure = newDistance < oldDistance;
                        }
                    } else if (closestLeft < this.horizontal && newLeft < this.horizontal) {
                        // When both lefts are left of the item, the larger left wins; with the
                        // item at 500 and lefts 100 and 300, the measure at 300 is chosen.
                        useNewMeasure = newLeft > closestLeft;
                    } else if (closestLeft > this.horizontal && newLeft > this.horizontal) {
                        // When both lefts are right of the item, the smaller, nearer left wins.
                        useNewMeasure = newLeft < closestLeft;
                    } else if (closestLeft > this.horizontal && newLeft < this.horizontal) {
                        // special case, one is to the right and the other is to the left is preferred
                        useNewMeasure = (closestLeft - this.horizontal) > (this.horizontal - newLeft);
                    } else if (closestLeft < this.horizontal && this.horizontal > newLeft - HORIZONTAL_CHECK_SLACK) {
                        // This is reached when the current left is left of the item and the new
                        // left is no more than HORIZONTAL_CHECK_SLACK to its right. Only items
                        // left-aligned on both pages switch, and only when the new left is nearer:
                        // with the item at 500, closestLeft 100 and newLeft 505, 400 > 5 selects
                        // the new measure.
                        boolean leftAligned = false;
                        if (this.pt != null) {
                            leftAligned = this.pt.getHposLp() == TextBlock.HAlign.LEFT && this.pt.getHposRp() == TextBlock.HAlign.LEFT;
                        } else if (this.pg != null) {
                            leftAligned = this.pg.getHorizontal() == 1 && this.pg.getRightPageHorizontal() == 1;
                        }
                        if (leftAligned) {
                            useNewMeasure = this.horizontal - closestLeft > newLeft - this.horizontal;
                        }
                    }
                }
                // A replacement copies every cached edge and re-tests containment; withinClosest
                // can become true here but never returns to false.
                if (useNewMeasure) {
                    this.closestMeasure = measure;
                    this.closestLeft = newLeft;
                    this.closestTop = newTop;
                    this.closestBottom = newBottom;
                    this.closestRight = newRight;
                    this.closestSystem = newSystem;
                    if (this.horizontal >= this.closestLeft && this.horizontal <= this.closestRight) {
                        if (this.vertical <= this.closestTop && this.vertical >= this.closestBottom) {
                            this.withinClosest = true;
                        }
                    }
                    this.displayStaff = newStaff;
                    updateEduOffset = true;
                }
            }
            if (updateEduOffset) {
                // compute Edu offset
                double metricsXOffset = this.horizontal -
                        (metrics.getFipLeft() * metrics.getXReduction());
                // The offset is the item's horizontal minus the measure's scaled left, rescaled
                // from the measure width to the beat chart span. An offset of 200 on a width of
                // 800 with a max position of 1000 becomes 250, which closestEduFromEvpu then maps.
                // An offset at or before the measure start, or a missing beat chart, resets it to
                // 0.
                double metricsWidth = metrics.getMeWidth() * metrics.getXReduction();
                if (metricsXOffset > 0.0 && beatChart != null) {
                    double bcXOffset = metricsXOffset;
                    if (metricsWidth > 0.0) {
                        bcXOffset *= beatChart.getMaxPosi() / metricsWidth;
                    }
                    this.eduOffset = beatChart.closestEduFromEvpu((int) Math.round(bcXOffset));
                    this.closestBeatChartCmper = beatChart.getCmper();
                } else {
                    this.eduOffset = 0;
                    this.closestBeatChartCmper = 0;
                }
            }
        } catch(Exception e) {
            throw new DoletRuntimeException(e, "PageItem check");
        }
    }

    /**
     * Create an XML element containing information describing this textbox or graphic
     * as a credit for export to MusicXML.
     *
     * @param exporter The FinaleToXml driving the export of the document.
     * @param pageCmper The page this PageText or graphic is being output on.
     * @return The new credit Element.
     */
    public Element loadCredit(FinaleToXml exporter, short pageCmper) {
        // Callers get null whenever no credit can be made for the item.
        return this.usingGraphic ? this.loadGraphicCredit(exporter, pageCmper)
                : this.loadTextCredit(exporter, pageCmper);
    }

    /**
     * Create an XML element containing information describing this textbox or graphic
     * as a direction for export to MusicXML and attach it to the MusicXML document.
     *
     * @param exporter The FinaleToXml driving the export of the document.
     * @return True if successful.
     */
    public boolean loadDirection(FinaleToXml exporter) {
        // Returns false instead of throwing when nothing could be inserted.
        return this.usingGraphic ? this.loadGraphicDirection(exporter) :
                this.loadTextDirection(exporter);
    }
}
