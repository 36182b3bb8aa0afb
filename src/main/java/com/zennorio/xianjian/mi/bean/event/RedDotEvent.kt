/*
 * Event with a var isHideDot flag, so a holder can change it after construction.
 */
package com.zennorio.xianjian.mi.bean.event

class RedDotEvent(var isHideDot: Boolean)
