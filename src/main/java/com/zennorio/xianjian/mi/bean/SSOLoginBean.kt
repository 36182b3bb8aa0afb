/*
 * Login result whose fields are all nullable and default to null, so absent values stay null.
 */
package com.zennorio.xianjian.mi.bean

data class SSOLoginBean(
    var code: Int? = null,
    var uuid: Long? = null,
    var st: String? = null,
    var pt: String? = null,
    var nickname: String? = null,
    var headimgurl: String? = null,
    var sex: Int? = null,
)
