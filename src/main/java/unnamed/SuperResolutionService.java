package unnamed;

/**
 * Requests super resolution for the session (SuperResolutionRequester), registered under this key; callers cast it.
 */
public interface SuperResolutionService {
}
