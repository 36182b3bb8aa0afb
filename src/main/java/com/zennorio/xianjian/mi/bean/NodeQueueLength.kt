package com.zennorio.xianjian.mi.bean

/**
 * 排队人数
 */
data class NodeQueueLength(val node: String,  //云渲染节点
                           val waitingNum: Long, //当前正在排队人数
                           val ordinaryQueueLength: Long, //普通队列长度
                           val memberQueueLength: Long, //会员队列长度
                           val ordinaryNeedWaitSeconds: Long, //普通需要等待时间（秒）
                           val memberNeedWaitSeconds: Long, //会员需要等待时间（秒）
                           val nodeDisplayStatus: Int //节点前端展示状态（0会显示人数，1会显示拥挤）


)
