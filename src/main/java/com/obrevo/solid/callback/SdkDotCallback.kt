package com.obrevo.solid.callback

import androidx.annotation.Keep

/**
 * 打点回调：SDK 内部模块把打点（事件码 + 内容）交给启动服务上报
 * */
@Keep
interface SdkDotCallback {
    fun dot(code: Int, msg: String)
}
