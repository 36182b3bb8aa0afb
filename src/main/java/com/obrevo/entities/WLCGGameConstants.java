/*
 * Sorts integer report codes into error, info and warn logging levels, and holds the code tables,
 * error codes, path templates and other constants those levels rely on. Each of the three static
 * predicates compares its argument with ReportCode and SuperResolutionReportCode values, either by
 * equality or by numeric range. So the numeric values in those interfaces decide which level a
 * code gets, not their names or the order they are declared in. Each declared report constant
 * falls into at most one of the three sets, and some, such as report_extinfo (6135), fall into
 * none, in which case all three methods return false. The nested interfaces hold only implicitly
 * public static final fields, shared by every caller.
 */
package com.obrevo.entities;

import java.text.SimpleDateFormat;

public class WLCGGameConstants {


    /**
     * Ready-made JSON object text with a single "vendors" key, stored as an escaped string literal
     * rather than built at runtime.
     */
    public static final String ALI_VENDORS = "{\"vendors\":\"阿里PAAS\"}";


    /**
     * 错误日志，以 error 模式上报
     */
    public static boolean isErrorReportCode(int code) {
        // Returns true only for the fourteen codes listed, matched by exact value. For example,
        // 6044 returns true because first_connect_report_6043 holds 6044, while 6043 itself
        // returns false. Neighbouring codes are not implied: 6130 lies between
        // test_bandwidth_has_exception (6129) and test_bandwidth_success_butis0 (6131) yet returns
        // false.
        return code == ReportCode.test_bandwidth_responseCode_not200
                || code == ReportCode.test_bandwidth_has_exception
                || code == ReportCode.test_bandwidth_success_butis0
                || code == ReportCode.get_GameNodeContact_fail
                || code == ReportCode.get_GameNodeContact_succes_but_allNodeList_isnull
                || code == ReportCode.first_connect_report_6043
                || code == ReportCode.first_connect_report_6041
                || code == ReportCode.first_connect_report_6075
                || code == ReportCode.background_to_foreground_report_1110
                || code == ReportCode.bandwidthOrConsumetime_islessthan0
                || code == ReportCode.report_get_tenantconfig_fail
                || code == ReportCode.ILLEGAL_DEQUEUE_ERROR
                || code == ReportCode.reconnect_failed
                || code == ReportCode.dot_sdk_has_error;
    }

    /**
     * 信息日志，以 info 模式上报
     */
    public static boolean isInfoReportCode(int code) {
        // Combines exact matches with three ranges: 6319 to 6324 inclusive (dot_reStartGame
        // through dot_customOperatorForType, which also covers dot_sendMSGToGame,
        // dot_reconnectServer, dot_openSensor and dot_keepAliveForGame), 6400 up to but not
        // including 6430 (dot_setBitrateByLevel through dot_request_iframe), and 6430 to 6450
        // inclusive. The last two join into one unbroken span from 6400 to 6450, so unassigned
        // numbers such as 6422 or 6439 also return true. A new ReportCode value placed inside a
        // range becomes info with no edit here, and the bare literal 6105 matches with no named
        // constant.
        return code == ReportCode.send_bandwidth_uuid_to_paas
                || code == ReportCode.call_sendStrTo_x86_clipboard
                || code == ReportCode.receive_str_from_x86_clipboard
                || code == ReportCode.change_cdn_address
                || code == ReportCode.dot_get_GameNodeContact
                || code == ReportCode.REPORT_CONNECT_INFO
                || code == ReportCode.REPORT_GAME_SCREEN_ADAPTATION
                || code == ReportCode.dot_sensor
                || code == ReportCode.dot_data_interwork
                || code == ReportCode.decoder_name
                || code == ReportCode.dot_white_list
                || code == ReportCode.dot_startgame
                || code == ReportCode.dot_touch
                || code == ReportCode.decoder_support_lowlatency
                || code == ReportCode.decoder_huawei_support_lowlatency
                || code == ReportCode.decoder_consume
                || code == ReportCode.refreshRate_change
                || code == ReportCode.receive_arm_clipboard_data
                || code == ReportCode.need_input_audioPCMData
                || code == ReportCode.need_vibrate
                || code == ReportCode.dot_init
                || code == ReportCode.dot_init_Ali
                || code == ReportCode.cloudime_localappend
                || code == ReportCode.need_open_ime
                || code == ReportCode.need_open_browser
                || code == ReportCode.report_get_tenantconfig_success
                || code == ReportCode.send_bandwidth_uuid_to_paas_afterstartgame
                || code == ReportCode.Overall_speed_measurement_time
                || code == ReportCode.Pull_node_time_by_tenant
                || code == ReportCode.GetTenantConfigTime_dns
                || code == ReportCode.Pull_node_time_by_game
                || code == ReportCode.GetGameNodeConfigTime_dns
                || code == ReportCode.Time_of_node_speed_measurement_ping
                || code == ReportCode.BDTime_dns
                || code == ReportCode.Number_of_speed_measurement_interfaces
                || code == ReportCode.network_type_change
                || code == ReportCode.code_check_play_performance
                || code == ReportCode.report_game_camera_state
                || code == ReportCode.report_game_camera_config
                || code == ReportCode.report_container_rotation_state
                || code == ReportCode.report_cdn_version_info
                || code == ReportCode.dot_cloud_server_info
                || code == 6105
                || code == ReportCode.report_network_collectinfo

                || code >= ReportCode.dot_reStartGame && code <= ReportCode.dot_customOperatorForType

                || code >= ReportCode.dot_setBitrateByLevel && code < SuperResolutionReportCode.request_config_failed

                || code == ReportCode.dot_device_status

                //超分上报
                || code >= SuperResolutionReportCode.request_config_failed && code <= SuperResolutionReportCode.srs_failed_report_to_app;
    }

