/*
 * Configuration for a bandwidth probe: interval, byte limit, read timeout, and a primary and a
 * backup URL. Each setter ignores unusable input, so a partial update only overwrites the fields
 * it actually supplies, and earlier values survive.
 */
package com.obrevo.measurenetwork.entity;

import android.text.TextUtils;

public class MeasureBandwidthConfigEntity {
    private int bandwidthIntervalMS;
    private int bandwidthMaxByteData;
    private int bandwidthReadTimeoutMS;
    private String bandwidthUrl;
    private String bandwidthUrlBackup;

    public int getBandwidthIntervalMS() {
        return bandwidthIntervalMS;
    }

    public int getBandwidthMaxByteData() {
        return bandwidthMaxByteData;
    }

    public int getBandwidthReadTimeoutMS() {
        return bandwidthReadTimeoutMS;
    }

    public String getBandwidthUrl() {
        return bandwidthUrl == null ? "" : bandwidthUrl;
    }

    public String getBandwidthUrlBackup() {
        return bandwidthUrlBackup == null ? "" : bandwidthUrlBackup;
    }

    public void setBandwidthIntervalMS(int bandwidthIntervalMS) {
        // For example, setBandwidthIntervalMS(0) or setBandwidthIntervalMS(-5) keeps the previous
        // interval, or 0 if none was ever set. The other two numeric setters follow the same rule.
        if (bandwidthIntervalMS > 0) {
            this.bandwidthIntervalMS = bandwidthIntervalMS;
        }
    }

    public void setBandwidthMaxByteData(int bandwidthMaxByteData) {
        if (bandwidthMaxByteData > 0) {
            this.bandwidthMaxByteData = bandwidthMaxByteData;
        }
    }

    public void setBandwidthReadTimeoutMS(int bandwidthReadTimeoutMS) {
        if (bandwidthReadTimeoutMS > 0) {
            this.bandwidthReadTimeoutMS = bandwidthReadTimeoutMS;
        }
    }

    public void setBandwidthUrl(String bandwidthUrl) {
        // TextUtils.isEmpty is true for both null and "", so neither value can clear a URL set
        // earlier. The getters also map a never-set URL to "".
        if (!TextUtils.isEmpty(bandwidthUrl)) {
            this.bandwidthUrl = bandwidthUrl;
        }
    }

    public void setBandwidthUrlBackup(String bandwidthUrlBackup) {
        if (!TextUtils.isEmpty(bandwidthUrlBackup)) {
            this.bandwidthUrlBackup = bandwidthUrlBackup;
        }
    }
}
