package unnamed

import com.obrevo.service.WLCGStartService

/**
 * Hands the phone's broadcasts (ringer mode changes) to the start service, which applies them as
 * generic methods.
 */
class StartServiceHolder(@JvmField val delegate: WLCGStartService) : ServiceProvider2
