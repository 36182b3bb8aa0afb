/*
 * Holds the adapter settings for screen adaptation and the reconnect mechanism, whose timeout and
 * retry limit are raised to a minimum when set.
 */
package com.obrevo.entities;

public class GameAdapterParamEntity {
    private boolean gameScreenAdaptation = true;
    private boolean openAutoReConnect = false;//是否开启瞬断重连机制
    private int autoReconnectTimeout = 5000; // 重连超时时间，单位毫秒（ms），默认5000 ms，最小值1000ms。
    private int autoReconnectMaxCount = 10; // 重连次数不能超过此值，默认10，最小值1。

    public int getAutoReconnectMaxCount() {
        return autoReconnectMaxCount;
    }

    public int getAutoReconnectTimeout() {
        return autoReconnectTimeout;
    }

    public boolean isGameScreenAdaptation() {
        return gameScreenAdaptation;
    }

    public boolean isOpenAutoReConnect() {
        return openAutoReConnect;
    }

    /**
     * Values below 1 are raised to 1: passing 0 or -5 stores 1, while 3 is kept as it is.
     */
    public void setAutoReconnectMaxCount(int autoReconnectMaxCount) {
        if(autoReconnectMaxCount >= 1) {
            this.autoReconnectMaxCount = autoReconnectMaxCount;
        }else {
            this.autoReconnectMaxCount = 1;
        }
    }

    /**
     * Values below 1000 ms are raised to 1000: passing 500 stores 1000, while 8000 is kept; the
     * 5000 default already meets this floor.
     */
    public void setAutoReconnectTimeout(int autoReconnectTimeout) {
        if(autoReconnectTimeout >= 1000) {
            this.autoReconnectTimeout = autoReconnectTimeout;
        }else {
            this.autoReconnectTimeout = 1000;
        }
    }

    public void setGameScreenAdaptation(boolean gameScreenAdaptation) {
        this.gameScreenAdaptation = gameScreenAdaptation;
    }

    public void setOpenAutoReConnect(boolean openAutoReConnect) {
        this.openAutoReConnect = openAutoReConnect;
    }
}
