/*
 * Wraps a single OneTrack instance behind a lazily created singleton and turns app tracking calls
 * into named events with string parameters. Each track method builds a parameter map and passes
 * it, directly or through trackEvent or trackEventWithTip, to sendEvent. sendEvent merges the
 * property provider's extras and hands the map to OneTrack. Events sent before init has created
 * the OneTrack instance wait in pendingEvents and are replayed at the end of init. The body of
 * init runs at most once, guarded by an atomic flag, while the pending queue and provider reads
 * share the instance's monitor.
 */
package com.cloud.common.track

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.collection.ArrayMap
import com.xiaomi.onetrack.Configuration
import com.xiaomi.onetrack.OneTrack
import com.xiaomi.onetrack.ServiceQualityEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import unnamed.ExtrasProvider
import unnamed.Logger

class AppEventTrack private constructor() {
    /**
     * Set by the first init call that runs its body; later calls see true and return without doing
     * anything.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Null until init builds it; sendEvent treats null as the signal to queue the event rather
     * than send it.
     */
    private var oneTrack: OneTrack? = null
    /**
     * Read on every send; its extras are merged last, so they replace any parameter with the same
     * key.
     */
    private var propertyProvider: ExtrasProvider? = null
    /**
     * Event name and parameters of events sent before init, in arrival order; stored without
     * provider extras, which are merged when the event is replayed through sendEvent.
     */
    private val pendingEvents = ArrayDeque<Pair<String, Map<String, Any?>>>()

    companion object {
        @JvmStatic fun getInstanceLazy(): AppEventTrack = INSTANCE
        @JvmStatic fun getLazyInstance(): AppEventTrack = INSTANCE

        // Created on first access under a lock, so every accessor below returns the same object
        // across threads.
        val INSTANCE: AppEventTrack by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppEventTrack()
        }

        @JvmStatic
        fun getInstance(): AppEventTrack {
            return INSTANCE
        }

        // Callers reach the one instance under both names.
        @get:JvmName("instanceValue")
        val instance: AppEventTrack
            get() = INSTANCE

