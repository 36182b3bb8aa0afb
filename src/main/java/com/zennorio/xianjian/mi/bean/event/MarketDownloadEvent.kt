package com.zennorio.xianjian.mi.bean.event

/**
 * 开始下载
 */
class MarketDownloadEvent(val gameId: String?) {
}
