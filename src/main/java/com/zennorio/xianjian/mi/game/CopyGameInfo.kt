/*
 * Copies the message text to the clipboard, then shows a fixed toast; if copying throws, the toast
 * is skipped.
 */
package com.zennorio.xianjian.mi.game

import com.blankj.utilcode.util.ClipboardUtils
import unnamed.ToastHelper

internal suspend fun copyGameInfo(message: String) {
    try {
        ClipboardUtils.copyText(message)
        ToastHelper.showToastMessage("\u590d\u5236\u6210\u529f")
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
