/*
 * Event with isShow and isLand flags plus cursorX and cursorY, each of which is -1 when omitted.
 */
package com.zennorio.xianjian.mi.bean.event

class SwitchEnhancePopShowEvent(val isShow: Boolean, val isLand: Boolean, val cursorX: Int = -1, val cursorY: Int = -1)
