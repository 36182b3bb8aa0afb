package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ellelor.apimonitor.bean.ApiMonitorDataBean;
import com.ellelor.apimonitor.bean.NetState;

/**
 * The API monitor: holds the identity every monitored request carries (app id, user, app and
 * system versions, channel), and hands each finished request's data, with the network state at
 * that moment, to the listener given at init: failed requests to onRequestStart, fully successful
 * ones to onRequestEnd. Reports made before init, or after init with no listener, are dropped.
 */
public class ApiMonitorCore {
    private static final String TAG = "ApiMonitorCore";

    /**
     * When true, ApiMonitorEventListener logs each event of every monitored call.
     */
    public static volatile boolean debugEnabled = false;

    /**
     * When true, each report handed to the listener is also written to the log.
     */
    private static volatile boolean inspectionEnabled = true;

    private static final ApiMonitorCore INSTANCE = new ApiMonitorCore();

    private volatile Context context;
    private volatile String appId;
    private volatile String userId;
    private volatile int appVersionCode;
    private volatile String channel;
    private volatile ApiMonitorListener listener;

    private ApiMonitorCore() {
    }

    public static ApiMonitorCore getInstance() {
        return INSTANCE;
    }

    public static void setInspectionEnabled(boolean enabled) {
        inspectionEnabled = enabled;
    }

    public void init(Context context, String appId, String userId, int appVersionCode, String channel,
                     ApiMonitorListener listener) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.appId = appId;
        this.userId = userId;
        this.appVersionCode = appVersionCode;
        this.channel = channel;
        this.listener = listener;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public int getSdkVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public String getChannel() {
        return channel;
    }

    public void logInfo(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public void logError(String tag, String message) {
        Log.e(TAG, tag + ": " + message);
    }

    public void sendFailReport(ApiMonitorDataBean bean) {
        ApiMonitorListener target = listener;
        if (target == null || bean == null) {
            return;
        }
        NetState netState = currentNetState();
        if (inspectionEnabled) {
            logError("REPORT", "fail " + bean.getHost() + bean.getPath() + " code=" + bean.getNetCode()
                    + " error=" + bean.getErrorMsg() + " net=" + netState);
        }
        target.onRequestStart(bean, netState);
    }

    public void sendSuccessReport(ApiMonitorDataBean bean) {
        ApiMonitorListener target = listener;
        if (target == null || bean == null) {
            return;
        }
        NetState netState = currentNetState();
        if (inspectionEnabled) {
            logInfo("REPORT", "success " + bean.getHost() + bean.getPath() + " code=" + bean.getNetCode()
                    + " duration=" + bean.getAllDuration() + " net=" + netState);
        }
        target.onRequestEnd(bean, netState);
    }

    /**
     * The active network's kind; null when it cannot be read (no context, no permission).
     */
    @SuppressWarnings("deprecation")
    private NetState currentNetState() {
        Context ctx = context;
        if (ctx == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) {
                return NetState.NOT_CONNECTED;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return NetState.WIFI;
            }
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return null;
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return NetState.MOBILE_2G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return NetState.MOBILE_4G;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NetState.MOBILE_5G;
                default:
                    return NetState.MOBILE_3G;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }
}
