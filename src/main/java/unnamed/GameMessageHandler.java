/*
 * Handles the messages a cloud game session posts to the main thread and routes each one, by its
 * what code, to a WLCGGameAdapter, that adapter's listener and optional services looked up through
 * WLCGProtocolService. Every case casts gameCallback to WLCGGameAdapter, and many cases read and
 * update that adapter's fields: counters, timers, codec, surface view and layout. The static
 * sErrorReported flag lets only the first start error through after each construction. Messages
 * cover periodic stream statistics, cursor state, the first game screen, decoder errors and codec
 * changes, raw and keyed data channel payloads, and adding or reloading the render view.
 */
package unnamed;

import com.obrevo.mobile.protocol.GetSdkSdpProtocol;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.obrevo.entities.TransDataEntity;
import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.media.entity.VideoDecoderChangeEntity;
import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.GameMsg;
import com.obrevo.mobile.entity.SdpBridgeInfo;
import com.obrevo.protocol.GetConnectIpProtocol;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.callback.WLCGStreamListener;
import com.obrevo.solid.entity.AddRenderViewEntity;
import com.obrevo.solid.entity.ReloadRenderViewEntity;
import com.obrevo.solid.entity.SendSdkInfo;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.solid.entity.constant.WLCGGameHandlerConstant;
import com.obrevo.solid.livedata.WellLinkMouseLiveData;
import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGDeviceUtil;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.WLCGTaskRunnable;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameDataChannelProtocol;
import com.obrevo.utils.prototol.GameStateProtocol;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.CallSystemActionEnum;
import com.eldanex.bridge.listener.IWeChatFunCallback;
import com.eldanex.bridge.listener.WLCGListener;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound to the main looper, so every case below runs on the UI thread, which the view calls in
 * cases 17 and 18 need.
 */
public final class GameMessageHandler extends Handler implements WLCGGameHandlerConstant {

    public static final String LOG_TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GameHandler");
    /**
     * Static, so it is shared by all instances: each new handler resets it to false for all of
     * them, and the first case 101 message after that sets it, so later start errors are dropped
     * until the next construction.
     */
    public static boolean sErrorReported = false;

    /**
     * When null, handleMessage drops each message with a debug log. Every case casts it to
     * WLCGGameAdapter, so any other implementation throws ClassCastException, which handleMessage
     * catches.
     */
    public GameCallback gameCallback;

    /**
     * Resets the shared start-error flag, so a start error is reported again for the session this
     * handler serves.
     */
    public GameMessageHandler(GameCallback callback) {
        super(Looper.getMainLooper());
        this.gameCallback = callback;
        sErrorReported = false;
    }

