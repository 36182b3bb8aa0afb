/*
 * Event carrying a single read-only boolean, mReal, which every caller must pass.
 */
package com.zennorio.xianjian.mi.bean.event

class RealNameEvent(val mReal: Boolean)
