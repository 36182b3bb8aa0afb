package unnamed;

import com.obrevo.solid.callback.SdkDotCallback;

/**
 * Passes the audio player's reports (event code and content) to the game session's handler.
 */
public final class DotCallbackImpl implements SdkDotCallback {
    public final GameSession session;

    public DotCallbackImpl(GameSession session) {
        this.session = session;
    }

    @Override
    public void dot(int code, String msg) {
        session.sendMessageToHandler(code, msg);
    }
}
