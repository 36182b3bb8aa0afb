/*
 * Returns the WLCGStartService singleton, always calling GameConfigManager3.getInstance() first
 * and discarding its result.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;

public abstract class ServiceHolder3 {
    public static WLCGStartService getService() {
        GameConfigManager3.getInstance();
        return WLCGStartService.getInstance();
    }
}
