package com.cloud.mobilecloud.widget.textbanner

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A one-line banner of tips: shows one tip at a time and moves on to the next every few seconds
 * (or at once on showNextTip), starting over after the last.
 */
open class TextBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        maxLines = 2
    }
    private val handler = Handler(Looper.getMainLooper())
    private var tips: List<String> = emptyList()
    private var position = 0

    private val nextTip = object : Runnable {
        override fun run() {
            showNextTip()
        }
    }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setDatas(datas: List<String>) {
        tips = datas
        position = 0
        show()
    }

    fun showNextTip() {
        if (tips.isEmpty()) return
        position = (position + 1) % tips.size
        show()
    }

    /**
     * Stops the rotation and clears the tips.
     */
    fun reset() {
        handler.removeCallbacks(nextTip)
        tips = emptyList()
        position = 0
        textView.text = ""
    }

    private fun show() {
        handler.removeCallbacks(nextTip)
        if (tips.isEmpty()) {
            textView.text = ""
            return
        }
        textView.text = tips[position]
        if (tips.size > 1) {
            handler.postDelayed(nextTip, INTERVAL_MILLIS)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(nextTip)
    }

    companion object {
        private const val INTERVAL_MILLIS = 4000L
    }
}