    /**
     * 警告日志，以 warn 模式上报
     */
    public static boolean isWarnReportCode(int code) {
        // Returns true for six exact values, mostly decoder failures from 6170 to 6176 plus 6126
        // and 6168. The decoder codes 6173 to 6175 and 6177 sit among them but belong to
        // isInfoReportCode, so a decoder code lands here only if it is listed here.
        return code == ReportCode.test_bandwidth_sockettimeout_will_retry
                || code == ReportCode.decoder_create_error
                || code == ReportCode.decoder_inputbuffer_error
                || code == ReportCode.decoder_outputbuffer_error
                || code == ReportCode.decoder_exception
                || code == ReportCode.dot_udppingerror;
    }

    /**
     * Callback codes in the 30000s; they fall outside every list and range checked above, so all
     * three predicates return false for them.
     */
    public interface CommunicationCode {
        /**
         * 是当前音视频的状态回调
         */
        int audio_video_state_from_gs = 30001;
        /**
         * 系统通用的状态指令回调，比如分辨率、码率等
         */
        int device_status_from_gs = 30002;
    }


    /**
     * Report codes stored as implicitly static final ints in no numeric order. Classification
     * reads only the values, so renumbering one can move it between levels; for instance, changing
     * dot_setFps from 6407 to 6500 takes it out of the info range and into no level. Values must
     * stay unique within this interface for the equality checks to tell codes apart.
     */
    public interface ReportCode {
        /**
         * 初次落点上报
         */
        int dot_init = 6300;
        /**
         * 初次落点上报阿里版本
         */
        int dot_init_Ali = 6301;

        /**
         * 重连服务器
         */
        int dot_reconnectServer = 6321;
        /**
         * 重启游戏
         */
        int dot_reStartGame = 6319;

        /**
         * 开始游戏
         */
        int dot_startgame = 6180;

        /**
         * 拉取游戏节点上报
         */
        int dot_get_GameNodeContact = 6140;

        /**
         * 数据互通上报
         */
        int dot_data_interwork = 6165;

        /**
         * 设置码率上报
         */
        int dot_setBitrate = 6405;

        /**
         * 按档位设置码率上报
         */
        int dot_setBitrateByLevel = 6400;

        /**
         * 设置自动码率调整上报
         */
        int dot_autoBitrateAdjust = 6402;

        /**
         * 设置音视频同步延迟阀值上报
         */
        int dot_setAVLagThreshold = 6403;

        /**
         * 设置解码失败次数上报
         */
        int dot_setDecodeFailedTime = 6404;

        /**
         * 设置帧率上报
         */
        int dot_setFps = 6407;

        /**
         * 设置自定义传感器参数上报
         */
        int dot_setCustomSensorParameter = 6408;

        /**
         * 开启/关闭自定义输入法
         */
        int dot_openNewInputMethod = 6409;

        /**
         * 设置游标显示上报
         */
        int dot_setCursorMode = 6410;

