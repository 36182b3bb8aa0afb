/*
 * Frame layout whose reported width only grows: each measure pass keeps the normal height but
 * reports the widest width measured so far.
 */
package com.zennorio.xianjian.mi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.max

class AdjustFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Widest measured width so far in pixels; starts at 0, so widths of 120 then 80 both report
     * 120.
     */
    var preWidth = 0

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //宽度只增不减，保持为测量过的最大宽度
        preWidth = max(preWidth, measuredWidth)
        setMeasuredDimension(preWidth, measuredHeight)
    }
}
