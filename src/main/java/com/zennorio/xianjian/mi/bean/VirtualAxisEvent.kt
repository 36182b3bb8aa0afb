package com.zennorio.xianjian.mi.bean

/**
 * 虚拟轴事件类
 *
 * 用于传递摇杆或三键等多键联动方案的触控事件数据
 *
 * @property joystickType 摇杆或三键等多键联动方案的唯一标识
 * @property xValue 摇杆或三键等多键联动方案的X轴值
 * @property yValue 摇杆或三键等多键联动方案的Y轴值
 */
data class VirtualAxisEvent(
    val joystickType: Int,
    val xValue: Float,
    val yValue: Float
)
