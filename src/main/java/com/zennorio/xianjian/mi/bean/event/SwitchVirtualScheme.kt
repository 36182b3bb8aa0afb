/*
 * Event carrying a single read-only isKeyboardScheme boolean.
 */
package com.zennorio.xianjian.mi.bean.event

class SwitchVirtualScheme(val isKeyboardScheme: Boolean)
