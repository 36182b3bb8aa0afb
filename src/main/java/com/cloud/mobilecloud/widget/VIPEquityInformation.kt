/*
 * Shows a title and a description. A title containing "&" is split so that the part after it is
 * drawn in a highlight color at 14dp.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.cloud.mobile.R
import com.cloud.mobile.databinding.ViewVipEquityInformationBinding

import unnamed.ResUtils

class VIPEquityInformation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var binding =
        ViewVipEquityInformationBinding.inflate(LayoutInflater.from(context), this, true)

    fun setEquityInfo(count: String, desc: String) {
        if (count.contains("&")) {
            // Only the first two pieces are used and the "&" is dropped. For example, "3&天" shows
            // "3天" with "天" styled, and any text after a second "&" is discarded.
            val split = count.split("&")
            val ss = SpannableStringBuilder(split[0] + split[1])
            // Both spans run from the end of the first piece to the end of the text, so only the
            // second piece is styled.
            ss.setSpan(
                ForegroundColorSpan(
                    ResUtils.getColor(
                        R.color.color_1364AB_p90
                    )
                ),
                split[0].length,
                ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The true flag makes 14 density-independent pixels rather than raw pixels.
            ss.setSpan(
                AbsoluteSizeSpan(14, true),
                split[0].length,
                ss.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.text = ss
        } else {
            binding.tvTitle.text = count
        }

        binding.tvDesc.text= desc
    }
}
