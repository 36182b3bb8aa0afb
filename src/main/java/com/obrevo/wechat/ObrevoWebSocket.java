/*
 * Keeps one OkHttp WebSocket connection and tracks its status. connectWebSocket starts a pending
 * socket. onOpen promotes it to the active socket only if it is still the pending one and the
 * handshake returned 101, then tells the registered IObrevoSocketCallback. Text frames go to the
 * main thread through MessageDispatchTask. A failure of the pending socket closes the active one
 * and posts a ReconnectTask 50 ms later. OkHttp calls these listener methods on its own threads.
 */
package com.obrevo.wechat;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.obrevo.solid.callback.IObrevoSocketCallback;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import unnamed.MessageDispatchTask;
import unnamed.ReconnectTask;

@Keep
public class ObrevoWebSocket extends WebSocketListener {
    private static final String TAG =WLCGTAGUtils.INSTANCE.buildLogTAG("ObrevoWebSocket");

    @Keep
    private static ObrevoWebSocket mObrevoWebSocket;
    @Keep
    private OkHttpClient mClient;
    @Keep
    private Request mRequest;
    private WebSocket mWebSocket;
    private volatile WebSocket mPendingWebSocket;

    public IObrevoSocketCallback mIObrevoSocketCallback;
    private String mUrl = "";

    /**
     * isLive is true only in CONNECTED, which a successful onOpen sets. onClosing, onClosed and
     * closeWebSocket return the status to NONE.
     */
    private final int STATUS_CONNECTING=1;
    private final int STATUS_FAIL =2;
    private final int STATUS_CONNECTED =3;
    private final int STATUS_NONE =4;
    private int mCurrentStatus = STATUS_NONE;

    /**
     * Bound to the main looper, so dispatch and reconnect tasks run there rather than on OkHttp
     * threads.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Keep
    public static ObrevoWebSocket getInstances(){
        if(mObrevoWebSocket==null) {
            mObrevoWebSocket = new ObrevoWebSocket();
        }

        return mObrevoWebSocket;
    }

    @Keep
    public ObrevoWebSocket setIObrevoSocketCallback(IObrevoSocketCallback iObrevoSocketCallback) {
        if(iObrevoSocketCallback!=mIObrevoSocketCallback) {
            mIObrevoSocketCallback = iObrevoSocketCallback;
        }
        return this;
    }

    @Keep
    public ObrevoWebSocket(){
        // Two-second connect, read and write timeouts, so an unreachable proxy quickly ends in
        // onFailure.
        mClient = new OkHttpClient.Builder().writeTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2,TimeUnit.SECONDS)
                .connectTimeout(2,TimeUnit.SECONDS)
                .build();
    }

    /**
     * Returns false when no socket has opened yet or when send throws. A pending socket is never
     * used for sending.
     */
    public boolean sendMessage(String text){
        if (mWebSocket != null) {
            try {
                mWebSocket.send(text);
                return true;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Sends a normal 1000 close, then cancels. It also drops any pending connection, so that
     * connection's later onOpen cancels it and its onFailure is ignored.
     */
    public void closeWebSocket(){
        if(mWebSocket !=null){
            mWebSocket.close(1000 ,"normal close");
            mWebSocket.cancel();
            WLLog.d(TAG,"cancel websocket");
        }
        if (mPendingWebSocket != null) {
            mPendingWebSocket.cancel();
            mPendingWebSocket = null;
        }
        mCurrentStatus = STATUS_NONE;
    }

    @Keep
    public void connectWebSocket(String url){
        // A new url rebuilds the request. For the same url, the active socket's request is reused,
        // or a request is built if none exists yet. url must be non-null.
        if(!url.equals(mUrl)) {
            mUrl = url;
            mRequest = new Request.Builder().url(url).build();
        }else{
            if(mWebSocket !=null) {
                mRequest = mWebSocket.request();
            }else if(mRequest==null){
                mRequest = new Request.Builder().url(url).build();
            }
        }
        mCurrentStatus = STATUS_CONNECTING;
        try {
            // Replacing the pending socket makes any earlier in-flight attempt stale: its onOpen
            // cancels it and its onFailure is ignored.
            mPendingWebSocket = mClient.newWebSocket(mRequest, this);
            WLLog.d(TAG,"connect websocket");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLive(){
        return mCurrentStatus== STATUS_CONNECTED;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        if (webSocket != mPendingWebSocket) {
            webSocket.cancel();
            return;
        }
        // Any other response code leaves the status at CONNECTING and the active socket unchanged.
        if (response.code() == 101) {
            mCurrentStatus= STATUS_CONNECTED;
            mWebSocket = webSocket;
            if(mIObrevoSocketCallback!=null) {
                mIObrevoSocketCallback.onObrevoSocketConnect();
            }
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        mHandler.post(new MessageDispatchTask(this ,text));
    }

    /**
     * Binary frames are not dispatched.
     */
    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        mCurrentStatus= STATUS_NONE;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        if(mIObrevoSocketCallback!=null) {
            mIObrevoSocketCallback.onObrevoSocketClose();
        }
        mCurrentStatus = STATUS_NONE;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        // Failures of stale sockets return here, so they cannot trigger extra reconnects.
        if (webSocket != mPendingWebSocket) {
            return;
        }
        mCurrentStatus = STATUS_FAIL;

        if(mWebSocket!=null){
            mWebSocket.close(1000,"normal close");
            mWebSocket.cancel();
        }
        mHandler.postDelayed(new ReconnectTask(this), 50);
    }
}
