package unnamed;

/**
 * The remote-control input service the game config registers (RemoteControlLogTag).
 */
public interface InputService {
}
