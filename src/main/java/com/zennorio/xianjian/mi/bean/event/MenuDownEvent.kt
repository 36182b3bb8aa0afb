/*
 * Marker class with no fields, so its type alone carries meaning.
 */
package com.zennorio.xianjian.mi.bean.event

class MenuDownEvent
