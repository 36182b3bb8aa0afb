/*
 * Shows a guide dialog offering to keep the game running in the background as a floating ball,
 * tracked under "lineupBackStage". The right button shows the suspension ball and closes the
 * dialog. The left button only closes it. Each click is tracked with `fromPage`. Layout happens in
 * two steps: `onViewCreated` positions the container for tablet or phone. The `onFoldLayout`
 * override then chooses one of three size sets and hands it to `applyLayout`, which writes
 * margins, heights and text sizes onto the title, subtitle and button row. Any configuration
 * change dismisses the dialog instead of laying it out again.
 */
package com.cloud.mobilecloud.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogFragmentFloatwindowGuideBinding
import com.cloud.mobilecloud.manager.SuspensionBallHelper
import unnamed.BaseFoldDialogFragment
import unnamed.DensityManager
import unnamed.DisplayHelper
import unnamed.FoldDeviceUtils
import unnamed.ResUtils

class GameFloatWindowDialogFragment : BaseFoldDialogFragment() {

    lateinit var binding: DialogFragmentFloatwindowGuideBinding

    /**
     * Resolved on first use, which is the view tracking call in `onCreate`, so the arguments set
     * by `newInstance` must already be present; without arguments or the "from_app" key it falls
     * back to a fixed label.
     */
    val fromPage by lazy {
        arguments?.getString("from_app") ?: "游戏页"
    }

    //适配
    val buttonHeight = ResUtils.dpToPx(50f)
    /**
     * These pixel values, together with `buttonHeight` above, are computed once when the fragment
     * is constructed and are shared by the fold branch without landscape lock and the non-fold
     * branch.
     */
    val horizontalMargin = ResUtils.dpToPx(28f)
    val titleTopMargin = ResUtils.dpToPx(24f)
    val contentTopMargin = ResUtils.dpToPx(16f)

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle): GameFloatWindowDialogFragment {
            val fragment = GameFloatWindowDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // The dialog is not cancelable, so back and outside touches do nothing; it closes only
        // through its buttons or a configuration change.
        setCancelable(false)
        setWindowSize(true, false)

        AppEventTrack.getInstance()
            .trackViewError(fromPage, "lineupBackStage", is_error = false)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentFloatwindowGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustContainerLayout()

        binding.tvRightButton.setOnClickListener {
            AppEventTrack
                .getInstance()
                .trackClickError(fromPage, "lineupBackStage_0_1", is_error = false)
            // The ball is shown before the dialog is dismissed.
            SuspensionBallHelper.showSuspensionBall()
            dismissAllowingStateLoss()
        }

        binding.tvLeftButton.setOnClickListener {
            AppEventTrack
                .getInstance()
                .trackClickError(fromPage, "lineupBackStage_0_0", is_error = false)
            dismissAllowingStateLoss()
        }
    }

    /**
     * The branch is chosen by device type first, then by landscape lock. Fold devices locked to
     * landscape get the non-fold sizes scaled by 0.74: 320 dp × 0.74 = 236.8 dp wide, 137.38 ×
     * 0.74 ≈ 101.66 dp high, 24 dp × 0.74 = 17.76 dp title margin, text 18 × 0.74 = 13.32. Other
     * fold devices use the smaller background at 222 × 109.7 dp with standard margins. Non-fold
     * devices use 320 × 137.38 dp.
     */
    override fun onFoldLayout() {
        if (FoldDeviceUtils.isFoldDevice()) {
            // If the image's layout params are not `MarginLayoutParams`, the safe cast yields null
            // and its size and margin are left unchanged.
            if (DisplayHelper.isLandscapeLocked(activity)) {
                (binding.flContent.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    width = ResUtils.dpToPx(236.8f)
                    height = ResUtils.dpToPx(101.66f)
                    topMargin = ResUtils.dpToPx(11.84f)
                }
                binding.flContent.setImageDrawable(ResUtils.getDrawable(R.drawable.bg_float_guide))
                applyLayout(
                    titleTop = ResUtils.dpToPx(17.76f),
                    titleSize = 13.32f,
                    contentTop = ResUtils.dpToPx(11.84f),
                    contentHorizon = ResUtils.dpToPx(20.72f),
                    contentSize = 11.84f,
                    buttonTop = ResUtils.dpToPx(17.76f),
                    buttonHorizon = ResUtils.dpToPx(17.76f),
                    buttonHeight = ResUtils.dpToPx(36.98f),
                    buttonTextSize = 12.58f
                )
            } else {
                (binding.flContent.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    width = ResUtils.dpToPx(222f)
                    height = ResUtils.dpToPx(109.7f)
                    topMargin = ResUtils.dpToPx(16f)
                }
                binding.flContent.setImageDrawable(ResUtils.getDrawable(R.drawable.bg_small_float_guide))
                applyLayout(
                    titleTop = titleTopMargin,
                    titleSize = 18f,
                    contentTop = contentTopMargin,
                    contentHorizon = horizontalMargin,
                    contentSize = 16f,
                    buttonTop = titleTopMargin,
                    buttonHorizon = horizontalMargin,
                    buttonHeight = buttonHeight,
                    buttonTextSize = 17f
                )
            }
        } else {
            (binding.flContent.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                width = ResUtils.dpToPx(320f)
                height = ResUtils.dpToPx(137.38f)
                topMargin = ResUtils.dpToPx(16f)
            }
            binding.flContent.setImageDrawable(ResUtils.getDrawable(R.drawable.bg_float_guide))
            applyLayout(
                titleTop = titleTopMargin,
                titleSize = 18f,
                contentTop = contentTopMargin,
                contentHorizon = horizontalMargin,
                contentSize = 16f,
                buttonTop = titleTopMargin,
                buttonHorizon = titleTopMargin,
                buttonHeight = buttonHeight,
                buttonTextSize = 17f
            )
        }
    }

    /**
     * Margins and `buttonHeight` are in pixels, while the `textSize` values are in sp. `buttonTop`
     * is used as both the top and bottom margin of the button row, and `buttonHorizon` as both of
     * its side margins.
     */
    fun applyLayout(
        titleTop: Int,
        titleSize: Float,
        contentTop: Int,
        contentHorizon: Int,
        contentSize: Float,
        buttonTop: Int,
        buttonHorizon: Int,
        buttonHeight: Int,
        buttonTextSize: Float
    ) {
        (binding.tvDialogTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = titleTop
        }
        binding.tvDialogTitle.textSize = titleSize

        (binding.tvDialogSubtitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = contentTop
            leftMargin = contentHorizon
            rightMargin = contentHorizon
        }
        binding.tvDialogSubtitle.textSize = contentSize

        (binding.llBottom.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = buttonTop
            leftMargin = buttonHorizon
            rightMargin = buttonHorizon
            bottomMargin = buttonTop
            height = buttonHeight
        }
        binding.tvLeftButton.textSize = buttonTextSize
        binding.tvRightButton.textSize = buttonTextSize
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A rotation or fold change closes the guide without any click being tracked.
        dismissAllowingStateLoss()
    }

    private fun adjustContainerLayout() {
        // The cast applies only when the container's parent uses `FrameLayout.LayoutParams`;
        // otherwise tablets keep the existing margins and gravity.
        if (DensityManager.isTabletLevel()) {
            // 获取布局参数并移除底部边距
            (binding.clContainer.layoutParams as? FrameLayout.LayoutParams)?.apply {
                bottomMargin = 0
                // 居中显示
                gravity = Gravity.CENTER
            }
        } else {
            // On phones the base class's `adaptWidth` sizes the container.
            adaptWidth(binding.clContainer, true)
        }
    }
}
