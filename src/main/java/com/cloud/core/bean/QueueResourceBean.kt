package com.cloud.core.bean

/**
 * dispatchResultReason, customData, sdkParams and both wait-second fields have no default, so
 * every construction must pass them.
 */
data class QueueResourceBean(
    //游戏id
    val gameId: String = "",
    //当前排队人数
    var queueLength: Int = 0,
    //会员当前排队人数
    val memberQueueLength: Int = 0,
    //预估等待秒数
    var approximationWaitingSeconds: Long?,
    //会员预估等待秒数
    val memberSavedSeconds: Long?,
    //排队ticket
    val ticket: String = "",
    //厂商id
    val vendorId: Int = 0,
    //uuid
    val connectionId: String = "",
    //自定义数据
    val customData: CustomData?,
    //排队状态
    var state: String = "",
    //会员类型
    val dispatchResultReason: String,
    //用户ID
    val userId: String = "",
    //默认0，新排队1
    var queue: Int = 0,
    //不用进行encode-base64的sdk自定义json数据
    val sdkParams: SdkParams?,
    val queueFrom: String? = "0" // 0国内 1国外乐观 2国外等待
) {
    /**
     * Known values for state, which defaults to empty and so matches none of these.
     */
    companion object {
        //排队
        const val STATE_GR_QUEUE = "GR_QUEUE"
        //排队出队中
        const val STATE_GR_START_WAIT = "GR_START_WAIT"

        //玩游戏
        const val STATE_GR_PLAYING = "GR_PLAYING"

        //游戏结束
        const val STATE_GR_STOP_WAIT = "GR_STOP_WAIT"
    }

    /**
     * Exact, case-sensitive match, so any other dispatchResultReason, including empty, gives
     * false.
     */
    fun isArchiving(): Boolean = dispatchResultReason == "ARCHIVING"

}
