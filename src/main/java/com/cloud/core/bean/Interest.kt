/*
 * Immutable pair of integers, each defaulting to zero when omitted.
 */
package com.cloud.core.bean

data class Interest(
    val interestsType: Int = 0,
    val interestsTimes: Int = 0
)
