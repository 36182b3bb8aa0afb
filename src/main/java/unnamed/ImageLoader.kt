package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener

/**
 * Loads pictures into image views with Glide. The placeholder shows while loading and stays when
 * the load fails.
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    fun loadImage(url: String?, @DrawableRes placeholder: Int, imageView: ImageView) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    fun loadImage(url: String?, transformation: Transformation<Bitmap>, imageView: ImageView) {
        Glide.with(imageView).load(url).transform(transformation).into(imageView)
    }

    @JvmStatic
    fun loadImage(
        url: String?, @DrawableRes placeholder: Int, imageView: ImageView, listener: RequestListener<Drawable>
    ) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).listener(listener)
            .into(imageView)
    }

    /**
     * The placeholder shows while loading; the error drawable if the picture can't be had.
     */
    @JvmStatic
    fun loadImage(url: String?, @DrawableRes placeholder: Int, error: Drawable?, imageView: ImageView) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView)
    }

    /**
     * Fetches the picture into Glide's caches only, so a later load into a view is immediate.
     */
    @JvmStatic
    fun loadImage(url: String?, @DrawableRes placeholder: Int, context: Context) {
        Glide.with(context).load(url).placeholder(placeholder).preload()
    }

    /**
     * Shows a drawable resource through Glide, so it is decoded off the main thread.
     */
    @JvmStatic
    fun loadImage(@DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    @JvmStatic
    fun loadGif(
        url: String?, @DrawableRes placeholder: Int, imageView: ImageView, listener: RequestListener<GifDrawable>
    ) {
        Glide.with(imageView).asGif().load(url).placeholder(placeholder).error(placeholder).listener(listener)
            .into(imageView)
    }

    /**
     * The palette listener gets the loaded picture and colours its target views from it.
     */
    @JvmStatic
    fun loadImageWithPalette(url: String?, palette: RequestListener<Drawable>, imageView: ImageView) {
        Glide.with(imageView).load(url).listener(palette).into(imageView)
    }

    @JvmStatic
    fun clearImage(imageView: ImageView) {
        Glide.with(imageView).clear(imageView)
    }
}
