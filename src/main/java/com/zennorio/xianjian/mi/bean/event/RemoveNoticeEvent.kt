/*
 * Marker event without fields; every instance carries the same information.
 */
package com.zennorio.xianjian.mi.bean.event

class RemoveNoticeEvent
