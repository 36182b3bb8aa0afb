/*
 * Counts game data in both directions, skipping local traffic, and reports the counts as a text
 * summary through the service instance. onStartGameScreen schedules a message 20 seconds ahead on
 * a main-looper handler, guarded by running. onGameExit cancels that message, reports the final
 * counts and resets the state. onGameStart clears the counters, lastReport and running for a new
 * session.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.obrevo.entities.PipeDotEntity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

public final class StatsReporter implements GameProtocol {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ReportStatisData");
    static final int MSG_WHAT_LOOP_SEND_DATA = 8736;

    private static final int SEND_DALAY = 20 * 1000; //20s
    public final PipeDotEntity dotEntity = new PipeDotEntity();
    public String lastReport = null;

    public boolean running = false;

    /**
     * The handler receives this reporter and runs on the main looper.
     */
    public final PingHandler handler = new PingHandler(this, Looper.getMainLooper());

    public final void reportCounts() {
        String msg = "sdtg:" + dotEntity.getSendDataToGameCount() + ",sdtgKey:" + dotEntity.getSendDataToGameWithKeyCount() + ",sdtgs:" + dotEntity.getSendDataToGameSuccessCount() + ",ogd:" + dotEntity.getOnGameDataCount() + ",ogdKey:" + dotEntity.getOnGameDataWithKeyCount();
        // A report identical to the previous one is skipped. Because lastReport is null after a
        // reset, the first report of a session is always sent.
        if (TextUtils.equals(msg, lastReport)) {
            WLLog.d(TAG, "report count is same ,do not report");
            return;
        }
        WLLog.debug_d(TAG, "will report [" + msg + "]");
        lastReport = msg;
        Context context = WLCGStartService.appContext;
        // Sends the summary with code 6125 and the app context held by the start service.
        ServiceHolder.serviceInstance.reportMessage(context, 6125, msg);
    }

    @Override
    public void onStartGameScreen() {
        // running stops a second delayed message from being scheduled while one session is active.
        if (running) {
            WLLog.e(TAG, "already start LoopSendData");
            return;
        } else {
            WLLog.d(TAG, " start LoopSendData");
            running = true;
            handler.sendEmptyMessageDelayed(MSG_WHAT_LOOP_SEND_DATA, SEND_DALAY);
        }

    }

    @Override
    public void onGameStart(GameSchemeEnum type) {
        dotEntity.resetData();
        lastReport = null;
        running = false;
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void connectSuccess(boolean connected) {

    }

    @Override
    public void disConnect() {

    }

    @Override
    public void sendDataToGame(byte[] bytes, int type, boolean isLocal) {
        // Local traffic is left out of this counter and the three below.
        if (!isLocal) {
            dotEntity.addSendDataToGameCount();
        }

    }

    @Override
    public void sendDataToGameWithKey(String key, byte[] bytes, int type, boolean isLocal) {
        if (!isLocal) {
            dotEntity.addSendDataToGameWithKeyCount();
        }
    }

    @Override
    public void onGameData(byte[] bytes, boolean isLocal) {
        if (!isLocal) {
            dotEntity.addOnGameDataCount();
        }
    }

    @Override
    public void onGameDataWithKey(String key, byte[] bytes, boolean isLocal) {
        if (!isLocal) {
            dotEntity.addOnGameDataWithKeyCount();
        }
    }

    @Override
    public void onGameExit(boolean isSuccess) {
        // Cancels the pending message first, so it is not delivered after exit.
        handler.removeMessages(MSG_WHAT_LOOP_SEND_DATA);
        reportCounts();
        dotEntity.resetData();
        lastReport = null;
        running = false;
    }
}
