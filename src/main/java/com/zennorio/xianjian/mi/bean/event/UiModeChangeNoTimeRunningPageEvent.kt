/*
 * Marker event with no state, so its class is the whole message.
 */
package com.zennorio.xianjian.mi.bean.event

class UiModeChangeNoTimeRunningPageEvent
