package unnamed;

/**
 * The connect service the game config registers (ConnectServiceImpl); the game activity looks it up
 * on each video frame.
 */
public interface ConnectService {
}
