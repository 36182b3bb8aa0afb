/*
 * Holds six lists of DeviceModeEntity, one per named video or rendering feature. The fields are
 * public and also exposed through getters and setters, so both routes read and write the same
 * references.
 */
package com.eldanex.bridge.entity;

import java.util.List;

public class DeviceWhiteEntity {
    /**
     * Every list starts as null and stays null until something assigns it, so callers must check
     * for null before iterating. The setters store the caller's list reference as given.
     */
    public List<DeviceModeEntity> H264;
    public List<DeviceModeEntity> H265;
    public List<DeviceModeEntity> huaweiLowLatency;
    public List<DeviceModeEntity> openGL;
    public List<DeviceModeEntity> rendGrayBars;
    public List<DeviceModeEntity> videoFormat;

    public List<DeviceModeEntity> getH264() {
        return H264;
    }

    public List<DeviceModeEntity> getH265() {
        return H265;
    }

    public List<DeviceModeEntity> getHuaweiLowLatency() {
        return huaweiLowLatency;
    }

    public List<DeviceModeEntity> getOpenGL() {
        return openGL;
    }

    public List<DeviceModeEntity> getRendGrayBars() {
        return rendGrayBars;
    }

    public List<DeviceModeEntity> getVideoFormat() {
        return videoFormat;
    }

    public void setH264(List<DeviceModeEntity> h264) {
        H264 = h264;
    }

    public void setH265(List<DeviceModeEntity> h265) {
        H265 = h265;
    }

    public void setHuaweiLowLatency(List<DeviceModeEntity> huaweiLowLatency) {
        this.huaweiLowLatency = huaweiLowLatency;
    }

    public void setOpenGL(List<DeviceModeEntity> openGL) {
        this.openGL = openGL;
    }

    public void setRendGrayBars(List<DeviceModeEntity> rendGrayBars) {
        this.rendGrayBars = rendGrayBars;
    }

    public void setVideoFormat(List<DeviceModeEntity> videoFormat) {
        this.videoFormat = videoFormat;
    }
}
