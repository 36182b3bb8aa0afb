/*
 * Groups a module name, displayContent, a count defaulting to 0 and a nullable mutable list of
 * NormalGameItemBean.
 */
package com.zennorio.xianjian.mi.bean

data class NormalGameBean(
    val moduleName: String? = null,
    var displayContent: Int,
    val totalCount: Int = 0,
    val gameList: MutableList<NormalGameItemBean>?,
)
