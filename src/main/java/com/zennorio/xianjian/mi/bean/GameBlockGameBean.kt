package com.zennorio.xianjian.mi.bean

/**
 * 区块游戏详情
 */
data class GameBlockGameBean(
    val pkgName: String = "",
    val title: String = "",
    val summary: String = "",
    val id: String = "",
    val bannerUrl: String = "",
    val resourceType: Int = 0,
    val banner: List<BannerInfo>? = null,
    val dInfo: DInfo? = null
)
