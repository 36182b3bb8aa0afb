/*
 * Joins a prefix and content into one debug log line under the given tag.
 */
package com.obrevo.bussiness.config.service.impl;

import com.obrevo.utils.log.WLLog;

public abstract class LogHelper {
    public static void log(String prefix, String content, String TAG){
        String msg = prefix + content;
        WLLog.d(TAG, msg);
    }
}
