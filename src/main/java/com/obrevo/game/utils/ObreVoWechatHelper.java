/*
 * Pairs remote controller clients with a game session over a shared WebSocket and turns their JSON
 * messages into callback events. A singleton registers its socket callback when constructed. On
 * connect it sends a random match code with game-server details. A reply with code 0 makes it
 * build a QR link and start a 3-second ping loop. Later messages announce users, which are kept in
 * mWechatInfo and expire after 5 seconds without an update, or carry key presses mapped through
 * m_GamePadMap, or stick and touch coordinates. Every timer shares one main-looper Handler, so
 * close, failure and connect cancel them together, and failure reconnects at most once per 5
 * seconds.
 */
package com.obrevo.game.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obrevo.mobile.entity.MyUser;
import com.obrevo.mobile.utils.StringUtils;
import com.obrevo.utils.log.WLLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ObreVoWechatHelper{
    /**
     * Maps key codes sent by remote clients to Android KeyEvent codes; filled once in the static
     * block and read on every key message.
     */
    public static SparseIntArray m_GamePadMap;
    public static ObreVoWechatHelper mObreVoWechatHelper;
    public IWechatMsgCallback mIWechatMsgCallback;
    public String mProxyAddr;
    public String mWeChatUrl;
    /**
     * Supplies the user id in the QR link; getQrUrl dereferences it, and setWechatCallback(null)
     * clears it.
     */
    public MyUser mMyUser;
    public String mQrCodeData = "";
    /**
     * Set by SendMatchMsg on each connect; the QR link carries the same value that was sent to the
     * server.
     */
    public String mMathCode;
    /**
     * Game-server details, written together by UpdateGsInfo and copied into every payload that
     * getJson builds.
     */
    public String mGsIp;
    public int mGsPort;
    public int mWebsocketPort;
    public String mGsmToken;
    public String mSchemeType;
    /**
     * Epoch milliseconds of the last reconnect attempt; starting at 0 lets the first failure
     * reconnect at once.
     */
    public long mReconnectTime = 0;
    public ObreVoWechatHelper() {
        // Instance field initializers run before this body whatever their textual order, so
        // mIObrevoSocketCallback is already set here.
        ObrevoWebSocket.getInstances().setIObrevoSocketCallback(mIObrevoSocketCallback);
    }

    /**
     * Nothing is sent here; the values reach the server only with the next match or GS info
     * message.
     */
    public void UpdateGsInfo(String mGsIp, int mGsPort, int webSocketPort, String mGsmToken, String schemeType) {
        this.mGsIp = mGsIp;
        this.mGsPort = mGsPort;
        this.mWebsocketPort = webSocketPort;
        this.mGsmToken = mGsmToken;
        this.mSchemeType = schemeType;
    }

    /**
     * Registered by the constructor and again before each reconnect; message handling splits on
     * which JSON keys are present.
     */
    public IObrevoSocketCallback mIObrevoSocketCallback = new IObrevoSocketCallback() {

        @Override
        public void onObrevoSocketReceiver(String msg) {
            // Heartbeat replies are plain text, not JSON, so they must return before parsing.
            if ("pong".equals(msg)) {
                return;
            }
            try {
                WLLog.i("ZQ", "  收到消息；" + msg);
                JSONObject JObject = new JSONObject(msg);
                // A message with a code key is a server reply; only code 0 acts. It shows the QR
                // link built from the match code sent on connect, and it starts the ping loop even
                // without a callback.
                if (JObject.has("code")) {
                    if (JObject.getInt("code") == 0) {
                        if (mIWechatMsgCallback != null) {
                            mQrCodeData = getQrUrl();
                            mIWechatMsgCallback.onShowQrCode(mQrCodeData);
                        }
                        loopMsg();
                    }
                } else {
                    boolean isEnd = false;
                    // A user announcement refreshes that user's entry, and reports happen only
                    // when the key is new or its user index changed. A repeat with the same index
                    // just stores the new time and returns. A known key with index 2 arriving as 3
                    // reports index 2 gone, then index 3 connected.
                    if (JObject.has("avatar")) {
                        String tAvatar = JObject.getString("avatar");
                        String tNickName = JObject.getString("nick");
                        int nUserIndex = JObject.getInt("userindex");
                        WechatUser temp = new WechatUser(nUserIndex, tNickName, tAvatar,
                            System.currentTimeMillis());
                        if (mWechatInfo.containsKey(temp.getKey())) {
                            WechatUser oldWechatUser = mWechatInfo.get(temp.getKey());
                            isEnd = mWechatInfo.get(temp.getKey()).getUserIndex() == nUserIndex;
                            if (!isEnd && mIWechatMsgCallback != null) {
                                mIWechatMsgCallback.onWechatVirtualDisConnect(oldWechatUser.getUserIndex(), oldWechatUser.getAvatar(),
                                    oldWechatUser.getNick());
                            }
                        }
                        // The put runs before the early return, so even repeats renew the time
                        // checked by the heartbeat sweep.
                        mWechatInfo.put(temp.getKey(), temp);
                        if (isEnd) {
                            WLLog.i("ZQ", " 当前已上报过该数据不再进行上报 tAvatar:" + tAvatar + "   nickname:" + tNickName + "  userindex:" + nUserIndex);
                            return;
                        }
                        WLLog.i("ZQ", "  tAvatar:" + tAvatar + "   nickname:" + tNickName + "  userindex:" + nUserIndex);
                        if (mIWechatMsgCallback != null) {
                            mIWechatMsgCallback.onWechatVirtualConnect(nUserIndex, tAvatar, tNickName);
                        }
                    } else if (JObject.has("isVirtualKey")) {
                        // A keycode absent from m_GamePadMap comes back as 0, SparseIntArray's
                        // default, and is still passed on.
                        if (JObject.has("keycode")) {
                            int tUserIdex = JObject.getInt("userindex");
                            int tkeyCode = m_GamePadMap.get(JObject.getInt("keycode"));
                            int nAction = JObject.getInt("action");
                            WLLog.i("ZQ", "收到按键消息。。。" + tkeyCode + " ACTION:" + nAction + "  tUserIdex:" + tUserIdex + " mSchemeType:" + mSchemeType);
                            if (mIWechatMsgCallback != null) {
                                mIWechatMsgCallback.onWechatGamePadOnkKey(tUserIdex, tkeyCode, nAction);
                            }
                        } else if (JObject.has("type")) {
                            String mType = JObject.getString("type");
                            int mValueX = JObject.getInt("x");
                            int mValueY = JObject.getInt("y");
                            int nUserIndex = JObject.getInt("userindex");
                            // optString yields an empty string when action is missing, which the
                            // touch case below treats as a release.
                            String action = JObject.optString("action");
                            // 获取当前是触屏事件还是 微信摇杆消息；摇杆消息时 isEnd 为 true
                            int iFlag = 0;
                            // A type outside these four leaves iFlag at 0 and isEnd false, so it
                            // goes to onWechatTouch.
                            switch (mType) {
                                case "LXLY":
                                    iFlag = 8199;
                                    isEnd = true;
                                    break;
                                case "RXRY":
                                    iFlag = 8200;
                                    isEnd = true;
                                    break;
                                case "touchHover":
                                    iFlag = MotionEvent.ACTION_HOVER_MOVE;
                                    break;
                                case "touch":
                                    // Any action other than exactly KEY_DOWN, including a missing
                                    // one, becomes ACTION_UP.
                                    iFlag = "KEY_DOWN".equals(action) ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
                                    break;
                            }
                            if (isEnd) {
                                if (mIWechatMsgCallback != null) {
                                    mIWechatMsgCallback.onWechatGamePadAxisEvent(nUserIndex, iFlag, mValueX, mValueY);
                                }
                            } else {
                                if (mIWechatMsgCallback != null) {
                                    mIWechatMsgCallback.onWechatTouch(iFlag, mValueX, mValueY);
                                }
                            }
                            WLLog.i("ZQ", "收到摇杆消息。。。" + iFlag + " x:" + mValueX + "  y:" + mValueY + " userindex:" + nUserIndex);
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON, or a missing key read with getInt or getString, ends up here and
                // the message is dropped.
                e.printStackTrace();
            }
        }

        @Override
        public void onObrevoSocketClose() {
            // Reports every tracked user as gone and empties the map before the timers stop.
            webSocketDisConnect();
            mHandler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onObrevoSocketFailure() {
            // Cancels both the ping loop and the heartbeat sweep, since they share this handler.
            mHandler.removeCallbacksAndMessages(null);
            long nowTime = System.currentTimeMillis();
            webSocketDisConnect();
            // With mReconnectTime at 10000, a failure at 13000 is only 3000 ms later and skips
            // reconnecting. One at 15500 reconnects and stores 15500.
            if (nowTime - mReconnectTime > 5000) {
                WLLog.i("ZQ", "onObrevoSocketFailure reconnect...");
                mReconnectTime = nowTime;
                // The pair address removes /ws-proxy and appends /ws-proxy-pair, so X/ws-proxy
                // becomes X/ws-proxy-pair.
                ObrevoWebSocket.getInstances().setIObrevoSocketCallback(mIObrevoSocketCallback)
                    .connectWebSocket(mProxyAddr.replace("/ws-proxy", "") + "/ws-proxy-pair");
            }
        }

        @Override
        public void onObrevoSocketConnect() {
            WLLog.i("ZQ", "连接成功了。。。。");
            // 启动定时器，检查微信用户心跳.
            mHandler.removeCallbacksAndMessages(null);
            // Clearing first keeps only one heartbeat sweep running; the ping loop starts only
            // when the server answers with code 0.
            checkWechatHearbet();
            SendMatchMsg();
        }
    };
    /**
     * Connected remote users keyed by WechatUser.getKey(); entries stay until the sweep ages them
     * out or the socket closes or fails.
     */
    public HashMap<String, WechatUser> mWechatInfo = new HashMap<>();
    /**
     * Main-looper handler shared by the ping loop and the heartbeat sweep;
     * removeCallbacksAndMessages(null) cancels both at once.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    static {
        // Built once at class load, before any instance can receive key messages.
        m_GamePadMap = new SparseIntArray();
        m_GamePadMap.append(1, KeyEvent.KEYCODE_DPAD_UP);
        m_GamePadMap.append(2, KeyEvent.KEYCODE_DPAD_DOWN);
        m_GamePadMap.append(4, KeyEvent.KEYCODE_DPAD_LEFT);
        m_GamePadMap.append(8, KeyEvent.KEYCODE_DPAD_RIGHT);
        m_GamePadMap.append(16, KeyEvent.KEYCODE_BUTTON_START);
        m_GamePadMap.append(0x20, KeyEvent.KEYCODE_BUTTON_SELECT);
        m_GamePadMap.append(0x40, KeyEvent.KEYCODE_BUTTON_THUMBL);
        m_GamePadMap.append(0x80, KeyEvent.KEYCODE_BUTTON_THUMBR);
        m_GamePadMap.append(0x100, KeyEvent.KEYCODE_BUTTON_L1);
        m_GamePadMap.append(0x200, KeyEvent.KEYCODE_BUTTON_R1);
        m_GamePadMap.append(0x100000, KeyEvent.KEYCODE_BUTTON_L2);
        m_GamePadMap.append(0x100001, KeyEvent.KEYCODE_BUTTON_R2);
        m_GamePadMap.append(0x1000, KeyEvent.KEYCODE_BUTTON_A);
        m_GamePadMap.append(0x2000, KeyEvent.KEYCODE_BUTTON_B);
        m_GamePadMap.append(0x4000, KeyEvent.KEYCODE_BUTTON_X);
        m_GamePadMap.append(0x8000, KeyEvent.KEYCODE_BUTTON_Y);

    }

    /**
     * Creates the instance under the class lock on first call, so the constructor, and its
     * callback registration, runs once.
     */
    public static ObreVoWechatHelper getInstances() {
        synchronized (ObreVoWechatHelper.class) {
            if (mObreVoWechatHelper == null) {
                mObreVoWechatHelper = new ObreVoWechatHelper();
            }
        }
        return mObreVoWechatHelper;
    }

    /**
     * If the socket is live, the QR code is re-shown and GS info is sent without a new match code.
     * Otherwise the match is sent once onObrevoSocketConnect fires.
     */
    public void init(MyUser myUser) {
        mMyUser = myUser;
        // Without a proxy address no socket work happens, but known users are still replayed
        // below.
        if (!TextUtils.isEmpty(mProxyAddr)) {
            if (ObrevoWebSocket.getInstances().isLive()) {
                if (mIWechatMsgCallback != null) {
                    mQrCodeData = getQrUrl();
                    mIWechatMsgCallback.onShowQrCode(mQrCodeData);
                }
                SendGSInfoMsg();
            } else {
                WLLog.i("ZQ", "is not live");
                ObrevoWebSocket.getInstances().connectWebSocket(mProxyAddr.replace("/ws-proxy", "") + "/ws-proxy-pair");
            }
        }
        // Replays every tracked user as connected, so a callback set after users joined still
        // learns of them.
        for (String key : mWechatInfo.keySet()) {
            WechatUser user = mWechatInfo.get(key);
            if (mIWechatMsgCallback != null) {
                mIWechatMsgCallback.onWechatVirtualConnect(user.getUserIndex(), user.getAvatar(), user.getNick());
            }
        }
    }

    public void setWechatCallback(IWechatMsgCallback callback) {
        // A null callback also drops the user, so init must run again before getQrUrl can build a
        // link.
        if (callback == null) {
            mMyUser = null;
        }
        mIWechatMsgCallback = callback;
    }

    public void setProxyAddrWechatUrl(String proxyAddr, String weChatUrl) {
        mProxyAddr = proxyAddr;
        mWeChatUrl = weChatUrl;
    }

    private void checkWechatHearbet() {
        // Reposts itself every 5 seconds. A user last seen 4.9 s before one sweep is removed at
        // the next, so removal comes 5 to 10 s after the last update.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 遍历map，超过5秒未更新的，移除
                Iterator<Map.Entry<String, WechatUser>> iterator = mWechatInfo.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, WechatUser> entry = iterator.next();// 拿到map中的 key：value 叫做Entry 实例
                    if (System.currentTimeMillis() - entry.getValue().getTime() >= 5000L) {
                        WLLog.i("ZQ", entry.getValue().getNick() + " 断开了" + entry.getValue().getUserIndex());
                        if (mIWechatMsgCallback != null) {
                            mIWechatMsgCallback.onWechatVirtualDisConnect(entry.getValue().getUserIndex(), entry.getValue().getAvatar(),
                                entry.getValue().getNick());
                        }
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while walking the map.
                        iterator.remove();
                    }
                }
                checkWechatHearbet();
            }
        }, 5 * 1000L);
    }

    /**
     * Builds the pairing link from JSON with p (the proxy address without /ws-proxy), m (the match
     * code), u (the user id) and a fixed gm mode. The JSON is appended as the value of the result
     * query parameter. Needs mMyUser set.
     */
    private String getQrUrl() {
        JSONObject jobectUrl = new JSONObject();
        try {
            jobectUrl.put("p", mProxyAddr.replace("/ws-proxy", ""));
            jobectUrl.put("m", mMathCode);
            jobectUrl.put("u", mMyUser.getUserId());
            jobectUrl.put("gm", "mouse_gamePad");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mWeChatUrl + "?result=" + jobectUrl.toString();
    }

    private void loopMsg() {
        // Sends ping every 3 seconds until a close, failure or connect clears the handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObrevoWebSocket.getInstances().sendMessage("ping");
                loopMsg();
            }
        }, 3 * 1000L);
    }

    // 发送匹配信息
    private void SendMatchMsg() {
        // A fresh 10-character code on each connect; the QR link built on the code 0 reply embeds
        // it.
        mMathCode = StringUtils.getRandomString(10);
        JSONObject jObject = getJson();
        try {
            jObject.put("matchCode", mMathCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObrevoWebSocket.getInstances().sendMessage(jObject.toString());
    }

    /**
     * Shared payload for the match and GS info messages. gsUrl joins ip and port with a colon, and
     * wsPort is left out unless positive.
     */
    private JSONObject getJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("type", "sdk");
            jObject.put("isServer", true);

            jObject.put("gsip", mGsIp);
            jObject.put("gsToken", mGsmToken);
            jObject.put("gsport", mGsPort);

            jObject.put("gsUrl", mGsIp+":"+mGsPort);
            jObject.put("schemeType", mSchemeType);
            if(mWebsocketPort > 0){
                jObject.put("wsPort", mWebsocketPort);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject;
    }

    private void webSocketDisConnect() {
        // Reports each user as disconnected, then empties the map so later announcements count as
        // new.
        for (String key : mWechatInfo.keySet()) {
            WechatUser user = mWechatInfo.get(key);
            WLLog.i("ZQ", user.getNick() + " 断开了" + user.getUserIndex());
            if (mIWechatMsgCallback != null) {
                mIWechatMsgCallback.onWechatVirtualDisConnect(user.getUserIndex(), user.getAvatar(), user.getNick());
            }
        }
        mWechatInfo.clear();
    }

    private void SendGSInfoMsg() {
        // Resends the server details without a match code, relying on the pairing already made
        // over the live socket.
        ObrevoWebSocket.getInstances().sendMessage(getJson().toString());
    }
}
