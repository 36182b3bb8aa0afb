package unnamed;

import com.eldanex.bridge.listener.CheckPlayPerformanceListener;
import com.obrevo.service.WLCGStartService;

/**
 * One play-performance check: the start service it runs for and the caller's listener, which
 * VideoPlayPerfChecker tells its suggestion.
 */
public final class CheckPlayPerformanceCallback {
    public final WLCGStartService service;
    public final CheckPlayPerformanceListener callback;

    public CheckPlayPerformanceCallback(WLCGStartService service, CheckPlayPerformanceListener callback) {
        this.service = service;
        this.callback = callback;
    }
}
