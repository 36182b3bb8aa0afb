package unnamed

import com.obrevo.service.WLCGStartService

/**
 * Hands the SDK's API the one start service, created on first use.
 */
object StartServiceProvider {
    @JvmStatic
    fun getService(): WLCGStartService = WLCGStartService.getInstance()
}
