package com.eldanex.wlcg_catchcrash.protocol;

import android.content.Context;

/**
 * @Description 删除相同anr文件的接口
 */
public interface DelSameTombstoneFileProtocol {

    /**
     * 与已有的anr文件比较，删除完全一致的文件
     * @param context 应用的context
     * @param currentCreatedAnrFilePath 新生成的anr文件路径
     */
    void calculate(Context context, String currentCreatedAnrFilePath);
}
