package com.talvovia.finaletools;

/**
 * Document record of the file that a graphic was read from.
 */
final class FileDesc extends OtherNoInci
{
    FileDesc(Pdk fx)
    {
        super(fx, Extag.OT_FILE_DESC);
    }
}
