/*
 * Immutable record holding a required code, an optional msg and msgType, and the throw2App flag
 * with its optional throw2AppEnum.
 */
package com.obrevo.solid.entity

import com.obrevo.solid.entity._enum.MsgTypeEnum
import com.obrevo.solid.entity._enum.Throw2AppEnum

data class SendSdkInfo(
    val code: Int,
    val msg: String? = null,
    val msgType: MsgTypeEnum? = null,
    val throw2App: Boolean = false,
    val throw2AppEnum: Throw2AppEnum? = null
)
