package com.cloud.padcloud.dialog

import com.blankj.utilcode.util.NetworkUtils
import unnamed.CoroutineLauncher
import unnamed.DispatcherProvider

/**
 * Runs the check on the IO dispatcher, so main-thread callers never block.
 */
internal suspend fun isNetworkConnected(): Boolean = CoroutineLauncher.withContextResult(DispatcherProvider.io()) {
    NetworkUtils.isConnected()
}
