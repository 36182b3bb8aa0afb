package unnamed;

/**
 * Gamepad and video events of the session (GamePadEventHandler), registered under this key; callers
 * cast it.
 */
public interface VideoService {
}
