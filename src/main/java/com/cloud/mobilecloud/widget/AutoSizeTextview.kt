package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose measured width never shrinks below the widest width measured so far.
 */
class AutoSizeTextview : AppCompatTextView {
    var preWidth = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the widest width ever measured, so shorter text later never narrows the view; the
        // height still follows the latest measure.
        preWidth = preWidth.coerceAtLeast(measuredWidth)
        setMeasuredDimension(preWidth, measuredHeight)
    }
}
