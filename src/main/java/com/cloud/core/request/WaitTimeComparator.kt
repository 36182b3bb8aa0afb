/*
 * Orders nodes by ascending wait seconds, falls back to ascending ping when the waits are equal,
 * and treats a null on either side as equal.
 */
package com.cloud.core.request

import com.cloud.core.bean.NodeResultItem

import java.util.Comparator

class WaitTimeComparator : Comparator<NodeResultItem?> {
    override fun compare(o1: NodeResultItem?, o2: NodeResultItem?): Int {
        return if (o1 == null || o2 == null) {
            0
        } else if ((o1.needWaitSeconds - o2.needWaitSeconds) == 0L) {
            o1.pingResult - o2.pingResult
        } else (o1.needWaitSeconds - o2.needWaitSeconds).toInt()
    }
}
