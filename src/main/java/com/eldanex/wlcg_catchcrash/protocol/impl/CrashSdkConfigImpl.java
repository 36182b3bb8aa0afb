/*
 * Fetches the crash-collection switch settings and hands them to a caller's callback as a
 * CrashStore.CollectSwitches. getConfig stores the callback first. When force-open is set, it
 * passes an all-open config straight to parseSdkConfig. Otherwise it builds a per-app CDN URL and
 * starts a GET. The response is parsed into CrashSdkConfigEntity. A failed request is retried
 * after 2 seconds through the shared TryAgain, and later attempts reuse the stored URL. Each final
 * outcome, whether a parsed config, a parse failure or exhausted retries, goes through
 * parseSdkConfig. That method maps the status to three switches and calls the stored callback.
 */
package com.eldanex.wlcg_catchcrash.protocol.impl;

import android.content.Context;

import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.obrevo.storage.WLStorageFactory;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;
import com.eldanex.wlcg_catchcrash.CrashUtils;
import com.eldanex.wlcg_catchcrash.entity.CollectStatusEnum;
import com.eldanex.wlcg_catchcrash.entity.CrashSdkConfigEntity;
import com.eldanex.wlcg_catchcrash.listener.CrashSdkConfigCallback;
import com.eldanex.wlcg_catchcrash.protocol.CrashSdkConfigProtocol;

import okhttp3.Call;

import evdato.CrashStore;

/**
 * @Description 获取配置该sdk的开关
 */
public class CrashSdkConfigImpl implements CrashSdkConfigProtocol {

    /**
     * Set by getConfig before any request, because the asynchronous HTTP and retry paths read it
     * later. A second getConfig call on the same object replaces it.
     */
    private CrashSdkConfigCallback mCrashSdkConfigCallback;

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CrashSdkConfigImpl");

    /**
     * There is one instance per object and nothing here resets it, so the try count carries across
     * getConfig calls on the same object.
     */
    private final TryAgain mWLCGTryAgainUtils = new TryAgain("CrashSdkConfigImpl",1);

    /**
     * Kept in a field so that a delayed retry requests exactly the same URL, including the
     * original ts value.
     */
    private String mCdnConfigUrl;

    /**
     * 获取该sdk的cdn的配置
     * @param context application的context
     */
    @Override
    public void getConfig(Context context, CrashSdkConfigCallback callback) {

        this.mCrashSdkConfigCallback = callback;

        // The force-open path needs no network and never builds mCdnConfigUrl.
        if (CrashCatchFactory.getInstance().isForceOpen()) {
            WLLog.w(TAG, "sdk开启了强制异常捕获功能，不去请求cdn开关配置！！！！");
            //强制打开所有数据收集配置
            parseSdkConfig(new CrashSdkConfigEntity(CollectStatusEnum.OPEN_ALL.value));
            return;
        }

        // The lowercased package name becomes the file name, so com.Foo.Game is requested as
        // com.foo.game_android.html.
        String paasAppId = WLStorageFactory.getInstance().getStorageHostAppInfo(context).getPackageName().toLowerCase();

        // The result has the form host/env/com.foo.game_android.html?ts=<millis>. The ts value
        // changes on every getConfig call.
        mCdnConfigUrl = WLCGSDKUrlConstant.CATCH_CRASH_URL_HOST
                + "/" + CrashUtils.getCDNConfigEnv() + "/"
                + paasAppId + "_android.html"
                + "?ts=" + System.currentTimeMillis();

        startRequest(mCdnConfigUrl);
    }

    private void startRequest(String url) {
        WLLog.d(TAG, "startRequest");
        HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().get(url, new ResponseSuccessFulCallback() {
            @Override
            public void onCallbackSuccess(Call call, String result) {
                WLLog.d(TAG,"getConfig success");
                if(CrashCatchFactory.getInstance().isDebugMode()){
                    WLLog.d(TAG, "debugmode--->getConfig result=" + result);
                }

                // Any exception from parsing is swallowed, so bad JSON leaves sdkConfig null
                // instead of escaping the callback.
                CrashSdkConfigEntity sdkConfig = null;
                try {
                    sdkConfig = GsonUtils.parseObject(result, CrashSdkConfigEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Content that cannot be parsed becomes PARSE_CONFIG_FAILED, which parseSdkConfig
                // turns into all switches closed.
                if (sdkConfig == null) {
                    parseSdkConfig(new CrashSdkConfigEntity(CollectStatusEnum.PARSE_CONFIG_FAILED.value));
                }else{
                    parseSdkConfig(sdkConfig);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                WLLog.d(TAG,"getConfig failed,currentCount="+ mWLCGTryAgainUtils.getCurrentTryCount() + ",code=" + code + ",msg=" + msg);

                // While retries remain, the same URL is requested again 2000 ms later. Once they
                // run out, GET_CONFIG_FAILED is reported, and that opens all switches. A network
                // failure therefore opens collection, while unreadable content closes it.
                if(mWLCGTryAgainUtils.canTryAgain()){
                    mWLCGTryAgainUtils.doTryAgain();
                    CrashUtils.postDelay(new Runnable() {
                        @Override
                        public void run() {
                            startRequest(mCdnConfigUrl);
                        }
                    },2 * 1000);
                } else {
                    parseSdkConfig(new CrashSdkConfigEntity(CollectStatusEnum.GET_CONFIG_FAILED.value));
                }

            }
        });
    }


    private void parseSdkConfig(CrashSdkConfigEntity crashSdkConfig) {

        // The raw collect status from the entity is turned into an enum here; the force and
        // failure paths build entities from the enum's own values.
        CollectStatusEnum typeEnum = CollectStatusEnum.create(crashSdkConfig.getCollectStatus());

        WLLog.d(TAG, "parseSdkConfig: " + typeEnum);
        CrashStore.CollectSwitches collectSwitches = new CrashStore.CollectSwitches();
        // CLOSE_ALL, PARSE_CONFIG_FAILED and ERROR_CONFIG close all three switches, and
        // GET_CONFIG_FAILED and OPEN_ALL open them all. Any other status leaves a freshly built
        // CollectSwitches untouched.
        switch (typeEnum){
            case CLOSE_ALL:
            case PARSE_CONFIG_FAILED:
            case ERROR_CONFIG:
                collectSwitches.closeFirstSwitch();
                collectSwitches.closeSecondSwitch();
                collectSwitches.closeThirdSwitch();
                break;
            case GET_CONFIG_FAILED:
            case OPEN_ALL:
                collectSwitches.openFirstSwitch();
                collectSwitches.openSecondSwitch();
                collectSwitches.openThirdSwitch();
                break;
            default:
                break;
        }

        // The callback receives the switches object however the status was chosen, including the
        // default case.
        mCrashSdkConfigCallback.callback(collectSwitches);
    }
}
