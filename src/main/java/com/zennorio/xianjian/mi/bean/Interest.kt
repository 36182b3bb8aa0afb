/*
 * Holds an interests type code and a times count, both defaulting to zero.
 */
package com.zennorio.xianjian.mi.bean

data class Interest(val interestsType: Int = 0,
                    val interestsTimes: Int = 0)
