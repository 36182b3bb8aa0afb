/*
 * Shows a menu button that opens MoreMenuPopWindow and positions itself in a host
 * ConstraintLayout. A click clears the first-use red dot, logs an expand event and shows the popup
 * in the highlighted style. The popup's dismiss listener restores the normal style and logs a
 * collapse event. popupWindow is the state shared by the click path and onDetachedFromWindow. The
 * host calls updateLayoutConstraints to place the button by orientation and make it visible.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.LayoutMenuButtonBinding
import com.cloud.mobilecloud.repository.GlobalGameResource
import com.welbenia.common.utils.singleClick
import unnamed.FoldDeviceUtils
import unnamed.MoreMenuPopWindow
import unnamed.ResUtils

/**
 * 更多菜单按钮
 * 点击时弹出菜单弹窗，展开和收起时分别上报 lineupFunction_0_0 埋点
 */
class MenuButton@JvmOverloads constructor(context:Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs){

    private var binding:LayoutMenuButtonBinding
    /**
     * Holds only the most recent popup; each click replaces it, and it is cleared on detach.
     */
    private var popupWindow: MoreMenuPopWindow? = null
    /**
     * Page name sent with every lineupFunction_0_0 event from trackExpandState.
     */
    val PAGE_NAME: String = "加载页"

    init {
        binding = LayoutMenuButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // Starts in the collapsed style; showPopupWindow and the popup's dismiss listener switch
        // it afterwards.
        updateMenuStyle(false)
        binding.llMoreMenu.singleClick {
            hideRedDot()

            trackExpandState(true)

            // The clicked view is the popup's anchor, so no popup is shown when it is null.
            if (it != null) {
                showPopupWindow(it)
            }
        }

        // The dot appears only while the first-use flag is set; hideRedDot clears the flag on the
        // first click.
        if(GlobalGameResource.INSTANCE.isFirstUseApp) {
            showRedDot()
        }
    }

    /**
     * true gives the expanded look (denser background, white icon and title); false gives the
     * collapsed look in the blue accent color.
     */
    fun updateMenuStyle(isShowPopupWindow: Boolean) {
        if(isShowPopupWindow) {
            binding.llMoreMenu.setBackgroundResource(R.drawable.bg_corner_16_44b2f0_p60)
            binding.idIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this@MenuButton.context, R.color.color_white))
            binding.tvTitle.setTextColor(ResUtils.getColor(R.color.color_white))
        }
        else {
            binding.llMoreMenu.setBackgroundResource(R.drawable.bg_corner_16_44b2f0_p10)
            binding.idIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this@MenuButton.context, R.color.color_44B2F0))
            binding.tvTitle.setTextColor(ResUtils.getColor(R.color.color_44B2F0))
        }

    }

    /**
     * Clones clRoot's constraints, drops all four anchors of this view and reconnects it.
     * Landscape pins top and end, and portrait pins bottom and start. Half-open foldables use
     * larger margins. This view needs an id inside clRoot for the ConstraintSet calls to target
     * it.
     */
    fun updateLayoutConstraints(isLand: Boolean, clRoot: ConstraintLayout) {
        val toolBarLayout = this
        val set = ConstraintSet()
        set.clone(clRoot)
        // 清除本控件的所有约束
        set.clear(toolBarLayout.id, TOP)
        set.clear(toolBarLayout.id, END)
        set.clear(toolBarLayout.id, START)
        set.clear(toolBarLayout.id, BOTTOM)
        if (FoldDeviceUtils.isHalfOpenWrapper()) {
            val landTopMarginDp = 56f
            val portraitMarginDp = 40f

            if (isLand) {
                // 横屏特定布局
                set.connect(toolBarLayout.id, END, PARENT_ID, END, ResUtils.dpToPx(60.64f))
                set.connect(toolBarLayout.id, TOP, PARENT_ID, TOP, ResUtils.dpToPx(landTopMarginDp))
            } else {
                set.connect(toolBarLayout.id, START, PARENT_ID, START, ResUtils.dpToPx(portraitMarginDp))
                set.connect(toolBarLayout.id, BOTTOM, PARENT_ID, BOTTOM, ResUtils.dpToPx(portraitMarginDp))
            }
            set.applyTo(clRoot)
        } else {
            val normalEndMarginDp = 16.58f
            val normalTopMarginDp = 21.41f
            if (isLand) {
                // 横屏特定布局
                set.connect(toolBarLayout.id, END, PARENT_ID, END,  ResUtils.dpToPx(normalEndMarginDp))
                set.connect(toolBarLayout.id, TOP, PARENT_ID, TOP,  ResUtils.dpToPx(normalTopMarginDp))
                set.applyTo(clRoot)
            } else {
                val startMarginDp = 12.15f
                val bottomMarginDp = 43.44f
                set.connect(toolBarLayout.id, START, PARENT_ID, START,  ResUtils.dpToPx(startMarginDp))
                set.connect(toolBarLayout.id, BOTTOM, PARENT_ID, BOTTOM,  ResUtils.dpToPx(bottomMarginDp))
                set.applyTo(clRoot)
            }
        }
        // The view becomes visible only after it has been positioned.
        toolBarLayout.visibility = VISIBLE
    }

    fun showRedDot() {
        binding.vDot.visibility = VISIBLE
    }

    fun hideRedDot() {
        // Guarding on the flag turns later clicks into no-ops, so the dot stays hidden once
        // cleared.
        if(GlobalGameResource.INSTANCE.isFirstUseApp) {
            GlobalGameResource.INSTANCE.isFirstUseApp = false
            binding.vDot.visibility = INVISIBLE
        }
    }

    fun showPopupWindow(moreMenuBtn: View) {
        // A fresh popup is built on each click; the dismiss listener set below ties its closing to
        // the style reset and the collapse event.
        popupWindow = MoreMenuPopWindow(context)

        popupWindow?.isClippingEnabled = false
        popupWindow?.setOnDismissListener {
            updateMenuStyle(false)
            trackExpandState(false)
        }

        updateMenuStyle(true)
        val locationOnScreen = IntArray(2)
        this.getLocationOnScreen(locationOnScreen)
        // 获取屏幕高度
        val screenHeight = ScreenUtils.getAppScreenHeight()
        // The screen half picks the direction. Example: a button top at 1500 on a 2400 px screen
        // is past 1200, so the popup opens above, shifted up by its measured height plus 30dp. A
        // button top at 600 drops the popup 4dp below.
        if(locationOnScreen[1] > screenHeight/2) {
            popupWindow?.showAsDropDown(moreMenuBtn, 0, -(popupWindow?.measureContentSize()!![1] + ResUtils.dpToPx(30f)))
        }
        else {
            popupWindow?.showAsDropDown(moreMenuBtn, 0, ResUtils.dpToPx(4f))
        }
    }

    /**
     * Expand logs lineupFunctionType "1" and collapse logs "2".
     */
    fun trackExpandState(expand: Boolean) {
        if (expand) {
            AppEventTrack.getInstance().trackClickItem(
                "lineupFunction_0_0", PAGE_NAME, hashMapOf("lineupFunctionType" to "1")
            )
        } else {
            AppEventTrack.getInstance().trackClickItem(
                "lineupFunction_0_0", PAGE_NAME, hashMapOf("lineupFunctionType" to "2")
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 确保在视图分离时关闭 PopupWindow
        if (popupWindow != null) {
            popupWindow?.dismiss()
        }
        // Dropping the reference after dismissing keeps the detached view from holding on to the
        // popup.
        popupWindow = null
    }
}
