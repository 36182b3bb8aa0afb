package unnamed;

/**
 * Works out the device's SoC and what it can decode (SocAnalyzer).
 * It is registered and looked up in WLCGProtocolService under this interface; callers cast it to
 * the class they need.
 */
public interface CpuAnalyzer {
}
