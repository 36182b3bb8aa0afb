/*
 * A FlowLayout filled at construction with fixed feedback options, each a TextView chip that
 * toggles between selected and unselected when tapped. Each chip's tag holds its Boolean selection
 * state: onItemClick flips it and restyles the chip, refreshItemStyles repaints every chip from
 * its tag, and selectData returns the texts of the chips whose tag is true.
 */
package com.zennorio.xianjian.mi.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.zennorio.xianjian.mi.R
import com.cloud.mobilecloud.widget.FlowLayout

class SatisfactionFlowLayout(context: Context?, attrs: AttributeSet?) :
    FlowLayout(context, attrs) {

    /**
     * [0]=未选中颜色
     * [1]=选中颜色
     */
    private val textColorArray =
        arrayListOf(R.color.dark_color_4D4D4D, R.color.color_white)
    /**
     * Background for unselected chips; getBgColor resets it before chips are built or restyled.
     */
    private var unselectedBackgroundRes = R.drawable.bg_satisfaction_select_land

    private val feedbackOptions = mutableListOf(
        "画面卡顿",
        "画面不清晰",
        "操作延迟",
        "登录异常",
        "排队太久",
        "充值失败",
        "封号",
        "时长不够用"
    )

    init {
        setData(feedbackOptions)
    }

    private fun getBgColor() {
        unselectedBackgroundRes = R.drawable.bg_satisfaction_select_land
    }

    /**
     * 设置数据
     */
    private fun setData(list: List<String>) {
        // 1、重置背景色
        getBgColor()

        //2. 移除所有视图
        removeAllViews()

        //3. 添加新视图
        for (item in list) {
            addView(createItemView(item))
        }
    }

    /**
     * 获取所有被选中的选项文本
     */
    val selectData: List<String>
        get() {
            val selected: MutableList<String> = ArrayList()
            for (child in children) {
                // Every child must carry a Boolean tag, as createItemView sets, or this cast
                // fails.
                val selectedTag = child.tag as Boolean
                if (selectedTag) {
                    val textView = (child as? TextView)
                    textView?.let { selected.add(it.text.toString()) }
                }
            }
            return selected
        }

    /**
     * 创建 item View
     */
    fun createItemView(itemData: String): TextView {
        // Public, so callers may add chips too; each chip starts unselected with tag false, and
        // its text size is a pixel dimen applied with COMPLEX_UNIT_PX so it is not scaled again.
        val tv = TextView(context)
        // 1. 设置字号
        tv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelOffset(R.dimen.cloud_view_dimen_35).toFloat()
        )
        // 2. 设置文本
        tv.text = itemData

        // 3. 设置颜色
        tv.setTextColor(resources.getColor(textColorArray[0]))

        // 4. 设置 tag
        tv.tag = false

        //5. 设置背景
        tv.setBackgroundResource(unselectedBackgroundRes)

        //6. 设置 Padding
        val paddingLeft =
            resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_20)
        val paddingTop =
            resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_12)
        // Horizontal padding uses dimen_20 on both sides and vertical padding dimen_12 on top and
        // bottom.
        tv.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop)

        // 7. 添加点击事件
        tv.setOnClickListener { view: View ->
            this.onItemClick(view)
        }

        return tv
    }

    /**
     * Item 点击事件：带状态切换（选中 / 取消）
     */
    private fun onItemClick(view: View) {
        // The tag is flipped before styling, so a tap on an unselected chip (false) stores true
        // and applies the 44b2f0 shape with white text; a second tap restores the unselected look.
        val old = view.tag as Boolean
        view.setTag(!old)

        val textView = (view as? TextView)
        val newStatus = !old

        if (newStatus) {
            // 变成选中
            textView?.let {
                it.setBackgroundResource(R.drawable.shape_corner_70_solid_44b2f0)
                it.setTextColor(it.resources.getColor(textColorArray[1]))
            }
        } else {
            // 变成取消
            textView?.let {
                it.setBackgroundResource(unselectedBackgroundRes)
                it.setTextColor(it.resources.getColor(textColorArray[0]))
            }
        }
    }

    /**
     * 刷新 Item 样式
     */
    fun refreshItemStyles() {
        // 1. 更新背景色
        getBgColor()

        //2. 遍历所有视图
        for (i in 0..childCount) {
            // The range 0..childCount includes childCount itself, where getChildAt returns null;
            // that value fails the is-check and is skipped.
            val view = getChildAt(i)
            if (view is TextView) {
                if (getChildAt(i).tag as Boolean) {
                    // 选中样式
                    view.setBackgroundResource(R.drawable.shape_corner_70_solid_44b2f0)
                    view.setTextColor(resources.getColor(textColorArray[1]))
                } else {
                    // 未选中样式
                    view.setBackgroundResource(unselectedBackgroundRes)
                    view.setTextColor(resources.getColor(textColorArray[0]))
                }
            }
        }
    }
}
