/*
 * Catalogs the command strings exchanged with the gs side. Each constant pairs callCmd, sent when
 * business code issues a command, with resultCmd, which identifies the matching callback, plus a
 * Chinese description. An empty callCmd marks a message that is only received, such as
 * JankAndBigJank. An empty resultCmd marks one that is only sent, such as SetFps. Constants with
 * both strings, such as ConsultState answered by ServerState, tie a request to its reply.
 */
package com.obrevo.mobile.entity;

public enum CMDEnum {
    /**
     * Deprecated constants stay in the enum and keep their strings, so existing references still
     * compile.
     */
    @Deprecated
    SWITCH_FORWARD_ERROR_CORRECTION("switchForwardErrorCorrection", "", "设置是否前向纠错,目前已经不使用"),
    @Deprecated
    SWITCH_DATA_RETRANSMISSION("switchDataRetransmission", "", "设置是否数据重传,目前已经不使用"),
    AV_THRESHOLD("av_threshold", "", "设置视频，声音卡顿计时"),
    AUDIO_INPUT_OPEN("audio_input_open", "", "打开音频数据通道"),
    AUDIO_INPUT_CLOSE("audio_input_close", "", "关闭音频数据通道"),
    CLIPBOARD("ClipBoard", "", "上行粘贴板数据（x86）"),
    SET_FPS("SetFps", "", "设置码率值"),
    SET_CURSOR_MODE("SetCursorMode", "", "设置鼠标指针显示模式：0隐藏鼠标指针,1将指针合成到画面里,2指针传给端侧绘制"),
    STATE_SYNC("StateSync", "", "设备前后台切换告诉gs侧"),
    SET_VIDEO_BITRATE_GEAR("SetVideoBitrateGear", "", "设置码率档位"),
    RESET_VIDEO_BITRATE("resetVideoBitrate", "", "设置码率"),
    /**
     * The argument is the lowest bitrate automatic lowering may reach; 0 turns automatic lowering
     * off.
     */
    AUTO_BITRATE_ADJUST("autoBitrateAdjust", "", "自动降码率 可以降的最低码率值 0:关闭自动降码率"),
    /**
     * 该认证方式已不再使用
     */
    @Deprecated
    AUTH("Auth", "", "认证方法，不需要传递解码方式以及uid"),
    /**
     * 该认证方式已不再使用
     */
    @Deprecated
    AUTH_EX("AuthEx", "", "认证方法，需要传递解码方式以及uid"),
    /**
     * Per its description, this is sent after a reconnect succeeds and carries the sdp message.
     */
    AUTH_V2("authV2", "", "重连成功发送sdp消息给gs"),
    INIT_CLIENT("initClient", "", "初始化连接信息"),
    STOP_GAME("stopGame", "", "停止游戏"),
    RELEASE("release", "", "停止游戏并释放资源"),
    AUDIO_SIMPLE_RATE("audioSimpleRate", "", "音频播放模式44100,低延迟口试48000"),
    CHANNEL_ENCRYPT("ChannelEncrypt", "", "传输通道 加密非加密开关，默认ture，开启加密，现在只有数字人在使用该功能"),
    AUDIO_BUFFER_LEN("audio_buffer_len", "", "设置音频缓存长度"),
    /**
     * Some commands use the same string for call and result, so one string names both directions
     * here.
     */
    RESTART_GAME("RestartGame", "RestartGame", "重启云端游戏，修复启动游戏黑屏的问题"),
    CONSULT_AUDIO_VIDEO_STATE("ConsultState", "ServerState", "向gs查询音频麦克风/视频摄像头状态"),
    /**
     * Tells gs that data interchange uses protobuf; the same intercept_app string serves both
     * directions.
     */
    TRANS_USE_PROTOBUF("intercept_app", "intercept_app", "告诉gs，数据互通使用protobuf协议"),
    /**
     * Receive-only; per its description this report arrives once per second.
     */
    JANK_AND_BIG_JANK("", "JankAndBigJank", "每秒汇报一次jank和bigjank"),
    JANK_AND_BIG_JANK_EX("", "JankAndBigJankEx", "一次网络会话结束前汇报一次"),
    UDP_RATE_STATISTICS("", "UDPRateStatistics", "UDP流量统计"),
    SET_VIDEO_ENCODER_MODE("SetVideoEncoderMode", "", "服务端编码器模式切换"),

    /**
     * Each deprecated receive-only message has a V2 successor just below it with its own resultCmd
     * string.
     */
    @Deprecated
    X86_GAME_RESTART("", "GameRestart", "x86GS拉起游戏时给的消息"),
    X86_GAME_RESTART_V2("", "GameRestartV2", "x86GS拉起游戏时给的消息v2"),
    @Deprecated
    GAME_EXIT("", "GameExit", "退出游戏消息"),
    GAME_EXIT_V2("", "GameExitV2", "退出游戏消息v2"),
    @Deprecated
    OFFLINE("", "Offline", "下线消息"),
    OFFLINE_V2("", "OfflineV2", "下线消息v2"),
    MICRO_TERMINAL("Microterminal", "", "传递设备参数供云端模拟"),

