/*
 * Holds the PageAdId for the loading, menu and duration-not-enough ad positions.
 */
package com.zennorio.xianjian.mi.bean

data class AdPositionId(
    val loadingPage: PageAdId,
    val menuPage: PageAdId,
    val durationNotEnough: PageAdId,
)
