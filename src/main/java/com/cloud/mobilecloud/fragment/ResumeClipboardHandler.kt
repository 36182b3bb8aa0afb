/*
 * Waits one second, reads the clipboard text, and sends it to ZennoRioClient on the IO dispatcher.
 */
package com.cloud.mobilecloud.fragment

import android.os.Looper
import com.blankj.utilcode.util.ClipboardUtils
import kotlinx.coroutines.delay
import unnamed.ZennoRioClient
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import unnamed.Logger

internal suspend fun GameRunningFragment.resumeClipboardCopy() {
    // Looper.prepare throws if the thread already has a looper, so it runs only when none exists.
    if (Looper.myLooper() == null) {
        Looper.prepare()
    }

    delay(1000)
    val content = try {
        ClipboardUtils.getText().toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    Logger.log("content:$content")
    CoroutineLauncher.withContextResult(Dispatchers.IO) {
        ZennoRioClient.sendStrToClipboard(content)
    }
}
