/*
 * Builds string-keyed attribute maps for link-level tracking of login, check, speed, lineup, first
 * page, API errors and loading, and passes each map to `AppEventTrack.instance.trackEventWithTip`.
 * Every method except `trackCheckSuccess` first logs the map under the `track_scene` tag. Methods
 * that take `innerTimestamp` turn it into `line_duration` through `calculateElapsed`, which uses
 * the same elapsed-realtime clock as the start-time fields. The fail, cancel and interrupt reports
 * take no event argument. They read `currentLink` instead, so `setCurrentLink` has to run before
 * them or they report whatever link was stored last.
 */
package com.zennorio.xianjian.mi.report

import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import com.welbenia.common.report.AppEventTrack
import unnamed.Logger
import unnamed.toBinaryString

object AppProcessTrack {
    /**
     * Returns the object itself, so callers can write `AppProcessTrack.instance` as they would for
     * a class singleton.
     */
    val instance: AppProcessTrack get() = this

    /**
     * Each constant's name is sent as the event name and its tip string is passed unchanged as the
     * tip.
     */
    enum class EVENT(val tip: String) {
        EVENT_LOGIN("712.0.0.0.22952"),
        EVENT_CHECK("712.0.0.0.22953"),
        EVENT_SPEED("712.0.0.0.22954"),
        EVENT_LINEUP("712.0.0.0.20138"),
        EVENT_FIRSTPAGE("712.0.0.0.23417"),
    }

    /**
     * Each start time begins as the elapsed realtime at first access of this object, and callers
     * can overwrite it. Because the clock matches `calculateElapsed`, any of these can be passed
     * as `innerTimestamp`.
     */
    var appStartTime = SystemClock.elapsedRealtime()
    var loginStartTime = SystemClock.elapsedRealtime()
    var checkStartTime = SystemClock.elapsedRealtime()
    var lineupStartTime = SystemClock.elapsedRealtime()
    var speedStartTime = SystemClock.elapsedRealtime()
    /**
     * Holds the most recent link from `setCurrentLink`, or a default `EventLinkInfo` until one is
     * set.
     */
    var currentLink = EventLinkInfo()

    /**
     * Stores the event's name and tip together with the link name, so later fail, cancel or
     * interrupt reports can be sent without the caller naming the event again.
     */
    fun setCurrentLink(event: EVENT, linkName: String) {
        currentLink = EventLinkInfo(event.name, linkName, event.tip)
    }

    /**
     * Sends a fixed success for a check link, with `error_code` "0", no duration and no log line.
     */
    fun trackCheckSuccess(
        linkName: String,
    ) {
        val appTrack = AppEventTrack.instance

        val eventTrackMap = ArrayMap<String, String?>()

        eventTrackMap["link_name"] = linkName
        eventTrackMap["is_success"] = "1"
        eventTrackMap["error_code"] = "0"

        appTrack.trackEventWithTip(
           EVENT.EVENT_CHECK.name,
           EVENT.EVENT_CHECK.tip,
           eventTrackMap
       )
    }

    /**
     * Reports the current link with `is_success` "2". No `error_code` or duration is added.
     */
    fun trackFailLink() {
        val appTrack = AppEventTrack.instance
        val eventName = currentLink.eventName
        val tip = currentLink.tip
        val eventTrackMap = ArrayMap<String, String?>()
        eventTrackMap["link_name"] = currentLink.linkName
        eventTrackMap["is_success"] = "2"
        logTrackMap(eventTrackMap)
        appTrack.trackEventWithTip(
            eventName,
            tip,
            eventTrackMap
        )
    }

    /**
     * Same as `trackFailLink` except `is_success` is "3".
     */
    fun trackCancelLink() {
        val appTrack = AppEventTrack.instance
        val eventName = currentLink.eventName
        val tip = currentLink.tip
        val eventTrackMap = ArrayMap<String, String?>()
        eventTrackMap["link_name"] = currentLink.linkName
        eventTrackMap["is_success"] = "3"
        logTrackMap(eventTrackMap)
        appTrack.trackEventWithTip(
            eventName,
            tip,
            eventTrackMap
        )
    }

    /**
     * Same as `trackFailLink` except `is_success` is "4".
     */
    fun trackInterruptLink() {
        val appTrack = AppEventTrack.instance
        val eventName = currentLink.eventName
        val tip = currentLink.tip
        val eventTrackMap = ArrayMap<String, String?>()
        eventTrackMap["link_name"] = currentLink.linkName
        eventTrackMap["is_success"] = "4"
        logTrackMap(eventTrackMap)
        appTrack.trackEventWithTip(
            eventName,
            tip,
            eventTrackMap
        )
    }

