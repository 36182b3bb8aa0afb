package unnamed

import com.obrevo.service.WLCGStartService
import com.obrevo.solid.callback.SdkDotCallback

/**
 * Dots of the phone-controller bridge, given to it when the start service initializes.
 */
class AppStateCallbackImpl(private val service: WLCGStartService) : SdkDotCallback {
    override fun dot(code: Int, msg: String) {
        WLCGStartService.logPoint(code, msg)
    }
}
