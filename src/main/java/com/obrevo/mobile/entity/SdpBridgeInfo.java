package com.obrevo.mobile.entity;

/**
 * 组串启动时写入 SDP 的用户与解码信息
 */
public class SdpBridgeInfo {
    public String userId;
    public String token;
    public String playerId;
    public int playerRole;
    public int codecType;
    public int imeMode;
}
