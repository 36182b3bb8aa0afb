/*
 * Immutable parameters: the first seven fields must be passed, mid possibly as null; the rest
 * default to null or false.
 */
package com.cloud.core.bean

data class LoadGameParam(
    val fUid: Long,
    val base64Uuid: String,
    val token: String,
    val mid: String?,
    val gameId: String,
    val vendorSourceId: String, // 渠道号
    val screenResolution: String,
    val ipAddress:String? = null,
    val needKick:Boolean = false,
    val oaid:String? = null,
    val tvDeviceId:String? = null,
    val isPcGame:Boolean = false,
    val isFold:Boolean = false
)
