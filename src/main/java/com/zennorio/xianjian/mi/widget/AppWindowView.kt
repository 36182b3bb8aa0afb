/*
 * Floating window that is placed over an activity's content frame and slides between an expanded
 * and a collapsed state. The content is hosted in a MoveView near the bottom. Expanded means the
 * content's translationX is 0. Collapsed means it is shifted left by half its measured width.
 * Every expand or collapse first cancels the running animators and clears the main-thread handler,
 * so only one animation and at most one pending auto-collapse exist at a time. An auto-collapse is
 * scheduled 2 s after an expand ends, after a drag ends, and after a click while expanded.
 * destroy() stops all of this by nulling the handler, so later posts become no-ops.
 */
package com.zennorio.xianjian.mi.widget

import unnamed.ResUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.manager.UserManager
import util.DpUtil
import databinding.FloatWindowBinding
import transform.TaskExecutor

class AppWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created lazily on its first use in init; it hosts the inflated content and reports drags and
     * clicks through mListener.
     */
    private val moveView: MoveView by lazy {
        MoveView(context)
    }
    /**
     * Main-looper handler used only for delayed collapse() calls; removeCallbacksAndMessages(null)
     * drops every pending one.
     */
    private var handler: Handler? = null
    private val binding: FloatWindowBinding
    private val contentView: View
    /**
     * expandAnimator and collapseAnimator each hold the latest set until cancelAnimators nulls
     * them.
     */
    private var expandAnimator: AnimatorSet? = null
    private var collapseAnimator: AnimatorSet? = null
    /**
     * Lower bound that setRootAlpha clamps to, so the window never fades out fully.
     */
    private val minAlpha = 0.4F
    private var windowListener: OnWindowListener? = null
    /**
     * Set by destroy and checked only by updateBackground, so end callbacks fired by cancelling
     * change no backgrounds afterwards.
     */
    private var destroyed = false
    init {
        handler = Handler(Looper.getMainLooper())
        binding = FloatWindowBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        // Bottom gravity plus a bottom margin places the draggable window above the lower edge of
        // this full-size container.
        params.bottomMargin = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_180)
        addView(moveView, params)
        moveView.addView(contentView)
        // Applies the expanded style up front, because the first expand() only restyles once its
        // animation ends.
        updateBackground(true)
        moveView.setOnClickListener {
            // A translationX of 0 means fully expanded; any other value, including a slide still
            // in progress, counts as collapsed and expands.
            if (contentView.translationX == 0f) {//展开状态下点击则收起
                collapse()
            } else {
                expand()
            }
        }
        // Dragging cancels any pending auto-collapse, and ending a drag schedules a new one 2 s
        // later.
        moveView.mListener = object : MoveView.MoveListener {
            override fun onMoving() {
                //停止自动收起
                handler?.removeCallbacksAndMessages(null)
            }

            override fun onMoveEnd() {
                //启动自动收起
                handler?.postDelayed(
                    {
                        collapse()
                    },
                    2000
                )
            }

            override fun onClick() {
                // A click while expanded notifies the window listener and then schedules a
                // collapse after 2 s; otherwise it only expands.
                if (contentView.translationX == 0f) {
                    windowListener?.onWindowClicked(context)
                    handler?.postDelayed(
                        {
                            collapse()
                        },
                        2000
                    )
                } else {
                    expand()
                }
            }
        }
        // translationX is still 0 here, so this animates 0 to 0, and its end callback schedules
        // the first auto-collapse.
        expand()
        updateRedDotVisibility()
    }
    companion object {
        @JvmStatic
        fun attach(activity: Activity, appWindowView: AppWindowView) {
            // Removes the view from any previous parent first, since adding a view that already
            // has a parent throws IllegalStateException.
            if (appWindowView.parent != null) {
                if (appWindowView.parent is ViewGroup) {
                    (appWindowView.parent as ViewGroup).removeView(appWindowView)
                }
            }

            activity.window?.run {
                this.decorView?.run {
                    val layout =
                        this.findViewById<FrameLayout>(android.R.id.content)
                    if (layout != null) {
                        // Fills the activity's content frame except for a 66 dp strip at the top,
                        // converted to pixels by DpUtil.
                        val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply {
                            val imageBarHeight = DpUtil.dp2px(MiApplication.getInstance(), 66f)
                            topMargin = imageBarHeight
                        }
                        // If the content frame is not found, the view is simply not attached.
                        layout.addView(appWindowView, params)
                    }
                }
            }
        }

        @JvmStatic
        fun detach(appWindowView: AppWindowView) {
            if (appWindowView.parent != null) {
                if (appWindowView.parent is ViewGroup) {
                    (appWindowView.parent as ViewGroup).removeView(appWindowView)
                }
            }
        }
    }

    fun setRootAlpha(alpha: Float) {
        // Clamps alpha into [minAlpha, 1]: 1.5 gives 1, 0.2 gives 0.4 and 0.7 stays 0.7; alpha is
        // written only when it changes.
        val calc = when {
            alpha > 1F -> 1F
            alpha < minAlpha -> minAlpha
            else -> alpha
        }
        if (this.moveView.alpha != calc) {
            this.moveView.alpha = calc
        }
    }

    fun updateRedDotVisibility() {
        if (UserManager.hasRedDot()) {
            binding.redDot.visibility = VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the layout does not shift when
            // it toggles.
            binding.redDot.visibility = INVISIBLE
        }
    }

    fun destroy() {
        // Order matters here. Cancelling runs the end listeners, and an expand end would post a
        // collapse, so the handler queue is cleared after the cancel and before the handler is
        // dropped.
        destroyed = true
        cancelAnimators()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * cancel() still dispatches onAnimationEnd to the listeners below. A cancelled collapse
     * therefore applies the collapsed style, and a cancelled expand posts a collapse. This is why
     * callers clear the handler only after this call.
     */
    fun cancelAnimators() {
        collapseAnimator?.run {
            if (this.isRunning) {
                this.cancel()
            }
        }
        collapseAnimator = null

        expandAnimator?.run {
            if (this.isRunning) {
                this.cancel()
            }
        }
        expandAnimator = null
    }

    /**
     * Slides the content left by half its width and turns on disableMove; the collapsed indicator
     * and background appear only when the slide ends.
     */
    fun collapse() {
        cancelAnimators()
        handler?.removeCallbacksAndMessages(null)
        moveView.disableMove = true
        val animatorSet = AnimatorSet()
        // Starts at the current offset so an interrupted expand continues smoothly; a width of 200
        // px ends at -100, leaving half visible.
        val animator = ValueAnimator.ofFloat(
            contentView.translationX,
            -contentView.measuredWidth / 2F,
        ).setDuration(300)
        animator.addUpdateListener {
            contentView.translationX = it.animatedValue as Float
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.collapsedIndicator.visibility = VISIBLE
                updateBackground(false)
            }
        })

        animatorSet.playSequentially(
            animator
        )
        animatorSet.start()
        collapseAnimator = animatorSet
    }

    /**
     * Slides the content back to translationX 0 in 300 ms. At the end it hides the indicator,
     * restores the expanded style and schedules a collapse 2 s later.
     */
    fun expand() {
        cancelAnimators()
        handler?.removeCallbacksAndMessages(null)
        moveView.disableMove = false

        val animatorSet = AnimatorSet()
        val animator = ValueAnimator
            .ofFloat(contentView.translationX, 0F)
            .setDuration(300)
        animator.addUpdateListener {
            contentView.translationX = it.animatedValue as Float
        }
        animatorSet.playSequentially(
            animator
        )
        // An interpolator set on the AnimatorSet applies to its child animation, so the slide
        // eases in and out.
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.collapsedIndicator.visibility = INVISIBLE
                updateBackground(true)
                //自动收起起
                handler?.postDelayed(
                    {
                        collapse()
                    },
                    2000
                )
            }
        })
        animatorSet.start()
        expandAnimator = animatorSet
    }

    fun setOnWindowListener(listener: OnWindowListener) {
        this.windowListener = listener
    }

    interface OnWindowListener {
        fun onWindowClicked(context: Context)
    }

    fun setRedDotVisible(isVisible: Boolean) {
        binding.redDot.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    /**
     * Expanded: transparent root and a black rounded icon container. Collapsed: rounded panel
     * background on the root and a transparent icon container. Each call also reloads the current
     * game icon.
     */
    fun updateBackground(expand: Boolean) {
        if (destroyed) {
            return
        }
        if (expand) {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            binding.iconContainer.setBackgroundResource(R.drawable.shape_corner_100_solid_black)
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_corner_40_1a1c2a_p10)
            binding.iconContainer.setBackgroundColor(Color.TRANSPARENT)
        }
        // With no current game info the icon is not reloaded and keeps whatever it showed before.
        GameManager.getCurrentGameInfo()?.run {
            Glide.with(this@AppWindowView)
                .load(this.staticIconUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        TaskExecutor(0, 0)
                    )
                )
                .into(binding.ivGameIcon)
        }
    }
}
