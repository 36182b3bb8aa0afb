package unnamed;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.storage.TryAgain;
import com.eldanex.wlcg_catchcrash.entity.CrashSdkConfigEntity;

/**
 * Fetches the crash SDK's switch config (URL set by CrashCatchFactory.init) and hands the result to
 * its listener. Failed requests are retried once by ConfigRequestCallback.
 */
public final class ConfigFetcher implements CrashSdkConfigProtocol {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CrashSdkConfigImpl");

    public final TryAgain retryPolicy = new TryAgain("CrashSdkConfigImpl", 1);

    public CrashConfigListener configListener;

    public String configUrl;

    /**
     * A config set locally (forced mode) goes the same way as a fetched one.
     */
    public final void applyConfig(CrashSdkConfigEntity config) {
        notifyResult(config);
    }

    public final void notifyResult(CrashSdkConfigEntity config) {
        WLLog.d(TAG, "parseSdkConfig: " + config.getCollectStatus());
        if (configListener != null) {
            configListener.onConfig(config);
        }
    }
}
