package com.obrevo.entities;

/**
 * A predefined vibration effect the game asks for, by its VibrationEffect id.
 */
public class VibratePrebakedEntity {
    private int effectId;

    public int getEffectId() {
        return effectId;
    }
}
