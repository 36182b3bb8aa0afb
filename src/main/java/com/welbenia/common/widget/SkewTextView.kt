package com.welbenia.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view drawn slanted. [decent] is the font's descent below the baseline, in pixels, which
 * callers use to line up the baselines of texts of different sizes.
 */
class SkewTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        paint.textSkewX = SKEW_X
    }

    val decent: Int
        get() = paint.fontMetricsInt.descent

    companion object {
        private const val SKEW_X = -0.25f
    }
}
