/*
 * Builds flat string maps that describe start-up steps and hands each one to AppEventTrack under
 * an event name and tip. The steps covered are logins, link checks, process steps, API errors and
 * loading stages, and most reports print the map through reportMap first. Durations come from
 * elapsedSince, which measures from a caller-supplied SystemClock.elapsedRealtime() start and
 * drops spans over a minute. The object also keeps shared start timestamps that callers read and
 * reset. The link-status reports reuse the event, tip and link name stored by setLinkEvent, so
 * that call has to come first.
 */
package com.cloud.common.track

import android.os.SystemClock
import android.util.ArrayMap
import unnamed.EventInfo
import unnamed.Logger
import unnamed.toBinaryString

object AppProcessTrack {
    /**
     * Returns the object itself, so callers that go through an instance accessor reach the same
     * single object.
     */
    val instance: AppProcessTrack get() = this
    /**
     * Each constant's tip is the identifier passed next to its name to trackEventWithTip, and
     * setLinkEvent stores both.
     */
    enum class EVENT(val tip: String) {
        // 启动登录
        EVENT_LOGIN("712.0.0.0.22952"),
        // 链路检测
        EVENT_CHECK("712.0.0.0.22953"),
        // 测速
        EVENT_SPEED("712.0.0.0.22954"),
        // 排队
        EVENT_LINEUP("712.0.0.0.20138"),
        // 首页（进入）
        EVENT_FIRSTPAGE("712.0.0.0.23417");
    }

    /**
     * 获取流逝时间，最大1分钟
     * 超过返回0
     */
    fun elapsedSince(ts: Long): Long {
        // A zero start means no timestamp was taken, so the method reports 0 instead of the time
        // since boot.
        if (ts == 0L) {
            return 0
        }
        val span = SystemClock.elapsedRealtime() - ts
        // Spans over 60000 ms are dropped to 0. A start taken 1500 ms ago yields 1500, and one
        // taken 70000 ms ago yields 0.
        if (span > 60000) {
            return 0
        }
        return span
    }

    /**
     * The JVM getter and setter are renamed so that the explicit getLastTime() below can keep that
     * JVM name without a clash.
     */
    @get:JvmName("lastTimeValue") @set:JvmName("lastTimeValue")
    var lastTime = SystemClock.elapsedRealtime()

    fun getLastTime(): Long = lastTime
    /**
     * startTime is reset by onBuyVipSuccess, while createTime stays fixed at the moment this
     * object was first initialized.
     */
    var startTime = SystemClock.elapsedRealtime()
    val createTime = SystemClock.elapsedRealtime()

    /**
     * When the splash login and the node speed test began (the app's start until set).
     */
    var splashStartTime = createTime
    var nodeSpeedStartTime = createTime
    /**
     * Both functions are renamed on the JVM because the properties' own getters already take the
     * names getSplashStartTime and getNodeSpeedStartTime.
     */
    @JvmName("splashStartTimeOf") fun getSplashStartTime(): Long = splashStartTime
    @JvmName("nodeSpeedStartTimeOf") fun getNodeSpeedStartTime(): Long = nodeSpeedStartTime

    /**
     * A VIP purchase relaunches the game, so the launch is timed again from now.
     */
    fun onBuyVipSuccess() {
        startTime = SystemClock.elapsedRealtime()
    }
    /**
     * Holds the event set by the latest setLinkEvent. The reportLinkStatus methods read it, so
     * until it is set they report whatever a default EventInfo holds.
     */
    private var linkInfo = EventInfo()

