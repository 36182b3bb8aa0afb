/*
 * Builds event parameter maps and sends them through one shared OneTrack tracker held by a lazily
 * created singleton. init must run first: it creates the tracker, and every send reaches the
 * tracker through a null-safe call that does nothing while the tracker is absent. The public
 * helpers fill ArrayMaps with tip, page, item, game and error fields. They then pass through
 * trackEventWithDetails or trackEventWithTip into the private track, which merges the provider's
 * extra info on top and logs the map before sending. Event names come from the Event enum, and
 * init also registers those names through RecommendEventHook.
 */
package com.welbenia.common.report

import android.content.Context
import android.text.TextUtils
import androidx.collection.ArrayMap
import unnamed.CloudEnvironment
import com.welbenia.common.RpcType
import com.xiaomi.onetrack.Configuration
import com.xiaomi.onetrack.OneTrack
import com.xiaomi.onetrack.ServiceQualityEvent
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Logger

class AppEventTrack private constructor() {
    /**
     * Created only by init; until then every send and setPrivacyAccepted call does nothing,
     * because each one reaches the tracker through a safe call.
     */
    private var oneTrack: OneTrack? = null

    private var userId: Long? = null

    /**
     * Queried on every event inside track; its entries are merged last, so they override
     * parameters with the same name.
     */
    private var extraProvider: ExtraInfoProvider? = null

    /**
     * Flips to true on the first init, so later init calls leave the tracker unchanged, even when
     * they pass another channel or instance id.
     */
    private val initialized = AtomicBoolean(false)



    /**
     * init
     */
    fun init(context: Context, Channel: String, instanceId: String?) {
        if (initialized.compareAndSet(false, true)) {
            oneTrack = OneTrack.createInstance(
                context,
                Configuration.Builder()
                    .setAppId(appId)
                    .setInternational(false)
                    .setMode(OneTrack.Mode.APP)
                    .setChannel(Channel)
                    .setExceptionCatcherEnable(true)
                    .build()
            )

            OneTrack.setDebugMode(false)
            OneTrack.setDisable(false)
            if (instanceId != null) {
                oneTrack?.setInstanceId(instanceId)
            }
            // Any environment other than ONLINE puts the tracker in test mode.
            if (CloudEnvironment.env != RpcType.ONLINE) {
                OneTrack.setTestMode(true)
            } else {
                OneTrack.setTestMode(false)
            }
            // Every Event name, such as EVENT_PV, is handed to the hook, so the tracker treats
            // each of them as a recommend event.
            val eventList = hashSetOf<String>()
            Event.values().forEach {
                eventList.add(it.name)
            }
            oneTrack?.setEventHook(RecommendEventHook(eventList))
        }
    }

    fun setPrivacyAccepted(isAccepted: Boolean) {
        oneTrack?.setCustomPrivacyPolicyAccepted(isAccepted)
    }


    fun setExtraProvider(provider: ExtraInfoProvider?) {
        extraProvider = provider
    }

    fun setUserId(userId: Long) {
        this.userId = userId
    }

    /**
     * Builds the map in a fixed order: tip, then optional item_pos, then extraInfo, then
     * page_name, game_id and game_name. So extraInfo may replace tip and item_pos, while a
     * non-empty pageName, gameId or gameName replaces extraInfo's value for that key; for
     * extraInfo {page_name=a} and pageName home, page_name is sent as home, and an empty itemPos
     * adds no item_pos.
     */
    fun trackEventWithDetails(
        eventName: String,
        tip: String,
        itemPos: String?,
        extraInfo: Map<String, String>?,
        pageName: String,
        duration_time: Long = 0,
        gameId: String? = "",
        gameName: String? = ""
    ) {
        val params = ArrayMap<String, String?>()
        params["tip"] = tip
        if (itemPos != null && !TextUtils.isEmpty(itemPos)) {
            params["item_pos"] = itemPos
        }
        if (extraInfo != null) {
            params.putAll(extraInfo)
        }
        if (!TextUtils.isEmpty(pageName)) {
            params["page_name"] = pageName
        }
        // TextUtils.isEmpty treats null as empty, so a null or empty gameId or gameName is left
        // out rather than sent.
        if (!TextUtils.isEmpty(gameId)) {
            params["game_id"] = gameId
        }
        if (!TextUtils.isEmpty(gameName)) {
            params["game_name"] = gameName
        }
        // Zero and negative durations are omitted; 1500 is sent as the string 1500.
        if (duration_time > 0) {
            params["duration_time"] = duration_time.toString()
        }
        track(eventName, params)
    }

