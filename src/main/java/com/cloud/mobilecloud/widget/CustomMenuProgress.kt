/*
 * A horizontal slider with a rounded track, a filled part up to the thumb, optional tick dots for
 * each integer value, and a circular thumb. Styled attributes set the range, colors and sizes once
 * in init. Touches map the x position to a value and pass it through setProgress, which clamps it,
 * redraws and reports to the listener. onDraw derives every position from progress, keeping the
 * thumb center inset by switchPadding + thumbRadius from each end of the track.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.cloud.mobilecloud.R
import unnamed.ProgressListener2
import unnamed.ResUtils
import kotlin.math.roundToInt

class CustomMenuProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private var listener: ProgressListener2? = null

    /**
     * setProgress keeps this within minProgress..maxProgress, but the XML value is stored as
     * given.
     */
    private var progress: Int

    private var minProgress = 0

    private var maxProgress = 100

    private var progressColor: Int

    private var backgroundColor: Int

    private var thumbColor: Int

    private var progressRadius: Float

    private var thumbRadius: Float

    private var progressHeight: Float

    private var switchPadding: Int

    private var showTick: Boolean

    private var touching = false

    private var backgroundTickColor: Int

    private var progressTickColor: Int

    private var tickRadius: Float

    private val backgroundPaint = Paint()

    private val progressPaint = Paint()

    private val thumbPaint = Paint()

    private val tickPaint = Paint()



    init {


        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomMenuProgress,
            defStyleAttr,
            0
        )
        progress = typedArray.getInt(R.styleable.CustomMenuProgress_cmp_progress, 0)
        minProgress = typedArray.getInt(R.styleable.CustomMenuProgress_cmp_min_progress, 0)
        maxProgress = typedArray.getInt(R.styleable.CustomMenuProgress_cmp_max_progress, 100)
        progressColor = typedArray.getColor(R.styleable.CustomMenuProgress_cmp_progress_color, ResUtils.getColor(R.color.color_3482FF))
        backgroundColor =
            typedArray.getColor(R.styleable.CustomMenuProgress_cmp_progress_background_color, ResUtils.getColor(R.color.color_white_p20))
        thumbColor = typedArray.getColor(R.styleable.CustomMenuProgress_cmp_thumb_color, ResUtils.getColor(R.color.color_white_p90))
        // These dimension defaults are raw pixels, not dp, because getDimension returns the
        // default unchanged.
        progressRadius = typedArray.getDimension(R.styleable.CustomMenuProgress_cmp_progress_radius, 6f)
        thumbRadius = typedArray.getDimension(R.styleable.CustomMenuProgress_cmp_thumb_radius, 8f)
        progressHeight = typedArray.getDimension(R.styleable.CustomMenuProgress_cmp_progress_height, 4f)
        switchPadding = typedArray.getDimensionPixelSize(R.styleable.CustomMenuProgress_cmp_switch_padding, 4)
        showTick = typedArray.getBoolean(R.styleable.CustomMenuProgress_cmp_show_tick, false)
        backgroundTickColor = typedArray.getColor(
            R.styleable.CustomMenuProgress_cmp_background_tick_color,
            ResUtils.getColor(R.color.color_white_p20)
        )
        progressTickColor = typedArray.getColor(
            R.styleable.CustomMenuProgress_cmp_progress_tick_color,
            ResUtils.getColor(R.color.color_white_p40)
        )
        tickRadius = typedArray.getDimension(R.styleable.CustomMenuProgress_cmp_tick_radius, 4f)
        typedArray.recycle()

        backgroundPaint.setColor(backgroundColor)
        backgroundPaint.setAntiAlias(true)
        progressPaint.setColor(progressColor)
        progressPaint.setAntiAlias(true)
        thumbPaint.setColor(thumbColor)
        thumbPaint.setAntiAlias(true)
        tickPaint.setAntiAlias(true)
    }

    /**
     * This is the inset of the thumb center from each end of the track; with switchPadding 4 and
     * thumbRadius 8 it is 12 px.
     */
    private fun getMinThumbPosition() = switchPadding + thumbRadius

    private fun drawTicks(canvas: Canvas, startX: Float, totalWidth: Float, y: Float) {
        // This is the spacing between adjacent values. On a 200 px track with inset 12 and range
        // 0..100 it is 176 / 100 = 1.76 px, which places the ticks from x 12 to 188.
        val tickWidth = (totalWidth - getMinThumbPosition() * 2) / (maxProgress - minProgress)
        for (i in minProgress..maxProgress) {
            val x = startX + getMinThumbPosition() + (i - minProgress) * tickWidth
            // Only ticks below the current value take the progress color, so the tick at the value
            // itself keeps the background color.
            if (i < progress) {
                tickPaint.color = progressTickColor
            } else {
                tickPaint.color = backgroundTickColor
            }
            canvas.drawCircle(x, y, tickRadius, tickPaint)
        }
    }


    private fun updateProgressFromTouch(x: Float) {
        val minX = paddingLeft.toFloat()
        val maxX = width.toFloat() - paddingRight
        // The value is mapped across the padded width, not the inset thumb span. With width 200
        // and no padding, x = 100 gives 0.5 and the value 50; setProgress clamps touches outside
        // the track.
        val relativeX = (x - minX) / (maxX - minX)
        setProgress((minProgress + relativeX * (maxProgress - minProgress)).roundToInt())
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The parent is asked not to intercept on every event, so a scrolling container cannot
        // take over a horizontal drag.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        val centerY = height / 2f
        val left = paddingLeft.toFloat()
        val right = width - paddingRight
        // 绘制背景
        val backgroundRect = RectF(left, centerY - progressHeight / 2, right, centerY + progressHeight / 2)
        canvas.drawRoundRect(backgroundRect, progressRadius, progressRadius, backgroundPaint)

        // 绘制进度
        val progressPercent =
            (progress - minProgress) / (maxProgress - minProgress).toFloat()
        // This is the thumb center. For 50 in 0..100 on a 200 px track with inset 12, it is 12 +
        // 176 * 0.5 = 100.
        val progressX = left + getMinThumbPosition() + (right - left - getMinThumbPosition() * 2) * progressPercent
        // The fill ends one inset past the thumb center, which goes past the thumb's right edge by
        // switchPadding. At the minimum it collapses to an empty rect at the left edge.
        val thumbX = if (progress > minProgress) {
            progressX + getMinThumbPosition()
        } else {
            left
        }
        val progressRect = RectF(left, centerY - progressHeight / 2, thumbX, centerY + progressHeight / 2)
        canvas.drawRoundRect(progressRect, progressRadius, progressRadius, progressPaint)


        if (showTick) {
            drawTicks(canvas, left, right - left, centerY)
        }

        // 绘制滑块
        canvas.drawCircle(progressX, centerY, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                // A down event reports onFinish, and an up or cancel event reports onStart.
                // Between them, each move calls setProgress, which reports onProgress.
                listener?.onFinish()
                updateProgressFromTouch(event.x)
            }

            MotionEvent.ACTION_MOVE -> {
                updateProgressFromTouch(event.x)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                touching = false
                listener?.onStart()
            }
        }
        // Consuming every event keeps the MOVE and UP events coming to this view.
        return true
    }


    fun setOnMenuProgressChangeListener(listener: ProgressListener2) {
        this.listener = listener
    }

    fun setProgress(progress: Int) {
        // This clamps, redraws and notifies even when the value is unchanged, so the listener sees
        // repeated values during a drag.
        this.progress = progress.coerceIn(minProgress, maxProgress)
        invalidate()
        listener?.onProgress(this.progress)
    }


}
