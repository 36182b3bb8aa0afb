/*
 * Handler on the given looper that first dispatches each message normally and then, for what
 * 32769, asks the session for an I-frame with the message's arg1, as CodecStartTask schedules it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SessionHandler extends Handler {

    public final VideoGameController session;

    public SessionHandler(VideoGameController session, Looper looper) {
        super(looper);
        this.session = session;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);

        int what = message.what;
        switch (what) {
            case 32769:
                session.requestIFrame(message.arg1);
                break;
            default:
                break;
        }
    }
}
