/*
 * Carries a required error code and error message, both mutable after construction.
 */
package com.zennorio.xianjian.mi.bean

data class SubscribeMakeResponse(var errCode: Int, var errMsg: String)
