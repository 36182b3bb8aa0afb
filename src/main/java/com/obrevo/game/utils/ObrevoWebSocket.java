/*
 * Wraps an OkHttp WebSocket in a single shared instance that connects to a URL, tracks connection
 * state in mCurrentStatus and passes events to one IObrevoSocketCallback. connectWebSocket starts
 * an attempt and records it in mPendingWebSocket. Every listener method except the two onMessage
 * overloads ignores events from any socket other than that pending one. onOpen promotes the
 * pending socket to mWebSocket, which sendMessage writes to. Text messages and failures reach the
 * callback through mHandler on the main thread, while open and close notifications run on the
 * thread OkHttp calls them on.
 */
package com.obrevo.game.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.obrevo.utils.log.WLLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

@Keep
public class ObrevoWebSocket extends WebSocketListener {

    @Keep
    public OkHttpClient mClient;

    /**
     * Values for mCurrentStatus: connectWebSocket sets CONNECTING, onOpen sets CONNECTED,
     * onFailure sets FAIL, and onClosing and onClosed set NONE, which is also the starting value.
     */
    public final int STATUS_CONNECTING = 1;
    public final int STATUS_FAIL = 2;
    public final int STATUS_CONNECTED = 3;
    public final int STATUS_NONE = 4;
    @Keep
    public static ObrevoWebSocket mObrevoWebSocket;
    public WebSocket mWebSocket;
    /**
     * Socket from the latest connectWebSocket call. isStale compares each callback's socket
     * against it, and it is read and replaced only while holding the instance lock.
     */
    private WebSocket mPendingWebSocket;
    @Keep
    public Request mRequest;
    public int mCurrentStatus = STATUS_NONE;
    public String mUrl = "";

    public IObrevoSocketCallback mIObrevoSocketCallback;

    /**
     * Bound to the main looper so that message and failure callbacks leave OkHttp's socket thread
     * and run on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * Created lazily on the first call; every later call returns that same object.
     */
    @Keep
    public static ObrevoWebSocket getInstances() {
        if (mObrevoWebSocket == null) {
            mObrevoWebSocket = new ObrevoWebSocket();
        }
        return mObrevoWebSocket;

    }

    @Keep
    public ObrevoWebSocket() {
        // Connect, read and write timeouts are all two seconds, so a connection attempt that
        // stalls longer ends in onFailure.
        mClient = new OkHttpClient.Builder()
                .writeTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .connectTimeout(2, TimeUnit.SECONDS)//设置连接超时时间
                .build();

    }

    @Keep
    public void connectWebSocket(String url) {
        // Only logs; it does not return, so a call made while CONNECTING or CONNECTED still starts
        // a new attempt.
        if (mCurrentStatus != STATUS_NONE && mCurrentStatus != STATUS_FAIL) {
            WLLog.i("ZQ", "当前正处理连接中。。。。" + mCurrentStatus);
        }

        // A new URL always builds a fresh Request. For the same URL, the request of the open
        // socket is reused if there is one, and otherwise the cached Request, which is built only
        // when none exists yet.
        if (!url.equals(mUrl)) {
            mUrl = url;
            mRequest = new Request.Builder().url(url).build();

        } else {
            if (mWebSocket != null) {
                mRequest = mWebSocket.request();
            } else {
                if (mRequest == null) {
                    mRequest = new Request.Builder().url(url).build();
                }
            }
        }


        mCurrentStatus = STATUS_CONNECTING;
        WLLog.i("ZQ", " 连接WEBSOCKET..." + url);

        try {
            // Under the lock, the previous pending socket is cancelled before the new one replaces
            // it, so isStale makes any callbacks the old socket still delivers return early.
            synchronized (this) {
                if (mPendingWebSocket != null) {
                    mPendingWebSocket.cancel();
                }
                mPendingWebSocket = mClient.newWebSocket(mRequest, this);
            }
        } catch (Exception e) {
            WLLog.i("ZQ", "连接WEBSOCKET异常..." + url);
            e.printStackTrace();
        }


    }

    public boolean isLive() {
        return mCurrentStatus == STATUS_CONNECTED;
    }

    /**
     * True for a callback from a socket that is not the latest pending one, for example one
     * cancelled by a newer connectWebSocket call.
     */
    private synchronized boolean isStale(WebSocket webSocket) {
        return webSocket != mPendingWebSocket;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        if (isStale(webSocket)) {
            return;
        }
        if (mIObrevoSocketCallback != null) {
            mIObrevoSocketCallback.onObrevoSocketClose();
        }
        mCurrentStatus = STATUS_NONE;
        WLLog.i("ZQ", code + "  onClosed：" + reason);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        if (isStale(webSocket)) {
            return;
        }
        WLLog.i("ZQ", code + "  onClosing：" + reason);
        mCurrentStatus = STATUS_NONE;
    }


    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        if (isStale(webSocket)) {
            return;
        }
        // Closes the last opened socket with code 1000 and then cancels it. The callback runs 50
        // ms later on the main thread.
        mCurrentStatus = STATUS_FAIL;
        if (null != mWebSocket) {
            mWebSocket.close(1000, "normal close");
            mWebSocket.cancel();
        }
        WLLog.i("ZQ", "  onFailure：" + t.toString());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIObrevoSocketCallback != null) {
                    mIObrevoSocketCallback.onObrevoSocketFailure();
                }

            }
        }, 50);
    }

    @Override
    public void onMessage(WebSocket webSocket, String message) {
        super.onMessage(webSocket, message);
        WLLog.i("ZQ", "onMessage：" + message);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mIObrevoSocketCallback != null) {
                    mIObrevoSocketCallback.onObrevoSocketReceiver(message);
                }
            }
        });

    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        if (isStale(webSocket)) {
            return;
        }
        // Only a 101 response marks the socket as connected and makes it the one sendMessage uses;
        // any other code leaves the status at CONNECTING.
        if (response.code() == 101) {
            mCurrentStatus = STATUS_CONNECTED;
            mWebSocket = webSocket;
            if (mIObrevoSocketCallback != null) {
                mIObrevoSocketCallback.onObrevoSocketConnect();
            }
        }
    }

    /**
     * Returns false when no socket has opened yet or when send throws; otherwise it returns true.
     */
    public boolean sendMessage(String txt) {
        if (null != mWebSocket) {
            try {
                mWebSocket.send(txt);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        return false;
    }

    @Keep
    public ObrevoWebSocket setIObrevoSocketCallback(IObrevoSocketCallback iObrevoSocketCallback) {
        // Keeps a single listener, so setting a new one replaces the old one. Null clears it, and
        // every notification checks for null first. Returns this so calls can be chained.
        if (iObrevoSocketCallback != mIObrevoSocketCallback) {
            mIObrevoSocketCallback = iObrevoSocketCallback;
        }

        return this;
    }

}
