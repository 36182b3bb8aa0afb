/*
 * Runs one cloud game session on top of the GameActivity held by GameConfigManager2. startGame
 * resets per-session state, reads the launch parameters and their otherParams JSON, picks a
 * SurfaceView type, calls initSurfaceView and then initGameSettings, and asks ConnectIpFetcher for
 * a START_GAME line; connectGameServer opens the stream to a resolved ConnectInfoEntity. Status
 * codes come back through handleGameInfo and failures through handleStartError, which may retry
 * once, start an auto-reconnect or pass the error to the WLCGListener. The key, touch and gamepad
 * methods turn local events into commands on GameActivity, gated on video having started, the
 * connection having succeeded or the session being a control client. pauseGame and resumeGame
 * bracket background time, and tasks parked in pendingTasks wait for resumeGame.
 */
package unnamed;

import com.obrevo.mobile.protocol.GetSdkSdpProtocol;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.core.view.ViewCompat;

import exception.ConnectParamException;

import com.obrevo.protocol.impl.InterceptStartGameInfoImpl;
import com.obrevo.bussiness.config.service.DeviceWhiteProtocol;
import com.obrevo.bussiness.config.service.WLCGSettingProtocol;
import com.obrevo.entities.CheckRenderFpsQualityEntity;
import com.obrevo.entities.ConnectInfoEntity;
import com.obrevo.entities.GameAdapterParamEntity;
import com.obrevo.entities.GameScreenAdaptionConfig;
import com.obrevo.entities.LocalStartGameData;
import com.obrevo.entities.PlayerInfo;
import com.obrevo.entities.RemoteCameraMsg;
import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.media.entity.CodecDownConfig;
import com.obrevo.media.entity.VideoPlayParams;
import com.obrevo.media.render.WLGameSurfaceView;
import com.obrevo.media.render.ObreVoSurfaceView;
import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.ConnectCGEntity;
import com.obrevo.mobile.entity.DeviceGameWhiteData;
import com.obrevo.mobile.entity.GameConfigParams;
import com.obrevo.mobile.entity.GameMsg;
import com.obrevo.mobile.entity.SdpBridgeInfo;
import com.obrevo.mouse.WellLinkMouseUtils;
import com.obrevo.protocol.GetConnectIpProtocol;
import com.obrevo.protocol.impl.GameActivityLifecycleObserver;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.abs.IWeChatFactor;
import com.obrevo.solid.callback.WLCGStreamListener;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.entities.NetworkTypeEnum;
import com.obrevo.solid.entity._enum.RenderModeEnum;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.obrevo.solid.livedata.WellLinkMouseLiveData;
import com.eldanex.storage.StorageProtol;
import com.obrevo.storage.WLStorageFactory;
import com.obrevo.utils.DeferringInsetsCallbackForIME;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGDeviceUtil;
import com.obrevo.utils.WLCGKeyboardHeightUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.WLCGTaskRunnable;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.GameStateProtocol;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.view.WLCGUltraImeEditText;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.SdkChannelEnum;
import com.eldanex.bridge.entity.WLCGSetting;
import com.eldanex.bridge.listener.DownloadWithPlayListener;
import com.eldanex.bridge.listener.IWeChatFunCallback;
import com.eldanex.bridge.listener.WLCGListener;
import com.wl_times.virtual_control.Constants;
import com.wl_times.virtual_control.VCLiveData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the three ConcurrentHashMaps, none of this state is guarded, and many methods write
 * plain public fields that other methods read, such as started, listener, fps and isReconnecting.
 * Nearly every method reaches the shared GameActivity through GameConfigManager2.getInstance(), so
 * what a call does depends on what that singleton holds at that moment, not only on this adapter's
 * fields.
 */
public final class WLCGGameAdapter implements GameCallback, ConnectStateListener {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("WLCGAdapter");

    /**
     * Named tasks for the session; within this class the map is only ever cleared, once per
     * startGame, before the new session's fields are filled in.
     */
    public final ConcurrentHashMap<String, WLCGTaskRunnable> sessionCache = new ConcurrentHashMap<>();

    /**
     * Container passed to startGame; the IME edit text is added to it, and it becomes the parent
     * of the overlay and mouse helper when the window has no android.R.id.content view.
     */
    public FrameLayout gameLayout;

    /**
     * Activity of the current session, stored by startGame in its reset block;
     * scheduleScreenAdaptation reads its window, and applyScreenAdaptation does nothing while it
     * is null.
     */
    public Activity activity;

    /**
     * Callback of the running session, set by startGame; handleGameInfo and handleStartError treat
     * null as an ended session and then only pass the code to reportEvent.
     */
    public WLCGListener listener;

    /**
     * Bound to the main looper; scheduleScreenAdaptation sends message 546 on it, with the execute
     * type in obj, when the decor view cannot be read yet.
     */
    public final MessageHandler handler = new MessageHandler(this, Looper.getMainLooper());

    /**
     * Copy of the last value passed to setBitrate, kept even when the command could not be sent
     * because video had not started.
     */
    public int resetBitrate = 0;

    /**
     * Read from WLCGSetting.getOpenSensor in initGameSettings; pauseGame and resumeGame only
     * unregister or register the sensor while it is true.
     */
    public boolean sensorEnabled = false;

    /**
     * Copied from WLCGSetting.getReceiveDataTime by initGameSettings; keeps its previous value, 1
     * at first, when no setting service is registered.
     */
    public int receiveDataTime = 1;

    /**
     * Guard for applyScreenAdaptation, which returns at once while it is true; startGame clears it
     * for each new session.
     */
    public boolean screenAdapted = false;

    /**
     * Raised by handleStartError and cleared again both by startGame and by a successful 6042
     * status.
     */
    public boolean startError = false;

    /**
     * Read by the 6042 branch, which sends the start parameters only while it is false, and by
     * handleStartError, which allows the first-connect retry only while it is false. startGame
     * resets it.
     */
    public boolean started = false;

    /**
     * Taken from key "m" of the launch JSON and copied into SdpBridgeInfo.token when
     * GetSdkSdpProtocol is registered.
     */
    public String token;

    /**
     * Start parameters sent with GameBridge.sendGameKey on the first 6042 of a non-local start;
     * startGame only overwrites it when openGp is false, so with openGp true the value from an
     * earlier session remains.
     */
    public String packedData;

    /**
     * Codec of the session from WLCGSDKGameParam; startGame also writes it into DecodeConfigs, and
     * it is passed on to ConnectCGEntity and to the video controller in initSurfaceView.
     */
    public CodecTypeEnum codecType;

    /**
     * Passed to weChatFactor.updateGsInfo next to the server address, port and token.
     */
    public int webRtcPort;

    /**
     * When null, updateDownloadLimit returns without computing or writing anything.
     */
    public DownloadWithPlayListener downloadListener;

    public String gameId;

    public String userId;

    /**
     * False after startGame and true after reconnect; every connect-state JSON sent to the stream
     * listener carries it as "isReconnect".
     */
    public boolean isReconnect = false;

    /**
     * connectGameServer sends connect state 2 only while this is APP_CALL; startGame resets it and
     * reconnect replaces it with its argument.
     */
    public SdkMethodCallType callType = SdkMethodCallType.APP_CALL;

    /**
     * Result of WLCGDeviceUtil.isTV at startGame; within this class it is only written to the
     * screen adaptation log.
     */
    public boolean isTv;

    /**
     * Set by reconnect and not cleared in this class; while true, a 6041 or 6043 failure that
     * reaches the end of handleStartError is reported as 6143 with the original code appended to
     * the message.
     */
    public boolean isReconnecting = false;

    /**
     * Created on first use and emptied by each initGameSettings, so every session starts with an
     * empty list.
     */
    public List<Object> touchPoints;

    /**
     * Rebuilt by each startGame; the previous controller is detached before the new one is
     * attached to the content view.
     */
    public OverlayController overlayController;

    /**
     * Turned on by the first connectGameServer and never turned off in this class, so it stays set
     * for later sessions.
     */
    public boolean speedTestDone = false;

    /**
     * Width and height parsed from a 6112 status such as "1280x720"; while it is null,
     * sendResolutionToWeChat sends an error text instead of a size.
     */
    public Point screenResolution;

    /**
     * Created once and added to the lifecycle of a ComponentActivity; handleStartError runs an
     * auto-reconnect at once when this is null or reports the resumed state, and parks it in
     * pendingTasks otherwise.
     */
    public GameActivityLifecycleObserver lifecycleObserver;

    /**
     * Settings storage named "wlcg_sdk_setting", opened again by each initGameSettings.
     */
    public StorageProtol storage;

    /**
     * True from pauseGame until resumeGame; resumeGame only measures the pause and rereads the
     * refresh rate while it is true.
     */
    public boolean isPaused = false;

    /**
     * Created lazily by initGameSettings when the sensor setting is on, and kept for later
     * sessions so it can be unregistered when the setting is off.
     */
    public SensorController2 sensorController;
    /**
     * Frame rate from key "f" of the launch JSON or from setFps; connectGameServer re-applies it
     * through setFps when it is above 60, and the 6152 branch compares it with lastFps.
     */
    public int fps = 0;
    /**
     * Bitrate from key "b" of the launch JSON or from setBitrate.
     */
    public int bitrate = 0;

    public int currentFps = 0;
    /**
     * Length in milliseconds of the last background period, measured by resumeGame;
     * handleStartError uses and then clears it when code 1110 arrives after a pause longer than
     * 120000 ms.
     */
    public long pauseDuration = 0L;
    /**
     * Time pauseGame was called; 0 means no pause is being measured, and resumeGame sets it back
     * to 0 once the duration is taken.
     */
    public long pauseStartTime = 0L;
    /**
     * Replaced by each initGameSettings with a handler built on gamepadCallback; a gamepad user
     * index from the settings above -1 overrides its user index.
     */
    public GamePadHandler gamepadManager;
    public boolean isSurfaceReady = false;
    public long lastStatsTime = 0L;

    /**
     * Display refresh rate read at startGame and again after each pause; the 6152 branch compares
     * it with lastRefreshRate.
     */
    public int refreshRate = 0;
    /**
     * Network type seen at the previous successful 6042; a different type at the next success is
     * reported as 6618 with both values.
     */
    public NetworkTypeEnum networkType = NetworkTypeEnum.NOT_CONNECTED;

    /**
     * Holds the auto-reconnect switch, its maximum count and timeout, and the screen adaptation
     * switch, all copied from WLCGSetting by initGameSettings; with no setting service they keep
     * their previous values.
     */
    public final GameAdapterParamEntity adapterParams = new GameAdapterParamEntity();
    /**
     * An android.content.res.Configuration orientation value, read at startGame and refreshed by a
     * 6161 status.
     */
    public int screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
    /**
     * Raw "WxH" text of the last 6112 status, kept for the screen adaptation log.
     */
    public String serverResolution = "";
    /**
     * Text of the last 6117 status; it is also handed to the render view when that is a
     * WLGameSurfaceView.
     */
    public String decodeResolution = "";
    /**
     * Number of first-connect retries in this session; handleStartError allows one while video has
     * not started, and startGame resets it.
     */
    public int retryCount = 0;

    /**
     * True when the launch parameter is a LocalStartGameData; connectGameServer and the 6042
     * branch then use localStartParams instead of packedData.
     */
    public boolean isLocalStart = false;
    /**
     * JSON of the LocalStartGameData after its sdkInfo is filled in; startGame only writes it when
     * GetSdkSdpProtocol is registered, and the 6042 branch only logs when it is empty.
     */
    public String localStartParams = "";

    /**
     * Used by applyScreenAdaptation as the adaptation switch for ARM_GAME sessions whose setting
     * leaves adaptation off.
     */
    public boolean isFixedResolutionGame = true;

    /**
     * Reset to 0 by startGame and by a successful 6042 that arrives while isAutoReconnecting is
     * set.
     */
    public int autoReconnectCount = 0;
    /**
     * Optional; every step that uses it, in connectGameServer, startGame and
     * sendResolutionToWeChat, is skipped while it is null.
     */
    public IWeChatFactor weChatFactor;
    /**
     * connectGameServer configures and starts weChatFactor only when this is non-null as well.
     */
    public IWeChatFunCallback weChatCallback;
    public GameScreenAdaptionConfig screenAdaptionConfig;

    /**
     * Tasks waiting for the activity to resume, keyed by name, so a second "autoReconnect"
     * replaces one that has not run yet. resumeGame runs and then clears them; startGame clears
     * them without running them.
     */
    public final ConcurrentHashMap<String, WLCGTaskRunnable> pendingTasks = new ConcurrentHashMap<>();

    public int frameCounter = 0;
    public int lastFrameCount = 0;
    /**
     * Values of 6110 statuses; startGame replaces the list, so a 6110 before any startGame throws
     * inside handleGameInfo and ends in its catch.
     */
    public ArrayList<Integer> receivedValues;
    /**
     * Values of 6092 statuses, also replaced by startGame; receivedCount counts the same messages.
     */
    public ArrayList<Integer> receivedCodes;
    /**
     * Running sum of 6091 values; startGame does not reset it.
     */
    public int accumulatedFlow;
    public int receivedCount;
    /**
     * Value of the last 6093 status.
     */
    public int serverFlag;
    /**
     * Number of 6110 statuses, counted alongside receivedValues; startGame does not reset it.
     */
    public int connectedCount;
    /**
     * Set by startGame just before the device capabilities are read and the render view is chosen.
     */
    public long connectStartTime = 0L;

