package com.obrevo.entities;

/**
 * Which vibration problems were already reported this game, so each is reported once.
 */
public class IgnoreVibrateReport {
    public boolean ignoreVibrateJson = false;
    public boolean ignoreGetVibratorFail = false;
    public boolean ignoreNotHasVibrator = false;

    public void reset() {
        ignoreVibrateJson = false;
        ignoreGetVibratorFail = false;
        ignoreNotHasVibrator = false;
    }
}
