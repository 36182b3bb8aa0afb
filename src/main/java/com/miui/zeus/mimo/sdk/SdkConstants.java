/*
 * Defines string constants with no behavior: field names in the outer class, and event names and
 * keys in the nested AnalyticsEvents. Several values repeat within or across the two classes, such
 * as "e", "pn", "n", "code", "msg" and "adTrackInfo". Changing one constant leaves its twin
 * unchanged, and a string comparison cannot tell the twins apart. As static final String literals
 * they are compile-time constants inlined into the classes that read them, so a changed value
 * reaches those classes only after they are recompiled as well.
 */
package com.miui.zeus.mimo.sdk;

public class SdkConstants {
    public static final String CLICK_Y = "clickY";
    public static final String VIEWABLE_AREA = "viewableArea";
    public static final String IS_OBSCURED = "isObscured";
    public static final String IS_SCREEN_OFF = "isScreenOff";
    public static final String CLICK_PAGE_TYPE = "clickPageType";
    public static final String CLICK_AREA = "clickArea";
    public static final String CLICK_EVENT_TYPE = "clickEventType";
    public static final String IS_AUTO_DOWNLOAD_AREA = "isAutoDownloadArea";
    public static final String TOP_CARD_TYPE = "topCardType";
    public static final String GUIDE_TOAST_TYPE = "guideToastType";
    public static final String CODE = "code";
    public static final String MSG = "msg";
    /**
     * CLICK_TYPE and SHAKE_TYPE are lower-case words, while TYPE_P and TYPE_E are single
     * upper-case letters. String equality is case-sensitive, so each spelling must be kept
     * exactly.
     */
    public static final String CLICK_TYPE = "click";
    public static final String SHAKE_TYPE = "shake";
    public static final String TYPE_P = "P";
    public static final String TYPE_E = "E";
    public static final String TEMPLATE_TYPE = "templateType";
    public static final String STYLE = "style";
    public static final String PLAY_TIME = "playTime";
    public static final String REWARD_GET_TYPE = "rewardGetType";
    public static final String VIDEO_ONLINE_LOADING = "videoOnlineLoading";
    public static final String BID_PRICE = "bidPrice";

    /**
     * These names are plain strings; nothing in this class checks that the package or channels
     * exist.
     */
    public static final String SDK_UNION_MIMO_PACKAGE = "sdk.union.mimo";
    public static final String SAMPLING_ANALYSIS_CHANNEL = "mimosdk_samplinganalysis";
    public static final String AD_FEEDBACK_CHANNEL = "mimosdk_adfeedback";


    /**
     * Same name and value as AnalyticsEvents.EVENT_KEY_E; inside AnalyticsEvents the unqualified
     * name refers to the nested field, which shadows this one.
     */
    public static final String EVENT_KEY_E = "e";
    public static final String EVENT_KEY_EX = "ex";
    public static final String AD_TRACK_INFO_KEY = "adTrackInfo";
    /**
     * KEY_N and KEY_PN hold the same strings as AnalyticsEvents.N_KEY and PN_KEY.
     */
    public static final String KEY_N = "n";
    public static final String KEY_PN = "pn";
    public static final String KEY_AVC = "avc";
    public static final String KEY_AVN = "avn";
    public static final String KEY_TS = "ts";
    public static final String ONE_TRACK_PARAMS = "oneTrackParams";


    /**
     * Press and release positions have separate keys, and KEY_X and KEY_Y are the bare
     * single-letter forms; the two sets are different strings.
     */
    public static final String UNIQUE_ID = "uniqueId";
    public static final String DOWN_X = "downX";
    public static final String DOWN_Y = "downY";
    public static final String UP_X = "upX";
    public static final String UP_Y = "upY";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String KEY_X = "x";
    public static final String KEY_Y = "y";
    public static final String CONTAINER_VIEW_INFO = "containerViewInfo";
    public static final String CLICK_VIEW_INFO = "clickViewInfo";
    public static final String CLOSE_VIEW_INFO = "closeViewInfo";
    public static final String DOWNLOAD_BTN_INFO = "downloadBtnInfo";
    public static final String CLICK_X = "clickX";

