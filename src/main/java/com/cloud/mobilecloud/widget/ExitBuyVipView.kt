/*
 * Inflates the exit-purchase layout into this frame and wires its renew button, so that a click is
 * tracked and then forwarded to onClickBuy.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.databinding.ViewExitBuyVipBinding

class ExitBuyVipView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var onClickBuy: (() -> Unit)? = null
    private var mContext: Context = context
    private val binding: ViewExitBuyVipBinding
    private var bubbleInfo = ""

    init {
        binding = ViewExitBuyVipBinding.inflate(LayoutInflater.from(context), this, true)
        bubbleInfo = ""
        binding.tvRenew.setOnClickListener {
            // A click does nothing while onClickBuy is null. When it is set, the tracking event
            // with bubble_info is sent before the callback runs.
            onClickBuy?.let {
                val extraData = HashMap<String, String>()
                extraData["bubble_info"] = bubbleInfo
                AppEventTrack.getInstance().trackClickError(
                    "",
                    "exitGameYunCard_0_0",
                    false,
                    null, null, extraData
                )
                it.invoke()
            }
        }
    }
}
