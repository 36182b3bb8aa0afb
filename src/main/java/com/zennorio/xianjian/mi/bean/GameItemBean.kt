/*
 * Plain data holder for one game list entry, where every field has a default so partially filled
 * data still constructs.
 */
package com.zennorio.xianjian.mi.bean

data class GameItemBean(
    val resourceId: String? = "",
    val imageUrl: String? = "",
    val resourceType: Int? = 0,
    val gameId: String? = "",
    val gameName: String? = "",
    val icon: String? = "",
    val brief: String? = "",
    val supportInputDevices: String? = "",
    val actionUrl: String? = "",
    val pageId: Int? = -1,
    val pageType: Int? = 0,
    val pageName: String? = "",
    val architecture: String = "ARM",      // eg:ARM64 | ARM | X86
)
