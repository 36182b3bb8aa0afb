/*
 * Listener for a single message string and for updates to a whole message list.
 */
package unnamed;

import java.util.ArrayList;

public interface MessageCallback {
    void onMessage(String message);
    void onListUpdate(ArrayList messageList);
}
