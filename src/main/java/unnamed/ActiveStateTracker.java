/*
 * Tracks whether the game has been told to come to the foreground, and sends that command at most
 * once per reset. notifyActive sends message 6066 with {"active":true} only while the flag is
 * false, then sets the flag; reset clears it so the next call sends again.
 */
package unnamed;

import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.IGameLife;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 应用进入前台或后台
 */
public final class ActiveStateTracker implements IGameLife {

    /**
     * 本次游戏应用是否已被置为前台
     */
    public boolean active = false;

    /**
     * 重置 active 的状态
     */
    public void reset() {
        active = false;
    }

    /**
     * 让应用置为前台
     */
    public void notifyActive(GameSession session) {
        if (!active) {
            // 发送指令
            final JSONObject obj = new JSONObject();
            try {
                obj.put("active", true);
            } catch (JSONException ignored) {
            }
            session.sendMessageWithArg(6066, obj.toString(), 0L);
        }
        active = true;
    }

    @Override
    public void onGameStart(GameSchemeEnum gameSchemeEnum) {
        // Sets the flag without sending anything, so a notifyActive after game start sends no
        // message until reset is called.
        active = true;
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameExit(boolean normal) {
    }
}
