package com.obrevo.solid.entity.constant;

import com.obrevo.entities.WLCGGameConstants;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The SDK's times, counts, formats and switches, and the level of a report code (the code ranges
 * are those of WLCGGameConstants).
 */
public class WLCGSDKConstants {

    public static boolean isErrorReportCode(int code) {
        return WLCGGameConstants.isErrorReportCode(code);
    }

    public static boolean isWarnReportCode(int code) {
        return WLCGGameConstants.isWarnReportCode(code);
    }

    public static boolean isInfoReportCode(int code) {
        return WLCGGameConstants.isInfoReportCode(code);
    }

    public static class Time {
        public static final int WAIT_ALL_NODE_LIST = 1000;
        public static final int QUERY_AUDIO_VIDEO_STATE_INTERVAL = 1000;
        public static final int DOWNLOAD_SUPER_SCRIPT_RETRY_DELAY_TIME = 3000;
        /** Time after the auth commands within which an auth result must come. */
        public static final int AUTH_TIME = 10000;
        /** Decode errors further apart than this start a new count. */
        public static final int DECODE_ERROR_TIME_INTERVAL = 1000;
        public static final int MEASURE_BANDWITDH_INTERVAL = 1000;
        public static final int MEASURE_BANDWITDH_MAX_BYTE_DATA = 1024 * 1024;
        public static final int MEASURE_BANDWITDH_READ_TIMEOUT = 3000;
        public static final int PING_TIMEOUT = 1000;
    }

    public static class Count {
        public static final int DECODE_ERROR_COUNT = 3;
        public static final int DECODE_FPS_0_COUNT_MAX = 3;
        public static final int PING_COUNT = 3;
    }

    public static class Format {
        public static final SimpleDateFormat timeFormat_full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    public static class Config {
        /** Set from the SDK config's "speed_use_cache": reuse cached node speeds. */
        public static boolean SPEED_USE_CACHE = false;
    }
}
