/*
 * Wraps an optional banner, which is null when none is given.
 */
package com.zennorio.xianjian.mi.bean

data class H5Info(
    val banner: BannerInfo? = null
) {

}