    /**
     * Catches every exception thrown during dispatch, so a bad payload (a null obj, a wrong cast,
     * a number that fails to parse) is printed and the message is dropped instead of escaping into
     * the main Looper.
     */
    @Override
    public final void handleMessage(Message message) {
        try {
            if (gameCallback != null) {
                handleGameMessage(message);
            } else {
                WLLog.d(LOG_TAG, "maybe exitgame");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public, so a direct caller bypasses both the null check on gameCallback and the exception
     * catch in handleMessage. Cases that read message.obj without a type check assume the type
     * each case expects.
     */
    public final void handleGameMessage(Message message) {
        switch (message.what) {
            // Asks the listener to show its configuration view. The message carries no payload.
            case 23: {
                WLCGGameAdapter adapter = (WLCGGameAdapter) gameCallback;
                adapter.listener.showConfigView();
                break;
            }
            case 24: {
                // Periodic stream statistics: obj is JSON text for a GameMsg. Both counters are
                // bumped before parsing, so even a payload that fails to parse still counts toward
                // the next statistics report.
                GameCallback gameCallback = this.gameCallback;
                String param = message.obj.toString();
                WLCGGameAdapter gameAdapter = (WLCGGameAdapter) gameCallback;
                gameAdapter.frameCounter++;
                gameAdapter.lastFrameCount++;
                try {
                    // A parse failure or null result skips this whole block. Because the block has
                    // its own catch, the refresh-rate check in the next try still runs for the
                    // same message.
                    GameMsg gameMsg = GsonUtils.parseObject(param, GameMsg.class);
                    if (gameMsg != null) {
                        // Each service is optional and is cast to one concrete class, so a
                        // registered service of another class throws, which the local catch
                        // handles by skipping the rest of this block.
                        GameLifeCallback2 callback = WLCGProtocolService.getService(GameLifeCallback2.class);
                        if (callback != null) {
                            ((NetworkStatisticsReporter) callback).collectNetworkData(gameMsg, gameAdapter.listener);
                        }

                        MsgProtocol msgProtocol = WLCGProtocolService.getService(MsgProtocol.class);
                        if (msgProtocol != null) {
                            ((RenderFpsQualityChecker) msgProtocol).checkRenderFps(gameMsg, gameAdapter.listener);
                        }
                        // A delay of 0 is rewritten to -1 before the values reach
                        // updateDownloadLimit, the statistics report and the save task, so they
                        // never see 0 for either delay.
                        if (gameMsg.getNetWorkDelay() == 0) {
                            gameMsg.setNetWorkDelay(-1);
                        }
                        if (gameMsg.getNetWorkDelayUDP() == 0) {
                            gameMsg.setNetWorkDelayUDP(-1);
                        }
                        gameAdapter.updateDownloadLimit(gameMsg);
                        // Reports once every receiveDataTime messages: with receiveDataTime 5,
                        // frameCounter hits 5 on the fifth message, is reset to 0, and the next
                        // report comes on the tenth. The service lookup only checks that
                        // statistics are enabled, because reportStatistics is called statically.
                        if (gameAdapter.frameCounter >= gameAdapter.receiveDataTime) {
                            gameAdapter.frameCounter = 0;
                            GameStatsReporter statistics = WLCGProtocolService.getService(GameStatsReporter.class);
                            if (statistics != null) {
                                GameStatsReporter.reportStatistics(gameMsg, gameAdapter.listener);
                            }
                        }

                        // The save runs through AsyncTask.run with the parsed message and the
                        // adapter, off this dispatch path.
                        AsyncTask.run(new GameDataSaveTask(gameAdapter, gameMsg), 100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Detects a frame rate set higher than the display can show. The check runs
                    // only when a refresh rate is known (above 0) and fps exceeds it by more than
                    // 5: at refreshRate 60, fps 66 qualifies but fps 65 does not.
                    int refreshRate = gameAdapter.refreshRate;
                    if (refreshRate > 0 && gameAdapter.fps > refreshRate + 5) {
                        long now = System.currentTimeMillis();
                        // The first qualifying message only starts a 5-second window. A later
                        // message at least 5000 ms on rereads the device refresh rate and reports
                        // only if fps is still more than 5 above it.
                        if (gameAdapter.lastStatsTime == 0L) {
                            gameAdapter.lastStatsTime = now;
                        } else if (now - gameAdapter.lastStatsTime >= 5000) {
                            // Rereads the device refresh rate so that a display whose rate changed
                            // during the window is not reported. Example: stored 60, fps 90,
                            // reread 120 gives 125 < 90 false, so nothing is reported.
                            gameAdapter.refreshRate = WLCGDeviceUtil.INSTANCE.getRefreshRate(gameAdapter.activity);
                            if (gameAdapter.refreshRate + 5 < gameAdapter.fps) {

                                // Info 6152 carries the localized message, the configured fps and
                                // the refresh rate just read, as a JSON map passed to
                                // handleGameInfo.
                                Map<String, Object> hashMap = new HashMap<>();
                                hashMap.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_setfps_error_message));
                                hashMap.put("setFps", gameAdapter.fps);
                                hashMap.put("reFreshRate", gameAdapter.refreshRate);
                                gameAdapter.handleGameInfo(6152, GsonUtils.toJSONString(hashMap));

                                WLLog.e(WLCGGameAdapter.TAG, "当前设备的刷新率不足，不能跑当前设置的fps   上抛6152状态码  " +
                                        "RefreshRate " + WLCGDeviceUtil.INSTANCE.getRefreshRate(gameAdapter.activity) + "  setFps ：" + gameAdapter.fps);
                            }
                            // The window restarts whether or not a report was sent, so a
                            // persistent mismatch is reported again roughly every 5 seconds for as
                            // long as it lasts.
                            gameAdapter.lastStatsTime = 0L;
                        }
                    } else {
                        // Any message where fps is back within the limit, or where no refresh rate
                        // is known, records the current pair and clears the window, so the 5
                        // seconds must be continuous.
                        gameAdapter.lastRefreshRate = refreshRate;
                        gameAdapter.lastFps = gameAdapter.fps;
                        gameAdapter.lastStatsTime = 0L;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 35: {
                // Cursor style: the raw JSON goes to the listener before parsing, so the listener
                // still receives it when the JSON is malformed and only the LiveData updates are
                // lost.
                String param = message.obj.toString();
                WLCGGameAdapter adapter1 = (WLCGGameAdapter) gameCallback;
                adapter1.listener.onCursorData(param);
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    // postValue publishes to observers from any thread. isShow above 0 means
                    // visible, and a missing or non-numeric isShow reads as 0, which means hidden.
                    WellLinkMouseLiveData.sMouseShowLiveData.postValue(jsonObject.optInt("isShow") > 0);
                    WellLinkMouseLiveData.sMouseStyleLiveData.postValue(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 36: {
                // Cursor position arrives as arg1 and arg2, with no obj.
                WLCGGameAdapter adapter = (WLCGGameAdapter) gameCallback;
                adapter.listener.onCursorPos(message.arg1, message.arg2);
                break;
            }
            case 44: {
                // obj must be a String. isLogin is true only for the exact text "login_ready", and
                // the raw text is passed along either way. Without a WeChat callback the message
                // is ignored.
                String msg = (String) message.obj;
                WLCGGameAdapter adapter = (WLCGGameAdapter) gameCallback;
                boolean isLogin = "login_ready".equals(msg);
                IWeChatFunCallback weChatCallback = adapter.weChatCallback;
                if (weChatCallback != null) {
                    weChatCallback.onGamePadSwitchMouse(isLogin, msg);
                }
                break;
            }
            case 110: {
                // Any other obj type is ignored. The info is reported with the application context
                // held by WLCGStartService.
                if (message.obj instanceof SendSdkInfo) {
                    SendSdkInfo sdkInfo = (SendSdkInfo) message.obj;
                    sdkInfo.getThrow2App();
                    Context context = WLCGStartService.appContext;
                    ReportFactory.reportSdkInfo(context, sdkInfo);
                }
                break;
            }
            case 100: {
                // Generic info: arg1 is the code and obj the text. A null obj throws on toString,
                // which handleMessage catches.
                GameCallback callback = this.gameCallback;
                int code = message.arg1;
                String info = message.obj.toString();
                ((WLCGGameAdapter) callback).handleGameInfo(code, info);
                break;
            }
            case 101: {
                // Only the first start error after construction reaches handleStartError. Later
                // ones break out silently until a new handler resets the flag.
                if (sErrorReported) break;
                sErrorReported = true;
                String errMsg = (String) message.obj;
                GameCallback callback = this.gameCallback;
                int errorCode = message.arg1;
                WLCGGameAdapter gameAdapter = (WLCGGameAdapter) callback;
                gameAdapter.handleStartError(errorCode, errMsg);
                break;
            }
            case 19: {
                // First game screen. The tasks queued while waiting for it run first, then the
                // queue is cleared, so each runs once. The queue's values must be WLCGTaskRunnable
                // or the cast throws.
                WLCGGameAdapter adapter1 = (WLCGGameAdapter) gameCallback;
                WLLog.d(WLCGGameAdapter.TAG, "startGameScreen");
                // run the tasks that were waiting for the first game screen
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) adapter1.pendingTasks).entrySet()) {
                    ((WLCGTaskRunnable) entry.getValue()).run();
                }
                // Clearing the queue, setting started and dropping the start-check task and
                // runnable mark the start as complete for the rest of the adapter.
                adapter1.pendingTasks.clear();
                adapter1.started = true;
                adapter1.startCheckTask = null;
                adapter1.startCheckRunnable = null;
                // The stream listener's first-frame callback with value 2 fires only when both
                // AutoReconnectProtocol and FileTransferDispatcher are registered and a stream
                // listener is set.
                if (WLCGProtocolService.getService(AutoReconnectProtocol.class) != null) {
                    adapter1.adapterParams.isOpenAutoReConnect();
                    FileTransferDispatcher streamService = WLCGProtocolService.getService(FileTransferDispatcher.class);
                    if (streamService != null) {
                        WLCGStreamListener streamListener = streamService.streamListener;
                        if (streamListener != null) {
                            streamListener.onFirstFrame(2);
                        }
                    }
                }
                // Reports the time from connection start to first screen in milliseconds, as text:
                // connectStartTime 1000 and now 3500 give "2500".
                adapter1.reportEvent(6038, "" + (System.currentTimeMillis() - adapter1.connectStartTime));
                try {
                    WLLog.d(WLCGGameAdapter.TAG, "will set bitrate to " + adapter1.resetBitrate + "\ncusBitrateGear to " + adapter1.bitrateGear +
                            "\nautoBitrateAdjust to " + adapter1.minBitrate + "\nsetFps to " + adapter1.currentFps);
                    // Settings stored before the stream was up are applied now. Each is applied
                    // only when set: a bitrate above 0, a gear above -2 (so -1 applies and -2
                    // means unset), an auto-adjust value above 0 and an fps above 0. An exception
                    // here skips the remaining settings but not the notifications below.
                    if (adapter1.resetBitrate > 0) {
                        adapter1.setBitrate(adapter1.resetBitrate);
                    }
                    if (adapter1.bitrateGear > -2) {
                        int bitrateGear = adapter1.bitrateGear;
                        GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
                        WLLog.d(GameActivity.TAG, "setVideoBitrateGear -> " + bitrateGear);
                        // The gear and auto-adjust commands reach the remote side only while the
                        // shared GameActivity reports gameRunning. Otherwise they are dropped, not
                        // queued.
                        if (gameActivity.gameRunning) {
                            gameActivity.AndroidCmd(CMDEnum.SET_VIDEO_BITRATE_GEAR.callCmd, "" + bitrateGear, "", "");
                        }
                    }
                    if (adapter1.minBitrate > 0) {
                        int autoBitrateAdjust = adapter1.minBitrate;
                        GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
                        if (gameActivity.gameRunning) {
                            WLLog.e(GameActivity.TAG, "autoBitrateAdjust -> " + autoBitrateAdjust);
                            gameActivity.AndroidCmd(CMDEnum.AUTO_BITRATE_ADJUST.callCmd, "" + autoBitrateAdjust, "", "");
                        }
                    }
                    if (adapter1.currentFps > 0) {
                        adapter1.setFps(adapter1.currentFps);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The protocol service is told about the first screen before the listener.
                GameStateProtocol gameStateProtocol = WLCGProtocolService.getService(GameStateProtocol.class);
                if (gameStateProtocol != null) {
                    gameStateProtocol.onStartGameScreen();
                }
                // isSurfaceReady makes the listener hear startGameScreen once, even if case 19
                // arrives again.
                if (!adapter1.isSurfaceReady) {
                    adapter1.isSurfaceReady = true;
                    adapter1.listener.startGameScreen();
                }
                // The first-screen time goes to the crash catcher only for the NoHotfix SDK type.
                // Every other type skips it.
                switch (SdkConfigUtils.getSdkType()) {
                    case NoHotfix:
                        CrashCatchFactory.getInstance().setFirstGameScreenTime(System.currentTimeMillis());
                        break;
                    default:
                        break;
                }
                break;
            }
            case 26: {
                // Decoder creation failure, described by a bundle. Each string defaults to empty
                // when missing, so the mimeType substring checks never see null.
                BaseBundle data = message.getData();
                if (data == null) {
                    break;
                }
                String mimeType = data.getString("mimeType", "");
                String errorMsg = data.getString("msg", "");
                String error = data.getString("errorMsg", "");
                String codecType = "";
                // AV1 is tested first, then H265, then H264. A mimeType that contains none of them
                // leaves codecType empty, and the listener and the 6170 info then get "".
                if (mimeType.contains(CodecTypeEnum.AV1.mimeType)) {
                    codecType = "AV1";
                } else if (mimeType.contains(CodecTypeEnum.H265.mimeType)) {
                    codecType = "H265";
                } else if (mimeType.contains(CodecTypeEnum.H264.mimeType)) {
                    codecType = "H264";
                }
                WLCGGameAdapter adapter = (WLCGGameAdapter) gameCallback;
                adapter.listener.videoCodecError(codecType);
                // If a put throws, the JSON built so far is still sent as info 6170.
                JSONObject resultJson = new JSONObject();
                try {
                    resultJson.put("errorMsg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_create_decoder_failed, codecType, error));
                    resultJson.put("msg", errorMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((WLCGGameAdapter) gameCallback).handleGameInfo(6170, resultJson.toString());
                break;
            }
            case 28: {
                // Keyed data: obj must be a byte array and the key comes from the bundle.
                BaseBundle data = message.getData();
                if (data == null) {
                    break;
                }
                String key = data.getString("key");
                WLCGGameAdapter adapter1 = (WLCGGameAdapter) this.gameCallback;
                byte[] dataMsg = (byte[]) message.obj;
                // The channel service, if any, sees the payload before the listener, with false as
                // its third argument. The listener always gets it too.
                GameDataChannelProtocol channelProtocol = WLCGProtocolService.getService(GameDataChannelProtocol.class);
                if (channelProtocol != null) {
                    channelProtocol.onGameDataWithKey(key, dataMsg, false);
                }
                adapter1.listener.onGameDataWithKey(key, dataMsg);
                break;
            }
            case 27: {
                // Raw game data: obj must be a byte array. handled decides whether the listener's
                // onGameData receives it; the channel service below always receives it, together
                // with that flag.
                GameCallback callback = this.gameCallback;
                byte[] dataMsg = (byte[]) message.obj;
                WLCGGameAdapter adapter1 = (WLCGGameAdapter) callback;
                boolean handled = false;
                // Prefix parsing happens only when GameLifeListener is registered. Without it,
                // every message goes to onGameData.
                if (WLCGProtocolService.getService(GameLifeListener.class) != null) {
                    WLCGListener listener = adapter1.listener;
                    String tag = ArmGameDataHandler.TAG;
                    WLLog.d(tag, "start handle onGameData " + dataMsg.length);
                    // the first 14 bytes name the message type, the rest is its body
                    int bodyLength = dataMsg.length - 14;
                    // An array shorter than 14 bytes skips prefix parsing. Exactly 14 bytes gives
                    // an empty body: a 20-byte message splits into a 14-byte prefix and a 6-byte
                    // body.
                    if (bodyLength >= 0) {
                        byte[] prefixBytes = new byte[14];
                        byte[] body = new byte[bodyLength];
                        System.arraycopy(dataMsg, 0, prefixBytes, 0, 14);
                        // Decoded with the platform default charset, and the prefix must match a
                        // case label exactly. Every label is 14 characters, padded with digits
                        // where needed.
                        String prefix = new String(prefixBytes);
                        WLLog.d(tag, "onGameData prefix=:".concat(prefix));
                        System.arraycopy(dataMsg, 14, body, 0, bodyLength);
                        // Each recognised prefix sets handled, so its payload never reaches
                        // onGameData. The default case leaves it false.
                        switch (prefix) {
                            case "ARM_SendEmail0":
                                ArmGameDataHandler.sendSystemAction(listener, new String(body), CallSystemActionEnum.send_email);
                                handled = true;
                                break;
                            case "ARM_SendEmail2":
                                ArmGameDataHandler.sendSystemAction(listener, new String(body), CallSystemActionEnum.send_email2);
                                handled = true;
                                break;
                            // The body is version text placed into a localized message and logged
                            // as point 6250. Nothing is sent to the listener.
                            case "INTERCEPT_VER0": {
                                String version = new String(body);
                                String interceptMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_intercept_app_version, version);
                                WLCGStartService.logPoint(6250, interceptMsg);
                                handled = true;
                                break;
                            }
                            case "OPEN_VIBRATE00":
                                ArmGameDataHandler.handleVibrate(adapter1, new String(body));
                                handled = true;
                                break;
                            case "WL_ARM_Url0000":
                                listener.startGameInfo(6079, new String(body));
                                adapter1.reportEvent(6165, "arm url");
                                handled = true;
                                break;
                            // Only logged and marked handled, so the listener never gets this
                            // payload. The channel service still gets it with handled set to true.
                            case "TRANS_PROTOBUF":
                                try {
                                    WLLog.d(tag, "parseProtobufData:rtc intercept fail!!!");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                handled = true;
                                break;
                            case "OPEN_AUDIO0000": {
                                String audioInfo = new String(body);
                                WLLog.debug_d(tag, audioInfo);
                                adapter1.reportEvent(6085, audioInfo);
                                ArmGameDataHandler.handleOpenAudioRecord(listener, audioInfo);
                                handled = true;
                                break;
                            }
                            case "ARM_Dial000000":
                                ArmGameDataHandler.sendSystemAction(listener, new String(body), CallSystemActionEnum.dial_phone);
                                handled = true;
                                break;
                            // A transfer failure is logged but the payload still counts as
                            // handled, so it is not passed to onGameData as a fallback.
                            case "TRANS_IMAGE000":
                                try {
                                    ArmGameDataHandler.handleTransData(bodyLength, body, listener);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    WLLog.e(ArmGameDataHandler.TAG, "传输数据 error:" + e.getMessage());
                                }
                                handled = true;
                                break;
                            case "ARM_CLIP_DATA0":
                                listener.startGameInfo(6084, new String(body));
                                adapter1.reportEvent(6165, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_receive_clipboard_arm));
                                handled = true;
                                break;
                            // Handled even when no sensor service is registered, so the payload is
                            // dropped instead of reaching onGameData.
                            case "OPEN_SENSOR000": {
                                String sensorInfo = new String(body);
                                SensorProtocol sensorProtocol = WLCGProtocolService.getService(SensorProtocol.class);
                                if (sensorProtocol != null) {
                                    ((SensorController) sensorProtocol).operateOpenSensor(listener, sensorInfo);
                                }
                                handled = true;
                                break;
                            }
                            case "ARM_Sendsms000":
                                ArmGameDataHandler.sendSystemAction(listener, new String(body), CallSystemActionEnum.send_sms);
                                handled = true;
                                break;
                            default:
                                WLLog.d(tag, "skip this onGameData : not cgIApp message");
                                break;
                        }
                    } else {
                        WLLog.d(tag, "skip this onGameData");
                    }
                }
                // Reached when no GameLifeListener is registered, when the array is shorter than
                // 14 bytes or when the prefix is unknown. The listener then gets the full original
                // bytes, prefix included.
                if (!handled) {
                    adapter1.listener.onGameData(dataMsg);
                }
                // Runs for every case 27 message, handled or not.
                GameDataChannelProtocol channelProtocol = WLCGProtocolService.getService(GameDataChannelProtocol.class);
                if (channelProtocol != null) {
                    channelProtocol.onGameData(dataMsg, handled);
                }
                break;
            }
            case 29: {
                // Structured transfer: the bundle's pipeJson describes the payload and obj carries
                // the raw bytes. Nothing happens unless a GameLifeListener is registered, and it
                // must be an ArmGameDataHandler.
                BaseBundle data = message.getData();
                if (data == null) {
                    break;
                }
                String pipeJson = data.getString("pipeJson");
                data.getInt("length");
                byte[] dataMsg = (byte[]) message.obj;
                WLCGGameAdapter adapter1 = (WLCGGameAdapter) this.gameCallback;
                GameLifeListener armProtocol = WLCGProtocolService.getService(GameLifeListener.class);
                if (armProtocol != null) {
                    WLCGListener listener = adapter1.listener;
                    ArmGameDataHandler armHandler = (ArmGameDataHandler) armProtocol;
                    LogHelper.log("pipeJson:", pipeJson, ArmGameDataHandler.TAG);
                    try {
                        JSONObject pipeObject = new JSONObject(pipeJson);
                        // jsonData takes precedence over fileData. A pipeJson with neither key is
                        // ignored, and malformed pipeJson is only printed.
                        if (pipeObject.has("jsonData")) {
                            armHandler.handleTransJson(adapter1, pipeObject.optJSONObject("jsonData"), listener);
                        } else if (pipeObject.has("fileData")) {
                            JSONObject fileData = pipeObject.optJSONObject("fileData");
                            // A file failure is turned into a 6078 error entity for the listener
                            // and the log, built from the fileData fields with missing ones
                            // defaulting to empty or 0.
                            try {
                                armHandler.handleTransFile(fileData, dataMsg, listener);
                            } catch (Exception e) {
                                WLLog.e(ArmGameDataHandler.TAG, "handleTransFileProtobuf fail", e);
                                String fileName = fileData.optString("name");
                                long fileSize = fileData.optLong("size");
                                long createTime = fileData.optLong("createTime");
                                long modifyTime = fileData.optLong("modifyTime");
                                int index = fileData.optInt("index");
                                String filePath = fileData.optString("filepath");
                                // The entity carries error code -3502 and the exception's stack
                                // trace as errorMsg. The index field is used only for the failure
                                // record below.
                                TransDataEntity entity = new TransDataEntity();
                                entity.errorCode = -3502;
                                entity.errorMsg = WLCGCommonUtils.getStackFromException(e);
                                entity.filePath = filePath;
                                entity.fileName = fileName;
                                entity.fileSize = fileSize;
                                entity.fileCTime = createTime;
                                entity.fileMTime = modifyTime;
                                String entityJson = GsonUtils.toJSONString(entity);
                                listener.startGameInfo(6078, entityJson);
                                WLCGStartService.logPoint(6078, entityJson);
                                // Records the failed file with its index, path, name and size,
                                // after the listener has been told.
                                armHandler.recordFailure(index, filePath, fileName, fileSize);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 30: {
                // Pad vibration. obj must be non-null, since its text is checked before anything
                // else.
                Object o = message.obj;
                if (WLCGStringUtils.isNotEmpty(o.toString())) {
                    String[] split = o.toString().split(",");
                    // A pad vibration: arg2 is the pad, obj is "left,right", so "120,80" gives the
                    // left motor 120 and the right motor 80. Any other number of parts is ignored.
                    // A non-numeric part throws NumberFormatException, which handleMessage swallows.
                    if (split.length == 2) {
                        int arg2 = message.arg2;
                        int leftMotor = Integer.parseInt(split[0]);
                        int rightMotor = Integer.parseInt(split[1]);
                        VibrationProtocol vibrationProtocol = WLCGProtocolService.getService(VibrationProtocol.class);
                        if (vibrationProtocol != null) {
                            ((VibrationStrengthParser) vibrationProtocol).updateConfig(((WLCGGameAdapter) gameCallback).listener, arg2, leftMotor, rightMotor);
                        }
                    }
                }
                break;
            }
            case 60: {
                // Any obj other than a decoder change entity is ignored.
                if (message.obj instanceof VideoDecoderChangeEntity) {
                    GameCallback callback = gameCallback;
                    VideoDecoderChangeEntity entity = (VideoDecoderChangeEntity) message.obj;
                    WLCGGameAdapter adapter1 = (WLCGGameAdapter) callback;
                    String jsonString = GsonUtils.toJSONString(entity);
                    // With no target codec the change counts as failed: it is reported as 6095 and
                    // sent to the listener as a start error with the customer code.
                    if (entity.getTargetCodec() == null) {
                        adapter1.reportEvent(6095, jsonString);
                        adapter1.listener.startGameError(6095, WLCGStartService.customerCode, jsonString);
                    } else {
                        // The new codec is stored on the adapter first. It is then copied into the
                        // game parameters and the SDP bridge info, but only when a
                        // GameParamProtocol is registered, and for the bridge only when a
                        // GetSdkSdpProtocol is too.
                        adapter1.codecType = entity.getTargetCodec();
                        GameParamProtocol gameParamProtocol = WLCGProtocolService.getService(GameParamProtocol.class);
                        if (gameParamProtocol != null) {
                            CodecTypeEnum codecType = adapter1.codecType;
                            WLCGSDKGameParam gameParam = ((GameParamImpl) gameParamProtocol).gameParam;
                            if (gameParam != null) {
                                gameParam.setCodecTypeEnum(codecType);
                            }
                            GetSdkSdpProtocol service = WLCGProtocolService.getService(GetSdkSdpProtocol.class);
                            if (service != null) {
                                SdpBridgeInfo bridgeInfo = service.getSdpBridgeInfo();
                                bridgeInfo.codecType = codecType.value;
                                service.updateSdpBridgeInfo(bridgeInfo);
                            }
                        }
                        // Connection details are fetched again with the decoder-change step, and
                        // ConnectInfoConsumer receives them on the adapter.
                        ConnectIpFetcher ispState = WLCGProtocolService.getService(ConnectIpFetcher.class);
                        if (ispState != null) {
                            ispState.getConnectEntity(GetConnectIpProtocol.Step.VIDEO_DECODER_CHANGE, new ConnectInfoConsumer(adapter1));
                        }
                        // A successful change is both reported and sent to the listener as info
                        // 6082, with the entity as JSON.
                        adapter1.reportEvent(6082, jsonString);
                        adapter1.listener.startGameInfo(6082, jsonString);
                    }
                }
                break;
            }
            case 18: {
                // Adds the render view, but only for a non-released adapter that has both a layout
                // and a surface view. Otherwise the message has no effect.
                if (message.obj instanceof AddRenderViewEntity) {
                    AddRenderViewEntity entity = (AddRenderViewEntity) message.obj;
                    WLCGGameAdapter adapter = (WLCGGameAdapter) gameCallback;
                    String tag = WLCGGameAdapter.TAG;
                    WLLog.d(tag, "addRenderSurface " + GsonUtils.toJSONString(entity));
                    if (!adapter.isReleased && adapter.gameLayout != null && adapter.surfaceView != null) {
                        CodecTypeEnum codecTypeEnum;
                        // A codec in the entity replaces the adapter's codec. Otherwise the
                        // adapter's current codec is kept and synced again as it is.
                        if (entity != null && entity.getCodecTypeEnum() != null) {
                            adapter.codecType = entity.getCodecTypeEnum();
                            codecTypeEnum = entity.getCodecTypeEnum();
                        } else {
                            codecTypeEnum = adapter.codecType;
                        }
                        Objects.toString(codecTypeEnum);
                        GameParamProtocol gameParamProtocol = WLCGProtocolService.getService(GameParamProtocol.class);
                        if (gameParamProtocol != null) {
                            CodecTypeEnum codecType = adapter.codecType;
                            WLCGSDKGameParam gameParam = ((GameParamImpl) gameParamProtocol).gameParam;
                            if (gameParam != null) {
                                gameParam.setCodecTypeEnum(codecType);
                            }
                            GetSdkSdpProtocol service = WLCGProtocolService.getService(GetSdkSdpProtocol.class);
                            if (service != null) {
                                SdpBridgeInfo bridgeInfo = service.getSdpBridgeInfo();
                                bridgeInfo.codecType = codecType.value;
                                service.updateSdpBridgeInfo(bridgeInfo);
                            }
                        }
                        // The codec sync above still happens when the view already has a parent,
                        // but the view is not added twice. Adding a child that already has a
                        // parent makes Android throw.
                        if (adapter.surfaceView.getParent() != null) {
                            WLLog.w(tag, "already addRenderSurface");
                            break;
                        }
                        // Fills the layout and is centred. Without an index it is added above the
                        // existing children, unlike the reload in case 17.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        params.gravity = Gravity.CENTER;
                        adapter.gameLayout.addView(adapter.surfaceView, params);
                        // The render-surface service is told only after the view is actually in
                        // the layout.
                        RenderSurfaceProtocol surfaceProtocol = WLCGProtocolService.getService(RenderSurfaceProtocol.class);
                        if (surfaceProtocol != null) {
                            surfaceProtocol.onRenderSurfaceAdded(adapter.activity, adapter.gameLayout);
                        }
                    }
                }
                break;
            }
            case 17: {
                // Reloads the render view. It needs a non-released adapter with a layout and a
                // surface view, and any other obj type is ignored.
                if (message.obj instanceof ReloadRenderViewEntity) {
                    ReloadRenderViewEntity entity = (ReloadRenderViewEntity) message.obj;
                    WLCGGameAdapter adapter = (WLCGGameAdapter) gameCallback;
                    WLLog.d(WLCGGameAdapter.TAG, "reloadRenderView " + GsonUtils.toJSONString(entity));
                    if (!adapter.isReleased && adapter.gameLayout != null) {
                        View renderView = adapter.surfaceView;
                        if (renderView != null) {
                            // The view is detached from whatever ViewGroup holds it, which need
                            // not be gameLayout, so it can then be added without the
                            // already-has-a-parent exception.
                            ViewParent parent = renderView.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView(adapter.surfaceView);
                            }
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            params.gravity = Gravity.CENTER;
                            // Index 0 puts the surface beneath every other child of the layout, so
                            // views added later stay on top of the video.
                            adapter.gameLayout.addView(adapter.surfaceView, 0, params);
                            // The last applied view and container sizes are cleared to 0,0 after each reload,
                            // so the next screen adaptation applies again.
                            adapter.pointOne.set(0, 0);
                            adapter.pointTwo.set(0, 0);
                            // The 6998 report carries the entity's code as reason and the matching
                            // text from CodecUtils. If a put throws, the partial JSON is still
                            // reported.
                            JSONObject resultJson = new JSONObject();
                            try {
                                resultJson.put("type", "reloadRenderView");
                                resultJson.put("methodName", "reloadRenderView");
                                resultJson.put("reason", entity.getCode());
                                resultJson.put("msg", CodecUtils.getReloadRenderViewErrorMessage(entity.getCode()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            adapter.reportEvent(6998, resultJson.toString());
                        }
                    }
                }
                break;
            }
            // Any other what code is ignored.
            default:
                break;

        }
    }
}
