package com.obrevo.mobile.entity;

import com.obrevo.utils.prototol.GameSchemeEnum;

/**
 * Settings and connection state of the running game session, shared by the session classes.
 * resetData() clears the state of one connection; the settings given by the app stay.
 */
public class GameConfigParams {
    // Settings given by the app or the tenant config
    public String uid;
    public String token;
    public String mOAID;
    public String mUA;
    public String mMicroterminalInfo;
    public int mDeviceType;
    public GameSchemeEnum mGameSchemeEnum = GameSchemeEnum.UNKNOW_GAME_SCHEME;
    public boolean isControlClient = true;
    public boolean use1080VideoFormat;
    public boolean useHuaweiLowlatency;
    public boolean useFixNDKRendGrayBars;
    public boolean touchOptimization;
    public boolean optimizationMultiWindowMode;
    public boolean audioSimpleBate;
    /**
     * The ARM game keeps a fixed resolution (game_info fixed_resolution): decode-down lowers the
     * decoder instead of the resolution.
     */
    public boolean armGameIsFixedResolution;
    /**
     * The app asked to follow the phone's mute switch: in silent ringer modes the game audio stays off.
     */
    public boolean handleMuteButton;
    /**
     * Input method level the cloud IME is set to; 0 leaves the default.
     */
    public int setInputMethodLevel;
    /**
     * How long (ms) the game server may stay silent before the client counts it lost.
     */
    public int sConnectTimeOut = 60000;

    // State of one connection
    public boolean isConnected;
    public long startConnectTime;
    public int connectTimeOut;
    public long sOnPauseTime;
    public long sOnDisconnectTime;
    public boolean mPauseFlag;
    public Boolean backstage;
    public boolean inMultiWindowMode;
    public boolean needMonitorFirstFrame = true;
    public int recordNum;
    public long lastReStartGameTime;

    public void resetData() {
        isConnected = false;
        startConnectTime = 0;
        connectTimeOut = 0;
        sOnPauseTime = 0;
        sOnDisconnectTime = 0;
        mPauseFlag = false;
        backstage = null;
        needMonitorFirstFrame = true;
        recordNum = 0;
    }
}
