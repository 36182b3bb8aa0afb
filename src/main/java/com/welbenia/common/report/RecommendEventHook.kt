/*
 * isCustomDauEvent always returns false, and isRecommendEvent is true only for names in the set,
 * which init fills with every Event name; both log the queried name.
 */
package com.welbenia.common.report

import com.xiaomi.onetrack.OneTrack
import java.util.HashSet
import unnamed.Logger

class RecommendEventHook(private val events:HashSet<String>) : OneTrack.IEventHook {
    override fun isCustomDauEvent(eventName: String?): Boolean {
        Logger.tag("AppEventTrack")
        Logger.info("isCustomDauEvent:  $eventName")
        return false
    }

    override fun isRecommendEvent(eventName: String?): Boolean {
        Logger.tag("AppEventTrack")
        Logger.info("isRecommendEvent:  $eventName")
        if (events.contains(eventName)) {
            return true
        }
        return false
    }
}
