package unnamed

import com.obrevo.http.ResponseSuccessFulCallback
import com.obrevo.utils.log.WLLog
import okhttp3.Call

/**
 * HTTP answer of the tenant's ping config (node lines and tenant settings) for initKey, handed to
 * the handler of that request.
 */
class TenantPingConfigCallback(
    private val fetcher: TenantConfigFetcher,
    private val initKey: String?,
    private val nodeMode: Int,
    private val handler: TenantNodeListHandler
) : ResponseSuccessFulCallback() {

    override fun onCallbackSuccess(call: Call, result: String) {
        WLLog.d(TenantConfigFetcher.TAG, "tenant config received, mode $nodeMode")
        handler.onSuccess(result)
    }

    override fun onFail(code: Int, msg: String) {
        WLLog.w(TenantConfigFetcher.TAG, "tenant config of $initKey failed, mode $nodeMode")
        handler.onFail(code, msg)
    }
}
