/*
 * Event carrying a read-only isOpen boolean supplied by the caller.
 */
package com.zennorio.xianjian.mi.bean.event

class SwitchEyeStatus(val isOpen: Boolean)
