/*
 * Links remote virtual gamepad clients to a running game session through one shared instance.
 * start() checks a setting and a configured URL, then starts or reuses a local
 * WebSocketServerImpl. Client JSON reaches handleClientMsg, which records users in mWechatInfo,
 * marks occupied user slots as bits in mUsedUserIndexValue, and forwards key, axis and touch input
 * to the registered IWechatMsgCallback. Outgoing text goes either to the local server or to the
 * ObrevoWebSocket singleton, chosen by userWebSocketType. Events are reported as JSON through
 * SdkDotCallback, and exitGame resets the per-session fields.
 */
package com.obrevo.wechat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Keep;

import com.obrevo.bussiness.config.service.WLCGSettingProtocol;
import com.obrevo.gamepad.WLCGGamePadUtility;
import com.obrevo.solid.abs.IWeChatFactor;
import com.obrevo.solid.callback.IWechatMsgCallback;
import com.obrevo.solid.callback.IObrevoSocketCallback;
import com.obrevo.solid.callback.SdkDotCallback;
import com.obrevo.solid.entity.WebSocketClienEntity;
import com.obrevo.solid.entity.WechatUserInfoEntity;
import com.obrevo.solid.entity._enum.UserIndexEnum;
import com.obrevo.solid.livedata.WellLinkLiveData;
import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.WLCGCommonUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TimeLogger;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BooleanCallback;
import unnamed.LoopRunnable;
import unnamed.SocketSendTask;
import unnamed.SocketServerProtocol;
import unnamed.StopServerTask;
import unnamed.WebSocketRestartRunnable;
import unnamed.WebSocketServer;
import unnamed.WebSocketServerImpl;

@Keep
public class ObreVoWechatFactor implements IWeChatFactor {
    static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ObreVoWechatFactor");
    /**
     * These two values serve both as userWebSocketType and as the controlType passed to
     * addUseUserIndex and delUsedUserIndex, where LOCAL selects the physical list and REMOTE the
     * other list.
     */
    private static final int WEBSOCKET_LOCAL = 1;
    private static final int WEBSOCKET_REMOTE = 4;
    /**
     * Shared instance, created lazily by create() under the class lock.
     */
    private static ObreVoWechatFactor mObreVoWechatHelper;


    Context mContext;
    SdkDotCallback mSdkDotCallback;
    /**
     * Starts as REMOTE, so sendMessage and SendGSInfoMsg route through ObrevoWebSocket unless this
     * is set to WEBSOCKET_LOCAL.
     */
    public int userWebSocketType = WEBSOCKET_REMOTE;
    /**
     * Set by start, cleared by exitGame and by setWechatCallback(null); getQrUrl sends it as "u".
     */
    private String userId;
    /**
     * start refuses to run while mWeChatUrl is empty, and exitGame nulls it, so
     * setProxyAddrWechatUrl must be called again before each new start.
     */
    private String mGsIp,mGsmToken,mSchemeType,mWeChatUrl;
    private int mGsPort;
    /**
     * Sent as "wsPort" only when positive; zero or a negative value leaves the key out of getJson.
     */
    private int mWebsocketPort;
    IWechatMsgCallback mIWechatMsgCallback;
    public TimeLogger mWLCGTimeLogger = new TimeLogger("ObreVoWechatFactor");
    long mReconnectTime = 0;
    /**
     * Set only by start after its checks pass; while false, handleClientMsg drops every message.
     */
    private boolean isGameRunning = false;
    /**
     * Makes initWithContext take effect once, so the first context and dot callback stay for the
     * instance's lifetime.
     */
    private boolean isInited = false;


    /**
     * getQrUrl reads both addresses; a null address leaves its key out of the JSON.
     */
    InetAddress ipv4, ipv6;
    /**
     * Starts empty, so the QR payload carries an empty ssid until something assigns it.
     */
    String mWifiSSID = "", mProxyAddr;

