/*
 * Holds the arguments of one node speed measurement and, when executed, passes them to
 * WLCGStartService.getOptimalNode with a MeasureSpeedCallback wrapping this task. The service URL
 * goes to the DistributePingTask constructor with a null second argument. The extra string and
 * result listener are not passed to getOptimalNode; they are kept in public fields, where the
 * callback holding this task can reach them.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;
import com.eldanex.bridge.listener.ResultCallBackListener;

public final class MeasureSpeedTask extends DistributePingTask {
    public final WLCGStartService service;
    public final String name;
    public final MeasureSpeedConfigEnum measureSpeedConfig;
    public final SdkMethodCallType callType;
    public final boolean wifiOnly;
    public final boolean forceMeasure;
    public final String extra;
    public final ResultCallBackListener resultListener;

    public MeasureSpeedTask(WLCGStartService service, String serviceUrl, String name, MeasureSpeedConfigEnum measureSpeedConfig, SdkMethodCallType callType, boolean wifiOnly, boolean forceMeasure, String extra, ResultCallBackListener resultListener) {
        super(serviceUrl, null);
        this.service = service;
        this.name = name;
        this.measureSpeedConfig = measureSpeedConfig;
        this.callType = callType;
        this.wifiOnly = wifiOnly;
        this.forceMeasure = forceMeasure;
        this.extra = extra;
        this.resultListener = resultListener;
    }

    @Override
    public final void execute() {
        // The callback receives this task itself, so every stored field stays readable when the
        // result arrives.
        WLCGStartService.getOptimalNode(service, name, measureSpeedConfig, callType, wifiOnly, forceMeasure, new MeasureSpeedCallback(this));
    }
}
