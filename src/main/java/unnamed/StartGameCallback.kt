package unnamed

import com.obrevo.service.WLCGStartService

/**
 * Kept by the start service for its game starts; it holds the service it belongs to.
 */
class StartGameCallback(private val service: WLCGStartService)