    /**
     * The tip is written after params are copied, so it replaces any tip key the caller passed;
     * track may still replace it with provider extras.
     */
    fun trackEventWithTip(eventName: String, tip: String, params: Map<String, String?>) {
        val eventMap = ArrayMap<String, String?>()
        eventMap.putAll(params)
        eventMap["tip"] = tip
        track(eventName, eventMap)
    }

    /**
     * Copies params into a new map and then adds the provider's extra info, so the provider wins
     * on any shared key, tip included. The whole merged map is logged at debug level before the
     * tracker sends it under eventName.
     */
    private fun track(eventName: String, params: Map<String, Any?>) {
        val extraInfo = ArrayMap<String, Any?>()
        extraInfo.putAll(params)
        extraProvider?.getExtraInfo()?.let {
            extraInfo.putAll(it)
        }
        Logger.tag("AppEvent")
        Logger.debug("[cloud-data-track] : $extraInfo")
        oneTrack?.track(eventName, extraInfo)
    }

    fun trackServiceQuality(event: ServiceQualityEvent) {
        oneTrack?.trackServiceQualityEvent(event)
    }

    fun trackNetInfo(
        tip: String,
        pingResult: String?, //网络延迟
        bandwidth: String?, // 带宽
        ping_gateway: Int, //网关延迟
        singal_level: String, //网络信号强度
        rssi: String?, //信号强度
        singal_type: String?, //信号连接类型
        speed_type: String?, //是否走线升速
        speed_again: String?, //是否二次升速操作
        gateway_ip: String? //网关IP

    ) {
        // Null arguments are sent as null values rather than omitted.
        val params = ArrayMap<String, String?>()
        params["tip"] = tip
        params["ping_result"] = pingResult
        params["bandwidth"] = bandwidth
        // ping_gateway is the only numeric field and is sent as its decimal string.
        params["ping_gateway"] = ping_gateway.toString()
        params["singal_level"] = singal_level
        params["singal_type"] = singal_type
        params["rssi"] = rssi
        params["speed_type"] = speed_type
        params["speed_again"] = speed_again
        params["gateway_ip"] = gateway_ip
        track(Event.EVENT_NET_INFO.name, params)
    }

    /**
     * 页面浏览量
     * @param page_name
     */
    fun trackPageView(page_name: String) {
        // Sent as EVENT_PV with the fixed tip CODE_PV_PAGE; trackPV is the variant that lets the
        // caller choose the tip.
        val params = ArrayMap<String, String>()
        params["page_name"] = page_name
        trackEventWithTip(Event.EVENT_PV.name, CODE_PV_PAGE, params)
    }

    /**
     *  页面产生的浏览量、投放资源位产生的浏览量、专栏产生的浏览量、跳转页面日志、跳转专栏日志、跳转资源位日志
     * @param tip
     * @param pageName
     * @param itemPos
     * @param extraInfo
     */
    fun trackPV(
        tip: String,
        itemPos: String? = "",
        pageName: String,
        extraInfo: Map<String, String>? = null,
        gameId: String? = "",
        gameName: String? = ""
    ) {
        trackEventWithDetails(
            Event.EVENT_PV.name,
            tip,
            itemPos,
            extraInfo,
            pageName,
            0,
            gameId,
            gameName
        )
    }

    /**
     * 页面产生的浏览量、投放资源位产生的浏览量、专栏产生的浏览量、跳转页面日志、跳转专栏日志、跳转资源位日志
     * @param tip
     * @param pageName
     * @param extraInfo
     */
    fun trackView(
        tip: String,
        itemPos: String? = "",
        pageName: String,
        extraInfo: Map<String, String>? = null
    ) {
        // Passing null game fields means game_id and game_name are never added for EVENT_VIEW
        // through this path.
        trackEventWithDetails(
            Event.EVENT_VIEW.name,
            tip,
            itemPos,
            extraInfo,
            pageName,
            0,
            null,
            null
        )
    }

