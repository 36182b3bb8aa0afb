package unnamed;

/**
 * The game config's registered ConnectService.
 */
public final class ConnectServiceImpl implements ConnectService {
}
