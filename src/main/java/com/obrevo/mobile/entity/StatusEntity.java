package com.obrevo.mobile.entity;

/**
 * An on/off status of a device feature (e.g. GPS).
 */
public class StatusEntity {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
