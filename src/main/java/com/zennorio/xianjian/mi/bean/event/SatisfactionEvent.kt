/*
 * Marker event with no state, so only its class tells receivers anything.
 */
package com.zennorio.xianjian.mi.bean.event

class SatisfactionEvent
