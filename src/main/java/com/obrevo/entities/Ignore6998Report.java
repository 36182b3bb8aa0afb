package com.obrevo.entities;

/**
 * Which event reports (code 6998) the tenant asks not to send; all are sent until the tenant
 * config says otherwise.
 */
public class Ignore6998Report {
    public boolean ignoreConfigCodec;
    public boolean ignoreConfigCodecRetry;
    public boolean ignoreQualityEnhanceBlackList;
    public boolean ignoreOpenglRender;
    public boolean ignoreAudioTrack;
    public boolean ignoreUltraIme;
    public boolean ignoreCreateCodec;
    public boolean ignoreStartCodec;
    public boolean ignoreRecreateCodec;
    public boolean ignoreCreateCodecRetry;
    public boolean ignoreStartCodecRetry;
    public boolean ignoreStopCodec;
    public boolean ignoreReleaseCodec;
    public boolean ignoreCodecBufferError;
    public boolean ignoreGameContainerStatus;
    public boolean ignoreReleaseAndInitStartCodec;
    public boolean ignoreGamePageStatus;
    public boolean ignoreDecodeDownResolutionFail;
    public boolean ignoreGsGameInfo;
    public boolean ignoreGameState;
    public boolean ignoreObreVoWechatFactor;
    public boolean ignoreObreVoWechatFactorClient;
    public boolean ignoreGamePad;
    public boolean ignoreGamePadVibrator;
    public boolean ignoreWeChatFactor;
    public boolean ignoreInputDeviceList;
    public boolean ignoreRequestVCConfigList;
    public boolean ignoreRequestVCConfigContent;
    public boolean ignoreInputDeviceAdd;
    public boolean ignoreInputDeviceRemove;
    public boolean ignoreReloadRenderView;
}
