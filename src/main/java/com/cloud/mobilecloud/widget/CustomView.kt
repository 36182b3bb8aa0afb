/*
 * A plain View that implements BlurSupport but ignores both blur settings, so it behaves like an
 * ordinary empty View.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.BlurSupport

class CustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), BlurSupport {
    override fun setEnableBlur(enableBlur: Boolean) {
    }

    override fun setSupportBlur(supportBlur: Boolean) {
    }
}
