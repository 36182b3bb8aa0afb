package unnamed

import com.obrevo.bussiness.config.service.DeviceWhiteProtocol
import com.obrevo.http.ResponseSuccessFulCallback
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.prototol.WLCGProtocolService
import okhttp3.Call

/**
 * Hands the fetched device decode white list to the DeviceWhiteProtocol service.
 */
class DecodeWhiteListCallback : ResponseSuccessFulCallback() {
    override fun onFail(code: Int, msg: String) {
        WLLog.w(ConstantsHolder.TAG, "decode white list fail:$code $msg")
    }

    override fun onCallbackSuccess(call: Call, result: String) {
        WLCGProtocolService.getService(DeviceWhiteProtocol::class.java)?.parseDeviceWhiteConfig(result)
    }
}
