/*
 * Holds the fields of one custom report task. check decides whether the task is usable, while
 * getLogInfo and toString only render fields as text for logs.
 */
package com.eldanex.gamesdk.entity;

import android.text.TextUtils;

/**
 * 自定义上报参数
 */
public class WorkerEntity {

    public String url;
    public String signParam;
    /**
     * 上报内容
     */
    public String reportMessage;
    /**
     * 上报任务的tag
     */
    public String workerTag;
    /**
     * 附加属性
     */
    public String extraInfo;

    public long workerDelayTime = -1;


    /**
     * TextUtils.isEmpty is true for both null and "", so any of these four fields missing fails;
     * extraInfo and workerDelayTime are optional.
     */
    public boolean check() {
        return !TextUtils.isEmpty(url) &&
                !TextUtils.isEmpty(signParam) &&
                !TextUtils.isEmpty(reportMessage) &&
                !TextUtils.isEmpty(workerTag);
    }


    public String getLogInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("workerTag='").append(workerTag).append("\n");
        sb.append("extraInfo='").append(extraInfo);
        return sb.toString();
    }

    @Override
    public String toString() {
        // reportMessage must be non-null here because its length is read; only that length is
        // printed, never the message itself.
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
