/*
 * Runs one auto-reconnect attempt for a game adapter. It does nothing beyond logging when the
 * adapter's screenAdapted flag is set. Otherwise it reports the status code with a "will
 * reconnect" message and marks the adapter as reconnecting. It then either schedules the adapter's
 * inputStateHandler after a growing delay or, once the attempt count reaches the configured
 * maximum, resets the counter and reports a start error. The count lives on the shared adapter, so
 * successive tasks advance the same counter.
 */
package unnamed;

import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTaskRunnable;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

public final class AutoReconnectTask extends WLCGTaskRunnable {
    public final WLCGGameAdapter game;
    public final int statusCode;
    public final String message;

    public AutoReconnectTask(WLCGGameAdapter game,
                             String taskName,
                             int statusCode,
                             String message) {
        super(taskName);
        this.game = game;
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public final void runImpl() {
        if (!game.screenAdapted) {
            WLCGResUtils utils = WLCGResUtils.INSTANCE;
            game.reportEvent(
                    statusCode,
                    utils.getString(R.string.obrevo_game_auto_reconnect_willbe, message)
            );
            WLCGGameAdapter gameRef = game;
            gameRef.isAutoReconnecting = true;
            // With a maximum of 3, runs one to three raise the count to 1, 2 and 3 and retry; the
            // fourth run takes the else branch.
            if (gameRef.autoReconnectCount < gameRef.adapterParams.getAutoReconnectMaxCount()) {
                gameRef.autoReconnectCount = gameRef.autoReconnectCount + 1;
                WLLog.d(WLCGGameAdapter.TAG, "will AutoReconnect:" + gameRef.autoReconnectCount);
                gameRef.handleGameInfo(
                        6105,
                        utils.getString(R.string.obrevo_game_auto_reconnect_ing)
                );
                // The delay grows by one second per attempt and is capped at 5000 ms: attempt 3
                // waits 3000 ms, attempt 7 waits 5000 ms.
                long targetDelayTime = gameRef.autoReconnectCount * 1000;
                if (targetDelayTime > 5000) {
                    targetDelayTime = 5000;
                }
                gameRef.handler.postDelayed(gameRef.inputStateHandler, targetDelayTime);
            } else {
                // Clearing the counter and the flag lets a later failure start a new sequence from
                // attempt 1.
                gameRef.autoReconnectCount = 0;
                gameRef.isAutoReconnecting = false;
                gameRef.handleStartError(
                        6106,
                        utils.getString(R.string.obrevo_game_auto_reconnect_failed)
                );
            }
        } else {
            WLLog.d(WLCGGameAdapter.TAG, "game is exiting, do not AutoReconnect");
        }
    }
}
