package com.eldanex.wlcg_catchcrash.protocol;

import android.content.Context;

/**
 * @Description sdk初始化上报给paas的接口
 */
public interface CrashSdkInit2PaasProtocol {

    /**
     * 上报sdk初始化
     * @param context application的context
     */
    void init(Context context);
}