    /**
     * Static nested holder, so it needs no SdkConstants instance; the private constructor stops
     * instances from being created outside it.
     */
    public static class AnalyticsEvents {

        private AnalyticsEvents() {

        }

        public static final String RESOURCE_ACHIEVE_FAIL = "resourceAchieveFail";
        public static final String AD_VIEW_NULL = "adViewNull";
        public static final String AD_INFO_EMPTY = "adInfoEmpty";
        public static final String TEMPLATE_ACHIEVE_FAIL = "templateAchieveFail";
        /**
         * Values mix upper snake case, camel case and lower snake case, so a new constant has to
         * copy the exact spelling and case needed, not a pattern.
         */
        public static final String HANDLE_MSA_START = "HANDLE_MSA_START";
        public static final String HANDLE_MSA_SUCCESS = "HANDLE_MSA_SUCCESS";
        public static final String HANDLE_MSA_FAIL = "HANDLE_MSA_FAIL";
        public static final String CRASH_INFO = "CRASH_INFO";
        public static final String RESOURCE_KEY_NULL = "recourse_key_null";
        public static final String AD_INFO_NULL = "adInfo_null";
        public static final String TEMPLATE_URL_EMPTY = "templateUrlEmpty";
        public static final String VIDEO_LOAD = "VIDEO_LOAD";
        public static final String VIDEO_ONLINE_START_LOAD = "video_online_start_load";
        public static final String VIDEO_ONLINE_SUCCESS_LOAD = "video_online_success_load";
        public static final String VIDEO_CACHE_START_LOAD = "video_cache_start_load";
        public static final String VIDEO_CACHE_SUCCESS_LOAD = "video_cache_success_load";
        public static final String NO_NETWORK = "noNetwork";
        public static final String POPUP_WINDOW = "POPUP_WINDOW";
        public static final String REQUEST_ERROR = "request_error";
        public static final String OPEN = "open";
        public static final String CLOSE = "close";
        public static final String EVENT_KEY_E = "e";
        public static final String TIMEOUT = "Timeout";
        /**
         * SOCKET_TIMEOUT_EXCEPTION holds the same text as the simple class name of
         * java.net.SocketTimeoutException, and TIMEOUT is a capitalized word, unlike the
         * lower-case REQUEST_TIMEOUT.
         */
        public static final String SOCKET_TIMEOUT_EXCEPTION = "SocketTimeoutException";
        public static final String CACHE = "CACHE";
        public static final String REQUEST_EXCEPTION = "request_exception";
        /**
         * Differs from CACHE_FAIL_EVENT ("cache_fail") only in case: equals treats the two as
         * different, while equalsIgnoreCase treats them as the same.
         */
        public static final String CACHE_FAIL = "CACHE_FAIL";
        public static final String REQUEST = "REQUEST";
        public static final String CREATE_VIEW_FAILED = "createViewFailed";
        public static final String HTTP_CONNECTION_ESTABLISH_FAILED = "HttpConnectionEstablishFailed";
        public static final String POPUP_REWARD_CONTINUE = "popup_reward_continue";
        public static final String POPUP_REWARD_QUIT = "popup_reward_quit";
        public static final String POPUP_REWARD_JUMP = "popup_reward_jump";
        public static final String REQUEST_FAIL = "request_fail";
        public static final String REQUEST_TIMEOUT = "request_timeout";
        public static final String REQUEST_SUCCESS = "request_success";
        public static final String RESPONSE_PARSE_EXCEPTION = "response_parse_exception";
        public static final String INVALID_RESPONSE = "invalid_response";


