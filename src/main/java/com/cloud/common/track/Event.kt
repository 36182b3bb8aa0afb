package com.cloud.common.track

/**
 * The names match the text event names that AppProcessTrack passes to trackEventWithTip, such as
 * "EVENT_CHECK". Renaming a constant does not change those texts.
 */
enum class Event {
    EVENT_VIEW, //弹窗展示 [弹窗] 展示
    EVENT_CLICK, //弹窗点击 [弹窗] 展示后，点击
    EVENT_PV, //页面展示，[页面] 加载成功后是 page view
    EVENT_DURATION, //页面时长 [页面]，用户在页面上停留的时间
    EVENT_SESSION, //用户主动断开 [断流] 标识，用户主动进行断流操作或主动开启节省模式
    EVENT_LINEUP, //排队时长 [排队] 时间，只记录排队状态下历史累计时间，不包含游戏进行时时长
    EVENT_LOGIN, //启动登录 [启动] 该事件在启动登录过程终止时记录一条。结果：启动登录成功/失败/中断
    EVENT_LOAD, //加载时长 [加载] 记录加载流程到哪一步.完成加载从主动点击按钮产生后算起
    EVENT_OPEN, //游戏启动 [启动] 该事件在游戏加载过程终止时记录一条。结果：游戏启动成功/失败/中断
    EVENT_EXPERI, //游戏时长 [体验] 记录游戏开始到结束的时间 参数：开始、结束、游戏暂停/恢复
    EVENT_CHECK, //链路检测 [链路检测] 该事件在链路检测过程终止时记录一条。结果：检查成功/失败/loading
    EVENT_ERROR, //写api错误信息
    EVENT_CONTROL, //鼠标控制 [体验]云游戏过程中，用户进行手柄、被控、体感控制
    EVENT_SPEED, // 测速
    EVENT_FIRSTPAGE, // 事件首页
    EVENT_NET_INFO, //用户点击网络信息icon
    EVENT_REMOTE_CONTROL_MOUSE, //点击远程控制中鼠标类型
    EVENT_CONTROL_SET, //记录相关设置
    EVENT_PIPELINE,  //记录当前云手机的管道通道数
    EVENT_DEVELOP,  //浮条上的开发者按钮
    EVENT_VIRTUALKEY, //点击虚拟键盘
    EVENT_STATUS // 切换屏幕或窗口
}
