package com.obrevo.measurenetwork.entity;

import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;
import com.obrevo.solid.entity._enum.SdkMethodCallType;

/**
 * One node speed test request: who asks (uuid, tenant), for which game instance ("instanceId_gameId"),
 * what to measure, whether only the best node (or the best as a list) is wanted, when it started and
 * who called it.
 */
public class MeasureNetworkParamsEntity {
    private String uuid;
    private String tenantKey;
    private String instanceGameId;
    private MeasureSpeedConfigEnum measureSpeedConfigEnum;
    private boolean needOptimalNode;
    private boolean needOptimalNodeAsList;
    private long startTime;
    private SdkMethodCallType sdkMethodCallType;
    private boolean useNewSpeedApi;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTenantKey() {
        return tenantKey;
    }

    public void setTenantKey(String tenantKey) {
        this.tenantKey = tenantKey;
    }

    public String getInstanceGameId() {
        return instanceGameId;
    }

    public void setInstanceGameId(String instanceGameId) {
        this.instanceGameId = instanceGameId;
    }

    public MeasureSpeedConfigEnum getMeasureSpeedConfigEnum() {
        return measureSpeedConfigEnum;
    }

    public void setMeasureSpeedConfigEnum(MeasureSpeedConfigEnum measureSpeedConfigEnum) {
        this.measureSpeedConfigEnum = measureSpeedConfigEnum;
    }

    public boolean isNeedOptimalNode() {
        return needOptimalNode;
    }

    public void setNeedOptimalNode(boolean needOptimalNode) {
        this.needOptimalNode = needOptimalNode;
    }

    public boolean isNeedOptimalNodeAsList() {
        return needOptimalNodeAsList;
    }

    public void setNeedOptimalNodeAsList(boolean needOptimalNodeAsList) {
        this.needOptimalNodeAsList = needOptimalNodeAsList;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public SdkMethodCallType getSdkMethodCallType() {
        return sdkMethodCallType;
    }

    public void setSdkMethodCallType(SdkMethodCallType sdkMethodCallType) {
        this.sdkMethodCallType = sdkMethodCallType;
    }

    public boolean isUseNewSpeedApi() {
        return useNewSpeedApi;
    }

    public void setUseNewSpeedApi(boolean useNewSpeedApi) {
        this.useNewSpeedApi = useNewSpeedApi;
    }
}