    /**
     * 曝光日志
     * @param pageName
     * @param extra
     */
    fun trackViewItem(itemPos: String? = "", pageName: String, extra:Map<String,String>? = null) {
        // Unlike trackEventWithDetails, page_name and item_pos go in first, so a non-empty extra
        // can overwrite them, and a null itemPos is sent as a null value.
        val params = ArrayMap<String, String?>()
        params["page_name"] = pageName
        params["item_pos"] = itemPos
        extra?.let {
            if (it.isNotEmpty()){
                params.putAll(it)
            }
        }
        trackEventWithTip(Event.EVENT_VIEW.name, CODE_VIEW_ITEM, params)
    }

    /**
     * 曝光错误埋点
     * @param page_name
     * @param item_pos
     * @param is_error
     * @param error_info
     * @param extra
     */
    fun trackViewError(
        page_name: String,
        item_pos: String,
        is_error: Boolean,
        error_code: String? = "",
        error_info: String? = "",
        extra: Map<String, String>? = null
    ) {
        val params = ArrayMap<String, String?>()
        params["page_name"] = page_name
        params["item_pos"] = item_pos
        // is_error is encoded as 1 for true and 0 for false; error_code and error_info default to
        // empty strings, which are sent rather than omitted.
        params["is_error"] = if (is_error) "1" else "0"
        params["error_code"] = error_code
        params["error_info"] = error_info
        extra?.let {
            if (it.isNotEmpty()) {
                params.putAll(it)
            }
        }
        // View errors share the EVENT_VIEW name and are told apart by the CODE_VIEW_ERROR tip.
        trackEventWithTip(Event.EVENT_VIEW.name, CODE_VIEW_ERROR, params)
    }

    /**
     * 点击日志
     * @param pageName
     * @param extra
     */
    fun trackClickItem(
        itemPos: String? = "",
        pageName: String,
        extra: Map<String, String>? = null
    ) {
        val params = ArrayMap<String, String?>()
        params["page_name"] = pageName
        params["item_pos"] = itemPos
        extra?.let {
            if (it.isNotEmpty()) {
                params.putAll(it)
            }
        }
        // Sent under EVENT_CLICK with tip CODE_CLICK_ITEM, built the same way as trackViewItem.
        trackEventWithTip(Event.EVENT_CLICK.name, CODE_CLICK_ITEM, params)
    }

    /**
     *
     * 点击错误埋点
     * @param page_name
     * @param item_pos
     * @param error_info
     * @param extra
     */
    fun trackClickError(
        page_name: String,
        item_pos: String,
        is_error: Boolean,
        error_code:String?="",
        error_info: String? = "",
        extra: Map<String, String>? = null
    ) {
        val params = ArrayMap<String, String?>()
        params["page_name"] = page_name
        params["item_pos"] = item_pos
        params["is_error"] = if (is_error) "1" else "0"
        params["error_code"] = error_code
        params["error_info"] = error_info
        extra?.let {
            if (it.isNotEmpty()) {
                params.putAll(it)
            }
        }
        // Click errors use EVENT_CLICK with tip CODE_CLICK_ERROR, built the same way as
        // trackViewError.
        trackEventWithTip(Event.EVENT_CLICK.name, CODE_CLICK_ERROR, params)
    }

    /**
     * 页面或控件的点击行为事件事件统计总次数
     * @param tip
     * @param pageName
     * @param itemPos
     * @param gameId
     * @param gameName
     */
    fun trackClick(
        tip: String,
        itemPos: String? = "",
        pageName: String,
        extraInfo: Map<String, String>? = null,
        gameId: String? = "",
        gameName: String? = ""
    ) {
        trackEventWithDetails(
            Event.EVENT_CLICK.name,
            tip,
            itemPos,
            extraInfo,
            pageName,
            0,
            gameId,
            gameName
        )
    }

    /**
     * 页面访问时长行为事件事件统计总时长，游戏时长访问事件统计总时长，鼠标悬停访问时间统计总时长
     * @param tip
     * @param pageName
     * @param duration_time
     */
    fun trackDuration(
        tip: String,
        itemPos: String? = "",
        pageName: String,
        extraInfo: Map<String, String>? = null,
        duration_time: Long = 0,
        gameId: String? = "",
        gameName: String? = ""
    ) {
        // The only wrapper that passes a caller-chosen duration into trackEventWithDetails; the
        // default 0 means no duration_time key is sent.
        trackEventWithDetails(
            Event.EVENT_DURATION.name,
            tip,
            itemPos,
            extraInfo,
            pageName,
            duration_time,
            gameId,
            gameName
        )
    }