    fun reportCheckEvent(checkLinkName:String,  // 测试链路名称
                         isSuccess:Boolean, // 是否成功
                         ts:Long, // 开始时间
                         errorCode:String = "0",  // 错误码(失败情况)
                         line_prior:Int = 0,  // 服务端调度的优先级
                         token_from:Int = 1,  //0请求 1缓存
                         update_type:Int = 0,  //从哪个渠道拿到的更新信息 0未更新  1缓存中存在更新 2请求中存在更新
                         user_sdk_type:String? = null, // SDK用户账户信息
                         last_sdk_active_time:String? = null,  // SDK用户最近一次登陆时间
                         realName_status:Int = 2, // 实名认证状态  0成年 1未成年 2未知
                         update_status:Int = 2, // 折叠屏设备需要 0更新 1未更新 2未知
                         line_savetime:Int = 0,  // 获取链路信息时间 秒为单位
                         loginType:Int = -1  // 实际登录类型
        ){
        // line_duration is 0 when ts is 0 or more than a minute old, as elapsedSince decides.
        val lineDuration = elapsedSince(ts)
        val track = AppEventTrack.getInstance()
        val map = ArrayMap<String, String?>()
        map["link_name"] = checkLinkName
        map["is_success"] = isSuccess.toBinaryString()
        map["error_code"] = errorCode
        map["line_duration"] = lineDuration.toString()
        map["line_prior"] = line_prior.toString()
        map["token_from"] = token_from.toString()
        map["update_type"] = update_type.toString()
        // The SDK account fields are sent only for the cloudUser_api link. A null
        // last_sdk_active_time becomes the text null through Kotlin's nullable toString.
        if(checkLinkName == "cloudUser_api"){
            map["user_sdk_type"] = user_sdk_type
            map["last_sdk_active_time"] = last_sdk_active_time.toString()
        }
        map["realName_status"] = realName_status.toString()
        map["update_status"] = update_status.toString()
        map["line_savetime"] = line_savetime.toString()
        map["login_type"] = loginType.toString()
        reportMap(map)
        // Uses the same name and tip as EVENT.EVENT_CHECK, written out as literals.
        track.trackEventWithTip("EVENT_CHECK", "712.0.0.0.22953", map)
    }

    /**
     * An alias that forwards its arguments unchanged to reportApiError.
     */
    fun trackApiError(api: String, errorCode: String?, errorType: String?) = reportApiError(api, errorCode, errorType)

    fun reportApiError(api: String, errorCode: String?, errorType: String?) {
        val track = AppEventTrack.getInstance()
        val map = ArrayMap<String, String?>()
        map["api"] = api
        map["error_code"] = errorCode
        map["error_type"] = errorType
        reportMap(map)
        track.trackEventWithTip("EVENT_ERROR", "712.0.0.0.22965", map)
    }

    /**
     * 0：链路信息一致
     * 1：链路状态更新完成
     * 2：链路状态更新失败
     * 3：检查更新网络错误
     * 4：检查更新超时
     */
    fun setLinkEvent(event: EVENT, linkName: String) {
        // Overwrites the stored link event, so later reportLinkStatus2/3/4 calls send under this
        // event's name and tip.
        linkInfo = EventInfo(event.name, linkName, event.tip)
    }
    /**
     * Sends only link_name and is_success 3 under the stored event; reportLinkStatus2 and
     * reportLinkStatus4 below differ only in that value.
     */
    fun reportLinkStatus3() {
        val track = AppEventTrack.getInstance()
        val event = linkInfo.eventName
        val tip = linkInfo.tip
        val map = ArrayMap<String, String>()
        map["link_name"] = linkInfo.linkName
        map["is_success"] = "3"
        reportMap(map)
        track.trackEventWithTip(event, tip, map)
    }

    fun reportLinkStatus4() {
        val track = AppEventTrack.getInstance()
        val event = linkInfo.eventName
        val tip = linkInfo.tip
        val map = ArrayMap<String, String>()
        map["link_name"] = linkInfo.linkName
        map["is_success"] = "4"
        reportMap(map)
        track.trackEventWithTip(event, tip, map)
    }

    fun reportLinkStatus2() {
        val track = AppEventTrack.getInstance()
        val event = linkInfo.eventName
        val tip = linkInfo.tip
        val map = ArrayMap<String, String>()
        map["link_name"] = linkInfo.linkName
        map["is_success"] = "2"
        reportMap(map)
        track.trackEventWithTip(event, tip, map)
    }

    /**
     * Reports a fixed success with error code 0 and no duration. Unlike the other reports it skips
     * reportMap, so nothing is printed locally.
     */
    fun reportCheckResult(linkName:String) {
        val track = AppEventTrack.getInstance()
        val map = ArrayMap<String, String>()
        map["link_name"] = linkName
        map["is_success"] = "1"
        map["error_code"] = "0"
        track.trackEventWithTip("EVENT_CHECK", "712.0.0.0.22953", map)
    }

    /**
     * Fields are copied as given, and stage_duration does not pass through elapsedSince, so the
     * caller supplies the final number.
     */
    fun reportLoadingDuration(loadStage: Int, progressRate: String, stageDuration: Long, stageState: Int) {
        val track = AppEventTrack.getInstance()
        val map = ArrayMap<String, String>()
        map["load_stage"] = loadStage.toString()
        map["progress_rate"] = progressRate
        map["stage_duration"] = stageDuration.toString()
        map["stage_state"] = stageState.toString()
        reportMap(map)
        track.trackEventWithTip("EVENT_LOADING_DURATION", "", map)
    }

