package unnamed;

import com.obrevo.solid.callback.SdkDotCallback;

/**
 * Passes the audio player's reports (event code and content) to the game session as game
 * messages (what 100 with the code in arg1), as the decoder's reports go.
 */
public final class DotCallbackImpl implements SdkDotCallback {
    public final GameSession session;

    public DotCallbackImpl(GameSession session) {
        this.session = session;
    }

    @Override
    public void dot(int code, String msg) {
        session.sendGameMessage(code, msg);
    }
}
