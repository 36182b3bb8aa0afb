/*
 * Base for the on-screen simulated input controls: it keeps the bound SimulationIconBean, a base
 * size in pixels and the current scale ratio, and forwards touches to an OnTouchCallback. bindData
 * stores the bean and sets the base size, which calls the subclass's setInnerViewSize. It then
 * calls refreshFromData, which repairs out-of-range values in the bean and pushes them through the
 * abstract hooks in a fixed order. scaleFactor maps the size setting to a multiplier that radius,
 * getMaxRadius and setRatio build on.
 */
package com.cloud.mobilecloud.widget.simulation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import unnamed.OnTouchCallback
import unnamed.ResUtils

abstract class BaseSimulationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var tag: String = "BaseSimulationView"

    private var touchCallback: OnTouchCallback? = null

    var data: SimulationIconBean? = null
        private set

    var ratio = 1f
        private set

    /**
     * Base diameter in pixels for size setting 5, where scaleFactor is 1; replaced through
     * setNormalSize.
     */
    var normalViewSize = ResUtils.dpToPx(60f)
        private set

    fun setOnSimulationViewCallBack(callBack: OnTouchCallback) {
        this.touchCallback = callBack
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no callback registered the event is not consumed.
        return touchCallback?.onTouch(this, event) ?: false
    }

    fun getMaxRadius(): Int {
        // Half the diameter at size 10, unpressed (factor 1.5): a 180px base gives 135.
        return (normalViewSize * scaleFactor(10, false)).toInt() / 2
    }

    open fun radius(isPully: Boolean = false): Int {
        return computeRadius(isPully)
    }

    open fun computeRadius(isPully: Boolean = false): Int {
        // Also stores the computed factor in ratio; without data the base radius is returned and
        // ratio keeps its old value.
        data?.let {
            ratio = scaleFactor(it.keyMappingSize, isPully)
            return (normalViewSize * ratio).toInt() / 2
        } ?: run {
            return normalViewSize / 2
        }
    }

    fun setNormalSize(size: Int, isPC: Boolean) {
        this.normalViewSize = size
        // Called after the new size is stored so subclasses can read it.
        setInnerViewSize(isPC)
    }

    abstract fun setInnerViewSize(isPC: Boolean)

    fun refreshFromData() {
        // Does nothing before bindData has set the bean; resetState runs before any value is
        // applied.
        val safeData = data ?: return
        resetState()

        // 大小 默认五号位
        if (!safeData.isValidSize(safeData.keyMappingSize)) {
            safeData.keyMappingSize = 5
        }
        setComboKeycodes(safeData.comboKeycode1, safeData.comboKeycode2)
        setIconSize(safeData.keyMappingSize)

        // 透明度
        if (!safeData.isValidOpacity(safeData.opacity)) {
            safeData.opacity = 100
        }

        // 震动频率
        if (!safeData.isValidVibrationFrequency(safeData.virtualKeyTouchFrequency)) {
            // The frequency is only repaired in the bean; no hook here receives it.
            safeData.virtualKeyTouchFrequency = 10
        }
        setOpacity(safeData.opacity)

        // 按键文字
        val showKeyCode = safeData.showIconKeycode()
        setKeycodeShow(showKeyCode)

        // 按键文字
        val keyMappingName = safeData.keyMappingName
        setDesc(keyMappingName)

        onDataApplied()
    }

    open fun bindData(data: SimulationIconBean, normalSize: Int, isPad: Boolean) {
        this.data = data
        this.setNormalSize(normalSize, isPad)
        refreshFromData()
    }

    abstract fun resetState()

    abstract fun setComboKeycodes(keycode1: Int, keycode2: Int)

    abstract fun setIconSize(keyMappingSize: Int)

    abstract fun setOpacity(opacity: Int)

    abstract fun setKeycodeShow(isShow: Boolean)

    abstract fun setDesc(keyMappingName: String)

    abstract fun onDataApplied()

    /**
     * Sizes 1-4 give 0.5 to 0.875 in steps of 0.125; size 5 and any value outside 1-10 give 1.0;
     * sizes 6-10 give 1.1 to 1.5 in steps of 0.1. Pressed multiplies by 0.9, e.g. size 8 pressed
     * is 1.3 × 0.9 = 1.17.
     */
    fun scaleFactor(keyMappingSize: Int, isPressed: Boolean): Float {
        val stateRatio = if (isPressed) 0.9f else 1f
        val sizeRatio = when (keyMappingSize) {
            in 1..4 -> {
                0.375 + keyMappingSize * 0.125
            }

            in 6..10 -> {
                0.5 + keyMappingSize * 0.1
            }

            else -> 1.0
        }
        return stateRatio * sizeRatio.toFloat()
    }

    open fun setRatio(isPressed: Boolean = false) {
        // Falls back to size 5, factor 1.0 (0.9 pressed), when no data is bound.
        ratio = scaleFactor(data?.keyMappingSize ?: 5, isPressed)
    }

    abstract fun setSelectStatus(isSelect: Boolean)

    abstract fun hideView()

    abstract fun showView()
}
