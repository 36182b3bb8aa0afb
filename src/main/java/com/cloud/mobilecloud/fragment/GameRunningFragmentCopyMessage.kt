/*
 * Copies the given text to the clipboard and confirms with a toast.
 */
package com.cloud.mobilecloud.fragment

import com.blankj.utilcode.util.ClipboardUtils
import unnamed.ToastHelper

/**
 * 复制剪贴板内容
 * */
internal fun GameRunningFragment.copyMessageToClipboard(message: String) {
    // Any exception is caught and ignored, so no toast shows when copying fails.
    try {
        ClipboardUtils.copyText(message)
        ToastHelper.showToastMessage("复制成功")
    } catch (e: Exception) {

    }
}
