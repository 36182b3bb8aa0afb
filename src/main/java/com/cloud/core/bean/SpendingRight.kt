/*
 * Records a resource's remaining quantity and remaining seconds; every field defaults to zero or
 * empty.
 */
package com.cloud.core.bean

data class SpendingRight(
    //资源ID
    val resourceId: Int = 0,
    //资源名称
    val resourceName: String = "",
    //剩余次数
    val remainQuantity: Int = 0,
    //剩余多少秒
    val remainSeconds: Long = 0
) {
}
