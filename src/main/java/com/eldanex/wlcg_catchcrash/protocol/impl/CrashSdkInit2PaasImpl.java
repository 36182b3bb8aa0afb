/*
 * Reports SDK initialisation as a signed JSON POST. init gathers the default params plus a
 * version, the tenant id and a fresh UUID, and keeps the URL, JSON body and sign param in fields.
 * startInit2Paas rebuilds the signed headers on each attempt, and success is only logged. A failed
 * attempt is retried after 5 seconds while TryAgain allows it. After that, the identical URL, body
 * and sign param are passed to CrashUtils.offer2WorkManager.
 */
package com.eldanex.wlcg_catchcrash.protocol.impl;

import android.content.Context;
import android.text.TextUtils;

import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;
import com.eldanex.wlcg_catchcrash.CrashUtils;
import com.eldanex.wlcg_catchcrash.entity.SdkDataEntity;
import com.eldanex.wlcg_catchcrash.protocol.CrashSdkInit2PaasProtocol;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

/**
 * Reports SDK initialisation to the PaaS endpoint. It retries in memory through TryAgain,
 * then hands the request to offer2WorkManager.
 */
public class CrashSdkInit2PaasImpl implements CrashSdkInit2PaasProtocol {

    /**
     * A new UUID is made on each init. It is sent in the body as "ti" and also used to sign the
     * headers, so body and headers always carry the same value.
     */
    private String mSignParam;
    /**
     * mUrl and mReportJson are written once per init and read by every retry and by the hand-off,
     * so each attempt sends an identical payload.
     */
    private String mUrl;
    private String mReportJson;

    /**
     * This instance is shared across init calls on the same object and nothing here resets its
     * count.
     */
    private final TryAgain mWLCGTryAgainUtils = new TryAgain("CrashSdkInit2Paas",1);

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CrashInit2Paas");

    @Override
    public void init(Context context) {

        SdkDataEntity sdkDataEntity = CrashCatchFactory.getInstance().getSdkDataEntity();

        String v = sdkDataEntity.getGameSdkVerName();
        String tenantId = sdkDataEntity.getTenantId();
        mSignParam = UUID.randomUUID().toString();

        HashMap<String, String> map = CrashUtils.createDefaultParams(context);
        // When the game SDK version name is null or empty, "v" falls back to the container version
        // name.
        map.put("v", TextUtils.isEmpty(v) ? sdkDataEntity.getContainVerName() : v);
        map.put("t", tenantId);
        map.put("ti", mSignParam);

        mUrl = CrashUtils.getPaasUrlPrefix() + WLCGSDKUrlConstant.CATCH_CRASH_INIT;
        mReportJson = GsonUtils.toJSONString(map);

        startInit2Paas();
    }


    private void startInit2Paas() {
        WLLog.d(TAG,"startInit2Paas");
        // The headers are recomputed from the stored sign param on each retry and not cached.
        Map<String, String> requestHeader = WLCGSignUtils.getRequestHeader(mSignParam);
        HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().postJsonWithHeaders(mUrl, mReportJson, requestHeader, new ResponseSuccessFulCallback() {
            @Override
            public void onCallbackSuccess(Call call, String result) {
                WLLog.d(TAG,"init2Paas success");
            }

            @Override
            public void onFail(int code, String msg) {
                WLLog.d(TAG,"init failed,currentCount="+ mWLCGTryAgainUtils.getCurrentTryCount() +",code=" + code + ",msg=" + msg);

                // Retries are spaced 5000 ms apart, unlike the 2-second delay used for config
                // fetching.
                if(mWLCGTryAgainUtils.canTryAgain()){
                    mWLCGTryAgainUtils.doTryAgain();
                    CrashUtils.postDelay(new Runnable() {
                        @Override
                        public void run() {
                            startInit2Paas();
                        }
                    },5 * 1000);
                } else {

                    // The hand-off gets the same context-independent request data plus a tag and a
                    // description stamped with the current time, so repeated hand-offs have
                    // distinct descriptions.
                    CrashUtils.offer2WorkManager(CrashCatchFactory.getInstance().getContext(),
                            mUrl,
                            272,
                            "CrashSdkInit2PaasImpl",
                            mReportJson,
                            mSignParam,
                            "来自crashSdk初始化上报给paas " + System.currentTimeMillis(),
                            0);
                }


            }
        });
    }
}
