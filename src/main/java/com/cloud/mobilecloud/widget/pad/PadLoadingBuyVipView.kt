/*
 * Shows the loading-page prompt to buy a VIP membership, built from an inflated binding with a
 * background image, an icon and an optional discount bubble. The host sets goGameCenterAppVIP and
 * calls updateLayoutParams once the view has a ConstraintLayout parent. It then loads the
 * background through loadBgPicture and passes the product list to updateDiscountTag. A click on
 * the background logs a tracking event, which carries the bubble text only while the bubble is
 * visible, and then runs the callback.
 */
package com.cloud.mobilecloud.widget.pad

import com.welbenia.common.utils.singleClick
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.PadViewLoadingBuyVipBinding
import com.zennorio.xianjian.mi.bean.ShelvesBean
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.ResUtils

/**
 * Pad 版本游戏加载页的购买引导开通会员视图，其引用 [PadViewLoadingBuyVipBinding]，并提供相应的数据与事件处理
 */
class PadLoadingBuyVipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * This is inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout during construction.
     */
    private val mBinding: PadViewLoadingBuyVipBinding =
        PadViewLoadingBuyVipBinding.inflate(LayoutInflater.from(context), this, true)

    /** 点击事件回调，切换到游戏中心>VIP tab 页 */
    var goGameCenterAppVIP: (() -> Unit)? = null

    init {
        mBinding.bgBuyVip.singleClick {
            val map: MutableMap<String, String> = HashMap()
            // The bubble text is read only while visible, because updateDiscountTag hides the
            // bubble without clearing its old text.
            if (mBinding.tvVipDiscount.visibility == VISIBLE) {
                map["bubble_info"] = mBinding.tvVipDiscount.text.toString()
            }
            AppEventTrack.getInstance().trackClickItem("yunMemberCardPurchase_0_0", "加载页", map)
            // If the host has not set a callback, the click is only tracked.
            goGameCenterAppVIP?.invoke()
        }
    }

    /**
     * 设置元素的布局参数
     * @param isLand 横竖屏
     */
    fun updateLayoutParams(isLand: Boolean, isO88: Boolean) {
        // This cast is unchecked and throws if the parent is not a ConstraintLayout.
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        if (!isO88) {
            layoutParams.topMargin = if (isLand) ResUtils.dpToPx(136f) else ResUtils.dpToPx(140f)
            layoutParams.width = ResUtils.dpToPx(684f)
            layoutParams.height = ResUtils.dpToPx(108f)
        } else {
            //o88分支下 横屏跟竖屏的宽度不一样
            layoutParams.topMargin = ResUtils.dpToPx(102f)
            layoutParams.width = if (isLand) ResUtils.dpToPx(684f) else ResUtils.dpToPx(616f)
            layoutParams.height = ResUtils.dpToPx(108f)
        }
        setBuyVipLoadingIcon(isLand)
        // Reassigning the mutated params is what applies the new size and margin.
        this.layoutParams = layoutParams
    }

    /**
     * 设置会员图标
     */
    fun setBuyVipLoadingIcon(isLand: Boolean) {
        mBinding.ivBuyVip.setImageResource(R.drawable.ic_buy_vip_loading)
    }


    /**
     * 加载指定URL的背景图
     */
    fun loadBgPicture(picUrl: String?, isLand: Boolean) {
        // 加载背景图片
        Logger.log("picUrl $picUrl")
        val loadBuyVipBg = R.drawable.load_buy_vip_land
        ImageLoader.loadImage(picUrl, loadBuyVipBg, mBinding.bgBuyVip)
    }

    /**
     * 更新折扣标签
     *
     * @param list 商品列表，里面包含标签字段，为空时表示不显示标签
     */
    fun updateDiscountTag(list: MutableList<ShelvesBean>?) {
        // Only the first item decides the result; for example, if the first item has no tag, the
        // bubble is hidden even when later items have one.
        if (list != null && list.isNotEmpty() && list[0].showTag()) {
            mBinding.tvVipDiscount.text = list[0].getTag()
            mBinding.tvVipDiscount.visibility = VISIBLE
        } else {
            mBinding.tvVipDiscount.visibility = GONE
        }
    }

}
