package com.obrevo.mobile.entity;

import com.obrevo.solid.entity._enum.SdkMethodCallType;

/**
 * A data packet sent to the game and kept until the server confirms it: its index, key, bytes,
 * length, the time it was added and the SDK call that sent it.
 */
public class GameData {
    private int index;
    private String key;
    private byte[] data;
    private int length;
    private long addTime;
    private SdkMethodCallType sdkMethodCallType;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public SdkMethodCallType getSdkMethodCallType() {
        return sdkMethodCallType;
    }

    public void setSdkMethodCallType(SdkMethodCallType sdkMethodCallType) {
        this.sdkMethodCallType = sdkMethodCallType;
    }
}
