/*
 * Value holder for four control point offsets of a smart shape segment. copyFrom, equals and
 * hashCode all cover the same four fields, so a copy equals its source and hashes alike.
 */
package com.talvovia.finaletools;

import java.util.Objects;

/**
 * An adjustment of the control points of a smart shape segment.
 */
final class SsCtlPtAdj
{
	private short startCtlHorz = 0;
	private short startCtlVert = 0;
	private short endCtlHorz = 0;
	private short endCtlVert = 0;

	/**
	 * Overwrites all four fields from source; a null source throws NullPointerException.
	 */
	public void copyFrom(SsCtlPtAdj source)
	{
		this.startCtlHorz = source.startCtlHorz;
		this.startCtlVert = source.startCtlVert;
		this.endCtlHorz = source.endCtlHorz;
		this.endCtlVert = source.endCtlVert;
	}

	public String toString()
	{
		return "startCtlHorz=" + startCtlHorz + ", " + "startCtlVert=" + startCtlVert + ", " + "endCtlHorz=" + endCtlHorz + ", " + "endCtlVert=" + endCtlVert;
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SsCtlPtAdj other = (SsCtlPtAdj)o;
		return startCtlHorz == other.startCtlHorz && startCtlVert == other.startCtlVert && endCtlHorz == other.endCtlHorz && endCtlVert == other.endCtlVert;
	}

	public int hashCode()
	{
		// Built from the same four fields that equals compares.
		return Objects.hash(startCtlHorz, startCtlVert, endCtlHorz, endCtlVert);
	}
}