    /**
     * The default "0" only applies when `error_code` is omitted; an explicit null is stored as a
     * null value. The event name and tip are literals rather than an `EVENT` constant.
     */
    fun trackApiError(
        api: String,
        error_code: String? = "0",
        error_type: String?,
    ) {
        val appTrack = AppEventTrack.instance

        val eventTrackMap = ArrayMap<String, String?>()

        eventTrackMap["api"] = api
        eventTrackMap["error_code"] = error_code
        eventTrackMap["error_type"] = error_type

        logTrackMap(eventTrackMap)
        appTrack.trackEventWithTip(
            "EVENT_ERROR",
            "712.0.0.0.22965",
            eventTrackMap
        )
    }

    fun trackFirstPageEvent(
        firstframelink_name: String,
        isSuccess: Boolean,
        innerTimestamp: Long,
        errorCode: String="0",
        num_priority: String?=null,
        time_saving: String?=null,
    ) {
        // A zero timestamp, or one more than a minute old, yields a duration of 0.
        val duration: Long = calculateElapsed(innerTimestamp)
        val appTrack = AppEventTrack.instance

        val eventTrackMap = ArrayMap<String, String?>()

        eventTrackMap["link_name"] = firstframelink_name
        eventTrackMap["is_success"] = isSuccess.toBinaryString()
        eventTrackMap["error_code"] = errorCode
        // `TextUtils.isEmpty` treats null as empty, so a null or "" value leaves the key out
        // entirely.
        if (! TextUtils.isEmpty(num_priority))
        eventTrackMap["num_priority"] = num_priority
        if (! TextUtils.isEmpty(time_saving))
            eventTrackMap["time_saving"] = time_saving
        eventTrackMap["line_duration"] = duration.toString()

        logTrackMap(eventTrackMap)
        appTrack.trackEventWithTip(
            EVENT.EVENT_FIRSTPAGE.name,
            EVENT.EVENT_FIRSTPAGE.tip,
            eventTrackMap
        )
    }


    fun trackCheckEvent(
        checkLinkName: String,
        isSuccess: Boolean,
        innerTimestamp: Long,
        errorCode: String="0",
        link_prior: Int=0,
        token_from: Int=1,
        update_type: Int=0,
        user_sdk_type: String?=null,
        last_sdk_active_time: String?=null,
        realName_status: Int=2,
        update_status: Int=2,
        line_savetime: Int=0
    ) {
        val duration: Long = calculateElapsed(innerTimestamp)
        val appTrack = AppEventTrack.instance

        val eventTrackMap = ArrayMap<String, String?>()

        eventTrackMap["link_name"] = checkLinkName
        eventTrackMap["is_success"] = isSuccess.toBinaryString()
        eventTrackMap["error_code"] = errorCode
        eventTrackMap["line_duration"] = duration.toString()
        eventTrackMap["line_prior"] = link_prior.toString()
        eventTrackMap["token_from"] = token_from.toString()
        eventTrackMap["update_type"] = update_type.toString()
        // The SDK user fields are added only for the "cloudUser_api" link. A null
        // `last_sdk_active_time` becomes the text "null" through Kotlin's nullable `toString`.
        if (checkLinkName=="cloudUser_api") {
            eventTrackMap["user_sdk_type"] = user_sdk_type
            eventTrackMap["last_sdk_active_time"] = last_sdk_active_time.toString()
        }

        eventTrackMap["realName_status"] = realName_status.toString()
        eventTrackMap["update_status"] = update_status.toString()
        eventTrackMap["line_savetime"] = line_savetime.toString()

        logTrackMap(eventTrackMap)
        appTrack.trackEventWithTip(
            EVENT.EVENT_CHECK.name,
            EVENT.EVENT_CHECK.tip,
            eventTrackMap
        )
    }

    fun trackSpeedEvent(
        speedLinkName: String,
        isSuccess: Boolean,
        innerTimestamp: Long,
        errorCode: String="0",
        speedJump: String="1" //是否有跳过加速流程，1或0
    ) {
        val duration: Long = calculateElapsed(innerTimestamp)
        val appTrack = AppEventTrack.instance
        val eventTrackMap = ArrayMap<String, String?>()

        eventTrackMap["link_name"] = speedLinkName
        eventTrackMap["is_success"] = isSuccess.toBinaryString()
        eventTrackMap["error_code"] = errorCode
        eventTrackMap["line_duration"] = duration.toString()
        eventTrackMap["speed_jump"] = speedJump
        logTrackMap(eventTrackMap)
        appTrack.trackEventWithTip(
            EVENT.EVENT_SPEED.name,
            EVENT.EVENT_SPEED.tip,
            eventTrackMap
        )
    }

