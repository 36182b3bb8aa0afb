package com.eldanex.wlcg_catchcrash.protocol;

import android.content.Context;

import com.eldanex.wlcg_catchcrash.listener.CrashSdkConfigCallback;

/**
 * @Description 获取该sdk开关配置的接口
 */
public interface CrashSdkConfigProtocol {

    /**
     * 获取该sdk的cdn的配置
     * @param context application的context
     * @param callback 配置结果的回调
     */
    void getConfig(Context context, CrashSdkConfigCallback callback);
}
