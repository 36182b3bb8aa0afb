/*
 * An ImageView that strokes a rounded-rectangle border over its image, colored with a linear,
 * radial or sweep gradient. XML attributes set the border width, corner radius, gradient type and
 * angle. setBorderColors switches between three fixed color pairs for normal, pressed and
 * selected. The setters and onSizeChanged rebuild the shader from the current size, so a gradient
 * built before layout is replaced once the size is known, and onDraw only strokes the inset
 * rectangle with it.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cloud.mobilecloud.R
import unnamed.ResUtils
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * 带渐变边框的ImageView
 */
class BorderedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // 边框画笔
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)



    private val normalColors = intArrayOf(ResUtils.getColor(R.color.color_white_p30),ResUtils.getColor(R.color.color_white_p30))
    private val pressedColors = intArrayOf(ResUtils.getColor(R.color.color_white_p80),ResUtils.getColor(R.color.color_white_p80))
    private val selectedColors = intArrayOf(ResUtils.getColor(R.color.color_3E78E8),ResUtils.getColor(R.color.color_44A7EF))

    private var currentColors: IntArray = normalColors

    // 边框宽度
    private var borderWidth = 0f

    // 边框弧度
    private var borderRadius = 0f

    enum class GradientButtonStatus{
        NORMAL,PRESSED,SELECTED
    }

    private var status = GradientButtonStatus.NORMAL

    // 0: 线性渐变, 1: 径向渐变, 2: 扫描渐变
    private var gradientType = 0

    // 角度 (仅对线性渐变有效)
    private var gradientAngle = 0f

    init {
        // 从XML属性中获取边框相关属性
        context.obtainStyledAttributes(attrs, R.styleable.BorderedImageView).apply {
            // With null attrs or unset attributes the defaults apply, and a zero width means
            // onDraw draws no border.
            borderWidth = getDimension(R.styleable.BorderedImageView_borderWidth, 0f)
            borderRadius = getDimension(R.styleable.BorderedImageView_borderRadius, 0f)
            gradientType = getInt(R.styleable.BorderedImageView_gradientType, 0)
            gradientAngle = getFloat(R.styleable.BorderedImageView_gradientAngle, 0f)
            recycle()
        }

        initPaint()
    }

    // 初始化画笔
    private fun initPaint() {
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
        // This runs in the constructor, when width and height are still 0; onSizeChanged builds
        // the shader for the real size later.
        updateShader()
    }

    private fun updateShader() {
        // 创建边框矩形
        val width = width.toFloat()
        val height = height.toFloat()
        // The rectangle is inset by half the stroke width so the stroke, which is centered on the
        // path, stays inside the view bounds.
        val rect = RectF(
            borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2
        )

        // 根据渐变类型创建渐变，未知类型不设置渐变
        borderPaint.shader = when (gradientType) {
            0 -> { // 线性渐变 (默认)
                val angleRad = Math.toRadians(gradientAngle.toDouble())
                // The endpoints lie on opposite sides of the rect center along the angle. y uses 1
                // + sin because screen y grows downward, so angles turn counterclockwise: 0 runs
                // left-middle to right-middle, and 90 runs bottom-middle to top-middle.
                val x0 = rect.left + (rect.width() * (1 - cos(angleRad)) / 2).toFloat()
                val y0 = rect.top + (rect.height() * (1 + sin(angleRad)) / 2).toFloat()
                val x1 = rect.left + (rect.width() * (1 + cos(angleRad)) / 2).toFloat()
                val y1 = rect.top + (rect.height() * (1 - sin(angleRad)) / 2).toFloat()

                LinearGradient(x0, y0, x1, y1, currentColors, null, Shader.TileMode.CLAMP)
            }

            1 -> { // 径向渐变
                // Before layout the rect has negative size, so radius is not positive and the
                // paint gets no shader, because RadialGradient rejects a non-positive radius.
                val radius = max(rect.width(), rect.height()) / 2
                if (radius <= 0f) null else RadialGradient(
                    rect.centerX(),
                    rect.centerY(),
                    radius,
                    currentColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            }

            2 -> { // 扫描渐变
                // Null positions spread the colors evenly around the center.
                SweepGradient(
                    rect.centerX(), rect.centerY(), currentColors, null
                )
            }

            else -> null
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 先绘制ImageView的内容
        super.onDraw(canvas)

        // 如果边框宽度大于0，则绘制渐变边框
        if (borderWidth > 0) {
            // 创建边框矩形，考虑边框宽度的一半以避免边框被裁剪
            val rect = RectF(
                borderWidth / 2,
                borderWidth / 2,
                width - borderWidth / 2,
                height - borderWidth / 2
            )

            // 绘制圆角矩形边框
            canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, h)
        // 尺寸变化时更新渐变
        updateShader()
    }

    fun setBorderColors(status: GradientButtonStatus) {
        // NORMAL takes the else branch. The shader is rebuilt and the view invalidated so the new
        // pair shows on the next draw.
        currentColors = when(status){
            GradientButtonStatus.SELECTED -> selectedColors
            GradientButtonStatus.PRESSED -> pressedColors
            else -> normalColors
        }
        updateShader()
        invalidate()
    }


    // 设置渐变角度
    fun setGradientAngle(angle: Float) {
        this.gradientAngle = angle
        updateShader()
        invalidate()
    }

    // 设置渐变类型
    fun setGradientType(type: Int) {
        // Values other than 0, 1 or 2 leave the border without a shader.
        this.gradientType = type
        updateShader()
        invalidate()
    }

    companion object
}
