package com.zennorio.xianjian.mi.bean

/**
 * A banner picture of a feed block or game: its path (joined to the banner image domain for
 * games) or full URL (H5 blocks).
 */
data class BannerInfo(val url: String? = null)
