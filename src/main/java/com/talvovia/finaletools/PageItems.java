package com.talvovia.finaletools;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * Manages a list of measure items that appear on each page.
 * 
 * <p>
 * The items can be text items or graphic items. This is a convenience since it
 * is easy to determine which measures have a particular item. Text items
 * cannot be alphanumeric lyrics or text repeat markers, but can contain any
 * arbitrary (usually inserted) text.
 * </p>
 */
final class PageItems {

    private final short pageCount;

    private final short coverPageCount;
    
    // Using a 1-based index, so the outer lists hold pageCount + 1 entries
    private final ArrayList<ArrayList<PageItem>> textItems;

    private final ArrayList<ArrayList<PageItem>> graphicItems;

    private final Pdk fx;
    
    private final Version version;

    private final FinaleToXml exporter;

    /**
     * A PageItems object.
     * 
     * @param fx the PDK object
     * @param version the Finale version
     * @param pageCount number of pages (excluding any cover pages)
     * @param coverPageCount number of pages that are considered front matter
     * @param exporter the exporter object
     */
    PageItems(Pdk fx, Version version, short pageCount, short coverPageCount, FinaleToXml exporter) {
        this.fx = fx;
        this.version = version;
        this.pageCount = pageCount;
        this.coverPageCount = coverPageCount;
        this.exporter = exporter;

        // Page 1 is at index one, so an additional unused entry is created at index zero
        textItems = new ArrayList<ArrayList<PageItem>>(pageCount + 1);
        graphicItems = new ArrayList<ArrayList<PageItem>>(pageCount + 1);
        for (int i = 0; i <= pageCount; i++) {
            textItems.add(new ArrayList<PageItem>());
            graphicItems.add(new ArrayList<PageItem>());
        }
    }

    private void add(PageText pt, short displayPage) {
        try {
            if (displayPage > pageCount || displayPage < 1) {
                return;
            }
            @SuppressWarnings("null") // false positive
            final ArrayList<PageItem> thisPageItems = textItems.get(displayPage);
            final PageItem pi = new PageItem(fx, version, pt);
            pi.computePosition(displayPage);
            thisPageItems.add(pi);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageItems add text");
        }
    }

