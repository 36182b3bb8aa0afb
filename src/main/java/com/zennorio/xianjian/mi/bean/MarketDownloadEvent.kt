package com.zennorio.xianjian.mi.bean

/**
 * Description: 请求下载事件
 */
class MarketDownloadEvent(val gameId: String?)
