package com.cloud.core.interfaces

/**
 * Description: 云游戏状态码
 */
enum class ZennoRioStatus{
    DEFAULT,//默认
    INIT,//云游戏SDK初始化
    SPEED_TEST,//测速
    QUEUE,//排队中
    LAUNCHER//启动中
}
