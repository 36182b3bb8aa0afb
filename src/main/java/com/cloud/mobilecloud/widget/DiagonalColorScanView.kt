/*
 * Animates a mask being wiped away across the view. startScan runs a 0-to-1 animator whose updates
 * store scanProgress and invalidate. onDraw turns that fraction into a line position from 0 to
 * width plus height, fills the view with the mask, repaints the region not yet scanned with the
 * mask paint, and erases the scanned region with a CLEAR paint. Sizes come from onSizeChanged, so
 * drawing before layout uses zero width and height. Without startScan, scanProgress stays 0 and
 * only the mask shows.
 */
package com.cloud.mobilecloud.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.mobilecloud.R
import unnamed.ResUtils
import kotlin.math.sqrt

/**
 * Covers the view with maskColor, then clears a region behind a scan line that sweeps once over 2
 * s. The line is diagonal or vertical depending on ScreenUtils.isLandscape().
 */
class DiagonalColorScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bounds = RectF()
    private var scanProgress = 0f
    private var diagonalLength = 0f
    private val scanAnimator: ValueAnimator
    private val maskColor: Int
    private val clearColor: Int
    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f


    init {
        maskColor = ResUtils.getColor(R.color.color_black_p10)
        clearColor = ResUtils.getColor(R.color.transparent)
        // 初始化扫描动画
        scanAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000 // 2秒
            repeatCount = 0
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                scanProgress = animation.animatedValue as Float
                invalidate()
            }
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            width.toFloat() - paddingRight,
            height.toFloat()
        )
        // Drawing uses these full view sizes, not the padded bounds.
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        diagonalLength = sqrt(bounds.width() * bounds.width() + bounds.height() * bounds.height())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // 绘制底层和表层（分两层）
        canvas.drawColor(maskColor)  // 实底层
        // The line sweeps far enough to pass the far corner for a 45-degree diagonal. At progress
        // 1 it is at width + height, for example 400 for a 300 by 100 view.
        val scanLinePosition = (viewWidth + viewHeight) * scanProgress
        if (ScreenUtils.isLandscape()) {
            // 绘制实底
            drawDiagonalScan(canvas, scanLinePosition, false)
            // 绘制表层
            drawDiagonalScan(canvas, scanLinePosition, true)
        } else {
            // 绘制实底
            drawLinearScan(canvas, scanLinePosition, false)
            // 绘制表层
            drawLinearScan(canvas, scanLinePosition, true)
        }

    }

    /**
     * Models the line x + y = scanLineX, and the branches assume width is at least height. The
     * three branches cover the line cutting the top-left corner, the line crossing from the top
     * edge to the bottom edge, and the line cutting the bottom-right corner. For a 300 by 100 view
     * at 200, the scanned shape is (0,0), (0,100), (100,100), (200,0), and the rest of the view is
     * the unscanned shape.
     */
    private fun drawDiagonalScan(canvas: Canvas, scanLineX: Float, isAfter: Boolean) {
        val path = Path().apply {
            if (isAfter) {
                moveTo(0f, 0f)
                if (scanLineX <= viewHeight) {
                    lineTo(scanLineX, 0f)
                    lineTo(0f, scanLineX)
                } else if (scanLineX <= viewWidth) {
                    lineTo(0f, viewHeight)
                    lineTo(scanLineX - viewHeight, viewHeight)
                    lineTo(scanLineX, 0f)
                } else {
                    lineTo(0f, viewHeight)
                    lineTo(scanLineX - viewHeight, viewHeight)
                    lineTo(viewWidth, scanLineX - viewWidth)
                    lineTo(viewWidth, 0f)
                }
            } else {
                if (scanLineX <= viewHeight) {
                    moveTo(scanLineX, 0f)
                    lineTo(viewWidth, 0f)
                    lineTo(viewWidth, viewHeight)
                    lineTo(0f, viewHeight)
                    lineTo(0f, scanLineX)
                } else if (scanLineX <= viewWidth) {
                    moveTo(scanLineX, 0f)
                    lineTo(viewWidth, 0f)
                    lineTo(viewWidth, viewHeight)
                    lineTo(scanLineX - viewHeight, viewHeight)
                } else {
                    moveTo(viewWidth, scanLineX - viewWidth)
                    lineTo(viewWidth, viewHeight)
                    lineTo(scanLineX - viewHeight, viewHeight)
                }
            }
            close()
        }

        // 填充颜色
        val paint = Paint().apply {
            if (isAfter) {
                color = clearColor
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                // The CLEAR transfer mode turns the covered pixels of the layer transparent, which
                // reveals what lies behind the view.
                alpha = 100
            } else {
                color = maskColor
                // The unscanned region is drawn again over the drawColor fill, using this paint at
                // alpha 100 of 255.
                alpha = 100
            }
        }
        canvas.drawPath(path, paint)
    }

    /**
     * Draws a vertical line at x = scanLineX. Because the position runs up to width + height, the
     * view is fully cleared once progress reaches width / (width + height), for example 0.25 for a
     * 100 by 300 view, and it stays cleared for the rest of the run.
     */
    private fun drawLinearScan(canvas: Canvas, scanLineX: Float, isAfter: Boolean) {
        val path = Path().apply {
            if (isAfter) {
                moveTo(0f, 0f)
                lineTo(scanLineX, 0f)
                lineTo(scanLineX, viewHeight)
                lineTo(0f, viewHeight)
            } else {
                moveTo(scanLineX, 0f)
                lineTo(viewWidth, 0f)
                lineTo(viewWidth, viewHeight)
                lineTo(scanLineX, viewHeight)
            }
            close()
        } 

        // 填充颜色
        val paint = Paint().apply {
            if (isAfter) {
                color = clearColor
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                alpha = 100
            } else {
                color = maskColor
                alpha = 100
            }
        }
        canvas.drawPath(path, paint)
    }

    fun startScan() {
        scanAnimator.start()
    }

    fun stopScan() {
        scanAnimator.cancel()
    }
}
