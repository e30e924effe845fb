/*
 * Groups four sub-records describing one segment end: a point, its adjustment, a control-point
 * adjustment and a break adjustment, each created empty with the object. copyFrom copies into the
 * existing sub-objects, while equals and hashCode combine all four fields in the same order and
 * treat a null field as equal only to null. A static helper turns a direction context code into a
 * word.
 */
package com.talvovia.finaletools;

class SsTermSeg
{
	private SsEndPt          endPt    = new SsEndPt();
	private SsEndPtAdj       endPtAdj = new SsEndPtAdj();
	private SsCtlPtAdj       ctlPtAdj = new SsCtlPtAdj();
	private SsEndPtAdj       breakAdj = new SsEndPtAdj();

	//{{{ Getters/setters
	public SsEndPtAdj getBreakAdj()
	{
		return breakAdj;
	}

	public void setBreakAdj(SsEndPtAdj breakAdj)
	{
		this.breakAdj = breakAdj;
	}

	public SsCtlPtAdj getCtlPtAdj()
	{
		return ctlPtAdj;
	}

	public void setCtlPtAdj(SsCtlPtAdj ctlPtAdj)
	{
		this.ctlPtAdj = ctlPtAdj;
	}

	public SsEndPt getEndPt()
	{
		return endPt;
	}

	public void setEndPt(SsEndPt endPt)
	{
		this.endPt = endPt;
	}

	public SsEndPtAdj getEndPtAdj()
	{
		return endPtAdj;
	}

	public void setEndPtAdj(SsEndPtAdj endPtAdj)
	{
		this.endPtAdj = endPtAdj;
	}
	//}}}

	//{{{ Other methods
	public void copyFrom(SsTermSeg source)
	{
		// Copies into the objects already held rather than taking the source's, so references
		// obtained from the getters stay valid and the two segments stay independent; a field that
		// a setter made null would throw NullPointerException here.
		this.endPt.copyFrom(source.endPt);
		this.endPtAdj.copyFrom(source.endPtAdj);
		this.ctlPtAdj.copyFrom(source.ctlPtAdj);
		this.breakAdj.copyFrom(source.breakAdj);
	}

	static public String dirContextToString(short dirContext)
	{
		// Only exact values match: 512 gives "over", 256 gives "under", and anything else, such as
		// 0 or 768, gives "none".
		switch (dirContext) {
		case 512:
			return "over";
		case 256:
			return "under";
		default :
			return "none";
		}
	}

	//{{{ Object overrides
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("endPt: ").append(endPt.toString()).append("\r\n");
		sb.append("endPtAdj: ").append(endPtAdj.toString()).append("\r\n");
		sb.append("ctlPtAdj: ").append(ctlPtAdj.toString()).append("\r\n");
		sb.append("breakAdj: ").append(breakAdj.toString());
		return sb.toString();
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SsTermSeg ssTermSeg = (SsTermSeg)o;

		if (endPt != null ? !endPt.equals(ssTermSeg.endPt) : ssTermSeg.endPt != null) return false;
		if (endPtAdj != null ? !endPtAdj.equals(ssTermSeg.endPtAdj) : ssTermSeg.endPtAdj != null) return false;
		if (ctlPtAdj != null ? !ctlPtAdj.equals(ssTermSeg.ctlPtAdj) : ssTermSeg.ctlPtAdj != null) return false;
		return breakAdj != null ? breakAdj.equals(ssTermSeg.breakAdj) : ssTermSeg.breakAdj == null;
	}

	public int hashCode()
	{
		int result;
		result = (endPt != null ? endPt.hashCode() : 0);
		result = 31 * result + (endPtAdj != null ? endPtAdj.hashCode() : 0);
		result = 31 * result + (ctlPtAdj != null ? ctlPtAdj.hashCode() : 0);
		result = 31 * result + (breakAdj != null ? breakAdj.hashCode() : 0);
		return result;
	}
	//}}}
}
