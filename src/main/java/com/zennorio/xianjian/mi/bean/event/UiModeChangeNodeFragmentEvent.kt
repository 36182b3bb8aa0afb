/*
 * Event holding a read-only NodeResultItem list, an integer index and a switchNode boolean.
 */
package com.zennorio.xianjian.mi.bean.event

import com.cloud.core.bean.NodeResultItem

class UiModeChangeNodeFragmentEvent(
    val nodeData: List<NodeResultItem>,
    val index: Int,
    val switchNode :Boolean
)
