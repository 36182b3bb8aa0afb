package unnamed;

/**
 * The super-resolution library requester (RequestSuperResolutionSo), registered under this key;
 * callers cast it.
 */
public interface SuperResolutionProtocol {
}
