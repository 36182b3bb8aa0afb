package com.obrevo.mobile.entity;

/**
 * A device status message between the phone and the game server: the action (e.g. "gps",
 * "ime") and its JSON info.
 */
public class CloudDeviceStatusEntity {
    private String action;
    private String info;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
