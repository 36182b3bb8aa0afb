/*
 * Wraps collection page data; isSuccess holds only for error code 200.
 */
package com.zennorio.xianjian.mi.bean

data class GameCollectionResponse(
    val errCode: Int = 0,
    val errMsg: String? = "",
    val data: GameCollectionData? = null
) {
    fun isSuccess(): Boolean = errCode == 200
}
