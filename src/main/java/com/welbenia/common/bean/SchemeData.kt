/*
 * Holds the same thirteen fields as SchemeGameBean but cannot be parceled; every parameter has a
 * default, so it can be built with no arguments.
 */
package com.welbenia.common.bean

data class SchemeData(
    var fUid: Long = 0,
    var mid: String? = "",
    var serviceToken: String? = "",
    val pkgName: String? = "",
    var gameId: String? = "",
    var appId: String? = "",
    val timestamp: Long = 0,
    val channel: String? = "",
    val fromApp: String? = "",
    val dataInfo: DataInfo? = null,
    var changeAccount: Boolean = false,
    var openId: String? = "",
    var session: String? = ""
)
