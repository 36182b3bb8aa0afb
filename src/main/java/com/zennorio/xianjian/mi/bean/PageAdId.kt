/*
 * Holds two string identifiers, one each for landscape and vertical.
 */
package com.zennorio.xianjian.mi.bean

data class PageAdId(
    val landscape: String,
    val vertical: String
)
