package com.zennorio.xianjian.mi.bean

/**
 * 这个类用来弹出游戏中心授权弹窗并获取authcode返回值
 * @param authCodeId 授权成功后返回的authCode值
 * */
data class NotifyGameCenterAuthBean(
    var authCodeId: String?
)
