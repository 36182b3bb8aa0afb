package unnamed

import android.os.MessageQueue
import com.obrevo.service.WLCGStartService

/**
 * Once the main thread is idle after a successful initialize, requests the device's decode white
 * list; runs once.
 */
class IdleHandlerImpl(private val service: WLCGStartService) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        WLCGStartService.requestDecodeWhiteList(service)
        return false
    }
}
