package com.talvovia.finaletools;

import org.w3c.dom.Element;

/**
 * Extracts page graphic data from the respective Finale enigma table.
 */
final class PageGraphic extends OtherGraphic {
    private final Pdk fx;

    private final Version version;

    /**
     * A PageGraphic object.
     * 
     * @param fx
     *            the PDK object
     * @param version
     *            the Finale version
     */
    PageGraphic(Pdk fx, Version version) {
        super(fx, Extag.OT_PAGE_GRAPHIC, version);
        this.fx = fx;
        this.version = version;
    }

    /**
     * Deletes all page graphics that are assigned to a single page.
     *
     * @param fx the PDK object
     * @param version the Finale version
     */
    public static void deleteAllSinglePage(Pdk fx, Version version) {
        boolean ok;

        try {
            final PageGraphic pg = new PageGraphic(fx, version);
            short lastInci = Short.MAX_VALUE;
            short cmper = 0;

            do {
                ok = pg.next(cmper, lastInci);
                if (!ok) {
                    break;
                }
                cmper = pg.getCmper();
                do {
                    lastInci = pg.getInci();
                    ok = pg.next(cmper, lastInci);
                } while (ok && pg.getCmper() == cmper);
                for (short i = lastInci; i >= 0; i--) {
                    ok = pg.load(cmper, i);
                    if (ok) {
                        pg.delete();
                    }
                }
            } while (true);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageGraphic deleteAllSinglePage");
        }

    }

    public boolean assignOK(int thisPage, int adjustment) {
        try {
            final boolean evenPage = (thisPage % 2 == 0);

            if (getCmper() > 0) {
                int testPage = getCmper();
                testPage -= adjustment;
                return testPage == thisPage;
            } else {
                int testStartPage = getStart();
                int testEndPage = getEnd();
                testStartPage -= adjustment;
                testEndPage -= adjustment;
                if (getType() == 2 && getStart() == 0 && getEnd() == 0) { // single page range = all pages
                    return true;
                } else if (thisPage < testStartPage && (getStart() > 0) || (thisPage > testEndPage && getEnd() > 0)) {
                    return false;
                } else {
                    return (getType() == 2 || (getType() == 8 && evenPage) || (getType() == 4 && !evenPage));
                }
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageGraphic assignOK");
        }
    }

    /**
     * Creates a page graphic and saves it in the 'Page Graphics' enigma table
     * for this page.
     * 
     * @param image
     *            the XML Element with the image contents
     * @param page
     *            the page to place the graphic on
     * @return true on success, false otherwise
     */
    public boolean addCredit(Element image, short page) {
        try {
            boolean ok = false;
            final PageSpec ps = new PageSpec(fx);
            ok = ps.load(page);

            if (!ok) {
                return false;
            }

            // get attributes
            final String halign = image.getAttribute("halign");
            final String valign = image.getAttribute("valign");
            double defaultX = DomTools.getDoubleAttribute(image, "default-x");
            double defaultY = DomTools.getDoubleAttribute(image, "default-y");

            // set flags and type
            setFixedPerc(true);
            setDisplayFlags((short) 1);
            setStart(page);
            setEnd(page);
            setPaper(true);

            // set alignment
            if (halign.equals("center")) {
                setHorizontal((short) 4);
            } else if (halign.equals("right")) {
                setHorizontal((short) 2);
            } else {
                setHorizontal((short) 1);
            }
            if (valign.equals("middle")) {
                setVertical((short) 32);
            } else if (valign.equals("top")) {
                setVertical((short) 8);
            } else {
                setVertical((short) 16);
            }

            short xdisp = 0;
            short ydisp = 0;
            double horizontal = defaultX * 2.4 * Position.getPageScalingFactor();
            if (getHorizontal() == 2) {
                horizontal -= ps.getWidth();
            } else if (getHorizontal() == 4) {
                final double center = ps.getWidth() / 2.0;
                horizontal = horizontal - center;
            }

            double vertical = defaultY * 2.4 * Position.getPageScalingFactor();
            if (getVertical() == 8) {
                vertical -= ps.getHeight();
            } else if (getVertical() == 32) {
                final double center = ps.getHeight() / 2.0;
                vertical = vertical - center;
            }

            xdisp = (short) Math.round(horizontal);
            ydisp = (short) Math.round(vertical);

            setLeft(xdisp);
            setBottom(ydisp);

            // Create graphic
            ok = create(page, (short) -1);

            // Reload the new graphic and apply the position again
            if (ok) {
                final short newInci = getInci();
                boolean newPgOk = false;
                newPgOk = load(page, newInci);
                if (newPgOk) {
                    setLeft(xdisp);
                    setBottom(ydisp);
                    save();
                }

            }
            return ok;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PageGraphic addDirection");
        }
    }
}
