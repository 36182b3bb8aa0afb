package com.obrevo.mobile.entity;

/**
 * Result of starting the super-resolution engine: whether it started, and the message of why not.
 */
public class ObrevoSRInitResult {
    private boolean initSuccess;
    private String msg;

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }

    public String getMsg() {
        return msg;
    }
}
