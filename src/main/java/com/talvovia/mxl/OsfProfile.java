package com.talvovia.mxl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Enumerates known OSF profiles.
 */
public enum OsfProfile
{
	/** The PVG profile.*/
	PVG("PVG", "osfpvg.xsd", "application/vnd.yamaha.openscoreformat.osfpvg+xml");

	/** The profile friendly name.*/
	private final String name;

	/** The schema name for the profile.*/
	private final String schemaName;

	/** The media type for the profile.*/
	private final String mediaType;

	/** The MusicXML media type.*/
	public static final String MUSICXML_MEDIA_TYPE = "application/vnd.talvovia.musicxml+xml";

	/** The MusicXML schema name.*/
	public static final String MUSICXML_SCHEMA_NAME = "musicxml.xsd";

	/** The manifest namespace URI.*/
	public static final String MANIFEST_NS_URI = "http://openscoreformat.sourceforge.net/osf/manifest";

	/** The manifest namespace prefix.*/
	public static final String MANIFEST_NS_PREFIX = "osfm:";

	/** Profiles by schema name.*/
	private static Map<String, OsfProfile> profilesBySchemaName;

	/** Profiles by media type.*/
	private static Map<String, OsfProfile> profilesByMediaType;

	static
	{
		// This block runs after the enum constants are constructed, so PVG's fields are already
		// set. A new constant must be added to both maps here, or the lookups return null or an
		// empty string for it. If two profiles share a key, only the last put is kept.
		profilesBySchemaName = new HashMap<String, OsfProfile>();
		profilesByMediaType = new HashMap<String, OsfProfile>();
		profilesBySchemaName.put(PVG.getSchemaName(), PVG);
		profilesByMediaType.put(PVG.getMediaType(), PVG);
		// The maps are replaced by read-only views, and no other reference to the HashMaps
		// remains, so the lookups cannot change after class initialization.
		profilesBySchemaName = Collections.unmodifiableMap(profilesBySchemaName);
		profilesByMediaType = Collections.unmodifiableMap(profilesByMediaType);
	}

	/**
	 * The constructor.
	 * @param name profile name
	 * @param schemaName schema name
	 * @param mediaType media type
	 */
	OsfProfile(String name, String schemaName, String mediaType)
	{
		this.name = name;
		this.schemaName = schemaName;
		this.mediaType = mediaType;
	}

	/**
	 * Gets the profile's media type.
	 * @return the media type
	 */
	public
	String getMediaType()
	{
		return mediaType;
	}

	/**
	 * Gets the profile's friendly name.
	 * @return the friendly name
	 */
	public
	String getName()
	{
		return name;
	}

	/**
	 * Gets the profile's schema name.
	 * @return the schema name
	 */
	public
	String getSchemaName()
	{
		return schemaName;
	}

	/**
	 * Looks up and returns the schema name for a specified media type.
	 * @param mediaType media type
	 * @return the schema name, or an empty string if it can't be determined
	 */
	public static
	String schemaNameForMediaType(String mediaType)
	{
		// Lookup is an exact, case-sensitive match. A null or unknown media type yields an empty
		// string rather than null.
		OsfProfile profile = profilesByMediaType.get(mediaType);
		if (profile == null)
		{
			return "";
		}
		else
		{
			return profile.getSchemaName();
		}
	}

	/**
	 * Looks up and returns the media type for a specified schema name.
	 * @param schemaName schema name
	 * @return the media type, or an empty string if it can't be determined
	 */
	public static
	String mediaTypeForSchemaName(String schemaName)
	{
		OsfProfile profile = profilesBySchemaName.get(schemaName);
		if (profile == null)
		{
			return "";
		}
		else
		{
			return profile.getMediaType();
		}
	}
	/**
	 * Finds the profile having the specified media type.
	 * @param mediaType media type
	 * @return the profile, or null if not found
	 */
	public static
	OsfProfile getByMediaType(String mediaType)
	{
		// Unlike schemaNameForMediaType, this returns null for a null or unknown media type.
		return profilesByMediaType.get(mediaType);
	}

	/** Finds the profile having the specified schema name.
	 * @param schemaName schema name
	 * @return the profile, or null if not found
	 */
	public static
	OsfProfile getBySchemaName(String schemaName)
	{
		return profilesBySchemaName.get(schemaName);
	}
}
