package unnamed

import com.eldanex.bridge.listener.ResultCallBackListener
import com.obrevo.http.ResponseSuccessFulCallback
import okhttp3.Call

/**
 * Hands the answer of the operator (ISP) query to its callback: the body on success, the code and
 * message on failure.
 */
class IspResponseHandler(private val callback: ResultCallBackListener) : ResponseSuccessFulCallback() {
    override fun onCallbackSuccess(call: Call, result: String) {
        callback.success(result)
    }

    override fun onFail(code: Int, msg: String) {
        callback.error(code, msg)
    }
}
