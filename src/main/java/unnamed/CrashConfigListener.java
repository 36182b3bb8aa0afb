package unnamed;

import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;
import com.eldanex.wlcg_catchcrash.entity.CollectStatusEnum;
import com.eldanex.wlcg_catchcrash.entity.CrashSdkConfigEntity;
import com.eldanex.wlcg_catchcrash.protocol.CrashUploadProtocol;
import com.obrevo.utils.prototol.WLCGProtocolService;

import evdato.CrashInitializer;

/**
 * Receives the crash switch config for the crash factory and keeps its collect status. When the
 * config opens collection (OPEN_ALL, or GET_CONFIG_FAILED: a config that cannot be fetched opens
 * it too), crash capture starts: each crash file written is handed to CrashAnrHandler; then the
 * crash files kept from earlier runs are uploaded.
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
        CollectStatusEnum status = CollectStatusEnum.create(collectStatus);
        if (status != CollectStatusEnum.OPEN_ALL && status != CollectStatusEnum.GET_CONFIG_FAILED) {
            return;
        }
        final CrashAnrHandler crashHandler = new CrashAnrHandler(factory);
        InitParameters params = new InitParameters();
        params.enableJavaCrashHandler = true;
        params.javaCallback = new CrashCallback() {
            @Override
            public void onCrash(String logPath, String emergency) {
                crashHandler.handleCrashFile(logPath);
            }
        };
        int result = CrashInitializer.initialize(factory.context, params);
        WLLog.d(CrashCatchFactory.logTag, "crash capture started: " + result);
        CrashUploadProtocol uploader = WLCGProtocolService.getService(CrashUploadProtocol.class);
        if (uploader != null) {
            uploader.upload(factory.context);
        }
    }
}
