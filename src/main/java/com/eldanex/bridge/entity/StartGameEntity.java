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
    /**
     * Whether the data channel to the game is encrypted, and whether the start message is checked
     * against reuse.
     */
    public boolean openChannelEncrypt;
    public boolean openVerification;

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

    public boolean isOpenChannelEncrypt() {
        return openChannelEncrypt;
    }

    public boolean isOpenVerification() {
        return openVerification;
    }
}
