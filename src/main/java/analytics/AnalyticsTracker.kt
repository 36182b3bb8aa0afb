package analytics

import com.welbenia.common.report.AppEventTrack
import com.welbenia.common.report.Event

/**
 * The older screens' event tracker, one per process. Each event goes to the app's event tracker
 * (AppEventTrack) as a click, with the event id as its tip.
 */
class AnalyticsTracker private constructor() {

    fun trackEvent(eventId: String) {
        AppEventTrack.getInstance().trackEventWithTip(Event.EVENT_CLICK.name, eventId, emptyMap())
    }

    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
