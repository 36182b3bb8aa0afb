package unnamed;

import com.obrevo.solid.callback.SdkDotCallback;

/**
 * The audio player's report callback: each dot goes to the session as a game message.
 */
public final class DotCallbackImpl implements SdkDotCallback {

    public final GameSession session;

    public DotCallbackImpl(GameSession session) {
        this.session = session;
    }

    @Override
    public final void dot(int code, String msg) {
        session.sendGameMessage(code, msg);
    }
}
