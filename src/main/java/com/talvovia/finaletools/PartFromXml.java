package com.talvovia.finaletools;

import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A part being imported: its staves, which are consecutive staves of the
 * document from the first one given, and what its attributes say of
 * divisions, staff lines and staff sizes as the measures are read.
 */
final class PartFromXml
{
    private short firstInst = 1;
    private final int staves;
    private int divisions = 1;
    private final HashMap<Integer, Integer> staffLines = new HashMap<Integer, Integer>();
    private final HashMap<Integer, Integer> staffPercent = new HashMap<Integer, Integer>();

    PartFromXml(Element part)
    {
        NodeList staves = part.getElementsByTagName("staves");
        this.staves = (staves.getLength() > 0) ? Math.max(1, DomTools.getIntText((Element) staves.item(0))) : 1;
    }

    /** The number of staves of the part. */
    public int getStaves()
    {
        return staves;
    }

    /** Set the document staff of the part's first staff. */
    public void setFirstInst(short firstInst)
    {
        this.firstInst = firstInst;
    }

    /** The document staff of the part's staff number (1 for the first). */
    public short getInst(int staffNumber)
    {
        return (short) (firstInst + Math.max(staffNumber, 1) - 1);
    }

    /** Take in an attributes element of the part. */
    public void readAttributes(Element attributes)
    {
        try {
            Element xmlDivisions = DomTools.getFirstChild(attributes, "divisions");
            if (xmlDivisions != null && DomTools.getIntText(xmlDivisions) > 0)
                divisions = DomTools.getIntText(xmlDivisions);
            NodeList details = attributes.getElementsByTagName("staff-details");
            for (int i = 0; i < details.getLength(); i++) {
                Element detail = (Element) details.item(i);
                int number = detail.hasAttribute("number") ? Integer.parseInt(detail.getAttribute("number")) : 1;
                Element lines = DomTools.getFirstChild(detail, "staff-lines");
                if (lines != null)
                    staffLines.put(number, DomTools.getIntText(lines));
                Element size = DomTools.getFirstChild(detail, "staff-size");
                if (size != null)
                    staffPercent.put(number, (int) Math.round(DomTools.getDoubleText(size)));
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "PartFromXml readAttributes");
        }
    }

    public int getDivisions()
    {
        return divisions;
    }

    /** The size in percent of a document staff of the part, 100 when not given. */
    public int getInstStaffPercent(short inst)
    {
        Integer percent = staffPercent.get(inst - firstInst + 1);
        return (percent == null) ? 100 : percent;
    }

    /** The number of lines of the part's staff number, 5 when not given. */
    public int getStaffLines(short staff)
    {
        Integer lines = staffLines.get((int) staff);
        return (lines == null) ? 5 : lines;
    }
}
