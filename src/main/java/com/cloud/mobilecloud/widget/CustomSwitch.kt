/*
 * Draws a pill-shaped on/off switch whose track colour follows the checked flag and whose circular
 * thumb slides between two x positions. Pressing the view, toggle() or setOn() changes checked and
 * starts a 200 ms ValueAnimator. The animator moves thumbPosition and invalidates on each frame,
 * while onDraw paints from those two fields.
 */
package com.cloud.mobilecloud.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.cloud.mobilecloud.R
import unnamed.ResUtils

class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var checked = false

    // 自定义属性
    private var switchWidth: Int = 0
    private var switchHeight: Int = 0
    private var thumbSize = 0
    private var onColor = 0
    private var offColor = 0
    private var thumbColor = 0
    private var switchPadding: Int = 0
    /**
     * This is the x coordinate of the thumb centre; thumbSize is used as the circle radius, not
     * its diameter.
     */
    private var thumbPosition = 0f


    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitch)
        onColor = a.getColor(R.styleable.CustomSwitch_switch_on_color, ResUtils.getColor(R.color.color_277AF7))
        offColor = a.getColor(R.styleable.CustomSwitch_switch_off_color, ResUtils.getColor(R.color.color_white_p20))
        thumbColor = a.getColor(R.styleable.CustomSwitch_thumb_color, ResUtils.getColor(R.color.color_white_p90))
        thumbSize = a.getDimensionPixelSize(R.styleable.CustomSwitch_switch_thumb_size, 10)
        // These defaults are pixels, and onDraw paints the track from switchWidth and switchHeight
        // rather than from the view's measured size.
        switchWidth = a.getDimensionPixelSize(R.styleable.CustomSwitch_switch_width, 49)
        switchHeight = a.getDimensionPixelSize(R.styleable.CustomSwitch_switch_height, 32)
        switchPadding = a.getDimensionPixelSize(R.styleable.CustomSwitch_switch_padding, 4)
        a.recycle()

        // 初始化滑块位置
        thumbPosition = if (checked) getMaxThumbPosition() else getMinThumbPosition()
    }

    private fun getMaxThumbPosition(): Float {
        return (switchWidth - switchPadding - thumbSize).toFloat()
    }

    private fun getMinThumbPosition(): Float {
        return (thumbSize + switchPadding).toFloat()
    }

    fun isOn(): Boolean {
        return checked
    }

    fun toggle() {
        // checked flips before the animation, so the track colour changes at once. The thumb moves
        // from wherever it currently is, even in the middle of an earlier animation.
        checked = !checked
        val targetPosition = if (checked) getMaxThumbPosition() else getMinThumbPosition()
        
        ValueAnimator.ofFloat(thumbPosition, targetPosition).apply {
            duration = 200
            addUpdateListener { animation ->
                thumbPosition = animation.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制开关背景
        paint.color = if (checked) onColor else offColor
        canvas.drawRoundRect(0f, 0f, switchWidth.toFloat(), switchHeight.toFloat(), 
            switchHeight / 2f, switchHeight / 2f, paint)

        // 绘制滑块
        paint.color = thumbColor
        canvas.drawCircle(thumbPosition, switchHeight / 2f, thumbSize.toFloat(), paint)
    }

    /**
     * Sizing is left to View, so the view's size comes from its layout parameters, not from the
     * switch dimensions drawn in onDraw.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The state changes on ACTION_DOWN, and performClick then runs the click listener and
            // accessibility handling.
            toggle()
            performClick()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }
    fun setOn(on: Boolean) {
        checked = on
        // thumbPosition is set to the target first, so the animator below runs between equal
        // values and the thumb appears at the target immediately.
        thumbPosition = if (checked) {
            getMaxThumbPosition()
        } else {
            getMinThumbPosition()
        }

        val targetPosition = if (checked) getMaxThumbPosition() else getMinThumbPosition()

        ValueAnimator.ofFloat(thumbPosition, targetPosition).apply {
            duration = 200
            addUpdateListener { animation ->
                thumbPosition = animation.animatedValue as Float
                invalidate()
            }
            start()
        }
        invalidate()
    }

}
