/*
 * A pill-shaped "more" menu button for the pad layout that opens a MoreMenuPopWindow above or
 * below itself, depending on where it sits on screen. A click hides the first-use red dot, logs an
 * expand event and shows the popup. The popup's dismiss listener restores the idle colours and
 * logs the collapse, so each opened popup is paired with those two closing calls. layoutInParent
 * places the button in a host ConstraintLayout for landscape or portrait, and detaching from the
 * window dismisses any popup still held.
 */
package com.cloud.mobilecloud.widget.pad

import com.welbenia.common.utils.singleClick
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.PadLayoutMenuButtonBinding
import com.cloud.mobilecloud.repository.GlobalGameResource
import unnamed.MoreMenuPopWindow
import unnamed.ResUtils

/**
 * Pad 端更多菜单按钮
 */
class PadMenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Page name passed with both tracking calls in trackExpand.
     */
    val PAGE_NAME = "加载页"
    private val binding = PadLayoutMenuButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Most recent popup, kept only so onDetachedFromWindow can dismiss it; each click creates a
     * new one and overwrites this reference.
     */
    private var popupWindow: MoreMenuPopWindow? = null

    init {
        // Start in the idle colours; the pressed colours are applied only while a popup is open.
        updateMoreMenuStyle(false)
        binding.llMoreMenu.singleClick {
            hideRedDot()
            trackExpand(true)
            // The click callback hands over a nullable view; the popup is anchored to it only when
            // present, while the red dot and the expand event are handled either way.
            if (it != null) {
                showPopup(it)
            }
        }
        // The flag lives on the shared GlobalGameResource instance, so once any button has been
        // clicked, buttons created later start without the dot.
        if (GlobalGameResource.getInstance().isFirstUseApp) {
            showRedDot()
        }
    }

    private fun updateMoreMenuStyle(isShowPopupWindow: Boolean) {
        // true gives the p60 background with a white icon and title, false gives the p10
        // background with icon and title in 44B2F0.
        if (isShowPopupWindow) {
            // popup和点击按钮时是反色
            binding.llMoreMenu.setBackgroundResource(R.drawable.bg_corner_16_44b2f0_p60)
            binding.idIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_white))
            binding.tvTitle.setTextColor(ResUtils.getColor(R.color.color_white))
        } else {
            binding.llMoreMenu.setBackgroundResource(R.drawable.bg_corner_16_44b2f0_p10)
            binding.idIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_44B2F0))
            binding.tvTitle.setTextColor(ResUtils.getColor(R.color.color_44B2F0))
        }
    }

    /**
     * layout 到 ConstraintLayout 里，需要传入 ConstraintLayout 和方向
     */
    fun layoutInParent(isLand: Boolean, clRoot: ConstraintLayout, isC1Or88: Boolean) {

        // Clones the constraints of every child of clRoot, replaces only this view's, and writes
        // the set back, so this view must be a direct child of clRoot with an id.
        ConstraintSet().apply {
            clone(clRoot)
            // All four sides are cleared first so anchors from an earlier call with the other
            // orientation cannot mix with the new ones.
            clear(id, ConstraintSet.TOP)
            clear(id, ConstraintSet.END)
            clear(id, ConstraintSet.START)
            clear(id, ConstraintSet.BOTTOM)

            // Landscape pins the top-right corner 56dp from the top; the end margin is 49dp when
            // isC1Or88 is true and 61dp otherwise.
            if (isLand) {

                if (isC1Or88) {
                    connect(
                        id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                        ResUtils.dpToPx(49f)
                    )
                    connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ResUtils.dpToPx(56f))
                } else {
                    connect(
                        id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                        ResUtils.dpToPx(61f)
                    )
                    connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ResUtils.dpToPx(56f))
                }

                applyTo(clRoot)
            } else {

                // Portrait with isC1Or88 pins the top-right corner 32dp from the end and 52dp from
                // the top; otherwise the button goes to the bottom-left corner, 44dp from the
                // start and 84dp from the bottom.
                if (isC1Or88) {
                    connect(
                        id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                        ResUtils.dpToPx(32f)
                    )
                    connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ResUtils.dpToPx(52f))
                } else {
                    connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ResUtils.dpToPx(44f))
                    connect(
                        id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                        ResUtils.dpToPx(84f)
                    )
                }

                applyTo(clRoot)
            }

            // ConstraintSet has no visibility property, so this sets the button's own visibility:
            // placing it also shows it.
            visibility = View.VISIBLE
        }
    }

    // 显示小红点
    fun showRedDot() {
        binding.vDot.visibility = VISIBLE
    }

    // 隐藏小红点
    fun hideRedDot() {
        // Only acts while isFirstUseApp is true; otherwise the dot is left as it is.
        if (GlobalGameResource.getInstance().isFirstUseApp) {
            GlobalGameResource.getInstance().isFirstUseApp = false
            binding.vDot.visibility = INVISIBLE
        }
    }

    /**
     * 展示popup
     */
    private fun showPopup(moreMenuBtn: View) {
        val popupWindow = MoreMenuPopWindow(context)
        this@PadMenuButton.popupWindow = popupWindow
        popupWindow.isClippingEnabled = false
        // Closing restores the idle colours and logs the collapse, mirroring the two calls made
        // when opening.
        popupWindow.setOnDismissListener {
            updateMoreMenuStyle(false)
            trackExpand(false)
        }
        updateMoreMenuStyle(true)
        // Screen position of this button; only the y coordinate is used.
        var location: IntArray = intArrayOf(0, 0)
        getLocationOnScreen(location)

        val screenHeight = ScreenUtils.getAppScreenHeight()
        // Button in the lower half of the app screen: open the menu above it.
        if (location[1] > screenHeight / 2) {
            val popSize = popupWindow.measureContentSize()
            // 菜单popup的高度
            val popHeight: Int = popSize[1]
            // showAsDropDown places the popup below the anchor, so the offset lifts it by its own
            // height plus the anchor's height plus a 9dp gap; e.g. a 300px popup over a 120px
            // button, with 9dp as 27px, gives -447px.
            popupWindow.showAsDropDown(
                moreMenuBtn,
                0,
                -(popHeight + moreMenuBtn.measuredHeight + ResUtils.dpToPx(9f))
            )
        } else {
            // Upper half: open below the button with a 6dp gap.
            popupWindow.showAsDropDown(moreMenuBtn, 0, ResUtils.dpToPx(6f))
        }
    }


    /**
     * Logs the same event id, with lineupFunctionType "1" when the popup opens and "2" when it
     * closes.
     */
    private fun trackExpand(flag: Boolean) {
        if (flag) {
            AppEventTrack.getInstance().trackClickItem("lineupFunction_0_0", PAGE_NAME, hashMapOf("lineupFunctionType" to "1"))
        } else {
            AppEventTrack.getInstance().trackClickItem("lineupFunction_0_0", PAGE_NAME, hashMapOf("lineupFunctionType" to "2"))
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes any popup still showing so it does not outlive the button, then drops the
        // reference.
        popupWindow?.dismiss()
        popupWindow = null
    }
}