        /**
         * 切换通道加密
         */
        int dot_switchChannelEncrypt = 6411;

        /**
         * 是否切换游戏音频通道
         */
        int dot_switchAudioChannel = 6412;

        /**
         * 开启自动重连
         */
        int dot_openAutoReconnectServer = 6413;

        /**
         * 开启上次游戏数据校验
         */
        int dot_openVerificationForLastGameData = 6414;

        /**
         * 设置接收数据间隔
         */
        int dot_setReceiveDateTime = 6415;

        /**
         * 开启 surfaceview 触摸
         */
        int dot_openTouchForSurfaceView = 6416;

        /**
         * 是否开启调试
         */
        int dot_openDebug = 6417;

        /**
         * 选择解码器类型
         */
        int dot_getMediaCodecType = 6418;

        /**
         * 是否为控制端
         */
        int dot_isControlClient = 6419;


        /**
         * 音频通道类型
         */
        int dot_audioChannelType = 6420;

        /**
         * 开启震动
         */
        int dot_openvibrate = 6421;

        /**
         * 游戏分辨率设置
         */
        int dot_set_game_resolution = 6426;

        /**
         * 调用系统 intent
         */
        int dot_call_systemintent = 6427;

        /**
         * 初始化超分
         */
        int dot_init_superresolution = 6428;

        /**
         * 请求I帧
         */
        int dot_request_iframe = 6429;

        /**
         * 设置视频的宽高
         */
        int dot_setVideoScreen = 6401;

        /**
         * 设置视频区域
         */
        int dot_setVideoArea = 6406;

        /**
         * 发送msg通信
         */
        int dot_sendMSGToGame = 6320;

        /**
         * 游戏保活
         */
        int dot_keepAliveForGame = 6323;

        /**
         * 开启传感器
         */
        int dot_openSensor = 6322;

        /**
         * 自定义运营商类型
         */
        int dot_customOperatorForType = 6324;


        /**
         * 调用剪切板
         */
        int call_sendStrTo_x86_clipboard = 6133;
        /**
         * 剪切板回调数据
         */
        int receive_str_from_x86_clipboard = 6134;

        /**
         * 接收 arm 剪切板数据
         */
        int receive_arm_clipboard_data = 6084;
        /**
         * 需要打开输入法
         */
        int need_open_ime = 6077;
        /**
         * 需要打开浏览器进行跳转
         */
        int need_open_browser = 6079;

        /**
         * 收集网络状态上报
         */
        int report_network_collectinfo = 6087;
        /**
         * 需要输入音频PCM数据
         */
        int need_input_audioPCMData = 6085;
        /**
         * 震动回调
         */
        int need_vibrate = 6086;

        /**
         * Holds 6071, not the number in its name; isErrorReportCode compares this value, so 6041
         * itself matches no level.
         */
        int first_connect_report_6041 = 6071;

        /**
         * Holds 6044; the 6043 in the name plays no part in any comparison.
         */
        int first_connect_report_6043 = 6044;

        /**
         * Holds 6072, next to first_connect_report_6041 (6071) rather than near 6075.
         */
        int first_connect_report_6075 = 6072;

        /**
         * http code 不是200时上传
         */
        int test_bandwidth_responseCode_not200 = 6128;

        /**
         * 测速有异常
         */
        int test_bandwidth_has_exception = 6129;

        /**
         * 测速成功但结果为0
         */
        int test_bandwidth_success_butis0 = 6131;
        /**
         * 收集到数据后 向paas 发送自生成的 测速文件 uuid
         */
        int send_bandwidth_uuid_to_paas = 6132;
        /**
         * 成功启动游戏后向后台发送测速数据
         */
        int send_bandwidth_uuid_to_paas_afterstartgame = 6153;
        /**
         * 上报 extinfo
         */
        int report_extinfo = 6135;
        /**
         * 获取租户配置成功上报
         */
        int report_get_tenantconfig_success = 6139;

        /**
         * 获取租户配置失败上报
         */
        int report_get_tenantconfig_fail = 6138;

        /**
         * 传感器上报
         */
        int dot_sensor = 6164;

        /**
         * 白名单上报
         */
        int dot_white_list = 6166;

        /**
         * 拉取游戏节点时 获取到列表但为空时上报
         */
        int get_GameNodeContact_succes_but_allNodeList_isnull = 6142;
        /**
         * 拉取游戏节点失败上报
         */
        int get_GameNodeContact_fail = 6141;
        /**
         * 重连失败上报
         */
        int reconnect_failed = 6143;


