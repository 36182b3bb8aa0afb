package com.obrevo.entities;

import com.eldanex.bridge.entity.ConnectTypeEnum;
import com.obrevo.solid.entity._enum.CodecTypeEnum;

import java.io.Serializable;

/**
 * The start parameters of one game session: what the signed start message (auth/verify) carries once
 * decrypted, plus the host and tenant given at init. Cached as JSON under "sdk_game_param".
 */
public class WLCGSDKGameParam implements Serializable {
    // gameId, userId, instanceId, nodeId and connectType are public: LocalStartGameData fills them directly.
    private String tenantKey;
    public String userId;
    private String recordId;
    private String uuId;
    public String gameId;
    public String instanceId;
    public String nodeId;
    private String gsId;
    private String extInfo;
    private String serverLocation;
    private String reportUrl;
    private String hostUrl;
    private String hostSendUrl;
    private String secret;
    private String secretKey;
    private String provide;
    private String schemeType;
    private String packedData;
    private String otherParams;
    private String srs;
    private String playerId;
    private int playerRole;
    private int limitCode;
    private int webRtcPort;
    private int videoWidth;
    private int videoHeight;
    private int codecType;
    public int connectType;
    private int sre;
    private boolean hasSre;
    private int qualityEnhancement;
    private int isPreopen;

    public String getTenantKey() {
        return tenantKey;
    }

    public void setTenantKey(String tenantKey) {
        this.tenantKey = tenantKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getGsId() {
        return gsId;
    }

    public void setGsId(String gsId) {
        this.gsId = gsId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getServerLocation() {
        return serverLocation;
    }

    public void setServerLocation(String serverLocation) {
        this.serverLocation = serverLocation;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public String getHostSendUrl() {
        return hostSendUrl;
    }

    public void setHostSendUrl(String hostSendUrl) {
        this.hostSendUrl = hostSendUrl;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getProvide() {
        return provide;
    }

    public void setProvide(String provide) {
        this.provide = provide;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public String getPackedData() {
        return packedData;
    }

    public void setPackedData(String packedData) {
        this.packedData = packedData;
    }

    public String getOtherParams() {
        return otherParams;
    }

    public void setOtherParams(String otherParams) {
        this.otherParams = otherParams;
    }

    public String getSrs() {
        return srs;
    }

    public void setSrs(String srs) {
        this.srs = srs;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public int getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(int playerRole) {
        this.playerRole = playerRole;
    }

    public int getLimitCode() {
        return limitCode;
    }

    public void setLimitCode(int limitCode) {
        this.limitCode = limitCode;
    }

    public int getWebRtcPort() {
        return webRtcPort;
    }

    public void setWebRtcPort(int webRtcPort) {
        this.webRtcPort = webRtcPort;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getCodecType() {
        return codecType;
    }

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public int getSre() {
        return sre;
    }

    public void setSre(int sre) {
        this.sre = sre;
    }

    public boolean isHasSre() {
        return hasSre;
    }

    public void setHasSre(boolean hasSre) {
        this.hasSre = hasSre;
    }

    public int getQualityEnhancement() {
        return qualityEnhancement;
    }

    public void setQualityEnhancement(int qualityEnhancement) {
        this.qualityEnhancement = qualityEnhancement;
    }

    public int getIsPreopen() {
        return isPreopen;
    }

    public void setIsPreopen(int isPreopen) {
        this.isPreopen = isPreopen;
    }

    /**
     * The codec as an enum; stored as its value.
     */
    public CodecTypeEnum getCodecTypeEnum() {
        return CodecTypeEnum.create(codecType);
    }

    public void setCodecTypeEnum(CodecTypeEnum codecTypeEnum) {
        if (codecTypeEnum != null) {
            this.codecType = codecTypeEnum.value;
        }
    }

    /**
     * The transport as an enum; stored as its value.
     */
    public ConnectTypeEnum getConnectTypeEnum() {
        return ConnectTypeEnum.create(connectType);
    }

    public void setConnectTypeEnum(ConnectTypeEnum connectTypeEnum) {
        if (connectTypeEnum != null) {
            this.connectType = connectTypeEnum.value;
        }
    }
}
