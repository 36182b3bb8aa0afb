/*
 * Groups integer and string constants into nested interfaces, whose fields are implicitly public
 * static final. One check, isInfoReportCode, classifies StartGameInfoCode values.
 */
package com.obrevo.mobile.entity;

public class LibraryGameConstants {

    public interface CommunicationCode {

        /**
         * -----resize的两个通知-----------------------------------
         */
        //视频分辨率改变后的通知 resize回调
        int resize_callback = 30010;

        //超分请求resize之后 没有回调resize回调就清除超分
        int resize_not_response = 30011;

        //视频分辨率改变后的通知 superResolutionClear超分的formatChanged回调
        int super_resolution_formatchanged = 30012;

        //超分请求resize之后 连编码器都没返回resize就清除超分
        int super_resolution_failed_20 = 30013;
        //超分初始化失败
        int super_resolution_init_openglerror = 30015;

        /**
         * Stands apart from the 3001x resize and super-resolution codes above, in its own 31000
         * value.
         */
        int send_cmd_params = 31000;
    }

    /**
     * Codes are compared by value only, so two names sharing a number could not be told apart; the
     * thirteen values here are all distinct.
     */
    public interface StartGameInfoCode {

        int ConfigurationChange = 6161;

        int ScreenOrientation = 6160;
        int RemoteServerScreenRotation = 6083;
        int Receive_GS_ServerVersion = 6067;

        int TrimMemory = 6162;
        int LowMemory = 6163;
        int code_x86_game_restart = 6089;
        int collect_jankex_info = 6088;

        int BusinessData_Confirm = 6125;

        int reStartGame = 6319;

        int report_game_camera_state = 6623;
        int ILLEGAL_DEQUEUE_ERROR = 6628;

        int report_container_rotation_state = 6624;
    }

    /**
     * Returns true for nine of the thirteen StartGameInfoCode constants by direct comparison. For
     * example, 6083 returns true, while 6067, 6623, 6624, 6628 and any unlisted number return
     * false.
     */
    public static boolean isInfoReportCode(int infoCode) {
        return infoCode == StartGameInfoCode.RemoteServerScreenRotation ||
                infoCode == StartGameInfoCode.ConfigurationChange ||
                infoCode == StartGameInfoCode.ScreenOrientation ||
                infoCode == StartGameInfoCode.TrimMemory ||
                infoCode == StartGameInfoCode.LowMemory ||
                infoCode == StartGameInfoCode.reStartGame ||
                infoCode == StartGameInfoCode.code_x86_game_restart ||
                infoCode == StartGameInfoCode.collect_jankex_info ||
                infoCode == StartGameInfoCode.BusinessData_Confirm;
    }

    /**
     * ScreenOrientation exists here as a string key and in StartGameInfoCode as 6160; the two are
     * different types and are not interchangeable.
     */
    public interface GameHandlerKey {
        String ScreenOrientation = "screen_orientation";
        String SwitchVideoType = "switch_video_type";
    }

    public interface count {
        //需要恢复解码的解码失败次数
        int decodeErrorCount_Max = 5;
        //解码的fps=0count
        int decodeFps0Count_MAX = 3;
    }

    public interface time {
        //外放获取解码渲染出错信息的时间
        int decode_error_time_interval = 200;
    }

    /**
     * Both values are lowercase, so comparisons made with equals against them are case-sensitive.
     */
    public interface DefaultStr {
        String OrientationLandscape = "landscape";

        String OrientationPortrait = "portrait";
    }
}
