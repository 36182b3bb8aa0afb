/*
 * Binds each KeyGuideDetailsBean to a row that plays a looping Lottie loading animation from the
 * asset load.json while the guide picture loads. The picture loads through ImageLoader as a GIF or
 * as a still image, chosen by isGif. bindLottieDrawable stores the playing LottieDrawable under
 * the view tag tag_lottie_drawable so that resetLottieImage can later find it and stop it. Each
 * Glide listener, on success or failure, ends the loading state the same way: it stops and hides
 * the animation and shows the picture view. Each listener returns false so Glide still finishes
 * the request itself.
 */
package com.cloud.mobilecloud.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.KeyGuideDetailsBean
import com.airbnb.lottie.LottieComposition
import unnamed.ImageLoader
import com.airbnb.lottie.LottieCompositionFactory
import unnamed.Logger

class OperationDialogAdapter :
    BaseQuickAdapter<KeyGuideDetailsBean, BaseViewHolder>(R.layout.item_operation_tip) {

    /**
     * Rows are recycled, so every bind resets both views: the picture is hidden and the animation
     * shown before any loading starts.
     */
    override fun convert(holder: BaseViewHolder, item: KeyGuideDetailsBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_operation_tip)
        val lottieImage = holder.getView<ImageView>(R.id.lottie_image)
        imageView.visibility = View.GONE
        lottieImage.visibility = View.VISIBLE
        // Loads asynchronously; once the composition is ready, bindLottieDrawable starts it on
        // lottieImage.
        LottieCompositionFactory.fromAsset(lottieImage.context, "load.json").addListener { lottieComposition ->
            bindLottieDrawable(lottieImage, lottieComposition)
        }
        Logger.log("isGif ${item.isGif}")
        if (item.isGif) {
            ImageLoader.loadGif(
                item.guidePic,
                R.drawable.img_load_fail,
                imageView,
                object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.log("loadGif onLoadFailed called")
                        // Failure ends the loading state just as success does, so the row is not
                        // left showing only the animation.
                        resetLottieImage(lottieImage)
                        imageView.visibility = View.VISIBLE
                        return false  // 返回false让Glide继续处理默认错误占位图
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        dataSource: com.bumptech.glide.load.DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.log("loadGif onResourceReady called")
                        resetLottieImage(lottieImage)
                        imageView.visibility = View.VISIBLE
                        return false  // 返回false让Glide继续设置资源
                    }
                }
            )
        } else {
            // Non-GIF pictures take the Drawable path; both callbacks mirror the GIF branch above.
            ImageLoader.loadImage(
                item.guidePic,
                R.drawable.img_load_fail,
                imageView,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.log("loadImage onLoadFailed called")
                        resetLottieImage(lottieImage)
                        imageView.visibility = View.VISIBLE
                        // false leaves the failure to Glide's own handling for the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: com.bumptech.glide.load.DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.log("loadImage onResourceReady called")
                        resetLottieImage(lottieImage)
                        imageView.visibility = View.VISIBLE
                        // false lets Glide put the loaded drawable into imageView itself.
                        return false
                    }
                }
            )
        }
    }

    /**
     * Finds the drawable through the tag set by bindLottieDrawable. If no drawable is tagged yet,
     * the as? cast gives null and stop is skipped, but the view is still hidden.
     */
    fun resetLottieImage(imageView: ImageView) {
        val drawable = imageView.getTag(R.id.tag_lottie_drawable) as? LottieDrawable
        drawable?.stop()
        imageView.visibility = View.GONE
    }

    /**
     * Builds a new drawable for each bind. The tag keeps a handle to it, and resetLottieImage
     * needs that handle to stop playback.
     */
    private fun bindLottieDrawable(lottieImage: ImageView, u: LottieComposition) {
        val drawable = LottieDrawable()
        drawable.setComposition(u)
        // -1: repeat without end
        drawable.repeatCount = -1
        drawable.playAnimation()
        lottieImage.setImageDrawable(drawable)
        // Without this tag, resetLottieImage could only hide the view and the animation would keep
        // running.
        lottieImage.setTag(R.id.tag_lottie_drawable, drawable)
    }
}
