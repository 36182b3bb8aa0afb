/*
 * Bundles the connection parameters for one session and checks the essential ones.
 */
package com.obrevo.mobile.entity

import android.text.TextUtils
import com.obrevo.solid.entity._enum.CodecTypeEnum
import com.eldanex.bridge.entity.ConnectTypeEnum

data class ConnectCGEntity(
    val ip: String,
    val port: Int,
    val token: String,
    val connectTypeEnum: ConnectTypeEnum,
    val timeoutMs: Int,
    val codecTypeEnum: CodecTypeEnum,
    val userId: String,
    val needAuth: Boolean
) {
    /**
     * 检查自身参数合法性
     */
    fun checkSelf(): Boolean {
        // Valid only with a non-empty ip and token and a positive port; other fields go unchecked.
        return !TextUtils.isEmpty(ip) && port > 0 && !TextUtils.isEmpty(token)
    }
}
