package com.obrevo.entities;

/**
 * A waveform vibration the game asks for: on/off timings (ms), their amplitudes and the repeat
 * index.
 */
public class VibrateWaveEntity {
    private long[] timings;
    private int[] amplitudes;
    private int repeat = -1;

    public long[] getTimings() {
        return timings;
    }

    public int[] getAmplitudes() {
        return amplitudes;
    }

    public int getRepeat() {
        return repeat;
    }
}
