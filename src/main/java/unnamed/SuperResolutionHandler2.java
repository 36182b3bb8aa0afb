/*
 * Handles the outcome of a request to open or close super resolution for the game session held by
 * a WLCGStartService. onOpenFailed logs the failure and sends an error message with code 6435.
 * onOpenSucceeded records the requested resolution on the registered SuperResolutionHandler. It
 * then either sends a resize command through the GameActivity, when an x86 game needs one, or
 * sends the super-resolution switch. Commands are queued in the game adapter's pendingTasks when
 * the adapter is not ready for them.
 */
package unnamed;

import android.util.Log;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.obrevo.mobile.GameActivity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuperResolutionHandler2 {
    /**
     * Non-zero means the request was to open and zero means to close; the value is used only in
     * the failure text.
     */
    public final int enable;
    public final WLCGStartService service;

    public SuperResolutionHandler2(WLCGStartService service, int enable) {
        this.service = service;
        this.enable = enable;
    }

    public final void onOpenFailed(String msg) {
        WLLog.w(WLCGStartService.logTag, "openSuperResolution error: code=-1 " + msg);
        // For example, enable 1 and message timeout give the text: open SuperResolution
        // failed：timeout.
        JSONObject errorJson = SdkConfigUtils.buildErrorJson(-1, (this.enable != 0 ? "open" : "close") + " SuperResolution failed：" + msg, "");
        GameMessageSender.sendJsonMessage(errorJson, this.service, 6435);
    }

    public final void onOpenSucceeded(String msg, boolean needCallResize) {
        WLCGGameAdapter adapter;
        WLLog.w(WLCGStartService.logTag, "openSuperResolution success，needCallResize：" + needCallResize + " " + msg);
        WLCGStartService.logPoint(6435, msg);

        // The flag is stored on the shared service. It is true only when a resize was asked for
        // and the scheme is X86_GAME, and it picks the branch below.
        this.service.stateFlag = needCallResize
                && this.service.scheme == GameSchemeEnum.X86_GAME;

        GameLifecycleCallback callback = WLCGProtocolService.getService(GameLifecycleCallback.class);
        if (callback != null) {
            // The registered callback is cast, so it must be a SuperResolutionHandler or a
            // ClassCastException follows.
            SuperResolutionHandler superResolutionHandler = (SuperResolutionHandler) callback;
            LogHelper.log("callResize:", msg, SuperResolutionHandler.superResolutionLogTag);
            try {
                JSONObject jSONObject = new JSONObject(msg);
                // With open_resize_texture true, resize_width 1920 and resize_height 1080 give
                // 1920x1080. When the flag is false or the JSON is malformed, the resolution is
                // emptied.
                if (jSONObject.optBoolean("open_resize_texture")) {
                    superResolutionHandler.requestedResolution = jSONObject.optInt("resize_width") +
                            "x" +
                            jSONObject.optInt("resize_height");
                } else {
                    superResolutionHandler.requestedResolution = "";
                }
            } catch (JSONException e) {
                WLLog.e(SuperResolutionHandler.superResolutionLogTag, "callResize: ", e);
                superResolutionHandler.requestedResolution = "";
            }
        }

        // Without a game adapter, nothing is done beyond the resolution bookkeeping above.
        if (this.service.gameAdapter != null) {
            if (this.service.stateFlag) {
                adapter = this.service.gameAdapter;
                // When the adapter has not started and has a start error, the resize is queued
                // under the key resize; otherwise it is sent at once.
                if (!adapter.started && adapter.startError) {
                    adapter.pendingTasks.put("resize", new ResizeTask(msg));
                } else {
                    GameActivity activity = GameConfigManager2.getInstance().gameActivity;
                    String activityTag = GameActivity.TAG;
                    LogHelper.log("resize: ", msg, activityTag);
                    activity.AndroidCmd(CMDEnum.ReSize.callCmd, msg, "", "");
                    // Any earlier retry is removed before a new one is posted, so repeated
                    // successes leave a single pending retry. That retry resends the same resize
                    // 1000 ms later.
                    if (activity.workHandler != null) {
                        if (activity.resizeRetryTask != null) {
                            WLLog.d(activityTag, "removeResizeRetryRunnable-----------");
                            activity.workHandler.removeCallbacks(activity.resizeRetryTask);
                        }
                        // retry the resize command if no result arrives in time
                        ResizeRetryTask retryRunnable = activity.resizeRetryTask = new ResizeRetryTask(() -> activity.AndroidCmd(CMDEnum.ReSize.callCmd, msg, "", ""));
                        activity.workHandler.postDelayed(retryRunnable, 1000L);
                    }
                }
            } else if (callback != null) {
                StartGameListenerWrapper startGameListenerWrapper = this.service.startGameListener;
                SuperResolutionHandler superResolutionHandler = (SuperResolutionHandler) callback;
                if (startGameListenerWrapper == null) {
                    WLLog.e(SuperResolutionHandler.superResolutionLogTag, "openSuperResolutionWithoutResize listener == null ");
                } else {
                    try {
                        JSONObject json = new JSONObject(msg);
                        json.optInt("resize_width");
                        json.optInt("resize_height");
                        boolean openResizeTexture = json.optBoolean("open_resize_texture");
                        // Enabling waits while the requested resolution differs from the current
                        // one; for example, requested 1920x1080 against current 1080x1920 sends
                        // nothing yet. Disabling always goes ahead.
                        if (openResizeTexture && !superResolutionHandler.requestedResolution.equals(superResolutionHandler.currentResolution)) {
                            WLLog.d(SuperResolutionHandler.superResolutionLogTag, "wait for landscape videoStreamReslution!!!!");
                        } else {
                            superResolutionHandler.superResolutionOn = openResizeTexture;
                            WLCGGameAdapter gameAdapter = this.service.gameAdapter;
                            // Before the adapter has started, the switch is queued under
                            // superResolutionSwitch instead of being sent;
                            // reportSuperResolutionInfo runs in both cases.
                            if (gameAdapter.started) {
                                GameActivity activity = GameConfigManager2.getInstance().gameActivity;
                                activity.AndroidCmd(CMDEnum.SuperResolutionSwitch.callCmd, openResizeTexture ? "1" : "0", "", "");
                            } else {
                                gameAdapter.pendingTasks.put("superResolutionSwitch", new SuperResolutionSwitchTask(openResizeTexture));
                            }
                            superResolutionHandler.reportSuperResolutionInfo();
                        }
                    } catch (JSONException e2) {
                        Log.e(SuperResolutionHandler.superResolutionLogTag, "openSuperResolutionWithoutResize has error: ", e2);
                    }
                }
            }
        }
    }
}
