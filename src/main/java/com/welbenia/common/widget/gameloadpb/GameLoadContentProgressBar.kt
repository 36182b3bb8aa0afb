package com.welbenia.common.widget.gameloadpb

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The horizontal progress bar of the game loading content, 0 to 100.
 */
class GameLoadContentProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    init {
        isIndeterminate = false
        max = 100
    }
}
