/*
 * Draws outlined text by rendering it twice in onDraw: first as a stroke in strokeColor at
 * strokeWidth, then filled in white on top.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import unnamed.ResUtils

class StrokeTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    private var strokeBaseWidth = ResUtils.dpToPx(0.5F).toFloat()
    private var strokeWidth = ResUtils.dpToPx(0.5F).toFloat()
    private var strokeColor = Color.BLACK

    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // setTextColor is called on every draw, so any text color set from outside ends up
        // replaced by white.
        setTextColor(strokeColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(Color.WHITE)
        super.onDraw(canvas)
    }

    fun setStrokeColor(color: Int) {
        this.strokeColor = color
        postInvalidate()
    }

    fun setStrokeWidth(ratio: Float) {
        // Scales from the 0.5dp base, so ratio 4 gives a 2dp stroke. Calls do not accumulate.
        this.strokeWidth = strokeBaseWidth * ratio
        postInvalidate()
    }

}
