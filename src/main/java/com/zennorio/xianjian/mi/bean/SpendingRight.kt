/*
 * Holds a resource's ID, name and remaining quantity, with zero or empty defaults.
 */
package com.zennorio.xianjian.mi.bean

data class SpendingRight(
    val resourceId:Int=0,
    val resourceName:String="",
    val remainQuantity:Int=0
)
