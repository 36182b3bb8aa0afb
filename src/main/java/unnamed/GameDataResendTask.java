/*
 * Periodic task that resends game data still waiting in the session's map. Only while the owner is
 * connected, it holds the session's dataLock and sends every entry older than 800 ms through
 * GameActivity again. Either way it then posts the session's statsRunnable on the main handler
 * after 2000 ms.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.GameData;
import com.obrevo.utils.log.WLLog;

public final class GameDataResendTask implements Runnable {
    public final GameSession owner;

    public GameDataResendTask(GameSession gameSession) {
        owner = gameSession;
    }

    public final void run() {
        // When not connected, nothing is resent, but the repost at the end still happens.
        if (owner.connectSucceeded) {
            GameSession session = owner;
            // The map is walked while dataLock is held. The finally block releases the lock even
            // if a send throws.
            session.dataLock.lock();
            try {
                if (session.gameDataMap != null && !session.gameDataMap.isEmpty()) {
                    for (GameData data : session.gameDataMap.values()) {
                        if (data != null) {
                            // Entries are not removed here. An entry older than 800 ms is
                            // therefore sent again on every run for as long as it stays in the
                            // map.
                            long addTime = data.getAddTime();
                            // Resend data still unacknowledged after 800 ms
                            if (System.currentTimeMillis() - addTime > 800) {
                                WLLog.e(GameSession.LOG_TAG_GAME, "---- 重新发送游戏数据给服务端 ---  gameDataMap.Size--->" + session.gameDataMap.size() + " index = " + data.getIndex());
                                // Entries with the "_obrevo_Android_" key use the call without a
                                // key; every other key goes through the keyed call.
                                if (TextUtils.equals(data.getKey(), "_obrevo_Android_")) {
                                    byte[] buffer = data.getData();
                                    int len = data.getLength();
                                    int index = data.getIndex();
                                    ((GameActivity) session).SendDataToGame(buffer, len, index);
                                } else {
                                    int index = data.getIndex();
                                    String key = data.getKey();
                                    byte[] buffer = data.getData();
                                    int length = data.getLength();
                                    ((GameActivity) session).SendDataToGameWithKey(index, key, buffer, length);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                // An exception ends the pass early, so later entries wait for the next run.
                e2.printStackTrace();
            } finally {
                session.dataLock.unlock();
            }
        }
        // This part runs whether or not the session is connected. Nothing is posted while
        // mainHandler is null.
        GameSession session = owner;
        Handler mainHandler = session.mainHandler;
        if (mainHandler != null) {
            mainHandler.postDelayed(session.statsRunnable, 2000);
        }
    }
}
