/*
 * Shows a tip popup with one of three images chosen by orientation and fold state, and announces
 * its closing on the RxBus. The constructor inflates the view and sets visibility before wiring
 * the clicks. It also makes the popup focusable and closable by touching outside it. Tapping any
 * of the three images ends in dismiss, which posts an event carrying false and the isLand flag.
 */
package com.cloud.mobilecloud.dialog

import com.welbenia.common.utils.singleClick
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewEnhanceTipLandBinding
import com.zennorio.xianjian.mi.bean.event.SwitchEnhancePopShowEvent
import com.hwangjr.rxbus.RxBus
import unnamed.BasePopup
import unnamed.Logger
import unnamed.FoldDeviceUtils

class EnhanceTipPopWindow(val context: Context, val isLand: Boolean) : BasePopup(context) {

    private val binding = ViewEnhanceTipLandBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root

        // Exactly one image stays visible: landscape shows ivBg, folded portrait shows
        // ivFold1Vertical, and any other portrait shows ivBgVertical.
        updateVisibility()

        // PopupWindow needs a background drawable to detect outside touches on older Android
        // versions, so isOutsideTouchable depends on this.
        setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_solid_translate))

        isOutsideTouchable = true

        isFocusable = true

        bindClickListeners()
    }

    fun bindClickListeners() {

        binding.ivBg.singleClick {

            dismiss()
        }

        binding.ivBgVertical.singleClick {

            dismiss()
        }

        binding.ivFold1Vertical.singleClick {

            dismiss()
        }
    }

    fun updateVisibility() {

        if (isLand) {

            Logger.i(" enhanceTipPopWindow  isLand ")
            binding.ivFold1Vertical.visibility = View.GONE

            binding.ivBg.visibility = View.VISIBLE

            binding.ivBgVertical.visibility = View.GONE

        } else {

            if (FoldDeviceUtils.isFolded()) {

                Logger.i(" enhanceTipPopWindow  isFold1 and vertical ")

                binding.ivBg.visibility = View.GONE

                binding.ivBgVertical.visibility = View.GONE

                binding.ivFold1Vertical.visibility = View.VISIBLE

            } else {

                Logger.i(" enhanceTipPopWindow  isVertical ")

                binding.ivBg.visibility = View.GONE

                binding.ivBgVertical.visibility = View.VISIBLE

                binding.ivFold1Vertical.visibility = View.GONE
            }
        }
    }

    /**
     * Outside touches also close the popup through dismiss(), so listeners on the
     * switch_enhance_pop_show tag hear about every closing path, not only image taps.
     */
    override fun dismiss() {
        super.dismiss()

        RxBus.get().post("switch_enhance_pop_show", SwitchEnhancePopShowEvent(false,isLand))
    }

}
