/*
 * Builds an OkHttpClient from an HttpRequestParams bag. Builder fills the params through chained
 * setters, create hands them to the constructor, and getOkHttpClient builds the client on its
 * first call and caches it. createOkHttpClient starts from the inherited createOkHttpBuilder,
 * applies the retry flag and three timeouts, and adds the DNS, interceptor and event listener only
 * when each is non-null.
 */
package com.eldanex.http;

import java.util.concurrent.TimeUnit;

import unnamed.BaseHttpClient;

import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.obrevo.utils.WLCGTAGUtils;
import unnamed.HttpRequestParams;

public class CustomizeHttpRequestImpl  extends BaseHttpClient {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildHttpLogTAG("CustomizeHttpRequest");
    public HttpRequestParams mRequestParams;
    public OkHttpClient client;

    @Override
    public OkHttpClient createOkHttpClient() {
        // All three timeouts are read as milliseconds. Params changed after the first
        // getOkHttpClient call do not affect the cached client.
        OkHttpClient.Builder okBuilder = createOkHttpBuilder("CustomizeHttpRequest")
                .retryOnConnectionFailure(mRequestParams.retryOnConnectionFailure)
                .connectTimeout(mRequestParams.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mRequestParams.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mRequestParams.writeTimeout, TimeUnit.MILLISECONDS);

        if(mRequestParams.dns != null){
            okBuilder.dns(mRequestParams.dns);
        }

        if(mRequestParams.customInterceptor != null){
            okBuilder.addInterceptor(mRequestParams.customInterceptor);
        }

        if(mRequestParams.listener != null){
            okBuilder.eventListener(mRequestParams.listener);
        }

        return okBuilder.build();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // The client is built once and reused. Assigning null to client forces a rebuild from the
        // current params on the next call.
        if(client == null){
            client = createOkHttpClient();
        }
        return client;
    }

    /**
     * The Builder passes its own params object, not a copy. Builder setters called after create
     * therefore still change the params this instance reads.
     */
    public CustomizeHttpRequestImpl(HttpRequestParams params) {
        this.mRequestParams = params;
    }

    public static class Builder{
        /**
         * Each Builder owns one params object. Any value never set keeps whatever default
         * HttpRequestParams gives it.
         */
        public HttpRequestParams mRequestParams = new HttpRequestParams();

        public Builder setTimeout_connect(long time){mRequestParams.connectTimeout = time; return this;}
        public Builder setTimeout_read(long time){mRequestParams.readTimeout = time; return this;}
        public Builder setTimeout_wirte(long time){mRequestParams.writeTimeout = time; return this;}
        /**
         * This method writes the same field as retryOnConnectionFailure below, so the last call
         * wins.
         */
        public Builder setRetryOnFailure(boolean retry){mRequestParams.retryOnConnectionFailure = retry; return this;}
        public Builder setDns(Dns dns){mRequestParams.dns = dns; return this;}
        /**
         * 自定义 interceptor
         * @param customInterceptor  添加自定义拦截器
         */
        public Builder setCustomInterceptor(Interceptor customInterceptor){
            mRequestParams.customInterceptor = customInterceptor;
            return this;
        }
        /**
         * 设置 eventListener
         */
        public Builder setListener(EventListener eventListener){
            mRequestParams.listener = eventListener;
            return this;
        }

        /**
         * 设置tag
         */
        public Builder setTag(String tag){
            mRequestParams.tag = tag;
            return this;
        }

        /**
         * 连接失败时是否重试
         */
        public Builder retryOnConnectionFailure(boolean log){
            // Despite the parameter name, the value is the retry flag.
            mRequestParams.retryOnConnectionFailure = log;
            return this;
        }


        /**
         * Can be called repeatedly, but every instance it returns shares the same params object.
         */
        public CustomizeHttpRequestImpl create(){
            return new CustomizeHttpRequestImpl(mRequestParams);
        }
    }
}
