/*
 * Times the named links of a game-launch flow. beginTrace records elapsedRealtime under a
 * (EventType, name) key, and endTrace reports the elapsed milliseconds through AppEventTrack. A
 * "consuming_time" link exists per EventType and spans a whole phase across several begin/report
 * pairs. currentLink is the link begun most recently, and reportFailedTrace ends it as a failure.
 * The finished flag allows one game-start report per beginYunWanTrace and blocks failure reports
 * after it.
 */
package unnamed

import android.os.SystemClock
import android.util.ArrayMap
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.core.track.EventType

/**
 * 链路计时与跌点埋点上报
 */
class TraceMonitor {

    /** 链接耗时超过该值直接清零 */
    private val timeoutMs = 60_000

    /** 链接开始时间 */
    private val linkStartTimes = ArrayMap<TraceEvent, Long>()

    /** 当前链接 */
    private var currentLink: TraceEvent? = null

    /** 首次请求资源 */
    private var firstResource = true

    /** 启动游戏链路已上报标识 */
    private var finished = false

    /**
     * 计算链接耗时
     */
    private fun clampDuration(ts: Long): Long {
        // Only durations in (0, 60000] ms are kept: 1200 stays 1200, while 75000 or a non-positive
        // value becomes 0.
        return if (ts > 0 && ts <= timeoutMs) ts else 0
    }

    fun reportEvent(event: EventType, params: ArrayMap<String, String>) {
        AppEventTrack.getInstance().trackEventWithTip(
            event.name,
            event.tip,
            params
        )
    }

    fun beginNodeListTrace() {
        beginTrace(EventType.EVENT_SPEED, "get_Nodelist")
        // Both links start together, so reportNodeListTrace reports the same span under two names.
        beginTrace(EventType.EVENT_SPEED, "consuming_time")
    }

    fun reportNodeListTrace(params: ArrayMap<String, String>) {
        endTrace(EventType.EVENT_SPEED, "get_Nodelist", params)
        endTrace(EventType.EVENT_SPEED, "consuming_time", params)
    }

    fun beginSeidTrace() {
        // Only getSeid starts here. The LINEUP consuming_time ended in reportLineupSeid is
        // measured from the last beginQueueTrace, and nothing is sent if none ran.
        beginTrace(EventType.EVENT_LINEUP, "getSeid")
    }

    fun reportLineupSeid(params: ArrayMap<String, String>) {
        endTrace(EventType.EVENT_LINEUP, "getSeid", params)
        endTrace(EventType.EVENT_LINEUP, "consuming_time", params)
    }

    fun beginObrevoTrace() {
        beginTrace(EventType.EVENT_SPEED, "init_obrevo_sdk")
    }

    fun reportObrevoInit(params: ArrayMap<String, String>) {
        endTrace(EventType.EVENT_SPEED, "init_obrevo_sdk", params)
    }

    fun beginQueueTrace() {
        // Resetting firstResource here makes the first resource report after each queue start
        // count as the first one.
        firstResource = true
        beginTrace(EventType.EVENT_LINEUP, "startQueue")
        beginTrace(EventType.EVENT_LINEUP, "consuming_time")
    }

    fun reportQueueStart(params: ArrayMap<String, String>) {
        endTrace(EventType.EVENT_LINEUP, "startQueue", params)
    }

    fun beginResourceTrace() {
        beginTrace(EventType.EVENT_LINEUP, "repe_resource_api")
    }

    fun reportResourceApi(params: ArrayMap<String, String>) {
        // The first report after beginQueueTrace is tagged "1", and later reports are tagged "0"
        // until the next queue start.
        if (firstResource) {
            firstResource = false
            params["is_first_resource"] = "1"
        } else {
            firstResource = false
            params["is_first_resource"] = "0"
        }
        endTrace(EventType.EVENT_LINEUP, "repe_resource_api", params)
    }

    fun beginWekinkTrace() {
        beginTrace(EventType.EVENT_FIRSTPAGE, "startGame_wekink")
    }

