package unnamed

import com.obrevo.service.WLCGStartService
import com.obrevo.utils.log.WLLog

/**
 * End of one super-resolution preparation (success or failure): frees the start service for the
 * next one and runs the request queued meanwhile, if any.
 */
class ErrorListener(private val service: WLCGStartService) {

    fun onResult(msg: String) {
        WLLog.d(WLCGStartService.logTag, "super resolution ready: $msg")
        next()
    }

    fun onFailed(msg: String) {
        WLLog.w(WLCGStartService.logTag, "super resolution failed: $msg")
        next()
    }

    private fun next() {
        service.srsBusy.set(false)
        val entity = service.srsRequestQueue.poll() ?: return
        service.initCurrentSelectSrsRenderParam(entity.gameId)
    }
}
