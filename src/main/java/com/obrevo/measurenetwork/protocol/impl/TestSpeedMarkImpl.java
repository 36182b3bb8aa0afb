/*
 * Collects timing results for the steps of a network speed test and reports them as one event.
 * Each setter stores the JSON object it is given in its own field and logs it. Nothing is sent
 * until reportTestSpeedTimes bundles all eight fields. That happens when allTestSpeedTime is
 * called with APP_CALL, or when reportTestSpeedTimes is called directly. allTestSpeedTime then
 * clears every field through reset, so each run starts from empty objects. The instance holds this
 * state between calls, so the setters for one run must come before its closing allTestSpeedTime
 * call.
 */
package com.obrevo.measurenetwork.protocol.impl;

import com.obrevo.measurenetwork.MeasureNetworkFactory;
import com.obrevo.measurenetwork.protocol.TestSpeedMarkProtocol;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TestSpeedMarkImpl implements TestSpeedMarkProtocol {
    public static final String TAG =
            WLCGTAGUtils.INSTANCE.buildLogTAG("TestSpeedMark");

    /**
     * Each field starts as an empty object and is replaced on every setter call, so a field never
     * set in a run reports as "{}".
     */
    private JSONObject getNodeByTenantTime = new JSONObject();
    private JSONObject getNodeByTenantDnsTime = new JSONObject();
    private JSONObject getNodeByGameTime = new JSONObject();
    private JSONObject getNodeByGameDnsTime = new JSONObject();
    private JSONObject bandwidthTime = new JSONObject();
    private JSONObject bandwidthDnsTime = new JSONObject();
    private JSONObject allNodePingTime = new JSONObject();
    private JSONObject allTestSpeedTime = new JSONObject();


    @Override
    public void allNodeIpPingTime(JSONObject props) {
        WLLog.debug_d(TAG, "allNodeIpPingTime:" + props);
        // The field keeps the caller's object itself, so later changes the caller makes to props
        // show up in the report.
        allNodePingTime = props;
    }

    @Override
    public void allTestSpeedTime(JSONObject props, SdkMethodCallType callType) {
        WLLog.debug_d(TAG, "allTestSppedTime:" + props);
        // callType must be non-null, since name() is called on it here.
        WLLog.d(TAG, "allTestSppedTime:" + callType.name());
        allTestSpeedTime = props;
        // The report goes out only for APP_CALL, but the reset below runs for every call type, so
        // any other call type discards the collected times without sending them.
        if (callType == SdkMethodCallType.APP_CALL) {
            reportTestSpeedTimes();
        }
        // 完成一次reset 1.通知完成 2.reset
        reset();
    }

    @Override
    public void bandwidthDnsTime(JSONObject props) {
        WLLog.debug_d(TAG, "bandwidthDnsTime:" + props);
        bandwidthDnsTime = props;
    }

    @Override
    public void bandwidthTime(JSONObject props) {
        WLLog.debug_d(TAG, "bandwidthTime:" + props);
        bandwidthTime = props;
    }


    @Override
    public void getNodeByGameDnsTime(JSONObject props) {
        WLLog.debug_d(TAG, "getNodeByGameDnsTime:" + props);
        getNodeByGameDnsTime = props;
    }

    @Override
    public void getNodeByGameTime(JSONObject props) {
        WLLog.debug_d(TAG, "getNodeByGameTime:" + props);
        getNodeByGameTime = props;
    }

    @Override
    public void getNodeByTenantDnsTime(JSONObject props) {
        WLLog.debug_d(TAG, "getNodeByTenantDnsTime:" + props);
        getNodeByTenantDnsTime = props;
    }

    @Override
    public void getNodeByTenantTime(JSONObject props) {
        WLLog.debug_d(TAG, "getNodeByTenantTime:" + props);
        getNodeByTenantTime = props;
    }

    @Override
    public void markTestSpeedCount(JSONObject props) {
        // props must be non-null. Its text goes out unchanged as the payload for event code 6612.
        MeasureNetworkFactory.getInstance().dotInfo(6612, props.toString());
    }

    @Override
    public void reportTestSpeedTimes() {
        // Each value is stored as the field's JSON text, not as a nested object. For example, if
        // only bandwidthTime was set to {"t":5}, "bandwidthTime" maps to the string "{\"t\":5}"
        // and the other seven keys map to "{}".
        JSONObject accountTimes = new JSONObject();
        try {
            accountTimes.put("getNodeByTenantTime", getNodeByTenantTime.toString());
            accountTimes.put("getNodeByTenantDnsTime", getNodeByTenantDnsTime.toString());
            accountTimes.put("getNodeByGameTime", getNodeByGameTime.toString());
            accountTimes.put("getNodeByGameDnsTime", getNodeByGameDnsTime.toString());
            accountTimes.put("bandwidthTime", bandwidthTime.toString());
            accountTimes.put("bandwidthDnsTime", bandwidthDnsTime.toString());
            accountTimes.put("allNodePingTime", allNodePingTime.toString());
            accountTimes.put("allTestSpeedTime", allTestSpeedTime.toString());
        } catch (JSONException e) {
            // If a put fails, the error is only printed, and the event still goes out with
            // whatever keys were added before the failure.
            e.printStackTrace();
        }
        String props = accountTimes.toString();
        // The combined object is sent under event code 6613.
        MeasureNetworkFactory.getInstance().dotInfo(6613, props);
    }

    @Override
    public void reset() {

        WLLog.d(TAG, "reset");
        // Fresh empty objects replace the old ones rather than clearing them, so objects handed in
        // by callers are left untouched.
        getNodeByTenantTime = new JSONObject();
        getNodeByTenantDnsTime = new JSONObject();
        getNodeByGameTime = new JSONObject();
        getNodeByGameDnsTime = new JSONObject();
        bandwidthTime = new JSONObject();
        bandwidthDnsTime = new JSONObject();
        allNodePingTime = new JSONObject();
        allTestSpeedTime = new JSONObject();

    }

}
