/*
 * Full-size overlay that forwards touch events to the registered OnTouchCallback; it consumes an
 * event only when that callback returns true.
 */
package com.cloud.mobilecloud.widget.simulation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.cloud.mobilecloud.databinding.ViewEmptySimulationBinding
import com.cloud.mobilecloud.util.InputDeviceUtils
import unnamed.OnTouchCallback

/**
 * 覆盖层，将触摸事件转交给回调处理
 */
class SimulationEmptyView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewEmptySimulationBinding

    init {
        binding = ViewEmptySimulationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var callBack: OnTouchCallback? = null
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events that judgeRealMouseEvent flags return false, so this view leaves them unconsumed
        // and the callback never sees them.
        if (InputDeviceUtils.judgeRealMouseEvent(event)) {
            return false
        }
        // With no callback set, every event is left unconsumed.
        return callBack?.onTouch(this, event) ?: false
    }

    fun setOnSimulationViewCallBack(callBack: OnTouchCallback) {
        this.callBack = callBack
    }
}
