/*
 * Holds the state of one cloud-game session and reacts to events from the native client layer.
 * connectServer resets the per-attempt flags and sends the init commands. onNativeEvent then
 * dispatches each native callback by its command text, updating shared statistics, codec and
 * resolution state, and turns events into numbered messages for mainHandler. reportStatistics
 * folds the gathered statistics into one report and drives resolution or decoder downgrades.
 * Disconnects go through onGameDisconnected and postMessageWithDelay, which share
 * disconnectPending so only one reason is reported, and resetState clears the session for reuse.
 */
package unnamed;

import com.obrevo.mobile.protocol.GetSdkSdpProtocol;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.obrevo.bussiness.config.service.WLCGSettingProtocol;
import com.obrevo.media.entity.DecodeDownParams;
import com.obrevo.media.entity.VideoDecoderChangeEntity;
import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.CloudDeviceStatusEntity;
import com.obrevo.mobile.entity.ConnectCGEntity;
import com.obrevo.mobile.entity.GameConfigParams;
import com.obrevo.mobile.entity.GameData;
import com.obrevo.mobile.entity.GameMsg;
import com.obrevo.mobile.entity.GameStatisticsData;
import com.obrevo.mobile.entity.GsSDPEntity;
import com.obrevo.mobile.entity.WeakNetworkObserve;
import com.obrevo.solid.entity.AddRenderViewEntity;
import com.obrevo.solid.entity.SendSdkInfo;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.solid.entity._enum.MsgTypeEnum;
import com.obrevo.mobile.entity.NDKMediaCodecCMDEnum;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.eldanex.storage.StorageProtol;
import com.obrevo.utils.WLCGDeviceUtil;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.ConnectTypeEnum;
import com.eldanex.bridge.entity.WLCGSetting;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/** Handle a single cloud-game session lifecycle. */
public abstract class GameSession implements DecodeCallback, GameCallback2 {

    /**
     * Tags
     */
    public static final String LOG_TAG_GAME = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("game-sdk");
    public static final String LOG_TAG_CODEC = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("codec");
    public static final String LOG_TAG_SWITCH = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("switch");
    public static final String LOG_TAG_SEND_DATA = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("sendData");
    public static final String LOG_TAG_AUDIO = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("audio");

    public static boolean sDebugFlag = false;
    
    public static final AtomicBoolean sStarted = new AtomicBoolean(false);

    public static final Object sSyncLock = new Object();
    /**
     * Set to true only at the end of a successful onConnected event and cleared at the start of
     * each connectServer attempt; onGameDisconnected reads it to choose between the
     * connect-failure message (6041) and the disconnect message (6075).
     */
    public volatile boolean connectSucceeded = false;
    public Context appContext;
    public Activity activity;
    public StorageProtol storage;

    /**
     * Used by onNativeEvent after a successful connect to send the device info and the auth
     * commands; the return value is not read there.
     */
    public abstract int sendCommand(String cmd, String arg, String arg1, String arg2);

    /**
     * Called once per successful onConnected event, after the device info and any auth commands
     * have been sent and before connectSucceeded becomes true.
     */
    public abstract void onGameReady();

    public abstract void onSizeChanged(int width, int height);

    public abstract void applyVideoParams(int videoWidth, int videoHeight, int frameRate, int bitrate, int minBitrate, int maxBitrate, int iframeInterval);

    /**
     * Task Handler
     */
    public MainHandler workHandler;
    /**
     * Every sender in this class checks this handler for null before posting, except sendSdkInfo,
     * which expects it to be set.
     */
    public GameMessageHandler mainHandler = null;

    /**
     * Flag
     */
    public boolean videoStarted = false;
    /**
     * Set by the first postMessageWithDelay call and cleared by connectServer; while true,
     * onGameDisconnected skips its own generic error message because a specific reason is already
     * queued.
     */
    public boolean disconnectPending = false;
    /**
     * Becomes true in connectServer when gameConfig.isConnected is already set, which switches
     * that attempt to the reconnect path and stops first_video from sending message 6111.
     */
    public boolean wasConnected = false;
    /**
     * Counter used by reportStatistics to decide when a report is built; reset to 0 by resetState.
     */
    public int statisticsTick = 0;
    /**
     * Set on onDisconnect, on any OnAuthResult event and on offline code 1110; cleared only by
     * resetState.
     */
    public boolean disconnectFlag = false;
    /**
     * While true, the audio_lost, video_lost and stutter-text events are not forwarded to
     * mainHandler.
     */
    public boolean lostReportSuppressed = false;

    /** Flag to indicate if connection has been initiated */
    public boolean connectInProgress = false;

    /** Flag to indicate if user requested to connect */
    public boolean connectRequested = false;

    /** Flag to indicate if game is running or stopped */
    public boolean gameRunning = false;
    /**
     * Copied from the connect entity in connectServer; when true, the onConnected success path
     * sends the AUTH_V2 command plus AUTH or AUTH_EX and arms authRetryRunnable.
     */
    public boolean needAuth = false;
    /**
     * Guards the RTC_SDP_PASS event so only the first one sets the codec and requests a render
     * view; later ones only update currentCodecType.
     */
    public boolean rtcSdpPassed = false;
    public volatile boolean initCodecPending = false;
    /**
     * Written by BitrateChange and repeated RTC_SDP_PASS events, and cleared to null by
     * connectServer and resetState.
     */
    public CodecTypeEnum currentCodecType = null;
    public boolean mediaCodecReset = false;

    public final VideoGameController mediaCodecController = new VideoGameController();

    public final GameConfigParams gameConfig = new GameConfigParams();
    public final GlobalInfo bitrateInfo = new GlobalInfo();
    public final GameStatisticsData gameStatistics = new GameStatisticsData();
    public GsSDPEntity gsSdpInfo = new GsSDPEntity();

    public RotationHelper pendingTask;

    /**
     * Audio and Video
     */
    public SendState pendingDecoderChange;
    /**
     * Receives server sizes from BitrateChange, where a true return from updateServerSize triggers
     * the size-change handling, and decoded sizes from ResolutionChanged.
     */
    public VideoRenderer resolutionManager;
    /** The decoded video size, kept by the decoders on every output format change. */
    public final VideoSizeInfo videoSize = new VideoSizeInfo();
    public AudioPlayer audioPlayer;
    /**
     * Checked on a BitrateChange whose size update returns true; if set, an I-frame is requested
     * and the flag is cleared.
     */
    public boolean resolutionChangeRequested = false;

    /**
     * Only 0 and 1 have an effect: with gameConfig.handleMuteButton set, switchAudioVideo keeps
     * audio closed for these values; the default 2 opens audio with video.
     */
    public int audioMode = 2;

    /**
     * Client data
     */
    public int dataIndex;
    /**
     * Created lazily by cacheGameData and keyed by the index it returns, so a BusinessDataConfirm
     * event carrying that index can remove the entry through takeGameData.
     */
    public LinkedHashMap<Integer, GameData> gameDataMap;
    /**
     * Held by takeGameData and by resetState while they touch gameDataMap and dataIndex.
     */
    public final ReentrantLock dataLock = new ReentrantLock();

    /**
     * protocol type
     */
    public final WeakNetworkObserve networkObserver = new WeakNetworkObserve();
    /**
     * Replaced by connectServer from the connect entity; any value other than WEB_TRANSPORT makes
     * the onConnected success path request a render view (what 18) with DecodeConfigs.codecType.
     */
    public ConnectTypeEnum connectType = ConnectTypeEnum.WEB_TRANSPORT;

    /**
     * Runnable
     */
    public final GameDataResendTask statsRunnable = new GameDataResendTask(this);
    public final StateRunnable stateRunnable = new StateRunnable(this);
    public final GameLoopRunnable connectRunnable = new GameLoopRunnable(this);
    public final MultiWindowChecker deferredRunnable = new MultiWindowChecker(this);
    public final VerifyTimeoutTask authRetryRunnable = new VerifyTimeoutTask(this);
    public final ConnectTimeoutRunnable connectTimeoutRunnable = new ConnectTimeoutRunnable(this);
    public final ResumeRunnable resumeRunnable = new ResumeRunnable(this);
    /**
     * When set, a ReSize result event removes it from workHandler so the pending resize retry does
     * not run.
     */
    public ResizeRetryTask resizeRetryTask;

    /**
     * Dynamic decoder switching
     */
    public volatile boolean decoderChanging = false;

    /**
     * Marks the session active because the player operated it; the first mark after a reset is
     * reported.
     */
    public final void updateOperateTime() {
        ActiveStateTracker instance = WLCGProtocolService.getService(ActiveStateTracker.class);
        if (instance != null) {
            instance.notifyActive(this);
        }
    }

    /**
     * Routes through onGameDisconnected with throwError true, so a reason message is posted unless
     * one is already pending.
     */
    public final void releaseGame() {
        onGameDisconnected(true, null);
    }

