/*
 * Carries a mutable error code and message plus a nullable list of boolean flags that defaults to
 * empty.
 */
package com.zennorio.xianjian.mi.bean

data class SubscribeStatusResponse(
    var errCode: Int, var errMsg: String, var data: List<Boolean>? = listOf()
)
