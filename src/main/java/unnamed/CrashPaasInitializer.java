/*
 * Holds crash-reporting setup state: a shared log tag, a TryAgain helper built with a name and 1,
 * and app id, region and key fields that start null.
 */
package unnamed;

import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;

/** 初始化 CrashSDK-Paas */
public final class CrashPaasInitializer implements CrashInitializerBase {
    public static final String LOG_TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CrashInit2Paas");
    public final TryAgain tryAgainUtils = new TryAgain("CrashSdkInit2Paas", 1);

    public String paasAppId;
    public String paasRegion;
    public String paasAppKey;
}
