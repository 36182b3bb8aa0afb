package dynamicsupport;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.calbetra.agileplugin.AgilePluginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The host processes that run dynamic proxy components (those the host's manifest declares from
 * com.calbetra.agileplugin.dynamic.component), and the plugin activities running in them.
 */
public class DynamicProcessRegistry {
    private static final String PROXY_PACKAGE = "com.calbetra.agileplugin.dynamic.component.";
    private static volatile DynamicProcessRegistry sInstance;

    public final Manager manager = new Manager();

    public static DynamicProcessRegistry getInstance() {
        if (sInstance == null) {
            synchronized (DynamicProcessRegistry.class) {
                if (sInstance == null) {
                    sInstance = new DynamicProcessRegistry();
                }
            }
        }
        return sInstance;
    }

    public Set<String> getProcesses() {
        Set<String> processes = new LinkedHashSet<>();
        Application application = AgilePluginManager.instance().getApplication();
        try {
            PackageInfo host = application.getPackageManager().getPackageInfo(application.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS);
            List<ComponentInfo> components = new ArrayList<>();
            if (host.activities != null) for (ActivityInfo info : host.activities) components.add(info);
            if (host.services != null) for (ServiceInfo info : host.services) components.add(info);
            if (host.providers != null) for (ComponentInfo info : host.providers) components.add(info);
            for (ComponentInfo info : components) {
                if (info.name.startsWith(PROXY_PACKAGE)) {
                    processes.add(info.processName);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return processes;
    }

    public static class Manager {
        public final ActivityTracker activityTracker = new ActivityTracker();
    }

    /**
     * Plugin activities running in proxy slots, by activity key; a destroyed one frees its slot.
     */
    public static class ActivityTracker {
        public final Map<String, String> running = new HashMap<>();

        public synchronized void onActivityDestroyed(String pluginName, String activityName, String key, int launchMode) {
            running.remove(key);
        }
    }
}
