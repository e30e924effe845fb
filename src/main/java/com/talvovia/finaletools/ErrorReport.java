package com.talvovia.finaletools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the messages that the plug-in reports while it works, formatted
 * from messages.properties by key, so that the host can show them.
 */
public final class ErrorReport
{
    private final Pdk fx;

    private final List<String> messages = new ArrayList<String>();

    private boolean errors = false;

    public ErrorReport(Pdk fx)
    {
        this.fx = fx;
    }

    /** Keep an informational message; flags are the host's message flags. */
    public void logInformation(short flags, String key, Object[] arguments)
    {
        messages.add(fx.formatMessage(key, arguments));
    }

    /** Keep an error message; flags are the host's message flags. */
    public void logError(short flags, String key, Object[] arguments)
    {
        errors = true;
        messages.add(fx.formatMessage(key, arguments));
    }

    /** The messages kept so far, in the order they came. */
    public List<String> getMessages()
    {
        return Collections.unmodifiableList(messages);
    }

    /** Whether an error was logged. */
    public boolean hasErrors()
    {
        return errors;
    }
}
