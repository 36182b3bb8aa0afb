/*
 * Holds process-wide platform and RPC environment settings, which loadEnv refreshes from MMKV.
 */
package unnamed

import com.cloud.core.RpcType
import com.cloud.core.utils.mmkv.CoreMMKV

object CloudEnv {
    var platform = "mobile"
    val apiKey = "YOUR_API_KEY"
    var env: RpcType = RpcType.PREVIEW

    fun loadEnv() {
        val cloudEnv = CoreMMKV.instance.mmkv?.decodeString("cloud_env", env.name)
        // Any value other than the STAGING or PREVIEW names maps to ONLINE, including the null
        // that comes back when mmkv is null.
        env = when (cloudEnv) {
            RpcType.STAGING.name -> RpcType.STAGING
            RpcType.PREVIEW.name -> RpcType.PREVIEW
            else -> RpcType.ONLINE
        }
        Logger.tag("CLOUD_CORE_LIB")
        Logger.log("cloudEnv = $cloudEnv")
    }

    fun isTv(): Boolean {
        return platform == "tv"
    }
}
