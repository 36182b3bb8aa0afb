/*
 * A four-arm directional pad built from four image views. setIconSize, reached through
 * refreshFromData, works out the arm sizes from the size setting and innerViewScale. It then lays
 * the arms out as a plus sign, installs the touch listeners and reads the selected scheme id.
 * Outside edit mode, touching an arm posts a CrossViewEvent and triggers vibration. Pressing
 * highlights the arm, releasing restores every arm, and both send the matching dpad key through
 * SimulationUtil. setInnerViewSize has to run before setIconSize, which bindData ensures by
 * calling setNormalSize before refreshFromData.
 */
package com.cloud.mobilecloud.widget.simulation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewCrossviewBinding
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import com.zennorio.xianjian.mi.bean.event.CrossViewEvent
import com.welbenia.common.mmkv.PMMKV
import com.hwangjr.rxbus.RxBus
import com.tencent.mmkv.MMKV
import unnamed.Logger
import unnamed.ResUtils
import unnamed.SimulationInputManager

/**
 * 十字摇杆
 */
class CrossView(context: Context, attrs: AttributeSet? = null) : BaseSimulationView(context, attrs) {
    companion object {
        /**
         * Used as indexes into SimulationUtil.directionNames and dpadKeyCodes, so they must stay
         * 0-3 in the order those arrays use.
         */
        private const val DIRECTION_UP = 0
        private const val DIRECTION_DOWN = 1
        private const val DIRECTION_LEFT = 2
        private const val DIRECTION_RIGHT = 3
    }

    /**
     * All three sizes are in pixels and stay 0 until setIconSize runs.
     */
    private var crossWidth = 0f //方向按钮长边
    private var crossHeight = 0f //方向按钮短边
    private var innerSpace = 0f //上下左右按钮居中距离
    /**
     * While true, arm touches are not consumed and no key events are sent.
     */
    private var editMode = false

    private val binding: ViewCrossviewBinding =
        ViewCrossviewBinding.inflate(LayoutInflater.from(context), this, true)

    private var logTag: String = "crossView"

    // 内部间距随界面放大
    private var innerViewScale = 1f
    /**
     * Scheme id passed with recorded key presses; -1 until initTouchListeners reads the stored
     * value.
     */
    protected var selectedSchemeId = -1

    override fun hideView() {
        binding.flCrossView.visibility = View.GONE
    }

    override fun showView() {
        binding.flCrossView.visibility = View.VISIBLE
    }

    fun getRadius(): Int {
        // Half of the horizontal span: two arms plus the gap between them.
        return (crossWidth * 2 + innerSpace).toInt() / 2
    }

    /**
     * No-op, like setComboKeycodes, resetState, setKeycodeShow and setDesc: the cross keeps no
     * extra state, combo keys, key text or label, so these refreshFromData hooks do nothing.
     */
    override fun onDataApplied() {

    }

    override fun setComboKeycodes(keycode1: Int, keycode2: Int) {

    }

    override fun resetState() {

    }

    override fun setSelectStatus(isSelect: Boolean) {
        // Up and down share one drawable and left and right another, in both the edit set and the
        // normal set.
        if (isSelect) {
            binding.ivCrossUp.setImageResource(R.drawable.item_crossview_edition_up)
            binding.ivCrossDown.setImageResource(R.drawable.item_crossview_edition_up)
            binding.ivCrossLeft.setImageResource(R.drawable.item_crossview_edition)
            binding.ivCrossRight.setImageResource(R.drawable.item_crossview_edition)
        } else {
            binding.ivCrossUp.setImageResource(R.drawable.item_crossview_up)
            binding.ivCrossDown.setImageResource(R.drawable.item_crossview_up)
            binding.ivCrossLeft.setImageResource(R.drawable.item_crossview)
            binding.ivCrossRight.setImageResource(R.drawable.item_crossview)
        }
    }

    override fun setKeycodeShow(show: Boolean) {

    }

    override fun setDesc(keyMappingName: String) {

    }

    override fun setOpacity(opacity: Int) {
        // Opacity 0-100 maps to alpha 0-1 on the container; 100 is fully opaque.
        binding.flCrossView.alpha = opacity / 100f
    }

    override fun setInnerViewSize(isPC: Boolean) {
        innerViewScale = if (isPC) {
            // With isPC true, every arm and gap is enlarged by 4/3.
            1.3333334f
        } else {
            1.0f
        }
    }

    override fun setIconSize(size: Int) {
        computeSizes(size)
        // 上下左右的距离都基本相等，保持，自动适应大小
        val startX = 0
        // startY centres the short side of the horizontal arms in the total span, and space is
        // where the second arm of each pair starts. E.g. if dpToPx gives 216, 138 and 9 px for
        // size 5, startY is (432 - 138 + 18) / 2 = 156 and space is 234, for a 450px cross.
        val startY = ((crossWidth * 2 - crossHeight.toInt() + innerSpace).toInt()) / 2
        val space = (crossWidth.toInt() + innerSpace.toInt())

        val lpLeft = binding.ivCrossLeft.layoutParams as ViewGroup.MarginLayoutParams
        val lpRight = binding.ivCrossRight.layoutParams as ViewGroup.MarginLayoutParams
        val lpTop = binding.ivCrossUp.layoutParams as ViewGroup.MarginLayoutParams
        val lpBottom = binding.ivCrossDown.layoutParams as ViewGroup.MarginLayoutParams

        lpLeft.width = crossWidth.toInt()
        lpLeft.height = crossHeight.toInt()
        lpLeft.leftMargin = startX
        lpLeft.topMargin = startY

        lpRight.width = crossWidth.toInt()
        lpRight.height = crossHeight.toInt()
        lpRight.leftMargin = startX + space
        lpRight.topMargin = startY

        // Vertical arms swap width with height and swap the two margins, mirroring the horizontal
        // pair across the diagonal.
        lpTop.width = crossHeight.toInt()
        lpTop.height = crossWidth.toInt()
        lpTop.leftMargin = startY
        lpTop.topMargin = startX

        lpBottom.width = crossHeight.toInt()
        lpBottom.height = crossWidth.toInt()
        lpBottom.leftMargin = startY
        lpBottom.topMargin = startX + space

        binding.ivCrossLeft.layoutParams = lpLeft
        binding.ivCrossRight.layoutParams = lpRight
        binding.ivCrossUp.layoutParams = lpTop
        binding.ivCrossDown.layoutParams = lpBottom

        // Runs on every resize; each call replaces the previous listeners.
        initTouchListeners()
    }

