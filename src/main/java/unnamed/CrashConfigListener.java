package unnamed;

import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;
import com.eldanex.wlcg_catchcrash.entity.CrashSdkConfigEntity;

/**
 * Receives the crash switch config for the crash factory and keeps its collect status.
 */
public final class CrashConfigListener {
    public final CrashCatchFactory factory;
    public int collectStatus;

    public CrashConfigListener(CrashCatchFactory factory) {
        this.factory = factory;
    }

    public final void onConfig(CrashSdkConfigEntity config) {
        collectStatus = config.getCollectStatus();
        WLLog.d(CrashCatchFactory.logTag, "crash config collectStatus=" + collectStatus);
    }
}
