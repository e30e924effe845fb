package com.talvovia.fonttools;

/**
 * Unchecked exception thrown by the font classes: it wraps the cause and
 * names the class and method where it was caught.
 */
public final class FinaleFontRuntimeException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public FinaleFontRuntimeException(Exception cause, String where)
	{
		super(where + ": " + cause, cause);
	}
}