    /**
     * One entry per WechatUserInfoEntity.getKey(); a later message with the same key replaces the
     * entry. ConcurrentHashMap lets onClientDisconnect remove through its iterator during the
     * loop.
     */
    Map<String, WechatUserInfoEntity> mWechatInfo = new ConcurrentHashMap<>();
    /**
     * Maps a connected client to its user index; onClientDisconnect removes the entry and frees
     * that index.
     */
    Map<WebSocketClienEntity, Integer> WebSocketClienEntityMap = new ConcurrentHashMap<>();
    //物理手柄
    private List<Integer> mPhysicalGamPadConnectList = new ArrayList<>();
    //微信手柄
    private List<Integer> mWechatGamPadConnectList = new ArrayList<>();
    /**
     * Translates the XInput button constants carried in key messages into Android KeyEvent codes.
     * SparseIntArray.get returns 0, KEYCODE_UNKNOWN, for any button not appended here.
     */
    public static SparseIntArray m_GamePadMap;

    static {
        m_GamePadMap = new SparseIntArray();
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_START, KeyEvent.KEYCODE_BUTTON_START);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_BACK, KeyEvent.KEYCODE_BUTTON_SELECT);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_LEFT_THUMB, KeyEvent.KEYCODE_BUTTON_THUMBL);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_RIGHT_THUMB, KeyEvent.KEYCODE_BUTTON_THUMBR);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_LEFT_SHOULDER, KeyEvent.KEYCODE_BUTTON_L1);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_RIGHT_SHOULDER, KeyEvent.KEYCODE_BUTTON_R1);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_LEFT_TRIGGER, KeyEvent.KEYCODE_BUTTON_L2);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_RIGHT_TRIGGER, KeyEvent.KEYCODE_BUTTON_R2);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_A, KeyEvent.KEYCODE_BUTTON_A);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_B, KeyEvent.KEYCODE_BUTTON_B);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_X, KeyEvent.KEYCODE_BUTTON_X);
        m_GamePadMap.append(WLCGGamePadUtility.XINPUT_GAMEPAD_Y, KeyEvent.KEYCODE_BUTTON_Y);
    }

    /**
     * Instance field initializers run in source order before this body, so mIObrevoSocketCallback
     * and mSocketServerProtocol, though declared further down, are already set here.
     */
    public ObreVoWechatFactor() {
        // The cast holds because mSocketServerProtocol is initialised to a WebSocketServerImpl.
        // Registering here gives both transports a receiver before any message can arrive.
        ObrevoWebSocket.getInstances().setIObrevoSocketCallback(mIObrevoSocketCallback);
        ((WebSocketServerImpl) mSocketServerProtocol).setListener(new ClientConnectionListener(this));
    }

    /**
     * Every call returns the same instance once the first call has built it; the lock keeps two
     * threads from each creating one.
     */
    public static ObreVoWechatFactor create() {
        synchronized (ObreVoWechatFactor.class) {
            if (mObreVoWechatHelper == null) {
                mObreVoWechatHelper = new ObreVoWechatFactor();
            }
        }
        return mObreVoWechatHelper;
    }

    /**
     * 判断是否开启了微信手柄
     */
    final boolean isOpenWechatGamepad() {
        // Stays false when no WLCGSettingProtocol service is registered, so the feature counts as
        // off.
        boolean openWechatGamepad = false;
        WLCGSettingProtocol wlcgSettingProtocol = WLCGProtocolService.getService(WLCGSettingProtocol.class);
        if (wlcgSettingProtocol != null) {
            openWechatGamepad = wlcgSettingProtocol.getWLCGSetting().getOpenWechatGamepad();
        }
        if (!openWechatGamepad) {
            WLLog.d(TAG, "not open wechatGamepad!!!");
        }
        return openWechatGamepad;
    }

    @Override
    public void initWithContext(Context context, SdkDotCallback sdkDotCallback) {
        // A repeated call returns at once, keeping the first context and callback.
        if (isInited) {
            return;
        }
        isInited = true;
        mContext = context;
        mSdkDotCallback = sdkDotCallback;
        // Starts the background SSID lookup and registers for network changes once per instance.
        getWifiSSID();
        NetworkFactory.getInstance().addNetworkChangeCallback(new NetworkChangeCallback2(this));
    }


    @Override
    public void updateGsInfo(String gsip, int gsport, int wsPort, String gsToken, String schemaType) {
        // Only stores the values; getJson reads them when the next GS info or match message is
        // built.
        mGsIp = gsip;
        mGsPort = gsport;
        mWebsocketPort = wsPort;
        mGsmToken = gsToken;
        mSchemeType = schemaType;
    }

    @Override
    public void setWechatCallback(IWechatMsgCallback myIWechatMsgCallback) {
        // Clearing the callback also forgets the user, so a later getQrUrl omits "u".
        if (myIWechatMsgCallback == null) {
            userId = null;
        }
        mIWechatMsgCallback = myIWechatMsgCallback;
    }


    @Override
    public void start(String userName) {
        // With the setting off, closes the remote socket, schedules the local server stop on a
        // background task, and leaves isGameRunning unchanged.
        if (!isOpenWechatGamepad()) {
            ObrevoWebSocket.getInstances().closeWebSocket();
            AsyncTask.run(new StopServerTask((WebSocketServerImpl) mSocketServerProtocol), 100);
            return;
        }
        // Returns before isGameRunning is set, so client messages stay ignored; the failure is
        // reported through clientDot with -3831.
        if (TextUtils.isEmpty(mWeChatUrl)) {
            WLLog.d(TAG, "not config mWeChatUrl!!!");
            clientDot(-3831, "not config mWeChatUrl!!!");
            return;
        }
        // Opens the gate in handleClientMsg before the server start is requested, so messages can
        // be handled as soon as a client connects.
        isGameRunning = true;
        userId = userName;
        startLocakSocketServer(new ProxyServerStartListener(this));
    }

    @Override
    public void exitGame() {
        // Drops the callback first, so nothing below can notify the UI; the bitmask is zeroed
        // directly, without posting to mUseUserIndexLiveData.
        mIWechatMsgCallback = null;
        userId = null;
        isGameRunning = false;
        mUsedUserIndexValue = 0;
        mWechatInfo.clear();
        mProxyAddr = null;
        mWeChatUrl = null;
        isLocalWebSocketServer();
    }

    @Override
    public boolean isLocalWebSocketServer() {
        return userWebSocketType == WEBSOCKET_LOCAL;
    }

    @Override
    public void sendMessage(String msg) {
        // Local sends run on a background task and are dropped when the server object is null; a
        // userWebSocketType other than the two constants sends nothing.
        switch (userWebSocketType) {
            case WEBSOCKET_LOCAL:
                WebSocketServer webSocketServer = ((WebSocketServerImpl) mSocketServerProtocol).server;
                if (webSocketServer != null) {
                    AsyncTask.run(new SocketSendTask(webSocketServer, msg), 100);
                }
                break;
            case WEBSOCKET_REMOTE:
                ObrevoWebSocket.getInstances().sendMessage(msg);
                break;
        }
    }

    @Override
    public void setProxyAddrWechatUrl(String addr, String wechatUrl) {
        // Both values are needed by getQrUrl; the time logger split records them for timing
        // traces.
        mProxyAddr = addr;
        mWeChatUrl = wechatUrl;
        mWLCGTimeLogger.addSplit("ProxyAddr:" + mProxyAddr + "--WeChatUrl:" + mWeChatUrl, true);
    }

    /**
     * Declared as the interface, but every use casts it to WebSocketServerImpl to reach server,
     * started and sessionHandler.
     */
    public SocketServerProtocol mSocketServerProtocol = new WebSocketServerImpl();
    /**
     * Stays -1 unless assigned, and getQrUrl sends it as "port" either way.
     */
    int port = -1;
    /**
     * Replaced on every createSendMatchMsg, so getQrUrl always carries the most recently sent
     * match code.
     */
    private String mMathCode;
    /**
     * Bitmask of occupied user slots: addUseUserIndex ORs a slot's bit in and delUsedUserIndex
     * ANDs its complement, so with bits 0b0011 set, deleting the slot worth 0b0001 leaves 0b0010,
     * and deleting it again changes nothing.
     */
    int mUsedUserIndexValue = 0;

    private void startLocakSocketServer(BooleanCallback callback) {
        Boolean forceWechatUseProxy = WellLinkLiveData.forceWechatUseProxy.getValue();
        // A server that is already running is reused, and the callback gets true at once; this
        // path casts it to ProxyServerStartListener, so only that type may be passed.
        if (((WebSocketServerImpl) mSocketServerProtocol).started) {
            mWLCGTimeLogger.addSplit("localServerIsRunning", true);
            Boolean r = true;
            ((ProxyServerStartListener) callback).onLocalSocketServerStarted(r);
            return;
        }
        mWLCGTimeLogger.addSplit("startLocalServerCallback", true);
        // Wraps the caller's callback so the start outcome reaches it through ServerStartListener.
        ServerStartListener startCallback = new ServerStartListener(this, callback);
        WebSocketServerImpl serverImpl = (WebSocketServerImpl) mSocketServerProtocol;
        serverImpl.timeLogger.addSplit("start", true);
        WLLog.d(WebSocketServerImpl.TAG, "start");
        // The session handler is assigned before the restart runnable is scheduled, so it is in
        // place when the server reports its start.
        serverImpl.sessionHandler = startCallback;
        AsyncTask.run(new WebSocketRestartRunnable(serverImpl), 100);
    }

    private IObrevoSocketCallback mIObrevoSocketCallback = new WechatSocketCallback(this);
    private Runnable mHeatRunnable = new WechatUserTimeoutChecker(this);
    /**
     * Bound to the main looper, so the loop and heartbeat runnables run on the main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mLoopRunnable = new LoopRunnable(this);


    //3秒后执行 mLoopRunnable
    private void loopMsg() {
        // Removing before posting keeps at most one pending run, so each call pushes the run 3 s
        // further out instead of stacking runs.
        mHandler.removeCallbacks(mLoopRunnable);
        mHandler.postDelayed(mLoopRunnable, 3000);
    }

    /**
     * Android's JSONObject.put removes the key for a null value, so a null mGsIp drops "gsip"
     * while "gsUrl" still becomes "null:0" through string concatenation.
     */
    final private JSONObject getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "sdk");
            json.put("isServer", true);
            json.put("gsip", mGsIp);
            json.put("gsToken", mGsmToken);
            json.put("gsport", mGsPort);
            json.put("gsUrl", mGsIp + ":" + mGsPort);
            json.put("schemeType", mSchemeType);
            if (mWebsocketPort > 0) {
                json.put("wsPort", mWebsocketPort);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    final void SendGSInfoMsg() {
        // Same routing as sendMessage, with the GS info JSON as payload.
        String message = getJson().toString();
        switch (userWebSocketType) {
            case WEBSOCKET_LOCAL:
                WebSocketServer webSocketServer = ((WebSocketServerImpl) mSocketServerProtocol).server;
                if (webSocketServer != null) {
                    AsyncTask.run(new SocketSendTask(webSocketServer, message), 100);
                }
                break;
            case WEBSOCKET_REMOTE:
                ObrevoWebSocket.getInstances().sendMessage(message);
                break;
        }
    }

    final void clientErrorOrCloseDot(String closeType, int code, String reason, Throwable ex) {
        // Any failure while building leaves a partial JSON that is still sent; nothing is sent
        // when mSdkDotCallback is null.
        JSONObject dotJson = new JSONObject();
        try {
            dotJson.put("type", "obreVoWechatFactorClient");
            dotJson.put("class", ObreVoWechatFactor.this.getClass().getName());
            dotJson.put("methodName", "WebSocketClientErrorOrCloseDot");
            dotJson.put("msg", closeType);
            dotJson.put("usedUserIndexValue", mUsedUserIndexValue);
            dotJson.put("errorCode", code);
            dotJson.put("errorMsg", reason);
            // The stack trace is added only when an exception was passed in, for example on an
            // error rather than a normal close.
            if (ex != null) {
                dotJson.put("exception", WLCGCommonUtils.getStackFromException(ex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSdkDotCallback != null) {
            mSdkDotCallback.dot(0x00001B66, dotJson.toString());
        }

    }

    final void checkWechatHearbet() {
        // Remove-then-post keeps a single pending timeout check, so each call moves the check to 5
        // s after the latest call.
        mHandler.removeCallbacks(mHeatRunnable);
        mHandler.postDelayed(mHeatRunnable, 5000L);
    }

    final void onClientDisconnect(WebSocketClienEntity clientEntity, String msg) {
        WLLog.d(TAG, clientEntity.toString() + " onClientDisconnect " + msg);
        // Scans every user rather than stopping at the first match, so all users bound to this
        // client are removed and reported.
        Iterator<Map.Entry<String, WechatUserInfoEntity>> iterator = mWechatInfo.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WechatUserInfoEntity> next = iterator.next();
            WechatUserInfoEntity wechatUserInfoEntity = next.getValue();
            // Users stored by handleWechatClientMsg carry a null client entity and never match
            // here.
            if (clientEntity.equals(wechatUserInfoEntity.getWebSocketClienEntity())) {
                int userIndex = wechatUserInfoEntity.getUserIndex();
                delUsedUserIndex(userIndex, WEBSOCKET_REMOTE);
                WLLog.i(TAG, "ZQ[" + wechatUserInfoEntity.getNick() + "]断开了" +
                        userIndex + "--" + mUsedUserIndexValue);
                iterator.remove();
                if (mIWechatMsgCallback != null) {
                    mIWechatMsgCallback.onWechatVirtualDisConnect(userIndex, wechatUserInfoEntity.getAvatar(), wechatUserInfoEntity.getNick());
                }
                clientDot(-3820, wechatUserInfoEntity + " disconnect by " + msg);
            }
        }
        // Frees the index recorded for the client itself; if a user loop above already cleared it,
        // the bitmask is unchanged because AND with the complement is idempotent.
        Integer removedIndex = WebSocketClienEntityMap.remove(clientEntity);
        if (removedIndex != null) {
            WLLog.d(TAG, "delUsedUserIndex " + removedIndex);
            delUsedUserIndex(removedIndex, WEBSOCKET_REMOTE);
        }
    }

    final String createSendMatchMsg(Integer userIndex) {
        // A fresh 10-character code is made on every call, replacing the code that getQrUrl will
        // send.
        ObreVoWechatFactor.this.mMathCode = WLCGStringUtils.getRandomString(10);
        JSONObject json = getJson();
        try {
            json.put("matchCode", ObreVoWechatFactor.this.mMathCode);
            // A null userIndex means no free slot: the reply carries -3841 and a localised
            // message, and a separate dot records both connection lists and the bitmask.
            if (userIndex != null) {
                json.put("userindex", userIndex);
                json.put("errorCode", 0);
                json.put("errorMsg", "");
            } else {
                String errorMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_pad_connect_num_out_of_limit);
                json.put("errorCode", -3841);
                json.put("errorMsg", errorMsg);
                // Nested try, so a failure while building or sending the dot still lets the reply
                // message be returned.
                try {
                    JSONObject dotJson = new JSONObject();
                    dotJson.put("type", "obreVoWechatFactorClient");
                    dotJson.put("class", ObreVoWechatFactor.this.getClass().getName());
                    dotJson.put("methodName", "createSendMatchMsg");
                    dotJson.put("physicalGamePadConnect", GsonUtils.toJSONString(mPhysicalGamPadConnectList));
                    dotJson.put("wechatGamePadConnect", GsonUtils.toJSONString(mWechatGamPadConnectList));
                    dotJson.put("usedUserIndexValue", mUsedUserIndexValue);
                    dotJson.put("errorCode", -3841);
                    dotJson.put("errorMsg", errorMsg);
                    if (mSdkDotCallback != null) {
                        mSdkDotCallback.dot(0x00001B66, dotJson.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String message = json.toString();
        WLLog.debug_d(TAG, "sendMatchMsg:" + message);
        return message;
    }

    final void getWifiSSID() {
        AsyncTask.run(new WifiSsidResolver(this), 101);
    }

    final String getQrUrl() {
        JSONObject json = new JSONObject();
        try {
            // String.replace removes every "/ws-proxy", so "host:9000/ws-proxy" becomes
            // "host:9000"; a null proxy address becomes an empty string.
            json.put("p", ObreVoWechatFactor.this.mProxyAddr != null ? ObreVoWechatFactor.this.mProxyAddr.replace("/ws-proxy", "") : "");
            json.put("m", mMathCode);
            json.put("u", userId);
            json.put("gm", "mouse_gamePad");
            json.put("type", userWebSocketType);
            json.put("ipv4", ipv4 == null ? null : ipv4.getHostAddress());
            String url = null;
            if (ipv6 != null) {
                url = ipv6.getHostAddress();
            }
            // Cutting at "%" turns "fe80::1%wlan0" into "fe80::1".
            if (url != null) {
                // 去掉 IPv6 地址中的 scope id
                int i = url.indexOf("%");

                if (i != -1) {
                    url = url.substring(0, i);
                }
            }
            json.put("ipv6", url);
            json.put("port", port);
            json.put("ssid", mWifiSSID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is appended after "?result=" without URL encoding, and a null mWeChatUrl yields
        // a string starting with "null".
        return mWeChatUrl + "?result=" + json.toString();
    }

    final void handleWechatClientMsg(String msg) {
        handleClientMsg(null, msg);
    }

    final void handleClientMsg(WebSocketClienEntity clientEntity, String msg) {
        // Messages are dropped until start succeeds and again after exitGame; heartbeat replies
        // "pong" are not JSON and are skipped before parsing.
        if (!isGameRunning) {
            return;
        }
        if ("pong".equals(msg)) {
            return;
        }
        try {
            WLLog.debug_d(TAG, "ZQ  收到消息；" + msg);
            JSONObject jsb = new JSONObject(msg);
            // The keys are checked in a fixed order, so a message with "code" is never treated as
            // a user or input message; non-zero codes are ignored.
            if (jsb.has("code")) {
                int code = jsb.getInt("code");
                // Code 0 shows the QR URL and restarts the 3 s loop timer.
                if (code == 0) {
                    if (mIWechatMsgCallback != null) {
                        mIWechatMsgCallback.onShowQrCode(getQrUrl());
                    }
                    loopMsg();
                }
            } else if (jsb.has("avatar")) {
                // getString and getInt throw when "nick" or "userindex" is missing, so the whole
                // message is dropped by the outer catch.
                String avatar = jsb.getString("avatar");
                String nickname = jsb.getString("nick");
                int tempUserIndex = jsb.getInt("userindex");
                WechatUserInfoEntity wechatUserInfoEntity = new WechatUserInfoEntity(tempUserIndex, nickname, avatar, System.currentTimeMillis());
                wechatUserInfoEntity.setWebSocketClienEntity(clientEntity);
                // repeat is true only when the same key arrives again with the same index; the
                // entry is still replaced below, refreshing its timestamp, but no callback, slot
                // change or dot follows.
                boolean repeat = false;
                // A known key with a new index first reports the old index as disconnected and
                // frees its slot before the new one is taken.
                if (mWechatInfo.containsKey(wechatUserInfoEntity.getKey())) {
                    WechatUserInfoEntity wechatUserInfoEntityTemp = mWechatInfo.get(wechatUserInfoEntity.getKey());
                    //如果数据没变
                    repeat = wechatUserInfoEntityTemp.getUserIndex() == tempUserIndex;
                    if (!repeat) {
                        if (mIWechatMsgCallback != null) {
                            mIWechatMsgCallback.onWechatVirtualDisConnect(wechatUserInfoEntityTemp.getUserIndex(), wechatUserInfoEntityTemp.getAvatar(), wechatUserInfoEntityTemp.getNick());
                        }
                        delUsedUserIndex(wechatUserInfoEntityTemp.getUserIndex(), WEBSOCKET_REMOTE);
                        addUseUserIndex(tempUserIndex, WEBSOCKET_REMOTE);
                        clientDot(-3821, wechatUserInfoEntityTemp + " disconnect by userIndexChange," + "from index[" + wechatUserInfoEntityTemp.getUserIndex() + "]to index[" + tempUserIndex + "]");
                    }
                }
                // Stored before the callback so the map already holds the user when listeners
                // react.
                mWechatInfo.put(wechatUserInfoEntity.getKey(), wechatUserInfoEntity);
                if (!repeat) {
                    if (mIWechatMsgCallback != null) {
                        mIWechatMsgCallback.onWechatVirtualConnect(tempUserIndex, avatar, nickname);
                    }
                    addUseUserIndex(tempUserIndex, WEBSOCKET_REMOTE);
                    clientDot(-3811, wechatUserInfoEntity + " connect");
                } else {
                    WLLog.i(TAG, " 当前已上报过该数据不再进行上报 tAvatar:" + avatar + "   nickname:" + nickname + "  userindex:" + tempUserIndex);
                }
            } else if (jsb.has("isVirtualKey")) {
                // Key messages carry "keycode"; stick and touch messages carry "type".
                if (jsb.has("keycode")) {
                    int userIndex = jsb.getInt("userindex");
                    // An unmapped keycode becomes 0 from SparseIntArray.get and is still
                    // delivered.
                    int testKeycode = m_GamePadMap.get(jsb.getInt("keycode"));
                    int testaction = jsb.getInt("action");
                    WLLog.i("ZQ", "收到按键消息。。。" + testKeycode + " ACTION:" + testaction + "  tUserIdex:" + userIndex + " mSchemeType:" + mSchemeType);
                    if (mIWechatMsgCallback != null) {
                        mIWechatMsgCallback.onWechatGamePadOnkKey(userIndex, testKeycode, testaction);
                    }
                } else if (jsb.has("type")) {
                    String type = jsb.getString("type");
                    int testx = jsb.getInt("x");
                    int testy = jsb.getInt("y");
                    int userIndex = jsb.getInt("userindex");
                    // optString returns "" for a missing action, so a touch without one is treated
                    // as ACTION_UP below.
                    String action = jsb.optString("action");
                    int sched = 0;
                    boolean axisEvent = false;
                    // The four stick and trigger names go to onWechatGamePadAxisEvent with their
                    // fixed codes; every other type goes to onWechatTouch, and an unrecognised
                    // type leaves sched at 0, the value of MotionEvent.ACTION_DOWN.
                    switch (type) {
                        case "LXLY":
                            axisEvent = true;
                            sched = 8199;
                            break;
                        case "RXRY":
                            axisEvent = true;
                            sched = 8200;
                            break;
                        case "LT":
                            axisEvent = true;
                            sched = 8201;
                            break;
                        case "RT":
                            axisEvent = true;
                            sched = 8208;
                            break;
                        case "touchHover":
                            sched = MotionEvent.ACTION_HOVER_MOVE;
                            break;
                        case "touch":
                            // Only the exact string "KEY_DOWN" gives ACTION_DOWN; any other action
                            // gives ACTION_UP.
                            sched = !action.equals("KEY_DOWN") ? MotionEvent.ACTION_UP : MotionEvent.ACTION_DOWN;
                            break;

                    }
                    // Touch events drop userindex; only axis events pass it to the callback.
                    if (axisEvent) {
                        if (mIWechatMsgCallback != null) {
                            mIWechatMsgCallback.onWechatGamePadAxisEvent(userIndex, sched, testx, testy);
                        }
                    } else {
                        if (mIWechatMsgCallback != null) {
                            mIWechatMsgCallback.onWechatTouch(sched, testx, testy);
                        }
                    }
                    WLLog.i("ZQ", "收到摇杆消息。。。" + sched + " x:" + testx + "  y:" + testy + " userindex:" + userIndex);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the current slot bitmask so each reported event shows which slots were taken at
     * that moment.
     */
    final void clientDot(int code, String msg) {
        JSONObject dotJson = new JSONObject();
        try {
            dotJson.put("type", "obreVoWechatFactorClient");
            dotJson.put("class", ObreVoWechatFactor.this.getClass().getName());
            dotJson.put("methodName", "WebSocketClientDot");
            dotJson.put("code", code);
            dotJson.put("msg", msg);
            dotJson.put("usedUserIndexValue", mUsedUserIndexValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSdkDotCallback != null) {
            mSdkDotCallback.dot(0x00001B66, dotJson.toString());
        }
    }

    /**
     * 记录已使用的 userIndex，并按控制类型加入对应的连接列表
     */
    public void addUseUserIndex(int userIndex, int controlType) {
        WLLog.d(TAG, "addUseUserIndex:" + userIndex + ",controlType:" + controlType);
        // An index with no UserIndexEnum value is logged and leaves both the bitmask and the lists
        // unchanged.
        Integer userIndexValue = UserIndexEnum.findUserIndexValue(userIndex);
        if (userIndexValue != null) {
            // postValue is used so the bitmask can be published from any thread; observers see it
            // on the main thread later.
            mUsedUserIndexValue = mUsedUserIndexValue | userIndexValue;
            WellLinkLiveData.mUseUserIndexLiveData.postValue(mUsedUserIndexValue);
            // A controlType other than the two constants updates the bitmask but neither list.
            switch (controlType) {
                case WEBSOCKET_LOCAL:
                    try {
                        mPhysicalGamPadConnectList.add(userIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case WEBSOCKET_REMOTE:
                    try {
                        mWechatGamPadConnectList.add(userIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            WLLog.e(TAG, "addUseUserIndex find userIndexValue fail " + userIndex);
        }
    }

    public void delUsedUserIndex(int userIndex, int controlType) {
        WLLog.d(TAG, "delUsedUserIndex:" + userIndex + ",controlType:" + controlType);
        Integer userIndexValue = UserIndexEnum.findUserIndexValue(userIndex);
        if (userIndexValue != null) {
            // Clearing a bit that is not set leaves the mask unchanged, so a repeated delete does
            // no harm to it.
            mUsedUserIndexValue = mUsedUserIndexValue & ~userIndexValue;
            WellLinkLiveData.mUseUserIndexLiveData.postValue(mUsedUserIndexValue);
            switch (controlType) {
                case WEBSOCKET_LOCAL:
                    try {
                        // The Integer cast selects List.remove(Object); without it, userIndex
                        // would be taken as a list position.
                        mPhysicalGamPadConnectList.remove((Integer) userIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case WEBSOCKET_REMOTE:
                    try {
                        mWechatGamPadConnectList.remove((Integer) userIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            WLLog.e(TAG, "delUsedUserIndex find userIndexValue fail " + userIndex);
        }
    }


    final void webSocketDisConnect() {
        // Frees and reports every stored user; WebSocketClienEntityMap is left as it is.
        for (String infoKey : mWechatInfo.keySet()) {
            WechatUserInfoEntity wechatUserInfoEntity = mWechatInfo.get(infoKey);
            delUsedUserIndex(wechatUserInfoEntity.getUserIndex(), WEBSOCKET_REMOTE);
            WLLog.i("ZQ", wechatUserInfoEntity.getNick() + " 断开了" + wechatUserInfoEntity.getUserIndex() + "--" + mUsedUserIndexValue);
            if (mIWechatMsgCallback != null) {
                mIWechatMsgCallback.onWechatVirtualDisConnect(wechatUserInfoEntity.getUserIndex(), wechatUserInfoEntity.getAvatar(), wechatUserInfoEntity.getNick());
            }
        }
        // Cleared after the loop so each entry is visited once, and later index messages count as
        // new connections.
        mWechatInfo.clear();
    }

}
