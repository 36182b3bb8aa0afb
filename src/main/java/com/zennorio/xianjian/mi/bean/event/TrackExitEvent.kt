/*
 * Marker event without fields; all instances are interchangeable.
 */
package com.zennorio.xianjian.mi.bean.event

class TrackExitEvent
