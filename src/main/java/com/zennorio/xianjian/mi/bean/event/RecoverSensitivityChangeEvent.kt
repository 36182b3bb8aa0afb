/*
 * Event carrying one read-only integer sensitivity, supplied by the sender with no default.
 */
package com.zennorio.xianjian.mi.bean.event

class RecoverSensitivityChangeEvent(val sensitivity: Int)
