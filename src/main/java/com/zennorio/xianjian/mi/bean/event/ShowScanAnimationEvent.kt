/*
 * Event carrying a read-only isShow boolean that every caller must pass.
 */
package com.zennorio.xianjian.mi.bean.event

class ShowScanAnimationEvent(val isShow: Boolean)
