/*
 * Text view whose reported width only grows: each measure pass keeps the measured height but
 * reports the widest width seen so far.
 */
package com.zennorio.xianjian.mi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max

class AutoSizeTextview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Widest measured width in pixels; widths of 90 then 60 report 90 both times.
     */
    var preWidth = 0

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //宽度只增不减，保持为测量过的最大宽度
        preWidth = max(preWidth, measuredWidth)
        setMeasuredDimension(preWidth, measuredHeight)
    }
}
