package com.obrevo.entities;

/**
 * The game server asks to open or close a phone camera (its id, e.g. "FRONT").
 */
public class RemoteCameraMsg {
    private String cameraId;
    private boolean open;

    public RemoteCameraMsg() {
    }

    public RemoteCameraMsg(String cameraId, boolean open) {
        this.cameraId = cameraId;
        this.open = open;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
