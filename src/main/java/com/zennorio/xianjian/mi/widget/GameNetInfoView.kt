/*
 * Shows a row of network readings over the game: bandwidth, signal strength, frame rate, latency
 * and packet loss, each as a label followed by a colored value. updateInfo is the entry point. It
 * drops calls made while the view is gone or within a second of the last accepted call, then hands
 * each GameNetInfo field to an update method. Each update method rebuilds a SpannableStringBuilder
 * from a string resource and sets it on a bound TextView. hideAllItems switches the row to a
 * compact form, and making the view visible sends a tracking event.
 */
package com.zennorio.xianjian.mi.widget

import unnamed.ResUtils
import android.content.Context
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.GameNetInfo
import com.zennorio.xianjian.mi.utils.buildNetStrengthText
import com.welbenia.common.report.AppEventTrack
import databinding.GameNetInfoViewBinding
import java.text.DecimalFormat
import kotlin.math.max

/**
 * 游戏内的网络信息栏
 */
class GameNetInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = GameNetInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Time of the last accepted update on the elapsedRealtime clock; only updateInfo reads and
     * writes it.
     */
    private var lastUpdateTime = 0L
    private val mbFormat = DecimalFormat("0.00")
    private val kbFormat = DecimalFormat("0")
    private val colorGood = ResUtils.getColor(R.color.color_10CE8A)
    private val colorWarning = ResUtils.getColor(R.color.color_F3CF50)
    private val colorBad = ResUtils.getColor(R.color.color_FF6565)
    private val colorWhite = ResUtils.getColor(R.color.color_white)

    fun updateInfo(info: GameNetInfo, displayLevel: Int, strengthLevel: Int) {
        // Returns before the timestamp is touched, so calls made while gone do not delay the first
        // update after the view is shown again.
        if (visibility == View.GONE) return
        val curTime = SystemClock.elapsedRealtime()
        // With lastUpdateTime at 5000, calls at 5800 or 6000 are dropped and one at 6001 is shown;
        // dropped readings are not kept for later.
        if (curTime - lastUpdateTime <= 1000) {
            return
        }
        lastUpdateTime = curTime
        updateBandwidth(info.bandWidth)
        // A negative strengthLevel leaves the previous strength text on screen.
        if (strengthLevel >= 0) {
            val strengthText = buildNetStrengthText(strengthLevel)
            binding.tvNetStrength.text = strengthText
        }
        updateFps("${info.fps}")
        updateDelay(info.latency)
        updatePacketLoss(info.packetLossRate)
    }


    fun updateBandwidth(bandWidth: Int) {
        val bandwidth = context.getString(R.string.game_info_net_bandwidth);

        val spannableStringBuilder = SpannableStringBuilder(bandwidth)
        spannableStringBuilder.append(" ")
        // For example, 2,500,000 gives 2.5, shown as 2.50 with the mb suffix. 800,000 gives 0.8,
        // so the else branch shows 800 with the kb suffix. Exactly 1,000,000 gives 1.0, which is
        // not above 1, so it shows as 1000 with the kb suffix.
        val bandWidthMb = bandWidth / 1000000.toDouble()
        try {
            if (bandWidthMb > 1) {
                spannableStringBuilder.append(mbFormat.format(bandWidthMb))
                spannableStringBuilder.append(context.getString(R.string.game_info_net_bandwidth_mb))
            } else {
                val bandWidthKb = bandWidth / 1000.toDouble()
                spannableStringBuilder.append(kbFormat.format(bandWidthKb))
                spannableStringBuilder.append(context.getString(R.string.game_info_net_bandwidth_kb))
            }
        } catch (e: Exception) {
        }
        // The span starts at the label's length, so the space and the value are white and the
        // label keeps the TextView's own color.
        if (spannableStringBuilder.toString().length > bandwidth.length) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(colorWhite),
                bandwidth.length,
                spannableStringBuilder.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvBandwidth.text = spannableStringBuilder
    }

    fun updateFps(fpsValue: String) {
        val bandwidth = context.getString(R.string.game_info_net_fps);
        val spannableStringBuilder = SpannableStringBuilder(bandwidth)
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(fpsValue)
        if (spannableStringBuilder.toString().length > bandwidth.length) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(colorWhite),
                bandwidth.length,
                spannableStringBuilder.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvFps.text = spannableStringBuilder
    }

    fun updateDelay(netWorkDelay: Int) {
        val bandwidth = context.getString(R.string.game_info_net_delay);
        val spannableStringBuilder = SpannableStringBuilder(bandwidth)
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(
            context.getString(
                R.string.game_info_net_delay_time, max(netWorkDelay, 0).toString()
            )
        )
        // The color uses the raw latency while the text shows it clamped at 0. A negative value
        // therefore reads 0 and is colored good; 100 is good, 150 warning, 201 bad.
        val color = if (netWorkDelay <= 100) ForegroundColorSpan(colorGood)
        else if (netWorkDelay <= 200) ForegroundColorSpan(colorWarning) else ForegroundColorSpan(colorBad)
        if (spannableStringBuilder.toString().length > bandwidth.length) {
            spannableStringBuilder.setSpan(
                color,
                bandwidth.length,
                spannableStringBuilder.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvDelay.text = spannableStringBuilder
    }

    fun updatePacketLoss(packetLossRate: Double) {
        val bandwidth = context.getString(R.string.game_info_packet_loss_rate);
        val spannableStringBuilder = SpannableStringBuilder(bandwidth)
        spannableStringBuilder.append(" ")
        // Double.toString gives forms such as 0.0 or 1.25 rather than a fixed number of decimals;
        // a negative rate shows as 0.0%.
        spannableStringBuilder.append(Math.max(packetLossRate, 0.00).toString())
        spannableStringBuilder.append("%")

        // Unlike updateDelay, the color here does not depend on the value, so every rate is drawn
        // in colorGood.
        val color =ForegroundColorSpan(colorGood)
        val stringLength = spannableStringBuilder.toString().length
        if (stringLength > bandwidth.length) {
            spannableStringBuilder.setSpan(
                color,
                bandwidth.length,
                stringLength,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvPacketLoss.text = spannableStringBuilder
    }


    /**
     * Hides bandwidth, strength and frame rate with their dividers, plus the divider after delay,
     * and shows compactDivider. tvDelay and tvPacketLoss are left as they are, and nothing here
     * restores the hidden items.
     */
    fun hideAllItems() {
        binding.tvBandwidth.visibility = View.GONE
        binding.bandwidthDivider.visibility = View.GONE
        binding.tvNetStrength.visibility = View.GONE
        binding.strengthDivider.visibility = View.GONE
        binding.tvFps.visibility = View.GONE
        binding.fpsDivider.visibility = View.GONE
        binding.delayDivider.visibility = View.GONE
        binding.compactDivider.visibility = View.VISIBLE
    }

    /**
     * super runs first so the new state is set before reporting. The event is sent on every call
     * with VISIBLE, including repeated calls while already visible.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            AppEventTrack.instance.reportEvent(
                "712.0.0.0.17331",
                "netWorkStatus_0_0",
                "游戏页面"
            )
        }
    }
}
