/*
 * Pairs an error code with optional data, and isSuccess tests only the code, so the default of 0
 * counts as failure.
 */
package com.zennorio.xianjian.mi.bean

data class GameSubPageResponse(
    val errCode: Int = 0, // 接口错误码（200=成功）
    val data: GameSubPageData? = null // 核心业务数据层级
) {
    fun isSuccess(): Boolean = errCode == 200
}
