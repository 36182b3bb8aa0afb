/*
 * Serializable pair of resource strings, so it can travel through Java serialization, for example
 * as an intent extra.
 */
package com.zennorio.xianjian.mi.bean

import java.io.Serializable

data class Tags(
    val requiredResource: String = "",
    val trial: String = ""
) : Serializable
