/*
 * An immutable settings record whose constructor parameters all have defaults. Callers can pass
 * only the options they want to change, and `copy` derives a variant from an existing instance. It
 * holds logging, screen adaptation, sensor, reconnect, vibration, gamepad, audio, device identity
 * and plugin update options. It has no logic of its own.
 */
package com.eldanex.bridge.entity

/**
 * Some defaults mark a value as not set. `deviceType` and `gamepadUserIndex` default to -1, which
 * is not among the listed device codes. The string fields default to empty. Reconnecting is off by
 * default, but if it is enabled the defaults allow up to 10 attempts and a 5000 ms maximum wait.
 * `decodeFailedTime` is deprecated but still part of the constructor, `equals` and `copy`, so
 * removing it breaks positional callers.
 */
data class WLCGSetting(
        /**
         * 是否允许打印Log
         */
        val openDebug: Boolean = false,

        /**
         * Log等级
         */
        val logLevel: Int = 2,

        /**
         * 是否开启游戏屏幕比例适配,true开启,默认开启
         */
        val gameScreenAdaptation: Boolean = true,

        /**
         * 是否开启陀螺仪,true开启,false关闭
         */
        val openSensor: Boolean = false,

        val openAutoReconnectServer: Boolean = false,   // 是否开启自动重连服务,true开启自动重连服务,false不开启自动重连服务
        /**
         * 最大重连次数
         */
        val autoReconnectMaxCount: Int = 10,
        /**
         * 自动重连最大等待时间 ms
         */
        val autoReconnectTimeout: Int = 5000,
        /**
         * 微信渠道震动
         */
        val openVibration: Boolean = false,
        /**
         * 是否处理静音键,true:游戏按静音健会把当前游戏静音,false:由手机处理静音键
         */
        val handleMuteButton: Boolean = false,
        /**
         * 是否开启微信手柄
         */
        val openWechatGamepad: Boolean = false,
        /**
         * 手机OAID
         */
        val oaid: String = "",
        /**
         * over write user agent
         */
        val ua: String = "",
        /**
         * 设备类型,0:pad,1:phone,3:PC,4:智能电视,11:智能手表,12:智能眼镜,13:机顶盒,14:语音助手,15:游戏手柄
         */
        val deviceType: Int = -1,
        /**
         * 微端本身的信息,比如版本号,openDebug
         */
        val microterminalInfo: String = "",
        /**
         * 游戏手柄的索引
         */
        val gamepadUserIndex: Int = -1,
        /**
         * 容错没用，游戏内有了容错逻辑，可通过后台配置
         */
        @Deprecated("目前不起作用了，走租户的配置")
        val decodeFailedTime: Int = 3,// 解码失败重连时间
        /**
         * 	接收不到云端数据的超时时间
         */
        val receiveDataTime: Int = 1,
        /**
         * android游戏音频的播放方式：virtual_mic 简单
         */
        val audioChannelTypeEnum: AudioChannelTypeEnum = AudioChannelTypeEnum.VIRTUAL_MIC,
        /**
         * 生效前提在@audioChannelTypeEnum取值为virtual_mic
         * true：延迟高，稳定性高
         * false：延迟稍低，稳定性低
         */
        val audioSimpleBate: Boolean = true,
        /**
         * 设备ID
         */
        val appDeviceId: String = "",
        /**
         * 环境：test/product
         */
        val appEnv: String = "",
        /**
         *   包名
         */
        val appPackageName:String = "",
        /**
         * 插件热更新
         */
        val pluginAutoUpdate: Boolean = true,
)
