package com.talvovia.finaletools;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * STAND-IN for the host notation program and its plug-in interface, which
 * cannot be had here. It is not the host: it does no layout, rendering or
 * playback, and holds only what the plug-in calls.
 */
public final class Pdk
{
    private static final ResourceBundle MESSAGES =
            ResourceBundle.getBundle("com.talvovia.finaletools.messages");

    private final Preferences preferences = new Preferences();

    /** Document setting: whether the default music font is a SMuFL font. */
    private boolean smuflDefaultMusicFont = false;

    /** The plug-in's preferences. */
    public Preferences getPreferences()
    {
        return preferences;
    }

    /** The text for a key in messages.properties, formatted with its arguments. */
    public String formatMessage(String key, Object[] arguments)
    {
        return MessageFormat.format(MESSAGES.getString(key), arguments);
    }

    /** Whether the document's default music font is a SMuFL font. */
    public boolean isSmuflDefaultMusicFont()
    {
        return smuflDefaultMusicFont;
    }
}
