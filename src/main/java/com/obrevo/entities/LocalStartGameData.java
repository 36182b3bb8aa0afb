package com.obrevo.entities;

import com.eldanex.bridge.entity.ConnectTypeEnum;

/**
 * Start parameters put together on the device (a local start) instead of a signed start message:
 * the game server's address and token are given directly. gameId, connectType, userId, instanceId and
 * nodeId are the inherited fields.
 */
public class LocalStartGameData extends WLCGSDKGameParam {
    public String gamePath;
    public String armPackage;
    public int videoCodec = 18;
    public long gsmId;
    public String uuid;
    public String gsIp;
    public int gsPort;
    public String gsmToken;
    public ConnectTypeEnum connectTypeEnum;
    public String sdkInfo;
}