    /**
     * Creates the player only once per session and reuses it afterwards; each call clears the
     * stopping flag even when playback is already running.
     */
    public final void startAudioPlayer() {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(new DotCallbackImpl(this));
            audioPlayer.init();
        }
        audioPlayer.stopping = false;
        AudioPlayer player = audioPlayer;
        String tag = AudioPlayer.TAG;
        WLLog.d(tag, "start");
        // A second start while playing does nothing, so the queued audio is kept.
        if (player.started) {
            WLLog.d(tag, "already started");
        } else {
            player.started = true;
            player.queue.clear();
            // A leftover thread is only logged; the reference is then replaced by a new
            // AudioPlayThread.
            if (player.playThread != null) {
                Log.e(tag, "Last mAudioPlayThread not stopped");
            }
            player.playThread = new AudioPlayThread(player);
            player.playThread.start();
        }
    }

    /**
     * Maps the game scheme to the downgrade mode used by reportStatistics and
     * onVideoDecoderChange: 1 means lower the decoder, 2 means lower the resolution, -1 means
     * neither. ARM games return 1 when fixed resolution is set (GameInfo fixed_resolution, default
     * true) and 2 otherwise; X86 games always return 1.
     */
    public final int getResolutionMode() {
        switch (gameConfig.mGameSchemeEnum) {
            case ARM_GAME:
                return gameConfig.armGameIsFixedResolution ? 1 : 2;
            case X86_GAME:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Packs the four strings into one JSON object and posts it as a code-31000 message; nothing is
     * built when mainHandler is null. A JSONException during packing is only printed, so the
     * partial object is still sent.
     */
    public final void sendCmdJson(String cmd, String arg, String arg1, String arg2) {
        if (mainHandler != null) {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("cmd", cmd);
                jsonObj.put("arg", arg);
                jsonObj.put("arg1", arg1);
                jsonObj.put("arg2", arg2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Goes through sendMessageWithArg, so the message arrives with what 100 and the code
            // in arg1.
            sendMessageWithArg(31000, jsonObj, 0);
        }
    }

    public final void stopAudioVideo() {
        switchAudioVideo(false);
    }

    /**
     * Returns the session to its initial state so the same object can run another connect. Expects
     * this to be a GameActivity because of the touchDownSent cast.
     */
    public final void resetState() {
        currentCodecType = null;
        initCodecPending = false;
        statisticsTick = 0;
        bitrateInfo.videoBitrate = 0;
        disconnectFlag = false;
        wasConnected = false;
        ((GameActivity) this).touchDownSent = false;
        connectSucceeded = false;
        lostReportSuppressed = false;
        gameRunning = false;
        needAuth = false;
        gameConfig.resetData();
        gameStatistics.resetAllData();
        // The map and index are cleared under dataLock so a concurrent takeGameData sees either
        // the old map or the emptied one.
        dataLock.lock();
        try {
            if (gameDataMap != null) {
                gameDataMap.clear();
            }
            dataIndex = 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataLock.unlock();
        }

        // The controller and its DecodeDownController are reset field by field, and their handlers
        // drop all queued callbacks, so no delayed downgrade or reset from the old session fires
        // in the new one.
        WLLog.e(mediaCodecController.logTag, "resetData");
        mediaCodecController.containerDestroyed = false;
        mediaCodecController.destroyRequested = false;
        mediaCodecController.surfaceReady = false;
        mediaCodecController.resetCount = 0;
        mediaCodecController.codecResetting.set(false);
        DecodeDownController downController = mediaCodecController.resolutionManager;
        downController.originSize.set(0, 0);
        downController.currentSize.set(0, 0);
        downController.dropSizeCount = 0;
        downController.h264WarningShown = false;
        downController.decodeDowngraded = false;
        downController.listener = null;
        downController.handler.removeCallbacksAndMessages(null);
        downController.pendingResets.clear();
        mediaCodecController.mainHandler.removeCallbacksAndMessages(null);
        // posts null so observers of these LiveData values see no touch source point or video size
        // until new values arrive.
        TouchPointProvider.srcPoint.postValue(null);
        TouchPointProvider.videoSizeLiveData.postValue(null);

        mediaCodecReset = false;
        networkObserver.resetData();
        resolutionChangeRequested = false;
        pendingDecoderChange = null;
        decoderChanging = false;
        rtcSdpPassed = false;
        // A fresh entity replaces the last SwapGsInfo data, and audioMode returns to its default
        // 2, which lets audio open with video.
        gsSdpInfo = new GsSDPEntity();
        audioMode = 2;
    }

    public final void sendGameMessage(int message, Object obj) {
        sendMessageWithArg(message, obj, 0);
    }

    /**
     * Sends STOP_GAME when z is true and RELEASE otherwise, but only while gameRunning is set; the
     * success line is logged in both cases.
     */
    public void stopGameCmd(boolean z) {
        if (gameRunning) {
            if (z) {
                ((GameActivity) this).AndroidCmd(CMDEnum.STOP_GAME.callCmd, "", "", "");
            } else {
                ((GameActivity) this).AndroidCmd(CMDEnum.RELEASE.callCmd, "", "", "");
            }
        }
        WLLog.i(LOG_TAG_GAME, "stop game succeeded. ");
    }

    /**
     * Dispatches one native callback. cmd names the event; error_msg, arg1 and arg2 are its
     * payload, whose meaning changes per event. Branches are tested in order and many use
     * contains, so an earlier branch can capture a cmd that would also match a later one; exact
     * matches on the V2 results come before the contains tests for the older commands. Null or
     * empty cmd does nothing beyond clearing connectRequested.
     */
    public final void onNativeEvent(String cmd, String error_msg, String arg1, String arg2) {
        // Any native event, whatever its command, ends the pending connect request.
        connectRequested = false;

        if (WLCGStringUtils.isNotEmpty(cmd)) {
            // onConnected reports "1" for success and "0" for failure; other values fall through
            // with no action.
            if (cmd.equals("onConnected") && WLCGStringUtils.isNotEmpty(error_msg)) {
                if (error_msg.equals("1")) {
                    String strPlaying = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_connect_success);
                    sendGameMessage(6042, strPlaying);

                    if (connectType != ConnectTypeEnum.WEB_TRANSPORT) {
                        sendMessageToHandler(18, new AddRenderViewEntity(DecodeConfigs.codecType, "mock"));
                    }
                    // Device info comes from the setting's microterminal info, falling back to a
                    // string built from device data; if the setting service is missing, an empty
                    // string is sent.
                    String deviceInfo = "";
                    Object o = WLCGProtocolService.getService(WLCGSettingProtocol.class);
                    if (o != null) {
                        WLCGSetting wlcgSetting = ((WLCGSettingProtocol) o).getWLCGSetting();
                        deviceInfo = wlcgSetting.getMicroterminalInfo();
                        WLLog.i(LOG_TAG_GAME, "DV  getDeviceInfoStr microterminalInfo======>" + deviceInfo);
                        if (TextUtils.isEmpty(deviceInfo)) {
                            deviceInfo =
                                    WLCGDeviceUtil.INSTANCE.getDeviceInfoStr(appContext, wlcgSetting.getOaid(), wlcgSetting.getUa(), wlcgSetting.getDeviceType());
                            WLLog.i(LOG_TAG_GAME, "DV  getDeviceInfoStr======>" + deviceInfo);
                        }
                    }

                    sendCommand(CMDEnum.MICRO_TERMINAL.callCmd, deviceInfo, "", "");
                    // When the SDP provider service is absent, an empty JSON object is sent in its
                    // place. An empty uid selects AUTH with token and codec value; otherwise
                    // AUTH_EX also carries the uid.
                    if (needAuth) {
                        String callActivityInfo;
                        GetSdkSdpProtocol o1 = WLCGProtocolService.getService(GetSdkSdpProtocol.class);
                        if (o1 != null) {
                            callActivityInfo = o1.getSdkSdpInfo(activity);
                        } else {
                            callActivityInfo = new JSONObject().toString();
                        }
                        sendCommand(CMDEnum.AUTH_V2.callCmd, callActivityInfo, "", "");
                        WLLog.i("DV", mediaCodecController.getCodecType() + "  SDPINFO======>" + callActivityInfo.toString());
                        if (WLCGStringUtils.isEmpty(gameConfig.uid)) {
                            sendCommand(CMDEnum.AUTH.callCmd, gameConfig.token, mediaCodecController.getCodecType().value + "", "");
                        } else {
                            sendCommand(CMDEnum.AUTH_EX.callCmd, gameConfig.token, mediaCodecController.getCodecType().value + "", gameConfig.uid);
                        }
                        // authRetryRunnable is armed to run on workHandler 5000 ms after the auth
                        // commands are sent.
                        workHandler.postDelayed(authRetryRunnable, 5000);
                    }
                    onGameReady();
                    connectSucceeded = true;
                } else if (error_msg.equals("0")) {
                    releaseGame();
                    if (mainHandler != null) {
                        mainHandler.removeCallbacks(connectTimeoutRunnable);
                    }
                }
            } else if (cmd.equals("onDisconnect")) {
                WLLog.debug_e("MsgFromCpp", "cmd=== ".concat(cmd));
                // The flag is set before releaseGame, so the disconnect handling can already see
                // it.
                disconnectFlag = true;
                releaseGame();
                if (mainHandler != null) {
                    mainHandler.removeCallbacks(connectTimeoutRunnable);
                }

            } else if (cmd.equals("audio_lost")) {
                try {
                    // Reported with message 6091 and the raw error_msg, unless lost reports are
                    // suppressed.
                    if (!lostReportSuppressed) {
                        sendGameMessage(6091, error_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd.equals("video_lost")) {
                // A video loss sends 6093 with value 1, and also 6092 with arg1 when arg1 is not
                // empty.
                if (!lostReportSuppressed) {
                    try {
                        sendGameMessage(6093, 1);
                        if (WLCGStringUtils.isNotEmpty(arg1)) {
                            sendGameMessage(6092, arg1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (cmd.contains("发生卡顿")) {
                try {
                    if (!lostReportSuppressed) {
                        sendGameMessage(6092, error_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd.contains("OnAuthResult")) {
                // disconnectFlag is set for every auth result; the auth-success text goes out as
                // 6080 only when error_msg contains "success".
                disconnectFlag = true;
                if (WLCGStringUtils.isNotEmpty(error_msg) && error_msg.contains("success")) {
                    String strPlaying = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_auth_success);
                    sendGameMessage(6080, strPlaying);

                }
            } else if (cmd.contains("BitrateChange") && WLCGStringUtils.isNotEmpty(error_msg)) {
                WLLog.d(LOG_TAG_CODEC, "BitrateChange:" + error_msg + "--" + arg1 + "--" + arg2);

                try {
                    // arg1 carries the codec number, error_msg the bitrate and arg2 the server
                    // size as "WxH". A bad codec number is only printed, so the bitrate and size
                    // are still processed.
                    currentCodecType = CodecTypeEnum.create(Integer.parseInt(arg1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    bitrateInfo.videoBitrate = Integer.parseInt(error_msg);
                    // A "0x0" size is skipped. For "1920x1080" the split gives width 1920 and
                    // height 1080.
                    if (WLCGStringUtils.isNotEmpty(arg2) && !arg2.contains("0x0")) {
                        try {
                            String[] split = arg2.split("x");
                            int serverWidth = Integer.parseInt(split[0]);
                            int serverHeight = Integer.parseInt(split[1]);
                            // Only when updateServerSize returns true are the size message 6112, a
                            // landscape or portrait switch (1920 > 1080 gives landscape) and the
                            // codec size update sent.
                            if (resolutionManager.updateServerSize(serverWidth, serverHeight)) {
                                sendGameMessage(6112, arg2);
                                switchVideoOrientation(serverWidth > serverHeight, 2);
                                mediaCodecController.onVideoSizeChanged(serverWidth, serverHeight);
                                if (resolutionChangeRequested) {
                                    WLLog.e(LOG_TAG_GAME, "dev isSendChangeGameResolution = " + resolutionChangeRequested);
                                    WLLog.w(mediaCodecController.logTag, "new mediacodec ignore ResetMediaCodec!!!");
                                    mediaCodecController.requestIFrame(6);
                                    resolutionChangeRequested = false;
                                }
                            }
                        } catch (Exception e) {
                            // A malformed size string still forwards arg2 as 6112, so the size
                            // text is passed on even when it cannot be parsed.
                            WLLog.e(LOG_TAG_GAME, "get server width height error " + e.getLocalizedMessage());
                            sendGameMessage(6112, arg2);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(cmd, CMDEnum.GAME_EXIT_V2.resultCmd)) {
                try {
                    // error_msg must be an integer code here; a non-numeric value throws before
                    // releaseGame, so the session is then not released by this event.
                    postMessageWithDelay(Integer.parseInt(error_msg), arg1);
                    releaseGame();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd.contains(CMDEnum.GAME_EXIT.resultCmd) && WLCGStringUtils.isNotEmpty(error_msg)) {
                try {
                    // The older exit form packs code and text into error_msg as "code-text". With
                    // limit 2, "1001-a-b" gives code 1001 and text "a-b"; without a dash nothing
                    // is done.
                    if (error_msg.contains("-")) {
                        String[] split = error_msg.split("-", 2);
                        postMessageWithDelay(Integer.parseInt(split[0]), split[1]);
                        releaseGame();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd.contains("first_audio")) {
                sendGameMessage(6094, "");
            } else if (cmd.contains("OnCursorData")) {
                // Cursor update
                WLLog.d(LOG_TAG_GAME, "OnCursorData:arg=" + error_msg + " userIndex=" + arg2 + " data=" + arg1);
                // All three arguments are required. error_msg containing "show" marks the cursor
                // visible; arg1 is cursor data and arg2 the user index.
                if (WLCGStringUtils.isNotEmpty(error_msg) && WLCGStringUtils.isNotEmpty(arg1) && WLCGStringUtils.isNotEmpty(arg2)) {
                    boolean isShow = false;
                    if (error_msg.contains("show")) {
                        isShow = true;
                    }
                    try {
                        // When arg1 is JSON, it is forwarded with an added isShow field as message
                        // 35.
                        JSONObject jsonObject = new JSONObject(arg1);
                        WLLog.d(LOG_TAG_GAME, "get CursorData from json");
                        try {
                            jsonObject.put("isShow", isShow ? 1 : 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (mainHandler != null) {
                            Message message = mainHandler.obtainMessage(35);
                            message.obj = jsonObject.toString();
                            message.sendToTarget();
                        }
                    } catch (Exception e) {
                        WLLog.e(LOG_TAG_GAME, "get CursorData from arg1--->", e);
                        // When arg1 is not JSON, it is wrapped raw under "data" with both hotspots
                        // set to 0, so message 35 always carries a JSON string.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("isShow", isShow ? 1 : 0);
                            jsonObject.put("data", arg1);
                            jsonObject.put("xHotspot", 0);
                            jsonObject.put("yHotspot", 0);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        if (mainHandler != null) {
                            Message message = mainHandler.obtainMessage(35);
                            message.obj = jsonObject.toString();
                            message.sendToTarget();
                        }
                    }
                }
            } else if (cmd.contains("OnCursorPos")) {
                // Cursor position update
                if (workHandler != null && WLCGStringUtils.isNotEmpty(error_msg) && WLCGStringUtils.isNotEmpty(arg1)) {
                    try {
                        Message message = workHandler.obtainMessage();
                        message.what = 21616;
                        // error_msg and arg1 must both parse as integers; they travel in arg1 and
                        // arg2 of a what-21616 message to workHandler, and a parse failure drops
                        // the event.
                        message.arg1 = Integer.parseInt(error_msg);
                        message.arg2 = Integer.parseInt(arg1);
                        workHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (cmd.equalsIgnoreCase("ping")) {
                try {
                    // An empty value stores 0; reportStatistics then falls back from udpping to
                    // this value for latency and zeroes both after each report.
                    if (WLCGStringUtils.isNotEmpty(error_msg)) {
                        gameStatistics.ping_data = Integer.parseInt(error_msg);
                    } else {
                        gameStatistics.ping_data = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd.equalsIgnoreCase("udpping")) {
                try {
                    if (WLCGStringUtils.isNotEmpty(error_msg)) {
                        gameStatistics.udpping = Integer.parseInt(error_msg);
                    } else {
                        gameStatistics.udpping = 0;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd.contains("first_video")) {
                // videoStarted gates syncState, switchAudioVideo and RequestIFrame, so it is set
                // before any of them runs below.
                videoStarted = true;

                //resizeTexture
                sendMessageToHandler(19, "");
                // The first-frame message 6111 is sent only on a fresh connect, not on a reconnect
                // where wasConnected is true.
                if (!wasConnected && WLCGStringUtils.isNotEmpty(error_msg)) {
                    sendGameMessage(6111, error_msg);
                }
                // Audio and video are opened only while the render container exists; otherwise
                // they are explicitly closed.
                if (!mediaCodecController.isContainerDestroyed()) {
                    switchAudioVideo(true);
                } else {
                    switchAudioVideo(false);
                }

                if (mainHandler != null) {
                    // Removing before posting keeps a single statsRunnable queued when several
                    // first_video events arrive.
                    mainHandler.removeCallbacks(statsRunnable);
                    mainHandler.post(statsRunnable);
                }

                //background
                Boolean backstage = gameConfig.backstage;
                // A null backstage value leaves the remote state unsynced; true sends state 1 and
                // false sends state 0.
                if (backstage != null) {
                    if (backstage) {
                        syncState(1);
                    } else {
                        syncState(0);
                    }
                }

                // A paused session closes audio and video again right after the first frame.
                if (gameConfig.mPauseFlag) {
                    stopAudioVideo();
                }
                // Runs a decoder change that onVideoDecoderChange deferred because video had not
                // started yet.
                if (pendingDecoderChange != null) {
                    pendingDecoderChange.run();
                    pendingDecoderChange = null;
                }
                mediaCodecController.resetToOriginResolution();

            } else if (cmd.contains("声音卡顿")) {
                if (!lostReportSuppressed) {
                    sendGameMessage(6110, error_msg);
                }
            } else if (TextUtils.equals(cmd, CMDEnum.OFFLINE_V2.resultCmd)) {
                // Only handled while the controller reports a ready surface and error_msg holds
                // the integer code, with arg1 as its text.
                if (mediaCodecController.isSurfaceReady() && WLCGStringUtils.isNotEmpty(error_msg)) {
                    try {
                        int offlineCode = Integer.parseInt(error_msg);
                        // Code 1110 also sets disconnectFlag, before the surface state is cleared
                        // and the reason is posted.
                        if (offlineCode == 1110) {
                            disconnectFlag = true;
                        }
                        mediaCodecController.clearSurfaceReady();
                        String timeoutTimestamp = buildTimeoutInfo(arg1);
                        // For codes 1110 and 1112, when buildTimeoutInfo returns a JSON string,
                        // the reason is sent as code 6064 with that JSON; all other codes, or no
                        // timeout, send the raw code with arg1.
                        if ((offlineCode == 1110 || offlineCode == 1112) && !TextUtils.isEmpty(timeoutTimestamp)) {
                            postMessageWithDelay(6064, TextUtils.isEmpty(timeoutTimestamp) ? arg1 : timeoutTimestamp);
                        } else {
                            // The reason is posted before releaseGame, so disconnectPending is
                            // already true and onGameDisconnected does not add its generic
                            // message.
                            postMessageWithDelay(offlineCode, arg1);
                        }
                        releaseGame();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (cmd.contains(CMDEnum.OFFLINE.resultCmd)) {
                try {
                    // The older offline form packs "code-text" into error_msg; the code handling
                    // mirrors the V2 branch above.
                    if (mediaCodecController.isSurfaceReady()) {
                        if (WLCGStringUtils.isNotEmpty(error_msg)) {
                            String[] split = error_msg.split("-", 2);
                            // Fewer than two parts skips the reason and the release, but the JSON
                            // check of arg1 below still runs.
                            if (split.length >= 2) {
                                int offlineCode = Integer.parseInt(split[0]);
                                if (offlineCode == 1110) {
                                    disconnectFlag = true;
                                }
                                mediaCodecController.clearSurfaceReady();
                                String timeoutTimestamp = buildTimeoutInfo(split[1]);
                                if ((offlineCode == 1110 || offlineCode == 1112)
                                        && !TextUtils.isEmpty(timeoutTimestamp)) {
                                    postMessageWithDelay(6064, TextUtils.isEmpty(timeoutTimestamp) ? split[1] : timeoutTimestamp);
                                } else {
                                    postMessageWithDelay(offlineCode, split[1]);
                                }
                                releaseGame();
                            }
                        }

                        try {
                            // When arg1 is a JSON object with a "code" key, its code (default -1)
                            // and message (default empty) are also reported as an ERROR SdkInfo.
                            JSONObject jsonObject = new JSONObject(arg1);
                            if (jsonObject.has("code")) {
                                int code = jsonObject.optInt("code", -1);
                                String message = jsonObject.optString("message", "");
                                sendSdkInfo(new SendSdkInfo(code, message, MsgTypeEnum.ERROR, false, null));
                            }
                        } catch (JSONException ignored) {
                            WLLog.e(LOG_TAG_GAME, "offline arg1 is not json format: " + arg1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd.contains("BandwidthAndFPS")) {
                try {
                    // Only counted after the first video frame and when all three values are
                    // present: error_msg is bandwidth, arg1 receive fps and arg2 server fps; each
                    // such event triggers one report.
                    if (videoStarted && WLCGStringUtils.isNotEmpty(error_msg)
                            && WLCGStringUtils.isNotEmpty(arg1) && WLCGStringUtils.isNotEmpty(arg2)) {
                        gameStatistics.receiveFps = Integer.parseInt(arg1);
                        gameStatistics.bandWidth = Integer.parseInt(error_msg);
                        gameStatistics.serverFps = Integer.parseInt(arg2);
                        reportStatistics();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd.contains("RTCStatusReport")) {
                try {
                    // Ignored before the first video frame so early RTC reports do not feed the
                    // downgrade counters.
                    if (videoStarted) {
                        parseNetworkStats(error_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd.contains("decode_video_err")) {
                gameStatistics.error_msg = error_msg;
            } else if (cmd.contains("open_ime") || cmd.contains("ime_close")) {
                // Input method events are forwarded unchanged through sendCmdJson with code 31000.
                sendCmdJson(cmd, error_msg, arg1, arg2);
            } else if (cmd.contains("open_url")) {
                sendGameMessage(6079, error_msg);
            } else if (cmd.contains("ServerMessage")) {
                try {
                    // The three arguments are sent together as a JSON array string with code 6113.
                    String[] strings = new String[]{error_msg, arg1, arg2};
                    sendGameMessage(6113, GsonUtils.toJSONString(strings));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd.equalsIgnoreCase("PacketLossCont")) {
                try {
                    // arg2 is "rate,count,time", for example "0.5,3,120" gives rate 0.5, count 3
                    // and time 120; any other part count is ignored. The values are only logged
                    // when the rate is above 0.
                    if (WLCGStringUtils.isNotEmpty(arg2)) {
                        String[] split = arg2.split(",");
                        if (split.length == 3) {
                            gameStatistics.packetLossRate = Double.parseDouble(split[0]);
                            gameStatistics.packetLossCont = Integer.parseInt(split[1]);
                            gameStatistics.packetLossTime = Integer.parseInt(split[2]);
                            if (gameStatistics.packetLossRate > 0) {
                                WLLog.i(LOG_TAG_GAME, error_msg + "--" + arg1);
                            }
                        }
                    }
                    // arg1 is "lost,total,totalTime" with the same three-part rule.
                    if (WLCGStringUtils.isNotEmpty(arg1)) {
                        String[] split = arg1.split(",");
                        if (split.length == 3) {
                            gameStatistics.packetLossNum = Integer.parseInt(split[0]);
                            gameStatistics.packetLossTotalNum = Integer.parseInt(split[1]);
                            gameStatistics.packetLossTotalTime = Integer.parseInt(split[2]);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (cmd.equalsIgnoreCase("BusinessDataConfirm")) {
                // error_msg holds the index returned earlier by cacheGameData for the confirmed
                // data.
                if (WLCGStringUtils.isNotEmpty(error_msg)) {
                    WLLog.e(LOG_TAG_GAME, "BusinessDataConfirm --->>" + error_msg);
                    GameData gameData = null;
                    try {
                        // The entry is removed whether or not the confirmation is forwarded, so
                        // each index is confirmed at most once.
                        gameData = takeGameData(Integer.parseInt(error_msg));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A missing entry or any call type other than SDK_INNER_CALL is forwarded as
                    // 6125; confirmations for SDK_INNER_CALL data are not.
                    if (gameData == null || gameData.getSdkMethodCallType() != SdkMethodCallType.SDK_INNER_CALL) {
                        sendGameMessage(6125, error_msg);
                    }

                }

            } else if (cmd.equalsIgnoreCase("NoInputNotify")) {
                // Both counts are forwarded together as a JSON map with code 6066.
                if (WLCGStringUtils.isNotEmpty(error_msg) && WLCGStringUtils.isNotEmpty(arg1)) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("noInputTime", error_msg);
                    hashMap.put("noInputTotal", arg1);
                    sendGameMessage(6066, GsonUtils.toJSONString(hashMap));
                    // Resetting the tracker lets the next updateOperateTime call count as the
                    // first mark again.
                    ActiveStateTracker tracker = WLCGProtocolService.getService(ActiveStateTracker.class);
                    if (tracker != null) {
                        tracker.reset();
                    }
                }

            } else if (cmd.equalsIgnoreCase("onUdpConnected")) {
                if (WLCGStringUtils.isNotEmpty(error_msg)) {
                    sendGameMessage(6123, error_msg);
                }

            } else if (cmd.equalsIgnoreCase("receive_audio_num")) {
                //接收音频包
                if (WLCGStringUtils.isNotEmpty(error_msg)) {
                    try {
                        gameStatistics.receiveAudioNum = Integer.parseInt(error_msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else if (cmd.equalsIgnoreCase("audio_play_total_num")) {
                //实际播放的音频包
                if (WLCGStringUtils.isNotEmpty(error_msg)) {
                    try {
                        gameStatistics.playAudioNum = Integer.parseInt(error_msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else if (cmd.equalsIgnoreCase("ResetDecoder")) {
                WLLog.d(LOG_TAG_CODEC, "ResetDecoder " + error_msg);
                // arg1 carries the reset reason and goes out as 6624; error_msg decides the
                // orientation.
                String reason = arg1;
                sendGameMessage(6624, reason);
                // Any value other than "Rotation" asks for landscape; switch type 1 is never
                // skipped by switchVideoOrientation, unlike type 2 on ARM games.
                boolean width = true;
                if (TextUtils.equals(error_msg, "Rotation")) {
                    width = false;
                }
                switchVideoOrientation(width, 1);
            } else if (cmd.equalsIgnoreCase("ClipBoard")) {
                sendGameMessage(6134, error_msg);
            } else if (TextUtils.equals(cmd.toLowerCase(), "udppingerror")) {
                sendGameMessage(6168, error_msg);
            } else if (TextUtils.equals(cmd, CMDEnum.RESTART_GAME.resultCmd)) {
                WLLog.d(LOG_TAG_GAME, "reStartGame success,wait for frame!!!");
                // Pending what-21617 messages on workHandler are dropped once the restart is
                // confirmed.
                workHandler.removeMessages(21617);
                sendGameMessage(6319, "success");
            } else if (cmd.equalsIgnoreCase("SceneMatch")) {
                if (WLCGStringUtils.isNotEmpty(error_msg)) {
                    try {
                        // The scene text is posted to mainHandler with what 44.
                        sendMessageToHandler(44, error_msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (TextUtils.equals(cmd, CMDEnum.CONSULT_AUDIO_VIDEO_STATE.resultCmd)) {
                sendGameMessage(30001, error_msg);
            } else if (TextUtils.equals(cmd, CMDEnum.JANK_AND_BIG_JANK.resultCmd)) {
                try {
                    // Both arguments must parse as longs; a parse failure in arg1 leaves both jank
                    // values unchanged.
                    networkObserver.setJank(Long.parseLong(arg1));
                    networkObserver.setBigJank(Long.parseLong(arg2));
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                }
            } else if (TextUtils.equals(cmd, CMDEnum.JANK_AND_BIG_JANK_EX.resultCmd)) {
                sendGameMessage(6088, "ave_jank:" + arg1 + "--ave_bigJank:" + arg2);
            } else if (TextUtils.equals(cmd, CMDEnum.UDP_RATE_STATISTICS.resultCmd)) {
                try {
                    networkObserver.setCurrentFlow(Long.parseLong(arg1));
                    networkObserver.setTotalFlow(Long.parseLong(arg2));
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                }
            } else if (TextUtils.equals(cmd, CMDEnum.X86_GAME_RESTART.resultCmd)) {
                try {
                    // error_msg is "code-text" split at the first dash; a malformed value is only
                    // logged. The restart result goes out as JSON with state 0 and
                    // needMonitorFirstFrame is set.
                    String[] split = error_msg.split("-", 2);
                    if (split == null || split.length < 2) {
                        WLLog.e(LOG_TAG_GAME, "x86GameReStart message error:" + error_msg);
                    } else {
                        String code = split[0];
                        String msg = split[1];

                        JSONObject jsonObject1 = new JSONObject();
                        try {
                            jsonObject1.put("state", 0);
                            jsonObject1.put("code", code);
                            jsonObject1.put("msg", msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sendMessageWithArg(6089, jsonObject1, 0);
                        gameConfig.needMonitorFirstFrame = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (TextUtils.equals(cmd, CMDEnum.X86_GAME_RESTART_V2.resultCmd)) {
                // The V2 form carries the code in error_msg and the text in arg1, and produces the
                // same 6089 message and first-frame flag as the older form.
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("state", 0);
                    jsonObject1.put("code", error_msg);
                    jsonObject1.put("msg", arg1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendMessageWithArg(6089, jsonObject1, 0);
                gameConfig.needMonitorFirstFrame = true;

            } else if (TextUtils.equals(cmd, CMDEnum.CAMERA_CMD.resultCmd)) {
                sendGameMessage(6623, error_msg);
            } else if (TextUtils.equals(cmd, CMDEnum.DeviceStatus.resultCmd)) {
                WLLog.d(LOG_TAG_GAME, "DeviceStatus arg=" + error_msg + " arg1=" + arg1);
                CloudDeviceStatusEntity entity = new CloudDeviceStatusEntity();
                entity.setAction(error_msg);
                entity.setInfo(arg1);
                sendGameMessage(30002, GsonUtils.toJSONString(entity));
            } else if (TextUtils.equals(cmd, CMDEnum.GSServerVersion.resultCmd)) {
                //GS服务版本下发
                sendGameMessage(6067, error_msg);
            } else if (TextUtils.equals(cmd, CMDEnum.ReSize.resultCmd)) {
                WLLog.d(LOG_TAG_GAME, "ResizeTexture: " + error_msg + "  " + arg1 + "  " + arg2);
                // A resize result cancels the pending resize retry before the size text is
                // forwarded as 30010.
                if (workHandler != null && resizeRetryTask != null) {
                    WLLog.d(LOG_TAG_GAME, "removeResizeRetryRunnable-----------");
                    workHandler.removeCallbacks(resizeRetryTask);
                }
                sendGameMessage(30010, error_msg);
            } else if (TextUtils.equals(cmd, CMDEnum.SuperResolutionInfo.resultCmd)) {
                WLLog.d(LOG_TAG_GAME, "sr Info:" + error_msg + " " + arg1 + " " + arg2);
                // arg1 is "avg-max" in integers, for example "8-15" gives avg 8 and max 15; a
                // parse failure keeps the previous values.
                String[] split = arg1.split("-");
                if (split != null && split.length >= 2) {
                    try {
                        gameStatistics.srAvgTime = Integer.parseInt(split[0]);
                        gameStatistics.srMaxTime = Integer.parseInt(split[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

            } else if (TextUtils.equals(cmd, CMDEnum.RenderInfo.resultCmd)) {
                // Only the first dash-separated field of error_msg is read, as the render fps.
                String[] split = error_msg.split("-");
                if (split != null && split.length >= 1) {
                    //获取解码渲染帧率等信息
                    try {
                        mediaCodecController.setRenderFps(Integer.parseInt(split[0]));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if (TextUtils.equals(cmd, CMDEnum.DecodecInfo.resultCmd)) {
                //获取解码帧率等信息
                try {
                    mediaCodecController.setDecodeFps(Integer.parseInt(error_msg));
                    mediaCodecController.setDecodeTime(Integer.parseInt(arg1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            } else if (TextUtils.equals(cmd, CMDEnum.ResolutionChanged.resultCmd)) {
                WLLog.d(LOG_TAG_GAME, "sr formatChange:" + error_msg + " " + arg1);
                // A "WxH" value updates the codec size, the supported-resolution check and the
                // video-size LiveData; 30012 is forwarded whether or not the value parses.
                if (error_msg.contains("x")) {
                    String[] split = error_msg.split("x");
                    if (split != null && split.length >= 2) {
                        try {
                            int newW = Integer.parseInt(split[0]);
                            int newH = Integer.parseInt(split[1]);
                            resolutionManager.setCodecSize(newW, newH);
                            mediaCodecController.playStats.checkSupportResolution(new Point(newW, newH));
                            TouchPointProvider.videoSizeLiveData.postValue(new Point(newW, newH));
                            String brand = Build.BRAND;
                            if (brand != null && !brand.equalsIgnoreCase("Xiaomi") && !brand.equalsIgnoreCase("Redmi")) {
                                brand.equalsIgnoreCase("blackshark");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                sendGameMessage(30012, error_msg);
            } else if (TextUtils.equals(cmd, CMDEnum.SuperResolutionStatus.resultCmd)) {
                WLLog.d(LOG_TAG_GAME, "SuperResolutionStatus: 超分连续20次失败");
                sendGameMessage(30013, error_msg);
            } else if (TextUtils.equals(cmd, CMDEnum.initOpenGlError.resultCmd)) {
                //init render error
                if (mainHandler != null) {
                    // Unlike other forwards, this one is delayed by 300 ms.
                    sendMessageWithArg(30015, error_msg, 300);
                }
            } else if (TextUtils.equals(cmd, CMDEnum.SwapGsInfo.resultCmd)) {
                WLLog.debug_d(LOG_TAG_GAME, "SwapGsInfo = " + error_msg);
                try {
                    // The GS info is forwarded as 6631 only when it parses; a parse failure keeps
                    // the previous gsSdpInfo.
                    gsSdpInfo = GsonUtils.parseObject(error_msg, GsSDPEntity.class);
                    sendMessageWithArg(6631, error_msg, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(cmd, CMDEnum.RTC_SDP_PASS.resultCmd)) {
                // error_msg must be an integer codec number; the parse is not inside a try, so a
                // non-numeric value throws out of onNativeEvent.
                if (!rtcSdpPassed) {
                    rtcSdpPassed = true;
                    CodecTypeEnum codecTypeEnum = CodecTypeEnum.create(Integer.parseInt(error_msg));
                    mediaCodecController.setCodecType(codecTypeEnum);
                    // The first pass sets the controller codec and asks for a render view with
                    // what 18.
                    sendMessageToHandler(18, new AddRenderViewEntity(codecTypeEnum, error_msg));
                } else {
                    //只接收codec类型
                    currentCodecType = CodecTypeEnum.create(Integer.parseInt(error_msg));
                    WLLog.debug_d(LOG_TAG_GAME, currentCodecType + " from RtcSdpPass");
                }

            } else if (TextUtils.equals(cmd, CMDEnum.DropFrameStatistics.resultCmd)
                    || TextUtils.equals(cmd, CMDEnum.CLOUD_GAME_SCREENSHOT_PATH.resultCmd)
                    || TextUtils.equals(cmd, CMDEnum.PIPE_STATE.resultCmd)
                    || TextUtils.equals(cmd, CMDEnum.GameInfo.resultCmd) || TextUtils.equals(cmd, CMDEnum.GameState.resultCmd)
                    || TextUtils.equals(cmd, CMDEnum.SDK_UPLOAD_FILE.resultCmd)
                    || TextUtils.equals(cmd, CMDEnum.UPLOAD_FILE_WITH_PART.resultCmd)
                    || TextUtils.equals(cmd, CMDEnum.UPLOAD_FILE_WITH_PART_QUERY.resultCmd)
                    || TextUtils.equals(cmd, CMDEnum.PLAYER_STATE_CHANGED.resultCmd)) {
                // GameInfo also updates fixed_resolution (default true), which sets the ARM-game
                // result of getResolutionMode; all grouped results are then forwarded through
                // sendCmdJson.
                if (TextUtils.equals(cmd, CMDEnum.GameInfo.resultCmd)) {
                    try {
                        JSONObject json = new JSONObject(error_msg);
                        gameConfig.armGameIsFixedResolution = json.optBoolean("fixed_resolution", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                sendCmdJson(cmd, error_msg, arg1, arg2);
            } else {
                // Commands that match no branch are forwarded as JSON, so new server events still
                // reach mainHandler.
                sendCmdJson(cmd, error_msg, arg1, arg2);
            }
        }

    }

    /**
     * Builds one statistics report from the values gathered by the native events. While paused
     * nothing is reported, but receive fps, bandwidth and the error text are still cleared at the
     * end.
     */
    public final void reportStatistics() {
        if (!gameConfig.mPauseFlag) {

            // The tick is incremented and compared with 1; on reaching it the tick returns to 0
            // and a report is built.
            statisticsTick++;
            if (1 <= statisticsTick) {
                statisticsTick = 0;

                GameMsg gameMsg = new GameMsg();
                gameMsg.setBandWidth(gameStatistics.bandWidth);
                gameMsg.setBitrate(bitrateInfo.videoBitrate);
                gameMsg.setErrorMsg(gameStatistics.error_msg);
                gameMsg.setFps(gameStatistics.receiveFps);
                gameMsg.setNetWorkDelay(gameStatistics.ping_data);
                gameMsg.setNetWorkDelayUDP(gameStatistics.udpping);
                // A positive UDP ping wins; with udpping 0 and ping 45 the latency is 45.
                long latency = gameStatistics.udpping > 0 ? gameStatistics.udpping : gameStatistics.ping_data;
                gameMsg.setLatency(latency);
                //用来计算时间差
                gameMsg.setNowTime(System.currentTimeMillis());
                gameMsg.setDecodecTime(mediaCodecController.playStats.getPlayData().decodeTime);
                gameMsg.setServerFps(gameStatistics.serverFps);

                //丢包率
                gameMsg.setPacketLossRate(gameStatistics.packetLossRate);
                gameMsg.setPacketLossCont(gameStatistics.packetLossCont);
                gameMsg.setPacketLossTime(gameStatistics.packetLossTime);
                gameMsg.setDecodeFps(mediaCodecController.playStats.getPlayData().decodeFps);
                gameMsg.setRenderFps(mediaCodecController.playStats.getPlayData().renderFps);
                gameMsg.setPacketLoss(gameStatistics.packetLossNum);
                gameMsg.setPacketTime(gameStatistics.packetLossTotalTime);
                gameMsg.setPacketTotal(gameStatistics.packetLossTotalNum);
                gameMsg.setReceiveAudioNum(gameStatistics.receiveAudioNum);
                gameMsg.setPlayAudioNum(gameStatistics.playAudioNum);
                gameMsg.setSrAvgTime(gameStatistics.srAvgTime);
                gameMsg.setSrMaxTime(gameStatistics.srMaxTime);
                gameMsg.setJank(networkObserver.getJank());
                gameMsg.setBigJank(networkObserver.getBigJank());
                gameMsg.setCurrentFlow(networkObserver.getCurrentFlow());
                gameMsg.setTotalFlow(networkObserver.getTotalFlow());
                gameMsg.setLargeJank(networkObserver.getLargeJank());
                gameMsg.setStrSession(networkObserver.getStrSession());

                gameMsg.setAudioBps(gameStatistics.getAudioBps());
                gameMsg.setVideoAllBps(gameStatistics.getVideoAllBps());
                gameMsg.setVideoFecBps(gameStatistics.getVideoFecBps());
                gameMsg.setVideoFecPacketes(gameStatistics.getVideoFecPacketes());
                gameMsg.setVideoPacketes(gameStatistics.getVideoPacketes());
                gameMsg.setVideoPacketesLost(gameStatistics.getVideoPacketesLost());
                gameMsg.setVideoRtxBps(gameStatistics.getVideoRtxBps());
                gameMsg.setVideoRtxPacketes(gameStatistics.getVideoRtxPacketes());
                gameMsg.setVideoSrcBps(gameStatistics.getVideoSrcBps());
                gameMsg.setJitter(gameStatistics.getJitter());
                gameMsg.setTimeJitter(gameStatistics.getTimeJitter());
                gameMsg.setLastPacketReceived(gameStatistics.getLastPacketReceived());
                // The downgrade parameters are copied from the assembled message, so they match
                // the values just reported.
                DecodeDownParams downParams = new DecodeDownParams();
                downParams.receiveFps = gameMsg.getFps();
                downParams.decodeFps = gameMsg.getDecodeFps();
                downParams.renderFps = gameMsg.getRenderFps();
                downParams.plr = gameMsg.getPacketLossRate();

                // Lower the resolution or the decoding when decode/render fps fall behind the received fps
                mediaCodecController.playStats.getDynamicParams().receiveFps = downParams.receiveFps;
                // The downgrade logic runs only while the controller has a listener, which
                // resetState and onVideoDecoderChange clear; the listener is then cast to
                // ResolutionResetHandler.
                DecodeDownController downController = mediaCodecController.resolutionManager;
                CodecTypeEnum codecType = mediaCodecController.codecType;
                if (downController.listener != null) {
                    MutableLiveData forceDownLiveData = TouchPointProvider.forceDownLiveData;
                    Boolean forceDown = (Boolean) forceDownLiveData.getValue();
                    // A forced request set by onVideoDecoderChange lowers the resolution (reason
                    // -101) only in mode 2, and the flag is cleared either way so it acts once.
                    if (forceDown != null && forceDown) {
                        if (((ResolutionResetHandler) downController.listener).game.getResolutionMode() == 2) {
                            WLLog.d(DecodeDownController.TAG, "force downResolution--->");
                            downController.downResolution(-101, codecType);
                        } else {
                            WLLog.d(DecodeDownController.TAG, "force downResolution cg not support");
                        }
                        forceDownLiveData.postValue(null);
                    } else {
                        // A report counts as low when decode or render fps falls to lowRateRatio
                        // of the received fps. With 60 received, 30 decoded and a ratio of 0.6,
                        // 30/60 = 0.5 counts; any good report or zero receive fps restarts the
                        // count.
                        int receiveFps = downParams.receiveFps;
                        if (receiveFps > 0) {
                            float decodeFps = downParams.decodeFps * 1.0F;
                            float receivedFps = receiveFps * 1.0F;
                            float lowRateRatio = downController.downConfig.lowRateRatio;
                            if (decodeFps / receivedFps <= lowRateRatio || downParams.renderFps * 1.0F / receivedFps <= lowRateRatio) {
                                downController.decodeLowFlag++;
                            } else {
                                downController.decodeLowFlag = 0;
                            }
                        } else {
                            downController.decodeLowFlag = 0;
                        }
                        WLLog.debug_d(DecodeDownController.TAG, "mDecodeLowFlag:" + downController.decodeLowFlag);
                        // After lowRateThreshold low reports in a row, mode 1 lowers the decoder,
                        // mode 2 lowers the resolution with reason -102, and mode -1 does nothing;
                        // the counter restarts in every case.
                        if (downController.decodeLowFlag >= downController.downConfig.lowRateThreshold) {
                            int resolutionMode = ((ResolutionResetHandler) downController.listener).game.getResolutionMode();
                            if (resolutionMode != 1) {
                                if (resolutionMode == 2) {
                                    downController.downResolution(-102, codecType);
                                }
                            } else {
                                downController.downDecode(codecType);
                            }
                            downController.decodeLowFlag = 0;
                        }
                    }
                }

                // The report is posted to mainHandler as JSON with what 24.
                sendMessageToHandler(24, GsonUtils.toJSONString(gameMsg));

                // Reset the decoder when frames arrive but none get decoded several times in a row
                if (gameStatistics.receiveFps > 0 && mediaCodecController.playStats.getPlayData().decodeFps <= 0) {
                    // An I-frame is requested with reason 2 on the third report in a row where
                    // frames arrive but none decode; any decoded frame resets the count.
                    if (++mediaCodecController.resetCount >= 3) {
                        mediaCodecController.requestIFrame(2);
                        mediaCodecController.resetCount = 0;
                    }
                } else {
                    mediaCodecController.resetCount = 0;
                }
                // Per-interval playback counts and the pending count are cleared so the next
                // report measures only new frames.
                mediaCodecController.playStats.getPlayData().clearStatisticsData();
                mediaCodecController.pendingCount = 0;
            }

            if (statisticsTick >= 10000) {
                statisticsTick = 0;
            }

            // Ping values are zeroed so a report uses them only when fresh samples arrived since
            // the last one.
            if (gameStatistics.ping_data > 0) {
                gameStatistics.ping_data = 0;
            }
            if (gameStatistics.udpping > 0) {
                gameStatistics.udpping = 0;
            }

            gameStatistics.resetSRData();

        }
        // Cleared even when paused, so values gathered during a pause are not reported after it.
        gameStatistics.receiveFps = 0;
        gameStatistics.bandWidth = 0;
        gameStatistics.error_msg = "";
    }

    /**
     * Stops media on disconnect and reports why. task is handed to the DisconnectRunnable;
     * throwError false suppresses the reason message.
     */
    public final void onGameDisconnected(boolean throwError, SendTask task) {
        WLLog.e("showGameDisconnect", "------->running....");
        // The surface flag and the dynamic receive fps are cleared first so no further decoding or
        // downgrade decisions use the old stream.
        mediaCodecController.surfaceReady = false;
        mediaCodecController.playStats.getDynamicParams().receiveFps = 0;
        videoStarted = false;
        if (audioPlayer != null) {
            WLLog.d(AudioPlayer.TAG, "clearAudioBufferQueue");
            audioPlayer.queue.clear();
        }

        // The teardown runnable is queued 150 ms later on every call, even when a reason is
        // already pending.
        workHandler.postDelayed(new DisconnectRunnable(this, task), 150);

        // A reason already queued by postMessageWithDelay wins, so the generic message below is
        // not added.
        if (disconnectPending) {
            return;
        }

        // If the connect never succeeded the host-failure text goes out as 6041, otherwise the
        // disconnect text as 6075.
        if (!throwError) {
            WLLog.d(LOG_TAG_GAME, "do not throwErrorMsg!!!");
        } else if (!connectSucceeded) {
            String data = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_connect_host_fail);
            postMessageWithDelay(6041, data);
            // Long.MAX_VALUE marks no disconnect recorded, so only the first disconnect time is
            // kept; buildTimeoutInfo measures from it.
            if (gameConfig.sOnDisconnectTime == Long.MAX_VALUE) {
                gameConfig.sOnDisconnectTime = System.currentTimeMillis();
            }

        } else {
            String data = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_disconnect_error);
            if (gameConfig.sOnDisconnectTime == Long.MAX_VALUE) {
                gameConfig.sOnDisconnectTime = System.currentTimeMillis();
            }
            postMessageWithDelay(6075, data);
        }
    }

    public final void logInputVersion() {
        gsSdpInfo.getF().getInput_ver();
    }

    /**
     * Posts obj with the given what to mainHandler; what 10000 is dropped, and nothing is sent
     * while the handler is null.
     */
    public final void sendMessageToHandler(int type, Object obj) {
        if (type == 10000) {
            return;
        }
        if (mainHandler != null) {
            Message message = mainHandler.obtainMessage(type);
            message.obj = obj;
            mainHandler.sendMessage(message);
        }
    }

    /**
     * A delay of zero or less, as the -1 used by onVideoDecoderChange, sends at once.
     */
    public final void sendDelayedMessage(int message, Object obj, int delay) {
        if (mainHandler != null) {
            Message messageObj = mainHandler.obtainMessage(message);
            messageObj.obj = obj;
            if (delay > 0) {
                mainHandler.sendMessageDelayed(messageObj, delay);
            } else {
                mainHandler.sendMessage(messageObj);
            }
        }
    }

    /**
     * Wraps a numbered code in a what-100 message with the code in arg1; a positive delay in ms
     * delays it.
     */
    public final void sendMessageWithArg(int msg, Object obj, long delay) {
        if (mainHandler != null) {
            Message message = mainHandler.obtainMessage(100);
            message.arg1 = msg;
            message.obj = obj;
            if (delay > 0) {
                mainHandler.sendMessageDelayed(message, delay);
            } else {
                mainHandler.sendMessage(message);
            }
        }
    }

    /**
     * Expects mainHandler to be set; the info is sent with what 110.
     */
    public final void sendSdkInfo(SendSdkInfo sdkInfo) {
        Message message = mainHandler.obtainMessage(110);
        message.obj = sdkInfo;
        message.sendToTarget();
    }

    /**
     * Builds a JSON orientation request and posts it as 6083. isHorizontal selects landscape,
     * otherwise portrait.
     */
    public final void switchVideoOrientation(boolean isHorizontal, int switchVideoType) {
        WLLog.d(LOG_TAG_SWITCH, gameConfig.mGameSchemeEnum + " 切换成横屏=" + isHorizontal + " switchVideoType=" + switchVideoType);
        // Type 2 comes from BitrateChange size updates and is skipped for ARM games; type 1 from
        // ResetDecoder always goes through.
        if (switchVideoType == 2 && gameConfig.mGameSchemeEnum == GameSchemeEnum.ARM_GAME) {
            WLLog.d(LOG_TAG_SWITCH, "switchVideo return");
            return;
        }
        String orientation = "landscape";
        if (!isHorizontal) {
            orientation = "portrait";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("screen_orientation", orientation);
            jsonObject.put("switch_video_type", switchVideoType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessageWithArg(6083, jsonObject.toString(), 0);
    }

    /**
     * Returns a JSON with msg and the elapsed pause and disconnect times that exceed
     * sConnectTimeOut, or null when neither does.
     */
    public final String buildTimeoutInfo(String msg) {
        long currentTime = System.currentTimeMillis();
        // With sOnDisconnectTime still at Long.MAX_VALUE the difference is negative, so only the
        // pause time can count. For a 60000 ms timeout and a pause 90000 ms ago, the JSON holds
        // msg and pauseTime 90000.
        long pauseTime = currentTime - gameConfig.sOnPauseTime;
        long disconnectTime = currentTime - gameConfig.sOnDisconnectTime;
        boolean onPauseTimeout = pauseTime > gameConfig.sConnectTimeOut;
        boolean onDisconnectTimeout = disconnectTime > gameConfig.sConnectTimeOut;

        if (onPauseTimeout || onDisconnectTimeout) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("msg", msg);
                if (onPauseTimeout) {
                    jsonObject.put("pauseTime", pauseTime);
                }
                if (onDisconnectTimeout) {
                    jsonObject.put("disconnectTime", disconnectTime);
                }
            } catch (JSONException e) {
                // A JSONException is rethrown unchecked; in the offline branches the surrounding
                // catch then drops the event.
                throw new RuntimeException(e);
            }
            return jsonObject.toString();
        } else {
            return null;
        }

    }

    /**
     * Starts or restarts a connect. Returns early when the context or activity is missing, when
     * the entity fails checkSelf (posting 6041), when a connect is already in progress, or when
     * INIT_CLIENT returns 1; only the last case skips the timeout after sending the init commands.
     */
    public final void connectServer(ConnectCGEntity connectCGEntity) {
        // The connect type is stored before any check, so it changes even when the attempt is
        // rejected.
        connectType = connectCGEntity.getConnectTypeEnum();
        WLLog.d(LOG_TAG_GAME, "connectServer.... isDecoderChangeing:" + decoderChanging);
        if (appContext != null && activity != null) {
            if (!connectCGEntity.checkSelf()) {
                postMessageWithDelay(6041,
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_connect_host_fail_parameter_error));
                return;
            }
            // needAuth and connectRequested are set even when the in-progress check below stops
            // this call.
            needAuth = connectCGEntity.getNeedAuth();
            connectRequested = true;
            if (connectInProgress) {
                return;
            }
            // Clearing disconnectPending lets the next reason from postMessageWithDelay be delayed
            // and block the generic one again.
            GameMessageHandler.sErrorReported = false;
            disconnectPending = false;
            // isConnected is set by an earlier successful attempt, so a second call takes the
            // reconnect path.
            if (gameConfig.isConnected) {
                wasConnected = true;
            }


            // A fresh connect runs connectRunnable on workHandler; a reconnect reuses the existing
            // decoder.
            if (!wasConnected) {
                workHandler.post(connectRunnable);
            } else {
                mediaCodecController.surfaceReady = true;
                ((GameActivity) this).touchDownSent = false;
                mediaCodecReset = false;
                try {
                    // The decoder is recreated only when the requested codec differs, with the old
                    // and new mime types passed as JSON.
                    if (mediaCodecController.codecType == connectCGEntity.getCodecTypeEnum()) {
                        WLLog.i(LOG_TAG_GAME, "ObreVoVideoUtil解码器mimeType没变");
                        WLLog.w(mediaCodecController.logTag, "new mediacodec ignore ResetMediaCodec!!!");
                    } else {
                        WLLog.i(LOG_TAG_GAME, "ObreVoVideoUtil解码器mimeType改变了");
                        CodecTypeEnum codecTypeEnum = connectCGEntity.getCodecTypeEnum();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("from", mediaCodecController.codecType.mimeType);
                            jsonObject.put("to", codecTypeEnum.mimeType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mediaCodecController.codecType = codecTypeEnum;
                        mediaCodecController.recreateMediaCodec("mimeTypeChange", jsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // connectSucceeded stays false until the next onConnected success, so a failure before
            // it reports the host-failure text.
            connectSucceeded = false;

            gameConfig.token = connectCGEntity.getToken();
            gameConfig.uid = connectCGEntity.getUserId();

            gameRunning = true;
            // The channel label depends on whether this is a control client; the cast requires
            // this to be a GameActivity.
            if (gameConfig.isControlClient) {
                ((GameActivity) this).setChannelType("控制流通道");
            } else {
                ((GameActivity) this).setChannelType("主通道");
            }

            String audioPlayMode = String.valueOf(DecodeConfigs.audioPlayMode);
            ((GameActivity) this).AndroidCmd(CMDEnum.AUDIO_PLAY_MODE.callCmd, audioPlayMode, "", "");

            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("netType", connectCGEntity.getConnectTypeEnum().value);
                // During a decoder change only the requested codec is offered; otherwise the
                // device's supported codec list is sent.
                if (decoderChanging) {
                    jsonObj.put("videoCodecs", "[" + connectCGEntity.getCodecTypeEnum().value + "]");
                } else {
                    jsonObj.put("videoCodecs", WLCGDeviceUtil.INSTANCE.getSupportCodecListWithSDP(DecodeConfigs.codecType));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The change flag is read above before it is cleared here, so the next connect offers
            // the full list again.
            decoderChanging = false;
            currentCodecType = null;
            initCodecPending = false;
            int initClientResult = ((GameActivity) this).AndroidCmd(CMDEnum.INIT_CLIENT.callCmd,
                    connectCGEntity.getIp(), String.valueOf(connectCGEntity.getPort()), jsonObj.toString());
            ((GameActivity) this).AndroidCmd(CMDEnum.InitCodecType.callCmd, "", String.valueOf(mediaCodecController.codecType.value), "");
            gameConfig.connectTimeOut = connectCGEntity.getTimeoutMs();
            gameConfig.startConnectTime = System.currentTimeMillis();
            // A result of 1 leaves the timeout unarmed and isConnected unchanged.
            if (initClientResult == 1) {
                return;
            }

            // connectTimeoutRunnable fires after the entity's timeout unless an onConnected or
            // onDisconnect event removes it first.
            mainHandler.postDelayed(connectTimeoutRunnable, connectCGEntity.getTimeoutMs());
            gameConfig.isConnected = true;
        } else {
            WLLog.e("GAMEERROR", "mApplication is null.");
        }

    }

    /**
     * Sends a native command with two gates: the NDK start command is preceded by the gray-bar fix
     * flag ("1" or "0"), and RequestIFrame is dropped until the first video frame.
     */
    public final void sendAndroidCmd(String cmd, String arg1, String arg2, String arg3) {
        if (TextUtils.equals(cmd, NDKMediaCodecCMDEnum.start.cmd)) {
            ((GameActivity) this).AndroidCmd(NDKMediaCodecCMDEnum.FixNDKRendGrayBars.cmd,
                    gameConfig.useFixNDKRendGrayBars ? "1" : "0", "", "");
        }

        if (TextUtils.equals(cmd, CMDEnum.RequestIFrame.callCmd)) {
            if (videoStarted) {
                ((GameActivity) this).AndroidCmd(cmd, arg1, arg2, arg3);
            } else {
                WLLog.d(LOG_TAG_GAME, "RequestIFrame need connect success");
            }
        } else {
            ((GameActivity) this).AndroidCmd(cmd, arg1, arg2, arg3);
        }
    }

    /**
     * Stores data under a new index and returns that index; a BusinessDataConfirm event carrying
     * it later removes the entry.
     */
    public final int cacheGameData(String key, byte[] data, int length, SdkMethodCallType type) {
        if (gameDataMap == null) {
            gameDataMap = new LinkedHashMap();
        }

        try {
            // The index wraps to 0 at 2147483547, 100 below Integer.MAX_VALUE, so the increment
            // below cannot overflow.
            if (dataIndex >= 2147483547) {
                dataIndex = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dataIndex = 0;
        }

        GameData gameData = new GameData();
        gameData.setData(data);
        gameData.setLength(length);
        gameData.setAddTime(System.currentTimeMillis());
        // The index is taken before the increment, so the first entry after a reset gets 0.
        gameData.setIndex(dataIndex++);
        gameData.setKey(key);
        gameData.setSdkMethodCallType(type);

        gameDataMap.put(gameData.getIndex(), gameData);
        return gameData.getIndex();
    }

    /**
     * Removes and returns the entry for index, or null when no entry exists.
     */
    public final GameData takeGameData(int index) {
        GameData gameData = null;
        dataLock.lock();
        try {
            gameData = (GameData) gameDataMap.remove(index);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataLock.unlock();
        }
        return gameData;
    }

    /**
     * Handles a decoder problem report. With no target codec the current codec is released and the
     * downgrade controller reset; with a target the switch runs now or on the first video frame.
     */
    public final void onVideoDecoderChange(VideoDecoderChangeEntity videoDecoderChangeEntity) {
        WLLog.d(LOG_TAG_GAME, "onVideoDecoderNeedChange " + GsonUtils.toJSONString(videoDecoderChangeEntity));

        if (videoDecoderChangeEntity.getTargetCodec() == null) {
            Boolean supportResolution = videoDecoderChangeEntity.getSupportResolution();
            // A null or true supportResolution forwards the entity as message 60 at once.
            if (supportResolution == null || supportResolution) {
                sendDelayedMessage(60, videoDecoderChangeEntity, -1);
            } else {
                if (getResolutionMode() == 2) {
                    // For value -11 in resolution mode 2, a forced downgrade is flagged for the
                    // next report and the method returns without releasing the codec.
                    if (videoDecoderChangeEntity.getValue() == -11) {
                        WLLog.d(LOG_TAG_GAME, "will save with down resolution....");
                        TouchPointProvider.forceDownLiveData.postValue(true);
                        return;
                    }
                    sendDelayedMessage(60, videoDecoderChangeEntity, -1);
                } else {
                    sendDelayedMessage(60, videoDecoderChangeEntity, -1);
                }
            }
            // The release and the controller reset run after the message is queued, clearing its
            // listener so no further downgrades fire.
            WLLog.w(mediaCodecController.logTag, "do releaseMediaCodec!!!");
            mediaCodecController.playStats.releaseCodec();
            DecodeDownController downController = mediaCodecController.resolutionManager;
            downController.originSize.set(0, 0);
            downController.currentSize.set(0, 0);
            downController.dropSizeCount = 0;
            downController.h264WarningShown = false;
            downController.decodeDowngraded = false;
            downController.listener = null;
            downController.handler.removeCallbacksAndMessages(null);
            downController.pendingResets.clear();
        } else {
            // A second request while one is running is ignored; connectServer clears the flag when
            // the new connect starts.
            if (decoderChanging) {
                WLLog.d(LOG_TAG_GAME, "isDecoderChange ing");
                return;
            }
            decoderChanging = true;
            pendingDecoderChange = new SendState(this, videoDecoderChangeEntity);
            // Run now while video plays; otherwise it runs on the first video frame
            if (videoStarted) {
                pendingDecoderChange.run();
                pendingDecoderChange = null;
            }

        }
    }

    public final void parseNetworkStats(String arg) {
        if (WLCGStringUtils.isEmpty(arg)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(arg);
            int exp_since_last = jsonObject.optInt("exp_since_last");
            double lost_rate = jsonObject.optDouble("lost_rate", 0);
            int lost_since_last = jsonObject.optInt("lost_since_last");

            long audio_bps = jsonObject.optLong("audio_bps");
            long video_all_bps = jsonObject.optLong("video_all_bps");
            String video_src_bps = jsonObject.optString("video_src_bps");
            String video_fec_bps = jsonObject.optString("video_fec_bps");
            String video_rtx_bps = jsonObject.optString("video_rtx_bps");
            String video_packetes = jsonObject.optString("video_packetes");
            String video_rtx_packetes = jsonObject.optString("video_rtx_packetes");
            String video_fec_packetes = jsonObject.optString("video_fec_packetes");
            String video_packetes_lost = jsonObject.optString("video_packetes_lost");
            String jitter = jsonObject.optString("jitter");
            String time_jitter = jsonObject.optString("time_jitter");
            String last_packet_received = jsonObject.optString("last_packet_received");

            int receive_audio_num = jsonObject.optInt("receive_audio_num");
            int audio_play_total_num = jsonObject.optInt("audio_play_total_num"); //实际播放音频数

            int bandwidth_statictis = jsonObject.optInt("bandwidth_statictis"); //带宽数据
            int recv_fps = jsonObject.optInt("recv_fps"); //接收帧率
            int server_fps = jsonObject.optInt("server_fps"); //服务端帧率

            long jank = jsonObject.optLong("jank");
            long big_jank = jsonObject.optLong("big_jank");
            long large_jank = jsonObject.optLong("large_jank");
            long str_session = jsonObject.optLong("str_session");

            networkObserver.setJank(jank);
            networkObserver.setBigJank(big_jank);
            networkObserver.setLargeJank(large_jank);
            networkObserver.setStrSession(str_session);

            gameStatistics.receiveFps = recv_fps;
            gameStatistics.bandWidth = bandwidth_statictis;
            gameStatistics.serverFps = server_fps;

            gameStatistics.packetLossRate = lost_rate;
            gameStatistics.packetLossNum = lost_since_last;
            gameStatistics.packetLossTotalNum = exp_since_last;
            gameStatistics.receiveAudioNum = receive_audio_num;
            gameStatistics.playAudioNum = audio_play_total_num;
            gameStatistics.setAudioBps(String.valueOf(audio_bps));
            gameStatistics.setVideoAllBps(String.valueOf(video_all_bps));
            gameStatistics.setVideoFecBps(video_fec_bps);
            gameStatistics.setVideoFecPacketes(video_fec_packetes);
            gameStatistics.setVideoPacketes(video_packetes);
            gameStatistics.setVideoPacketesLost(video_packetes_lost);
            gameStatistics.setVideoRtxBps(video_rtx_bps);
            gameStatistics.setVideoRtxPacketes(video_rtx_packetes);
            gameStatistics.setVideoSrcBps(video_src_bps);
            gameStatistics.setJitter(jitter);
            gameStatistics.setTimeJitter(time_jitter);
            gameStatistics.setLastPacketReceived(last_packet_received);

            //加工一下用于计算流量
            long intValue = (audio_bps + video_all_bps) / 8;
            // Bits per second become bytes: audio 64000 plus video 8000000 gives 1008000 per
            // report, which is also added to the running total.
            networkObserver.setCurrentFlow(intValue);
            long totalFlow = networkObserver.getTotalFlow();
            networkObserver.setTotalFlow(totalFlow + intValue);
            // Each parsed RTC report triggers one statistics report, as BandwidthAndFPS does.
            reportStatistics();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a disconnect reason as what 101 with the code in arg1. The first reason is delayed 500
     * ms and sets disconnectPending; later ones go at once.
     */
    public final void postMessageWithDelay(int code, Object info) {
        if (mainHandler != null) {
            Message message = mainHandler.obtainMessage(101);
            message.arg1 = code;
            message.obj = info;
            if (!disconnectPending) {
                disconnectPending = true;
                mainHandler.sendMessageDelayed(message, 500); //断开前发送当前断开原因
            } else {
                mainHandler.sendMessage(message);
            }

        }
    }

    /**
     * Sends the state only after the first video frame; earlier calls are just logged.
     */
    public final void syncState(int state) {
        LogUtil2.log("setStateSync:", state, LOG_TAG_GAME);
        StringBuilder stringBuilder = new StringBuilder();
        if (videoStarted) {
            String key = CMDEnum.STATE_SYNC.callCmd;
            String str = stringBuilder.append("").append(state).toString();
            ((GameActivity) this).AndroidCmd(key, str, "", "");
        }
    }

    /**
     * Only on Android 9 and below is the decoder recreated on rotation, with the old and new
     * orientations as JSON.
     */
    public final void onScreenChanged(int fromOrientation, int toOrientation) {
        WLLog.d(LOG_TAG_GAME, fromOrientation + " ScreenChange to " + toOrientation);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (mediaCodecController != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("from", fromOrientation);
                    jsonObject.put("to", toOrientation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mediaCodecController.recreateMediaCodec("screenOrientationChange", jsonObject);
            }
        }
    }

    /**
     * Nothing happens before the first video frame. Audio stays closed only when audioMode is 0 or
     * 1 and handleMuteButton is set; otherwise all three streams follow open.
     */
    public final void switchAudioVideo(boolean open) {
        if (videoStarted) {
            WLLog.d(LOG_TAG_GAME, "switch ------>> " + open + " " + audioMode + " " + gameConfig.handleMuteButton);
            if (audioMode != 0 && audioMode != 1 || !gameConfig.handleMuteButton) {
                ((GameActivity) this).switchAVC(open, open, open);
            } else {
                WLLog.e(LOG_TAG_GAME, "switch ------>> is in slient mode ,audio close");
                ((GameActivity) this).switchAVC(open, false, open);
            }
        }
    }
}