    fun trackLineupEvent(
        linelink_name: String,
        isSuccess: Boolean,
        innerTimestamp: Long,
        errorCode: String = "0",
        lineup_pos: Int = 0,   //用户排到的位置，没有是0
        lineupMember_pos: Int = 0, //当前排号有多个链接，该链接的位置
        is_first_resource: Int = 0,  //是否是该次排号的第一次请求资源接口，1是
        lineup_time_estimate: Long = 0,  //预估排队时长
        lineup_time_save: Long = 0, //节省排队时长，无节省时长则0
        lineup_speed_jump: Boolean = false,   //加速
        state: String = "",
        lineup_type: String? = "2",
        lineup_speed_type: String? = null
    ) {
        val duration: Long = calculateElapsed(innerTimestamp)
        val appTrack = AppEventTrack.instance
        val eventTrackMap = ArrayMap<String, String?>()

        eventTrackMap["link_name"] = linelink_name
        eventTrackMap["is_success"] = isSuccess.toBinaryString()
        eventTrackMap["error_code"] = errorCode
        eventTrackMap["line_duration"] = duration.toString()
        eventTrackMap["lineup_pos"] = lineup_pos.toString()
        eventTrackMap["lineupMember_pos"] = lineupMember_pos.toString()
        // `is_first_resource` is sent only for "repe_resource_api" and `lineup_speed_type` only
        // for "getSeid"; for other links these arguments are ignored.
        if (linelink_name=="repe_resource_api") {
            eventTrackMap["is_first_resource"] = is_first_resource.toString()
        }
        eventTrackMap["lineup_time_estimate"] = lineup_time_estimate.toString()
        eventTrackMap["lineup_time_save"] = lineup_time_save.toString()
        eventTrackMap["lineup_speed_jump"] = lineup_speed_jump.toBinaryString()
        if (linelink_name=="getSeid") {
            eventTrackMap["lineup_speed_type"] = lineup_speed_type
        }
        // An empty state adds neither key. For example, state "GR_QUEUE" with the default
        // `lineup_type` adds `resource_api_type`="GR_QUEUE" and `lineup_type`="2", while any other
        // non-empty state adds only `resource_api_type`.
        if (!TextUtils.isEmpty(state)) {
            eventTrackMap["resource_api_type"] = state
            if(state == "GR_QUEUE") {
                eventTrackMap["lineup_type"] = lineup_type
            }

        }
        logTrackMap(eventTrackMap)
        appTrack.trackEventWithTip(
            EVENT.EVENT_LINEUP.name,
            EVENT.EVENT_LINEUP.tip,
            eventTrackMap
        )
    }

    fun trackLoginEvent(
        loginLinkName: String,
        isSuccess: Boolean,
        innerTimestamp: Long,
        errorCode: String = "0",
        isExit: Boolean = false,
        limit_map: ArrayMap<String, String>? = null,
    ) {
        val duration: Long = calculateElapsed(innerTimestamp)
        val appTrack = AppEventTrack.instance
        val eventTracks = ArrayMap<String, String?>().apply {
            put("link_name", loginLinkName)
            // `isExit` takes precedence over `isSuccess` and reports "2", the same code
            // `trackFailLink` sends.
            if (isExit) put("is_success", "2")
            else put("is_success", isSuccess.toBinaryString())
            put("error_code", errorCode)
            put("line_duration", duration.toString())
            // The extra entries are added after the base keys, so a `limit_map` key such as
            // "error_code" replaces the value set above it.
            if (limit_map?.isNotEmpty() == true) {
                putAll(limit_map)
            }
        }
        logTrackMap(eventTracks)
        appTrack.trackEventWithTip(
            EVENT.EVENT_LOGIN.name,
            EVENT.EVENT_LOGIN.tip,
            eventTracks
        )
    }


    /**
     * Values are sent as given, with no duration calculation and an empty tip.
     */
    fun trackLoadingDuration(loadStage: Int, progressRate: String, stageDuration: Long, loadResult: Int) {
        val appTrack = AppEventTrack.instance

        val eventTrackMap = ArrayMap<String, String?>()

        eventTrackMap["load_stage"] = loadStage.toString()
        eventTrackMap["progress_rate"] = progressRate
        eventTrackMap["stage_duration"] = stageDuration.toString()
        eventTrackMap["stage_state"] = loadResult.toString()
        logTrackMap(eventTrackMap)
        appTrack.trackEventWithTip(
            "EVENT_LOADING_DURATION",
            "",
            eventTrackMap
        )
    }

    /**
     * 打印 track 内容到 Logger
     */
    private fun logTrackMap(eventTrackMap: ArrayMap<String, String?>) {
        // The tag is set immediately before each log call so the map is logged under
        // `track_scene`.
        Logger.tag("track_scene")
        Logger.i(eventTrackMap.toString())
    }

    /**
     * Example: with `innerTimestamp` 10,000 and a current clock of 40,000, it returns 30,000. At a
     * clock of 80,000 the gap is 70,000, which exceeds 60,000, so it returns 0. A gap of exactly
     * 60,000 is kept.
     */
    private fun calculateElapsed(innerTimestamp: Long): Long {
        if (innerTimestamp == 0L) {
            return 0L
        } else {
            val elapsed = SystemClock.elapsedRealtime() - innerTimestamp
            return if (elapsed > 1 * 60 * 1000) 0L else elapsed
        }
    }
}
