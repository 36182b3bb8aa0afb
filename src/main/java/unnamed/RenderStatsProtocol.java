package unnamed;

/**
 * Render statistics of the session, looked up under this key when a game exits.
 */
public interface RenderStatsProtocol {
}
