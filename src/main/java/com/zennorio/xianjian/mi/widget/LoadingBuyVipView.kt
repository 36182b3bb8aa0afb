/*
 * Loading-screen banner that promotes buying VIP. It inflates its binding into itself and loads a
 * remote background picture with a local fallback. It shows an optional tag bubble taken from the
 * first shelves entry, and resizes itself, its inner image and the bubble by screen class and
 * orientation. A click sends a tracking event, with the bubble text added when the bubble is
 * shown, and then runs the goGameCenterAppVIP callback that the owner set. The layout methods cast
 * params to ConstraintLayout.LayoutParams, so this view and its inner image and bubble must sit in
 * ConstraintLayouts.
 */
package com.zennorio.xianjian.mi.widget

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.ShelvesBean
import com.welbenia.common.report.AppEventTrack
import util.DeviceCheck
import j2.LoadingBuyVipBinding
import unnamed.Logger

class LoadingBuyVipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this FrameLayout,
     * and every later method reaches the views through this binding.
     */
    private val mBinding: LoadingBuyVipBinding = LoadingBuyVipBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    //跳转到游戏大厅的VIP专区
    var goGameCenterAppVIP: (() -> Unit)? = null

    init {
        // Click flow: build the report, track it, then hand navigation to goGameCenterAppVIP; when
        // no callback is set, the click is only tracked.
        mBinding.bgBuyVip.singleClick {
            val report = HashMap<String, String>()
            // The bubble text is reported only while bindTag has left the tag VISIBLE, so hidden
            // tag text is never sent as bubble_info.
            if (mBinding.bubbleTag.visibility == View.VISIBLE) {
                report["bubble_info"] = mBinding.bubbleTag.text.toString()
            }
            AppEventTrack.getInstance()
                .trackClickItem("yunMemberCardPurchase_0_0", "加载页", report)
            goGameCenterAppVIP?.invoke()
        }
    }

    fun updateLayout(landscape: Boolean) {
        // The cast throws if this view has no params yet or its parent is not a ConstraintLayout,
        // so call this only after the view is attached to that parent.
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        // The top margin takes one of four values: large screen landscape cloud_view_dimen_225,
        // large screen portrait 223, phone landscape 163 and phone portrait 205.
        layoutParams.topMargin = if (DeviceCheck.isLargeScreen()) {
            if (landscape) ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_225) else ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_223)
        } else {
            if (landscape) ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_163) else ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_205)
        }
        // Large screens use the wide 1140 by 180 banner in both orientations; only a phone in
        // portrait gets the taller 980 by 300 shape.
        if (DeviceCheck.isLargeScreen() || landscape) {
            layoutParams.width = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_1140)
            layoutParams.height = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_180)
        } else {
            layoutParams.width = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_980)
            layoutParams.height = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_300)
        }
        // The inner views are adjusted with the same landscape flag first; reassigning this view's
        // params afterwards applies the new margins and size.
        updateInnerLayout(landscape)
        this.layoutParams = layoutParams
    }

    fun updateInnerLayout(landscape: Boolean) {
        val buyVipLayoutParams: ConstraintLayout.LayoutParams = mBinding.buyVipImage.layoutParams as ConstraintLayout.LayoutParams
        // This uses the same wide-versus-tall rule as updateLayout. A phone in portrait gets
        // marginEnd 66, bottomMargin 25, width 620 and the vertical drawable; every other case
        // gets 25, 35, 250 and the landscape drawable.
        if (DeviceCheck.isLargeScreen() || landscape) {
            buyVipLayoutParams.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_25)
            buyVipLayoutParams.bottomMargin = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_35)
            buyVipLayoutParams.width = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_250)
            mBinding.buyVipImage.setImageResource(R.drawable.ic_buy_vip_loading)
        } else {
            buyVipLayoutParams.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_66)
            buyVipLayoutParams.bottomMargin = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_25)
            buyVipLayoutParams.width = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_620)
            mBinding.buyVipImage.setImageResource(R.drawable.ic_buy_loading_vertical)
        }
        mBinding.buyVipImage.layoutParams = buyVipLayoutParams
        //更新tag气泡布局
        val bubbleTagLayoutParams: ConstraintLayout.LayoutParams = mBinding.bubbleTag.layoutParams as ConstraintLayout.LayoutParams
        // The bubble uses the same split, so its margins match the image variant chosen above.
        if (DeviceCheck.isLargeScreen() || landscape) {
            bubbleTagLayoutParams.bottomMargin = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_64)
            bubbleTagLayoutParams.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_11)
        } else {
            bubbleTagLayoutParams.bottomMargin = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_60)
            bubbleTagLayoutParams.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_10)
        }
        mBinding.bubbleTag.layoutParams = bubbleTagLayoutParams
    }

    fun loadPicture(picUrl: String?, landscape: Boolean) {
        Logger.i("picUrl $picUrl")
        // The fallback drawable follows the same wide-versus-tall rule as the layout, so pass the
        // same landscape flag that was given to updateLayout.
        val drawableRes = if (landscape || DeviceCheck.isLargeScreen()) {
            R.drawable.load_buy_vip_land
        } else {
            R.drawable.load_buy_vip_portrait
        }
        // The same local drawable is shown while loading and when the load fails.
        Glide.with(this).load(picUrl).placeholder(drawableRes).error(drawableRes)
            .into(mBinding.bgBuyVip)
    }

    fun bindTag(shelvesList: List<ShelvesBean>?) {
        // Only the first entry decides the tag. A null or empty list, or a first entry whose
        // showTag() is false, hides the bubble, and that also drops bubble_info from the click
        // report.
        if (shelvesList.isNullOrEmpty() || !shelvesList[0].showTag()) {
            mBinding.bubbleTag.visibility = View.GONE
        } else {
            mBinding.bubbleTag.text = shelvesList[0].getTag()
            mBinding.bubbleTag.visibility = View.VISIBLE
        }
    }
}
