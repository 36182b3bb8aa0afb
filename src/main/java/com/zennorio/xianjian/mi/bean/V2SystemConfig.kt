/*
 * Groups the system configuration sections; none has a default, so every one must be passed when
 * constructing it.
 */
package com.zennorio.xianjian.mi.bean

import com.cloud.core.bean.DurationSpecification

/**
 * Callers must null-check each section, including the Boolean self-update flag, before using it.
 */
data class V2SystemConfig(
    /**
     * 游戏维护信息
     */
    val gameMaintainInfo: GameMaintainInfo?,
    /**
     * vendor的配置信息
     */
    val vendorConfig: SdkKeyParameter?,
    /**
     * channel-id对应的信息
     */
    val channelInfo: ChannelInfo?,
    /**
     * 游戏信息
     */
    val gameInfo: GameInfo?,
    /**
     * 进度条配置
     */
    val progressBarInfo: ProgressBarInfo?,
    /**
     * 自更新配置
     */
    val selfUpdateConfig: Boolean?,
    /**
     * 时长配置
     */
    val durationSpecification: DurationSpecification?,
    /**
     * 码率配置列表
     */
    val bitrateConfigurationList: List<QualitySetting>?
)
