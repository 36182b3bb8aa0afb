/*
 * Draws a circular red glow: a radial-gradient disc that is transparent inside the circle, peaks
 * across the border band and fades out over the blur band, with a stroked ring drawn on top.
 * onSizeChanged derives the center and inner radius from the view size and rebuilds the shader, so
 * the geometry and gradient are set up only after the first layout. setRatio scales the border and
 * blur widths and affects the geometry computed in a later size change.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.cloud.mobilecloud.R
import unnamed.ResUtils
import kotlin.math.min

class BlurBorderCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var radius = 100f
    private var centerX = 0f
    private var centerY = 0f

    private val defaultBorderWidth = ResUtils.dpToPx(1f)
    private val defaultBlurSize = ResUtils.dpToPx(20f)

    private var borderWidth: Float = defaultBorderWidth.toFloat()
    private var borderColor: Int = ResUtils.getColor(R.color.color_FD4440_p60)
    private var blurSize: Float = defaultBlurSize.toFloat()

    init {
        initPaints()
    }


    private fun initPaints() {
        mFillPaint.style = Paint.Style.FILL
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeWidth = borderWidth
        mStrokePaint.color = borderColor
    }


    private fun updateShader() {

        // This is the outer edge of the glow. For a 300x200 px view with borderWidth 3 and
        // blurSize 60, radius is 37 and this is 100, exactly half the shorter side.
        val totalRadius = radius + borderWidth + blurSize

        val shader = RadialGradient(
            centerX,
            centerY,
            totalRadius,
            intArrayOf(

                Color.TRANSPARENT,
                Color.TRANSPARENT,

                Color.argb(190, 255, 0, 0),
                Color.argb(170, 255, 0, 0),
                Color.argb(130, 255, 0, 0),
                Color.argb(80, 255, 0, 0),
                Color.TRANSPARENT,
            ), floatArrayOf(

                0f,
                radius / totalRadius,

                (radius + borderWidth * 0.3f) / totalRadius,

                (radius + borderWidth * 0.5f) / totalRadius,

                (radius + borderWidth * 0.8f) / totalRadius,

                (radius + borderWidth) / totalRadius,

                1f
            ), Shader.TileMode.CLAMP
        )

        mFillPaint.shader = shader
    }

    /**
     * Returns the blur band on both sides of the circle, that is, the glow's extra width across
     * the diameter.
     */
    fun getBlurSize(): Float = blurSize * 2


    override fun onDraw(canvas: Canvas) {


        canvas.drawCircle(centerX, centerY, radius + borderWidth + blurSize, mFillPaint)


        // The stroke is centered half a border width past radius, so it covers radius to radius +
        // borderWidth, the same band where the gradient peaks.
        canvas.drawCircle(centerX, centerY, radius + borderWidth / 2, mStrokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        centerX = w / 2f
        centerY = h / 2f
        // Leaves room for the border and blur inside half the shorter side, so the glow is not
        // clipped by the view bounds.
        radius = min(w, h) / 2f - borderWidth - blurSize

        updateShader()
    }


    fun setRatio(viewRatio: Float) {
        borderWidth = defaultBorderWidth * viewRatio
        blurSize = defaultBlurSize * viewRatio
    }
}
