package com.eldanex.wlcg_catchcrash.entity;

/**
 * The game session data the crash SDK appends to each crash report as JSON: game start and first
 * screen times, tenant, user and record ids, and the game SDK, container and crash SDK versions.
 */
public class SdkDataEntity {
    private String startGameTime;
    private String firstGameScreenTime;
    private String tenantId;
    private String userId;
    private String recordId;
    private String gameSdkVerName;
    private String gameSdkVerCode;
    private String gameSdkBaseVerCode;
    private String containVerName;
    private String containVerCode;
    private String crashSdkVerName;
    private int crashSdkVerCode;
    private int crashSdkBaseVerCode;
    private String uploadTraceId;

    public String getStartGameTime() {
        return startGameTime;
    }

    public void setStartGameTime(String startGameTime) {
        this.startGameTime = startGameTime;
    }

    public String getFirstGameScreenTime() {
        return firstGameScreenTime;
    }

    public void setFirstGameScreenTime(String firstGameScreenTime) {
        this.firstGameScreenTime = firstGameScreenTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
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

    public String getGameSdkVerName() {
        return gameSdkVerName;
    }

    public void setGameSdkVerName(String gameSdkVerName) {
        this.gameSdkVerName = gameSdkVerName;
    }

    public String getGameSdkVerCode() {
        return gameSdkVerCode;
    }

    public void setGameSdkVerCode(String gameSdkVerCode) {
        this.gameSdkVerCode = gameSdkVerCode;
    }

    public String getGameSdkBaseVerCode() {
        return gameSdkBaseVerCode;
    }

    public void setGameSdkBaseVerCode(String gameSdkBaseVerCode) {
        this.gameSdkBaseVerCode = gameSdkBaseVerCode;
    }

    public String getContainVerName() {
        return containVerName;
    }

    public void setContainVerName(String containVerName) {
        this.containVerName = containVerName;
    }

    public String getContainVerCode() {
        return containVerCode;
    }

    public void setContainVerCode(String containVerCode) {
        this.containVerCode = containVerCode;
    }

    public String getCrashSdkVerName() {
        return crashSdkVerName;
    }

    public void setCrashSdkVerName(String crashSdkVerName) {
        this.crashSdkVerName = crashSdkVerName;
    }

    public int getCrashSdkVerCode() {
        return crashSdkVerCode;
    }

    public void setCrashSdkVerCode(int crashSdkVerCode) {
        this.crashSdkVerCode = crashSdkVerCode;
    }

    public int getCrashSdkBaseVerCode() {
        return crashSdkBaseVerCode;
    }

    public void setCrashSdkBaseVerCode(int crashSdkBaseVerCode) {
        this.crashSdkBaseVerCode = crashSdkBaseVerCode;
    }

    public String getUploadTraceId() {
        return uploadTraceId;
    }

    public void setUploadTraceId(String uploadTraceId) {
        this.uploadTraceId = uploadTraceId;
    }
}
