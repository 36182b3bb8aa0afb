/*
 * Holds one game-resource queue snapshot with position, wait estimates, connection and SDK
 * details. Only queueLength, approximationWaitingSeconds, state and queue are var, so they can be
 * updated in place.
 */
package com.zennorio.xianjian.mi.bean

/**
 * 游戏资源
 */
data class QueueResourceBean(
    val gameId: String = "",//游戏ID
    var queueLength: Int = 0,//队前人数
    val memberQueueLength: Int = 0,// 优先队列队前人数
    var approximationWaitingSeconds: Long?,//预估等待秒数
    val memberSavedSeconds: Long?,//优先队列预估节省时间
    val ticket: String = "",
    val vendorId: Int = 0,
    val connectionId: String = "",
    val customData: CustomData?,
    var state: String = "",//【GR_START_WAIT】开始等待【GR_QUEUE】排队中【GR_STOP_WAIT】结束等待【GR_PLAYING】已获取资源
    val userId: String = "",
    var queue: Int = 0,//队列位置
    val sdkParams: SdkParams?,
    val queueFrom: String? = "",
) {
    /**
     * These are the four values that state is compared against; state defaults to an empty string,
     * which matches none of them.
     */
    companion object {
        //GR_START_WAIT,GR_QUEUE,GR_STOP_WAIT,GR_PLAYING
        const val STATE_GR_START_WAIT = "GR_START_WAIT"
        const val STATE_GR_QUEUE = "GR_QUEUE"
        const val STATE_GR_STOP_WAIT = "GR_STOP_WAIT"
        const val STATE_GR_PLAYING = "GR_PLAYING"
    }
}
