/*
 * Event carrying integer pointX and pointY coordinates, both required.
 */
package com.zennorio.xianjian.mi.bean.event

class VirtualGamePadCursorEvent(val pointX: Int, val pointY: Int)
