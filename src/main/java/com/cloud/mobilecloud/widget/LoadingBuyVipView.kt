/*
 * Shows a tappable membership purchase banner on a loading screen, with an optional discount tag
 * and a background image loaded from a URL. Its size, top margin and child positions are
 * hard-coded dp values. They are picked from three device layout branches: large, normal and the
 * rest. Outside the large branch, the display flag also selects the values. updateLayout needs
 * ConstraintLayout params already in place, and it calls updateChildLayouts itself.
 * updateDiscountTag controls the tag's visibility. The click handler reads that visibility to
 * decide whether the tag text goes into the tracked click event, then calls goGameCenterAppVIP.
 */
package com.cloud.mobilecloud.widget

import com.welbenia.common.utils.singleClick
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewLoadingBuyVipBinding
import com.zennorio.xianjian.mi.bean.ShelvesBean
import unnamed.FoldDeviceUtils
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.ResUtils

class LoadingBuyVipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Attached to this FrameLayout at construction, so the banner's views are its children.
     */
    private val binding = ViewLoadingBuyVipBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Invoked after the click is tracked. While it is null, a tap only records the event.
     */
    var goGameCenterAppVIP: (() -> Unit)? = null

    /**
     * The listener sits on bgBuyVip, the image that loadBackground fills, not on this FrameLayout
     * itself.
     */
    init {
        binding.bgBuyVip.singleClick {
            val ext = HashMap<String, String>()
            // The tag text is reported under bubble_info only while updateDiscountTag has left the
            // tag visible, so the event matches what was on screen.
            if (binding.tvVipDiscount.isVisible) {
                ext["bubble_info"] = binding.tvVipDiscount.text.toString()
            }
            AppEventTrack.getInstance().trackClickItem("yunMemberCardPurchase_0_0", "加载页", ext)
            goGameCenterAppVIP?.invoke()
        }
    }

    /**
     * Casts layoutParams to ConstraintLayout.LayoutParams, so this view must already sit in a
     * ConstraintLayout with params set, or the cast throws. The large layout uses one size
     * whatever display is, while the other two branches pick a size per display value. For
     * example, the normal layout with display true gives 336 x 53.04 dp with a 48.70 dp top
     * margin.
     */
    fun updateLayout(display: Boolean) {
        val params = this.layoutParams as ConstraintLayout.LayoutParams
        val topMargin: Int =
            if (FoldDeviceUtils.isLargeLayout()) {
                ResUtils.dpToPx(84.73f)
            } else if (FoldDeviceUtils.isNormalLayout()) {
                if (display) ResUtils.dpToPx(48.70f) else ResUtils.dpToPx(98.13f)
            } else {
                if (display) ResUtils.dpToPx(60.98f) else ResUtils.dpToPx(76.22f)
            }
        params.topMargin = topMargin

        if (FoldDeviceUtils.isLargeLayout()) {
            params.width =(ResUtils.dpToPx(604f)).toInt()
            params.height = (ResUtils.dpToPx(96.0f)).toInt()
        } else if (FoldDeviceUtils.isNormalLayout()) {
            if (display) {
                params.width = (ResUtils.dpToPx(336.0f)).toInt()
                params.height = (ResUtils.dpToPx(53.04f)).toInt()
            } else {
                params.width = (ResUtils.dpToPx(260.0f)).toInt()
                params.height = (ResUtils.dpToPx(80f)).toInt()
            }
        } else {

            if (display) {
                params.width = (ResUtils.dpToPx(413.78f)).toInt()
                params.height = (ResUtils.dpToPx(65.33f)).toInt()
            } else {
                params.width = (ResUtils.dpToPx(355.7f)).toInt()
                params.height = (ResUtils.dpToPx(108.89f)).toInt()
            }
        }
        // The children are sized before the parent params are reassigned below.
        updateChildLayouts(display)

        // Reassigning the mutated params object goes through setLayoutParams, which requests a new
        // layout. Editing the fields alone would not.
        this.layoutParams=params
    }

    /**
     * Only the large branch sets the ivBuyVip height. In the other branches the height stays as
     * the layout or an earlier call left it. The drawable changes along with the size: the fold
     * variant for large, and for the other layouts the loading image when display is true and the
     * vertical one when it is false.
     */
    fun updateChildLayouts(display: Boolean) {

        /**
         * ivBuyVip
         */
        var buyVipParams = binding.ivBuyVip.layoutParams as ConstraintLayout.LayoutParams
        if (FoldDeviceUtils.isLargeLayout()) {
            buyVipParams.marginEnd = (ResUtils.dpToPx(16.0f)).toInt()
            buyVipParams.bottomMargin = (ResUtils.dpToPx(19.0f)).toInt()
            buyVipParams.width = (ResUtils.dpToPx(138.0f)).toInt()
            buyVipParams.height = (ResUtils.dpToPx(48.0f)).toInt()
            binding.ivBuyVip.setImageResource(R.drawable.ic_buy_vip_loading_fold)
        } else if (FoldDeviceUtils.isNormalLayout()) {
            if (display) {
                buyVipParams.marginEnd = (ResUtils.dpToPx(10.32f)).toInt()
                buyVipParams.bottomMargin = (ResUtils.dpToPx(14.73f)).toInt()
                buyVipParams.width = (ResUtils.dpToPx(67.79f)).toInt()
                binding.ivBuyVip.setImageResource(R.drawable.ic_buy_vip_loading)
            } else {
                buyVipParams.marginEnd =(ResUtils.dpToPx( 17.0f)).toInt()
                buyVipParams.bottomMargin = (ResUtils.dpToPx( 8.0f)).toInt()
                buyVipParams.width = (ResUtils.dpToPx( 156.0f)).toInt()
                binding.ivBuyVip.setImageResource(R.drawable.ic_buy_loading_vertical)
            }
        } else {
            if (display) {
                buyVipParams.marginEnd = (ResUtils.dpToPx(12.7f)).toInt()
                buyVipParams.bottomMargin = (ResUtils.dpToPx(18.15f)).toInt()
                buyVipParams.width = (ResUtils.dpToPx(83.48f)).toInt()
                binding.ivBuyVip.setImageResource(R.drawable.ic_buy_vip_loading)
            } else {
                buyVipParams.marginEnd = (ResUtils.dpToPx(27.03f)).toInt()
                buyVipParams.bottomMargin = (ResUtils.dpToPx(14.52f)).toInt()
                buyVipParams.width = (ResUtils.dpToPx(213.42f)).toInt()
                binding.ivBuyVip.setImageResource(R.drawable.ic_buy_loading_vertical)
            }
        }

       // Reassigned so the new margins and size trigger a relayout.
       binding.ivBuyVip.layoutParams=buyVipParams

        /**
         * tvVipDiscount
         */


        var tvDiscountParams = binding.tvVipDiscount.layoutParams as ConstraintLayout.LayoutParams
        // The tag size depends only on the layout branch. In the normal branch both display cases
        // use the same margins. In the remaining branch only marginEnd differs, 8.67 dp when
        // display is true and 19.67 dp when it is false.
        if (FoldDeviceUtils.isLargeLayout()) {
            tvDiscountParams.bottomMargin = ResUtils.dpToPx(33.0f).toInt()
            tvDiscountParams.marginEnd =  ResUtils.dpToPx(15.0f).toInt()
            tvDiscountParams.width =  ResUtils.dpToPx(65f).toInt()
            tvDiscountParams.height =  ResUtils.dpToPx(28f).toInt()
        } else if (FoldDeviceUtils.isNormalLayout()) {

            if (display) {
                tvDiscountParams.bottomMargin = ResUtils.dpToPx(19.0f).toInt()
                tvDiscountParams.marginEnd =  ResUtils.dpToPx(3.0f).toInt()
            } else {

                tvDiscountParams.bottomMargin = ResUtils.dpToPx(19.0f).toInt()
                tvDiscountParams.marginEnd =  ResUtils.dpToPx(3.0f).toInt()
            }
            tvDiscountParams.width =  ResUtils.dpToPx(50f).toInt()
            tvDiscountParams.height =  ResUtils.dpToPx(18f).toInt()
        }
        else {
            if (display) {
                tvDiscountParams.bottomMargin =  ResUtils.dpToPx(17.53f).toInt()
                tvDiscountParams.marginEnd =  ResUtils.dpToPx(8.67f).toInt()
            } else {
                tvDiscountParams.bottomMargin =  ResUtils.dpToPx(17.53f).toInt()
                tvDiscountParams.marginEnd =  ResUtils.dpToPx(19.67f).toInt()
            }
            tvDiscountParams.width =  ResUtils.dpToPx(52f).toInt()
            tvDiscountParams.height =  ResUtils.dpToPx(21f).toInt()
        }

        binding.tvVipDiscount.layoutParams=tvDiscountParams
    }

    /**
     * The placeholder is load_buy_vip_land when display is true or the large layout is active, and
     * load_buy_vip_portrait otherwise. The URL is logged before loading.
     */
    fun loadBackground(picUrl: String?, display: Boolean) {

        Logger.log("picUrl $picUrl")

        val placeholderRes =
            if (display || FoldDeviceUtils.isLargeLayout()) R.drawable.load_buy_vip_land else R.drawable.load_buy_vip_portrait
        ImageLoader.loadImage(picUrl, placeholderRes, binding.bgBuyVip)

    }

    /**
     * Looks only at the first voucher. A null list, an empty list, or a first entry whose
     * showTag() is false hides the tag. Otherwise the tag shows that entry's getTag() text, and
     * later entries are ignored.
     */
    fun updateDiscountTag(vipVoucher: List<ShelvesBean>?) {
        if (vipVoucher == null) {
            binding.tvVipDiscount.isVisible = false
            return
        }

        if (vipVoucher.isEmpty() || !vipVoucher[0].showTag()) {
            binding.tvVipDiscount.isVisible = false
        } else {
            binding.tvVipDiscount.text = vipVoucher[0].getTag()
            binding.tvVipDiscount.isVisible = true
        }

    }
}
