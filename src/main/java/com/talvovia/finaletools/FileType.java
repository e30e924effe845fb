package com.talvovia.finaletools;

/**
 * The host's graphic file types.
 */
final class FileType
{
    static final short EPS = 9;
    static final short PICT = 12;
    static final short TIFF = 13;
    static final short JPEG = 14;
    static final short PNG = 15;

    private FileType()
    {
    }

    /**
     * The host's file type for a MIME type, or 0 when this host version on
     * this platform cannot read it.
     */
    static short getGraphicsValue(String mimeType, Version version, short platform)
    {
        switch (mimeType) {
        case "image/tiff":
            return TIFF;
        case "application/postscript":
            return EPS;
        case "image/pict":
            return (platform == Pdk.PLATFORM_MAC) ? PICT : 0;
        case "image/jpeg":
            return version.GE(Version.FIN_2012) ? JPEG : 0;
        case "image/png":
            return version.GE(Version.FIN_2012) ? PNG : 0;
        default:
            return 0;
        }
    }
}
