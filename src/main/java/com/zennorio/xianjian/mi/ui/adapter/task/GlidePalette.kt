/*
 * Derives a dark background colour from the bottom strip of an image loaded by Glide and paints it
 * onto registered views. A caller builds an instance with create, registers views with
 * intoBackground, then hands it to Glide as a RequestListener. onResourceReady calls start, which
 * first checks a url-keyed LRU cache shared by all instances. On a miss it samples the bitmap on a
 * background executor and caches the colour. apply then sets each view's background on the main
 * thread.
 */
package com.zennorio.xianjian.mi.ui.adapter.task

import unnamed.ResUtils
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
import com.zennorio.xianjian.mi.R
import unnamed.Logger
import unnamed.PaletteTarget
import unnamed.BackgroundExecutor
import java.util.LinkedList

open class GlidePalette<T> : RequestListener<T> {
    private val targets = LinkedList<PaletteTarget>()
    private var url: String? = null

    /**
     * Takes the dominant swatch and caps its HSL lightness at 0.2, so lightness 0.6 becomes 0.2
     * while 0.1 is kept. With no swatch the transparent resource colour is returned.
     */
    private fun getPaletteColor(palette: Palette): Int {
        var bgColor = ResUtils.getColor(R.color.color_transparent)
        val swatch = palette.dominantSwatch
        if (swatch != null) {
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(swatch.rgb, hsl)
            val threshold = if (hsl[2] > 0.2f) 0.2f else hsl[2]
            hsl[2] = threshold
            bgColor = ColorUtils.HSLToColor(hsl)
        }
        return bgColor
    }

    /**
     * Posts to the main thread because it changes view backgrounds, and start may call it from a
     * background thread.
     */
    fun apply(color: Int, isCacheHit: Boolean) {
        Logger.log("是否缓存命中： $isCacheHit")
        BackgroundExecutor.runOnMainThread {
            for (target in targets) {
                for (pair in target.targetsBackground) {
                    // Type 1 gets a bottom-to-top gradient, type 0 a solid colour. Other types are
                    // ignored, but the target is still emptied.
                    if (pair.second == 1) {
                        var endColor = ColorUtils.setAlphaComponent(color, 0)
                        // With BOTTOM_TOP the four stops sit at the bottom, one third, two thirds
                        // and the top. The colour is opaque only at the bottom and fully
                        // transparent from one third upward.
                        var composedColor = intArrayOf(color, endColor, endColor, ColorUtils.setAlphaComponent(color, 0))
                        val drawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, composedColor)
                        pair.first.background = drawable
                    } else if(pair.second == 0) {
                        pair.first.setBackgroundColor(color)
                    }
                }
                target.apply()
            }
        }
    }

    /**
     * Each call wraps its single view in a new PaletteTarget and returns this for chaining.
     */
    fun intoBackground(view: View, paletteType: Int): GlidePalette<T> {
        targets.add(PaletteTarget())
        targets.last.targetsBackground.add(Pair(view, paletteType))
        return this
    }

    /**
     * Returning false lets Glide still deliver the resource to its own target.
     */
    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        start(resource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        return false
    }

    fun start(resource: T) {
        val cachedColor = sCache.get(url)
        if (cachedColor != null) {
            apply(cachedColor, true)
            return
        }
        var paletteColor: Int? = null
        BackgroundExecutor.executor.execute {
            // Resources that are not a BitmapDrawable yield no bitmap, so nothing is sampled or
            // cached.
            val bitmap = (resource as? BitmapDrawable)?.bitmap
            if (bitmap != null) {
                //取原图底部最多20px像素点的数据来取色
                val sampleHeight = minOf(20, bitmap.height)
                // For a 300px-tall bitmap this samples rows 280 to 299. A 12px-tall bitmap is
                // sampled whole.
                val palette = Palette.from(Bitmap.createBitmap(bitmap, 0, bitmap.height - sampleHeight, bitmap.width, sampleHeight)).generate()
                val color = getPaletteColor(palette)
                paletteColor = color
                sCache.put(url, color)
            }
            // Falls back to 0, a fully transparent colour, which is not cached, so the next load
            // samples again.
            apply(paletteColor ?: 0, false)
        }
    }

    companion object {
        /**
         * Holds at most 40 url-to-colour entries.
         */
        @JvmStatic
        val sCache = LruCache<String, Int>(40)

        fun create(url: String?): GlidePalette<Drawable> {
            return GlidePalette<Drawable>().apply {
                this.url = url
            }
        }
    }
}
