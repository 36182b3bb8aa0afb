package com.obrevo.mobile.entity;

/**
 * What the bridge tells the SDP about the player: user, token, player id and role, the codec type
 * value and the IME mode (256 with the ultra IME, else 16).
 */
public class SdpBridgeInfo {
    public String userId;
    public String token;
    public String playerId;
    public int playerRole;
    public int codecType;
    public int imeMode;
}
