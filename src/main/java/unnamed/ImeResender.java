/*
 * Records cloud-IME input made while the connection is down and replays it after reconnecting.
 * disConnect turns recording on. cacheIme then either queues append-mode entries or keeps only the
 * latest replace-mode text. connectSuccess with isInit true replays what was kept and turns
 * recording off. onGameStart clears all of this state for a new game.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.obrevo.entities.ImeResendEntity;
import com.obrevo.mobile.GameActivity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.mobile.entity.CMDEnum;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.wlcgsdk.R;

import java.util.LinkedList;

public final class ImeResender implements ImeResendProtocol {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CloudIme");

    // 1: replace mode, 2: append mode
    public int resendMode = -1;
    public final LinkedList<ImeResendEntity> appendQueue = new LinkedList<>();
    /**
     * Holds only the most recent type-8 text in replace mode.
     */
    public String replaceText = "";
    public boolean needResend = false;

    public int serverPort = 6077;

    @Override
    public void onGameStart(GameSchemeEnum gseEnum) {
        // Each new game starts with recording off and no cached input, so nothing from an earlier
        // game is replayed.
        resendMode = -1;
        needResend = false;
        appendQueue.clear();
        replaceText = "";
        serverPort = 6077;
    }

    @Override
    public void onStartGameScreen() {

    }

    @Override
    public void onGameResume() {
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameExit(boolean isManual) {

    }


    /**
     * Does nothing unless disConnect has run since the last replay. In append mode only type-2
     * entries are queued, in arrival order. In replace mode only type-8 text is kept, and each one
     * overwrites the last, so "a" then "ab" leaves just "ab". With resendMode at -1, or with any
     * other type, the entry is dropped.
     */
    public void cacheIme(final ImeResendEntity resendEntity) {
        if (!needResend) {
            return;
        }
        int type = resendEntity.getImeResendType();
        WLLog.debug_d(TAG, "will cache " + type);
        switch (resendMode) {
            case 2:
                if (type == 2) {
                    appendQueue.add(resendEntity);
                }
                break;
            case 1:
                if (type == 8) {
                    replaceText = resendEntity.getSendMsg();
                }
                break;
        }
    }


    @Override
    public void disConnect() {
        // Everything typed from now until the next init connect is recorded for replay.
        needResend = true;
    }

    @Override
    public void connectSuccess(boolean isInit) {
        // Only an init connect replays. Any other connect leaves needResend set, so recording
        // continues.
        if (!isInit) {
            return;
        }
        WLCGGameAdapter adapter = WLCGStartService.getInstance().gameAdapter;
        if (adapter == null) {
            WLLog.e(TAG, "resendMsgToGame adapter is null");
            return;
        }
        if (!needResend) {
            WLLog.d(TAG, "not need resendMsgToGame");
            return;
        }
        WLLog.debug_d(TAG, "需要进行重发");
        // The flag is cleared before replaying, so input arriving during the replay is not cached
        // again.
        needResend = false;
        switch (resendMode) {
            case 2:
                WLLog.debug_d(TAG, "追加模式重发数据：" + appendQueue.size());
                WLCGStartService.getInstance().logPoint(6250,
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_resend_ime_data_in_append_mode, GsonUtils.toJSONString(appendQueue))
                );
                // Drains the queue oldest first with poll, so it is empty afterwards. The 4 ms
                // sleep after each entry blocks the calling thread, so 50 entries take at least
                // 200 ms.
                while (!appendQueue.isEmpty()) {
                    ImeResendEntity entity = appendQueue.poll();
                    WLLog.debug_d(TAG, "-->" + GsonUtils.toJSONString(entity));
                    if (entity != null) {
                        switch (entity.getImeResendType()) {
                            // Type 1 replays a key event, types 2 and 4 go out as an "ime"
                            // device-status command, and type 8 is typed into the game as a
                            // string.
                            case 1://key
                                adapter.sendKeyEvent(entity.getKeyCode(), entity.getKeyAction());
                                break;
                            case 2:
                            case 4:
                                GameBridge.sendCommandAfterConnect(CMDEnum.DeviceStatus.callCmd, "ime", entity.getSendMsg(), "");
                                break;
                            case 8:
                                GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
                                gameActivity.InputString(entity.getSendMsg());
                                break;
                        }
                    }
                    SystemClock.sleep(4);
                }
                break;
            case 1:
                WLLog.debug_d(TAG, "替换模式重发数据：" + replaceText);
                // Empty text sends nothing. The text is cleared after sending, so a later init
                // connect does not type it twice.
                if (!TextUtils.isEmpty(replaceText)) {
                    GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
                    gameActivity.InputString(replaceText);
                    WLCGStartService.getInstance().logPoint(6250,
                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_resend_ime_data_in_replace_mode, replaceText)
                    );
                    replaceText = "";
                }
                break;
        }
    }
}
