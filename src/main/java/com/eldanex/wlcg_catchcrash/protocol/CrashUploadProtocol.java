package com.eldanex.wlcg_catchcrash.protocol;

import android.content.Context;

/**
 * @Description 上传崩溃日志及anr日志的接口
 */
public interface CrashUploadProtocol {

    /**
     * 开始上传崩溃日志及anr日志
     * @param context 应用的context
     */
    void upload(Context context);
}
