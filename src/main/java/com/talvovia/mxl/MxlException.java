package com.talvovia.mxl;

/**
 * Checked exception thrown by the MXL library when an archive cannot be
 * read or written.
 */
public final class MxlException extends Exception
{
    private static final long serialVersionUID = 1L;

    public MxlException(String message)
    {
        super(message);
    }
}
