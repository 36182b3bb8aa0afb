/*
 * Holds messages keyed by type and replays them once the game screen starts, driven by game
 * lifecycle callbacks. Start, exit and disconnect set needsResend. Start and exit also drop
 * pending messages, while a disconnect keeps them for replay. onStartGameScreen replays the
 * messages and then clears both the map and the flag.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.prototol.GameSchemeEnum;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ResendCache implements GameLifecycleListener, GameLifecycleState {

    public boolean needsResend;
    /**
     * Insertion-ordered, so replay follows the order in which keys were first put.
     */
    public final LinkedHashMap<Integer, String> pendingMessages;
    public static final String logTag = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("ResendSomeData");


    @Override
    public final void onStartGameScreen() {
        // Without a game adapter nothing is replayed, and both the map and the flag stay as they
        // are.
        if (WLCGStartService.getInstance().gameAdapter == null) {
            return;
        }
        Set<Map.Entry<Integer, String>> entrySet = this.pendingMessages.entrySet();
        for (Map.Entry<Integer, String> next : entrySet) {
            int key = next.getKey();
            String value = next.getValue();
            switch (key) {
                // Key 1 holds resolution JSON: {"type":"res","width":1280,"height":720} sets
                // 1280x720 and logs point 6426 with type res:resend. A missing width or height
                // reads as 0.
                case 1: {
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        jsonObject.put("type", jsonObject.optString("type") + ":resend");
                        GameBridge.setGameResolution(jsonObject.optInt("width"), jsonObject.optInt("height"));
                        WLCGStartService.getInstance();
                        WLCGStartService.logPoint(6426, jsonObject.toString());
                    } catch (Exception e) {
                        // A bad entry is only printed; the loop goes on and the entry is still
                        // cleared afterwards.
                        e.printStackTrace();
                    }
                    continue;
                }
                default: {
                    continue;
                }
            }
        }
        this.pendingMessages.clear();
        this.needsResend = false;
    }

    @Override
    public final void connectSuccess(boolean connectSuccess) {
    }

    @Override
    public final void onGameStart(GameSchemeEnum gameSchemeEnum) {
        this.needsResend = true;
        this.pendingMessages.clear();
    }

    @Override
    public final void onGameResume() {
    }

    @Override
    public final void onGamePause() {
    }

    @Override
    public final void onGameExit(boolean b) {
        this.needsResend = true;
        this.pendingMessages.clear();
    }

    /**
     * 连接断开后，标记为需要重发
     */
    @Override
    public final void disConnect() {
        this.needsResend = true;
    }

    public ResendCache() {
        this.pendingMessages = new LinkedHashMap<Integer, String>();
        this.needsResend = true;
    }

}
