/*
 * Shows a timed, non-cancelable notice that animates itself away. onCreateView sets the title and
 * posts the exit on a main-looper handler. After the delay, clRoot shrinks around its center while
 * the title and content fade out. The scale's end listener then starts a slide toward the
 * top-left, with the background fading out. onDismissCallback fires when the slide ends, and
 * onDismiss drops any post that is still pending.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogGiveFreeTimeOldBinding

class GiveFreeTimeDialog2 : BaseFoldDialogFragment() {

    /**
     * Multiplies every animation duration. At 1 the shrink and the slide each take 500 ms and the
     * text fades over 300 ms; at 2 every duration doubles.
     */
    var animSpeed = 1L
    private lateinit var mDataBinding: DialogGiveFreeTimeOldBinding

    var titleRes: Int? = null
    /**
     * Takes precedence over titleRes; when both are null, the title view receives null text.
     */
    var title: String? = null
    /**
     * Invoked when the slide-out ends; nothing in this class dismisses the dialog itself.
     */
    var onDismissCallback: (() -> Unit)? = null

    private lateinit var mHandler: Handler


    private fun showAndScheduleExit() {
        val str = title ?: titleRes?.let { resources.getString(it) }
        mDataBinding.tvTitle.text = str

        // Leaves the notice up for 2000 ms before the exit animation starts.
        mHandler.postDelayed({
            playScaleAnimation()
        }, 2000L)
    }


    /**
     * 播放缩放动画
     */
    private fun playScaleAnimation() {
        // 创建缩放动画
        val scaleAnimation = ScaleAnimation(
            1.0f, 0.1f,  // 起始和结束的X轴缩放因子
            1.0f, 0.1f,  // 起始和结束的Y轴缩放因子
            mDataBinding.clRoot.width / 2f, mDataBinding.clRoot.height / 2f  // 缩放中心点
        ).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // 动画结束时设置最终缩放比例
                    mDataBinding.clRoot.scaleX = 0.1f
                    mDataBinding.clRoot.scaleY = 0.1f

                    // 缩放动画结束后，开始滑动动画
                    playSlideOutAnimation()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            duration =  500 * animSpeed
        }

        mDataBinding.clRoot.startAnimation(scaleAnimation)

        AlphaAnimation(1.0f, 0f).apply {
            duration = 300 * animSpeed
            isFillEnabled = true
            fillAfter = true
        }.also { mDataBinding.tvTitle.startAnimation(it) }

        AlphaAnimation(1.0f, 0f).apply {
            duration = 300 * animSpeed
            isFillEnabled = true
            fillAfter = true
        }.also { mDataBinding.tvContent.startAnimation(it) }
    }

    /**
     * 播放滑向左上角的滑出动画
     */
    private fun playSlideOutAnimation() {
        // 获取偏移尺寸
        val resHelper = ResUtils
        val addHeight = resHelper.getDimenPixelOffset(R.dimen.cloud_view_dimen_135)
        val addWidth = if (ScreenUtils.isLandscape()) {
            resHelper.getDimenPixelOffset(R.dimen.cloud_view_dimen_55)
        } else {
            0
        }

        // Moves clRoot's center onto its parent's left edge. For example, with x = 200 and width =
        // 600 the delta is -200 - 300 = -500, which puts the center (x + 300) at 0.
        val toXDelta = -mDataBinding.clRoot.x - mDataBinding.clRoot.width / 2f
        val toYDelta = -mDataBinding.clRoot.y - addHeight

        val slideAnimation = TranslateAnimation(
            0f,  // 起始X位置
            toXDelta,  // 目标X位置
            0f,  // 起始Y位置
            toYDelta   // 目标Y位置（左上角）
        ).apply {
            duration = 500 * animSpeed
            isFillEnabled = true
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    onDismissCallback?.invoke()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        mDataBinding.clRoot.startAnimation(slideAnimation)
        AlphaAnimation(1.0f, 0f).apply {
            duration = 500 * animSpeed
            isFillEnabled = true
            fillAfter = true
        }.also { mDataBinding.ivBg.startAnimation(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mHandler = Handler(Looper.getMainLooper())
        mDataBinding = DialogGiveFreeTimeOldBinding.inflate(inflater)
        // Non-cancelable, so back presses or outside touches cannot end the timed sequence early.
        setCancelable(false)
        showAndScheduleExit()
        return mDataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null token clears every pending post, so the delayed exit never starts after
        // dismissal.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In the half-open fold state, clRoot gets a fixed width and height from dimension
        // resources in place of its layout values.
        if (FoldDeviceUtils.isHalfOpenWrapper()) {
            val lp = mDataBinding.clRoot.layoutParams
            val resHelper = ResUtils
            lp.width = resHelper.getDimenPixelOffset(R.dimen.cloud_view_dimen_603)
            lp.height = resHelper.getDimenPixelOffset(R.dimen.cloud_view_dimen_401)
            mDataBinding.clRoot.layoutParams = lp
        }
    }

}
