package com.talvovia.finaletools;

/**
 * A pitch: its step letter and octave.
 */
final class Pitch
{
    private final Pdk fx;
    private final String step;
    private final short octave;

    Pitch(Pdk fx, String step, short octave)
    {
        this.fx = fx;
        this.step = step;
        this.octave = octave;
    }
}