    private void addMultiPage(PageText pt) {
        try {
            if (pt.getCmper() != 0) {
                return;
            }
            int pageAdjustment = 0;
            if (exporter.getMaxCoverPages() > 0) {
                pageAdjustment = exporter.getMaxCoverPages() - coverPageCount;
            }
            for (short i = 1; i <= pageCount; i++) {
                if (pt.assignOK(i, pageAdjustment)) {
                    add(pt, i);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageItems addMultiPage text");
        }
    }

    private void add(PageGraphic pg, short displayPage) {
        try {
            if (displayPage > pageCount || displayPage < 1) {
                return;
            }
            @SuppressWarnings("null") // false positive
            final ArrayList<PageItem> thisPageItems = graphicItems.get(displayPage);
            final PageItem pi = new PageItem(fx, version, pg);
            pi.computePosition(displayPage);
            thisPageItems.add(pi);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageItems add graphic");
        }
    }

    private void addMultiPage(PageGraphic pg) {
        try {
            if (pg.getCmper() != 0) {
                return;
            }
            int pageAdjustment = 0;
            if (exporter.getMaxCoverPages() > 0) {
                pageAdjustment = exporter.getMaxCoverPages() - coverPageCount;
            }
            for (short i = 1; i <= pageCount; i++) {
                if (pg.assignOK(i, pageAdjustment)) {
                    add(pg, i);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageItems addMultiPage graphic");
        }
    }

    /**
     * Does the requested page have any text or graphic items on it.
     * 
     * @param pageCmper the desired page
     * @return true on success, false otherwise
     */
    public boolean anyPageItems(short pageCmper) {
        try {
            if (pageCmper < 0 || pageCmper > pageCount) {
                return false;
            }
            return !textItems.get(pageCmper).isEmpty() || !graphicItems.get(pageCmper).isEmpty();
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageItems anyPageItems");
        }
    }

    /**
     * Check each item on the page to see if it is attached to the current
     * measure.
     * 
     * @param pageCmper the page
     * @param measure  The XML measure element
     * @param staff  The staff number
     * @param leftBarline The left barline X position
     * @param metrics the MeasureMetrics object
     * @param system  The system number
     * @param beatChart The BeatChart object
     */
    public void checkPage(short pageCmper, Element measure, int staff, double leftBarline, MeasureMetrics metrics,
            short system, BeatChart beatChart) {
        try {
            PageItem item;
            final ArrayList<PageItem> textPageItems = textItems.get(pageCmper);
            int len = textPageItems.size();
            for (int i = 0; i < len; i++) {
                item = textPageItems.get(i);
                if (item != null) {
                    item.check(measure, staff, leftBarline, metrics, system, beatChart);
                }
            }

            final ArrayList<PageItem> graphicPageItems = graphicItems.get(pageCmper);
            len = graphicPageItems.size();
            for (int i = 0; i < len; i++) {
                item = graphicPageItems.get(i);
                if (item != null) {
                    item.check(measure, staff, leftBarline, metrics, system, beatChart);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageItems checkPage");
        }
    }

    /**
     * Add all page text and graphic items to the lists.
     */
    public void addAll() {
        try {
            short cmper = 0;
            short inci = 0;
            PageText pt = new PageText(fx, version);
            PageGraphic pg = new PageGraphic(fx, version);
            boolean ok = pt.load(cmper, inci);
            if (!ok) {
                ok = pt.next(cmper, inci);
            }
            while (ok) {
                cmper = pt.getCmper();
                inci = pt.getInci();
                short displayPage = cmper;
                boolean isAnnotation = pt.isAnnotation();
                if (!isAnnotation) {
                    if (cmper == 0) {
                        if (!exporter.isSaveToVersion1()) {
                            addMultiPage(pt);
                        }
                    } else {
                        if (exporter.getMaxCoverPages() > 0) {
                            displayPage -= exporter.getMaxCoverPages() - coverPageCount;
                        }
                        add(pt, displayPage);
                    }
                }
                pt = new PageText(fx, version);
                ok = pt.next(cmper, inci);
            }

            // Graphic data
            if (!exporter.isSaveToVersion1()) {
                cmper = 0;
                inci = 0;
                short displayPage = 0;
                ok = pg.load(cmper, inci);
                if (!ok) {
                    ok = pg.next(cmper, inci);
                }
                while (ok) {
                    cmper = pg.getCmper();
                    inci = pg.getInci();
                    displayPage = cmper;
                    if (!pg.isHidden()) {
                        if (cmper == 0) {
                            if (!exporter.isSaveToVersion1()) {
                                addMultiPage(pg);
                            }
                        } else {
                            if (exporter.getMaxCoverPages() > 0) {
                                displayPage -= exporter.getMaxCoverPages() - coverPageCount;
                            }
                            add(pg, displayPage);
                        }
                    }
                    pg = new PageGraphic(fx, version);
                    ok = pg.next(cmper, inci);
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageItems addAll");
        }
    }

    /**
     * Load all page text and graphic items as directions or credits.
     * 
     * @param exporter the exporter object
     */
    public void loadAll(FinaleToXml exporter) {
        try {
            final Element root = exporter.getRoot();
            PageItem pi;
            Element partList = null;
            for (short i = 1; i <= pageCount; i++) {
                final ArrayList<PageItem> textPageItems = textItems.get(i);
                final int len = textPageItems.size();
                for (int j = 0; j < len; j++) {
                    pi = textPageItems.get(j);
                    if (pi != null) {
                        pi.checkForMusicPresent();
	                    if (pi.isCredit()) {
	                        if (partList == null) {
	                            partList = DomTools.getFirstChild(root, "part-list");
	                        }
	                        final Element credit = pi.loadCredit(exporter, i);
	                        if (credit != null) {
	                            root.insertBefore(credit, partList);
	                        }
	                    } else {
	                        pi.loadDirection(exporter);
	                    }

                    }
                }
                final ArrayList<PageItem> graphicPageItems = graphicItems.get(i);
                final int len1 = graphicPageItems.size();
                for (int j = 0; j < len1; j++) {
                    pi = graphicPageItems.get(j);
                    if (pi != null) {
	                    if (pi.isCredit()) {
	                        if (partList == null) {
	                            partList = DomTools.getFirstChild(root, "part-list");
	                        }
	                        final Element credit = pi.loadCredit(exporter, i);
	                        if (credit != null) {
	                            root.insertBefore(credit, partList);
	                        }
	                    } else {
	                        pi.loadDirection(exporter);
	                    }
                    }
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageItems loadAll");
        }
    }
}
