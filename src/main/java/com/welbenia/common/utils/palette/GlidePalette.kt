/*
 * Derives a dark background color from the bottom strip of an image Glide has loaded and paints it
 * onto registered views, either as a solid color or as a fade. An instance is made with forUrl,
 * given views through intoBackground, and then used as Glide's request listener, so targets should
 * be added before the resource arrives. onResourceReady hands the resource to start, which checks
 * a shared LRU cache keyed by the url. On a miss, start runs Palette on a background executor and
 * stores the result. apply posts all view changes to the main thread.
 */
package com.welbenia.common.utils.palette

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.LruCache
import android.util.Pair
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.LinkedList
import unnamed.BackgroundExecutor
import unnamed.ResUtils
import unnamed.Logger
import unnamed.PaletteTarget

open class GlidePalette<T> : RequestListener<T> {

    private var url: String? = null
    //View和调色的组合
    private val targets = LinkedList<PaletteTarget>()

    /**
     * 用主色调的颜色[bgColor]来更新背景
     *
     * @param bgColor 颜色
     * @param cacheHit true:从缓冲中取到的 false：调色板计算后返回的
     */
    fun apply(bgColor: Int, cacheHit: Boolean) {
        Logger.log("是否缓存命中： $cacheHit")
        BackgroundExecutor.runOnMainThread(Runnable {
            for (target in targets) {
                for (view2Type in target.targetsBackground) {
                    // Type 1 gives a vertical fade: with BOTTOM_TOP the first stop, bgColor, sits
                    // at the bottom and the other three stops are fully transparent. Type 0 sets a
                    // solid color. Any other type leaves the background alone, but target.apply()
                    // still runs.
                    if (view2Type.second != null && view2Type.second == 1) {//渐变
                        val transColor = ColorUtils.setAlphaComponent(bgColor, 0)
                        val colors = intArrayOf(
                            bgColor,
                            transColor, transColor,
                            ColorUtils.setAlphaComponent(bgColor, 0)
                        )
                        val gradientDrawable =
                            GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
                        view2Type.first.background = gradientDrawable
                    } else if (view2Type.second != null && view2Type.second == 0) {//背景
                        view2Type.first.setBackgroundColor(bgColor)
                    }
                }

                target.apply()
            }
        })
    }

    private fun getPaletteColor(palette: Palette): Int {
        // The transparent resource color is returned when Palette finds no dominant swatch.
        var color = ResUtils.getColor(
                com.welbenia.common.R.color.transparent
        )
        // 获取彩色调板中的主要（主要）特征。
        val paletteSwatch = palette.dominantSwatch
        if (paletteSwatch != null) {
            val colorHSL = FloatArray(3)
            ColorUtils.colorToHSL(paletteSwatch.rgb, colorHSL)
            // Lightness is capped at 0.2 while hue and saturation are kept. For example, a swatch
            // with lightness 0.65 becomes 0.2, and one at 0.1 stays unchanged.
            colorHSL[2] = if (colorHSL[2] > 0.2f) 0.2f else colorHSL[2]
            color = ColorUtils.HSLToColor(colorHSL)
        }
        return color
    }

    fun intoBackground(view: View, paletteType: Int): GlidePalette<T> {
        // Each call creates its own PaletteTarget holding a single view and type pair.
        targets.add(PaletteTarget())
        targets.last().targetsBackground.add(Pair(view, paletteType))
        return this
    }

    /*
     * Glide中的RequestListener成功回调
     * @param resource 被解码的图片
     * @param model 请求中的url
     * @param target 请求目标
     * @param dataSource 数据源
     * @param isFirstResource 如果这是对目标的第一个资源，则为true;如果这是替换资源，则为false
     */
    override fun onResourceReady(
            resource: T,
            model: Any?,
            target: Target<T>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
    ): Boolean {
        start(resource)
        // Returning false lets Glide still deliver the resource to its own target.
        return false
    }

    fun start(resource: T) {
        // A hit skips Palette entirely and applies the stored color on the next main-thread pass.
        var bgColor = sCache.get(url)
        if (bgColor != null) {//命中缓存,直接返回
            apply(bgColor.toInt(), true)
        } else {
            BackgroundExecutor.executor.execute {
                var bitmap: Bitmap? = null
                // Only a BitmapDrawable yields pixels. For any other resource bgColor stays null,
                // nothing is cached, and apply receives 0.
                if (resource is BitmapDrawable) {
                    bitmap = resource.bitmap
                }
                if (bitmap != null) {
                    //拿出图片的底部，默认20像素高度。
                    val subHeight = minOf(20, bitmap.height)
                    val subBitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            bitmap.height - subHeight,
                            bitmap.width,
                            subHeight
                    )
                    val palette = Palette.from(subBitmap).generate()
                    bgColor = getPaletteColor(palette)
                    sCache.put(url, bgColor)
                }
                apply(bgColor ?: 0, false)
            }
        }
    }

    override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>?,
            isFirstResource: Boolean
    ): Boolean {
        return false
    }

    companion object {
        /**
         * Shared by every instance, and it holds up to 40 url-to-color entries because entry sizes
         * are counted as 1.
         */
        @JvmStatic
        val sCache = LruCache<String, Int>(40)

        /**
         * The given url becomes the key for reading and writing sCache.
         */
        fun forUrl(url: String): GlidePalette<Drawable> {
            val glidePalette = GlidePalette<Drawable>()
            glidePalette.url = url
            return glidePalette
        }
    }
}
