package com.talvovia.finaletools;

import org.w3c.dom.Element;

/**
 * The sound element of an imported direction, which becomes the playback of
 * the expression made from the direction.
 */
final class InputSound
{
    private final Element sound;

    InputSound(Element sound)
    {
        this.sound = sound;
    }

    /**
     * A tempo becomes a tempo playback; otherwise dynamics, a percentage of
     * velocity 90, become a key velocity.
     */
    public void addPlayback(TextExpression expression)
    {
        try {
            if (sound.hasAttribute("tempo")) {
                expression.setPlayback(Expression.Playback.TEMPO,
                        (short) Math.round(Double.parseDouble(sound.getAttribute("tempo"))));
            } else if (sound.hasAttribute("dynamics")) {
                expression.setPlayback(Expression.Playback.KEY_VELOCITY,
                        (short) Math.round(Double.parseDouble(sound.getAttribute("dynamics")) * 0.9));
            }
        } catch (NumberFormatException e) {
            // A sound value that is not a number gives no playback.
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "InputSound addPlayback");
        }
    }
}