    fun reportStartGameWekink(params: ArrayMap<String, String>) {
        // The guard makes this link report only once per beginYunWanTrace. Setting finished also
        // stops reportFailedTrace.
        if (!finished) {
            finished = true
            endTrace(EventType.EVENT_FIRSTPAGE, "startGame_wekink", params)
            // The FIRSTPAGE consuming_time began in beginYunWanTrace, so this covers the span from
            // the YunWan start to the wekink report.
            endTrace(EventType.EVENT_FIRSTPAGE, "consuming_time", params)
        }
    }

    fun beginYunWanTrace() {
        // Clearing finished re-enables both the game-start report and failure reporting for a new
        // launch.
        finished = false
        beginTrace(EventType.EVENT_FIRSTPAGE, "startGame_yunWan")
        beginTrace(EventType.EVENT_FIRSTPAGE, "consuming_time")
    }

    fun reportStartGameYunWan(params: ArrayMap<String, String>) {
        endTrace(EventType.EVENT_FIRSTPAGE, "startGame_yunWan", params)
    }

    /**
     * 跌点打点
     */
    fun reportFailedTrace() {
        if (finished) {
            return
        }
        // endTrace never clears currentLink, so this ends whichever link began last, even if that
        // link was already reported.
        currentLink?.let { link ->
            val tag = link.eventType
            val name = link.linkName
            val params: ArrayMap<String, String> = ArrayMap()
            // "2" marks a failure; endTrace logs any value other than "1" as failed.
            params["is_success"] = "2"
            endTrace(tag, name, params)
        }
    }


    /**
     * 开始打点
     */
    private fun beginTrace(tag: EventType, name: String) {
        Logger.setTag(TAG)
        Logger.log("traceBegin [" + tag.name + "--" + name + "]")
        val event = TraceEvent(tag, name)
        // Start times are never removed, so a later beginTrace with the same tag and name replaces
        // the start time, and a repeated end measures from the same start.
        linkStartTimes[event] = SystemClock.elapsedRealtime()
        currentLink = event
        // The shared consuming_time span is not announced to AppProcessTrack; only named steps
        // are.
        if (name != "consuming_time") {
            val mappedTag = toProcessEvent(tag)
            AppProcessTrack.setLinkEvent(mappedTag, name)
        }
    }

    /**
     * 结束打点
     */
    private fun endTrace(tag: EventType, name: String, params: ArrayMap<String, String>) {
        val event = TraceEvent(tag, name)
        // The key is a new TraceEvent, so the lookup relies on TraceEvent comparing by value; if
        // no begin was recorded, nothing is reported.
        val startTime = linkStartTimes[event] ?: return
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val duration = clampDuration(elapsed)
        // is_success only picks the word in the log; params are passed on unchanged apart from the
        // keys added below.
        val isSuccess = params["is_success"] == "1"
        val status = if (isSuccess) "成功" else "失败"
        Logger.setTag(TAG)
        Logger.log("traceEnd [" + tag.name + "--" + name + "--" + status + "]" + "  耗时：" + duration)
        // The caller's map is modified: when one map is passed to two endTrace calls, the second
        // call overwrites line_duration, link_name and tip.
        params["line_duration"] = duration.toString()
        params["link_name"] = name
        params["tip"] = tag.tip
        reportEvent(tag, params)
    }

    /**
     * LINEUP and SPEED map by name, and every other type maps to EVENT_FIRSTPAGE.
     */
    private fun toProcessEvent(eventType: EventType): AppProcessTrack.EVENT {
        when (eventType) {
            EventType.EVENT_LINEUP -> {
                return AppProcessTrack.EVENT.EVENT_LINEUP
            }

            EventType.EVENT_SPEED -> {
                return AppProcessTrack.EVENT.EVENT_SPEED
            }

            else -> {
                return AppProcessTrack.EVENT.EVENT_FIRSTPAGE
            }
        }
    }

    companion object {
        private const val TAG = "TraceMonitor"

    }


}
