/*
 * Process-wide holder of HttpRequestProtocol clients, one per timeout profile, plus a lazily built
 * work-manager client and a debug flag. The four timeout clients are created eagerly when the
 * factory is constructed. Their getters only rebuild a client if its public field has been set to
 * null. The singleton comes from a holder class, although the public constructor still lets code
 * build separate factories.
 */
package com.eldanex.http;
import com.obrevo.http.HttpRequestProtocol;

import com.obrevo.utils.log.WLLog;

import com.obrevo.utils.WLCGTAGUtils;
import unnamed.DefaultRequestHttpClient;
import unnamed.LongTimeoutHttpRequest;
import unnamed.ShortHttpClientFactory;
import unnamed.DefaultOkHttpProvider;

public class HttpRequestFactory {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildHttpLogTAG("HttpRequestFactory");
    static {
        WLLog.d(TAG, "httpVersion=1.0.1");
    }

    public HttpRequestProtocol mShortTimeoutHttpRequest = new ShortHttpClientFactory();
    public HttpRequestProtocol mDefaultTimeoutHttpRequest = new DefaultOkHttpProvider();
    public HttpRequestProtocol mLongTimeoutHttpRequest = new LongTimeoutHttpRequest();
    public HttpRequestProtocol m1SecConnectTimeoutHttpRequest = new DefaultRequestHttpClient();
    /** work_manager */
    public CustomizeHttpRequestImpl mWorkManagerHttpRequest;
    /** debug模式开关  */
    public boolean debugMode = false;

    /**
     * InstanceHolder is loaded on the first getInstance call, and JVM class initialization creates
     * the single shared instance exactly once.
     */
    public static final HttpRequestFactory getInstance(){ return InstanceHolder.getInstance(); }
    public static class InstanceHolder{
        public static final HttpRequestFactory instance = new HttpRequestFactory();
        public static HttpRequestFactory getInstance(){ return instance; }
    }


    public HttpRequestFactory(){


    }

    /**
     * @return 正常请求工具
     */
    public HttpRequestProtocol getShortTimeoutHttpRequest() {
        if(mShortTimeoutHttpRequest == null){
            mShortTimeoutHttpRequest = new ShortHttpClientFactory();
        }
        return mShortTimeoutHttpRequest;
    }

    /**
     * @return 默认请求工具
     */
    public HttpRequestProtocol getDefaultTimeoutHttpRequest() {
        if(mDefaultTimeoutHttpRequest == null){
            mDefaultTimeoutHttpRequest = new DefaultOkHttpProvider();
        }
        return mDefaultTimeoutHttpRequest;
    }

    /**
     * @return 长时间请求工具
     */
    public HttpRequestProtocol getLongTimeoutHttpRequest() {
        if(mLongTimeoutHttpRequest == null){
            mLongTimeoutHttpRequest = new LongTimeoutHttpRequest();
        }
        return mLongTimeoutHttpRequest;
    }

    /**
     * @return 1秒超时请求工具
     */
    public HttpRequestProtocol get1SecTimeoutHttpRequest() {
        if(m1SecConnectTimeoutHttpRequest == null){
            m1SecConnectTimeoutHttpRequest = new DefaultRequestHttpClient();
        }
        return m1SecConnectTimeoutHttpRequest;
    }

    /**
     * @return  专门给work_manager请求用的
     */
    public HttpRequestProtocol getWorkManagerHttpRequest(){
        // Built on first request with connection retry off and a tag set. Timeouts, DNS,
        // interceptor and listener are never set here, so they keep their HttpRequestParams
        // defaults.
        if(mWorkManagerHttpRequest == null){
            mWorkManagerHttpRequest = new CustomizeHttpRequestImpl
                    .Builder()
                    .retryOnConnectionFailure(false)
                    .setTag("WorkManagerHttpRequest")
                    .create();
        }
        return mWorkManagerHttpRequest;
    }

    /**
     * 是否是debug模式
     */
    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
