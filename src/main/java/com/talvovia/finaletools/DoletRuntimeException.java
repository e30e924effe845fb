package com.talvovia.finaletools;

/**
 * Unchecked exception thrown by the catch blocks of the plug-in: it wraps the
 * cause and names the class and method where it was caught.
 */
public final class DoletRuntimeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public DoletRuntimeException(Exception cause, String where)
    {
        super(where + ": " + cause, cause);
    }
}
