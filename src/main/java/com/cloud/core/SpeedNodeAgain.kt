/*
 * Re-runs node speed testing: the engine processes the node list, then updateBestNodeIfAny runs on
 * the IO dispatcher to adopt its first entry.
 */
package com.cloud.core

import com.cloud.core.bean.NodeBodyList
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

/**
 * 再测速
 */
suspend fun speedNodeAgain(engineImpl: WLEngineImpl, result: NodeBodyList?) {
    val nodeList = engineImpl.dealNodeList(result)
    CoroutineLauncher.withContextResult(Dispatchers.IO) {
        updateBestNodeIfAny(nodeList, engineImpl)
    }
}
