/*
 * WebView subclass that catches any exception thrown by setOverScrollMode and prints its stack
 * trace instead of letting it propagate.
 */
package com.welbenia.common.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class FixWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