    /**
     * While true, reconnect passes the auto-reconnect timeout from adapterParams instead of 5000
     * ms, and the next 6042 is forwarded as 6107 with the success text and clears it.
     */
    public boolean isAutoReconnecting = false;
    public int minBitrate = 0;

    /**
     * Cleared by a successful 6042 status.
     */
    public boolean isReconnectingLocal = false;

    public int bitrateGear = -2;
    /**
     * Set when handleStartError passes a failure on to the listener, cleared by a successful 6042.
     */
    public boolean startFailed = false;

    public int lastRecvIndex = -1;

    public final ConcurrentHashMap<Object, Object> gameSessionCache = new ConcurrentHashMap<>();
    /**
     * Chosen by initSurfaceView from the SurfaceView class and shared with GameActivity as
     * resolutionManager and with the video controller as cloudController; sendTouchEvent maps
     * points through the GameActivity copy.
     */
    public VideoRenderer renderAdapter;

    /**
     * startGame resets the virtual control data and reads the tenant's vcRPercent only when this
     * channel's needPriraTro is set.
     */
    public final SdkChannelEnum channel = SdkChannelEnum.create("Mi");
    public final MouseCallbackBridge eventHandler = new MouseCallbackBridge(this);
    /**
     * Set as the callback of weChatFactor by connectGameServer before the factor is started.
     */
    public final GameInputCallback wechatCallback = new GameInputCallback(this);
    public String lineType = "";
    /**
     * Handed to the GamePadHandler that initGameSettings creates for each session.
     */
    public final GamePadEventBridge gamepadCallback = new GamePadEventBridge(this);
    public final HashMap<Long, Integer> keyStateMap = new HashMap<>();
    public final AppCallRunnable inputStateHandler = new AppCallRunnable(this);
    public int inputMode = 1;
    /**
     * Render view created by startGame for the chosen render mode and tagged "WLSurfaceView";
     * applyScreenAdaptation posts its task on it and returns when it is null.
     */
    public SurfaceView surfaceView;
    public final NetworkStateListener networkListener = new NetworkStateListener(this);

    /**
     * Refresh rate and fps last reported under 6152; startGame sets both to 0, so the first 6152
     * of a session is reported unless the current values are also both 0.
     */
    public int lastRefreshRate = 0;
    public int lastFps = 0;
    public final Point pointOne = new Point();
    public final Point pointTwo = new Point();
    /**
     * Rebound to the window's content view, or to gameLayout, by each startGame.
     */
    public WellLinkMouseUtils mouseUtils = new WellLinkMouseUtils(eventHandler);
    // GameDataSaveTask: stats messages since the last record, counting from 1
    public int gameDataCounter = 1;
    // Set by exitGame; the render view is no longer attached or reloaded after it
    public boolean isReleased = false;
    // Cleared when the first game screen is up
    public Runnable startCheckTask;
    public Runnable startCheckRunnable;
    // NetworkChangeHandler: a disconnect of the game 3 s after the network left mobile data
    public boolean isCusDisconnect = false;
    public boolean disconnectCompleted = false;
    public final Runnable cusDisconnectRunnable = new CusDisconnectRunnable(this);

