/*
 * Holds mid, fuid, mutable game id and package name lists, appKey and sign.
 */
package com.zennorio.xianjian.mi.bean

data class GameSubscribeStatusReq(
    var mid: String,
    var fuid: String,
    var gameIds: MutableList<Long>,
    var packageNames:MutableList<String>,
    val appKey: String,
    val sign: String,
)