        /**
         * 切换cdn地址上报
         */
        int change_cdn_address = 6127;

        /**
         * 带宽或耗时小于0时上报
         */
        int bandwidthOrConsumetime_islessthan0 = 6136;

        /**
         * 切前后台 没自动重连时 上报
         */
        int background_to_foreground_report_1110 = 6064;

        /**
         * The block from 6622 to 6627 is listed code by code in isInfoReportCode rather than as a
         * range. The next value, ILLEGAL_DEQUEUE_ERROR (6628), is an error code, so widening the
         * block into a range that runs one past 6627 would misclassify it.
         */
        int report_game_camera_config = 6622;

        int report_game_camera_state = 6623;

        int report_container_rotation_state = 6624;

        int report_cdn_version_info = 6625;

        int REPORT_GAME_SCREEN_ADAPTATION = 6627;

        int REPORT_CONNECT_INFO = 6626;
        /**
         * "上报服务器类型"
         */
        int dot_cloud_server_info = 6246;

        /**
         * "上报云手机状态"
         */
        int dot_device_status = 6250;

        /**
         * 解码器名称上报
         */
        int decoder_name = 6173;

        /**
         * 刷新率改变
         */
        int refreshRate_change = 6152;

        /**
         * 解码器是否支持低延时
         */
        int decoder_support_lowlatency = 6174;
        /**
         * 是否支持华为低延时功能
         */
        int decoder_huawei_support_lowlatency = 6175;

        /**
         * Listed in isInfoReportCode, unlike decoder_exception (6176) just below it, which is a
         * warn code.
         */
        int decoder_consume = 6177;

        /**
         * 云输入法本地追加
         */
        int cloudime_localappend = 6073;


        /**
         * sdk 发生错误时上报
         */
        int dot_sdk_has_error = 6999;

        /**
         * 触摸上报
         */
        int dot_touch = 6167;

        /**
         * 解码器创建失败
         */
        int decoder_create_error = 6170;

        /**
         * 解码器输入缓冲区错误
         */
        int decoder_inputbuffer_error = 6171;

        /**
         * 解码器输出缓冲区错误
         */
        int decoder_outputbuffer_error = 6172;

        /**
         * Classified as warn, while the other bandwidth test codes 6128, 6129 and 6131 are errors.
         */
        int test_bandwidth_sockettimeout_will_retry = 6126;

        /**
         * Matched individually; 6318 sits one below dot_reStartGame (6319), where the first info
         * range starts, so it needs its own entry.
         */
        int code_check_play_performance = 6318;
        /**
         * 解码器异常
         */
        int decoder_exception = 6176;
        /**
         * udp ping 失败上报
         */
        int dot_udppingerror = 6168;

        /**
         * "总测速耗时"
         */
        int Overall_speed_measurement_time = 6604;

        /**
         * 获取租户配置耗时
         */
        int GetTenantConfigTime_dns = 6606;

        /**
         * 拉取节点接口（游戏ID）耗时
         */
        int Pull_node_time_by_game = 6607;

        /**
         * 获取游戏节点配置耗时
         */
        int GetGameNodeConfigTime_dns = 6608;

        /**
         * 节点测速（ping）耗时
         */
        int Time_of_node_speed_measurement_ping = 6609;

        /**
         * One of the timing codes from 6604 to 6612 that are listed singly as info; 6610 has no
         * constant and matches no level.
         */
        int BDTime_dns = 6611;

        /**
         * 测速接口次数
         */
        int Number_of_speed_measurement_interfaces = 6612;

        /**
         * "拉取节点接口（租户）耗时"
         */
        int Pull_node_time_by_tenant = 6605;

        /**
         * 网络类型发生变化
         */
        int network_type_change = 6618;

        /**
         * 非法出队错误
         */
        int ILLEGAL_DEQUEUE_ERROR = 6628;


    }

    /**
     * Negative failure codes plus one positive value, download_failed at 107. It is distinct from
     * SuperResolutionReportCode.download_failed (6431) even though the names match, so callers
     * must qualify which interface they mean. None of these values is checked by the three
     * predicates.
     */
    public interface ErrorCode {


