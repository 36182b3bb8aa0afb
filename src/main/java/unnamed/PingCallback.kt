package unnamed

import com.obrevo.service.WLCGStartService

/**
 * Kept by the start service for its ping results; it holds the service it belongs to.
 */
class PingCallback(private val service: WLCGStartService)
