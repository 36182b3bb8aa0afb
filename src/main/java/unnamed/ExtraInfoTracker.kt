/*
 * Sends the current extraInfo string as an EVENT_INFO track event with a fixed function code.
 */
package unnamed

import android.text.TextUtils
import androidx.collection.ArrayMap
import com.cloud.common.track.AppEventTrack

object ExtraInfoTracker {
    var extraInfo: String =""
    fun trackExtraInfo() {
        // When extraInfo is null or empty, nothing is tracked.
        if (TextUtils.isEmpty(extraInfo)) return
        AppEventTrack.getInstance().trackEventWithTip("EVENT_INFO", "", ArrayMap<String, String>().apply {
            put("function_code", "yun_001")
            put("extra_info", extraInfo)
        })
    }
}
