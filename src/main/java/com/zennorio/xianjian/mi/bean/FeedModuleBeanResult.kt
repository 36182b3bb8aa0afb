package com.zennorio.xianjian.mi.bean

/**
 * isLastPage is false unless it is supplied.
 */
data class FeedModuleBeanResult(

    val totalCount: Int,

    val moduleList: List<FeedModuleBean>,

    val isLastPage: Boolean = false
)
