/*
 * A frame layout whose measured width only grows: it reports the widest width measured so far,
 * while the height follows each measure pass.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdjustFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var preWidth = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        preWidth = Math.max(preWidth, measuredWidth)
        setMeasuredDimension(preWidth, measuredHeight)
    }
}
