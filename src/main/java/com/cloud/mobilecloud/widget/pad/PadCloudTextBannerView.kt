/*
 * Positions a text banner inside a ConstraintLayout parent: updateLayout picks a top margin from
 * the isO88 flag and, when that flag is false, from the user's VIP status. It then caps the
 * constrained width and reassigns the layout params so the change takes effect.
 */
package com.cloud.mobilecloud.widget.pad

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.mobilecloud.widget.textbanner.TextBannerView
import unnamed.ResUtils

class PadCloudTextBannerView(context: Context, attrs: AttributeSet?) : TextBannerView(context, attrs) {

    /**
     * 根据分支结果定义位置
     * @param isO88 是否是分支 （true 是88分支 false 原尺寸分支 ）
     */
    fun updateLayout(isO88: Boolean) {
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        // This cast is unchecked, so the banner must sit in a ConstraintLayout or this throws
        // ClassCastException.
        val layoutParam = layoutParams as ConstraintLayout.LayoutParams
        if (!isO88) {
            setTopMargin(
                layoutParam,
                if (UserInfoManager.getInstanceLazy().isVip)
                    ResUtils.dpToPx(136f)
                else ResUtils.dpToPx(254f)
            )
        } else {
            setTopMargin(layoutParam, ResUtils.dpToPx(223f))
        }
        // This limits the width only when the banner's width is set to match constraints (0dp).
        layoutParam.matchConstraintMaxWidth = ResUtils.dpToPx(684f)
        // setTopMargin only mutates the params object, and reassigning it here is what requests
        // the relayout.
        setLayoutParams(layoutParam)
    }

    /**
     * 设置顶部边距
     * @param topMargin 顶部边距
     */
    fun setTopMargin(layoutParam: ConstraintLayout.LayoutParams, topMargin: Int) {
        layoutParam.topMargin = topMargin
    }
}
