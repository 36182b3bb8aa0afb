/*
 * Callback for saving mouse MotionEvents and sending mouse actions; @Keep protects it from
 * shrinking.
 */
package com.obrevo.mouse

import android.view.MotionEvent
import androidx.annotation.Keep

@Keep
interface MouseUtilCallback {
    fun saveMouseData(source: String, motionEvent: MotionEvent)

    /**
     * 发送mouse消息
     */
    fun sendMouseEvent(action: Int, keycode: Int)
}
