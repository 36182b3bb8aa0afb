package dynamicsupport;

import android.content.pm.ComponentInfo;

/**
 * A component a plugin declares, served through the host's dynamic proxies.
 */
public class DynamicComponentInfo {
    public final ComponentInfo componentInfo;

    public DynamicComponentInfo(ComponentInfo componentInfo) {
        this.componentInfo = componentInfo;
    }
}
