package com.obrevo.solid.callback

import androidx.annotation.Keep

/**
 * 画质增强（超分、插帧、色彩增强）的能力与关闭通知
 * */
@Keep
interface WLCGSrsListener {
    fun supportEnhance()

    fun supportColorEnhance(msg: String)

    fun enhanceClosed()
}
