package com.obrevo.solid.abs;

import android.content.Context;

import com.obrevo.solid.callback.IWechatMsgCallback;
import com.obrevo.solid.callback.SdkDotCallback;

/**
 * The bridge that lets phones on the same network join a game as controllers through a local
 * web-socket server (the WeChat touch and virtual gamepad).
 */
public interface IWeChatFactor {
    void initWithContext(Context context, SdkDotCallback sdkDotCallback);

    void updateGsInfo(String gsip, int gsport, int wsPort, String gsToken, String schemaType);

    void setWechatCallback(IWechatMsgCallback myIWechatMsgCallback);

    void start(String userName);

    void exitGame();

    boolean isLocalWebSocketServer();

    void sendMessage(String msg);

    void setProxyAddrWechatUrl(String addr, String wechatUrl);
}
