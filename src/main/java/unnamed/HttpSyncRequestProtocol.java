package unnamed;

/**
 * Marker of the SDK's synchronous HTTP request type; it declares no requests.
 */
public interface HttpSyncRequestProtocol {
}
