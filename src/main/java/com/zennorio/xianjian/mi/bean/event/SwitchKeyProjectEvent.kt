/*
 * Marker event without fields, so its type alone is the message.
 */
package com.zennorio.xianjian.mi.bean.event

class SwitchKeyProjectEvent
