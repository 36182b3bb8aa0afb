/*
 * Plain @Keep holder for one integer collect status, set through the int constructor or the
 * setter; an instance made with the no-arg constructor starts at 0.
 */
package com.eldanex.wlcg_catchcrash.entity;

import androidx.annotation.Keep;

@Keep
public class CrashSdkConfigEntity {

    private int collectStatus;

    public CrashSdkConfigEntity() {
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public CrashSdkConfigEntity(int collectStatus) {
        this.collectStatus = collectStatus;
    }
}
