/*
 * Shows a membership card that switches among three included layouts (renew, expired and inactive)
 * by the membership code of a UserInfoBean. The constructor inflates the binding, wires the click
 * handlers and starts on the inactive layout. bindUserInfo then picks the visible layout and fills
 * its texts, and updateMultiWindowLayout resizes that card's title and equity panel for a screen
 * mode. Clicks are passed out through mListener with tracking events, and tip clicks open a
 * FreeTimePopup anchored to a view in the tapped layout.
 */
package com.cloud.padcloud.widget

import com.welbenia.common.utils.singleClick
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.UserInfoBean
import com.cloud.mobile.R
import com.cloud.mobile.databinding.PadViewVipCardBinding
import com.welbenia.common.manager.AccountManger
import unnamed.DurationFormatter
import unnamed.FreeTimePopup
import unnamed.Logger
import unnamed.ResUtils

class VipCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: PadViewVipCardBinding
    /**
     * Title text size in dip before scaling; updateMultiWindowLayout multiplies it by the per-mode
     * scale.
     */
    private val baseTextSize = 36f

    /**
     * Set by the host to receive login and open-VIP clicks; while it is null, those clicks have no
     * effect beyond any tracking.
     */
    var mListener: VipCardListener? = null

    // region Public methods
    fun updateMultiWindowLayout(membership: Int, screenType: String) {
        Logger.log("padMultiWindowChanged updateMultiView membership:$membership screenType:$screenType")
        // Codes 1 and 2 resize the renew or expired card, and any other code only rescales the
        // inactive title. Screen types other than pad_minimode and pad_smallmode get the full-size
        // values.
        when (membership) {
            1, 2 -> {
                val width = when {
                    "pad_minimode".equals(screenType) -> ResUtils.dpToPx(280f)
                    "pad_smallmode".equals(screenType) -> ResUtils.dpToPx(420f)
                    else -> ResUtils.dpToPx(500f)
                }
                // Example: membership 2 in pad_minimode gives 36 × 0.65 = 23.4 dip title text and
                // a 280dp panel width, while membership 1 in pad_smallmode keeps 36 dip with a
                // 420dp width.
                val scale = when {
                    "pad_minimode".equals(screenType) -> if (membership == 1) 0.7f else 0.65f
                    "pad_smallmode".equals(screenType) -> if (membership == 1) 1f else 0.9f
                    else -> 1f
                }
                // Only the card matching the membership is changed. The width is written into the
                // existing layout params and is skipped when they are not MarginLayoutParams.
                if (membership == 1) {
                    binding.icRenew.tvEquityTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize * scale)
                    binding.icRenew.tvEquityTitle.postInvalidate()
                    (binding.icRenew.vipEquityInfo.layoutParams as? ViewGroup.MarginLayoutParams)?.width = width
                } else {
                    binding.icExpired.tvEquityTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize * scale)
                    binding.icExpired.tvEquityTitle.postInvalidate()
                    (binding.icExpired.vipEquityInfo.layoutParams as? ViewGroup.MarginLayoutParams)?.width = width
                }
            }

            else -> {
                // The inactive card gets no width change, and only pad_minimode shrinks its title,
                // to 36 × 0.9 = 32.4 dip.
                val scale = when {
                    "pad_minimode".equals(screenType) -> 0.9f
                    else -> 1f
                }
                binding.icInactive.tvEquityTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize * scale)
                binding.icInactive.tvEquityTitle.postInvalidate()
            }
        }
    }
    // endregion

    fun showInactiveLayout() {
        binding.icRenew.root.visibility = View.GONE
        binding.icExpired.root.visibility = View.GONE
        binding.icInactive.root.visibility = View.VISIBLE
        // The free-time views hidden here are shown again only by the non-member branch of
        // bindUserInfo.
        binding.icInactive.tvFreeTime.visibility = View.GONE
        binding.icInactive.tvFreeTimePre.visibility = View.GONE
        binding.icInactive.icFreeTimeTip.visibility = View.GONE
    }

    fun bindUserInfo(userInfoBean: UserInfoBean) {
        when (userInfoBean.membership) {
            1 -> {
                binding.icRenew.root.visibility = View.VISIBLE
                binding.icExpired.root.visibility = View.GONE
                binding.icInactive.root.visibility = View.GONE
                binding.icRenew.tvEquityTitle.text = ResUtils.getFormattedString(R.string.vip_has_duration, userInfoBean.membershipBenefitDays)
                // A null expire time is formatted as 0.
                binding.icRenew.tvRemainTime.text = ResUtils.getFormattedString(R.string.home_vip_tip3, DurationFormatter.formatDate(userInfoBean.membershipExpireTime ?: 0, "yyyy-MM-dd"))
                binding.icRenew.vipEquityInfo.setEquityInfo(userInfoBean)
            }

            2 -> {
                binding.icRenew.root.visibility = View.GONE
                binding.icExpired.root.visibility = View.VISIBLE
                binding.icInactive.root.visibility = View.GONE
                binding.icExpired.tvEquityTitle.text = ResUtils.getString(R.string.vip_expire_tip)
                binding.icExpired.tvRemainTime.text = formatRemainTime(userInfoBean.getTrailDuration())
                binding.icExpired.vipEquityInfo.setEquityInfo(userInfoBean)
            }

            else -> {
                binding.icRenew.root.visibility = View.GONE
                binding.icExpired.root.visibility = View.GONE
                binding.icInactive.root.visibility = View.VISIBLE
                binding.icInactive.tvFreeTime.visibility = View.VISIBLE
                binding.icInactive.tvFreeTimePre.visibility = View.VISIBLE
                binding.icInactive.icFreeTimeTip.visibility = View.VISIBLE
                // Long.MAX_VALUE marks an unlimited trial, so the resource text goes into the
                // prefix view and the separate time view is hidden. Otherwise the formatted time
                // fills tvFreeTime next to the prefix.
                if (userInfoBean.getTrailDuration() == Long.MAX_VALUE) {
                    binding.icInactive.tvFreeTimePre.text = formatRemainTime(userInfoBean.getTrailDuration())
                    binding.icInactive.tvFreeTime.visibility = View.GONE
                } else {
                    binding.icInactive.tvFreeTime.text = formatRemainTime(userInfoBean.getTrailDuration())
                }
                binding.icInactive.btnUserOpenVip.text = ResUtils.getString(R.string.open_vip)
            }
        }
    }

    /**
     * Turns a duration into display text. Long.MAX_VALUE gives the vip_duration string, positive
     * values go to DurationFormatter.formatHoursMinutes, and zero or negative values give a fixed
     * literal.
     */
    private fun formatRemainTime(remainLengthOfTime: Long): String {
        return if (remainLengthOfTime == Long.MAX_VALUE) {
            resources.getString(R.string.vip_duration)
        } else if (remainLengthOfTime > 0) {
            DurationFormatter.formatHoursMinutes(remainLengthOfTime)
        } else {
            "0分钟"
        }
    }

    private fun bindListeners() {
        // Code "1" tips are anchored on the inactive card and code "2" tips on the expired card,
        // and showTipPopup picks its anchor from this code.
        binding.icInactive.tvFreeTime.singleClick { showTipPopup("1") }
        binding.icInactive.icFreeTimeTip.singleClick { showTipPopup("1") }
        binding.icExpired.tvRemainTimeTitle.singleClick { showTipPopup("2") }
        binding.icInactive.root.singleClick {
            // A tap on the inactive card acts only when there is no valid cached login. It then
            // tracks a userLogin click and asks the listener to start login, while taps by
            // logged-in users do nothing.
            if (!AccountManger.getInstance().hasValidCachedLogin()) {
                val map = ArrayMap<String, String>()
                map["show_type"] = "3"
                AppEventTrack.getInstance().trackClickItem("userLogin", "Mine", map)
                mListener?.onLoginRequired()
            }
        }
        binding.icRenew.btnUserOpenVip.singleClick { mListener?.onOpenVipClick() }
        binding.icExpired.btnUserOpenVip.singleClick { mListener?.onOpenVipClick() }
        binding.icInactive.btnUserOpenVip.singleClick { mListener?.onOpenVipClick() }
    }

    private fun showTipPopup(showType: String) {
        val map = hashMapOf<String, String>().also {
            it["show_type"] = showType
        }
        AppEventTrack.getInstance().trackClickItem("timeRule_0_0", "Mine", map)
        // Any code other than "1" is anchored on the expired title. The popup drops below the
        // anchor, shifted 130dp to the left.
        val anchor: View = if ("1" == showType) binding.icInactive.icFreeTimeTip else binding.icExpired.tvRemainTimeTitle
        val popup = FreeTimePopup(context)
        popup.showAsDropDown(anchor, -ResUtils.dpToPx(130f), 0)
    }

    init {
        // Inflation must come first, because both following calls read the lateinit binding and
        // would throw before it is set.
        binding = PadViewVipCardBinding.inflate(LayoutInflater.from(context), this, true)
        bindListeners()
        showInactiveLayout()
    }

    /**
     * Implemented by the host to handle login requests and open-VIP button taps from any of the
     * three cards.
     */
    interface VipCardListener {
        fun onLoginRequired()
        fun onOpenVipClick()
    }
}
