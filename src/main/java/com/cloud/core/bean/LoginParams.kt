/*
 * Holds four login strings, each nullable and defaulting to an empty string.
 */
package com.cloud.core.bean

data class LoginParams(
    val userId: String? = "", val token: String? = "", val openId: String? = "", val session: String? = ""
)
