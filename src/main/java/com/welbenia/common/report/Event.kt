/*
 * Names the kinds of tracked events; the constant names serve as event names in AppEventTrack, and
 * init registers every one with RecommendEventHook.
 */
package com.welbenia.common.report

enum class Event {
    //页面或控件的曝光、点击、拖动行为事件事件统计总次数
    EVENT_VIEW,
    EVENT_CLICK,
    EVENT_PV,
    EVENT_DURATION,
    //每次会话结束时产生，表示这段会话的会话时长
    EVENT_SESSION,
    //「游戏排队」启动会话，结束会话
    EVENT_LINEUP,
    //登录事件事件统计总次数：启动游戏登录，请求SA登录接口，SA登录接口返回结果，发送会话初始化成功地址，发送心跳包。
    EVENT_LOGIN,
    // 「游戏loading」后续的信息，正常情况下是启动会话、登录、打开游戏、结束时间
    EVENT_LOAD,
    //打开游戏页事件事件统计总次数：获取SA节点或并发数，拉起串流视窗
    EVENT_OPEN,
    //游戏体验页事件事件统计总次数：播放TV，游戏体验5分钟，游戏试玩页面，体验结束。
    EVENT_EXPERI,
    //游戏校验页事件事件统计总次数：校验开始、校验上传、校验成功，校验失败。
    EVENT_CHECK,
    //发生错误时会埋点，每次只针对一个错误。
    EVENT_ERROR,
    //使用手柄或者虚拟摇杆等操作控制时的按键事件。
    EVENT_CONTROL,
    //实时的网络延迟。
    EVENT_SPEED,

    //首页埋点-天亮找游戏
    EVENT_FIRSTPAGE,

    /**
     * Sent by trackNetInfo with the network measurement fields.
     */
    EVENT_NET_INFO
}
