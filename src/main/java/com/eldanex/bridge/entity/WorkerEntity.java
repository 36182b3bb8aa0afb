/*
 * Holds the data of one request to be reported: its tag, url, signature, message, extra info and a
 * delay that defaults to -1. It is a plain holder with public fields; check() validates it and the
 * two string methods format it for logs.
 */
package com.eldanex.bridge.entity;

import android.text.TextUtils;

/**
 * 单项请求实体类
 */
public class WorkerEntity {

    /**
     * 本次请求的标识
     */
    public String workerTag;

    /**
     * 请求的url
     */
    public String url;

    /**
     * 请求的签名
     */
    public String signParam;

    /**
     * 上报的消息
     */
    public String reportMessage;

    /**
     * 延迟时长
     */
    public long workerDelayTime = -1;

    /**
     * 上报的额外消息
     */
    public String extraInfo;

    /**
     * TextUtils.isEmpty treats null and "" alike, so each of the four string fields must be
     * non-null and non-empty; extraInfo and workerDelayTime are not checked.
     */
    public boolean check() {
        return !TextUtils.isEmpty(url)
                && !TextUtils.isEmpty(signParam)
                && !TextUtils.isEmpty(reportMessage)
                && !TextUtils.isEmpty(workerTag);
    }

    public String getLogInfo() {
        return "workerTag='" + workerTag + "\n" +
                "extraInfo='" + extraInfo;
    }

    @Override
    public String toString() {
        return "WorkerEntity{" +
                "requestTag='" + workerTag + '\'' +
                ", url='" + url + '\'' +
                ", signParam='" + signParam + '\'' +
                ", reportMessage.length='" + reportMessage.length() + '\'' +
                ", workerDelayTime=" + workerDelayTime +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
