/*
 * Wraps one page of modules with a total count and a last-page flag that defaults to false.
 */
package com.zennorio.xianjian.mi.bean

data class FeedModuleBeanResult(

    val totalCount: Int,

    val moduleList: MutableList<FeedModuleBean>,

    val isLastPage: Boolean = false
)
