/*
 * Shows a non-cancelable reward dialog built from durationMessage, then animates itself away.
 * After binding, playExitAnimation is posted to the main-thread handler to run 2000 ms later; it
 * shrinks the root to a tenth of its size while the title, reward and tip fade out. When the
 * shrink ends, playSlideOutAnimation moves the root toward the upper left, fades the background
 * and then invokes onDismissCallback. onDismiss clears the handler, so a pending exit never runs
 * after the dialog closes.
 */
package unnamed

import com.cloud.mobilecloud.util.setViewMargins
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.core.bean.DurationMessage
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogGiveFreeTimeBinding

class GiveFreeTimeDialog : BaseFoldDialogFragment() {

    /**
     * bindView reads this only once, during onViewCreated, so it must be set before the view is
     * created; if it is null, nothing is bound but the exit sequence still runs.
     */
    var durationMessage : DurationMessage? = null
    lateinit var mDataBinding : DialogGiveFreeTimeBinding

    lateinit var mHandler: Handler

    /**
     * 动画时长倍数
     */
    var speedScale = 1L

    /**
     * Invoked only when the slide-out ends; nothing in this class calls dismiss.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        mHandler = Handler(Looper.getMainLooper())
        mDataBinding = DialogGiveFreeTimeBinding.inflate(inflater)
        // Back presses and outside touches cannot close the dialog, so the timed animation
        // sequence runs to its end.
        isCancelable = false

        return mDataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(FoldDeviceUtils.isHalfOpenWrapper()){
            val lp = mDataBinding.clRoot.layoutParams
            lp.width = ResUtils.dpToPx(234.61f)
            lp.height = ResUtils.dpToPx(141.67f)
            mDataBinding.clRoot.layoutParams = lp
        }
        bindView()
    }

    private fun bindView(){
        durationMessage?.let {
            mDataBinding.tvTitle.text = it.title.toString()
            // Picks one of three tip layouts. If desc is present, it is shown, with vipDesc
            // appended in a gradient when given. If isMax is true (a null isMax counts as false),
            // the exceed tip is shown. Otherwise the tip is hidden and the reward's top margin
            // drops from 24.96 dp to 6.67 dp.
            if(!android.text.TextUtils.isEmpty(it.desc)){
                if(!android.text.TextUtils.isEmpty(it.vipDesc)){
                    val descLen = it.vipDesc?.length?.toFloat()
                    // The gradient runs from x 0 to an x equal to vipDesc's character count, in
                    // shader pixels, and CLAMP holds the end colours beyond that; for example, a
                    // 5-character vipDesc gives 0 to 5.
                    val linearGradient = descLen?.let {
                        LinearGradient(0f, 0f, it, 0f,
                            intArrayOf(
                                ResUtils.getColor(R.color.color_E8CC75),
                                ResUtils.getColor(R.color.color_E8D393)
                            ), null, Shader.TileMode.CLAMP)
                    }
                    val gradientSpan = GradientSpan(linearGradient)
                    val spannableStringBuilder = SpannableStringBuilder()
                    // Produces "desc + vipDesc" with the gradient only over vipDesc;
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted later at its edges out of the span.
                    spannableStringBuilder.append(it.desc.toString()).append(" + ").append(it.vipDesc.toString(), gradientSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mDataBinding.tvExceedTip.text = spannableStringBuilder
                }else{
                    mDataBinding.tvExceedTip.text = it.desc
                }
                mDataBinding.tvExceedTip.setTextColor(ResUtils.getColor(R.color.color_57C3F4_p60))
                setViewMargins(mDataBinding.rtvReward, top = ResUtils.dpToPx(24.96f))
            }else if(it.isMax == true){
                mDataBinding.tvExceedTip.text = ResUtils.getString(R.string.exceed_tip)
                mDataBinding.tvExceedTip.setTextColor(ResUtils.getColor(R.color.color_FFCD68))
                setViewMargins(mDataBinding.rtvReward, top = ResUtils.dpToPx(24.96f))
            }else{
                mDataBinding.tvExceedTip.visibility = View.GONE
                setViewMargins(mDataBinding.rtvReward, top = ResUtils.dpToPx(6.67f))
            }
            // A null gameDuration becomes empty and skips the reward number. The gold gradient is
            // applied under the same condition as the gradient tip: both desc and vipDesc are
            // non-empty.
            var newString = it.gameDuration ?: ""
            if(!android.text.TextUtils.isEmpty(newString)) {
                mDataBinding.rtvReward.setRewardNum(newString)
                if (!it.desc.isNullOrEmpty() && !it.vipDesc.isNullOrEmpty()) {
                    mDataBinding.rtvReward.applyGradient(
                        ResUtils.getColor(R.color.color_FFCD68),
                        ResUtils.getColor(R.color.color_997C3F)
                    )
                }
            }
        }
        // 启动退出动画：2000ms 后执行
        mHandler.postDelayed({
            playExitAnimation()
        }, 2000)

    }

    fun playExitAnimation() {
        // Pivot values are pixels measured from the root's own top-left corner, so a 600×400 root
        // shrinks around 300,200.
        val centerX: Float = mDataBinding.clRoot.width / 2.0f
        val centerY: Float = mDataBinding.clRoot.height / 2.0f
        // 创建缩放动画
        val zoomAnimation: Animation = ScaleAnimation(
            1f, 0.1f,     // X轴缩放
            1f, 0.1f,     // Y轴缩放
            centerX, centerY  // 缩放中心
        )
        zoomAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // 动画补间模式：停留最后位置
                mDataBinding.clRoot.scaleX = 0.1f
                mDataBinding.clRoot.scaleY = 0.1f
                // The slide starts only after the shrink ends, so the two never overlap; a second
                // startAnimation on clRoot would replace the first.
                playSlideOutAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // speedScale multiplies every duration: with 2, the shrink and slide take 1000 ms and the
        // fades 600 ms, while the 2000 ms start delay stays fixed.
        zoomAnimation.duration = 500L * speedScale

        mDataBinding.clRoot.startAnimation(zoomAnimation)
        // 标题、奖励tag淡出，一起开始，一起结束
        val titleAnimation = ObjectAnimator.ofFloat(mDataBinding.tvTitle, "alpha", 1f, 0f)
        titleAnimation.setDuration(300L * speedScale).start()
        val tagAnimation = ObjectAnimator.ofFloat(mDataBinding.rtvReward, "alpha", 1f, 0f)
        tagAnimation.setDuration(300L * speedScale).start()
        //tip
        val tipAnimation = ObjectAnimator.ofFloat(mDataBinding.tvExceedTip, "alpha", 1f, 0f)
        tipAnimation.setDuration(300L * speedScale).start()
    }

    /**
     * 位移动画：
    1.位移：整个弹窗向左上方移出
    2.透明度：背景 ivBg 透明度降为0
     */
    fun playSlideOutAnimation() {
        val heightOffset = ResUtils.dpToPx(104.85f)
        if (ScreenUtils.isLandscape()) {
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_55)
        }
        // Moves the shrunken centre onto the parent's left edge: x 100 and width 600 give endX
        // -400, which takes the centre from 400 to 0. endY lifts the top edge heightOffset above
        // the parent's top.
        val endX= (-mDataBinding.clRoot.getX() - mDataBinding.clRoot.getWidth()/2.0f)
        val endY = -mDataBinding.clRoot.getY() - heightOffset      // 移动到屏幕顶部外
        // 创建平移动画
        val slideUp: Animation = TranslateAnimation(0f, endX, 0f, endY)
        slideUp.duration = 500L * speedScale
        // 善后工作
        slideUp.fillAfter = true
        slideUp.isFillEnabled = true
        slideUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // 动画开始时的操作
            }

            override fun onAnimationEnd(animation: Animation) {
                // 动画结束时的操作
                onDismissCallback?.invoke()

            }

            override fun onAnimationRepeat(animation: Animation) {
                // 动画重复时的操作（如果设置了重复）
            }
        })
        // 启动动画
        mDataBinding.clRoot.startAnimation(slideUp)

        //透明度
        val alphaAnim: Animation = AlphaAnimation(1.0f, 0.0f)
        alphaAnim.duration = 500L * speedScale
        alphaAnim.isFillEnabled = true
        alphaAnim.fillAfter = true
        mDataBinding.ivBg.startAnimation(alphaAnim)
    }


    /**
     * Sets the spanned text's paint shader on each draw; a null gradient clears any shader.
     */
    class GradientSpan(private val linearGradient: LinearGradient?) : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            tp.shader = linearGradient // Apply the shader to the text
        }
    }
}
