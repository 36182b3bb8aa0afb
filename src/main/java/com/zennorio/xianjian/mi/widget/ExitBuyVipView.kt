/*
 * Promotional card shown on exit: bindModel fills icon, label, description, bubble and buy-button
 * size from an ExitBuyModel. bindBubble stores the shown bubble text. A buy click sends that text
 * as "bubble_info" in a tracking event and then invokes onClickBuy.
 */
package com.zennorio.xianjian.mi.widget

import unnamed.ResUtils
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zennorio.xianjian.mi.R
import com.welbenia.common.report.AppEventTrack
import databinding.ExitBuyVipBinding

class ExitBuyVipView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var binding = ExitBuyVipBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the bubble text only while the bubble is shown; otherwise it is empty, so the event
     * reports an empty bubble_info.
     */
    private var bubbleInfo: String = ""

    init {
        binding.btnBuy.setOnClickListener {
            // When onClickBuy is unset, a click sends no tracking event and does nothing.
            onClickBuy?.run {
                val map = hashMapOf<String, String>()
                map["bubble_info"] = bubbleInfo
                AppEventTrack.getInstance().trackClickError(
                    "", "exitGameYunCard_0_0", false, null, null,
                    map
                )
                this.invoke()
            }
        }
    }

    /**
     * Declared after init, but the click listener reads it only when clicked, so a value assigned
     * after construction is used.
     */
    var onClickBuy: (() -> Unit)? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindModel(model: ExitBuyModel) {
        binding.ivIcon.setImageDrawable(context.getDrawable(model.iconRes))
        binding.tvLabel.text = model.labelText
        binding.tvLabel.setTextColor(context.resources.getColor(model.labelTextColor))
        binding.tvLabel.background = context.getDrawable(model.labelBackground)
        binding.tvDesc.text = model.desc
        // Skews the description glyphs horizontally by the model's factor; 0 draws upright text.
        binding.tvDesc.paint.textSkewX = model.descSkewX

        // 气泡样式：仅当 showBubble 为 true 时才显示
        bindBubble(model)

        // Both variants use height dimen_101. The open-VIP variant also swaps the background and
        // widens to dimen_250. The other variant only sets width dimen_175 and keeps the current
        // background.
        if (model.showOpenVip) {
            binding.btnBuy.setBackgroundResource(R.drawable.btn_vip_open)
            val layoutParams = binding.btnBuy.layoutParams
            layoutParams.width = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_250)
            layoutParams.height = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_101)
            binding.btnBuy.layoutParams = layoutParams
        } else {
            val layoutParams = binding.btnBuy.layoutParams
            layoutParams.width = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_175)
            layoutParams.height = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_101)
            binding.btnBuy.layoutParams = layoutParams
        }
    }

    /**
     * 绑定气泡提示 UI 与埋点用的 bubble_info。
     */
    fun bindBubble(model: ExitBuyModel) {
        // The text is set even when the bubble is hidden, but bubbleInfo takes it only when
        // showBubble is true.
        binding.tvBubble.text = model.bubbleText
        if (model.showBubble) {
            binding.tvBubble.visibility = VISIBLE
            bubbleInfo = model.bubbleText
        } else {
            binding.tvBubble.visibility = GONE
            bubbleInfo = ""
        }
    }
}
