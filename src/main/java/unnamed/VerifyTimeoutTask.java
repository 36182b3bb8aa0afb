/*
 * Runnable run for a GameSession that, when it fires, logs a verification timeout, posts message
 * 1113 with the localized timeout text and releases the game.
 */
package unnamed;

import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

public final class VerifyTimeoutTask implements Runnable {
    public final GameSession host;

    public VerifyTimeoutTask(GameSession gameSession) {
        this.host = gameSession;
    }

    @Override
    public final void run() {
        GameSession gameSession = this.host;
        // A disconnected session or a surface that is not ready makes the timeout do nothing.
        if (gameSession.disconnectFlag || !gameSession.mediaCodecController.surfaceReady) {
            return;
        }
        WLLog.e(GameSession.LOG_TAG_GAME, "token--" + "校验超时-------");
        this.host.postMessageWithDelay(1113, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_user_verify_timeout));
        this.host.releaseGame();
    }
}
