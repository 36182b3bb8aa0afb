/*
 * Tells OneTrack which event names count as recommend events, using the set given at construction;
 * no event is ever reported as a custom DAU event.
 */
package com.cloud.common.track

import com.xiaomi.onetrack.OneTrack
import unnamed.Logger

class RecommendEventHook(private val eventNames: HashSet<String>) :
    OneTrack.IEventHook {
    override fun isRecommendEvent(eventName: String?): Boolean {
        Logger.tag("AppEventTrack").trace("isRecommendEvent:  $eventName")
        if (eventNames.contains(eventName)) {
            return true
        }
        return false
    }

    override fun isCustomDauEvent(eventName: String?): Boolean {
        Logger.tag("AppEventTrack").trace("isCustomDauEvent:  $eventName")
        return false
    }
}
