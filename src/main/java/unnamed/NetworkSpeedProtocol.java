package unnamed;

import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;
import com.eldanex.bridge.listener.ResultCallBackListener;

/**
 * Measures the ping (and bandwidth) of the tenant's node lines; registered in WLCGProtocolService
 * under this interface (MeasureNetworkSpeedImpl).
 */
public interface NetworkSpeedProtocol {
    void measure(String jsonData, String uuid, MeasureSpeedConfigEnum config, ResultCallBackListener listener);

    boolean isMeasureNetworkIng();
}
