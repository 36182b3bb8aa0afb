package unnamed

import com.obrevo.utils.log.WLLog

/**
 * The registered CustomMessageService: logs each game info message and lets it through to the
 * game listener.
 */
class CustomMessageHandler : CustomMessageService {
    override fun handleMessage(code: Int, msg: String?): Boolean {
        WLLog.debug_d(ConstantsHolder.TAG, "customMessage:$code $msg")
        return false
    }
}
