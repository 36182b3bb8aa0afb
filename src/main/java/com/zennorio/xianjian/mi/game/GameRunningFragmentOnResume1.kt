/*
 * After a one-second pause, reads the clipboard text, logs it and hands it to DisplayManager on
 * the IO dispatcher.
 */
package com.zennorio.xianjian.mi.game

import android.os.Looper
import com.blankj.utilcode.util.ClipboardUtils
import display.DisplayManager
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun onResume1() {
    // Looper.prepare throws if the thread already has a looper, so it runs only when the thread
    // has none.
    if (Looper.myLooper() == null) {
        Looper.prepare()
    }
    delay(1000)
    // Any exception while reading the clipboard falls back to an empty string, which is still
    // logged and passed on.
    val r = try {
        ClipboardUtils.getText().toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    Logger.i("content:$r")
    withContext(Dispatchers.IO) {
        DisplayManager.instance.showContent(r)
    }
}
