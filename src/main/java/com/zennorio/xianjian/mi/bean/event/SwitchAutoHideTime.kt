/*
 * Event carrying one read-only integer hideTime, which has no default.
 */
package com.zennorio.xianjian.mi.bean.event

class SwitchAutoHideTime(val hideTime: Int)
