/*
 * Lists eight result codes a finished speed test can report, from cached-node reuse to failure.
 */
package com.cloud.core.interfaces

/**
 * Description: 测速完成状态码
 */
enum class SpeedStatus{
    CODE_CACHE_NODE,
    CODE_SPEED_COMPLETE,
    CODE_SPEED_BEST_NODE_QUEUE,
    CODE_SHOW_SELECT_LIST,
    CODE_NODE_HIGH_DELAY,
    CODE_CANCEL_CACHE_NODE_QUEUE,
    CODE_SPEED_FAIL,
    CODE_SPEED_EMPTY_NODE
}
