package unnamed

import com.eldanex.bridge.listener.ResultCallBackListener
import com.obrevo.solid.entity._enum.SdkMethodCallType
import com.obrevo.utils.log.WLLog

/**
 * Hands a node request's result to the caller's listener, if there is one, and logs which kind of
 * call it answers.
 */
class NodeResultListener(
    private val callback: ResultCallBackListener?,
    private val methodCallType: SdkMethodCallType
) : ResultCallBackListener {

    override fun success(result: String?) {
        WLLog.d(ConstantsHolder.TAG, "getNode[${methodCallType.name}] success")
        callback?.success(result)
    }

    override fun error(errorCode: Int, msg: String?) {
        WLLog.w(ConstantsHolder.TAG, "getNode[${methodCallType.name}] error $errorCode $msg")
        callback?.error(errorCode, msg)
    }
}
