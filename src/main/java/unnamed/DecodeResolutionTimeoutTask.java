/*
 * Timeout task for a decode resolution change at width x height: when run, it reports error 6998
 * with a JSON message to the owner's listener and drops that resolution's pending entry.
 */
package unnamed;

import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class DecodeResolutionTimeoutTask implements Runnable {
    
    public final long deadline;
    public final DecodeDownController owner;
    public final int width;
    public final int height;

    public DecodeResolutionTimeoutTask(DecodeDownController controller, int width, int height, long deadline) {
        owner = controller;
        this.width = width;
        this.height = height;
        this.deadline = deadline;
    }
    
    @Override
    public final void run() {
        // Milliseconds from now until the stored deadline, e.g. deadline 10000 at time 9400 gives
        // 600; the value only feeds the log and message.
        long overDelay = deadline - System.currentTimeMillis();
        WLLog.d(DecodeDownController.TAG, "DecodeDownResolution[" + width + "x" + height + "]not reponse after " + overDelay + "ms,will report");
        JSONObject obj = new JSONObject();

        try {
            obj.put("type", "decodeDownResolutionFail");
            obj.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_down_resolution_not_response, width, height, overDelay));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SdkInterface listener = owner.listener;
        if (listener != null) {
            String errorMsg = obj.toString();
            ((ResolutionResetHandler) listener).onError(6998, errorMsg);
        }

        // Same "WxH" form as the pending key, e.g. 1280 and 720 give "1280x720".
        String key = width + "x" + height;
        owner.pendingResets.remove(key);
    }
}