        private val APP_ID = "YOUR_ONETRACK_APP_ID"
        fun getAppId(): String {
            return APP_ID
        }
    }


    /**
     * Builds and configures the OneTrack instance and replays queued events; channel and testMode
     * only take effect on the first call, since later calls fail the compareAndSet.
     */
    fun init(context: Context, channel: String = "DEFAULT_CHANEL", testMode: Boolean = false) {
        if (initialized.compareAndSet(false, true)){
            // OneTrack runs in SDK mode when the app's package name matches the one checked by
            // isGameCenter, otherwise in APP mode.
            val mode = if (isGameCenter(context)){
                 OneTrack.Mode.SDK
            }else{
                OneTrack.Mode.APP
            }
            Log.d("AppEventTrack", "setmode: ${mode}")
            // 上传数据使用的appId
            // 发布渠道
            // 打开异常捕获功能
            oneTrack = OneTrack.createInstance(
                context, Configuration.Builder()
                    .setAppId(getAppId())
                    .setInternational(false)
                    .setMode(mode)
                    .setChannel(channel)
                    .setExceptionCatcherEnable(true)
                    .build()
            )
            // 是否开启日志
            OneTrack.setDebugMode(false)
            // 是否禁用OneTrack的数据上传功能
            OneTrack.setDisable(false)
            // 告知OneTrack SDK开发者已满足用户隐私授权
            setPrivacyPolicyAccepted(true)
            // 是否使用独立的测试环境
            OneTrack.setTestMode(testMode)
            // Collects the name of every Event constant so the hook reports exactly those names as
            // recommend events.
            val set : HashSet<String> = HashSet()
                    Event.values().forEach {item->
                set.add(item.name)
                    }
            oneTrack?.setEventHook(RecommendEventHook(set))
            Logger.tag("AppEvent").log("init: 初始化完成")
            // Replay happens after oneTrack is set, so each sendEvent call here reaches OneTrack
            // instead of being queued again; other threads that try to queue wait on the same lock
            // until the clear is done.
            synchronized(this) {
                pendingEvents.forEach { sendEvent(it.first, it.second) }
                pendingEvents.clear()
            }

        }
    }

    private fun isGameCenter(context: Context): Boolean {
        return context.packageName == "com.xiaomi.gamecenter"
    }

    /**
     * Returns null until init has created the OneTrack instance.
     */
    fun getOaid(context: Context): String? {
        return oneTrack?.getOAID(context)
    }

    /**
     * Has no effect before init, because the call is made on a null oneTrack.
     */
    fun setPrivacyPolicyAccepted(isAccepted: Boolean) {
        oneTrack?.setCustomPrivacyPolicyAccepted(isAccepted)
    }

    fun trackView(
        tip: String,
        itemPos: String? = "",
        pageName: String,
        extraInfo: Map<String, String>? = null
    ) {
        trackEvent("EVENT_VIEW", tip, itemPos, extraInfo, pageName)
    }

    fun trackClick(
        tip: String,
        itemPos: String? = "",
        pageName: String,
        extraInfo: Map<String, String>? = null,
        gameId: String? = "",
        gameName: String? = "",
    ) {
        // Passes a duration of 0, so the click never carries duration_time.
        trackEvent("EVENT_CLICK", tip, itemPos, extraInfo, pageName,0,gameId, gameName)
    }

    fun trackPv(
        tip: String,
        itemPos: String? = "",
        pageName: String,
        extraInfo: Map<String, String>? = null,
        gameId: String? = "",
        gameName: String? = "",
        ) {
        trackEvent("EVENT_PV", tip, itemPos, extraInfo, pageName,0,gameId, gameName)
    }

    fun trackDuration(
        tip: String,
        itemPos: String? = "",
        pageName: String,
        extraInfo: Map<String, String>? = null,
        duration_time: Long = 0,
        gameId: String? = "",
        gameName: String? = "",
    ) {
        trackEvent("EVENT_DURATION", tip, itemPos, extraInfo, pageName, duration_time, gameId, gameName)
    }
    /**
     * Builds the parameter map for view, click, page view and duration events: tip is always set,
     * while item_pos, page_name, game_id and game_name are added only when non-empty. For example,
     * itemPos "" with pageName "home" and duration 0 yields just tip and page_name.
     */
    fun trackEvent(
        eventName: String,
        tip: String,
        itemPos: String?,
        extraInfo: Map<String, String>?,
        pageName: String,
        duration_time: Long=0,
        gameId: String? = "",
        gameName: String? = "",
    ) {
        val params = ArrayMap<String, Any?>()
        params["tip"] = tip

        if (!itemPos.isNullOrEmpty()){
            params["item_pos"] = itemPos
        }

        if ((extraInfo != null)){
            // Added before page_name, game_id and game_name, so those fields replace any
            // same-named keys from extraInfo; a tip key in extraInfo replaces the tip set above.
            params.putAll(extraInfo)
        }

        if (!TextUtils.isEmpty(pageName)) {
            params["page_name"] = pageName
        }

        if(!TextUtils.isEmpty(gameId)){
            params["game_id"] = gameId
        }

        if(!TextUtils.isEmpty(gameName)){
            params["game_name"] = gameName
        }
        // Zero and negative durations are left out; a positive one is stored as text, e.g. 1500
        // becomes "1500".
        if(duration_time > 0 ){
            params["duration_time"] = duration_time.toString()
        }
        sendEvent(eventName, params)
    }

    /**
     * Copies params so the caller's map is not changed, then sets tip last so it replaces any tip
     * entry in params.
     */
    fun trackEventWithTip(eventName: String, tip: String, params: Map<String, String?>) {
        val cloneMap = ArrayMap<String,Any?>()
        cloneMap.putAll(params)
        cloneMap["tip"] = tip
        sendEvent(eventName, cloneMap)
    }

    /**
     * Same as trackEventWithTip but accepts non-string values.
     */
    fun trackEventWithTipObjects(eventName: String, tip: String, params: Map<String, Any?>) {
        val cloneMap = ArrayMap<String,Any?>()
        cloneMap.putAll(params)
        cloneMap["tip"] = tip
        sendEvent(eventName, cloneMap)
    }


    fun trackServiceQuality(event: ServiceQualityEvent) {
        oneTrack?.trackServiceQualityEvent(event)
    }

    /**
     * Merges params with the provider's extras into a copy and sends it; if OneTrack does not
     * exist yet, the original params go to pendingEvents and the extras are merged again at
     * replay.
     */
    private fun sendEvent(eventName: String, params: Map<String, Any?>) {
        val cloneMap = ArrayMap<String, Any?>()
        cloneMap.putAll(params)

        synchronized(this) {
            // Extras are read under the lock shared with the queue and overwrite keys already in
            // the copy.
            propertyProvider?.getExtras()?.let {
                cloneMap.putAll(it)
            }
        }
        // Events sent before init are queued and replayed once OneTrack exists
        if (oneTrack == null){
            synchronized(this) {
                pendingEvents.add(Pair(eventName, params))
            }
            return
        }
        Logger.tag("AppEvent").log("[cloud-data-track] : $cloneMap $eventName")
        oneTrack?.track(eventName, cloneMap)
    }




    /**
     * Uses a fixed tip; only page_name is sent besides it.
     */
    fun trackPageView(page_name: String) {
        val params = ArrayMap<String, String?>()
        params["page_name"] = page_name
        trackEventWithTip("EVENT_PV", "712.0.0.0.17334", params)
    }

    fun trackViewItem(
        itemPos: String? = "",
        pageName: String,
        extra: Map<String, String>? = null
    ) {
        // Unlike trackEvent, item_pos is always present, even when null or empty, and extra is
        // added after page_name and item_pos so it can replace them.
        val params : ArrayMap<String, String?> = ArrayMap<String, String?>()
        params["page_name"] = pageName
        params["item_pos"] = itemPos
        if (extra != null && extra.isNotEmpty()) {
            params.putAll(extra)
        }
        trackEventWithTip("EVENT_VIEW", "712.0.0.0.17331", params)
    }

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
        // is_error is sent as "1" or "0"; error_code and error_info are present even when null.
        params["is_error"] = if (is_error) "1" else "0"
        params["error_code"] = error_code
        params["error_info"] = error_info
        if (extra != null && extra.isNotEmpty()) {
            params.putAll(extra)
        }
        trackEventWithTip("EVENT_VIEW", "712.0.0.0.17335", params)
    }

    fun trackClickItem(
        itemPos: String? = "",
        pageName: String,
        extra: Map<String, String>? = null
    ) {

        val params = ArrayMap<String, String?>()
        params["page_name"] = pageName
        params["item_pos"] = itemPos
        if (extra != null && extra.isNotEmpty()) {
            params.putAll(extra)
        }
        trackEventWithTip("EVENT_CLICK", "712.0.0.0.17333", params)
    }

    fun trackClickError(
        page_name: String,
        item_pos: String,
        is_error: Boolean,
        error_code: String? = "",
        error_info: String? = "",
        extra: Map<String, String>? = null
    ) {
        // Same parameters as trackViewError, sent as a click event with its own tip.
        val params = ArrayMap<String, String?>()
        params["page_name"] = page_name
        params["item_pos"] = item_pos
        params["is_error"] = if (is_error) "1" else "0"
        params["error_code"] = error_code
        params["error_info"] = error_info
        if (extra != null && extra.isNotEmpty()) {
            params.putAll(extra)
        }
        trackEventWithTip("EVENT_CLICK", "712.0.0.0.17336", params)
    }


    fun trackDevelop(number: Int) {

        val params = ArrayMap<String, Any?>()
        // The number travels as a decimal string under num, with no tip.
        params["num"] = number.toString()
        sendEvent("EVENT_DEVELOP", params)
    }


    fun trackGameDuration(
        tip:String,
        game_status:String,
        duration_time: Long,
        sessionId: String?,
        session_time: String?,
        netdisplay_status: Boolean,
        node_name: String?,
        node_id : String?,
    ) {
        val params = ArrayMap<String, Any?>()
        params["game_status"] = game_status         //游戏状态（开始游戏或者退出游戏），
        params["duration_time"] =  duration_time.toString()  // 游戏时长，
        params["sessionId"] = sessionId                       // 游戏会话id，关联开始游戏和退出游戏打点
        params["session_time"] = session_time                   //游戏会话启动时间戳
        // Sent as "1" when true and "2" when false.
        params["netdisplay_status"] = if(netdisplay_status) "1" else "2"  //游戏时推流、直连
        params["node_name"] = node_name                    // 云手机节点名称
        params["node_id"] = node_id                    // 云手机节点ID
        params["tip"] = tip                  // 打点id
        sendEvent("EVENT_DURATION", params)
    }

    fun trackNetInfo(
        tip: String,
        pingResult: String?,
        bandwidth: String?,
        ping_gateway: Int,
        singal_level: String,
        rssi: String?,
        singal_type: String?,
        speed_type: String?,
        speed_again: String?,
        gateway_ip: String?
    ) {
        // Every field is put even when null; ping_gateway is converted to text.
        val params = ArrayMap<String,Any?>()
        params["ping_result"] = pingResult
        params["bandwidth"] = bandwidth
        params["ping_gateway"] = ping_gateway.toString()
        params["singal_level"] = singal_level
        params["singal_type"] = singal_type
        params["rssi"] = rssi
        params["speed_type"] = speed_type
        params["speed_again"] = speed_again
        params["gateway_ip"] = gateway_ip
        params["tip"] = tip
        sendEvent("EVENT_NET_INFO", params)
    }


    fun trackStatus(
        itemPos: String?,
        pageName: String,
        extra: Map<String, String>?
    ) {

        // No tip is added; extra can override page_name and item_pos.
        val params = ArrayMap<String, Any?>()
        params["page_name"] = pageName
        params["item_pos"] = itemPos
        if (extra != null && extra.isNotEmpty()) {
            params.putAll(extra)
        }

        sendEvent("EVENT_STATUS", params)
    }


    fun trackVirtualKey(
        buttonParams: Map<String, Any?>,
    ) {
        // The map is passed through as given, with no tip added.
        sendEvent("EVENT_VIRTUALKEY", buttonParams)
    }

    // Callers use these forms of the events above.
    fun trackClick(itemPos: String?, pageName: String) = trackClickItem(itemPos, pageName)
    /**
     * Two-argument overloads such as this one route to trackClickItem and its fixed tip rather
     * than to the tip-taking trackClick.
     */
    fun trackSimpleClick(itemPos: String?, pageName: String) = trackClickItem(itemPos, pageName)
    fun recordEvent(itemPos: String?, pageName: String, extra: Map<String, String>?) =
        trackClickItem(itemPos, pageName, extra)
    fun trackEvent(itemPos: String?, pageName: String, extra: Map<String, String>?) =
        trackClickItem(itemPos, pageName, extra)
    fun trackExposure(itemPos: String?, pageName: String) = trackViewItem(itemPos, pageName)
    /**
     * Overloads trackPageView(page_name); this form goes through trackPv and its caller-supplied
     * tip.
     */
    fun trackPageView(tip: String, itemPos: String?, pageName: String) = trackPv(tip, itemPos, pageName)
    fun trackPvDefaults(tip: String, itemPos: String?, pageName: String) = trackPv(tip, itemPos, pageName)
    fun trackPageClick(tip: String, itemPos: String?, pageName: String, extra: Map<String, String>?) =
        trackClick(tip, itemPos, pageName, extra)
    fun markPage(number: Int) = trackDevelop(number)

    /**
     * The game menu's page view when the drawer opens, with the game's id and key.
     */
    fun trackDrawerOpen(tip: String, itemPos: String?, pageName: String, gameId: String?, gameKey: String?) {
        // game_key is sent only when gameKey is non-empty; gameName stays at its default empty
        // value, so trackEvent leaves game_name out.
        val extra = if (gameKey.isNullOrEmpty()) null else mapOf("game_key" to gameKey)
        trackPv(tip, itemPos, pageName, extra, gameId)
    }

    /**
     * Takes effect from the next send; passing null stops extras from being merged.
     */
    fun setPropertyProvider(provider: ExtrasProvider?) {
        propertyProvider = provider
    }

}
