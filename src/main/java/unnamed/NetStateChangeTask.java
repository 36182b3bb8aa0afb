/*
 * Runs when the network state changes. Only after the service is initialized, it sets the
 * service's nodeMode to 2 and asks for the tenant configuration again. Before initialization it
 * does nothing.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;

public final class NetStateChangeTask implements Runnable {
    public final WLCGStartService service;

    public NetStateChangeTask(WLCGStartService wlcgStartService) {
        service = wlcgStartService;
    }

    public final void run() {
        if (service.initialized) {
            WLLog.d("测速", "netStateChange 执行 getTenantConfig");
            service.nodeMode = 2;
            service.requestTenantConfig();
        }
    }
}
