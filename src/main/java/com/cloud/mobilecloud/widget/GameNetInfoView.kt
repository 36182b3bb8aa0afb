/*
 * Renders a game-screen overlay of network stats (bandwidth, delay, packet loss and signal
 * strength) as label-plus-value lines whose value part is colored with a span. update is the entry
 * point. It does nothing while the view is GONE and throttles itself through lastUpdateTime. It
 * then passes each GameNetInfo field to its own formatter. Each formatter rebuilds its whole line
 * from a string resource label, so repeated calls never pile up text. updateStrengthLevel returns
 * its Spannable for the caller to set, while the other formatters write straight into the binding.
 * setVisibility also reports an exposure event whenever the view is made visible.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewGameFpsBinding
import com.zennorio.xianjian.mi.bean.GameNetInfo
import java.text.DecimalFormat
import kotlin.math.max
import unnamed.NetworkSignalManager
import unnamed.ResUtils

/**
 * 游戏页面网络状况浮层view
 *
 */
class GameNetInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private val binding: ViewGameFpsBinding =
        ViewGameFpsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Elapsed-realtime milliseconds of the last accepted update. It starts at 0 and is compared
     * against SystemClock.elapsedRealtime in update.
     */
    private var lastUpdateTime = 0L
    /**
     * Two decimals for the large-unit branch of updateBandwidth and none for the small-unit
     * branch.
     */
    private val mbFormat = DecimalFormat("0.00")
    private val kbFormat = DecimalFormat("0")

    // 好
    private val colorGood = ResUtils.getColor(R.color.color_10CE8A)

    // 一般
    private val colorWarn = ResUtils.getColor(R.color.color_F3CF50)

    // 差
    private val colorBad = ResUtils.getColor(R.color.color_FF6565)

    private val colorWhite = ResUtils.getColor(R.color.color_white)

    /**
     * Divides bandWidth by 1,000,000 for the large unit and by 1,000 for the small one. For
     * example, 2,500,000 gives 2.5, which is above 1.0, so it shows "2.50" plus the mb suffix.
     * 800,000 gives 0.8 and shows "800" plus the kb suffix. Exactly 1,000,000 gives 1.0, which is
     * not above 1.0, so it shows "1000" plus the kb suffix.
     */
    fun updateBandwidth(bandWidth: Int) {
        val text = context.getString(R.string.game_info_net_bandwidth)
        val builder = SpannableStringBuilder(text)
        builder.append(" ")
        val bw = bandWidth.toDouble() / 1000000
        try {
            if (bw > 1.0) {
                builder.append(mbFormat.format(bw))
                builder.append(context.getString(R.string.game_info_net_bandwidth_mb))
            } else {
                builder.append(kbFormat.format(bandWidth.toDouble() / 1000))
                builder.append(context.getString(R.string.game_info_net_bandwidth_kb))
            }
        } catch (e: Exception) {
        }
        // The span starts right after the label, so the separating space and the value are tinted
        // white while the label keeps the TextView's own color.
        if (builder.toString().length > text.length) {
            builder.setSpan(
                ForegroundColorSpan(colorWhite),
                text.length, builder.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvNetBandwidth.text = builder
    }

    fun updateDelay(netWorkDelay: Int) {
        val text = context.getString(R.string.game_info_net_delay)
        val builder = SpannableStringBuilder(text)
        builder.append(" ")
        builder.append(
            context.getString(
                R.string.game_info_net_delay_time,
                max(netWorkDelay, 0).toString()
            )
        )
        // The color follows the raw netWorkDelay, although the text shows it clamped at 0. Up to
        // 100 uses the good color, 101 to 200 the warn color, and above 200 the bad color. For
        // example, 150 shows 150 in the warn color, and -5 shows 0 in the good color.
        val span: ForegroundColorSpan
        if (netWorkDelay <= 100) {
            span = ForegroundColorSpan(colorGood)
        } else if (netWorkDelay <= 200) {
            span = ForegroundColorSpan(colorWarn)
        } else {
            span = ForegroundColorSpan(colorBad)
        }
        if (builder.toString().length > text.length) {
            builder.setSpan(span, text.length, builder.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvNetDelay.text = builder
    }

    fun updatePacketLoss(packetLossRate: Double) {
        val text = context.getString(R.string.game_info_packet_loss_rate)
        val builder = SpannableStringBuilder(text)
        builder.append(" ")
        // Negative rates are clamped to 0.0. Double.toString keeps at least one decimal, so 0
        // renders as "0.0%" and 1.5 as "1.5%". The value is always tinted with the good color,
        // whatever the rate.
        builder.append(max(packetLossRate, 0.0).toString())
        builder.append("%")
        if (builder.toString().length > text.length) {
            builder.setSpan(
                ForegroundColorSpan(colorGood),
                text.length,
                builder.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvPacketLoss.text = builder
    }

    /**
     * Builds the strength line and returns it rather than setting it, so the caller chooses the
     * TextView. Only the last occurrence of the level text inside the formatted string is colored.
     * Levels 3 and above use the good color, exactly 2 the warn color, and 0 and 1 the bad color.
     * A negative level returns the string with no span.
     */
    fun updateStrengthLevel(strengthLevel: Int): Spannable {
        val level = NetworkSignalManager.getLevelText(strengthLevel)
        val contentText: String = ResUtils.getFormattedString(
            R.string.net_info_strength_level, level
        )
        val spannable = SpannableString(contentText)
        if (strengthLevel >= 0) {
            val start = contentText.lastIndexOf(level)
            val end = start + level.length
            when {
                strengthLevel >= 3 -> {
                    spannable.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.color_10CE8A)),
                        start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                strengthLevel > 1 -> {
                    spannable.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.color_F3CF50)),
                        start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                else -> {
                    spannable.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.color_FF6565)),
                        start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannable
    }

    /**
     * Collapses the bandwidth, strength and fps rows together with their companion views, and
     * swaps viewNetDelay for viewNetDelay2. Nothing in this class makes them visible again.
     */
    fun hideExtraViews() {
        binding.tvNetBandwidth.visibility = View.GONE
        binding.viewNetBandwidth.visibility = View.GONE
        binding.tvStrengthLevel.visibility = View.GONE
        binding.viewStrengthLevel.visibility = View.GONE
        binding.tvNetFps.visibility = View.GONE
        binding.viewNetFps.visibility = View.GONE
        binding.viewNetDelay.visibility = View.GONE
        binding.viewNetDelay2.visibility = View.VISIBLE
    }

    fun update(info: GameNetInfo, displayLevel: Int, strengthLevel: Int) {
        if (visibility == View.GONE) {
            return
        }
        val curTime = SystemClock.elapsedRealtime()
        // The check uses <=, so a call exactly 1000 ms after the last accepted one is still
        // dropped. A dropped call does not move lastUpdateTime, so the first call after the window
        // is accepted.
        if (curTime - lastUpdateTime <= 1000L) { // 每秒最多刷新一次
            return
        }
        lastUpdateTime = curTime
        updateBandwidth(info.bandWidth)
        // A negative strength leaves the previous strength text in place instead of clearing it.
        if (strengthLevel >= 0) {
            binding.tvStrengthLevel.text = updateStrengthLevel(strengthLevel)
        }
        updateDelay(info.latency)
        updatePacketLoss(info.packetLossRate)
    }

    /**
     * The Kotlin textSize setter maps to TextView.setTextSize(float), so the value is taken in sp.
     */
    fun setTextSize(textSize: Float) {
        binding.tvNetDelay.textSize = textSize
        binding.tvNetBandwidth.textSize = textSize
        binding.tvNetFps.textSize = textSize
        binding.tvStrengthLevel.textSize = textSize
        binding.tvPacketLoss.textSize = textSize
    }

    /**
     * The exposure event is sent on every call with VISIBLE, including repeated calls while the
     * view is already visible. Other values only change visibility.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // 曝光
            AppEventTrack.getInstance().trackView(
                "712.0.0.0.17331",
                "netWorkStatus_0_0","游戏页面")
        }
    }
}
