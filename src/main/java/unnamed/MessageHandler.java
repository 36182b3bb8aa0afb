/*
 * Handler that runs the normal dispatch first and then, for message 546, passes the message's obj
 * as a string to the adapter's applyScreenAdaptation on this looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler {
    public final WLCGGameAdapter listener;

    public MessageHandler(WLCGGameAdapter listener, Looper looper) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        // For message 546, obj must be non-null, or toString throws.
        if (message.what == 546) {
            this.listener.applyScreenAdaptation(message.obj.toString());
        }
    }
}
