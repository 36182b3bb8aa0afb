/*
 * Mutable pair of a queue position and the queue's total length.
 */
package com.zennorio.xianjian.mi.bean

data class QueueEvent(
    var queue: Int,
    var queueLength: Int
) {
}
