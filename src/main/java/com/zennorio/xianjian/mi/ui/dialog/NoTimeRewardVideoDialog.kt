/*
 * Shows a notice that the game has disconnected, which cannot be cancelled, along with the reward
 * duration from the arguments, and counts down three seconds before restarting through
 * RouterActivity. onViewCreated fills the reward view and the initial 3s text, then starts the
 * timer once the fragment is resumed. Each tick rewrites the tip. The finish callback opens
 * RouterActivity, finishes the host activity and dismisses. The timer is cancelled in
 * onDestroyView so its callbacks stop once the view is gone.
 */
package com.zennorio.xianjian.mi.ui.dialog

import unnamed.BaseDialogFragment
import unnamed.ResUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.ui.activity.RouterActivity
import utils.CountDownHelper
import databinding.NoTimeRewardDialogBinding
import unnamed.Logger

class NoTimeRewardVideoDialog : BaseDialogFragment() {
    lateinit var dataBinding: NoTimeRewardDialogBinding

    private val countDownTimer: CountDownHelper by lazy {
        CountDownHelper()
    }

    private fun startCountDown() {
        Logger.i("startCountDown")
        countDownTimer.start(
            3 * 1000,
            1 * 1000,
            object : CountDownHelper.CountDownListener {
                override fun onFinish() {
                    Logger.i("OnFinish")
                    activity?.let {
                        RouterActivity.start(it)
                        it.finish()
                    }
                    dismissAllowingStateLoss()
                }

                // The tick value is divided by 1000 to match the millisecond totals passed to
                // start, so 2000 shows as 2s, and integer division turns 1500 into 1.
                override fun onTick(lastTime: Int) {
                    Logger.i("lastTime= $lastTime")
                    updateCountDownText(lastTime / 1000)
                }
            }
        )
    }

    /**
     * Rebuilds the whole tip on every call and colours only the seconds part.
     */
    private fun updateCountDownText(value: Int) {
        SpanUtils.with(dataBinding.tvTip)
            .append("当前游戏已断开，").append("${value}s").setForegroundColor(
                ResUtils.getColor(R.color.color_57C3F4)
            ).append("后为您重启").create()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dataBinding = NoTimeRewardDialogBinding.inflate(inflater)
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A caller must store a RewardInfo under REWARD_INFO_ARG; without it the reward view keeps
        // its inflated state, and the countdown still runs.
        val rewardInfo = arguments?.getSerializable(REWARD_INFO_ARG) as RewardInfo?
        rewardInfo?.let {
            dataBinding.rtvReward.setRewardNum(it.gameDuration.toString())
            dataBinding.rtvReward.setUnitText()
        }
        // Shows 3 up front so the text is already filled before the first tick arrives.
        updateCountDownText(3)
        // startCountDown does not suspend, so this only delays the single start until the fragment
        // first reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            startCountDown()
        }
    }

    companion object {
        const val REWARD_INFO_ARG = "rewardInfo"

        @JvmStatic
        fun newInstance(bundle: Bundle): NoTimeRewardVideoDialog {
            return NoTimeRewardVideoDialog().apply {
                arguments = bundle
            }
        }
    }

}
