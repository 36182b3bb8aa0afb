/*
 * Sends an ad event to tracking callbacks, stamping each call with a fresh random trace id. The
 * overloads all pass nulls into the four-argument track, which asks getTrackers for the callbacks.
 * That list always holds exactly one callback. It is fetched lazily from the name-keyed map, which
 * is filled from OneTrackTracker.getInstance on first use.
 */
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.track.AdEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class EventTracker {
    public static final String TRACKER_NAME = "onetrack";
    private final Map<String, AdEventCallback> trackers = new ConcurrentHashMap();

    public EventTracker() {
    }

    public void track(AdEvent eventCode, BaseAdInfo adInfo) {
        this.track(eventCode, adInfo, (AdRequestInfo)null, (AdLoadResult)null);
    }

    public void track(AdEvent eventCode, BaseAdInfo adInfo, AdRequestInfo requestInfo) {
        this.track(eventCode, adInfo, requestInfo, (AdLoadResult)null);
    }

    public void track(AdEvent eventCode, BaseAdInfo adInfo, AdLoadResult result) {
        this.track(eventCode, adInfo, (AdRequestInfo)null, result);
    }

    public void track(AdEvent eventCode, BaseAdInfo adInfo, AdRequestInfo requestInfo, AdLoadResult result) {
        // One trace id is made per track call, so every callback receives the same id for that
        // event.
        String traceId = UUID.randomUUID().toString();

        for (AdEventCallback callback : this.getTrackers(adInfo)) {
            callback.onAdEvent(eventCode, adInfo, requestInfo, result, traceId);
        }

    }

    /**
     * adInfo is not consulted. The result is a new list holding only the callback registered under
     * "onetrack".
     */
    private List<AdEventCallback> getTrackers(BaseAdInfo adInfo) {
        List<AdEventCallback> currentTrackers = new ArrayList();
        AdEventCallback defaultTracker = this.getOrCreateTracker("onetrack");
        currentTrackers.add(defaultTracker);
        return currentTrackers;
    }

    private AdEventCallback getOrCreateTracker(String name) {
        AdEventCallback tracker = (AdEventCallback)this.trackers.get(name);
        // The map keeps the callback, so later calls skip getInstance.
        if (tracker == null) {
            tracker = OneTrackTracker.getInstance();
            this.trackers.put(name, tracker);
        }

        return tracker;
    }
}
