/*
 * Notifies the caller with the collect switches after the SDK fetches its configuration.
 */
package com.eldanex.wlcg_catchcrash.listener;

import evdato.CrashStore;

/**
 * @Description: sdk获取配置的通知回调
 */
public interface CrashSdkConfigCallback {

    void callback(CrashStore.CollectSwitches result);
}
