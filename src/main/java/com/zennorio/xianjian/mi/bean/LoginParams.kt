/*
 * Login credential holder whose fields default to empty strings but still accept null.
 */
package com.zennorio.xianjian.mi.bean

data class LoginParams(
    val userId : String? = "",
    val token : String? = "",
    val openId : String? = "",
    val session : String? = ""
)
