package com.welbenia.common.widget

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * A round user picture, loaded from its address.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CloudRoundedImageView(context, attrs, defStyleAttr) {

    /**
     * An empty address clears the picture.
     */
    fun setImageURI(url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(this).clear(this)
            setImageDrawable(null)
            return
        }
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(this)
    }
}