        int json_parse_failed = -1400;
        int decrypt_failed = -1401;
        int unzip_failed = -1402;
        int check_md5 = -1403;
        int superScript_so_notExists = -1399;
        int protobuf_serialize_fail = -1300;
        int isInMultiWindowMode = -1803;
        int not_support_gyroscope = -1211;
        int not_support_rotation_vector = -1212;
        int sensormanager_is_null = -1210;
        int request_bandwidth_file_response_isnull = -1200;
        int read_bandwidth_file_has_exception = -1201;
        int allNodeList_isnull = -1243;
        int get_GameNodeContact_fail_mainUrl = -1241;
        int get_GameNodeContact_fail_backUrl = -1242;
        int get_GameNodeContact_fail_newMainUrl = -1251;
        int get_GameNodeContact_fail_newBackUrl = -1252;

        /**
         * 创建目录失败
         */
        int CREATE_DIR_FAIL = -1011;
        /**
         * 可用剩余空间不足
         */
        int AVAILABLE_SPACE_NOT_ENOUGH = -1012;


        /**
         * 超分错误返回码
         */
        int download_failed = 107;
        int check_md5_super_resolution_so_info_failed = -1500;
        int check_local_srso_error = -1501;
        int load_sr_so_failed = -1502;
        /**
         * 安装超分的so 文件夹到指定的dir
         */
        int install_native_library_dir_failed = -1503;

    }

    /**
     * JSON key names; each string equals its field name.
     */
    public interface reprotJsonParams {
        String exception = "exception";
        String errorCode = "errorCode";
        String errorMsg = "errorMsg";

    }

    /**
     * The pattern uses HH, a 24-hour clock, and yields nineteen characters for a four-digit year.
     * As an interface field, this single instance is shared by every caller.
     */
    public interface Format {
        SimpleDateFormat timeFormat_full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public interface Count {
        int keep_alive_maxCount = 30;

    }


    /**
     * 超分相关上报码
     */
    public interface SuperResolutionReportCode {

        /**
         * 6430 is both the exclusive upper end of the bitrate range in isInfoReportCode and the
         * inclusive start of this block's range, so each code from 6430 to 6450 is counted as info
         * exactly once.
         */
        int request_config_failed = 6430;
        int download_failed = 6431;
        int check_support = 6432;
        int init_failed = 6433;
        int request_srs_white_list_failed = 6434;
        int open_super_resolution = 6435;
        int no_available_super_resolution_mode = 6436;
        int dot_use_super_resolution_so = 6437;
        int dot_vendor_file_path = 6438;
        /**
         * srs_failed_report_to_app (6450) is the inclusive upper bound of the info range; a new
         * code above 6450 would need its own entry there.
         */
        int check_support_report_to_app = 6449;
        int srs_failed_report_to_app = 6450;

        /**
         * Declared after the upper bound but valued 6443 to 6447, inside 6430 to 6450, so they are
         * info codes too.
         */
        int resize_retry_failed = 6444;
        int failed_morethan20count = 6443;
        int resize_state = 6445;
        int resize_state_byStream = 6446;
        int resolution = 6447;

    }


    /**
     * String.format templates with relative paths. superSo_download takes two arguments, so
     * format(superSo_download, "a", "b") gives "superScript/a/srso/download/b".
     * superScript_download and superScript_unzip take three arguments, and the other two take one.
     */
    public interface cacehDir {
        String superSo_download = "superScript/%s/srso/download/%s";
        String superSo_unzip = "superScript/%s/srso/unzip";
        String superSo_Info = "superScript/%s/superSoInfo.txt";
        String superScript_download = "superScript/%s/%s/%s/download";
        String superScript_unzip = "superScript/%s/%s/%s/unzip";
    }

    public interface Time {
        int wait_allNodeList = 1000;
        int connectTime_interval = 1000;
        int query_audiovideo_state_interval = 1000;
        int download_super_script_retry_delaytime = 3000;

    }


    /**
     * Codes 8000 to 8010, with 8009 unassigned; they lie outside every predicate, so none is
     * classified as error, info or warn.
     */
    public interface TestStartGameInfoCode {
        int sendDataToGame_custom = 8000;
        int sendDataToGameWithKey_custom = 8001;
        int set_bitrate_gear = 8002;
        int set_bitrate_autoBitrateAdjust = 8003;
        int send_dpi = 8004;
        int send_gps = 8005;
        int set_cloudime_height = 8006;
        int set_fps = 8007;
        int SET_BITRATE_RANGE = 8008;
        int sendCustomStrToClipboard = 8010;
    }
}
