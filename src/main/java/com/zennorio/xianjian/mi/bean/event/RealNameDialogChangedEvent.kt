/*
 * Event carrying one read-only integer named type, which has no default.
 */
package com.zennorio.xianjian.mi.bean.event

class RealNameDialogChangedEvent(val type: Int)
