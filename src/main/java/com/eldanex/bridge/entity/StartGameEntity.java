package com.eldanex.bridge.entity;

import java.io.Serializable;

/**
 * What a game start is given: the signed start message from the game-session server, the user id
 * the app knows the player by, the transport, and whether this device is the controlling client.
 */
public class StartGameEntity implements Serializable {
    public String sdkMsg;
    public String onlineUserId;
    public ConnectTypeEnum connectType = ConnectTypeEnum.TCP;
    public boolean controlClient = true;

    public String getSdkMsg() {
        return sdkMsg;
    }

    public String getOnlineUserId() {
        return onlineUserId;
    }

    public ConnectTypeEnum getConnectType() {
        return connectType;
    }

    public boolean isControlClient() {
        return controlClient;
    }
}
