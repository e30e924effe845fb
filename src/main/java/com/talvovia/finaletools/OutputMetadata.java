/*
 * Collects score identification text plus key and time signature elements, then copies all of it
 * into an OsfMetadata through saveToOsf. Text fields start as empty strings and pass through
 * unchanged. Key and time are read from child elements (fifths, mode, beats, beat-type), falling
 * back to C major and 4/4 when an element or a child is absent. Setters can be called in any order
 * before saveToOsf, and any failure during the copy is rethrown as a DoletRuntimeException naming
 * the method.
 */
package com.talvovia.finaletools;

import com.talvovia.mxl.OsfMetadata;

import org.w3c.dom.Element;

/**
 * Helper class for writing metadata (identification) info to the mxl file.
 */
final class OutputMetadata {
    private String composerCreator = "";

    private String createdDate = "";

    private String issuedDate = "";

    private String modifiedDate = "";

    private String copyrightedDate = "";

    private String description = "";

    private String rights = "";

    private String title = "";

    private String medium = "";

    /**
     * When left null, saveOsfKey writes C major instead of reading children.
     */
    private Element xmlKey = null;

    /**
     * When left null, saveOsfTime writes 4/4.
     */
    private Element xmlTime = null;

    // Indexed by fifths + 7, covering -7 flats through 7 sharps
    private static final String[] majorRoots = { "C", "G", "D", "A", "E", "B", "F", "C", "G", "D", "A", "E", "B", "F",
            "C" };

    /**
     * Parallel to majorRoots, so fifths -3 gives index 4, which is "E" and "flat" (E flat major),
     * and fifths 0 gives index 7, which is "C" with no accidental.
     */
    private static final String[] majorAccidentals = { "flat", "flat", "flat", "flat", "flat", "flat", "", "", "", "",
            "", "", "", "sharp", "sharp" };

    /**
     * Holds the relative minor roots for the same fifths + 7 index, so fifths 3 gives index 10,
     * which is "F".
     */
    private static final String[] minorRoots = { "A", "E", "B", "F", "C", "G", "D", "A", "E", "B", "F", "C", "G", "D",
            "A" };

    /**
     * Parallel to minorRoots, so fifths 3 at index 10 is "sharp" (F sharp minor), and fifths -3 at
     * index 4 is "C" with no accidental (C minor).
     */
    private static final String[] minorAccidentals = { "flat", "flat", "flat", "", "", "", "", "", "", "", "sharp",
            "sharp", "sharp", "sharp", "sharp" };

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getCopyrightedDate() {
        return copyrightedDate;
    }

    public void setCopyrightedDate(String copyrightedDate) {
        this.copyrightedDate = copyrightedDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getComposerCreator() {
        return composerCreator;
    }

    public void setComposerCreator(String composerCreator) {
        this.composerCreator = composerCreator;
    }

    public Element getXmlKey() {
        return xmlKey;
    }

    public void setXmlKey(Element xmlKey) {
        this.xmlKey = xmlKey;
    }

    public Element getXmlTime() {
        return xmlTime;
    }

    public void setXmlTime(Element xmlTime) {
        this.xmlTime = xmlTime;
    }

    private void saveOsfKey(OsfMetadata osf) {
        try {
            if (xmlKey != null) {
                final Element xmlFifths = DomTools.getFirstChild(xmlKey, "fifths");
                final Element xmlMode = DomTools.getFirstChild(xmlKey, "mode");
                // Defaults of fifths 0 and major stand in for a missing fifths or mode child, so a
                // key element with neither child still yields C major.
                int fifths = 0;

                String mode = "major";

                if (xmlFifths != null) {
                    fifths = DomTools.getIntText(xmlFifths);
                }

                if (xmlMode != null) {
                    mode = DomTools.getText(xmlMode);
                }

                osf.setKeyMode(mode);
                // Only the exact text "minor" selects the minor tables. Any other mode string uses
                // the major tables but is still stored as given. A fifths value outside -7..7
                // indexes past the 15-entry tables, and the resulting exception is wrapped below.
                if (mode.equals("minor")) {
                    osf.setKeyRoot(minorRoots[fifths + 7]);
                    osf.setKeyAccidental(minorAccidentals[fifths + 7]);
                } else {
                    osf.setKeyRoot(majorRoots[fifths + 7]);
                    osf.setKeyAccidental(majorAccidentals[fifths + 7]);
                }
            } else {
                osf.setKeyRoot("C");
                osf.setKeyAccidental("");
                osf.setKeyMode("major");
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputMetadata saveOsfKey");
        }
    }

    private void saveOsfTime(OsfMetadata osf) {
        try {
            if (xmlTime != null) {
                final Element xmlBeats = DomTools.getFirstChild(xmlTime, "beats");
                final Element xmlBeatType = DomTools.getFirstChild(xmlTime, "beat-type");
                // Beats and beat-type are copied as raw text without parsing, so a value such as
                // "3+2" reaches the OsfMetadata unchanged.
                String beats = "4";
                String beatType = "4";

                if (xmlBeats != null) {
                    beats = DomTools.getText(xmlBeats);
                }

                if (xmlBeatType != null) {
                    beatType = DomTools.getText(xmlBeatType);
                }

                osf.setMeterBeats(beats);
                osf.setMeterBeatType(beatType);
            } else {
                osf.setMeterBeats("4");
                osf.setMeterBeatType("4");
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputMetadata saveOsfTime");
        }
    }

    /**
     * Copies the nine text fields first, then the key, then the time. An exception already wrapped
     * inside saveOsfKey or saveOsfTime is wrapped again here, so the stored text fields stay set
     * even when the key step fails.
     */
    public void saveToOsf(OsfMetadata osf) {
        try {
            osf.setComposerCreator(composerCreator);
            osf.setCreatedDate(createdDate);
            osf.setIssuedDate(issuedDate);
            osf.setModifiedDate(modifiedDate);
            osf.setCopyrightedDate(copyrightedDate);
            osf.setDescription(description);
            osf.setMedium(medium);
            osf.setRights(rights);
            osf.setTitle(title);
            saveOsfKey(osf);
            saveOsfTime(osf);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "OutputMetadata saveToOsf");
        }
    }
}
