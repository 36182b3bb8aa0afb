/*
 * Shows a dialog that cannot be cancelled, offering to switch the game to a suspension ball or to
 * send it to the background, and records analytics events tagged with the page the caller passed
 * in. newInstance stores the caller's bundle as the arguments, and onCreate records the view
 * event. onViewCreated fits the root layout to the current orientation and wires the three
 * buttons. Every button ends in dismissAllowingStateLoss; only the suspension-ball button also
 * calls SuspensionBallHelper.showBall, and the close button records no event.
 */
package com.zennorio.xianjian.mi.ui.dialog

import unnamed.BaseDialogFragment
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.manager.SuspensionBallHelper
import com.welbenia.common.report.AppEventTrack
import databinding.FloatwindowDialogBinding

class GameFloatwindowDialogFragment : BaseDialogFragment() {
    /**
     * Read on first use, which happens in onCreate, so the arguments set by newInstance are
     * already in place; a missing bundle or a missing "from_app" key falls back to the default
     * page label.
     */
    private val fromPageLazy = lazy { arguments?.getString("from_app") ?: "游戏页" }
    private val fromPage by fromPageLazy

    lateinit var dataBinding: FloatwindowDialogBinding

    /**
     * The event is recorded before showBall and the dismissal; dismissAllowingStateLoss lets the
     * click close the dialog even after the host's state has been saved.
     */
    private fun onSuspendBallClick(view: View?) {
        AppEventTrack.getInstance().trackClickError(
            fromPage,
            "lineupBackStage_0_1",
            false
        )
        SuspensionBallHelper.showBall()
        dismissAllowingStateLoss()
    }

    private fun onBackStageClick(view: View?) {
        AppEventTrack.getInstance().trackClickError(
            fromPage,
            "lineupBackStage_0_0",
            false
        )
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    /**
     * Runs only from onViewCreated, so the orientation is read once each time the view is created.
     * Gravity and width change only when the layout params are FrameLayout.LayoutParams; if they
     * are null or another type they stay as inflated, but the background is still swapped.
     */
    private fun updateLayoutForOrientation() {
        val isVertical = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (isVertical) {
            // 竖屏：左右占满，底部显示
            (dataBinding.layoutRoot.layoutParams as? ViewGroup.LayoutParams)?.let { params ->
                (params as? android.widget.FrameLayout.LayoutParams)?.apply {
                    gravity = Gravity.BOTTOM
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            dataBinding.layoutRoot.setBackgroundResource(R.drawable.shape_corner_top_66_solid_ffffff)
        } else {
            // 横屏：居中显示，设置宽度
            (dataBinding.layoutRoot.layoutParams as? ViewGroup.LayoutParams)?.let { params ->
                (params as? android.widget.FrameLayout.LayoutParams)?.apply {
                    gravity = Gravity.CENTER
                    width =
                        resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_1200)
                }
            }
            dataBinding.layoutRoot.setBackgroundResource(R.drawable.shape_corner_66_solid_white)
        }

    }

    /**
     * Back presses and outside taps cannot close the dialog, so the three buttons are the only
     * exits shown here; the view event is recorded once per fragment creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelOnTouchOutside(false)
        setCancelable(false)
        setWindowFlags(true, false)
        AppEventTrack.getInstance().trackViewError(
            fromPage,
            "lineupBackStage",
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; dataBinding must be assigned here before onViewCreated
        // and updateLayoutForOrientation use it.
        dataBinding = FloatwindowDialogBinding.inflate(inflater)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLayoutForOrientation()
        dataBinding.btnSuspendBall.setOnClickListener(this::onSuspendBallClick)
        dataBinding.btnBackStage.setOnClickListener(this::onBackStageClick)
        dataBinding.btnClose.setOnClickListener(this::onCloseClick)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): GameFloatwindowDialogFragment {
            return GameFloatwindowDialogFragment().apply {
                arguments = bundle
            }
        }
    }

}
