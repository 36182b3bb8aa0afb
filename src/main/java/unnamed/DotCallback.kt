package unnamed

import com.obrevo.service.WLCGStartService
import com.obrevo.solid.callback.SdkDotCallback

/**
 * Dots of the in-game settings, reported by the start service.
 */
class DotCallback(private val service: WLCGStartService) : SdkDotCallback {
    override fun dot(code: Int, msg: String) {
        WLCGStartService.logPoint(code, msg)
    }
}
