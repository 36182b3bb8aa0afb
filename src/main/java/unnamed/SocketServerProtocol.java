package unnamed;

/**
 * The wechat factor's local socket server; the factor works on its implementation
 * (WebSocketServerImpl) directly.
 */
public interface SocketServerProtocol {
}
