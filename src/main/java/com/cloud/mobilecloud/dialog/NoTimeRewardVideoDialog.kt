/*
 * A dialog that can't be cancelled. It tells the user the game has disconnected and relaunches it
 * after a three-second countdown. When a RewardInfo is passed under "rewardInfo", its gameDuration
 * is shown with an animation. The countdown text starts at "3s" and is redrawn on each tick. The
 * timer starts only once the fragment is resumed and is cancelled when the view is destroyed. On
 * finish, the game is relaunched through AppNavigator, the host activity is finished and the
 * dialog is dismissed.
 */
package com.cloud.mobilecloud.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SpanUtils
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogNoTimeRewardVideoBinding
import com.cloud.router.mobile.AppNavigator
import com.zennorio.xianjian.mi.bean.RewardInfo

import kotlin.jvm.JvmStatic

import unnamed.AutoRunTimer
import unnamed.BaseFoldDialogFragment
import unnamed.Logger
import unnamed.ResUtils

class NoTimeRewardVideoDialog : BaseFoldDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): NoTimeRewardVideoDialog {
            return NoTimeRewardVideoDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The timer is created on first use, so cancelling it in onDestroyView makes one even if the
     * countdown never started.
     */
    private val countDown : AutoRunTimer by lazy { AutoRunTimer() }
    private lateinit var mDataBinding: DialogNoTimeRewardVideoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disabling both outside taps and back leaves the countdown as the only way the dialog
        // closes.
        setOutsideCancelable(false)
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DialogNoTimeRewardVideoBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDown.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An absent key yields null, and the reward display is then skipped.
        val rewardInfo = arguments?.getSerializable("rewardInfo") as RewardInfo?
        rewardInfo?.let {
            mDataBinding.rtvReward.setRewardNum("${it.gameDuration}")
            mDataBinding.rtvReward.startSkewAnimation()
        }
        // The initial "3s" is drawn immediately, so the text is present before the first tick
        // arrives.
        showCountDownText(3)
        // The countdown waits until the lifecycle reaches RESUMED, so a dialog created while
        // paused does not start counting in the background.
        lifecycleScope.launchWhenResumed {
            this@NoTimeRewardVideoDialog.startCountDown()
        }
    }

    private fun startCountDown(){
        Logger.info( "startCountDown")
        // 3000 ms total with 1000 ms ticks; onTick's lastTime is in milliseconds, shown as whole
        // seconds rounded up (2985 stays "3s").
        countDown.start(3 * 1000, 1000, object : AutoRunTimer.RepeatCallback {
            override fun onFinish() {
                Logger.info( "OnFinish")
                // With no attached activity, navigation and finish are skipped, but the dialog is
                // still dismissed.
                val activity = activity
                if(activity != null){
                    AppNavigator.instance.navigateToGame(reLaunchGame = true)
                    activity.finish()
                }
                dismissAllowingStateLoss()
            }

            override fun onTick(lastTime: Int) {
                Logger.info( "lastTime= $lastTime")
                this@NoTimeRewardVideoDialog.showCountDownText((lastTime + 999) / 1000)
            }
        })
    }

    private fun showCountDownText(num : Int){
        // Only the number with its "s" suffix is colored; the fixed text before and after it keeps
        // the default color.
        val span = "$num"+"s"
        SpanUtils
            .with(mDataBinding.tvCountDown)
            .append("当前游戏已断开，")
            .append(span).setForegroundColor(ResUtils.getColor(R.color.color_57C3F4))
            .append("后为您重启").create()
    }
}
