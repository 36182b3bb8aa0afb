/*
 * Reports whether the device is online, running the blocking connectivity check on the IO
 * dispatcher and suspending the caller meanwhile.
 */
package com.cloud.padcloud.dialog

import com.blankj.utilcode.util.NetworkUtils
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

internal suspend fun isNetworkConnected(): Boolean = CoroutineLauncher.withContextResult(Dispatchers.IO) {
    NetworkUtils.isConnected()
}
