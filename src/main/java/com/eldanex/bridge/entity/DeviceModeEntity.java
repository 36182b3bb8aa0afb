package com.eldanex.bridge.entity;

/**
 * One device model of a white list: m is the model name (Build.MODEL) it matches.
 */
public class DeviceModeEntity {
    public String m;

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }
}
