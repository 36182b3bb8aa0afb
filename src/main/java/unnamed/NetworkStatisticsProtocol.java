package unnamed;

/**
 * Collects the network statistics of the session (NetworkStatisticsReporter), registered under this key.
 */
public interface NetworkStatisticsProtocol {
}
