package com.eldanex.bridge.listener;

/**
 * Callbacks of the WeChat touch / virtual game pad bridge.
 */
public interface IWeChatFunCallback {
    void onWechatTouch(int eventId, int x, int y);

    void onWechatVirtualQrData(String data);

    void onGamePadSwitchMouse(boolean openMouse, String mode);

    void onVirtualConnect(int virtualId, String virtualName, String virtualType);

    void onVirtualDisConnect(int virtualId, String virtualName, String virtualType);

    void onVirtualGamePadAxisEvent(int userIndex, int type, int xValue, int yValue);

    void onVirtualGamePadOnkKey(int userIndex, int keyCode, int action);
}
