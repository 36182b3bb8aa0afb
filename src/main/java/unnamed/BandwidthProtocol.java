package unnamed;

import com.obrevo.measurenetwork.entity.BandWidthEntity;

/**
 * Measures the download bandwidth for a session (BandwidthTester).
 */
public interface BandwidthProtocol {
    BandWidthEntity checkBandwidth(String sessionId);
}
