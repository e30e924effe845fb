package com.talvovia.finaletools;

/**
 * Document settings record 59: the line width of ledger lines.
 */
final class Settings59 extends OtherNoInci
{
    private short ledgerThickness = 0;

    Settings59(Pdk fx)
    {
        super(fx, Extag.OT_SETTINGS59);
    }

    public short getLedgerThickness()
    {
        return ledgerThickness;
    }

    public void setLedgerThickness(short ledgerThickness)
    {
        this.ledgerThickness = ledgerThickness;
    }
}
