/*
 * Static entry points that fetch the current GameActivity through the GameConfigManager2 singleton
 * and forward to it. They cover ringer changes, buffer and resolution settings, input, pad and
 * touch events, the start key and connection-time commands. Commands go through AndroidCmd, with
 * numbers turned into decimal strings and unused parameters passed as empty strings. Input, pad
 * and touch calls first fetch a handler from WLCGProtocolService and do nothing when none is
 * registered. Some calls act only while gameRunning is true, and sendCommandAfterConnect acts only
 * once connectSucceeded is set.
 */
package unnamed;

import com.obrevo.mobile.protocol.GetSdkSdpProtocol;
import android.view.MotionEvent;

import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GameBridge {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("WLinkConfig");
    public static final int NONE = 0;

    /**
     * The mode is always stored and reported as a JSON message under code 6998; the AV switch
     * happens only while the game runs and is not paused.
     */
    public static void onRingerModeChanged(int newRingerMode) {
        GameActivity activity = GameConfigManager2.getInstance().gameActivity;
        activity.audioMode = newRingerMode;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "ringerModeValue");
            jsonObject.put("msg", "systemUpdate");
            jsonObject.put("value", activity.audioMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.sendMessageWithArg(6998, jsonObject.toString(), 0L);
        if (activity.gameRunning && !activity.gameConfig.mPauseFlag) {
            LogUtil2.log("ringerMode:", newRingerMode, GameSession.LOG_TAG_GAME);
            int ringerMode = activity.audioMode;
            // ringer modes 0 and 1 are silent and vibrate
            if (ringerMode != 0 && ringerMode != 1 || !activity.gameConfig.handleMuteButton) {
                activity.switchAVC(true, true, true);
            } else {
                activity.switchAVC(true, false, true);
            }
        }
    }


    /**
     * Hands the code and info to the session's game-info handling (message 100), as the game's own
     * reports go.
     */
    public static void reportSDKInfo(int clientType, String info) {
        GameConfigManager2.getInstance().gameActivity.sendMessageWithArg(clientType, info, 0L);
    }

    /**
     * The length goes out unchanged as a decimal string, so 200 becomes "200"; it is sent whether
     * or not the game is running.
     */
    public static void setAudioBufferLength(int bufferLength) {
        GameConfigManager2 gameConfigManager = GameConfigManager2.getInstance();
        GameActivity activity = gameConfigManager.gameActivity;
        WLLog.e("cu_android", "setAudioBufferLen --> " + bufferLength);
        activity.AndroidCmd(CMDEnum.AUDIO_BUFFER_LEN.callCmd, bufferLength + "", "", "");
    }

    public static void setGameResolution(final int width, final int height) {
        GameConfigManager2 gameConfigManager = GameConfigManager2.getInstance();
        GameActivity activity = gameConfigManager.gameActivity;
        // Outside a running game the request is ignored and resolutionChangeRequested is left as
        // it was.
        if (activity.gameRunning) {
            activity.resolutionChangeRequested = true;
            WLLog.debug_d(GameSession.LOG_TAG_GAME, "xyz " + "原始分辨率：" + width + "x" + height);
            int newWidth = width;
            int newHeight = height;

            // Each side is scaled by downPercent raised to dropSizeCount and truncated. For
            // example, 1920x1080 with downPercent 0.8 and two drops scales by 0.64, giving
            // 1228x691.
            if (activity.mediaCodecController.resolutionManager.downConfig.downType == 2) {
                if (activity.mediaCodecController.resolutionManager.dropSizeCount > 0) {
                    float downPercent = activity.mediaCodecController.resolutionManager.downConfig.downPercent;
                    float val = (float) Math.pow(downPercent, activity.mediaCodecController.resolutionManager.dropSizeCount);
                    newWidth = (int) (newWidth * val);
                }
            }

            // With downType other than 2, or no drops, the size is sent unchanged.
            if (activity.mediaCodecController.resolutionManager.downConfig.downType == 2) {
                if (activity.mediaCodecController.resolutionManager.dropSizeCount > 0) {
                    float downPercent = activity.mediaCodecController.resolutionManager.downConfig.downPercent;
                    float val = (float) Math.pow(downPercent, activity.mediaCodecController.resolutionManager.dropSizeCount);
                    newHeight = (int) (newHeight * val);
                }
            }
            WLLog.debug_d(GameSession.LOG_TAG_GAME, "xyz " + "结算后的分辨率：" + newWidth + "x" + newHeight);

            activity.AndroidCmd(CMDEnum.SetGameResolution.callCmd, newWidth + "", newHeight + "", "");
        }
    }

    public static void sendInputEvent(int eventType, int action, int keyCode, int repeats) {
        GameConfigManager2 gameConfigManager = GameConfigManager2.getInstance();
        InputService inputEventService = WLCGProtocolService.getService(InputService.class);
        // Without a registered InputService, no input is sent.
        if (inputEventService == null) {
            return;
        }
        GameActivity activity = gameConfigManager.gameActivity;
        if (activity.gameRunning) {
            try {
                // The operate time is updated for every event, keep-alive included, before
                // dispatch.
                activity.updateOperateTime();
                // Type 61 is the keep-alive; every other type is forwarded for user index 0 (the
                // session's own input, not a pad).
                if (eventType == 61) {
                    activity.keepAlive();
                } else {
                    activity.sendInputEvent(0, eventType, action, keyCode, repeats);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void sendVideoEvent(int type, int x, int y, boolean isAxis) {
        GameConfigManager2 gameConfigManager = GameConfigManager2.getInstance();
        VideoService videoEventService = WLCGProtocolService.getService(VideoService.class);
        // With no VideoService registered, the event is dropped.
        if (videoEventService == null) {
            return;
        }
        // The handler takes the values in a different order than this method: activity, type,
        // isAxis, then x and y.
        GameActivity activity = gameConfigManager.gameActivity;
        ((GamePadEventHandler) videoEventService).onConnectionChanged(activity, type, isAxis, x, y);
    }

    public static void dispatchTouchEvent(MotionEvent event) {
        GameConfigManager2 gameConfigManager = GameConfigManager2.getInstance();
        GameStateListener iTouchEvent = WLCGProtocolService.getService(GameStateListener.class);
        // Touch events are dropped when no GameStateListener is registered.
        if (iTouchEvent == null) {
            return;
        }
        GameActivity activity = gameConfigManager.gameActivity;
        // Exceptions raised by the touch handler are printed and not passed back to the caller.
        try {
            ((TouchEventDispatcher) iTouchEvent).onTouchEvent(activity, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void sendGameKey(String key) {
        GameConfigManager2 gameConfigManager = GameConfigManager2.getInstance();
        GameActivity activity = gameConfigManager.gameActivity;
        String windowInfoDesc;
        // Nothing is sent for an empty key, or when no Android activity is attached.
        if (!WLCGStringUtils.isNotEmpty(key) || activity.activity == null) {
            return;
        }
        // Without a GetSdkSdpProtocol service, the window info sent is an empty JSON object, "{}".
        GetSdkSdpProtocol iGetActivityDesc = WLCGProtocolService.getService(GetSdkSdpProtocol.class);
        if (iGetActivityDesc != null) {
            windowInfoDesc = iGetActivityDesc.getSdkSdpInfo(activity.activity);
        } else {
            windowInfoDesc = new JSONObject().toString();
        }

        // The key goes out as bytes in the platform default charset, with the byte count, which
        // can exceed key.length() for non-ASCII text.
        byte[] keyBytes = key.getBytes();
        activity.SendStartGameKey(keyBytes, keyBytes.length, windowInfoDesc);
        // The screen density follows the start key as a SetDPI command.
        int densityDpi = WLCGScreenUtils.getDensityDpi(activity.activity);
        LogUtil2.log("startGame: ", densityDpi, GameSession.LOG_TAG_GAME);
        activity.AndroidCmd(CMDEnum.SetDPI.callCmd, String.valueOf(densityDpi), "", "");
    }


    public static void sendCommandAfterConnect(String command, String param1, String param2, String param3) {
        GameConfigManager2 gameConfigManager = GameConfigManager2.getInstance();
        GameActivity activity = gameConfigManager.gameActivity;
        WLLog.debug_d(GameSession.LOG_TAG_GAME, "androidCmdAfterConnect " + command + " " + param1 + " " + param2 + " " + param3);
        // Commands issued before connection are logged and discarded, not queued for later.
        if (activity.connectSucceeded) {
            activity.AndroidCmd(command, param1, param2, param3);
        } else {
            WLLog.w(GameSession.LOG_TAG_GAME, "[" + command + "]is not after connected!!");
        }
    }

}
