/*
 * Holds the supported input devices, control mode and key guide entries.
 */
package com.zennorio.xianjian.mi.bean

data class TvKeyDescBean(val supportInputDeviceList: List<String>? = null,
                         val controlMode:String? = null,
                         val keyGuideDetails: List<KeyGuideDetailBean>? = null)
