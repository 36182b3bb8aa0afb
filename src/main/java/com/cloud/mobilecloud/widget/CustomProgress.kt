/*
 * Draws a horizontal slider: a rounded background track, a filled segment up to the current value,
 * and a two-circle thumb. All of it is centred vertically and spans the width between left and
 * right padding. Attributes set the range, colours and sizes once in init. Touches turn the x
 * coordinate into a value through updateProgressFromX, which calls setProgress. So both drags and
 * programmatic calls clamp to the range, request a redraw and report onProgress to the
 * ProgressCallback.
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
import unnamed.ProgressCallback
import unnamed.ResUtils

class CustomProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val backgroundPaint = Paint()
    private val progressPaint = Paint()
    private val thumbOuterPaint = Paint()
    private val thumbInnerPaint = Paint()
    
    private var currentProgress = 0
    private var minProgress = 0
    private var maxProgress = 0
    private var dragging = false
    
    private var progressHeight = 0f
    private var progressWidth = 0f
    private var thumbRadius = 0f
    private var thumbInnerRadius = 0f
    private var progressRadius = 0f
    
    private var progressColor = 0
    private var progressBackgroundColor = 0
    private var thumbOuterColor = 0
    private var thumbInnerColor = 0
    
    private var changeListener: ProgressCallback? = null

    init {
        // The dimension defaults below are raw pixel values, not dp, because getDimension returns
        // the default unchanged when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgress, defStyleAttr, 0)
        
        currentProgress = typedArray.getInt(R.styleable.CustomProgress_progress, 0)
        minProgress = typedArray.getInt(R.styleable.CustomProgress_min_progress, 0)
        maxProgress = typedArray.getInt(R.styleable.CustomProgress_max_progress, 100)
        
        progressColor = typedArray.getColor(R.styleable.CustomProgress_progress_color, 
            ResUtils.getColor(R.color.color_3482FF))
        progressBackgroundColor = typedArray.getColor(R.styleable.CustomProgress_progress_background_color,
            ResUtils.getColor(R.color.color_white_p20))
        thumbOuterColor = typedArray.getColor(R.styleable.CustomProgress_thumb_outer_color,
            ResUtils.getColor(R.color.white))
        thumbInnerColor = typedArray.getColor(R.styleable.CustomProgress_thumb_inner_color,
            ResUtils.getColor(R.color.color_3482FF))
        
        progressHeight = typedArray.getDimension(R.styleable.CustomProgress_progress_height, 4f)
        progressWidth = typedArray.getDimension(R.styleable.CustomProgress_progress_width, 100f)
        thumbInnerRadius = typedArray.getDimension(R.styleable.CustomProgress_thumb_inner_radius, 4f)
        thumbRadius = typedArray.getDimension(R.styleable.CustomProgress_thumb_radius, 8f)
        progressRadius = typedArray.getDimension(R.styleable.CustomProgress_progress_radius, 6f)
        
        typedArray.recycle()

        backgroundPaint.color = progressBackgroundColor
        backgroundPaint.isAntiAlias = true
        
        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true
        
        thumbOuterPaint.color = thumbOuterColor
        thumbOuterPaint.isAntiAlias = true
        
        thumbInnerPaint.color = thumbInnerColor
        thumbInnerPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val centerY = viewHeight / 2f

        // 计算进度条的实际绘制区域
        val progressLeft = paddingLeft.toFloat()
        val progressRight = viewWidth - paddingRight
        val actualWidth = progressRight - progressLeft

        // 绘制背景进度条
        val backgroundRect = RectF(
            progressLeft,
            centerY - progressHeight / 2,
            progressRight,
            centerY + progressHeight / 2
        )
        canvas.drawRoundRect(backgroundRect, progressRadius, progressRadius, backgroundPaint)

        // 计算当前进度在实际范围内的位置
        val progress = (currentProgress - minProgress).toFloat() / (maxProgress - minProgress)
        val currentX = progressLeft + (progress * actualWidth)

        // 绘制当前进度
        val progressRect = RectF(
            progressLeft,
            centerY - progressHeight / 2,
            currentX,
            centerY + progressHeight / 2
        )
        // The filled rect starts at the same left edge as the background, so at the minimum it has
        // zero width and only the thumb shows.
        canvas.drawRoundRect(progressRect, progressRadius, progressRadius, progressPaint)

        // 绘制滑块
        canvas.drawCircle(currentX, centerY, thumbRadius, thumbOuterPaint)
        canvas.drawCircle(currentX, centerY, thumbInnerRadius, thumbInnerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                // On press the callback's onFinish runs before the first value update. On release
                // or cancel onStart runs, and no value is applied.
                changeListener?.onFinish()
                updateProgressFromX(event.x)
            }
            MotionEvent.ACTION_MOVE -> {
                updateProgressFromX(event.x)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
                changeListener?.onStart()
            }

        }
        // Returning true for every action keeps the move and up events coming to this view after
        // the down.
        return true
    }

    private fun updateProgressFromX(x: Float) {
        val left = paddingLeft.toFloat()
        val right = width - paddingRight
        val width = right - left
        // Maps x linearly onto the range: with padding 0, width 200 and range 0..100, x = 50 gives
        // 25. toInt truncates toward zero, and values off the track, such as x = -10 giving -5,
        // are clamped by setProgress.
        val progress = ((x - left) / width) * (maxProgress - minProgress) + minProgress
        setProgress(progress.toInt())
    }

    fun setProgress(value: Int) {
        // Clamping keeps the stored value inside min..max whatever the caller passes. The listener
        // is notified after the redraw is requested, even when the value did not change.
        currentProgress = value.coerceIn(minProgress, maxProgress)
        invalidate()
        changeListener?.onProgress(currentProgress)
    }

    fun setOnCustomProgressChangeListener(listener: ProgressCallback) {
        this.changeListener = listener
    }
}