        public static final String RESPONSE_ERROR = "responseError";
        public static final String READ_LOCAL_FAIL = "read_local_fail";
        public static final String URL_EMPTY = "url_empty";
        public static final String VERIFY_SIGNATURE_FAILED = "verifySignatureFailed";
        public static final String NO_PLUGIN_NAME = "noPluginName";
        public static final String MOVE_PLUGIN_FAILED = "movePluginFailed";
        public static final String NO_LAUNCH_IN_PLUGIN = "noLaunchInPlugin";
        public static final String LOW_VERSION_PLUGIN_DOWNLOAD = "lowVersionPluginDownload";
        public static final String PLUGIN_ALREADY_EXIST = "pluginAlreadyExist";
        public static final String MD5_MISMATCHED = "MD5_mismatched";
        public static final String DOWNLOAD_FAILED = "downloadFailed";
        public static final String HTTP_UNAUTHORIZED = "httpUnauthorized";
        public static final String CRASH_MORE_THEN_MAX_TIME = "crashMoreThenMaxTime";
        public static final String INSTALLED_APP_LIST = "installedAppList";
        public static final String APP_INSTALLED_LIST_EVENT = "APP_INSTALLED_LIST";
        public static final String HTTP_ERROR = "http_error";
        public static final String RESPONSE_CODE_ERROR = "responseCodeError";

        //diagnosis
        public static final String DIAGNOSIS = "DIAGNOSIS";
        /**
         * DIAGNOSIS is upper case, while its two outcome values use lower snake case.
         */
        public static final String DIAGNOSIS_SUCCESS = "diagnosis_success";
        public static final String DIAGNOSIS_ERROR = "diagnosis_error";



        public static final String MIMO = "mimo";
        public static final String BIZ = "biz";
        public static final String DOWNLOAD_TIMEOUT = "download_timeout";
        public static final String DOWNLOAD_SUCCESS = "download_success";
        public static final String DOWNLOAD_FAIL = "download_fail";
        public static final String LOAD_SUCCESS = "load_success";
        /**
         * CREATE_VIEW_FAIL and CREATE_VIEW_FAIL_ALT hold the identical string, so an event sent
         * under either reads the same. CREATE_VIEW_FAILED above is a separate camel-case value.
         */
        public static final String CREATE_VIEW_FAIL = "create_view_fail";
        public static final String CREATE_VIEW_FAIL_ALT = "create_view_fail";
        public static final String IMPRESS_WINDOW_FOCUS = "impress_window_focus";
        public static final String IMPRESS_CLICK_IGNORE = "impress_click_ignore";
        public static final String VIEW_A = "view_a";
        public static final String VIEW_B = "view_b";
        public static final String TRIGGER_A = "trigger_a";
        public static final String TRIGGER_B = "trigger_b";
        public static final String FAIL_EXISTENT = "fail_existent";
        public static final String FAIL_NONEXISTENT = "fail_nonexistent";
        public static final String RESOURCE = "resource";
        public static final String TEMPLATE = "template";
        public static final String DOWNLOAD_HIT = "download_hit";
        public static final String CACHE_HIT = "cache_hit";
        public static final String IMPRESS_1P = "impress_1p";
        public static final String IMPRESS_HALF_AREA = "impress_half_area";
        public static final String IMPRESS_TRUE = "impress_true";

        /**
         * AD_TRACK_INFO equals the outer AD_TRACK_INFO_KEY, and CODE_KEY and MSG_KEY equal the
         * outer CODE and MSG.
         */
        public static final String AD_TRACK_INFO = "adTrackInfo";
        public static final String CACHE_FAIL_EVENT = "cache_fail";
        /**
         * A fixed package-name string, independent of the package of the app the code runs in.
         */
        public static final String PACKAGE_NAME = "com.miui.systemAdSolution";
        public static final String EVENT  = "event";
        public static final String R_KEY = "r";
        public static final String PN_KEY = "pn";
        public static final String N_KEY = "n";
        public static final String LAT = "lat";
        public static final String VER = "ver";
        public static final String CODE_KEY = "code";
        public static final String TRACE_ID = "traceId";
        public static final String AD_ID = "adId";
        public static final String TAG_ID = "tagId";
        public static final String MSG_KEY = "msg";
        public static final String A_KEY = "aKey";
        public static final String DLAT = "dlat";
        public static final String PVER = "pver";
        public static final String AT = "at";
        public static final String UP_ID = "upId";
        public static final String FS = "fs";
        public static final String URL = "url";
        public static final String AS = "as";
        public static final String SDK_DIAGNOSIS_LOG = "systemadsolution_sdkdiagnosislog";
        /**
         * Bare words, distinct from suffixed values such as "download_success" even though those
         * contain the same text.
         */
        public static final String SUCCESS = "success";
        public static final String EXISTED = "existed";

    }
}
