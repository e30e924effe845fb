/*
 * Value holder for a segment end point's x and y, which copyFrom, equals and hashCode all cover
 * alike.
 */
package com.talvovia.finaletools;

import java.util.Objects;

/**
 * The end point of a smart shape segment.
 */
final class SsEndPt
{
	private short x = 0;
	private short y = 0;

	public void copyFrom(SsEndPt source)
	{
		this.x = source.x;
		this.y = source.y;
	}

	public String toString()
	{
		// Gives "x=3, y=-2" for x 3 and y -2.
		return "x=" + x + ", " + "y=" + y;
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SsEndPt other = (SsEndPt)o;
		return x == other.x && y == other.y;
	}

	public int hashCode()
	{
		return Objects.hash(x, y);
	}
}
