package com.obrevo.http;

import com.eldanex.http.HttpCallBack;

import java.io.File;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The SDK's HTTP requests: GET, JSON and form POSTs with optional headers and files, answered
 * through an HttpCallBack.
 */
public interface HttpRequestProtocol {
    void setOkHttpClient(OkHttpClient client);

    OkHttpClient getOkHttpClient();

    void get(String url, HttpCallBack callBack);

    void get(String url, Map<String, String> params, HttpCallBack callBack);

    void getWithHeaders(String url, Map<String, String> params, Map<String, String> headers, HttpCallBack callBack);

    void postJson(String url, Map<String, String> jsonParams, HttpCallBack callBack);

    void postJson(String url, String json, HttpCallBack callBack);

    void postJsonWithHeaders(String url, String json, Map<String, String> headers, HttpCallBack callBack);

    void postJsonWithHeaders(String url, Map<String, String> jsonParams, Map<String, String> headers, HttpCallBack callBack);

    void postParams(String url, Map<String, String> formParams, HttpCallBack callBack);

    void postParamsWithHeaders(String url, Map<String, String> formParams, Map<String, String> headers, HttpCallBack callBack);

    void postParamsWithHeadersAndFiles(String url, String tag, Map<String, String> params, Map<String, String> headers, Map<String, ? extends File> files, HttpCallBack callBack);
}
