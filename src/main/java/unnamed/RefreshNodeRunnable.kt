package unnamed

import com.obrevo.service.WLCGStartService

/**
 * The timed refresh of the tenant config and its node list: posted after each config is applied,
 * it requests the config again (which removes any other pending refresh first).
 */
class RefreshNodeRunnable(private val service: WLCGStartService) : Runnable {
    override fun run() {
        service.requestTenantConfig()
    }
}
