/*
 * Receives cloud device status JSON and fans it out. The raw text is wrapped with its source path
 * and sent as message 6250. It is then parsed into a CloudDeviceStatusEntity and passed to the
 * start-game listener. For "gps" actions, the parsed info is kept as lastGpsStatus, which
 * onGameExit clears. The lifecycle callbacks otherwise only log or do nothing.
 */
package unnamed;

import com.obrevo.mobile.entity.CloudDeviceStatusEntity;
import com.obrevo.mobile.entity.StatusEntity;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

import org.json.JSONException;
import org.json.JSONObject;

public final class GsDeviceStatusHandler implements GameCommandService {
    /**
     * Latest GPS status from a "gps" action; null until one arrives and again after a game exit,
     * and a failed parse leaves the previous value in place.
     */
    public StatusEntity lastGpsStatus;

    public static final String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("GSDeviceStatus");

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {
        WLLog.d(logTag,"onStop");
    }

    @Override
    public final void onResume() {
        WLLog.d(logTag,"onResume");
    }

    @Override
    public final void onPause() {
        WLLog.d(logTag,"onPause");
    }

    @Override
    public final void onGameStart(GameSchemeEnum schemeType) {

    }


    @Override
    public final void onGameResume() {

    }

    @Override
    public final void onGamePause() {

    }

    @Override
    public final void onGameExit(boolean isSwitch) {
        lastGpsStatus = null;
    }

    /**
     * Nothing is sent or parsed when the service has no start-game listener; a JSONException while
     * building the wrapper is printed and the message is still sent.
     */
    public final void receiveDeviceData(String jsonMessage, String path) {
        JSONObject message;
        CloudDeviceStatusEntity cloudDeviceStatusEntity = null;
        WLLog.debug_d(logTag, "receiveGsDeviceData " + path + " " + jsonMessage);
        WLCGListenerForwarder wlcgListener = WLCGStartService.getInstance().startGameListener;
        if (wlcgListener == null) {
            WLLog.e(logTag, "receiveGsDeviceData: wlcgListener is null");
        } else {
            message = new JSONObject();
            try {
                message.put("deviceStatusData", jsonMessage);
                message.put("source", path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sending happens before parsing, so even data that fails to parse reaches message
            // 6250.
            GameMessageSender.sendJsonMessage(message, WLCGStartService.getInstance(), 6250);
            try {
                cloudDeviceStatusEntity = GsonUtils.parseObject(jsonMessage, CloudDeviceStatusEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When parsing fails or yields null, the listener gets no startGameInfo call and
            // lastGpsStatus is untouched.
            if (cloudDeviceStatusEntity == null) {
                WLLog.w(logTag, "receiveGsDeviceData:cloudDeviceStatusEntity is null");
                return;
            }

            wlcgListener.startGameInfo(6250, jsonMessage);
            String cloudDeviceStatusAction = cloudDeviceStatusEntity.getAction();
            WLLog.d(logTag, "cloudDeviceStatusAction:" + cloudDeviceStatusAction);

            if (cloudDeviceStatusAction.equals("gps")) {
                try {
                    lastGpsStatus = GsonUtils.parseObject(cloudDeviceStatusEntity.getInfo(), StatusEntity.class);
                } catch (Exception e) {
                    WLLog.e(logTag, "gen lastSendGPSEntity has error:");
                    e.printStackTrace();
                }
            }
        }
    }
}
