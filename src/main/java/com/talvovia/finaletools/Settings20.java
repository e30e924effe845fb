package com.talvovia.finaletools;

/**
 * Document settings record 20: the distance between primary and secondary beams.
 */
final class Settings20 extends OtherNoInci
{
    private short beamSecondarySepar = 0;

    Settings20(Pdk fx)
    {
        super(fx, Extag.OT_SETTINGS20);
    }

    public short getBeamSecondarySepar()
    {
        return beamSecondarySepar;
    }

    public void setBeamSecondarySepar(short beamSecondarySepar)
    {
        this.beamSecondarySepar = beamSecondarySepar;
    }
}