    /**
     * Records the line type of the server being connected. With lineType empty or null, the new
     * value is stored and nothing is reported; any later call reports event 6626 with oldType and
     * newType and adopts the new value, even when the two are equal. Example: a call with "A"
     * stores A silently, and a later call with "B" reports oldType A and newType B. startGame does
     * not reset lineType, so the first value can come from an earlier session.
     */
    public final void updateLineType(ConnectInfoEntity data) {
        if (TextUtils.isEmpty(lineType)) {
            lineType = data.getLineType();
        } else {
            String newLineType = data.getLineType();
            JSONObject object = new JSONObject();
            try {
                object.put("oldType", lineType);
                object.put("newType", newLineType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The event is sent even when building the JSON failed, in which case the object can
            // lack one of its keys.
            reportEvent(6626, object.toString());
            lineType = newLineType;
        }
    }

    /**
     * Opens the stream to the server in data. The steps run in order: record the line type, mark
     * the speed test done, configure and start weChatFactor, tell the stream listener about the
     * connect, hand a ConnectCGEntity to the shared GameActivity, and re-apply a high frame rate.
     * value goes unchanged into the entity. Any exception on the way is logged and turned into
     * handleStartError(6041), which before the first video can start one retry through
     * ConnectIpFetcher or hand over to auto-reconnect.
     */
    public static void connectGameServer(WLCGGameAdapter adapter, ConnectInfoEntity data, int value) {
        WLLog.debug_d(TAG, "connectGameServer:" + GsonUtils.toJSONString(data));
        try {
            adapter.updateLineType(data);
            if (!adapter.speedTestDone) {
                adapter.speedTestDone = true;
                WLLog.d(TAG, "测速完成时已经进行上报了！！！");
            }

            // A failing start of weChatFactor is reported as 6998 with its stack trace and the
            // method name, and does not stop the connect below.
            if (adapter.weChatCallback != null) {
                IWeChatFactor factor = adapter.weChatFactor;
                if (factor != null) {
                    factor.setWechatCallback(adapter.wechatCallback);
                    adapter.weChatFactor.updateGsInfo(data.getIp(), data.getPort(), adapter.webRtcPort, data.getToken(),
                            WLCGStartService.getInstance().scheme.toString());
                    try {
                        adapter.weChatFactor.start(adapter.userId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        JSONObject json = new JSONObject();
                        try {
                            json.put("type", "weChatFactor");
                            json.put("class", WLCGGameAdapter.class.getName());
                            json.put("methodName", adapter.weChatFactor + ".start");
                            json.put("exception", WLCGCommonUtils.getStackFromException(e));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        adapter.reportEvent(6998, json.toString());
                    }
                }
            }
            // Connect state 2 goes out only for app-initiated calls while AutoReconnectProtocol is
            // registered; the JSON holds "isReconnect" and, only when that is true,
            // "isAutoConnect", for example {"isReconnect":true,"isAutoConnect":false}.
            if (adapter.callType == SdkMethodCallType.APP_CALL
                    && WLCGProtocolService.getService(AutoReconnectProtocol.class) != null) {
                boolean reconnect = adapter.isReconnect;
                boolean openAutoReconnect = adapter.adapterParams.isOpenAutoReConnect();
                FileTransferDispatcher connectStateHolder = WLCGProtocolService.getService(FileTransferDispatcher.class);
                if (connectStateHolder != null) {
                    WLCGStreamListener streamListener = connectStateHolder.streamListener;
                    if (streamListener != null) {
                        JSONObject state = new JSONObject();
                        try {
                            state.put("isReconnect", reconnect);
                            if (reconnect) {
                                state.put("isAutoConnect", openAutoReconnect);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        streamListener.onConnectState(2, state.toString());
                    }
                }
            }
            WLLog.e(TAG, "connect .....");
            // Local starts carry their parameters in localStartParams and others in packedData;
            // whether the chosen string is empty sets the last flag of the entity.
            String param = adapter.isLocalStart ? adapter.localStartParams : adapter.packedData;
            boolean sendGameParams = !WLCGStringUtils.isNotEmpty(param);
            ConnectCGEntity entity = new ConnectCGEntity(data.getIp(), data.getPort(), data.getToken(),
                    data.getConnectTypeEnum(), value, adapter.codecType, adapter.userId, sendGameParams);
            // The connect itself is done by the GameActivity held in GameConfigManager2, which
            // initSurfaceView filled with this session's context, activity, handlers and renderer.
            GameConfigManager2.getInstance().gameActivity.connectServer(entity);
            // Frame rates above 60 are applied again through setFps; with fps 90 this stores 90
            // and sends SET_FPS 90 if video has started, while 60 or less is not re-sent here.
            int currentFps = adapter.fps;
            if (currentFps > 60) {
                adapter.setFps(currentFps);
            }

        } catch (Exception e) {
            // Any exception here, including one thrown inside GameActivity.connectServer, ends as
            // code 6041 with the stack trace in the message text.
            e.printStackTrace();
            WLLog.e(TAG, "connectGameServer has error: ", e);
            JSONObject extraMessage = new JSONObject();
            try {
                extraMessage.put("error", WLCGCommonUtils.getStackFromException(e));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            adapter.handleStartError(6041,
                    WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_connect_server_failed_ip, extraMessage.toString()));
        }
    }

    /**
     * Runs the screen adaptation for executeType on the UI thread by posting a StringTaskRunnable
     * on the decor view. If the window cannot be read, for example because activity is null and
     * the call throws, it sends message 546 after 100 ms instead, first removing any queued 546,
     * so of several quick requests only the newest execute type stays pending.
     */
    public final void scheduleScreenAdaptation(String executeType) {
        WLLog.d(TAG, "gameScreenAdaptation:preExecute ".concat(executeType));
        View view = null;
        try {
            view = activity.getWindow().getDecorView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view != null) {
            view.post(new StringTaskRunnable(this, executeType));
        } else {
            // the decor view is not ready yet, retry through the handler
            handler.removeMessages(546);
            Message message = handler.obtainMessage(546);
            message.obj = executeType;
            handler.sendMessageDelayed(message, 100L);
        }
    }

    /**
     * Every event report of the adapter goes through here, with the application context held by
     * WLCGStartService.
     */
    public final void reportEvent(int code, String message) {
        Context context = WLCGStartService.appContext;
        ReportFactory.reportCode(context, code, message);
    }

    /**
     * Brings the session back from the background and mirrors pauseGame. It measures the pause,
     * re-registers the sensor and the rotation helper, restarts audio, reattaches the renderer,
     * switches audio and video on, schedules resumeRunnable after 2 s, calls resetSRData, reports
     * 6124 "onResume" and finally runs the parked tasks such as a deferred auto-reconnect. Only
     * the pause measurement depends on isPaused; the GameActivity steps run on every call.
     */
    public final void resumeGame() {
        if (isPaused) {
            isPaused = false;
            // Example: paused at 1000000 and resumed at 1150000 gives a pauseDuration of 150000
            // ms, above the 120000 ms limit handleStartError applies to code 1110.
            if (pauseStartTime != 0L) {
                pauseDuration = System.currentTimeMillis() - pauseStartTime;
                pauseStartTime = 0L;
            }
            // Read again so that the 6152 branch compares against the rate after the pause.
            refreshRate = WLCGDeviceUtil.INSTANCE.getRefreshRate(activity);
        }

        SensorController2 controller = sensorController;
        if (controller != null && sensorEnabled) {
            controller.registerSensor();
        }
        GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
        gameActivity.startAudioPlayer();
        gameActivity.gameConfig.mPauseFlag = false;
        WLLog.i(GameActivity.TAG, "CU_Android onResume" + gameActivity.mediaCodecController.surfaceReady);
        // State is only synchronised with the server once the connection has succeeded.
        if (gameActivity.connectSucceeded) {
            gameActivity.syncState(0);
        }
        gameActivity.gameConfig.backstage = Boolean.FALSE;
        RotationHelper stateMonitor = gameActivity.pendingTask;
        if (stateMonitor != null) {
            stateMonitor.register();
        }
        VideoGameController videoController = gameActivity.mediaCodecController;
        WLLog.w(videoController.logTag, "onResume");
        // The decoder's dynamic parameters leave the paused state and take the current refresh
        // rate before the renderer is attached again.
        videoController.playStats.getDynamicParams().isOnPaused = false;
        videoController.playStats.getDynamicParams().refreshRate = WLCGDeviceUtil.INSTANCE.getRefreshRate(videoController.activity);
        VideoRenderer renderer = videoController.cloudController;
        if (renderer != null) {
            renderer.attach();
        }
        gameActivity.switchAudioVideo(true);
        Handler mainHandler = gameActivity.mainHandler;
        if (mainHandler != null) {
            mainHandler.postDelayed(gameActivity.resumeRunnable, 2000L);
        }
        gameActivity.gameStatistics.resetSRData();

        reportEvent(6124, "onResume");
        // run the tasks that were postponed while the activity was in background
        for (Map.Entry<String, WLCGTaskRunnable> entry : pendingTasks.entrySet()) {
            WLCGTaskRunnable task = entry.getValue();
            if (task != null) {
                task.run();
            }
        }
        // The queue is emptied after the loop, so a parked task runs at most once per resume.
        pendingTasks.clear();
    }

    /**
     * Stores the frame rate in fps and currentFps on every call, but updates the decoder's setFps
     * and sends SET_FPS only once video has started; earlier values are just remembered, and
     * connectGameServer re-applies those above 60 after connecting.
     */
    public final void setFps(int value) {
        fps = value;
        currentFps = value;
        GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
        if (gameActivity.videoStarted) {
            WLLog.e(GameActivity.TAG, "setFps -> " + value);
            VideoGameController videoController = gameActivity.mediaCodecController;
            if (videoController != null) {
                videoController.playStats.getDynamicParams().setFps = value;
            }
            gameActivity.AndroidCmd(CMDEnum.SET_FPS.callCmd, "" + value, "", "");
        }
    }

    /**
     * Sends a direction key from a remote control. Nothing happens unless InputService is
     * registered and video has started or the session is a control client. The key code is
     * translated through GamePadKeyMapper.dpadCodeMap; action 8210 or 0 counts as a press and
     * reaches onSizeChanged with 2, any other action as a release with 3. Example: action 0 with a
     * key that maps to k calls onSizeChanged(2, k) after updating the operate time.
     */
    public final void sendRemoteKey(int keyCode, int action) {
        GameConfigManager2 holder = GameConfigManager2.getInstance();
        if (WLCGProtocolService.getService(InputService.class) != null) {
            GameActivity gameActivity = holder.gameActivity;
            if (gameActivity.videoStarted || gameActivity.gameConfig.isControlClient) {
                int remoteKey = GamePadKeyMapper.dpadCodeMap.get(keyCode);
                // A mapped value of 0 is treated as no remote code; the key is only logged and
                // nothing is sent.
                if (remoteKey == 0) {
                    WLLog.e(RemoteControlLogTag.TAG, "remoteControllKeyCode is not define!!!");
                } else {
                    int down = action != 8210 && action != 0 ? 0 : 1;
                    gameActivity.updateOperateTime();
                    gameActivity.onSizeChanged(down == 0 ? 3 : 2, remoteKey);
                }
            }
        }
    }

    /**
     * Forwards a key to LockKeyStateSync under the same gating as the other input methods. Presses
     * and any other action go out at once; a release, 8211 or 1, is posted 40 ms later through
     * GameActivityTask.
     */
    public final void sendKeyEvent(int keyCode, int action) {
        GameConfigManager2 holder = GameConfigManager2.getInstance();
        LockKeyStateSync service = WLCGProtocolService.getService(LockKeyStateSync.class);
        if (service != null) {
            GameActivity gameActivity = holder.gameActivity;
            if (gameActivity.videoStarted || gameActivity.gameConfig.isControlClient) {
                if (action != 8211 && action != 1) {
                    service.syncLockKeys(gameActivity, 0, keyCode, action);
                } else {
                    // key up is delayed so it is not merged with the key down
                    WLCGConfigUtils.postDelay(new GameActivityTask(service, gameActivity, keyCode, action), 40L);
                }
            }
        }
    }

    /**
     * Turns a touch into a mouse event for the server. Actions 8 and 0 become 8210, 1 and 3 become
     * 8211, 2 becomes 8213, and any other value passes unchanged. The point is mapped to remote
     * coordinates by GameActivity.resolutionManager. Pointer 8193 only updates the operate time
     * and calls applyVideoParams; other pointers go through MouseEventHelper, with releases posted
     * 40 ms later. Example: action 2 at screen (300, 200) becomes 8213, is passed to
     * applyVideoParams and is sent at once.
     */
    public final void sendTouchEvent(int pointerId, int action, float x, float y, float screenX, float screenY) {
        GameConfigManager2 holder = GameConfigManager2.getInstance();
        MouseEventDispatcher service = WLCGProtocolService.getService(MouseEventDispatcher.class);
        if (service != null) {
            GameActivity gameActivity = holder.gameActivity;
            MouseEventHelper touchHandler = (MouseEventHelper) service;
            if (gameActivity.videoStarted || gameActivity.gameConfig.isControlClient) {
                int touchAction;
                if (action != 8 && action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            touchAction = 8213;
                        } else if (action != 3) {
                            touchAction = action;
                        } else {
                            touchAction = 8211;
                        }
                    } else {
                        touchAction = 8211;
                    }
                } else {
                    touchAction = 8210;
                }
                VideoRenderer renderer = gameActivity.resolutionManager;
                PointF mapped;
                // With no renderer the remote point is (-1, -1), and that value is still passed on
                // below.
                if (renderer == null) {
                    mapped = new PointF(-1.0F, -1.0F);
                } else {
                    mapped = renderer.mapTouchPoint(1, x, y);
                }
                float mappedX = mapped.x;
                float mappedY = mapped.y;
                // Presses and moves also pass the screen and remote coordinates to
                // applyVideoParams before the mouse event is sent.
                if (touchAction == 8210 || touchAction == 8213 || touchAction == 0 || touchAction == 2) {
                    int touchX = (int) screenX;
                    int touchY = (int) screenY;
                    int remoteX = (int) mappedX;
                    int remoteY = (int) mappedY;
                    gameActivity.updateOperateTime();
                    gameActivity.applyVideoParams(touchX, touchY, remoteX, remoteY, 1, 5, 0);
                }
                if (pointerId != 8193) {
                    // touchAction 8211 covers inputs 1 and 3 as well as 8211 itself, so every kind
                    // of release takes the delayed path.
                    if (touchAction != 8211 && action != 1) {
                        MouseEventHelper.sendMouseEvent(gameActivity, pointerId, touchAction, (int) screenX, (int) screenY,
                                (int) mappedX, (int) mappedY);
                    } else {
                        WLCGConfigUtils.postDelay(new DelayedTouchTask(touchHandler, gameActivity, pointerId, touchAction,
                                screenX, screenY, mappedX, mappedY), 40L);
                    }
                } else {
                    gameActivity.updateOperateTime();
                    gameActivity.applyVideoParams((int) screenX, (int) screenY, (int) mappedX, (int) mappedY, 1, 5, 0);
                }
            }
        }
    }

    /**
     * Sends a gamepad button. Nothing happens unless VideoService is registered and the connection
     * has succeeded or the session is a control client. An index above 3 folds to 0, giving four
     * slots. While connected, every event also reports the pad as connected through
     * onConnectionChanged. When shouldSendAsPsGamePad holds, the key updates one of three button
     * words of the bean; otherwise its bit from buttonMaskMap is set or cleared in the
     * XboxWButtons word and the whole word is sent with sendXboxInput and code 1024.
     */
    public final void sendGamepadButton(int padIndex, int keyCode, int action, int type) {
        GameConfigManager2 holder = GameConfigManager2.getInstance();
        VideoService service = WLCGProtocolService.getService(VideoService.class);
        if (service != null) {
            GameActivity gameActivity = holder.gameActivity;
            GamePadEventHandler padProtocol = (GamePadEventHandler) service;
            if (gameActivity.connectSucceeded || gameActivity.gameConfig.isControlClient) {
                int pressed = 0;
                if (padIndex > 3) {
                    padIndex = 0;
                }
                WLCGGamePadBean[] padBeans = GamePadKeyMapper.padBeans;
                WLCGGamePadBean bean = padBeans[padIndex];
                if (gameActivity.connectSucceeded) {
                    padProtocol.onConnectionChanged(gameActivity, padIndex, true, bean.getPadType(), type);
                }
                if (GamePadEventHandler.shouldSendAsPsGamePad(gameActivity, bean)) {
                    int mockMode = bean.getMockMode();
                    WLLog.debug_w(GamePadEventHandler.LOG_TAG,
                            LogBuilder.build("tpw-pad onPSGamePadButtonEvent : keycode: ", keyCode, ", action:", action,
                                    "sendDeviceMode:").append(mockMode).toString());
                    int mask = GamePadKeyMapper.padTypeMap.get(keyCode);
                    Integer maskKey = mask;
                    WLCGGamePadBean psBean = padBeans[padIndex];
                    if (action == 8210 || action == 0) {
                        pressed = 1;
                    }
                    psBean.setUserIndex(padIndex);
                    psBean.addSerialIndex();
                    // Codes 96, 97, 99 and 100 set or clear their bit in word 1 and send it with
                    // 1031; 19 to 22 share word 1 as direction values; the eight codes in the next
                    // test use word 2 and 1032; every other key only updates word 3.
                    if (keyCode != 96 && keyCode != 97 && keyCode != 99 && keyCode != 100) {
                        if (keyCode != 19 && keyCode != 20 && keyCode != 21 && keyCode != 22) {
                            if (keyCode != 4 && keyCode != 82 && keyCode != 108 && keyCode != 109 && keyCode != 102
                                    && keyCode != 103 && keyCode != 106 && keyCode != 107) {
                                int psWButtons3 = psBean.getPsWButtons3();
                                // Word 3 is stored in the bean here but not dispatched by this
                                // method.
                                psBean.setPsWButtons3(pressed == 1 ? psWButtons3 | mask : psWButtons3 & ~mask);
                            } else {
                                int psWButtons2 = psBean.getPsWButtons2();
                                int buttons;
                                if (pressed == 1) {
                                    buttons = psWButtons2 | mask;
                                } else {
                                    buttons = psWButtons2 & ~mask;
                                }
                                psBean.setPsWButtons2(buttons);
                                GamePadEventHandler.dispatchEvent(gameActivity, padIndex, mockMode, 1032, buttons);
                            }
                        } else {
                            // direction keys share the hat value in the first button word
                            int psWButtons1 = psBean.getPsWButtons1();
                            // A press clears the values 8, 2, 4 and 6 from word 1, adds the new
                            // direction and remembers the key in psPadsKeys; a release removes
                            // that key's value, and once no direction key is held the value 8 is
                            // set again. Example: a press with mask 2 followed by its release
                            // leaves psPadsKeys empty, so 8 is added back before the word is sent
                            // with 1031.
                            if (pressed == 1) {
                                if ((psWButtons1 & 8) != 0) {
                                    psWButtons1 &= ~8;
                                }
                                if ((psWButtons1 & 2) != 0) {
                                    psWButtons1 &= ~2;
                                }
                                if ((psWButtons1 & 4) != 0) {
                                    psWButtons1 &= ~4;
                                }
                                if ((psWButtons1 & 6) != 0) {
                                    psWButtons1 &= ~6;
                                }
                                psWButtons1 |= mask;
                                psBean.getPsPadsKeys().add(maskKey);
                            } else {
                                if (psBean.getPsPadsKeys().contains(maskKey)) {
                                    psBean.getPsPadsKeys().remove(maskKey);
                                    psWButtons1 &= ~mask;
                                }
                                if (psBean.getPsPadsKeys().isEmpty() && (psWButtons1 & 8) == 0) {
                                    psWButtons1 |= 8;
                                }
                            }
                            psBean.setPsWButtons1(psWButtons1);
                            GamePadEventHandler.dispatchEvent(gameActivity, padIndex, mockMode, 1031, psWButtons1);
                        }
                    } else {
                        int psWButtons1 = psBean.getPsWButtons1();
                        int buttons;
                        if (pressed == 1) {
                            buttons = psWButtons1 | mask;
                        } else {
                            buttons = psWButtons1 & ~mask;
                        }
                        psBean.setPsWButtons1(buttons);
                        GamePadEventHandler.dispatchEvent(gameActivity, padIndex, mockMode, 1031, buttons);
                    }
                } else {
                    // A mask of 0 means the key has no mapping in this layout, and the event is
                    // dropped.
                    int mask = GamePadKeyMapper.buttonMaskMap.get(keyCode);
                    if (mask != 0) {
                        int down = action != 8210 && action != 0 ? 0 : 1;
                        // Masks 1048576 and 1048577 are neither stored in the button word nor sent
                        // below.
                        if (mask != 1048576 && mask != 1048577) {
                            if (down == 1) {
                                bean.setXboxWButtons(bean.getXboxWButtons() | mask);
                            } else {
                                bean.setXboxWButtons(bean.getXboxWButtons() & ~mask);
                            }
                            bean.getXboxWButtons();
                        }
                        // Bits 0x100 and 0x20 held together clear the whole word, so the send
                        // below carries 0, and GameActivity gets message 23 with the show-menu
                        // text.
                        if ((bean.getXboxWButtons() & 0x100) != 0 && (bean.getXboxWButtons() & 0x20) != 0) {
                            WLLog.w("CU_Android", "同时按下L1+SELECT(BACK)就显示设置界面");
                            bean.setXboxWButtons(0);
                            gameActivity.sendMessageToHandler(23, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_show_menu));
                        }
                        WLCGGamePadBean xboxBean = padBeans[padIndex];
                        gameActivity.updateOperateTime();
                        if ((mask & 0x100000) != 1048576 && (mask & 0x100001) != 1048577) {
                            gameActivity.sendXboxInput(padIndex, 1024, xboxBean.getXboxWButtons());
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends stick, trigger and cross-key values, with the same gating, index folding and
     * connection report as sendGamepadButton. As the log texts name them, 8199 and 8200 are the
     * two sticks, 8201 and 8208 the two triggers and 8209 the cross key; any other code sends
     * nothing.
     */
    public final void sendGamepadAxis(int padIndex, int keyCode, int xValue, int yValue, int type) {
        GameConfigManager2 holder = GameConfigManager2.getInstance();
        VideoService service = WLCGProtocolService.getService(VideoService.class);
        if (service != null) {
            GameActivity gameActivity = holder.gameActivity;
            GamePadEventHandler padProtocol = (GamePadEventHandler) service;
            if (gameActivity.connectSucceeded || gameActivity.gameConfig.isControlClient) {
                if (padIndex > 3) {
                    padIndex = 0;
                }
                WLCGGamePadBean bean = GamePadKeyMapper.padBeans[padIndex];
                if (gameActivity.connectSucceeded) {
                    padProtocol.onConnectionChanged(gameActivity, padIndex, true, bean.getPadType(), type);
                }
                // Worked out once for the stick and trigger branches; the cross-key branch asks
                // shouldSendAsPsGamePad again.
                boolean psMode = GamePadEventHandler.shouldSendAsPsGamePad(gameActivity, bean);
                if (keyCode != 8199 && keyCode != 8200) {
                    if (keyCode != 8201 && keyCode != 8208) {
                        if (keyCode == 8209) {
                            WLLog.debug_w(GamePadEventHandler.LOG_TAG,
                                    LogBuilder.build("tpw-pad ", padIndex, "--十字键:", keyCode, "---xValue:").append(xValue)
                                            .append("---yValue:").append(yValue).toString());
                            // The cross key clears the values 1 to 8 from word 1, then picks one
                            // using thresholds of ±0.9. xValue and yValue are ints compared with
                            // floats, so above 0.9 means at least 1 and an absolute value below
                            // 0.1 means exactly 0. Diagonals come first: (1,1) gives 3, (1,-1)
                            // gives 1, (-1,1) gives 5, (-1,-1) gives 7; then x 1 gives 2, y 1
                            // gives 4, x -1 gives 6, and (0,0) gives 8, while (0,-1) leaves the
                            // low four bits at 0.
                            if (GamePadEventHandler.shouldSendAsPsGamePad(gameActivity, bean)) {
                                int psWButtons1 = bean.getPsWButtons1();
                                if ((psWButtons1 & 8) != 0) {
                                    psWButtons1 &= ~8;
                                }
                                if ((psWButtons1 & 2) != 0) {
                                    psWButtons1 &= ~2;
                                }
                                if ((psWButtons1 & 4) != 0) {
                                    psWButtons1 &= ~4;
                                }
                                if ((psWButtons1 & 6) != 0) {
                                    psWButtons1 &= ~6;
                                }
                                if ((psWButtons1 & 1) != 0) {
                                    psWButtons1 &= ~1;
                                }
                                if ((psWButtons1 & 3) != 0) {
                                    psWButtons1 &= ~3;
                                }
                                if ((psWButtons1 & 5) != 0) {
                                    psWButtons1 &= ~5;
                                }
                                if ((psWButtons1 & 7) != 0) {
                                    psWButtons1 &= ~7;
                                }
                                float x = xValue;
                                if (x > 0.9F && yValue > 0.9F) {
                                    psWButtons1 |= 3;
                                } else if (x > 0.9F && yValue < -0.9F) {
                                    psWButtons1 |= 1;
                                } else if (x < -0.9F && yValue > 0.9F) {
                                    psWButtons1 |= 5;
                                } else if (x < -0.9F && yValue < -0.9F) {
                                    psWButtons1 |= 7;
                                } else if (x > 0.9F) {
                                    psWButtons1 |= 2;
                                } else {
                                    float y = yValue;
                                    if (y > 0.9F) {
                                        psWButtons1 |= 4;
                                    } else if (x < -0.9F) {
                                        psWButtons1 |= 6;
                                    } else if (!(y < -0.9F) && (Math.abs(yValue) < 0.1F ? (psWButtons1 & 8) == 0
                                            : Math.abs(xValue) < 0.1F && (psWButtons1 & 8) == 0)) {
                                        psWButtons1 |= 8;
                                    }
                                }
                                bean.setPsWButtons1(psWButtons1);
                                bean.setUserIndex(padIndex);
                                bean.addSerialIndex();
                                GamePadEventHandler.dispatchEvent(gameActivity, padIndex, bean.getMockMode(), 1031, psWButtons1);
                            } else {
                                // In the other layout x 1 sets 8, x -1 sets 4 and x 0 clears both;
                                // y 1 sets 2, y -1 sets 1 and y 0 clears both; the resulting word
                                // is then sent with code 1024.
                                float x = xValue;
                                if (x > 0.9F) {
                                    bean.setXboxWButtons(bean.getXboxWButtons() | 8);
                                } else if (Math.abs(xValue) < 0.1F) {
                                    bean.setXboxWButtons(bean.getXboxWButtons() & ~8);
                                    bean.setXboxWButtons(bean.getXboxWButtons() & ~4);
                                } else if (x < -0.9F) {
                                    bean.setXboxWButtons(bean.getXboxWButtons() | 4);
                                }
                                float y = yValue;
                                if (y > 0.9F) {
                                    bean.setXboxWButtons(bean.getXboxWButtons() | 2);
                                } else if (Math.abs(yValue) < 0.1F) {
                                    bean.setXboxWButtons(bean.getXboxWButtons() & ~2);
                                    bean.setXboxWButtons(bean.getXboxWButtons() & ~1);
                                } else if (y < -0.9F) {
                                    bean.setXboxWButtons(bean.getXboxWButtons() | 1);
                                }
                                gameActivity.updateOperateTime();
                                gameActivity.sendXboxInput(padIndex, 1024, bean.getXboxWButtons());
                            }
                        }
                    } else {
                        WLLog.debug_w(GamePadEventHandler.LOG_TAG,
                                LogBuilder.build("tpw-pad ", padIndex, "--LT/RT:", keyCode, "---xValue:").append(xValue)
                                        .append("---yValue:").append(yValue).toString());
                        gameActivity.updateOperateTime();
                        // Trigger 8201 sends xValue as 1025 and 8208 sends yValue as 1026, through
                        // dispatchEvent in the PS branch or sendXboxInput otherwise.
                        if (psMode) {
                            if (keyCode == 8201) {
                                GamePadEventHandler.dispatchEvent(gameActivity, padIndex, bean.getMockMode(), 1025, xValue);
                            } else if (keyCode == 8208) {
                                GamePadEventHandler.dispatchEvent(gameActivity, padIndex, bean.getMockMode(), 1026, yValue);
                            }
                        } else if (keyCode == 8201) {
                            gameActivity.sendXboxInput(padIndex, 1025, xValue);
                        } else if (keyCode == 8208) {
                            gameActivity.sendXboxInput(padIndex, 1026, yValue);
                        }
                    }
                } else {
                    WLLog.debug_w(GamePadEventHandler.LOG_TAG,
                            LogBuilder.build("tpw-pad ", padIndex, "--左/右摇杆:", keyCode, "---xValue:").append(xValue)
                                    .append("---yValue:").append(yValue).toString());
                    gameActivity.updateOperateTime();
                    // Stick values are converted by GamePadHandler.axesToPoint; each axis goes out
                    // only when it differs from the stored one or has never been set, with 1027
                    // and 1028 for 8199 and 1029 and 1030 for 8200.
                    if (psMode) {
                        Point point = GamePadHandler.axesToPoint(xValue, yValue);
                        if (keyCode == 8199) {
                            if (bean.getsThumbLX() != point.x || !bean.hasSThumbLX()) {
                                bean.setsThumbLX(point.x);
                                GamePadEventHandler.dispatchEvent(gameActivity, padIndex, bean.getMockMode(), 1027, point.x);
                            }
                            if (bean.getsThumbLY() != point.y || !bean.hasSThumbLY()) {
                                bean.setsThumbLY(point.y);
                                GamePadEventHandler.dispatchEvent(gameActivity, padIndex, bean.getMockMode(), 1028, point.y);
                            }
                        } else if (keyCode == 8200) {
                            if (bean.getsThumbRX() != point.x || !bean.hasSThumbRX()) {
                                bean.setsThumbRX(point.x);
                                GamePadEventHandler.dispatchEvent(gameActivity, padIndex, bean.getMockMode(), 1029, point.x);
                            }
                            if (bean.getsThumbRY() != point.y || !bean.hasSThumbRY()) {
                                bean.setsThumbRY(point.y);
                                GamePadEventHandler.dispatchEvent(gameActivity, padIndex, bean.getMockMode(), 1030, point.y);
                            }
                        }
                    } else if (keyCode == 8199) {
                        if (bean.getsThumbLX() != xValue) {
                            bean.setsThumbLX(xValue);
                            gameActivity.sendXboxInput(padIndex, 1027, xValue);
                        }
                        if (bean.getsThumbLY() != yValue) {
                            bean.setsThumbLY(yValue);
                            gameActivity.sendXboxInput(padIndex, 1028, yValue);
                        }
                    } else if (keyCode == 8200) {
                        if (bean.getsThumbRX() != xValue) {
                            bean.setsThumbRX(xValue);
                            gameActivity.sendXboxInput(padIndex, 1029, xValue);
                        }
                        if (bean.getsThumbRY() != yValue) {
                            bean.setsThumbRY(yValue);
                            gameActivity.sendXboxInput(padIndex, 1030, yValue);
                        }
                    }
                }
            }
        }
    }

    /**
     * Answers weChatFactor with the game size as {"resolution":{"width":W,"height":H},"code":0}.
     * Without a size from a 6112 status it sends an error JSON with the resource text, and nothing
     * happens while weChatFactor is null.
     */
    public final void sendResolutionToWeChat() {
        if (weChatFactor != null) {
            if (screenResolution != null) {
                JSONObject object = new JSONObject();
                try {
                    JSONObject sizeObj = new JSONObject();
                    sizeObj.put("width", screenResolution.x);
                    sizeObj.put("height", screenResolution.y);
                    object.put("resolution", sizeObj);

                    object.put("code", 0);
                    weChatFactor.sendMessage(object.toString());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    WLLog.e(TAG, "sendGameResolutionToWechat: error = " + ex.getMessage());
                    // The error text is joined in without quotes, so the sent string is only
                    // JSON-shaped.
                    weChatFactor.sendMessage("{\"error\":" + ex.getMessage() + "}");
                }
            } else {
                weChatFactor.sendMessage("{\"error\":\"" + WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_wechat_can_not_get_resolution) + "\"}");
            }
        }
    }

    /**
     * Handles a status code from the stream. Without a listener the code is only reported. Codes
     * that break out of the switch then go to GameInfoReporter2 and to listener.startGameInfo;
     * codes that return inside the switch are consumed by their branch. Any exception, such as a
     * non-numeric value for a counting code, is caught and logged, which also skips the
     * forwarding.
     */
    public final void handleGameInfo(int code, String msg) {
        if (listener == null) {
            WLLog.e(TAG, "startGameInfo[" + code + "] already exit game");
            reportEvent(code, msg);
            return;
        }
        try {
            switch (code) {
                case 31000: {
                    // 31000 goes to the command handler together with the current listener and is
                    // not forwarded.
                    CommandHandler protocolService = WLCGProtocolService.getService(CommandHandler.class);
                    if (protocolService != null) {
                        WLCGListener currentListener = this.listener;
                        ((CloudCmdHandler) protocolService).handleCommand(this, currentListener, msg);
                    }
                }
                return;
                case 6091:
                    // Example: 6091 messages "100" and then "250" add 350 to accumulatedFlow.
                    accumulatedFlow += Integer.parseInt(msg);
                    break;
                case 6092:
                    receivedCodes.add(Integer.valueOf(Integer.parseInt(msg)));
                    receivedCount++;
                    break;
                case 6093:
                    serverFlag = Integer.parseInt(msg);
                    break;
                case 6042: {
                    // first play game success
                    if (!started) {
                        // On a success before the session is marked started: ARM_GAME sessions
                        // first send LocalIm "true", then the local or packed start parameters go
                        // out, then the display cutout is sent when DeviceNotchService is
                        // registered. started itself is not set in this branch.
                        if (WLCGStartService.getInstance().scheme == GameSchemeEnum.ARM_GAME) {
                            GameBridge.sendCommandAfterConnect(CMDEnum.LocalIm.callCmd, "true", "", "");
                        }
                        if (isLocalStart) {
                            if (WLCGStringUtils.isNotEmpty(localStartParams)) {
                                GameBridge.sendCommandAfterConnect(CMDEnum.LocalStartGame.callCmd, localStartParams, "", "");
                            } else {
                                WLLog.e(TAG, "when LocalStartGame ,params is empty");
                            }
                        } else if (WLCGStringUtils.isNotEmpty(packedData)) {
                            GameBridge.sendGameKey(packedData);
                        } else {
                            WLLog.e(TAG, "when StartGame ,params is empty");
                        }
                        DeviceNotchService notchProtocol = WLCGProtocolService.getService(DeviceNotchService.class);
                        if (notchProtocol != null) {
                            Activity currentActivity = activity;
                            String notch = ((DisplayCutoutReporter) notchProtocol).reportDisplayCutout(currentActivity);
                            GameBridge.sendCommandAfterConnect(CMDEnum.DeviceStatus.callCmd, "notch", notch, "");
                        }
                    }
                    // A success during auto-reconnect is forwarded and reported as 6107 with the
                    // success text, and the reconnect counter starts again at 0.
                    if (isAutoReconnecting) {
                        msg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_auto_reconnect_success);
                        autoReconnectCount = 0;
                        isAutoReconnecting = false;
                        code = 6107;
                    }
                    // Connect state 4 carries the same "isReconnect" and "isAutoConnect" JSON as
                    // the other connect states.
                    if (WLCGProtocolService.getService(AutoReconnectProtocol.class) != null) {
                        boolean reconnect = isReconnect;
                        boolean openAutoReconnect = adapterParams.isOpenAutoReConnect();
                        FileTransferDispatcher connectStateHolder = WLCGProtocolService.getService(FileTransferDispatcher.class);
                        if (connectStateHolder != null) {
                            WLCGStreamListener streamListener = connectStateHolder.streamListener;
                            if (streamListener != null) {
                                JSONObject state = new JSONObject();
                                try {
                                    state.put("isReconnect", reconnect);
                                    if (reconnect) {
                                        state.put("isAutoConnect", openAutoReconnect);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                streamListener.onConnectState(4, state.toString());
                            }
                        }
                    }
                    if (isReconnectingLocal) {
                        isReconnectingLocal = false;
                    }
                    startFailed = false;
                    startError = false;
                    // The network type at this success is compared with the one at the previous
                    // success and stored for the next comparison.
                    NetworkTypeEnum type = NetworkFactory.getInstance().getActivityNetworkType();
                    if (networkType != type) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("currentNetworkType", type);
                            obj.put("lastNetworkType", networkType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        reportEvent(6618, obj.toString());
                    }
                    networkType = type;
                    GameStateProtocol gameStateProtocol = WLCGProtocolService.getService(GameStateProtocol.class);
                    if (gameStateProtocol != null) {
                        gameStateProtocol.connectSuccess(isReconnect);
                    }
                    // Reported after the flags are cleared, with the code and message that may
                    // have been replaced for an auto-reconnect.
                    reportEvent(code, msg);
                }
                break;
                case 6112:
                    try {
                        // Parses "WxH", so "1280x720" gives (1280, 720). A number that fails to
                        // parse is caught here and the rest of the branch still runs, but text
                        // without an "x" throws an index exception that ends in the outer catch
                        // and skips adaptation, reporting and forwarding.
                        String[] split = msg.split("x");
                        screenResolution = new Point(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                        sendResolutionToWeChat();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    WLLog.d(TAG, "tpw gameScreenAdaptation 6112 : " + msg);
                    serverResolution = msg;
                    scheduleScreenAdaptation("ServerEncoderResolution");
                    reportEvent(code, msg);
                    break;
                case 6110:
                    // Each 6110 value is kept in receivedValues and counted in connectedCount.
                    receivedValues.add(Integer.valueOf(Integer.parseInt(msg)));
                    connectedCount++;
                    break;
                case 6111:
                    reportEvent(code, msg);
                    break;
                // 6113 carries a JSON array of strings, handed as a String[] to onServerMessage; a
                // parse error is only logged, and the code is not forwarded to startGameInfo.
                case 6113: {
                    try {
                        String[] strings = GsonUtils.parseArray(msg, String.class).toArray(new String[0]);
                        listener.onServerMessage(strings);
                    } catch (Exception e) {
                        WLLog.e(TAG, "onServerMessage has error: ", e);
                    }
                }
                return;
                case 6117:
                case 6080:
                case 6094:
                    // Only 6117 stores the decode resolution and schedules adaptation; 6080 and
                    // 6094 are just reported and forwarded.
                    if (code == 6117) {
                        decodeResolution = msg;
                        WLLog.d(TAG, "tpw gameScreenAdaptation 6117 : " + msg);
                        SurfaceView view = surfaceView;
                        if (view != null && view instanceof WLGameSurfaceView) {
                            ((WLGameSurfaceView) view).setDecodeResolution(msg);
                        }
                        scheduleScreenAdaptation("decodeResolution");
                    }
                    reportEvent(code, msg);
                    break;
                case 6350:
                    reportEvent(code, msg);
                    return;
                case 6123:
                    WLLog.e(TAG, "UDP is connected ...");
                    reportEvent(code, msg);
                    return;
                // 6083 is a JSON object with "screen_orientation" and "switch_video_type"; an
                // empty orientation becomes "landscape". Types 1 and 2 choose a resource text as
                // the cause, other types use their number. The report combines the current screen
                // text, the cause and the requested orientation, and the listener then gets only
                // the orientation string. With invalid JSON the report is skipped and the raw msg
                // is forwarded.
                case 6083: {
                    WLLog.d(TAG, "需要执行横竖屏切换：" + msg);
                    try {
                        JSONObject screenOrientationState = new JSONObject(msg);
                        String screenOrientation = screenOrientationState.optString("screen_orientation");
                        if (TextUtils.isEmpty(screenOrientation)) {
                            screenOrientation = "landscape";
                        }
                        String cause;
                        int videoType = screenOrientationState.optInt("switch_video_type");
                        switch (videoType) {
                            case 1: {
                                cause = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_switch_orientation_with_reset_decoder);
                            }
                            break;
                            case 2: {
                                cause = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_switch_orientation_with_remote_resolution);
                            }
                            break;
                            default:
                                cause = String.valueOf(videoType);
                                break;
                        }
                        WLCGResUtils string = WLCGResUtils.INSTANCE;
                        int identifier = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                                ? R.string.obrevo_game_landscape_screen : R.string.obrevo_game_portrait_screen;
                        String screen = string.getString(identifier);
                        String message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_change_screen_report_message, screen, cause, screenOrientation);
                        reportEvent(code, message);
                        msg = screenOrientation;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 6160:
                case 6161:
                case 6162:
                // 6160 to 6163 are reported and not forwarded; 6161 also re-reads the orientation
                // and schedules adaptation even when the orientation did not change.
                case 6163: {
                    if (code == 6161) {
                        int orientation = activity.getResources().getConfiguration().orientation;
                        if (screenOrientation != orientation) {
                            WLLog.i(TAG, "屏幕旋转为: " + orientation + "(竖屏-1 横屏-2)");
                            screenOrientation = orientation;
                        }
                        scheduleScreenAdaptation("localConfigurationChange");
                    }
                    reportEvent(code, msg);
                    return;
                }
                case 6134:
                    // 6134 is reported with a fixed resource text instead of msg, then forwarded
                    // with the original msg.
                    reportEvent(code, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_receive_clipboard_x86));
                    break;
                case 6152: {
                    // only report when the refresh rate or the fps sent to the server changed
                    if (lastRefreshRate != refreshRate || lastFps != fps) {
                        // Example: after startGame, a 6152 with refresh rate 60 and fps 60 is
                        // reported; a later 6152 with the same two values is only forwarded.
                        lastFps = fps;
                        lastRefreshRate = refreshRate;
                        reportEvent(code, msg);
                    }
                }
                break;
                case 30001: {
                    // 30001 and 30002 are handed to their services and consumed; without the
                    // service nothing happens.
                    AudioRecordService audioProtocol = WLCGProtocolService.getService(AudioRecordService.class);
                    if (audioProtocol != null) {
                        ((OpenAudioSyncHandler) audioProtocol).receiveAudioVideoState(msg);
                    }
                }
                return;
                case 30002: {
                    GameCommandService commandProtocol = WLCGProtocolService.getService(GameCommandService.class);
                    if (commandProtocol != null) {
                        ((GsDeviceStatusHandler) commandProtocol).receiveDeviceData(msg, "fromGS");
                    }
                }
                return;
                case 6623: {
                    GameCameraProtocol cameraProtocol = WLCGProtocolService.getService(GameCameraProtocol.class);
                    // Empty 6623 messages are ignored. Otherwise the parsed RemoteCameraMsg is
                    // kept on the camera service, with a parse failure keeping the previous one,
                    // and the raw text goes to the start game listener and logPoint, not to this
                    // listener.
                    if (cameraProtocol != null) {
                        GameCameraImpl cameraService = (GameCameraImpl) cameraProtocol;
                        if (!TextUtils.isEmpty(msg)) {
                            try {
                                cameraService.lastCameraMsg = GsonUtils.parseObject(msg, RemoteCameraMsg.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            StartGameListenerWrapper innerListener = WLCGStartService.getInstance().startGameListener;
                            if (innerListener != null) {
                                innerListener.startGameInfo(6623, msg);
                            }
                            WLCGStartService.logPoint(6623, msg);
                        }
                    }
                }
                return;
                case 6624:
                    // 6624 and 6628 go to the listener directly and bypass GameInfoReporter2.
                    listener.startGameInfo(code, msg);
                    reportEvent(code, "containerScreenRotation = " + msg);
                    return;
                case 6628:
                    listener.startGameInfo(code, msg);
                    reportEvent(code, msg);
                    return;
                // 6185 is always reported, but forwarded only when its JSON has gamePadControlType
                // 1, and then in the form JSONObject serialises it.
                case 6185: {
                    WLLog.debug_d(TAG, "gamePadStatus:" + code + "--" + msg);
                    reportEvent(code, msg);
                    try {
                        JSONObject gamePadControlState = new JSONObject(msg);
                        if (gamePadControlState.optInt("gamePadControlType") == 1) {
                            listener.startGameInfo(code, gamePadControlState.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
                default: {
                    // GameInfoProtocol may consume any other code first; after the 6125 case
                    // below, CustomMessageService gets a chance, and only codes nobody consumed
                    // reach the shared tail.
                    GameInfoProtocol infoProtocol = WLCGProtocolService.getService(GameInfoProtocol.class);
                    if (infoProtocol != null) {
                        WLCGListener currentListener = this.listener;
                        if (((InterceptStartGameInfoImpl) infoProtocol).intercept(code, msg)) {
                            return;
                        }
                    }
                    GameProtocol dotProtocol = WLCGProtocolService.getService(GameProtocol.class);
                    if (dotProtocol != null) {
                        StatsReporter dotService = (StatsReporter) dotProtocol;
                        // With GameProtocol present, 6125 stores msg + 1 and always returns, even
                        // when msg is not a number. Without GameProtocol it falls through to the
                        // listener.
                        if (code == 6125) {
                            try {
                                dotService.dotEntity.setSendDataToGameSuccessCount(Integer.parseInt(msg) + 1);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                    CustomMessageService customProtocol = WLCGProtocolService.getService(CustomMessageService.class);
                    if (customProtocol != null && ((CustomMessageService) customProtocol).handleMessage(code, msg)) {
                        return;
                    }
                }
            }
            // Shared tail for every code that left the switch with break, including changed codes
            // such as 6107 and the orientation text of 6083.
            GameInfoReporter2 reportProtocol = WLCGProtocolService.getService(GameInfoReporter2.class);
            if (reportProtocol != null) {
                ((GameInfoReporter2) reportProtocol).reportGameInfo(code, msg);
            }
            listener.startGameInfo(code, msg);
        } catch (Exception e) {
            WLLog.e(TAG, "startGameInfo has error: ", e);
        }
    }

    /**
     * Handles a start or connection failure. Without a listener it is only reported. Otherwise it
     * marks startError, disconnects GameStateProtocol and resets the pads, then chooses between
     * one inner retry, an auto-reconnect, or passing the error to the listener and reporting it.
     * Example: a first 6041 before video, with the network up, is reported as 6071 with retry
     * count 1 and a new line is requested; a second 6041 goes to auto-reconnect or to the
     * listener.
     */
    public final void handleStartError(int code, String msg) {
        if (listener == null) {
            WLLog.e(TAG, "startGameError:already exit game");
            reportEvent(code, msg);
            return;
        }
        startError = true;
        GameStateProtocol gameStateProtocol = WLCGProtocolService.getService(GameStateProtocol.class);
        if (gameStateProtocol != null) {
            gameStateProtocol.disConnect();
        }

        VideoService padProtocol = WLCGProtocolService.getService(VideoService.class);
        if (padProtocol != null) {
            ((GamePadEventHandler) padProtocol).resetPads();
        }
        boolean isNetworkConnected = NetworkFactory.getInstance().isNetworkConnected();
        WLLog.e(TAG, " startGameError----" +
                ">> " +
                "--code:" + code +
                "--receiveFirstV:" + started +
                "--openAutoConnect:" + adapterParams.isOpenAutoReConnect() +
                "--network:" + isNetworkConnected +
                "--mIsStart:" + started +
                "--" + NetworkFactory.getInstance().getActivityNetworkType());

        if (code == 6075 || code == 6041 || code == 6043) {

            // retryCount is reset by startGame, so this retry happens at most once per session;
            // 6041, 6043 and 6075 are renamed to 6071, 6044 and 6072 for the report only, and the
            // listener hears nothing.
            if (!started && isNetworkConnected && retryCount < 1) {
                switch (code) {
                    case 6041: {
                        code = 6071;
                    }
                    break;
                    case 6043: {
                        code = 6044;
                    }
                    break;
                    case 6075: {
                        code = 6072;
                    }
                    break;
                }
                retryCount++;
                WLLog.d(TAG, "do sdkInnner reConnect");
                reportEvent(code, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_firstconnect_failed_retry_connect, msg, String.valueOf(retryCount)));
                // The retry asks for a FIRST_CONNECT_FAIL_TO_RETRY line, answered through
                // ConnectInfoCallback2; without ConnectIpFetcher the method still returns here.
                ConnectIpFetcher fetcher = WLCGProtocolService.getService(ConnectIpFetcher.class);
                if (fetcher != null) {
                    fetcher.getConnectEntity(GetConnectIpProtocol.Step.FIRST_CONNECT_FAIL_TO_RETRY, new ConnectInfoCallback2(this));
                }
                return;
            }

            // With auto-reconnect on, these three codes never reach the listener here;
            // AutoReconnectTask gets the code and message, and runs at once when the activity is
            // resumed or no observer exists.
            if (adapterParams.isOpenAutoReConnect()) {
                WLCGTaskRunnable task = new AutoReconnectTask(this, "autoReconnect-" + code, code, msg);
                GameActivityLifecycleObserver observer = this.lifecycleObserver;
                if (observer != null ? observer.isOnResumeState() : true) {
                    task.run();
                } else {
                    // wait until the activity is resumed
                    pendingTasks.put("autoReconnect", task);
                }
                return;
            }
        }
        // Code 1001 whose message contains the agent-stop text is passed on as 1002.
        if (code == 1001 && msg != null && msg.contains("AGENT停止游戏")) {
            code = 1002;
        }

        startFailed = true;

        if (WLCGProtocolService.getService(AutoReconnectProtocol.class) != null) {
            adapterParams.isOpenAutoReConnect();
            // Connect state 8 with {"code":code} goes out only for 6041, 6043, 6075 and 6106, and
            // only while AutoReconnectProtocol is registered.
            if (code == 6041 || code == 6043 || code == 6075 || code == 6106) {
                FileTransferDispatcher connectStateHolder = WLCGProtocolService.getService(FileTransferDispatcher.class);
                if (connectStateHolder != null) {
                    WLCGStreamListener streamListener = connectStateHolder.streamListener;
                    if (streamListener != null) {
                        JSONObject state = new JSONObject();
                        try {
                            state.put("code", code);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        streamListener.onConnectState(8, state.toString());
                    }
                }
            }
        }
        // The listener gets the code before the two report-only changes below.
        listener.startGameError(code, WLCGStartService.customerCode, msg);
        // Example: 1110 after a 150000 ms pause reaches the listener as 1110 but is reported as
        // 6064 with the message "150000_" followed by the text, and the pause is then cleared.
        if (code == 1110 && pauseDuration > 120000L) {
            msg = pauseDuration + "_" + msg;
            pauseDuration = 0L;
            code = 6064;
        }
        // Example: 6041 with message "m" while isReconnecting is reported as 6143 with
        // "m-code:6041".
        if (isReconnecting && (code == 6041 || code == 6043)) {
            WLLog.d(TAG, "reconnect failed!!!!");
            msg = msg + "-code:" + code;
            code = 6143;
        }
        reportEvent(code, msg);
    }

    /**
     * Marks the session as in the background. It records the time for resumeGame, unregisters the
     * sensor when enabled and sets the pause flag and time on GameConfigParams. When
     * GameActivity.connectInProgress is set it only logs; otherwise it suppresses lost-packet
     * reports, unregisters the rotation helper, marks the decoder paused, detaches the renderer,
     * stops and drops delayTask and switches audio and video off. 6124 "onPause" is reported in
     * both cases.
     */
    public final void pauseGame() {
        isPaused = true;
        pauseStartTime = System.currentTimeMillis();
        SensorController2 controller = sensorController;
        if (controller != null && sensorEnabled) {
            controller.unregisterSensor();
        }
        GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
        String lifecycleTag = GameActivity.TAG;
        WLLog.e(lifecycleTag, "onPause ......");
        GameConfigParams configParams = gameActivity.gameConfig;
        configParams.mPauseFlag = true;
        configParams.sOnPauseTime = System.currentTimeMillis();
        if (gameActivity.connectInProgress) {
            WLLog.d(GameActivity.TAG, "onPause: already ExitGame");
        } else {
            gameActivity.lostReportSuppressed = true;
            RotationHelper stateMonitor = gameActivity.pendingTask;
            if (stateMonitor != null) {
                stateMonitor.unregister();
            }
            VideoGameController videoController = gameActivity.mediaCodecController;
            WLLog.w(videoController.logTag, "onPause");
            videoController.playStats.getDynamicParams().isOnPaused = true;
            VideoRenderer renderer = videoController.cloudController;
            if (renderer != null) {
                renderer.detach();
            }
            RenderStatsProtocol lifecycleProtocol = WLCGProtocolService.getService(RenderStatsProtocol.class);
            DelayTask delayTask = gameActivity.delayTask;
            // The task is marked cancelled before stop and the reference is cleared afterwards, so
            // a later pause finds nothing to stop.
            if (delayTask != null) {
                delayTask.cancelled = true;
                gameActivity.delayTask.stop();
                gameActivity.delayTask = null;
            }
            gameActivity.switchAudioVideo(false);
            WLLog.i(lifecycleTag, "CU_Android onPause" + gameActivity.mediaCodecController.surfaceReady);
        }
        reportEvent(6124, "onPause");
    }

    /**
     * Like setFps: stores the value in bitrate and resetBitrate on every call, but sends
     * RESET_VIDEO_BITRATE only once video has started.
     */
    public final void setBitrate(int value) {
        bitrate = value;
        resetBitrate = value;
        GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
        if (gameActivity.videoStarted) {
            gameActivity.AndroidCmd(CMDEnum.RESET_VIDEO_BITRATE.callCmd, "" + value, "", "");
        }
    }

    /**
     * Wires the shared GameActivity and its video controller to surfaceView for a new session;
     * startGame passes openGp as isControlClient. When the application context or the activity is
     * null, only the renderer is chosen. Otherwise the order is: GameActivity fields and handlers,
     * audio sample rate, connect timeout, resetState, default size, ringer report, controller
     * reset, decoder choice and configure, rotation helper and audio, downgrade handling, and
     * finally clearing the connect flags and posting deferredRunnable.
     */
    public final void initSurfaceView(Activity activity, SurfaceView surfaceView, int width, int height,
                                      boolean isControlClient) {
        if (surfaceView instanceof WLGameSurfaceView) {
            renderAdapter = new GameSurfacePresenter((WLGameSurfaceView) surfaceView);
        } else {
            renderAdapter = new GameSurfaceHolder(surfaceView);
        }
        Context context = WLCGStartService.appContext;
        VideoRenderer renderer = this.renderAdapter;
        CodecTypeEnum codec = this.codecType;
        GameConfigManager2 holder = GameConfigManager2.getInstance();
        if (context == null) {
            WLLog.e(GameConfigManager2.TAG, "application is null..");
        } else if (activity == null) {
            WLLog.e(GameConfigManager2.TAG, "activity is null..");
        } else if (renderer == null) {
            WLLog.e(GameConfigManager2.TAG, "surfaceView is null");
        } else {
            GameActivity gameActivity = holder.gameActivity;
            String gameTag = GameActivity.TAG;
            WLLog.d(gameTag,
                    "initSurfaceView-->codecType:" + codec + "--dispatchWidth:" + width + "--dispatchHeight:" + height
                            + "--isControlClient:" + isControlClient);
            gameActivity.appContext = context;
            gameActivity.activity = activity;
            gameActivity.gameConfig.isControlClient = isControlClient;
            // A new GameMessageHandler is made on every call, while workHandler is created once
            // and reused.
            gameActivity.mainHandler = new GameMessageHandler(this);
            if (gameActivity.workHandler == null) {
                gameActivity.workHandler = new MainHandler(Looper.getMainLooper());
            }
            WLCGSettingProtocol settingProtocol = WLCGProtocolService.getService(WLCGSettingProtocol.class);
            // 48000 Hz unless the setting's getAudioSimpleBate returns false; with no setting
            // service 48000 is used.
            if (settingProtocol != null ? settingProtocol.getWLCGSetting().getAudioSimpleBate() : true) {
                WLLog.e(gameTag, "设置低延迟模式: 48000");
                gameActivity.AndroidCmd(CMDEnum.AUDIO_SIMPLE_RATE.callCmd, "48000", "", "");
            } else {
                WLLog.e(gameTag, "音频播放模式: 44100");
                gameActivity.AndroidCmd(CMDEnum.AUDIO_SIMPLE_RATE.callCmd, "44100", "", "");
            }
            StorageProtol settingStorage = gameActivity.storage = WLStorageFactory.getInstance()
                    .getStorageProtocol(context, "wlcg_sdk_setting");
            // Connect timeout from key "gs2client_timeout" of the settings storage, 60000 ms when
            // the key is absent.
            gameActivity.gameConfig.sConnectTimeOut = settingStorage.getInt("gs2client_timeout", 60000);
            gameActivity.resolutionManager = renderer;
            gameActivity.resetState();
            Point defaultResolution = DecodeConfigs.defaultResolution;
            int defaultWidth = defaultResolution.x;
            int defaultHeight = defaultResolution.y;
            // Example: width 0 and height 720 are both replaced by
            // DecodeConfigs.defaultResolution, since either value at 0 or below triggers the
            // default.
            if (width <= 0 || height <= 0) {
                height = defaultHeight;
                width = defaultWidth;
            }
            // The ringer mode is kept on GameActivity and sent as message 6998 with type
            // "ringerModeValue", msg "startGame" and the mode value.
            AudioManager audioManager = (AudioManager) gameActivity.activity.getSystemService("audio");
            if (audioManager != null) {
                gameActivity.audioMode = audioManager.getRingerMode();
                JSONObject object = new JSONObject();
                try {
                    object.put("type", "ringerModeValue");
                    object.put("msg", "startGame");
                    object.put("value", gameActivity.audioMode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gameActivity.sendMessageWithArg(6998, object.toString(), 0L);
            }
            VideoGameController videoController = gameActivity.mediaCodecController;
            videoController.activity = activity;
            videoController.cloudController = renderer;
            renderer.bindSurface(videoController);
            WLLog.e(videoController.logTag, "resetData");
            // Every per-session counter, flag, size and queued message of the controller and its
            // DecodeDownController is reset here, and the shared size and decoder LiveData are
            // cleared, before the new play parameters are applied.
            videoController.containerDestroyed = false;
            videoController.destroyRequested = false;
            videoController.surfaceReady = false;
            videoController.resetCount = 0;
            videoController.codecResetting.set(false);
            DecodeDownController checker = videoController.resolutionManager;
            checker.originSize.set(0, 0);
            checker.currentSize.set(0, 0);
            checker.dropSizeCount = 0;
            checker.h264WarningShown = false;
            checker.decodeDowngraded = false;
            checker.listener = null;
            checker.handler.removeCallbacksAndMessages(null);
            checker.pendingResets.clear();
            videoController.mainHandler.removeCallbacksAndMessages(null);
            TouchPointProvider.videoSizeLiveData.postValue(null);
            TouchPointProvider.decoderInfo.postValue(null);
            videoController.playStats.getPlayData().clearStatisticsData();
            videoController.pendingCount = 0;
            gameActivity.mediaCodecController.codecType = codec;
            VideoPlayParams params = new VideoPlayParams();
            GameConfigParams configParams = gameActivity.gameConfig;
            params.use1080VideoFormat = configParams.use1080VideoFormat;
            params.useHuaweiLowlatency = configParams.useHuaweiLowlatency;
            params.width = width;
            params.height = height;
            VideoGameController playController = gameActivity.mediaCodecController;
            boolean supportSr = GameActivity.supportSr;
            playController.gameBridge = gameActivity;
            playController.codecOperation = DecodeConfigs.destroyOperateDecode;
            // configRetryIndex is carried from the previous parameters into the new ones, so the
            // retry position survives a new session.
            int configRetryIndex = playController.playParams.configRetryIndex;
            playController.playParams = params;
            params.configRetryIndex = configRetryIndex;
            int decoderType;
            // Control clients use decoder type 8 even when super resolution is supported, which
            // uses 4; otherwise DecodeConfigs.videoPlayType. playStats is rebuilt only when the
            // type differs from its codec mode, and is reconfigured either way.
            if (isControlClient) {
                decoderType = 8;
            } else if (supportSr) {
                decoderType = 4;
            } else {
                decoderType = DecodeConfigs.videoPlayType;
            }
            if (decoderType != playController.playStats.getCodecMode()) {
                playController.playStats = VideoDecoderFactory.create(decoderType);
            }
            playController.playStats.getDynamicParams().mGameSchemeEnum = playController.gameScheme;
            playController.playStats.configure(playController.codecType, playController.playParams, playController.gameBridge);
            (gameActivity.pendingTask = new RotationHelper(gameActivity.activity, gameActivity.mainHandler, gameActivity)).register();
            // The RotationHelper created just above is bound to mainHandler; pauseGame unregisters
            // it and resumeGame registers it again.
            gameActivity.startAudioPlayer();
            VideoGameController downgradeController = gameActivity.mediaCodecController;
            ResolutionResetHandler downgradeCallback = new ResolutionResetHandler(gameActivity);
            DecodeDownController downgradeChecker = downgradeController.resolutionManager;
            CodecDownConfig downConfig = DecodeConfigs.codecDownConfig;
            WLLog.d(DecodeDownController.TAG, "setCodecDownConfig:" + GsonUtils.toJSONString(downConfig));
            // The downgrade config and ResolutionResetHandler are installed after the reset above,
            // which had set the checker's listener to null.
            downgradeChecker.downConfig = downConfig;
            downgradeController.resolutionManager.listener = downgradeCallback;
            // The connect flags are cleared last, and deferredRunnable runs later from the main
            // looper queue rather than inside this call.
            gameActivity.connectInProgress = false;
            gameActivity.connectRequested = false;
            gameActivity.workHandler.post(gameActivity.deferredRunnable);
        }
    }

    /**
     * Starts a session. It resets input, lifecycle and IME state, rebinds mouse and overlay to the
     * content view, resets per-session fields, then reads WLCGSDKGameParam and its otherParams
     * JSON, fills the SDP bridge info, chooses a render view, calls initSurfaceView and
     * initGameSettings, sends connect state 1 and asks ConnectIpFetcher for a START_GAME line. Any
     * exception in the parameter part ends in handleStartError: 6103 for ConnectParamException,
     * 6104 otherwise, for example a missing ConnectIpFetcher or a non-numeric tcpPort.
     */
    public final void startGame(Activity activity, FrameLayout gameLayout, WLCGSDKGameParam param, boolean openGp, WLCGListener listener) {
        if (channel.needPriraTro) {
            VCLiveData.INSTANCE.reset();
            GetTenantConfigProtocol tenantProtocol = WLCGProtocolService.getService(GetTenantConfigProtocol.class);
            if (tenantProtocol != null) {
                Constants.vcRPercent = ((TenantConfigFetcher) tenantProtocol).tenantConfig.getVcRPercent();
            }
        }
        WellLinkMouseLiveData.mMouseMovingTypeLiveData.setValue(0);
        TouchPointProvider.touchPointData.setValue(null);
        InputDeviceDispatcher inputState = InputDeviceDispatcher.instance;
        inputState.listening = false;
        inputState.enabled = true;
        // The observer is created once and added only for a ComponentActivity; with other
        // activities lifecycleObserver can stay null, and handleStartError then runs
        // auto-reconnects at once.
        if (activity instanceof ComponentActivity) {
            if (lifecycleObserver == null) {
                lifecycleObserver = new GameActivityLifecycleObserver();
            }
            ((ComponentActivity) activity).getLifecycle().addObserver(lifecycleObserver);
        }
        UltraImeProtocol imeProtocol = WLCGProtocolService.getService(UltraImeProtocol.class);
        if (imeProtocol != null) {
            UltraImeController imeController = (UltraImeController) imeProtocol;
            // IME setup only runs when the UltraImeController is enabled; with a null activity it
            // logs and skips everything below.
            if (imeController.enabled) {
                if (activity == null) {
                    WLLog.e(UltraImeController.LOG_TAG, "activity is null");
                } else {
                    imeController.statusBarHeight = WLCGScreenUtils.getStatusBarHeight(activity);
                    imeController.activity = activity;
                    imeController.rootLayout = (FrameLayout) activity.findViewById(android.R.id.content);
                    imeController.imeView = new WLCGUltraImeEditText(WLCGStartService.appContext);
                    // A 1 by 100 edit text is placed at gravity 51, which is Gravity.TOP |
                    // Gravity.LEFT, inside gameLayout, and its input type is remembered by the
                    // controller.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1, 100);
                    params.gravity = 51;
                    gameLayout.addView(imeController.imeView, params);
                    imeController.inputType = imeController.imeView.getInputType();
                    // A keyboard-height popup left from an earlier session is closed before the
                    // new one is created and registered.
                    WLCGKeyboardHeightUtils oldPopup = imeController.imeDialog;
                    if (oldPopup != null) {
                        oldPopup.close();
                        imeController.imeDialog = null;
                    }
                    WLCGKeyboardHeightUtils popup = new WLCGKeyboardHeightUtils(imeController.activity);
                    imeController.imeDialog = popup;
                    popup.registerKeyboardHeightListener(new ImePopupListener(imeController));
                    WLLog.d("UltraImeImpl", popup.isShowing() + "----" + popup.parentView.getWindowToken());
                    if (!popup.isShowing()) {
                        ShowPopupRunnable showTask = new ShowPopupRunnable(popup);
                        // The popup is shown at once when its parent already has a window token;
                        // otherwise the show task is posted on the parent and runs later.
                        if (popup.parentView.getWindowToken() == null) {
                            popup.parentView.post(showTask);
                        } else {
                            showTask.run();
                        }
                    }
                    if (imeController.rootLayout == null) {
                        WLLog.e(UltraImeController.LOG_TAG, "mRootContainer is null");
                    } else {
                        DeferringInsetsCallbackForIME insetsCallback = new DeferringInsetsCallbackForIME(new ImeInsetsListener(imeController));
                        ViewCompat.setWindowInsetsAnimationCallback(imeController.rootLayout, insetsCallback);
                    }
                }
            }
        }
        // The overlay and mouse helper use the window's content view and fall back to gameLayout
        // when there is none.
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content == null) {
            content = gameLayout;
        }
        WLCGDeviceUtil deviceUtil = WLCGDeviceUtil.INSTANCE;
        isTv = deviceUtil.isTV(activity);
        mouseUtils.setFrameLayout(activity, content);
        OverlayController oldOverlay = overlayController;
        if (oldOverlay != null) {
            oldOverlay.detach();
        }
        (overlayController = new OverlayController(content)).attach();
        this.listener = listener;
        // These fields are reset before the parameters are read, so a failure below leaves a
        // cleared session that still has the new listener for handleStartError.
        screenOrientation = activity.getResources().getConfiguration().orientation;
        isSurfaceReady = false;
        startError = false;
        started = false;
        sessionCache.clear();
        pendingTasks.clear();
        screenAdapted = false;
        isLocalStart = false;
        receivedValues = new ArrayList<>();
        receivedCodes = new ArrayList<>();
        this.gameLayout = gameLayout;
        this.activity = activity;

        autoReconnectCount = 0;
        pauseDuration = 0L;
        pauseStartTime = 0L;
        lastStatsTime = 0L;
        refreshRate = deviceUtil.getRefreshRate(activity);

        lastFps = 0;
        lastRefreshRate = 0;

        retryCount = 0;
        try {
            // A missing ConnectIpFetcher throws here and ends as code 6104.
            ConnectIpFetcher fetcher = WLCGProtocolService.getService(ConnectIpFetcher.class);
            if (fetcher == null) {
                throw new IllegalAccessException("GetConnectIpProtocol not init");
            }
            // loadLines gets the raw parameter and listener before any of its values are copied
            // into fields.
            fetcher.loadLines(param, listener);
            isLocalStart = param instanceof LocalStartGameData;
            // With openGp true, packedData keeps its earlier value; the same flag is passed as
            // isControlClient to initSurfaceView.
            if (!openGp) {
                packedData = param.getPackedData();
            }
            codecType = param.getCodecTypeEnum();
            webRtcPort = param.getWebRtcPort();
            userId = param.getUserId();
            gameId = param.getGameId();
            String nodeId = param.getNodeId();
            int width = param.getVideoWidth();
            int height = param.getVideoHeight();
            String serverLocation = param.getServerLocation();
            // otherParams must be a JSON object string, else a JSONException ends as 6104. Keys
            // read here: "m", "gi", "b", "f", "gsIp", "tcpPort", "ab" and, for weChatFactor,
            // "appletUrl" and "gsProxy"; optString gives "" and optInt gives 0 for a missing key.
            JSONObject object = new JSONObject(param.getOtherParams());
            WLCGSettingProtocol settingProtocol = WLCGProtocolService.getService(WLCGSettingProtocol.class);
            // The proxy and applet URL reach weChatFactor only when the setting enables it, the
            // factor exists and the JSON has "appletUrl".
            if (settingProtocol != null && settingProtocol.getWLCGSetting().getOpenWechatGamepad()) {
                if (weChatFactor != null) {
                    if (object.has("appletUrl")) {
                        String gsProxy = object.optString("gsProxy");
                        String appletUrl = object.optString("appletUrl");
                        weChatFactor.setProxyAddrWechatUrl(gsProxy, appletUrl);
                    } else {
                        WLLog.d(TAG, "not config appletUrl");
                    }
                } else {
                    WLLog.d(TAG, "app not create IWeChatFactor");
                }
            } else {
                WLLog.d(TAG, "not openWechatGamepad");
            }
            token = object.optString("m");
            String gi = object.optString("gi");
            bitrate = object.optInt("b");
            fps = object.optInt("f");
            String ip = object.optString("gsIp");
            String tcpPort = object.optString("tcpPort");

            // A missing "tcpPort" gives "" and a NumberFormatException, so the launch ends as 6104
            // before any render view is created.
            int port = Integer.parseInt(tcpPort);

            try {
                // The audio buffer length is raised to at least 8, so "5" becomes 8 and "12" stays
                // 12; a bad value is only printed and the launch goes on.
                String ab = object.optString("ab");
                if (WLCGStringUtils.isNotEmpty(ab)) {
                    int localAb = Integer.parseInt(ab);
                    if (localAb < 8) {
                        localAb = 8;
                    }
                    Context context = WLCGStartService.appContext;
                    GameBridge.setAudioBufferLength(localAb);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            DecodeConfigs.codecType = codecType;
            PlayerInfo playInfo = WLCGStartService.getInstance().playerInfo;
            // The listener gets 6213 with the player info JSON before the connect starts.
            this.listener.startGameInfo(6213, GsonUtils.toJSONString(playInfo));
            GetSdkSdpProtocol sdpProtocol = WLCGProtocolService.getService(GetSdkSdpProtocol.class);
            if (sdpProtocol != null) {
                SdpBridgeInfo sdpInfo = sdpProtocol.getSdpBridgeInfo();
                sdpInfo.token = token;
                sdpInfo.userId = userId;
                sdpInfo.codecType = codecType.value;
                sdpInfo.playerId = playInfo.getPlayerId();
                sdpInfo.playerRole = playInfo.getPlayerRole();
                UltraImeProtocol imeService = WLCGProtocolService.getService(UltraImeProtocol.class);
                if (imeService != null) {
                    // imeMode is 256 when the IME controller is enabled and 16 otherwise; without
                    // UltraImeProtocol it is left as it was.
                    sdpInfo.imeMode = ((UltraImeController) imeService).enabled ? 256 : 16;
                }
                sdpProtocol.updateSdpBridgeInfo(sdpInfo);
            }
            // Local starts need GetSdkSdpProtocol: sdkInfo is filled first, so the serialised
            // parameters include it.
            if (isLocalStart && sdpProtocol != null) {
                LocalStartGameData gameData = (LocalStartGameData) (Object) param;
                Activity currentActivity = this.activity;
                gameData.sdkInfo = sdpProtocol.getSdkSdpInfo(currentActivity);
                localStartParams = GsonUtils.toJSONString(param);
                WLLog.d(TAG, "本地组串启动游戏：" + localStartParams);
            }

            connectStartTime = System.currentTimeMillis();
            boolean use1080VideoFormat = false;
            boolean useHuaweiLowlatency = false;
            boolean useFixNDKRendGrayBars = false;
            boolean useOpenGLRender = false;

            // Without DeviceWhiteProtocol all four capability flags stay false, which leads to a
            // plain ObreVoSurfaceView unless super resolution or quality enhancement chooses
            // otherwise.
            DeviceWhiteProtocol protocol = WLCGProtocolService.getService(DeviceWhiteProtocol.class);
            if (protocol != null) {
                use1080VideoFormat = protocol.use1080VideoFormat();
                useHuaweiLowlatency = protocol.useHuaweiLowLatency();
                useFixNDKRendGrayBars = protocol.useFixNDKRendGrayBars();
                useOpenGLRender = protocol.useOpenGl(CodecUtils.findDecodersByMimeType(CodecTypeEnum.H264.mimeType));
            }
            int qualityEnhancement = WLCGStartService.getInstance().qualityEnhancement;
            DeviceGameWhiteData gameWhiteData = new DeviceGameWhiteData();
            gameWhiteData.use1080VideoFormat = use1080VideoFormat;
            gameWhiteData.useHuaweiLowlatency = useHuaweiLowlatency;
            gameWhiteData.useOpenGLRender = useOpenGLRender;
            gameWhiteData.useFixNDKRendGrayBars = useFixNDKRendGrayBars;
            gameWhiteData.qualityEnhancement = qualityEnhancement;

            gameWhiteData.suportSr = GameActivity.supportSr;
            gameWhiteData.gameSchemeEnum = WLCGStartService.getInstance().scheme;
            GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
            GameConfigParams configParams = gameActivity.gameConfig;
            configParams.use1080VideoFormat = gameWhiteData.use1080VideoFormat;
            configParams.useHuaweiLowlatency = gameWhiteData.useHuaweiLowlatency;
            configParams.useFixNDKRendGrayBars = gameWhiteData.useFixNDKRendGrayBars;
            GameSchemeEnum gameScheme = configParams.mGameSchemeEnum = gameWhiteData.gameSchemeEnum;
            gameActivity.mediaCodecController.gameScheme = gameScheme;
            // The full capability set is reported as 6166 before the render mode is chosen.
            reportEvent(6166, GsonUtils.toJSONString(gameWhiteData));
            // Order of choice: super resolution gives ObreVoSurfaceView, qualityEnhancement 1 a
            // WLGameSurfaceView with 12291 and a GameInfoReporter, OpenGL a WLGameSurfaceView with
            // 12290 and a ServiceMessageSender, anything else ObreVoSurfaceView.
            RenderModeEnum modeEnum;
            // pick the render view for the device capabilities
            if (gameWhiteData.suportSr) {
                modeEnum = RenderModeEnum.SUPER_RESOLUTION;
                surfaceView = new ObreVoSurfaceView(activity);
            } else if (gameWhiteData.qualityEnhancement == 1) {
                modeEnum = RenderModeEnum.OPENGL_ENHANCE;
                surfaceView = new WLGameSurfaceView(activity, WLCGStartService.appContext,
                        12291, gameId,
                        new GameInfoReporter(listener));
            } else if (gameWhiteData.useOpenGLRender) {
                modeEnum = RenderModeEnum.OPENGL;
                surfaceView = new WLGameSurfaceView(activity, WLCGStartService.appContext,
                        12290, gameId, new ServiceMessageSender());
            } else {
                modeEnum = RenderModeEnum.SURFACE_VIEW;
                surfaceView = new ObreVoSurfaceView(activity);
            }
            surfaceView.setTag("WLSurfaceView");
            // The fps quality check is on when the mode's value shares a bit with
            // targetRenderMode; for example values 2 and 6 give 2 & 6 = 2, so checking is true,
            // while a missing entity turns it off.
            RenderFpsQualityProtocol fpsProtocol = WLCGProtocolService.getService(RenderFpsQualityProtocol.class);
            if (fpsProtocol != null) {
                RenderFpsQualityChecker fpsQualityChecker = (RenderFpsQualityChecker) fpsProtocol;
                fpsQualityChecker.renderMode = modeEnum;
                if (modeEnum != null) {
                    CheckRenderFpsQualityEntity checkEntity = fpsQualityChecker.entity;
                    if (checkEntity != null) {
                        int targetRenderMode = checkEntity.targetRenderMode;
                        fpsQualityChecker.checking = (modeEnum.value & targetRenderMode) != 0;
                        WLLog.d(RenderFpsQualityChecker.TAG, "updateCheck:" + fpsQualityChecker.checking);
                    } else {
                        fpsQualityChecker.checking = false;
                    }
                } else {
                    fpsQualityChecker.checking = false;
                }
            }
            // isReconnect and callType are reset only after both init calls, just before connect
            // state 1 is sent.
            initSurfaceView(activity, surfaceView, width, height, openGp);
            initGameSettings(surfaceView);

            isReconnect = false;
            callType = SdkMethodCallType.APP_CALL;

            if (WLCGProtocolService.getService(AutoReconnectProtocol.class) != null) {
                boolean reconnect = isReconnect;
                boolean openAutoReconnect = adapterParams.isOpenAutoReConnect();
                FileTransferDispatcher connectStateHolder = WLCGProtocolService.getService(FileTransferDispatcher.class);
                if (connectStateHolder != null) {
                    WLCGStreamListener streamListener = connectStateHolder.streamListener;
                    if (streamListener != null) {
                        JSONObject state = new JSONObject();
                        try {
                            state.put("isReconnect", reconnect);
                            if (reconnect) {
                                state.put("isAutoConnect", openAutoReconnect);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        streamListener.onConnectState(1, state.toString());
                    }
                }
            }
            // The START_GAME line is answered through ConnectInfoConsumer; without
            // ConnectIpFetcher nothing further happens here.
            ConnectIpFetcher startFetcher = WLCGProtocolService.getService(ConnectIpFetcher.class);
            if (startFetcher != null) {
                startFetcher.getConnectEntity(GetConnectIpProtocol.Step.START_GAME, new ConnectInfoConsumer(this));
            }
        } catch (Exception e) {
            WLLog.e(TAG, "启动游戏失败：", e);
            // The address, port, token and connect type carried by ConnectParamException go into
            // the 6103 message as JSON.
            if (e instanceof ConnectParamException) {
                JSONObject extraMessage = new JSONObject();
                try {
                    extraMessage.put("gsIp", ((ConnectParamException) e).gsIp);
                    extraMessage.put("connectPort", ((ConnectParamException) e).connectPort);
                    extraMessage.put("connectToken", ((ConnectParamException) e).connectToken);
                    extraMessage.put("connectType", ((ConnectParamException) e).connectType);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                handleStartError(6103,
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_startgame_missing_parameter, extraMessage.toString()));
            } else {
                JSONObject extraMessage = new JSONObject();
                try {
                    extraMessage.put("error", WLCGCommonUtils.getStackFromException(e));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                handleStartError(6104,
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_startgame_missing_parameter, extraMessage.toString()));
            }
        }
    }

    /**
     * Per-session input and setting setup, run by startGame after initSurfaceView. It opens the
     * settings storage, installs the touch listener, empties the touch points, creates a
     * GamePadHandler, copies WLCGSetting into fields and adapterParams and reports it as 6997,
     * sends the sensor base values and then starts or unregisters the sensor. Without
     * WLCGSettingProtocol the previous sensorEnabled, receiveDataTime and adapterParams values
     * remain.
     */
    public final void initGameSettings(SurfaceView surfaceView) {
        storage = WLStorageFactory.getInstance().getStorageProtocol(
                WLCGStartService.appContext, "wlcg_sdk_setting");
        surfaceView.setOnTouchListener(new MouseTouchListener(this));
        if (touchPoints == null) {
            touchPoints = new ArrayList<>();
        } else {
            if (touchPoints.size() > 0) {
                touchPoints.clear();
            }
        }
        gamepadManager = new GamePadHandler(gamepadCallback);

        WLCGSettingProtocol setting = WLCGProtocolService.getService(WLCGSettingProtocol.class);
        if (setting != null) {
            WLCGSetting wlcgSetting = setting.getWLCGSetting();
            sensorEnabled = wlcgSetting.getOpenSensor();
            receiveDataTime = wlcgSetting.getReceiveDataTime();
            int userIndex = wlcgSetting.getGamepadUserIndex();
            // A value of -1 or below leaves the handler's own user index in place.
            if (userIndex > -1) {
                gamepadManager.userIndexOverride = userIndex;
            }
            adapterParams.setOpenAutoReConnect(wlcgSetting.getOpenAutoReconnectServer());
            adapterParams.setGameScreenAdaptation(wlcgSetting.getGameScreenAdaptation());
            adapterParams.setAutoReconnectMaxCount(wlcgSetting.getAutoReconnectMaxCount());
            adapterParams.setAutoReconnectTimeout(wlcgSetting.getAutoReconnectTimeout());

            JSONObject obj = new JSONObject();
            try {
                obj.put("fun", "wlcgSetting");
                obj.put("param", GsonUtils.toJSONString(wlcgSetting));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            reportEvent(6997, obj.toString());
        }

        WLLog.e(TAG, "CU_Android设置陀螺仪自定义参数基数");
        // These fixed sensor base values are sent on every call, before the sensor switch is
        // applied.
        GameBridge.sendInputEvent(64, 250000, 260000, 0);
        if (sensorEnabled) {
            WLLog.e(TAG, "cu_android陀螺仪开关--打开");
            if (sensorController == null) {
                sensorController = new SensorController2(this);
            }
            sensorController.initSensor();
        } else {
            WLLog.e(TAG, "cu_android陀螺仪开关--关闭");
            if (sensorController != null) {
                sensorController.unregisterSensor();
            }
        }
        boolean isArmGame = WLCGStartService.getInstance().scheme == GameSchemeEnum.ARM_GAME;
        WLLog.e(GamePadHandler.TAG, "是否是ARM游戏 ->".concat(isArmGame ? " 是" : " 不是"));
    }

    /**
     * Forwards the command only after the first video; earlier commands are dropped with a
     * warning, not queued.
     */
    public final void sendCmdAfterFirstVideo(String cmd, String value1, String value2, String value3) {
        GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
        String gameTag = GameActivity.TAG;
        WLLog.debug_d(gameTag, "androidCmdAfterFirstVideo " + cmd + " " + value1 + " " + value2 + " " + value3);
        if (gameActivity.videoStarted) {
            gameActivity.AndroidCmd(cmd, value1, value2, value3);
        } else {
            WLLog.w(gameTag, "[" + cmd + "]is not after firstVideo!!");
        }
    }

    /**
     * Sends 1 or 0 whatever the video state, unlike setFps and setBitrate, which wait for the
     * first video.
     */
    public final void setChannelEncrypt(boolean encrypt) {
        GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
        WLLog.d(GameActivity.TAG, "switchChannelEncrypt " + encrypt);
        gameActivity.AndroidCmd(CMDEnum.CHANNEL_ENCRYPT.callCmd, "" + (encrypt ? 1 : 0), "", "");
    }

    /**
     * Suggests a download bandwidth to downloadListener from the maximum speed in
     * NetworkSpeedUtils and the flow and loss rate in msg, then writes {"maxSpeed","limitSpeed"}
     * back into msg. A maxDownloadSpeed of -1 leaves both the rate and the suggestion at -1. A
     * loss rate of 10 or more zeroes the limit rate, so both values become 0.
     */
    public final void updateDownloadLimit(GameMsg msg) {
        if (downloadListener != null) {
            long videoFlow = msg.getCurrentFlow();
            double lostRate = msg.getPacketLossRate();
            NetworkSpeedUtils speedUtils = NetworkSpeedUtils.instance;
            long rate = speedUtils.maxDownloadSpeed;
            long limitBandwidth = -1L;
            if (rate != -1L) {
                // The limit rate and step are zeroed, and recoverRunnable is scheduled again 950
                // ms later, replacing one still pending.
                if (lostRate >= 10.0) {
                    WLLog.d("NetworkSpeedUtils",
                            "getMaxDownloadSpeed: : maxLimitRate = " + BigDecimal.valueOf(speedUtils.maxLimitRate).toString());
                    speedUtils.maxLimitRate = 0.0;
                    speedUtils.rateStep = 0.0;
                    speedUtils.handler.removeCallbacks(speedUtils.recoverRunnable);
                    speedUtils.handler.postDelayed(speedUtils.recoverRunnable, 950L);
                }
                rate = (long) (speedUtils.maxDownloadSpeed * speedUtils.maxLimitRate);
            }
            WLLog.e(TAG,
                    "tpw : setDownloadLimitBandwidth bandwidth = " + rate + " videoFlow =  " + videoFlow + " lostRate "
                            + lostRate);
            if (rate >= 0L) {
                if (lostRate >= 10.0) {
                    limitBandwidth = 0L;
                } else {
                    // leave room for the video stream and scale down with the packet loss
                    double available = (rate - videoFlow * 1.5) * 0.85;
                    // Example: rate 10000000, videoFlow 2000000 and lostRate 4 give available
                    // (10000000 - 3000000) × 0.85 = 5950000, lossFactor 0.6 and a square root near
                    // 0.775, so about 4608850; a negative available value ends at 0 through
                    // Math.max.
                    double lossFactor = 1.0 - lostRate / 10.0;
                    long suggested;
                    try {
                        suggested = (long) (available * Math.sqrt(lossFactor));
                    } catch (Exception e) {
                        e.printStackTrace();
                        suggested = 0L;
                    }
                    limitBandwidth = Math.max(0L, suggested);
                }
            }
            WLLog.v(TAG, "limitBandwidth 返回值 = " + limitBandwidth + " 换算kB -> " + limitBandwidth / 1024L);
            downloadListener.suggestSpeed(limitBandwidth);
            JSONObject object = new JSONObject();
            try {
                object.put("maxSpeed", rate);
                object.put("limitSpeed", limitBandwidth);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            msg.setDownloadLimitInfo(object.toString());
        }
    }

    /**
     * Starts a reconnect: sets isReconnect, callType and isReconnecting, sends connect state 1 for
     * app calls while AutoReconnectProtocol is registered, and asks ConnectIpFetcher for a
     * RECONNECT line, answered through ConnectInfoCallback with the chosen timeout. isReconnecting
     * stays set here, so later 6041 or 6043 failures are reported as 6143.
     */
    public final void reconnect(SdkMethodCallType methodCallType) {
        WLLog.d(TAG, "do reconnect..." + methodCallType);
        isReconnect = true;
        callType = methodCallType;
        isReconnecting = true;

        AutoReconnectProtocol service = WLCGProtocolService.getService(AutoReconnectProtocol.class);
        if (callType == SdkMethodCallType.APP_CALL && service != null) {
            boolean reconnect = isReconnect;
            boolean openAutoReconnect = adapterParams.isOpenAutoReConnect();
            FileTransferDispatcher connectStateHolder = WLCGProtocolService.getService(FileTransferDispatcher.class);
            if (connectStateHolder != null) {
                WLCGStreamListener streamListener = connectStateHolder.streamListener;
                if (streamListener != null) {
                    JSONObject state = new JSONObject();
                    try {
                        state.put("isReconnect", reconnect);
                        if (reconnect) {
                            state.put("isAutoConnect", openAutoReconnect);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    streamListener.onConnectState(1, state.toString());
                }
            }
        }
        // Manual reconnects use 5000 ms; during auto-reconnect the timeout from the settings
        // applies.
        int connectTimeout = 5000;
        if (isAutoReconnecting) {
            connectTimeout = adapterParams.getAutoReconnectTimeout();
        }

        ConnectIpFetcher connectIpFetcher = WLCGProtocolService.getService(ConnectIpFetcher.class);
        if (connectIpFetcher != null) {
            connectIpFetcher.getConnectEntity(GetConnectIpProtocol.Step.RECONNECT, new ConnectInfoCallback(this, connectTimeout));
        }
    }

    /**
     * Decides whether the screen adaptation for executeType runs, then posts a
     * ScreenAdaptationTask on surfaceView. Nothing happens while activity is null, once
     * screenAdapted is set, when adaptation is off, or when there is no render view.
     */
    public final void applyScreenAdaptation(String executeType) {
        boolean gsa = adapterParams.isGameScreenAdaptation();

        WLLog.i(TAG, "gameScreenAdaptation: " +
                "mIsTv = " + isTv +
                "\nserverEncoderResolution = " + serverResolution +
                "\ndecodeResolution = " + decodeResolution +
                "\n自适应 = " + gsa +
                "\nisFixedResolutionGame = " + isFixedResolutionGame +
                "\nexecuteType = " + executeType);
        if (activity != null) {
            if (screenAdapted) {
                return;
            }
            // For ARM_GAME with the setting off, isFixedResolutionGame decides; every other scheme
            // needs the setting itself to be on.
            switch (WLCGStartService.getInstance().scheme) {
                case ARM_GAME:
                    if (!gsa) {
                        WLLog.d(TAG, "gameScreenAdaptation app not open use isFixedResolutionGame");
                        gsa = isFixedResolutionGame;
                    }
                    break;
                default:
                    break;
            }
            if (!gsa) {
                return;
            }
            View view = surfaceView;
            if (view == null) {
                return;
            }
            view.post(new ScreenAdaptationTask(this, executeType));
        }
    }
}
