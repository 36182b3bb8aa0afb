package unnamed;

/**
 * Key under which the remote-control input service is registered with WLCGProtocolService.
 */
public interface InputService {
}
