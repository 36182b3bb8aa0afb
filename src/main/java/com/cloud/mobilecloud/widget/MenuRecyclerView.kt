/*
 * A RecyclerView that asks its parent not to intercept each touch event it dispatches, so
 * ancestors cannot take over its gestures.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class MenuRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 禁止父布局拦截当前事件
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }
}
