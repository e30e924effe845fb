package com.talvovia.finaletools;

import java.util.Properties;

/**
 * The plug-in's preferences. PartwiseDtd and TimewiseDtd default to the URLs
 * of the DTDs shipped in the schema folder, so the other schema files are
 * found beside them.
 */
public final class Preferences
{
    private final Properties properties = new Properties();

    public Preferences()
    {
        properties.setProperty("PartwiseDtd",
                Preferences.class.getResource("schema/partwise.dtd").toString());
        properties.setProperty("TimewiseDtd",
                Preferences.class.getResource("schema/timewise.dtd").toString());
    }

    /** The value for the key, or the default when the key is not set. */
    public String get(String key, String defaultValue)
    {
        return properties.getProperty(key, defaultValue);
    }
}
