/*
 * Carries one immutable Int hideType, which has no default value.
 */
package com.zennorio.xianjian.mi.bean.event

class HideGlobalButton(val hideType: Int)
