package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.track.AdEvent;

/**
 * All ad module events arrive through this one method, so implementations branch on eventType.
 */
public interface AdEventCallback {
    /**
     * 广告模块事件回调
     *
     * @param eventType    事件类型
     * @param adInfo       广告数据
     * @param requestInfo  广告请求信息
     * @param adLoadResult 广告加载结果
     * @param detail       事件详情
     */
    void onAdEvent(AdEvent eventType, BaseAdInfo adInfo, AdRequestInfo requestInfo, AdLoadResult adLoadResult,
                   String detail);
}
