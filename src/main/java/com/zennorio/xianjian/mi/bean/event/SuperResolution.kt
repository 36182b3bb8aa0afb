/*
 * Holds one read-only isCheck flag, fixed when the object is constructed.
 */
package com.zennorio.xianjian.mi.bean.event

class SuperResolution(val isCheck: Boolean)
