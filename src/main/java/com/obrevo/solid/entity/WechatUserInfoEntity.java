package com.obrevo.solid.entity;

/**
 * A WeChat user playing through the mini program: the controller slot given to them, nick and
 * avatar, when they were last heard from, and the WebSocket client they came through. Nick and
 * avatar make the key, so the same user coming back is recognised whatever slot they ask for.
 */
public class WechatUserInfoEntity {
    private int userIndex;
    private String nick;
    private String avatar;
    private long lastTime;
    private WebSocketClienEntity webSocketClienEntity;

    public WechatUserInfoEntity(int userIndex, String nick, String avatar, long lastTime) {
        this.userIndex = userIndex;
        this.nick = nick;
        this.avatar = avatar;
        this.lastTime = lastTime;
    }

    public String getKey() {
        return nick + "_" + avatar;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getLastTime() {
        return lastTime;
    }

    public WebSocketClienEntity getWebSocketClienEntity() {
        return webSocketClienEntity;
    }

    public void setWebSocketClienEntity(WebSocketClienEntity webSocketClienEntity) {
        this.webSocketClienEntity = webSocketClienEntity;
    }

    @Override
    public String toString() {
        return "WechatUserInfoEntity{userIndex=" + userIndex + ", nick='" + nick + "', lastTime=" + lastTime + '}';
    }
}