    fun reportLoginEvent(loginLinkName:String,  // 测试链路名称
                         isSuccess:Boolean,  // 是否成功
                         ts:Long, // 开始时间
                         errorCode:String = "0", // 错误码(失败情况)
                         isExit:Boolean = false, //启动登录是否被中断，填写该字段时，is_success=2
                         extra: ArrayMap<String, String>? = null
    ){
        val lineDuration = elapsedSince(ts)
        val track = AppEventTrack.getInstance()
        val map = ArrayMap<String, String>()
        map["link_name"] = loginLinkName
        // An interrupted login is reported as 2 whatever isSuccess says.
        if (isExit) {
            map["is_success"] = "2"
        } else {
            map["is_success"] = isSuccess.toBinaryString()
        }
        map["error_code"] = errorCode
        map["line_duration"] = lineDuration.toString()
        // extra is merged last, so any key it shares with the fields above replaces their value.
        if (!extra.isNullOrEmpty()) {
            map.putAll(extra)
        }
        reportMap(map)
        track.trackEventWithTip("EVENT_LOGIN", "712.0.0.0.22952", map)
    }

    /**
     * A step of the start-up login (login_api, realName_check ...): a login event that also
     * carries the account's login type and, when given, the month-card mark.
     */
    fun reportEvent(
        linkName: String,
        isSuccess: Boolean,
        ts: Long,
        errorCode: String = "0",
        loginType: Int = -1,
        month_card: Int = 0
    ) {
        // login_type is always sent, as -1 when not given. month_card is sent only when it is
        // non-zero, so the default 0 adds no key.
        val extra = ArrayMap<String, String>()
        extra["login_type"] = loginType.toString()
        if (month_card != 0) {
            extra["month_card"] = month_card.toString()
        }
        reportLoginEvent(linkName, isSuccess, ts, errorCode, extra = extra)
    }

    /**
     * A check step about the cloud user (cloudUser_api ...): a check event with the user's queue
     * privileges, the game architecture and the last login time.
     */
    fun reportUserEvent(
        linkName: String,
        isSuccess: Boolean,
        ts: Long,
        errorCode: String = "0",
        priorityQueuedTimes: Int = 0,
        isX86: Boolean = false,
        lastLoginTime: String? = null,
        priorityQueuedSavedSeconds: Int = 0
    ) {
        // Unlike reportCheckEvent, this sends the last login time for every link name, and a null
        // becomes the text null.
        val track = AppEventTrack.getInstance()
        val map = ArrayMap<String, String?>()
        map["link_name"] = linkName
        map["is_success"] = isSuccess.toBinaryString()
        map["error_code"] = errorCode
        map["line_duration"] = elapsedSince(ts).toString()
        map["priority_queued_times"] = priorityQueuedTimes.toString()
        map["priority_queued_saved_seconds"] = priorityQueuedSavedSeconds.toString()
        map["is_x86"] = isX86.toBinaryString()
        map["last_sdk_active_time"] = lastLoginTime.toString()
        reportMap(map)
        track.trackEventWithTip(EVENT.EVENT_CHECK.name, EVENT.EVENT_CHECK.tip, map)
    }

    /**
     * A start-up process step (update_app, realName_status, sysConfig_api ...): a check event with
     * the update type and whether an update was shown.
     */
    fun reportProcess(
        linkName: String,
        isSuccess: Boolean,
        ts: Long,
        errorCode: String = "0",
        updateType: Int = 0,
        showUpdate: Int = 0
    ) {
        // Sent under EVENT_CHECK like reportCheckEvent, but with show_update in place of the token
        // and SDK fields.
        val track = AppEventTrack.getInstance()
        val map = ArrayMap<String, String?>()
        map["link_name"] = linkName
        map["is_success"] = isSuccess.toBinaryString()
        map["error_code"] = errorCode
        map["line_duration"] = elapsedSince(ts).toString()
        map["update_type"] = updateType.toString()
        map["show_update"] = showUpdate.toString()
        reportMap(map)
        track.trackEventWithTip(EVENT.EVENT_CHECK.name, EVENT.EVENT_CHECK.tip, map)
    }

    /**
     * Sets the logger scene before each print so every reported map is logged under track_scene.
     * The out String? type lets maps with nullable and non-null values both pass.
     */
    fun reportMap(map: ArrayMap<String, out String?>){
        Logger.setScene("track_scene")
        Logger.print(map.toString())
    }
}
