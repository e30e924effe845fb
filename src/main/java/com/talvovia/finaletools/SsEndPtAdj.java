/*
 * Value holder for the horizontal and vertical offsets of a segment end point. copyFrom, equals
 * and hashCode cover both fields, so a copied adjustment equals its source.
 */
package com.talvovia.finaletools;

import java.util.Objects;

/**
 * An adjustment of the end point of a smart shape segment.
 */
final class SsEndPtAdj
{
	private short horzAdd = 0;
	private short vertAdd = 0;

	/**
	 * A null source throws NullPointerException.
	 */
	public void copyFrom(SsEndPtAdj source)
	{
		this.horzAdd = source.horzAdd;
		this.vertAdd = source.vertAdd;
	}

	public String toString()
	{
		return "horzAdd=" + horzAdd + ", " + "vertAdd=" + vertAdd;
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SsEndPtAdj other = (SsEndPtAdj)o;
		return horzAdd == other.horzAdd && vertAdd == other.vertAdd;
	}

	public int hashCode()
	{
		return Objects.hash(horzAdd, vertAdd);
	}
}
