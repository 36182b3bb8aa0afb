/*
 * Picks a darkened dominant color from the bottom strip of a loaded image and paints it onto
 * registered views. As a Glide request listener, onResourceReady passes the resource to start.
 * start first looks up the url in a 40-entry LRU cache shared by every instance. On a miss it runs
 * Palette on the background executor, caches the result and calls apply. apply posts to the main
 * thread and gives each registered view either a solid color or a fading gradient, so views must
 * be added with intoBackground before the color is applied.
 */
package com.cloud.mobilecloud.util.palette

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
import com.welbenia.common.R

import java.util.LinkedList

import unnamed.BackgroundExecutor
import unnamed.Logger
import unnamed.PaletteTarget
import unnamed.ResUtils

open class GlidePalette<T> : RequestListener<T> {
    private var url: String? = null
    private val targets = LinkedList<PaletteTarget>()

    /**
     * 取主色并限制亮度，无主色时为透明色
     * @return
     */
    private fun getPaletteColor(palette: Palette): Int {
        var def = ResUtils.getColor(R.color.transparent)
        val swatch = palette.dominantSwatch
        if (swatch != null) {
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(swatch.rgb, hsl)
            val lightness = hsl[2]
            // Hue and saturation are kept and lightness is capped, e.g. 0.65 becomes 0.20 while
            // 0.10 stays unchanged.
            hsl[2] = if (lightness > 0.20f) 0.20f else lightness
            def = ColorUtils.HSLToColor(hsl)
        }
        return def
    }

    /**
     * 着色
     */
    fun apply(color: Int, isCache: Boolean) {
        Logger.debug("是否缓存命中： $isCache")
        // start may call this from the background executor, so view changes are posted to the main
        // thread.
        BackgroundExecutor.runOnMainThread {
            for (target in targets) {
                for (item in target.targetsBackground) {
                    if (item.second == 1) {
                        // With BOTTOM_TOP and four evenly spaced stops, the view is opaque at the
                        // bottom and fully transparent from one third of its height upward.
                        val colors = intArrayOf(
                            color, ColorUtils.setAlphaComponent(color, 0), ColorUtils.setAlphaComponent(color, 0), ColorUtils.setAlphaComponent(color, 0)
                        )
                        val drawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
                        item.first.background = drawable
                    } else if (item.second == 0) {
                        item.first.setBackgroundColor(color)
                    }
                }
                target.apply()
            }
        }
    }

    fun intoBackground(view: View, type: Int): GlidePalette<T> {
        // Each call adds a new target holding one view; type 1 gets the gradient, 0 a solid color.
        targets.add(PaletteTarget())
        targets.last.targetsBackground.add(Pair(view, type))
        return this
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        start(resource)
        // Returning false lets Glide still deliver the resource to its target.
        return false
    }

    fun start(resource: T) {
        var color = sCache[url]
        if (color != null) {
            apply(color, true)
        } else {
            BackgroundExecutor.executor.execute {
                if (resource is BitmapDrawable) {
                    var bitmap = resource.bitmap
                    if (bitmap != null) {
                        // Samples only the bottom 20-pixel strip, e.g. rows 480–499 of a
                        // 500-px-tall bitmap; images under 20 px tall are sampled whole.
                        val subHeight = minOf(20, bitmap.height)
                        bitmap = Bitmap.createBitmap(bitmap, 0, bitmap.height - subHeight, bitmap.width, subHeight) // 从图片底下取
                        val palette = Palette.from(bitmap).generate()
                        color = getPaletteColor(palette)
                        sCache.put(url, color)
                    }
                }
                // For a non-BitmapDrawable or a null bitmap, nothing is cached and 0 is applied.
                apply(color ?: 0, false)
            }
        }
    }

    companion object {
        @JvmStatic
        val sCache = LruCache<String, Int>(40)

        fun create(url: String): GlidePalette<Drawable> {
            val palette = GlidePalette<Drawable>()
            palette.url = url
            return palette
        }
    }
}
