/*
 * Handler that reports a detected video resolution. For message 546, and only while the overlay
 * controller has resolution detection on, it tells the start-game listener the size as "WxH". It
 * also sends a JSON description of the size to the game with code 6426.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.AppActivityStateProtocol;
import com.obrevo.utils.prototol.WLCGProtocolService;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResolutionHandler extends Handler {

    public final OverlayController manager;

    public ResolutionHandler(OverlayController manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // The default dispatch runs first. A posted Runnable or handleMessage therefore handles
        // the message before the 546 check below.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 546:
                if (manager.resolutionDetectEnabled) {
                    // arg1 carries the width and arg2 the height. For 1920 and 1080 the listener
                    // gets "1920x1080".
                    int videoWidth = msg.arg1;
                    int videoHeight = msg.arg2;
                    WLLog.debug_d(OverlayController.TAG, "will setGameResolution  width=" + videoWidth + " height=" + videoHeight);
                    WLCGListenerForwarder forwarder = WLCGStartService.getInstance().startGameListener;
                    if (forwarder != null) {
                        forwarder.startGameInfo(6426, videoWidth + "x" + videoHeight);
                    }

                    // This produces {"width":1920,"height":1080,"type":"detect"}, plus
                    // inMultiWindowMode when the activity-state protocol is registered. If a put
                    // fails, the partial object is still sent.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("width", videoWidth);
                        jsonObject.put("height", videoHeight);
                        jsonObject.put("type", "detect");
                        AppActivityStateProtocol stateProtocol = WLCGProtocolService.getService(AppActivityStateProtocol.class);
                        if (stateProtocol != null) {
                            jsonObject.put("inMultiWindowMode", stateProtocol.isInMultiWindowMode());
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    // This uses the same code, 6426, as the listener notice above.
                    GameMessageSender.sendJsonMessage(jsonObject, WLCGStartService.getInstance(), 6426);
                }
                break;
            default:
                break;
        }
    }
}
