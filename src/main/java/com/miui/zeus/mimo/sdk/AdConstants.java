/*
 * Shared key strings and integer codes, with no behavior of their own. Several int groups reuse
 * the same small numbers, so a value only has meaning together with its group. The key strings
 * must stay exactly as written, since changing one changes the key that is written or looked up.
 */
package com.miui.zeus.mimo.sdk;

public class AdConstants {

    /**
     * Key values mix camelCase and underscore styles, so each must be copied exactly rather than
     * derived from its constant name.
     */
    public static final String KEY_OVERLAY_POSITION = "overlayPosition";
    public static final String KEY_SHOW_CTA = "show_cta";

    public static final String KEY_START_DOWNLOAD = "startDownload";
    public static final String KEY_IDENTIFY_ID = "identifyId";
    public static final String KEY_DOWNLOAD_ID = "downloadId";

    /**
     * Unlike most keys here, these two values keep a key_ prefix inside the string itself.
     */
    public static final String KEY_UP_ID = "key_upId";
    public static final String KEY_PRICE = "key_price";

    public static final String KEY_EXTRA_QUERY_PARAMS = "extra_query_params";

    // log action code define
    public static final int ACTION_NONE = 0;


    public static final String NATIVE = "native";
    public static final String CONFIG = "config";
    public static final String TEMPLATE = "template";
    public static final String TEMPLATE_ICON = "template_icon";
    public static final String BROWSER = "browser";
    public static final String KEY_LOAD_URL = "load_url";

    // default browser package name
    public static final java.lang.String BROWSER_PACKAGE_NAME = "com.android.browser";


    // download state define
    public static final int DOWNLOAD_STATE_IDLE = 0;
    /**
     * The download states run 0, 1 and 2 upward from DOWNLOAD_STATE_IDLE.
     */
    public static final int DOWNLOAD_STATE_RUNNING = 1;
    public static final int DOWNLOAD_STATE_DONE = 2;

    public static final int TIMEOUT_SECONDS = 30;

    //query download info api keys
    public static final String MARKET_DETAIL_URI = "market://details/detailfloat";
    /**
     * These keys sit beside MARKET_DETAIL_URI; several share their value with nothing else here,
     * so a typo would not clash with another constant.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_REF = "ref";
    public static final String KEY_APP_CLIENT_ID = "appClientId";
    public static final String KEY_SENDER_PACKAGE_NAME = "senderPackageName";
    public static final String KEY_APP_SIGNATURE = "appSignature";
    public static final String KEY_NONCE = "nonce";

    // error code define
    public static final int ERROR_CODE_UNKNOWN = -1;
    /**
     * RESULT_OK is 0, the same number as ACTION_NONE and DOWNLOAD_STATE_IDLE, so codes from
     * different groups must not be compared with each other.
     */
    public static final int RESULT_OK = 0;
}
