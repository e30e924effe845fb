package com.talvovia.finaletools;

/**
 * Base class of the "Detail" records that have one record per (cmper1, cmper2).
 */
abstract class DetailNoInci extends Detail
{
    DetailNoInci(Pdk fx, short tag)
    {
        super(fx, tag);
    }

    DetailNoInci(Pdk fx, short tag, Version version)
    {
        super(fx, tag, version);
    }
}
