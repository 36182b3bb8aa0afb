/*
 * Marker event with no fields, so its type alone carries the meaning.
 */
package com.zennorio.xianjian.mi.bean.event

class ProblemClickEvent
