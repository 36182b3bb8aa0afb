/*
 * A "more" button that opens a popup menu and restyles itself while the menu is open. A click
 * clears the first-use red dot, logs an expand event and opens a new MorePopupWindow; the popup's
 * dismiss listener restores the collapsed style and logs a collapse event. The host must call
 * applyLayoutConstraints with the ConstraintLayout holding this view, since that positions the
 * button and makes it visible. Detaching from the window dismisses any open popup.
 */
package com.zennorio.xianjian.mi.widget

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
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
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.repository.GlobalGameResource
import com.welbenia.common.report.AppEventTrack
import com.zennorio.xianjian.mi.widget.MenuButtonBinding
import util.DeviceCheck

class MenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Latest popup, kept so onDetachedFromWindow can dismiss it; replaced on every click.
     */
    private var popupWindow: MorePopupWindow? = null
    private lateinit var viewBinding: MenuButtonBinding

    init {
        // attachToParent is true, so the inflated views become children of this LinearLayout.
        viewBinding = MenuButtonBinding.inflate(LayoutInflater.from(context), this, true)
        updateExpandedStyle(false)

        viewBinding.llMoreMenu.singleClick {
            hideRedDot()
            trackExpandEvent(true)
            showPopupMenu(it)
        }

        // The dot shows only while the first-use flag is set; hideRedDot clears that flag on the
        // first click.
        if (GlobalGameResource.instance.isFirstUseApp2()) {
            showRedDot()
        }
    }

    /**
     * 更新菜单展开或收起时的样式
     */
    private fun updateExpandedStyle(isShowPopupWindow: Boolean) {
        // Expanded uses the p60 background with white icon tint and text; collapsed uses the p10
        // background with 44B2F0 tint and text, so icon and label always share one color.
        if (isShowPopupWindow) {
            // 展开背景
            viewBinding.llMoreMenu.setBackgroundResource(R.drawable.bg_corner_16_44b2f0_p60)
            viewBinding.ivMoreMenu.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.color_white
                    )
                )
            )
            viewBinding.tvMoreMenu.setTextColor(ResUtils.getColor(R.color.color_white))
        } else {
            // 收起背景
            viewBinding.llMoreMenu.setBackgroundResource(R.drawable.bg_corner_16_44b2f0_p10)
            viewBinding.ivMoreMenu.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.color_44B2F0
                    )
                )
            )
            viewBinding.tvMoreMenu.setTextColor(ResUtils.getColor(R.color.color_44B2F0))
        }
    }

    /**
     * 应用布局约束，根据设备类型和横竖屏调整位置
     */
    fun applyLayoutConstraints(isLand: Boolean, clRoot: ConstraintLayout) {
        // Cloning keeps the other children's constraints; this view's four anchors are cleared
        // because the clone still holds earlier connections, and a leftover END beside a new START
        // would stretch the view between both edges. The view needs an id and must be a direct
        // child of clRoot.
        val set = ConstraintSet()
        set.clone(clRoot)
        set.clear(id, ConstraintSet.TOP)
        set.clear(id, ConstraintSet.END)
        set.clear(id, ConstraintSet.START)
        set.clear(id, ConstraintSet.BOTTOM)

        // Large screens ignore isLand and pin bottom-left with the dimen_200 and dimen_120
        // offsets; otherwise landscape pins top-right and portrait pins bottom-left.
        if (DeviceCheck.isLargeScreen()) {
            set.connect(
                id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_200)
            )
            set.connect(
                id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_120)
            )
            set.applyTo(clRoot)
        } else {
            if (isLand) {
                // 横屏
                set.connect(
                    id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_48)
                )
                set.connect(
                    id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_53)
                )
                set.applyTo(clRoot)
            } else {
                // 竖屏
                set.connect(
                    id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
                )
                set.connect(
                    id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_120)
                )
                set.applyTo(clRoot)
            }
        }
        visibility = View.VISIBLE
    }

    private fun showRedDot() {
        viewBinding.viewRedDot.visibility = View.VISIBLE
    }

    /**
     * Acts only while the first-use flag is set; INVISIBLE keeps the dot's space in the layout.
     */
    private fun hideRedDot() {
        if (GlobalGameResource.instance.isFirstUseApp2()) {
            GlobalGameResource.instance.setFirstUseApp(false)
            viewBinding.viewRedDot.visibility = View.INVISIBLE
        }
    }

    /**
     * 展示点击后的PopupWindow
     */
    private fun showPopupMenu(moreMenuBtn: View) {
        popupWindow = MorePopupWindow(context).also { popup ->
            popup.setClippingEnabled(false) // 防止显示不全
        }

        popupWindow?.run {
            // Registered before showing, so every dismissal, including the one in
            // onDetachedFromWindow, restores the collapsed style and logs the collapse.
            setOnDismissListener {
                updateExpandedStyle(false)
                trackExpandEvent(false)
            }

            updateExpandedStyle(true)

            val xy = IntArray(2)
            getLocationOnScreen(xy)
            // 当前View的Y
            val y: Int = xy[1]

            // 屏幕中点Y
            val screenMiddleY: Int = ScreenUtils.getScreenHeight() / 2

            // Example: screen height 2400 gives a middle of 1200; a top Y of 1500 shows the popup
            // above, offset upward by the second value of getContentSize() plus dimen_90, because
            // showAsDropDown places it under the anchor; a top Y of 600 shows it below with a
            // dimen_12 gap.
            if (y > screenMiddleY) {
                //如果View的y坐标大于屏幕的中点y,就把popup显示到View的上面
                showAsDropDown(
                    moreMenuBtn,
                    0,
                    -(getContentSize()[1] + ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_90))
                )
            } else {
                // 否则显示到下面
                showAsDropDown(
                    moreMenuBtn, 0, ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_12)
                )
            }
        }
    }

    /**
     * Both states share one event id and page label; lineupFunctionType is "1" for opening and "2"
     * for closing.
     */
    private fun trackExpandEvent(expand: Boolean) {
        if (expand) {
            AppEventTrack.getInstance().trackClickItem(
                "lineupFunction_0_0", "加载页", hashMapOf(
                    "lineupFunctionType" to "1"
                )
            )
        } else {
            AppEventTrack.getInstance().trackClickItem(
                "lineupFunction_0_0", "加载页", hashMapOf(
                    "lineupFunctionType" to "2"
                )
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        popupWindow?.dismiss()
        popupWindow = null
    }
}
