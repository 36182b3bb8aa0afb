package com.xiaomi.httpdns.report;

import android.content.Context;

import java.util.Map;

public interface IReport {

    /**
     * Call this before recordEvent, because ReportImpl drops any event recorded before init.
     */
    void init(Context context);

    /**
     * @param eventName 上报事件名称
     * @param properties 上报的参数
     */
    void recordEvent(String eventName, Map<String, Object> properties);

}
