/*
 * A process-wide singleton holding the initialization parameters, the game-loading parameters and
 * shared global variables. The getters read from loadGameParam and yield an empty string while it
 * is unset or the field is null. updateSessionInfo writes the session, vendor and best-node IDs
 * into globals.
 */
package com.cloud.core

import com.cloud.core.bean.GlobalVariables
import com.cloud.core.bean.InitParamBean
import com.cloud.core.bean.LoadGameParam

class Environment private constructor() {
    var initParam: InitParamBean? = null
    var initialized = false

    val globals: GlobalVariables = GlobalVariables()

    /**
     * 加载云游戏需要的参数
     */
    var loadGameParam: LoadGameParam? = null

    fun getOaid(): String {
        return loadGameParam?.oaid ?: ""
    }

    fun getTvDeviceId(): String {
        return loadGameParam?.tvDeviceId ?: ""
    }

    fun getVendorSourceId(): String {
        return loadGameParam?.vendorSourceId ?: ""
    }

    fun updateSessionInfo(sessionId: String, vendorId: String, nodeId: String) {
        globals.sessionId = sessionId
        globals.bestNodeId = nodeId
        globals.vendorId = vendorId
    }
    companion object {
        /**
         * All three accessors resolve to the same lazily created instance, which is built under
         * synchronization.
         */
        @get:JvmName("instance") val instance: Environment get() = INSTANCE
        @JvmStatic fun getInstance(): Environment = INSTANCE
        @JvmStatic fun getInstanceLazy(): Environment = INSTANCE
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Environment() }
        val INSTANCE: Environment by instanceLazy
    }
}
