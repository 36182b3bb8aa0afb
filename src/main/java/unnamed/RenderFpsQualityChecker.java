/*
 * Detects sustained low rendering relative to decoding. For each game message it divides render
 * fps by decode fps and counts consecutive messages whose ratio is at or below the entity's
 * threshold. When the count reaches the entity's duration it sets exceeded and, if a render mode
 * is known, logs event 6200 with the mode as JSON and passes that JSON to the listener. Nothing is
 * counted unless checking is true and entity is set; game start and exit reset the mode, flags and
 * counter but keep entity.
 */
package unnamed;

import com.obrevo.entities.CheckRenderFpsQualityEntity;
import com.obrevo.mobile.entity.GameMsg;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.RenderModeEnum;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.eldanex.bridge.listener.WLCGListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class
 RenderFpsQualityChecker
 implements MsgProtocol, RenderFpsQualityProtocol {
    public CheckRenderFpsQualityEntity entity;
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CheckRenderFpsQuality");
    public RenderModeEnum renderMode;
    public boolean checking;
    public boolean exceeded;
    public int lowRenderFpsCount;

    public RenderFpsQualityChecker() {
        this.entity = null;
        this.renderMode = null;
        this.checking = false;
        this.exceeded = false;
        this.lowRenderFpsCount = 0;
    }

    public final void checkRenderFps(GameMsg gameMsg, WLCGListener listener) {
        // Once exceeded, further messages are ignored until a reset, so the report is sent at most
        // once per game.
        if (!this.checking || this.exceeded) {
            return;
        }
        int decodeFps = gameMsg.getDecodeFps();
        int renderFps = gameMsg.getRenderFps();
        // With a zero or negative decode rate the ratio has no finite meaning, so such messages
        // leave the counter as it is.
        if (decodeFps <= 0 || this.entity == null) {
            return;
        }
        // Example: render 20 and decode 60 give about 0.33, which counts against a threshold of
        // 0.5. Any message above the threshold resets the count, so only consecutive low ratios
        // add up.
        if ((renderFps * 1.0f) / decodeFps <= this.entity.lowRenderFpsThreshold) {
            this.lowRenderFpsCount++;
            WLLog.d(TAG, "lowRenderFpsCount+1");
            if (this.lowRenderFpsCount >= this.entity.lowRenderFpsDuration) {
                WLLog.d(TAG, "lowRenderFpsCount is Exceeding the threshold[" + this.entity.lowRenderFpsDuration + "]");
                this.exceeded = true;
                RenderModeEnum renderModeEnum = this.renderMode;
                // Without a render mode, exceeded is still set but nothing is reported.
                if (renderModeEnum != null) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("renderMode", renderModeEnum.value);
                        json.put("renderModeDesc", this.renderMode.desc);
                        WLCGStartService.getInstance().logPoint(6200, json.toString());
                        if (listener != null) {
                            listener.startGameInfo(6200, json.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            this.lowRenderFpsCount = 0;
        }
    }

    @Override
    public final void onGamePause() {
    }

    @Override
    public final void onGameResume() {
    }

    @Override
    public final void onGameStart(GameSchemeEnum gameScheme) {
        this.renderMode = null;
        this.checking = false;
        this.exceeded = false;
        this.lowRenderFpsCount = 0;
    }

    @Override
    public final void onGameExit(boolean flag) {
        this.renderMode = null;
        this.checking = false;
        this.exceeded = false;
        this.lowRenderFpsCount = 0;
    }
}
