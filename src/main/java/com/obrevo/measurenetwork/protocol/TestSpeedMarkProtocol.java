package com.obrevo.measurenetwork.protocol;

import com.obrevo.solid.entity._enum.SdkMethodCallType;

import org.json.JSONObject;

/**
 * Collects the timings of each speed-test stage and reports them together.
 */
public interface TestSpeedMarkProtocol {
    void allNodeIpPingTime(JSONObject props);

    void allTestSpeedTime(JSONObject props, SdkMethodCallType callType);

    void bandwidthDnsTime(JSONObject props);

    void bandwidthTime(JSONObject props);

    void getNodeByGameDnsTime(JSONObject props);

    void getNodeByGameTime(JSONObject props);

    void getNodeByTenantDnsTime(JSONObject props);

    void getNodeByTenantTime(JSONObject props);

    void markTestSpeedCount(JSONObject props);

    void reportTestSpeedTimes();

    void reset();
}