    fun setEditionMode(isEdit: Boolean) {
        editMode = isEdit
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListeners() {
        binding.ivCrossLeft.setOnTouchListener { _, event ->
            handleTouch(event, DIRECTION_LEFT)
        }
        binding.ivCrossRight.setOnTouchListener { _, event ->
            handleTouch(event, DIRECTION_RIGHT)
        }
        binding.ivCrossUp.setOnTouchListener { _, event ->
            handleTouch(event, DIRECTION_UP)
        }
        binding.ivCrossDown.setOnTouchListener { _, event ->
            handleTouch(event, DIRECTION_DOWN)
        }
        // The id is stored per game; a missing MMKV instance or key leaves -1.
        val mmkv: MMKV? = PMMKV.instance().getMmkv()
        selectedSchemeId =
            mmkv?.getInt("cache_select_virtual_scheme_id" + GameInfoManager.getInstance().getGameId(), -1)
                ?: -1
    }

    /**
     * 处理方向按键的触摸，编辑模式下不处理
     */
    private fun handleTouch(event: MotionEvent, imageDirection: Int): Boolean {
        // In edit mode this returns false, leaving the event unconsumed for other handlers.
        if (!editMode) {
            RxBus.get().post("cross_view_touch_event", CrossViewEvent())
            val simulationIconBean: SimulationIconBean? = data
            // 记录虚拟按键的事件
            simulationIconBean?.let {
                SimulationInputManager.handleIconVibration(simulationIconBean, event.action)
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 显示高亮图
                    highlightDirection(imageDirection)
                    // 发送事件
                    sendDirectionEvent(event.action, imageDirection)
                }

                // Release or cancel restores all four arms, not only the touched one.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 恢复
                    setSelectStatus(false)
                    // 发送事件
                    sendDirectionEvent(event.action, imageDirection)
                }
            }
            // Consuming the down event keeps the rest of the gesture coming to this arm's
            // listener, so the release is seen.
            return true
        }
        return false
    }

    /**
     * 处理方向按键
     * 只处理 dpad 相关
     */
    private fun sendDirectionEvent(action: Int, imageDirection: Int) {
        if (!editMode) {
            // The range check keeps the index within DIRECTION_UP to DIRECTION_RIGHT.
            if (imageDirection >= 0 && imageDirection < 4) {
                Logger.log(logTag + " direction: " + SimulationUtil.directionNames[imageDirection] + " sendMotionEvent " + action)
                // Press and release are both forwarded as this arm's dpad key.
                SimulationUtil.onKeyEvent(SimulationUtil.dpadKeyCodes[imageDirection], action)
                // 只记录按下事件
                if (action == MotionEvent.ACTION_DOWN) {
                    SimulationInputManager.recordVirtualKeyClick(SimulationUtil.dpadKeyCodes[imageDirection], -1, 1, selectedSchemeId)
                }
            }
        }
    }

    /**
     * 显示高亮图
     */
    private fun highlightDirection(imageDirection: Int) {
        when (imageDirection) {
            DIRECTION_UP -> binding.ivCrossUp.setImageResource(R.drawable.item_crossview_up_chosen)
            DIRECTION_LEFT -> binding.ivCrossLeft.setImageResource(R.drawable.item_crossview_chosen)
            DIRECTION_RIGHT -> binding.ivCrossRight.setImageResource(R.drawable.item_crossview_chosen)
            DIRECTION_DOWN -> binding.ivCrossDown.setImageResource(R.drawable.item_crossview_up_chosen)
        }
    }


    private fun computeSizes(size: Int) {

        // Sizes 1-5 scale with (3 + size): 5.75dp of height, 9dp of width and 0.375dp of half-gap
        // per unit. Other sizes scale with (5 + size) at 4.6dp, 7.2dp and 0.3dp. Both give 46dp by
        // 72dp with a 3dp half-gap at size 5, so the sizes join smoothly; size 10 gives 69dp by
        // 108dp with 4.5dp.
        when (size) {
            in 1..5 -> {

                crossHeight = ResUtils.dpToPx(17.25f + size * 5.75f) * innerViewScale

                crossWidth = ResUtils.dpToPx(27f + size * 9f) * innerViewScale
                // The half-gap is converted to pixels before doubling, so innerSpace is the full
                // gap between opposite arms.
                innerSpace = ResUtils.dpToPx(1.125f + 0.375f * size).toFloat() * 2 * innerViewScale
            }

            else -> {

                crossHeight = ResUtils.dpToPx(23f + size * 4.6f) * innerViewScale

                crossWidth = ResUtils.dpToPx(36f + size * 7.2f) * innerViewScale
                innerSpace = ResUtils.dpToPx(1.5f + 0.3f * size).toFloat() * 2 * innerViewScale
            }
        }
    }

}
