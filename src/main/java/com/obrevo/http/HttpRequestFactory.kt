/*
 * Holds HTTP request clients for the whole process, one per timeout profile, each created lazily,
 * along with a debug flag. Each accessor checks its private field, builds the client on the first
 * call and returns the cached instance afterwards, so every caller gets the same object for a
 * given profile. The WorkManager client is configured here through
 * CustomizeHttpRequestImpl.Builder, while the others use their classes' no-argument constructors.
 * Loading the object logs the fixed version string once from init.
 */
package com.obrevo.http

import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import unnamed.DefaultOkHttpProvider
import unnamed.DefaultRequestHttpClient
import unnamed.HttpSyncRequestProtocol
import unnamed.LongTimeoutHttpRequest
import unnamed.NoOpCallback
import unnamed.ShortHttpClientFactory

object HttpRequestFactory {
    val TAG = WLCGTAGUtils.buildHttpLogTAG("HttpFactory")

    /**
     * 是否是开发模式的标志.
     * DEFAULT：false
     */
    var isDebugMode = false

    /**
     * 版本号
     */
    private const val httpVersion = "1.0.1"
    init {
        WLLog.d(TAG, "httpVersion=$httpVersion")
    }

    /**
     * 1秒连接超时的
     */
    private var m1SecConnectTimeoutHttpRequest: HttpRequestProtocol? = null


    /**
     * These fields stay null until the matching accessor first runs. The accessors can then use !!
     * safely because the field was assigned just before.
     */
    private var mDefaultTimeoutHttpRequest: HttpRequestProtocol? = null
    private var mDefaultTimeoutHttpSyncRequest: HttpSyncRequestProtocol? = null
    private var mLongTimeoutHttpRequest: HttpRequestProtocol? = null
    private var mShortTimeoutHttpRequest: HttpRequestProtocol? = null
    /**
     * The field is typed as the concrete class, but the getter returns it as HttpRequestProtocol.
     */
    private var mWorkManagerHttpRequest: CustomizeHttpRequestImpl? = null

    /**
     * 获取1秒连接超时的 HttpRequest
     */
    fun get1SecTimeoutHttpRequest(): HttpRequestProtocol {
        if (m1SecConnectTimeoutHttpRequest == null) {
            m1SecConnectTimeoutHttpRequest = DefaultRequestHttpClient()
        }
        return m1SecConnectTimeoutHttpRequest!!
    }


    /**
     * 获取默认的超时httpReceiver
     */
    val defaultTimeoutHttpRequest: HttpRequestProtocol
        get() {
            if (mDefaultTimeoutHttpRequest == null) {
                mDefaultTimeoutHttpRequest = DefaultOkHttpProvider()
            }
            return mDefaultTimeoutHttpRequest!!
        }

    /**
     * 获取默认的超时同步httpReceiver
     */
    val defaultTimeoutHttpSyncRequest: HttpSyncRequestProtocol
        get() {
            // The synchronous variant is cached in its own field, separate from the asynchronous
            // default.
            if (mDefaultTimeoutHttpSyncRequest == null) {
                mDefaultTimeoutHttpSyncRequest = NoOpCallback()
            }
            return mDefaultTimeoutHttpSyncRequest!!
        }

    /**
     * 获取一个长的超时httpReceiver
     */
    val longTimeoutHttpRequest: HttpRequestProtocol
        get() {
            if (mLongTimeoutHttpRequest == null) {
                mLongTimeoutHttpRequest = LongTimeoutHttpRequest()
            }
            return mLongTimeoutHttpRequest!!
        }

    /**
     * 获取短的链接超时httpReceiver
     */
    val shortTimeoutHttpRequest: HttpRequestProtocol
        get() {
            if (mShortTimeoutHttpRequest == null) {
                mShortTimeoutHttpRequest = ShortHttpClientFactory()
            }
            return mShortTimeoutHttpRequest!!
        }

    /**
     * 获取WorkManager使用的 HttpRequest
     * 禁用重试机制
     */
    fun getWorkManagerHttpRequest(): HttpRequestProtocol {
        // Built with retry on connection failure turned off and with a tag. Timeouts, DNS,
        // interceptor and listener keep the values a fresh HttpRequestParams holds.
        if (mWorkManagerHttpRequest == null) {
            mWorkManagerHttpRequest = CustomizeHttpRequestImpl.Builder()
                .retryOnConnectionFailure(false)
                .setTag("WorkManagerHttpRequest")
                .create()
        }
        return mWorkManagerHttpRequest!!
    }
}
