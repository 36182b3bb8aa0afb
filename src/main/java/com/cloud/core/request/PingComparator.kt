/*
 * Orders nodes by ascending ping result by subtracting one from the other, and treats a null on
 * either side as equal.
 */
package com.cloud.core.request

import com.cloud.core.bean.NodeResultItem

import java.util.Comparator

class PingComparator : Comparator<NodeResultItem?> {
    override fun compare(o1: NodeResultItem?, o2: NodeResultItem?): Int {
        return if (o1 == null|| o2 == null) {
            0
        } else {
            o1.pingResult - o2.pingResult
        }
    }
}
