package com.zennorio.xianjian.mi.bean.event

/**
 * 课程中的按键
 * @param isLongClick true--长按，false--短按
 * @param keycode 按键的keycode
 */
class CourseKeyEvent(var isLongClick: Boolean, var keycode: Int) {

}
