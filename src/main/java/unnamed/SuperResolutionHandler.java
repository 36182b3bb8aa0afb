/*
 * Tracks super-resolution state for a game session and reacts to super-resolution and resize
 * events by id. onGameStart clears the on flag and both resolution strings; format changes may
 * then turn the feature on, and the failure events turn it off. Each change is sent to the game
 * activity as a SuperResolutionSwitch command when the WLCGGameAdapter has started, or else queued
 * under a pendingTasks key shared by all these paths. reportSuperResolutionInfo sends the matched
 * package details as message 6447, but only while the feature is on.
 */
package unnamed;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.obrevo.entities.SuperReslutionDownInfo;
import com.obrevo.entities.SuperResolutionInfo;
import com.obrevo.mobile.GameActivity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.WLCGListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuperResolutionHandler implements GameLifecycleCallback {
    public static final String superResolutionLogTag = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("HandleSuperResolution");

    /**
     * Set by format-change events and cleared by failure events; it decides whether
     * reportSuperResolutionInfo sends anything.
     */
    public boolean superResolutionOn = false;
    public String requestedResolution = "";
    /**
     * Holds the last format string received with event 30012.
     */
    public String currentResolution = "";

    @Override
    public final void onGameStart(GameSchemeEnum gameScheme) {
        // Resets every field on each start so state from a previous game cannot leak into the new
        // one.
        this.superResolutionOn = false;
        this.requestedResolution = "";
        this.currentResolution = "";
    }

    @Override
    public final void onGameResume() {
    }

    @Override
    public final void onGamePause() {
    }

    @Override
    public final void onGameExit(boolean isSwitchDevice) {
    }

    /**
     * Does nothing while the feature is off; otherwise it sends message 6447 even when no service,
     * matched info or package info was found, in which case the JSON object is empty.
     */
    public final void reportSuperResolutionInfo() {
        if (superResolutionOn) {
            JSONObject superResolutionInfo = new JSONObject();
            // sv=超分包版本号,sm=超分方法名称,sr=游戏分辨率
            try {
                // Looks up whichever implementation is registered for this interface; a null
                // result is only logged.
                SuperResolutionService requester = WLCGProtocolService.getService(SuperResolutionService.class);
                if (requester != null) {
                    // The service registered for SuperResolutionService must be a
                    // SuperResolutionRequester, or this cast throws ClassCastException.
                    SuperReslutionDownInfo selectSRDownInfo = ((SuperResolutionRequester) requester).matchedDownInfo;
                    if (selectSRDownInfo != null) {
                        SuperResolutionInfo sRInfo = selectSRDownInfo.getSuperResolutionInfo();
                        if (sRInfo != null) {
                            String superResolutionName = sRInfo.getSuperResolutionName();
                            // The three keys are filled only when both the matched down info and
                            // its package info exist.
                            superResolutionInfo.put("sv", sRInfo.getPackageVer());
                            superResolutionInfo.put("sm", sRInfo.getSuperResolutionName());
                            superResolutionInfo.put("sr", sRInfo.getGameResolutionAfter());
                        }
                    } else {
                        WLLog.e(superResolutionLogTag, "super_resolution_formatchanged sRInfo is null!!");
                    }
                } else {
                    WLLog.e(superResolutionLogTag, "super_resolution_formatchanged selectSRDownInfo is null!!");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent after the try block, so a JSONException partway through still sends whatever
            // keys were already put.
            GameMessageSender.sendJsonMessage(superResolutionInfo, WLCGStartService.getInstance(), 6447);
        }
    }

    /**
     * Returns true for the events handled here (30010, 30011, 30012, 30013, 30015) and false for
     * any other id, leaving it to the caller. The 30011, 30012 and 30013 paths require
     * connectState to be a WLCGGameAdapter.
     */
    public final boolean handleSuperResolutionEvent(ConnectStateListener connectState, WLCGListener listener, int eventId, String info) {
        switch (eventId) {
            // 超分格式变化
            case 30012: {
                WLLog.e(superResolutionLogTag, "super_resolution_formatchanged----" + info);
                // Recorded before the comparison below, so currentResolution always holds the
                // latest reported format even when the feature turns off.
                currentResolution = info;

                // Code 6117 goes both to the log point and to the listener with info unchanged.
                WLCGStartService.logPoint(6117, info);
                listener.startGameInfo(6117, info);

                // On only when the new format equals the requested resolution string; any other
                // value turns the feature off.
                superResolutionOn = requestedResolution.equals(info);

                //超分已结束bridge未ready,将结果缓存稍后再call
                WLCGGameAdapter stateManager = (WLCGGameAdapter) connectState;
                // Once started, the switch is sent at once as "1" or "0"; before that it waits as
                // a task carrying the same boolean.
                if (stateManager.started) {
                    GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
                    gameActivity.AndroidCmd(CMDEnum.SuperResolutionSwitch.callCmd, superResolutionOn ? "1" : "0", "", "");
                } else {
                    stateManager.pendingTasks.put("superResolutionSwitch", new SuperResolutionSwitchTask(superResolutionOn));
                }

                // Called after the flag is settled, so the report goes out only when this format
                // change turned the feature on.
                reportSuperResolutionInfo();
                return true;
            }
            // 超分失败xx次后的通知
            case 30013: {
                WLLog.e(superResolutionLogTag, "超分失败20次----");
                // Repeated failure forces the feature off, so the queued task below always carries
                // false.
                superResolutionOn = false;

                //超分已结束bridge未ready,将结果缓存稍后再call
                WLCGGameAdapter stateManager = (WLCGGameAdapter) connectState;
                if (stateManager.started) {
                    GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
                    gameActivity.AndroidCmd(CMDEnum.SuperResolutionSwitch.callCmd, "0", "", "");
                } else {
                    stateManager.pendingTasks.put("superResolutionSwitch", new SuperResolutionSwitchTask(superResolutionOn));
                }

                // The resize reset below runs only while the start service's stateFlag is set;
                // otherwise it is just logged.
                if (WLCGStartService.getInstance().stateFlag) {
                    JSONObject resizeRequest = new JSONObject();
                    try {
                        // Builds a zero-width, zero-height request with the resize texture closed.
                        resizeRequest.put("resize_width", 0);
                        resizeRequest.put("resize_height", 0);
                        resizeRequest.put("open_resize_texture", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String requestParams = resizeRequest.toString();
                    // The resize is queued only when the adapter has not started and has a start
                    // error; in every other case, including not started without an error, it is
                    // sent at once.
                    if (!stateManager.started && stateManager.startError) {
                        stateManager.pendingTasks.put("resize", new ResizeTask(requestParams));
                    } else {
                        GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
                        String dispatcherTag = GameActivity.TAG;
                        LogHelper.log("resize: ", requestParams, dispatcherTag);
                        gameActivity.AndroidCmd(CMDEnum.ReSize.callCmd, requestParams, "", "");
                        // 重新发送resize前先移除上一次的重试任务
                        if (gameActivity.mainHandler != null) {
                            // Cancels the previous retry first, so at most one delayed retry is
                            // pending; without this each call would stack another retry.
                            if (gameActivity.resizeRetryTask != null) {
                                WLLog.d(dispatcherTag, "removeResizeRetryRunnable-----------");
                                gameActivity.mainHandler.removeCallbacks(gameActivity.resizeRetryTask);
                            }
                            // The retry resends the same request after 1000 ms, and its reference
                            // is kept so the next resize can cancel it.
                            ResizeRetryTask retryRunnable = new ResizeRetryTask(() -> gameActivity.AndroidCmd(CMDEnum.ReSize.callCmd, requestParams, "", ""));
                            gameActivity.resizeRetryTask = retryRunnable;
                            gameActivity.mainHandler.postDelayed(retryRunnable, 1000L);
                        }
                    }
                } else {
                    WLLog.d(superResolutionLogTag, "not to call sr resize !!!");
                }

                // The same failure tip goes to the listener as 6450 and to the log point as 6443.
                String superResolutionFailedTip = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_failed_morethan20);
                listener.startGameInfo(6450, superResolutionFailedTip);
                WLCGStartService.logPoint(6443, superResolutionFailedTip);
                return true;
            }
            // 超分初始化OPEN GL ES失败,需要切换为java解码
            case 30015: {
                // The error info is passed on unchanged as 6450 and logged as 6433 before the
                // decoder is switched.
                WLLog.d(superResolutionLogTag, "super_resolution_init_openglerror:" + info);
                listener.startGameInfo(6450, info);

                WLCGStartService.logPoint(6433, info);

                VideoGameController decodeManager = GameConfigManager2.getInstance().gameActivity.mediaCodecController;
                WLLog.d(decodeManager.logTag, "ndkDecodeFail use java decode");
                // 只切换到同步/异步java解码,其他配置按同步处理
                int targetDecodeType = DecodeConfigs.videoPlayType;
                if (targetDecodeType != 1 && targetDecodeType != 2) {
                    WLLog.d(decodeManager.logTag, "config videoPlayType is not sync/async,use sync");
                    targetDecodeType = 1;
                }
                int currentDecodeType = decodeManager.playStats.getCodecMode();
                // Nothing is replaced or reported when the current codec already runs in the
                // target mode.
                if (targetDecodeType == currentDecodeType) {
                    WLLog.d(decodeManager.logTag, "目前已经是[" + targetDecodeType + "]解码，不做切换");
                } else {
                    WLLog.d(decodeManager.logTag, "chane decode from[" + currentDecodeType + "] to[" + targetDecodeType + "]");
                    // A running codec is stopped before the decoder object below replaces it.
                    if (decodeManager.playStats.isRunning()) {
                        decodeManager.playStats.stopCodec();
                    }
                    JSONObject changeDecodeInfo = new JSONObject();
                    try {
                        // Maps mode 1, 2, 4 and 8 to the java sync, java async, ndk and no-decode
                        // names; any other mode gives an empty name.
                        changeDecodeInfo.put("from",
                                currentDecodeType == 1
                                        ? WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_java_sync)
                                        : currentDecodeType == 2
                                        ? WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_java_async)
                                        : currentDecodeType == 4
                                        ? WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_ndk)
                                        : currentDecodeType == 8
                                        ? WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_no_decode)
                                        : "");
                        // The target here is already 1 or 2, so only the first two branches can
                        // match.
                        String toDecodeName = "";
                        if (targetDecodeType == 1) {
                            toDecodeName = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_java_sync);
                        } else if (targetDecodeType == 2) {
                            toDecodeName = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_java_async);
                        } else if (targetDecodeType == 4) {
                            toDecodeName = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_ndk);
                        } else if (targetDecodeType == 8) {
                            toDecodeName = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_no_decode);
                        }
                        changeDecodeInfo.put("to", toDecodeName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    (decodeManager.playStats = VideoDecoderFactory.create(targetDecodeType)).getDynamicParams().mGameSchemeEnum = decodeManager.gameScheme;
                    // The from/to JSON is reported as an activeChangeDecode event whether or not a
                    // bridge is set.
                    decodeManager.reportGameEvent("activeChangeDecode", "activeChangeDecode", null, changeDecodeInfo);
                    DecodeCallback eventListener = decodeManager.gameBridge;
                    // The bridge is cast to GameSession and receives the same JSON as message
                    // 6270; with no bridge the message is skipped.
                    if (eventListener != null) {
                        String changeDecodeParams = changeDecodeInfo.toString();
                        ((GameSession) eventListener).sendMessageWithArg(6270, changeDecodeParams, 0L);
                    }
                }
                return true;
            }
            // Handles a resize that got no response like the 30013 switch-off, but without the
            // resize reset or retry.
            case 30011: {
                LogHelper.log("resize_not_response:", info, superResolutionLogTag);
                superResolutionOn = false;

                //超分已结束bridge未ready,将结果缓存稍后再call
                WLCGGameAdapter stateManager = (WLCGGameAdapter) connectState;
                if (stateManager.started) {
                    GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
                    gameActivity.AndroidCmd(CMDEnum.SuperResolutionSwitch.callCmd, "0", "", "");
                } else {
                    stateManager.pendingTasks.put("superResolutionSwitch", new SuperResolutionSwitchTask(superResolutionOn));
                }

                // The raw info goes to the listener as 6450 and to the log point as 6444.
                listener.startGameInfo(6450, info);

                WLCGStartService.logPoint(6444, info);
                return true;
            }

            // Resize results: info containing "success" is only logged, and every result is logged
            // as 6445.
            case 30010:
                if (info.contains("success")) {
                    info.contains("result=true");
                }
                if (info.contains("success")) {
                    WLLog.d(superResolutionLogTag, "resize成功：" + info);
                } else {
                    WLLog.d(superResolutionLogTag, "resize失败:" + info);
                    // A failure mentioning "disable env" is only logged; any other failure also
                    // shows the resize-failed tip to the listener as 6450.
                    if (info.contains("disable env")) {
                    } else {
                        WLLog.d(superResolutionLogTag, "ignore this resize [" + info + "]");
                        listener.startGameInfo(6450, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_resize_failed));
                    }
                }
                WLCGStartService.logPoint(6445, "resize state：" + info);
                return true;
        }
        // Any other id is left to the caller, as the false return tells it.
        return false;
    }
}
