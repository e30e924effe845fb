/*
 * Sorts the direction-type entries of one XML direction element into kinds. Static tag sets,
 * filled and locked once when the class loads, map tags to the text, smart shape and graphic
 * kinds. analyze walks the direction-type elements, records each one's first child tag and updates
 * four counters, which the getters return. Until analyze has run, the counts and type count read
 * zero and getChildren returns null.
 */
package com.talvovia.finaletools;

import com.talvovia.util.StringHashSet;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final class Direction {
    private final Element direction;
    private final Version version;

    private int textCount = 0;
    private int shapeCount = 0;
    private int smartShapeCount = 0;
    private int graphicCount = 0;

    /**
     * Lookup sets for tags that analyze has no special rule for; a tag in none of them is recorded
     * but counted nowhere.
     */
    private static final StringHashSet textTags = new StringHashSet();
    private static final StringHashSet smartShapeTags = new StringHashSet();
    private static final StringHashSet graphicTags = new StringHashSet();

    static {
        textTags.add("rehearsal");
        textTags.add("segno");
        textTags.add("words");
        textTags.add("coda");
        textTags.add("dynamics");
        textTags.add("metronome");
        textTags.add("harp-pedals");
        textTags.add("damp-all");
        textTags.add("eyeglasses");
        textTags.add("string-mute");
        textTags.add("principal-voice");
        textTags.add("percussion");
        textTags.add("other-direction");
        textTags.lock();

        smartShapeTags.add("wedge");
        smartShapeTags.add("dashes");
        smartShapeTags.add("bracket");
        smartShapeTags.add("octave-shift");
        smartShapeTags.lock();

        graphicTags.add("image");
        graphicTags.lock();
    }

    private String[] directionTypes = null;
    private NodeList children = null;

    Direction(Element direction, Version version) {
        this.direction = direction;
        this.version = version;
    }

    public int getGraphicCount() {
        return graphicCount;
    }

    public int getShapeCount() {
        return shapeCount;
    }

    public int getSmartShapeCount() {
        return smartShapeCount;
    }

    public int getTextCount() {
        return textCount;
    }

    public int getTypeCount() {
        return directionTypes == null ? 0 : directionTypes.length;
    }

    public NodeList getChildren() {
        return children;
    }

    public static boolean isGraphicTag(String tag) {
        return graphicTags.contains(tag);
    }

    public static boolean isSmartShapeTag(String tag) {
        return smartShapeTags.contains(tag);
    }

    public static boolean isTextTag(String tag) {
        return textTags.contains(tag);
    }

    //******************************************************************************
    //  Counts the text, shape, smart shape and graphic direction types.
    //******************************************************************************
    public void analyze() {
        try {
            // With no element, the type list is empty and the counters keep their starting zeros.
            if (direction == null) {
                directionTypes = new String[0];
                children = null;
                return;
            }

            // getElementsByTagName matches descendants at any depth in document order, not only
            // direct children; the same list is kept for getChildren.
            children = direction.getElementsByTagName("direction-type");
            int typeCount = children.getLength();
            directionTypes = new String[typeCount];
            // All four counts are reset, so a repeated call gives the same counts.
            smartShapeCount = 0;
            textCount = 0;
            shapeCount = 0;
            graphicCount = 0;
            for (int i = 0; i < typeCount; i++) {
                Element element = (Element) children.item(i);
                // Only the first child element of each direction-type decides its kind; an empty
                // direction-type is recorded as "" and counted nowhere.
                Element child = DomTools.getFirstChild(element);
                if (child == null)
                    directionTypes[i] = "";
                else {
                    String tag = child.getTagName();
                    directionTypes[i] = tag;
                    // A pedal counts as a smart shape only when its line attribute is exactly
                    // "yes"; a missing attribute reads as an empty string and counts as text.
                    if (tag.equals("pedal")) {
                        if (child.getAttribute("line").equals("yes"))
                            smartShapeCount++;
                        else
                            textCount++;
                    }
                    else if (tag.equals("metronome")) {
                        // A metronome with a metronome-note child counts as a shape, and otherwise
                        // as text. This check must come before the textTags lookup, which also
                        // lists metronome.
                        Element metronomeNote = DomTools.getFirstChild(child, "metronome-note");
                        if (metronomeNote != null)
                            shapeCount++;
                        else
                            textCount++;
                    }
                    else if (textTags.contains(tag)) {
                        textCount++;
                    }
                    else if (smartShapeTags.contains(tag)) {
                        smartShapeCount++;
                    }
                    else if (graphicTags.contains(tag)) {
                        graphicCount++;
                    }
                }

            }

        }
        catch (Exception e) {
            throw new DoletRuntimeException(e, "Direction analyze");
        }
    }


}
