/*
 * Shows a fixed list of eight feedback options as fixed-size, tappable text chips in a flow layout
 * and lets callers read back which ones are selected. Each chip keeps its selected state in its
 * view tag as a Boolean. A tap flips the tag, restyles the chip and posts a ProblemClickEvent on
 * RxBus. setData rebuilds every chip from the option list and seeds each tag from selectedData,
 * then refreshItemStyles paints each chip from its tag. setChildSize changes the chip dimensions
 * and rebuilds, so labels passed to setSelectData only show as selected after such a rebuild.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.children

import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.event.ProblemClickEvent
import com.hwangjr.rxbus.RxBus

import unnamed.ResUtils

class SatisfactionFlowLayout(context: Context?, attrs: AttributeSet?) :
    FlowLayout(context, attrs) {
    enum class SfType {
        NORMAL,
        SMALL
    }

    /**
     * Index 0 is the unselected text color and index 1 the selected one. onItemClick,
     * createItemView and refreshItemStyles all index it this way.
     */
    private val textColors = arrayListOf(R.color.dark_color_black_p80, R.color.color_3D7EE9)

    private var itemWidth = ResUtils.dpToPx(96f)
    private var itemHeight = ResUtils.dpToPx(42f)
    private var itemTextSize = ResUtils.dpToPx(14f)

    /**
     * Labels that start selected when chips are built. Only createItemView reads it; getSelectData
     * ignores it.
     */
    private val selectedData: ArrayList<String> = ArrayList()

    private val optionData = mutableListOf(
        "画面卡顿", "画面不清晰", "操作延迟", "登录异常", "排队太久",
        "充值失败", "封号", "时长不够用"
    )

    private var normalBgRes = R.drawable.bg_satisfaction_select_land


    init {
        setData(optionData)

    }

    /**
     * Reads the old state before flipping it. A tag of false means the chip was unselected and is
     * now selected, so it gets the blue corner background and textColors[1].
     */
    private fun onItemClick(view: View) {
        val tag = view.tag as Boolean
        view.tag = !tag

        if (!tag) {
            (view as? TextView)?.apply {
                setBackgroundResource(R.drawable.shape_corner_12dp_solid_3d7ee9_p10)
                setTextColor(this.resources.getColor(this@SatisfactionFlowLayout.textColors[1]))
            }
        } else {
            (view as? TextView)?.apply {
                setBackgroundResource(normalBgRes)
                setTextColor(this.resources.getColor(this@SatisfactionFlowLayout.textColors[0]))
            }
        }
        // Posted on every tap, whether the chip was selected or deselected.
        RxBus.get().post("problem_click_feedback", ProblemClickEvent())
    }

    private fun getBgColor() {
        normalBgRes = R.drawable.bg_satisfaction_select_land
    }

    private fun setData(data: List<String>) {
        getBgColor()
        removeAllViews()
        data.forEach {
            val itemView = createItemView(it)
            addView(itemView)
        }
        refreshItemStyles()
    }

    fun createItemView(content: String): TextView {
        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize.toFloat())
            text = content
            setTextColor(resources.getColor(this@SatisfactionFlowLayout.textColors[0]))
            // the tag marks whether the item is selected
            tag = selectedData.contains(content)
            setBackgroundResource(normalBgRes)
            layoutParams = FrameLayout.LayoutParams(itemWidth, itemHeight)
            gravity = Gravity.CENTER
            setOnClickListener {
                onItemClick(it)
            }
        }
    }

    /**
     * Walks the current children rather than selectedData, so it reflects taps. For example,
     * tapping two chips returns those two labels in layout order.
     */
    fun getSelectData(): ArrayList<String> {
        val oneData = ArrayList<String>()

        children.forEach {
            if (it.tag as Boolean) {
                (it as? TextView)?.let { textView -> oneData.add(textView.text.toString()) }
            }
        }
        return oneData
    }

    fun refreshItemStyles() {
        getBgColor()
        // Styles come only from each child's tag, so every child must already carry a Boolean tag,
        // as createItemView ensures.
        for (index in 0..childCount) {
            getChildAt(index).apply {
                if (this is TextView) {
                    if (this.tag as Boolean) {
                        setBackgroundResource(R.drawable.shape_corner_12dp_solid_3d7ee9_p10)
                        setTextColor(resources.getColor(this@SatisfactionFlowLayout.textColors[1]))
                    } else {
                        setBackgroundResource(normalBgRes)
                        setTextColor(resources.getColor(this@SatisfactionFlowLayout.textColors[0]))
                    }
                }
            }
        }
    }

    fun setChildSize(type: SfType) {
        when (type) {
            SfType.NORMAL -> {
                itemWidth = ResUtils.dpToPx(96f)
                itemHeight = ResUtils.dpToPx(42f)
                itemTextSize = ResUtils.dpToPx(14f)
            }

            SfType.SMALL -> {
                itemWidth = ResUtils.dpToPx(69.33f)
                itemHeight = ResUtils.dpToPx(42f)
                itemTextSize = ResUtils.dpToPx(12f)

            }

            else -> {
                itemWidth = ResUtils.dpToPx(96f)
                itemHeight = ResUtils.dpToPx(42f)
                itemTextSize = ResUtils.dpToPx(14f)
            }
        }
        // Rebuilds from scratch with the new sizes. Tags are reseeded from selectedData, so any
        // taps not also held there are lost.
        setData(optionData)
    }

    /**
     * Only stores the labels. Existing chips keep their tags until setData runs again.
     */
    fun setSelectData(list: ArrayList<String>) {
        selectedData.clear()
        selectedData.addAll(list)
    }

}