    /**
     * Same merge as trackEventWithTip, but it accepts values that are not strings.
     */
    fun trackEventMap(eventName: String, tip: String, params: Map<String, Any?>) {
        val eventMap = ArrayMap<String, Any?>()
        eventMap.putAll(params)
        eventMap["tip"] = tip
        track(eventName, eventMap)
    }

    /**
     * 每次会话结束时产生，表示这段会话的会话时长
     * @param tip
     * @param game_status
     * @param duration_time
     * @param sessionId
     * @param session_time
     * @param netdisplay_status
     */
    // The forms the older screens call.

    fun trackPv(tip: String, itemPos: String?, pageName: String) = trackPV(tip, itemPos, pageName)

    /**
     * Shares its name with the one-argument trackPageView but records through trackPV, using the
     * caller's tip instead of CODE_PV_PAGE.
     */
    fun trackPageView(tip: String, itemPos: String?, pageName: String) = trackPV(tip, itemPos, pageName)

    fun reportEvent(tip: String, itemPos: String?, pageName: String) = trackView(tip, itemPos, pageName)

    fun trackPageClick(tip: String, itemPos: String?, pageName: String, extraInfo: Map<String, String>?) =
        trackClick(tip, itemPos, pageName, extraInfo)

    /**
     * Two positional strings resolve to this overload rather than to the longer trackClick, whose
     * third argument, pageName, has no default.
     */
    fun trackClick(itemPos: String, pageName: String) = trackClickItem(itemPos, pageName)

    fun trackExposure(itemPos: String, pageName: String) = trackViewItem(itemPos, pageName)

    /**
     * Reports through trackViewError with empty error_code and error_info and no extra.
     */
    fun trackEvent(pageName: String, itemPos: String, isError: Boolean) = trackViewError(pageName, itemPos, isError)

    /**
     * Unlike trackEventWithDetails, duration_time is always sent, so 0 appears as 0.
     * netdisplay_status is encoded as 1 for true and 2 for false, and the map goes out under
     * EVENT_DURATION.
     */
    fun trackSessionDuration(
        tip: String,
        game_status: String,
        duration_time: Long = 0,
        sessionId: String? = "",
        session_time: String? = "",
        netdisplay_status: Boolean,
        node_name: String?,
        node_id: String?
    ) {
        val params = ArrayMap<String, String?>()
        params["game_status"] = game_status
        params["duration_time"] = duration_time.toString()
        params["sessionId"] = sessionId
        params["session_time"] = session_time
        params["netdisplay_status"] = if (netdisplay_status) "1" else "2"
        params["node_name"] = node_name
        params["node_id"] = node_id
        params["tip"] = tip
        track(Event.EVENT_DURATION.name,params)
    }

    companion object {
        /**
         * getInstance and getInstanceLazy both return the same lazily created instance.
         */
        @JvmStatic fun getInstance(): AppEventTrack = instance
        @JvmStatic fun getInstanceLazy(): AppEventTrack = instance

        /**
         * Tip codes: the helpers above send CODE_VIEW_ITEM, CODE_CLICK_ITEM, CODE_PV_PAGE,
         * CODE_VIEW_ERROR and CODE_CLICK_ERROR themselves, and the general methods take any code
         * as tip.
         */
        const val CODE_VIEW_PAGE = "712.0.0.0.17330"
        const val CODE_VIEW_ITEM = "712.0.0.0.17331"
        const val CODE_CLICK_ITEM = "712.0.0.0.17333"
        const val CODE_PV_PAGE = "712.0.0.0.17334"
        const val CODE_VIEW_ERROR = "712.0.0.0.17335"
        const val CODE_CLICK_ERROR = "712.0.0.0.17336"
        const val CODE_ALT_17906 = "712.0.0.0.17906"
        const val CODE_ALT_20139 = "712.0.0.0.20139"

        /**
         * APP_ID
         */
        @get:JvmStatic
        val appId: String = "31000000731"

        /**
         * Built on first access under a lock, so concurrent first calls share one instance; Java
         * sees the getter as instance().
         */
        @JvmStatic
        @get:JvmName("instance") val instance: AppEventTrack by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppEventTrack() }
    }
}