    /**
     * Constant names do not always match the wire strings (ReSize carries ResizeTexture,
     * DeviceStatus sends DeviceData), so use callCmd or resultCmd, not name(), when building or
     * matching messages.
     */
    SetGameResolution("SetGameResolution", "", "切换游戏分辨率，需要游戏支持"),
    /**
     * Sent as SetCameraParameters; gs reports camera status back under CAMERA_STATUS.
     */
    CAMERA_CMD("SetCameraParameters", "CAMERA_STATUS", "gs上报camera的状态"),
    DeviceStatus("DeviceData", "DeviceStatus", "GS与SDK互通"),
    SetDPI("SetDPI", "", "根据手机设备DPI设置云端arm机器的DPI"),
    LocalIm("LocalIm", "", "设置当前app是否使用本地输入法（是的话则gs不会使用云端板卡上的输入法，使用一个mock输入法）"),
    GSServerVersion("", "GSServerVersion", "接收来自gs侧的版本号"),
    ReSize("ResizeTexture", "ResizeTexture", "超分resize"),
    /**
     * Per its description, arg is 0 for failure and 1 for success, arg1 is the average
     * super-resolution time and arg2 the count of successful frames.
     */
    SuperResolutionInfo("", "SuperResolutionInfo", "超分结果： arg: 0:失败 1:成功 arg1:超分平均耗时 arg2:超分成功帧数（上报条件：超分开关打开或者有超分数据）"),
    RenderInfo("", "RenderInfo", "渲染数据 arg格式：渲染帧数-渲染耗时-转码帧数-转码耗时"),
    DecodecInfo("", "DecodecInfo", "解码数据 arg:解码帧数 arg1:解码耗时"),
    /**
     * arg carries the decode size written as widthxheight, and arg1 carries the color format type.
     */
    ResolutionChanged("", "ResolutionChanged", "解码分辨率 arg: widthxheight, arg1:colorFormart类型"),
    SuperResolutionStatus("", "SuperResolutionStatus", "超分状态，arg 0:连续20次超分失败，超分成功不上报"),
    /**
     * Per its description, the native layer failed to set up OpenGL, so the connection drops and
     * reconnects, and decoding must move to the Java path.
     */
    initOpenGlError("", "initOpenGlError", "底层初始化opengl失败，会断开连接，执行重连，同时需要转为java解码"),

    SuperResolutionSwitch("SuperResolutionSwitch", "", "超分开关"),

    /**
     * The decode type taken from the dispatch string travels in arg1.
     */
    InitCodecType("InitCodecType", "", "调度串中的解码类型,参数为arg1"),
    DropFrameStatistics("", "DropFrameStatistics", "连续I帧收不到认为网络堵塞,进行打点上报"),

    LocalStartGame("localStartGame", "", "底层组串启动游戏"),

    SwapGsInfo("", "swap_gs_info", "交换消息GS信息"),

    AUDIO_PLAY_MODE("AudioPlayMode", "", "设置音频播放模式"),
    CLOUD_GAME_SCREENSHOT_PATH("CloudGameScreenshotPath", "CloudGameScreenshotPath", "云端游戏截图路径"),
    EXEC_COMMAND("ExecCommand", "", "云端执行命令"),
    FULL_STEAM_SCREEN("FullSteamScreen", "", "steam全屏"),
    KILL_GAME("KillGame", "", "结束云端游戏"),
    RESTART_STEAM("RestartSteam", "", "重启steam"),
    QR_DETECT_REQUEST("QrDetectRequest", "", "请求识别云端二维码"),
    QR_LOGIN_ACK("QrLoginAck", "", "扫码登录确认"),
    RequestIFrame("RequestIFrame", "", "请求I帧"),
    TRANSFER_FILE_CANCEL("TransferFileCancel", "", "取消文件传输"),
    UPLOAD_FILE_WITH_PART_CANCEL("UploadFileWithPartCancel", "", "取消分片上传"),
    imeSwitch("ime_switch", "", "切换输入法"),
    setStreamStrategy("setStreamStrategy", "", "设置推流策略"),
    GameInfo("", "game_info", "游戏信息"),
    GameState("", "GameState", "游戏状态"),
    PIPE_STATE("", "PipeState", "管道状态"),
    PLAYER_STATE_CHANGED("", "PlayerStateChanged", "玩家状态变化"),
    /**
     * Received when SDP negotiation completes; its parameter is the codec type.
     */
    RTC_SDP_PASS("", "RtcSdpPass", "SDP协商完成，参数为codec类型"),
    SDK_UPLOAD_FILE("", "UploadFileResult", "文件上传结果"),
    UPLOAD_FILE_WITH_PART("", "UploadFileWithPart", "分片上传结果"),
    UPLOAD_FILE_WITH_PART_QUERY("", "UploadFileWithPartQuery", "分片上传查询结果"),
    ;


    /**
     * 业务调用的cmd
     */
    public final String callCmd;

    /**
     * 业务回调通知的cmd
     */
    public final String resultCmd;
    /**
     * Readable description only; in this enum it is read only by toString.
     */
    public final String desc;

    CMDEnum(String callCmd, String resultCmd, String desc) {
        this.callCmd = callCmd;
        this.resultCmd = resultCmd;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "CMDEnum{" +
                "callCmd='" + callCmd + '\'' +
                ", resultCmd='" + resultCmd + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
