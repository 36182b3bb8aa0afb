/*
 * Receives a WebSocket server's events: start, a client opening, a client's text messages,
 * failures with a message and throwable, and closes with code and reason.
 */
package unnamed;

import com.obrevo.solid.entity.WebSocketClienEntity;

public interface WebSocketCallback {
  void onStart();

  void onOpen(WebSocketServer webSocket, WebSocketClienEntity client);

  void onMessage(WebSocketClienEntity client, WebSocketServer webSocket, String text);

  void onFailure(WebSocketServer webSocket, WebSocketClienEntity client, String errorMessage, Throwable throwable);

  void onClosed(WebSocketServer webSocket, WebSocketClienEntity client, int code, String reason);
}
