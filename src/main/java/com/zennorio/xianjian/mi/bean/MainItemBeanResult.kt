/*
 * One page of home modules; isLastPage defaults to false when omitted.
 */
package com.zennorio.xianjian.mi.bean

data class MainItemBeanResult(
    var totalCount: Int?,
    var moduleList: List<MainItemBean>?,
    val isLastPage: Boolean = false,
)
