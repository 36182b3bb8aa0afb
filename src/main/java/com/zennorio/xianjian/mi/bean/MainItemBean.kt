package com.zennorio.xianjian.mi.bean

/**
 * 主页模块
 */
data class MainItemBean(
    var moduleType: Int = 0,
    var moduleBean: ModuleBean? = null,
    var feedResBean: FeedResBean? = null,
    var gameRecordBean: GameRecordBean? = null,
    var emptyViewBean: EmptyViewBean? = null,
    var horizonTalListHData: List<FeedResBean>? = null,
    var gameRecordItemBean: GameRecordItemBean? = null
)
