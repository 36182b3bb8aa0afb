package com.eldanex.http;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Request callback. Implementations in this package turn a successful response with an empty or
 * unparsable body into onFailure.
 */
public interface HttpCallBack{

    /**
     * 网络异常
     * @param call              请求
     * @param errorCode         ErrorCode      异常状态码， 包含网络异常 和 接口非200 首包数据异类
     * @param errorMsg          error String    包含网络故障 和 接口非200
     */
    void onFailure(Call call, int errorCode, String errorMsg);

    /**
     * 请求返回
     * 如果data 数据类型有问题，则会走onFailure
     * @param call      请求内容
     * @param response  返回内容
     */
    void onResponse(Call call, Response response);

}
