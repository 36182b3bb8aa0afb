/*
 * A single listener that the SDK calls with parsed cloud-stream events: connection state,
 * statistics and network quality, orientation and resolution changes, remote exit, clipboard data,
 * game restart, start and decode failures, first frame and extra stream data. Most payloads arrive
 * as plain strings, so the implementer parses them. The androidx Keep annotation marks the
 * interface to be kept during code shrinking, so the SDK can still find and call it.
 */
package com.obrevo.solid.callback

import androidx.annotation.Keep

import kotlin.annotation.AnnotationRetention

/**
 * 作为一个统一的回调接口，以便SDK可执行解析操作获取相应的数据来监听云端推流的情况
 * */
@Keep
interface WLCGStreamListener {

    /**
     * 建立与云端的连接的状态
     */
    fun onConnectState(@ConnectStateType type: Int, extraData:String)

    /**
     * 监听收包时长相关信息
     */
    fun onStreamStatisticsData(data: String)

    /**
     * 监听网络质量检测
     */
    fun onNetworkQuality(networkQuality: String)

    /**
     * 云端方向更改通知
     */
    fun onRemoteOrientationChange(@OrientationType type: String)

    /**
     * 云端分辨率更改通知
     */
    fun onResolution(@ResolutionType type:Int, width: Int, height: Int)

    /**
     * 远程退出
     */
    fun onRemoteExit(code: Int, errorMsg: String)

    /**
     *  收到远程剪切板内容
     */
    fun onReceiveRemoteClipBoardData(clipData: String)

    /**
     *  从云端收到游戏被重启的通知
     */
    fun onGameRestart(@GameRestartType type: Int,extraData: String)


    /**
     * 游戏启动失败
     */
    fun onStartGameFail(errorCode: Int, errorMsg: String)


    /**
     * 解码失败
     */
    fun onDecodeFail(@FrameType type: Int, errorCode: Int, errorMsg:String)

    /**
     * 首帧
     */
    fun onFirstFrame(@FrameType type: Int)

    /**
     * 推流附加数据
     */
    fun onStreamExtraData(@StreamExtraDataType type: Int, extraData: String)

    /**
     * The six annotation classes here are binary-retained markers with no members, so they label
     * parameters but do not restrict the values passed. OrientationType is applied to a String
     * parameter, while the others are applied to Int parameters.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class GameRestartType


    @Retention(AnnotationRetention.BINARY)
    annotation class ConnectStateType

    @Retention(AnnotationRetention.BINARY)
    annotation class OrientationType

    @Retention(AnnotationRetention.BINARY)
    annotation class ResolutionType

    @Retention(AnnotationRetention.BINARY)
    annotation class StreamExtraDataType

    /**
     * Shared by onDecodeFail and onFirstFrame, so both report the same kind of frame type value.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class FrameType

}
