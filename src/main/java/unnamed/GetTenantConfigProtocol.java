package unnamed;

/**
 * Fetches and holds the tenant's SDK config (TenantConfigFetcher).
 * It is registered and looked up in WLCGProtocolService under this interface; callers cast it to
 * the class they need.
 */
public interface GetTenantConfigProtocol {
}
