package unnamed;

/**
 * Handle a super-resolution model request is made with; the requester keeps it for the length of
 * the request.
 */
public final class SuperResolutionModelCallback {
}
