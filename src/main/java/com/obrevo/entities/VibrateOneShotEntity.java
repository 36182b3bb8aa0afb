package com.obrevo.entities;

/**
 * A one-shot vibration the game asks for: how long (ms) and how strong (1..255, -1 default).
 */
public class VibrateOneShotEntity {
    private long duration;
    private int amplitude;

    public long getDuration() {
        return duration;
    }

    public int getAmplitude() {
        return amplitude;
    }
}
