/*
 * Stand-in for the maker's analytics SDK (OneTrack), outside code whose collection service can't be
 * had. A tracker made by createInstance keeps every event it is given (name and a copy of its
 * parameters, with the common properties added) in memory, in order, instead of uploading it:
 * nothing is kept while tracking is disabled, or while a custom privacy policy has not been
 * accepted. recordedEvents() gives the events back, newest last. In debug mode each kept event is
 * also written to the log.
 */
package com.xiaomi.onetrack;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OneTrack {

    public enum Mode { APP, SDK }

    public enum NetType { NOT_CONNECTED, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G }

    public interface IEventHook {
        boolean isRecommendEvent(String eventName);

        boolean isCustomDauEvent(String eventName);
    }

    /** One kept event. */
    public static final class Event {
        public final String appId;
        public final String name;
        public final Map<String, Object> params;
        public final boolean recommend;
        public final boolean ad;

        Event(String appId, String name, Map<String, Object> params, boolean recommend, boolean ad) {
            this.appId = appId;
            this.name = name;
            this.params = params;
            this.recommend = recommend;
            this.ad = ad;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean debugMode;
    private static volatile boolean disabled;
    private static volatile boolean testMode;
    private static volatile boolean accessNetworkEnabled = true;

    private final Context context;
    private final Configuration configuration;
    private final Map<String, Object> commonProperties = new HashMap<>();
    private volatile boolean privacyAccepted;
    private volatile IEventHook eventHook;
    private volatile String instanceId;

    private OneTrack(Context context, Configuration configuration) {
        this.context = context == null ? null : context.getApplicationContext();
        this.configuration = configuration;
    }

    public static OneTrack createInstance(Context context, Configuration configuration) {
        return new OneTrack(context, configuration);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setDisable(boolean disable) {
        disabled = disable;
    }

    public static void setTestMode(boolean test) {
        testMode = test;
    }

    public static void setAccessNetworkEnable(Context context, boolean enable) {
        accessNetworkEnabled = enable;
    }

    /** Every kept event of every tracker, oldest first. */
    public static List<Event> recordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public void setCustomPrivacyPolicyAccepted(boolean accepted) {
        privacyAccepted = accepted;
    }

    public void setCommonProperty(Map<String, Object> properties) {
        synchronized (commonProperties) {
            commonProperties.clear();
            if (properties != null) {
                commonProperties.putAll(properties);
            }
        }
    }

    public void setEventHook(IEventHook hook) {
        eventHook = hook;
    }

    public void setInstanceId(String id) {
        instanceId = id;
    }

    /**
     * The anonymous device id: made once at random and kept in this app's preferences.
     */
    public String getOAID(Context context) {
        Context c = context != null ? context : this.context;
        if (c == null) {
            return "";
        }
        SharedPreferences prefs = c.getSharedPreferences("onetrack_standin", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }

    public void track(String eventName, Map<String, Object> params) {
        record(eventName, params, false);
    }

    public void trackServiceQualityEvent(ServiceQualityEvent event) {
        if (event != null) {
            record("onetrack_service_quality", event.toMap(), false);
        }
    }

    public void adTrack(String eventName, Map<String, Object> params) {
        record(eventName, params, true);
    }

    public void adTrack(String eventName, Map<String, Object> params, List<String> monitorUrls) {
        Map<String, Object> all = params == null ? new HashMap<>() : new HashMap<>(params);
        all.put("monitorUrls", monitorUrls == null ? null : new ArrayList<>(monitorUrls));
        record(eventName, all, true);
    }

    private void record(String eventName, Map<String, Object> params, boolean ad) {
        if (disabled || eventName == null) {
            return;
        }
        if (configuration != null && configuration.useCustomPrivacyPolicy && !privacyAccepted) {
            return;
        }
        Map<String, Object> all;
        synchronized (commonProperties) {
            all = new HashMap<>(commonProperties);
        }
        if (params != null) {
            all.putAll(params);
        }
        if (instanceId != null) {
            all.put("instance_id", instanceId);
        }
        IEventHook hook = eventHook;
        boolean recommend = hook != null && hook.isRecommendEvent(eventName);
        String appId = configuration == null ? null
                : (ad && configuration.adEventAppId != null ? configuration.adEventAppId : configuration.appId);
        if (debugMode) {
            Log.d("OneTrack", eventName + " " + all);
        }
        EVENTS.add(new Event(appId, eventName, Collections.unmodifiableMap(all), recommend, ad));
    }
}
