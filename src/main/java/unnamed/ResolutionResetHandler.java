/*
 * Applies a new game resolution and reports it. resetResolution sends resolution and I-frame
 * commands through the activity and may reset the codec error state and recreate the codec. It
 * then posts a JSON description as message 6350 through sendMessageWithArg, and onError forwards
 * codes the same way with a zero argument. The stored session is the activity passed to the
 * constructor, so the casts back to GameActivity hold.
 */
package unnamed;

import com.obrevo.media.entity.BufferErrorCount;
import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.CMDEnum;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.log.WLLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResolutionResetHandler implements SdkInterface {
    public final GameSession game;

    @Override
    public final void onError(int code, String msg) {
        game.sendMessageWithArg(code, msg, 0L);
    }

    public ResolutionResetHandler(GameActivity activity) {
        this.game = activity;
    }

    /**
     * Sends the new size and then requests an I-frame, so decoding can restart at that size. reason ==
     * -110 skips the codec error reset.
     */
    public final void resetResolution(int width, int height, int reason) {

        WLLog.debug_d(GameSession.LOG_TAG_GAME, "ResetGameResolution: " + width + "x" + height + "--" + reason);
        ((GameActivity) game).AndroidCmd(CMDEnum.SetGameResolution.callCmd, width + "", height + "", "true");
        ((GameActivity) game).AndroidCmd(CMDEnum.RequestIFrame.callCmd, "", "", "");
        if (reason != -110) {
            // With no decoder or no monitor, the error-state step is skipped.
            VideoDecoder2 decoder = game.mediaCodecController.playStats;
            CodecErrorState e;
            if (decoder != null) {
                CodecMonitorContract monitor = decoder.getCodecMonitor();
                // The monitor is cast directly, so a monitor of any other type throws
                // ClassCastException.
                e = monitor != null ? (CodecErrorState) monitor : null;
            } else {
                e = null;
            }

            if (e != null) {
                String TAG = "wasHappenError:";
                WLLog.d(CodecErrorState.TAG, TAG + GsonUtils.toJSONString(e.bufferErrorCount));
                // Example: with in 3, out 4 and a threshold of 5, the sum 7 exceeds the threshold
                // and triggers the reset; a sum equal to the threshold does not.
                BufferErrorCount bufferErrorCount = e.bufferErrorCount;
                // The state is reset only when in plus out errors exceed the threshold. The reset
                // clears the counters and flags, and cancels the pending
                // checkTask.
                if (bufferErrorCount.in + bufferErrorCount.out > e.codecErrorHandle.accumulateCountThreshold) {
                    e.enabled.set(false);
                    e.lastErrorTime = 0L;
                    e.lastRecoverTime = 0L;
                    e.lastCheckTime = 0L;
                    e.errorCount = 0;

                    e.retryCount = 0;

                    e.firstError.set(true);
                    e.firstReport.set(true);

                    e.hasReported = false;
                    e.bufferErrorCount.reset();
                    e.enabled.set(false);
                    e.handler.removeCallbacks(e.checkRunnable);
                    // Recreation comes after the reset, so the new codec starts with zeroed
                    // counters and no pending check task.
                    game.mediaCodecController.recreateMediaCodec("codecDegradeResolutionFoundCodecError", null);
                }

            }
        }
        // The report is sent for every reason, -110 included, and for 1280 by 720 the resolution
        // value is "1280x720". A JSONException is only printed, and the message still goes out
        // with the keys put so far.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("value", reason);
            jSONObject.put("resolution", width + "x" + height);
            jSONObject.put("mime", game.mediaCodecController.codecType.value);
            jSONObject.put("mimeType", game.mediaCodecController.codecType.mimeType);
            jSONObject.put("msg", CodecUtils.getChangeResolutionMessage(reason, game.mediaCodecController.codecType));
        } catch (JSONException e3) {
            e3.printStackTrace();
        }

        game.sendMessageWithArg(6350, jSONObject.toString(), 0L);
    }
}
