package com.obrevo.solid.callback

import androidx.annotation.Keep

/**
 * SDK 需要提示用户时由 app 展示 toast；未设置时 SDK 自己弹出
 * */
@Keep
interface WLCGToastCallback {
    fun showToast(msg: String)
}
