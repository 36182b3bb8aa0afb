/*
 * Positions the text banner inside a ConstraintLayout. refreshLayoutParams picks a top margin from
 * the user's VIP state, the fold posture and the landscape lock, caps the width at 305dp, and
 * writes the params back. The view must already have ConstraintLayout params, or the cast fails.
 */
package com.cloud.mobilecloud.widget.textbanner

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.cloud.business.net.manager.UserInfoManager
import unnamed.DisplayHelper
import unnamed.FoldDeviceUtils
import unnamed.ResUtils

class CloudTextBannerView(context: Context, attrs: AttributeSet) : TextBannerView(context, attrs) {

    fun refreshLayoutParams() {
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        applyTopMargin(layoutParams, calculateTopMargin())
        layoutParams.matchConstraintMaxWidth = ResUtils.dpToPx(305f)
        // Assigning the params back through setLayoutParams requests a new layout. Editing the
        // object in place would not trigger one.
        this.layoutParams = layoutParams
    }

    private fun calculateTopMargin(): Int {
        if (UserInfoManager.getInstance().isVip()) {
            return ResUtils.dpToPx(72.59f)
        }
        // The view must be inflated with an Activity context, or this cast throws.
        val locked = DisplayHelper.isLandscapeLocked(context as Activity)
        // VIP users get a fixed margin before this point. Otherwise a half-open fold is checked
        // first, so it wins over the normal-layout case, and a landscape lock gives the smaller
        // value in each of the remaining branches.
        return when {
            FoldDeviceUtils.isHalfOpenWrapper() -> ResUtils.dpToPx(192.73f)
            FoldDeviceUtils.isNormalLayout() -> {
                if (locked) ResUtils.dpToPx(109.58f) else ResUtils.dpToPx(187.37f)
            }
            else -> {
                if (locked) ResUtils.dpToPx(137.2f) else ResUtils.dpToPx(195.82f)
            }
        }
    }

    private fun applyTopMargin(layoutParams: ConstraintLayout.LayoutParams, topMargin: Int) {
        layoutParams.topMargin = topMargin
    }
}
