package unnamed;

import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.measurenetwork.entity.MeasureBandwidthConfigEntity;
import com.obrevo.measurenetwork.entity.MeasurePingConfigEntity;
import com.obrevo.measurenetwork.entity.ServerLineResult;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the node speed test shared by the SDK (SharedStateHolder.sharedState): the tenant's
 * ping and bandwidth settings, the node tag lines are filtered by, whether the newer node API is
 * used, and the last ping results. Its dots go to the PaaS report.
 */
public final class ConstantsHolder {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("MeasureNetwork");

    /**
     * Where the speed test's dots go.
     */
    public interface EventListener {
        void onEvent(int code, String msg);
    }

    public static EventListener eventListener = WLCGStartService::logPoint;

    public final MeasurePingConfigEntity pingConfig = new MeasurePingConfigEntity();
    public final MeasureBandwidthConfigEntity bandwidthConfig = new MeasureBandwidthConfigEntity();
    public volatile String nodeTag = "";
    public volatile boolean useNewSpeedApi = true;
    /**
     * The best line of each node from the last speed test, best first; null before any test.
     */
    public volatile List<ServerLineResult> pingResults;

    public void reportDot(int code, String msg) {
        eventListener.onEvent(code, msg);
    }

    /**
     * A measured bandwidth goes to the PaaS report with the last ping results.
     */
    public void onBandwidthMeasured(String uuid, BandWidthEntity result) {
        GameLifecycleListener2 report = WLCGProtocolService.getService(GameLifecycleListener2.class);
        if (report instanceof ReportService) {
            List<ServerLineResult> lines = pingResults;
            ((ReportService) report).reportPingResult(WLCGStartService.appContext, uuid, result,
                    lines == null ? new ArrayList<>() : new ArrayList<>(lines));
        }
    }
}
