/*
 * Builds an OkHttpClient from request parameters that are collected by a fluent builder. Callers
 * chain setters on Builder, and each setter writes into one HttpRequestParams object. They then
 * call create, which hands that object to the private constructor. When the base class asks for a
 * client, createOkHttpClient starts from createOkHttpBuilder and applies the retry flag, the three
 * timeouts in milliseconds, and any DNS, interceptor or event listener that was set.
 */
package com.obrevo.http

import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import unnamed.BaseHttpClient
import unnamed.HttpRequestParams

/**
 * The constructor is private, so instances are made through Builder.create.
 */
class CustomizeHttpRequestImpl  private constructor(private val mRequestParams: HttpRequestParams) :
    BaseHttpClient() {
    private val TAG: String = WLCGTAGUtils.buildHttpLogTAG("CustomRequest")

    override fun createOkHttpClient(): OkHttpClient {
        WLLog.d(TAG, "createOkHttpClient: $mRequestParams")
        // Timeout values are read as milliseconds, so setTimeout_connect(1500) gives a connect
        // timeout of 1.5 seconds.
        val builder = createOkHttpBuilder("CustomRequest")
            .retryOnConnectionFailure(mRequestParams.retryOnConnectionFailure)
            .connectTimeout(mRequestParams.connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(mRequestParams.readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(mRequestParams.writeTimeout, TimeUnit.MILLISECONDS)
        // Each optional hook is applied only when it is non-null. If it is unset, the builder
        // keeps whatever createOkHttpBuilder already configured for it.
        if (mRequestParams.dns != null) builder.dns(mRequestParams.dns!!)
        if (mRequestParams.customInterceptor != null) builder.addInterceptor(mRequestParams.customInterceptor!!)
        if (mRequestParams.listener != null) builder.eventListener(mRequestParams.listener!!)
        return builder.build()
    }

    class Builder {
        /**
         * Each builder has one params object, and every setter changes it in place. create passes
         * this same object on, so two create calls on one builder give clients that share the same
         * parameters.
         */
        private val mRequestParams: HttpRequestParams

        init {
            mRequestParams = HttpRequestParams()
        }

        /**
         * 设置连接超时时间
         */
        fun setTimeout_connect(timeout_connect: Long): Builder {
            mRequestParams.connectTimeout = timeout_connect
            return this
        }

        /**
         * 设置读取超时时间
         */
        fun setTimeout_read(timeout_read: Long): Builder {
            mRequestParams.readTimeout = timeout_read
            return this
        }

        /**
         * 设置写入超时时间
         */
        fun setTimeout_wirte(timeout_write: Long): Builder {
            mRequestParams.writeTimeout = timeout_write
            return this
        }

        /**
         *  连接不通是否启动重试
         */
        fun retryOnConnectionFailure(retryOnConnectionFailure: Boolean): Builder {
            mRequestParams.retryOnConnectionFailure = retryOnConnectionFailure
            return this
        }

        /**
         *  设置标识
         */
        fun setTag(tag: String?): Builder {
            mRequestParams.tag = tag
            return this
        }

        /**
         *  设置DNS
         */
        fun setDns(dns: Dns?): Builder {
            mRequestParams.dns = dns
            return this
        }

        /**
         *  设置自定义拦截器
         */
        fun setCustomInterceptor(customInterceptor: Interceptor?): Builder {
            mRequestParams.customInterceptor = customInterceptor
            return this
        }

        /**
         *  设置监听器
         */
        fun setListener(listener: EventListener): Builder {
            mRequestParams.listener = listener
            return this
        }

        /**
         *  创建 CustomizeHttpRequestImpl 对象
         */
        fun create(): CustomizeHttpRequestImpl {
            return CustomizeHttpRequestImpl(mRequestParams)
        }

    }


}
