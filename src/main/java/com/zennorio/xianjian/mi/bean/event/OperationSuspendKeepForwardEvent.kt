/*
 * Event class with one read-only key code, which is -1 when the caller omits it.
 */
package com.zennorio.xianjian.mi.bean.event

class OperationSuspendKeepForwardEvent(val keycode: Int = -1)
