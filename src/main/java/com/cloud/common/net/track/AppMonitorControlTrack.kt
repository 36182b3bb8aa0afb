/*
 * Holds one process-wide OneTrack instance and reports service-quality events through it. init
 * builds that instance only on its first call, guarded by an AtomicBoolean, and every call
 * re-applies privacy consent. trackServiceQuality and the consent setter both go through the
 * nullable oneTrack, so calls made before init do nothing. Each event uses a fixed scheme, host
 * and port and zero timings; only the path, result, response code and network type vary by call.
 */
package com.cloud.common.net.track

import android.content.Context
import com.xiaomi.onetrack.Configuration
import com.xiaomi.onetrack.OneTrack
import com.xiaomi.onetrack.ServiceQualityEvent
import java.util.concurrent.atomic.AtomicBoolean

class AppMonitorControlTrack {
    companion object {
        /**
         * Both accessors return the same lazily created instance.
         */
        @JvmStatic fun getInstance(): AppMonitorControlTrack = instance
        @JvmStatic fun getInstanceLazy(): AppMonitorControlTrack = instance
        /**
         * A property named instance would get a getInstance() getter that clashes with the
         * function above, so the getter is renamed.
         */
        @get:JvmName("instanceValue")
        val instance: AppMonitorControlTrack by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppMonitorControlTrack()
        }
    }

    /**
     * Flips to true once, on the first init call, and never resets.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Stays null until init runs, so every call through it before then is skipped.
     */
    private var oneTrack: OneTrack? = null

    fun init(context: Context, channel: String, instanceId: String?) {
        // Only the first caller builds the instance. Later or concurrent calls skip this block and
        // ignore their context, channel and instanceId.
        if (initialized.compareAndSet(false, true)) {
            //初始化SDK
            oneTrack = OneTrack.createInstance(
                context,
                Configuration.Builder()
                    .setAppId("YOUR_ONETRACK_APP_ID") //应用的appId
                    .setInternational(false)
                    .setMode(OneTrack.Mode.SDK) //上报模式
                    .setChannel(channel) //渠道
                    .build()
            )
            //设置用户唯一识别码
            if (instanceId != null) {
                // A null instanceId skips this call, leaving the id unset by this code.
                oneTrack?.setInstanceId(instanceId)
            }
        }
        //允许上报日志
        setPrivacyPolicyAccepted(true)
    }

    /**
     * 请求服务质量上报
     */
    fun trackServiceQuality(eventName: String, isSuccess: Boolean, netState: OneTrack.NetType) {
        // The target is fixed rather than taken from a real request, and the total duration is
        // always 0.
        val builder = ServiceQualityEvent.Builder()
            .setScheme("https") //协议
            .setHost("cloud.plugin") //域名
            .setPort(443) //端口
            .setPath(eventName) //接口地址
            .setIps() //IP地址
            .setDuration(0) //一次请求总耗时/ms
        // Success reports response code 200 and SUCCESS, with every phase timing set to 0 and the
        // current time as the timestamp.
        if (isSuccess) {
            builder
                .setDnsLookupTime(0) //dns解析耗时/ms
                .setTcpConnectTime(0) //tcp网络连接耗时/ms
                .setHandshakeTime(0) //tls握手耗时/ms
                .setRequestDataSendTime(0) //请求数据发送耗时/ms
                .setReceiveFirstByteTime(0) //接收到第一个字节耗时/ms
                .setReceiveAllByteTime(0) //接收到所有的字节耗时/ms
                .setIps(null) //服务器地址
                .setRequestNetType(netState) //网络类型
                .setResponseCode(200) //网络请求的相应码
                .setResultType(ServiceQualityEvent.ResultType.SUCCESS) //请求结果情况
                .setRequestTimestamp(System.currentTimeMillis()) //请求时间戳
                .setNetSdkVersion("4.9.3")
        } else {
            // Failure reports response code 500 and FAILED, with no phase timings beyond the zero
            // duration set above.
            builder
                .setIps(null)
                .setRequestNetType(netState) //网络类型
                .setResponseCode(500) //网络请求的相应码
                .setRequestTimestamp(System.currentTimeMillis()) //请求时间戳
                .setResultType(ServiceQualityEvent.ResultType.FAILED) //请求结果情况
                .setRequestTimestamp(System.currentTimeMillis()) //请求时间戳
                .setNetSdkVersion("4.9.3")
        }
        // Dropped silently if init has not run yet.
        oneTrack?.trackServiceQualityEvent(builder.build())
    }

    /**
     * 设置用户是否允许上报日志
     *
     * @param isAccepted 为true时允许SDK上报日志
     */
    private fun setPrivacyPolicyAccepted(isAccepted: Boolean) {
        // Does nothing if init has not created oneTrack yet.
        oneTrack?.setCustomPrivacyPolicyAccepted(isAccepted)
    }
}
