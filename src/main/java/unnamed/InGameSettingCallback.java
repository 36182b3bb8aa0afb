/*
 * Applies in-game setting changes to the running game. openSensor turns the gyroscope on or off
 * through the service's game adapter, creating its SensorController2 on first use.
 * handleMuteButton stores the flag in the game activity's config and switches audio/video capture
 * while connected and unpaused. It then publishes the flag through live data. Any other setting is
 * ignored.
 */
package unnamed;

import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.GameConfigParams;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.callback.ActiveSetInGameIngCallback;
import com.obrevo.solid.entity.ActiveSetInGameingEnum;
import com.obrevo.solid.livedata.WellLinkLiveData;
import com.obrevo.utils.log.WLLog;

import org.json.JSONObject;

public final class InGameSettingCallback implements ActiveSetInGameIngCallback {

    public final WLCGStartService service;

    public InGameSettingCallback(WLCGStartService service) {
        this.service = service;
    }

    @Override
    public final void callback(ActiveSetInGameingEnum setting, JSONObject data) {
        switch (setting) {
            case openSensor:
                if (service.gameAdapter != null) {
                    WLCGGameAdapter game = service.gameAdapter;
                    // optBoolean yields false when the key is missing, so a payload without
                    // "openSensor" turns the sensor off.
                    game.sensorEnabled = data.optBoolean("openSensor");
                    if (game.sensorEnabled) {
                        WLLog.e(WLCGGameAdapter.TAG, "cu_android陀螺仪开关--打开");
                        // The controller is created once and kept on the adapter, so later toggles
                        // reuse it; initSensor runs on every enable.
                        if (game.sensorController == null) {
                            game.sensorController = new SensorController2(game);
                        }
                        game.sensorController.initSensor();
                    } else {
                        WLLog.e(WLCGGameAdapter.TAG, "cu_android陀螺仪开关--关闭");
                        // Disabling only unregisters; the controller stays on the adapter for the
                        // next enable.
                        SensorController2 sensorCtrl = game.sensorController;
                        if (sensorCtrl != null) {
                            sensorCtrl.unregisterSensor();
                        }
                    }
                }
                break;
            case handleMuteButton:
                // A missing key reads as false.
                boolean handleMuteButton = data.optBoolean("handleMuteButton");
                try {
                    int code = GameBridge.NONE;
                    GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
                    GameConfigParams params = gameActivity.gameConfig;
                    params.handleMuteButton = handleMuteButton;
                    // switchAVC runs only after a successful connection and while not paused;
                    // otherwise only the config flag changes.
                    if (gameActivity.connectSucceeded && !params.mPauseFlag) {
                        if (handleMuteButton) {
                            // With the flag on, audio modes 0 and 1 pass false as the second
                            // argument; any other mode, or the flag off, passes true for all
                            // three.
                            if (gameActivity.audioMode == 0 || gameActivity.audioMode == 1) {
                                gameActivity.switchAVC(true, false, true);
                            } else {
                                gameActivity.switchAVC(true, true, true);
                            }
                        } else {
                            gameActivity.switchAVC(true, true, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A separate try block, so an exception above (for example, no game activity yet)
                // is printed and the live-data post still runs.
                try {
                    WellLinkLiveData.mSetHandleMuteButtonData.postValue(handleMuteButton);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
