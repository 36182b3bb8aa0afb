package unnamed;

/**
 * The media service GameConfigManager2 registers under its own key. Nothing in the SDK looks it
 * up yet, so it holds no members.
 */
public final class MediaService {
}
