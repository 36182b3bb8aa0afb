package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The game session's work handler: messages and retries of the session run on its looper.
 */
public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
