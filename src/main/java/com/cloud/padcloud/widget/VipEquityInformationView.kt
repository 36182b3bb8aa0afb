/*
 * Fills three counters on a membership equity panel from a UserInfoBean: a usage duration, a
 * priority-queue count and the minutes saved by priority queuing. Each value becomes text that may
 * hold an "&" marker. When the marker is present, highlightSecondPart splits the text there and
 * styles the trailing part with its own color and size. The binding is inflated in init, so
 * setEquityInfo can be called at any time after construction.
 */
package com.cloud.padcloud.widget

import android.content.Context
import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cloud.core.bean.UserInfoBean
import com.cloud.mobile.R
import com.cloud.mobile.databinding.PadViewEquityInformationBinding
import unnamed.DurationFormatter
import unnamed.ResUtils

class VipEquityInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private lateinit var binding: PadViewEquityInformationBinding


    fun setEquityInfo(userInfoBean: UserInfoBean) {
        val durationFormat =
            DurationFormatter.formatDurationZh(userInfoBean.lengthOfTime ?: 0, true)
        // The count is capped at 99999, so 150000 shows as 99999. A null count stays null here and
        // becomes 0 when it is appended.
        val numberTimes = userInfoBean.priorityQueuedTimes.let {
            if ((it ?: 0) > 99999) 99999 else userInfoBean.priorityQueuedTimes
        }
        val sbQueue = StringBuilder()
        // The appended & means this text always goes through highlightSecondPart, which styles the
        // text after the marker.
        sbQueue.append(numberTimes ?: 0).append("&").append("次")
        // Saved seconds are integer-divided into minutes, so 150 seconds gives 2, and null gives
        // 0.
        val numberMinutes = userInfoBean.priorityQueuedSavedSeconds?.div(60) ?: 0
        val numberMinutesFormat = DurationFormatter.formatDurationZh(numberMinutes, true)

        if (durationFormat.contains("&")) {
            binding.tvCount.text = highlightSecondPart(durationFormat)
        } else {
            binding.tvCount.text = durationFormat.toString()
        }

        if (sbQueue.contains("&")) {
            binding.tvQueueCount.text = highlightSecondPart(sbQueue.toString())
        } else {
            binding.tvQueueCount.text = sbQueue.toString()
        }

        if (numberMinutesFormat.contains("&")) {
            binding.tvSaveCount.text = highlightSecondPart(numberMinutesFormat.toString())
        } else {
            binding.tvSaveCount.text = numberMinutesFormat.toString()
        }
    }

    /**
     * Removes the & and gives everything after it the color_1364AB_p90 color and a 14dip size.
     * Example: "12&x" becomes "12x" with only "x" styled. Callers must pass text that contains &,
     * because parts[1] is read, and any text after a second & is dropped.
     */
    private fun highlightSecondPart(content: String): CharSequence {
        val parts = content.split("&")
        val spannableString = SpannableStringBuilder(parts[0] + parts[1])
        val textSize = 14
        val color = ResUtils.getColor(R.color.color_1364AB_p90)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            parts[0].length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(textSize, true),
            parts[0].length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }


    init {
        binding = PadViewEquityInformationBinding.inflate(LayoutInflater.from(context), this, true)
    }


}
