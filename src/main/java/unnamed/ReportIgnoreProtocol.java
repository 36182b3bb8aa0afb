package unnamed;

/**
 * Filters which reports are sent (ReportIgnoreFilter), registered under this key; callers cast it.
 */
public interface ReportIgnoreProtocol {
}
