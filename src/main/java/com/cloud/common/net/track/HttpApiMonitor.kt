/*
 * Bridges ApiMonitorCore request callbacks to service-quality events and matches request paths
 * against templated API paths. init registers a listener whose start and end callbacks both go
 * through trackApiMonitor. That method copies the bean's address, timings and error into a
 * ServiceQualityEvent and hands it to AppEventTrack. init also turns off ApiMonitorCore inspection
 * and starts AppMonitorControlTrack. matchApiPath builds apiRules once and reuses it, so the
 * shared singleton keeps the first non-empty path list it was given.
 */
package com.cloud.common.net.track

import android.content.Context
import com.cloud.common.track.AppEventTrack
import com.ellelor.apimonitor.bean.ApiMonitorDataBean
import com.ellelor.apimonitor.bean.NetState
import com.xiaomi.onetrack.OneTrack
import com.xiaomi.onetrack.ServiceQualityEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import unnamed.ApiMonitorCore
import unnamed.ApiMonitorListener
import unnamed.Logger
import unnamed.MatchRequestInfo

class HttpApiMonitor {
    //原始接口路径及其匹配正则的缓存
    val apiRules = CopyOnWriteArrayList<MatchRequestInfo>()

    companion object {
        // Renamed for the same reason as in AppMonitorControlTrack: a getInstance() getter would
        // clash with the function below.
        @get:JvmName("instanceValue")
        val instance: HttpApiMonitor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HttpApiMonitor() }

        @JvmStatic
        fun getInstance(): HttpApiMonitor = instance
    }


    fun init(context: Context, uuid: String, appVersionCode: Int, fromApp: String) {
        // The application context is passed so the core keeps no reference to an Activity.
        ApiMonitorCore.getInstance().init(
            context.applicationContext, AppEventTrack.getAppId(),
            uuid, appVersionCode, fromApp, object : ApiMonitorListener {
                // Start callbacks pass false, so their events carry result type FAILED.
                override fun onRequestStart(bean: ApiMonitorDataBean?, netState: NetState?) {
                    trackApiMonitor(bean, netState, false)
                }

                override fun onRequestEnd(bean: ApiMonitorDataBean?, netState: NetState?) {
                    // End callbacks pass true, so they report SUCCESS whatever bean.netCode holds.
                    trackApiMonitor(bean, netState, true)
                }

                override fun getName(): String {
                    return "https://www.baidu.com"
                }
            })

        ApiMonitorCore.setInspectionEnabled(false)

        //软件包埋点初始化
        AppMonitorControlTrack.instance.init(context, "DEFAULT_CHANEL", "")

    }

    /**
     * Maps the six listed states one to one; null or any other state yields null, leaving the
     * event's network type null.
     */
    private fun NetState?.toOneTrackNetType(): OneTrack.NetType? {
        return when (this) {
            NetState.NOT_CONNECTED -> OneTrack.NetType.NOT_CONNECTED
            NetState.WIFI -> OneTrack.NetType.WIFI
            NetState.MOBILE_2G -> OneTrack.NetType.MOBILE_2G
            NetState.MOBILE_3G -> OneTrack.NetType.MOBILE_3G
            NetState.MOBILE_4G -> OneTrack.NetType.MOBILE_4G
            NetState.MOBILE_5G -> OneTrack.NetType.MOBILE_5G
            else -> null
        }
    }

    private fun trackApiMonitor(bean: ApiMonitorDataBean?, netState: NetState?, isSuccess: Boolean) {
        // Callbacks with a null bean produce no event.
        if (bean != null) {
            val event = ServiceQualityEvent.Builder()
                .setScheme(bean.scheme)
                .setHost(bean.host)
                .setPort(bean.port)
                .setPath(bean.path)
                .setIps(*(if (bean.ips == null) emptyArray<String>() else bean.ips.toTypedArray()))
                .setResponseCode(bean.netCode)
                .setResultType(if (isSuccess) ServiceQualityEvent.ResultType.SUCCESS else ServiceQualityEvent.ResultType.FAILED)
                .setDnsLookupTime(bean.dns)
                .setTcpConnectTime(bean.connect)
                .setExceptionTag(bean.errorMsg)
                .setHandshakeTime(bean.handShake)
                .setRequestDataSendTime(bean.requestDataSend)
                .setReceiveFirstByteTime(bean.responseFirstByte)
                .setReceiveAllByteTime(bean.responseAllByte)
                .setDuration(bean.allDuration)
                .setNetSdkVersion("3.14.9")
                .setRequestTimestamp(bean.dateTime)
                .setRequestNetType(netState.toOneTrackNetType())
                .build()
            // Sent through AppEventTrack, not through the OneTrack instance held by
            // AppMonitorControlTrack.
            AppEventTrack.getInstance().trackServiceQuality(event)
        }
    }



    /**
     * 用于接口匹配，返回匹配到的原始接口路径，未匹配时返回空字符串
     */
    fun matchApiPath(apiPathList: List<String>, requestPath: String): String {
        Logger.info("匹配 请求的接口地址：$requestPath")
        // The cache is built only while empty. A later call with a different list still matches
        // against the first list.
        if (apiRules.isEmpty()) {
            //将路径中的占位符替换为正则后存入缓存
            apiRules.addAll(apiPathList.map {
                // Each template becomes a slash-prefixed regex. For example,
                // "user/{userId}/game/{gameId}" becomes "/user/[a-zA-Z\d+=]+/game/\d+". Other
                // characters go into the regex as written.
                MatchRequestInfo(
                    it,
                    "/" + it
                        .replace(
                            "{userId}",
                            "[a-zA-Z\\d+=]+"
                        ).replace("{gameId}", "\\d+").replace("{shelfId}", "\\d+")
                )
            })
        }
        // Rules are checked in list order and the first match wins.
        for (i in apiRules) {
            // Each pattern is compiled again on every call; only the regex source is cached.
            val pattern: Pattern = Pattern.compile(i.pattern)
            val matcher = pattern.matcher(requestPath)
            // matches() needs the whole path to fit. So "/user/ab12/game/7" matches the example
            // rule, but "/user/ab12/game/7/x" does not.
            if (matcher.matches()) {
                // Returns the template, not the concrete path; the example returns
                // "user/{userId}/game/{gameId}".
                return i.originPath
            }
        }
        return ""
    }
}
