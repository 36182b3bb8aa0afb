/*
 * Serializable record of a name, an id and a tenantKey, each defaulting to empty or zero.
 */
package com.zennorio.xianjian.mi.bean

import java.io.Serializable

data class Vendor(val name: String = "", val id: Int = 0, val tenantKey: String = "") : Serializable {}
