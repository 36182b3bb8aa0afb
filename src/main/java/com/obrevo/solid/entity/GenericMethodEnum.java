package com.obrevo.solid.entity;

/**
 * The SDK's generic methods, called by name with one string parameter
 * (WLCGStartService.call / GameConfigManager3.handleMethod).
 */
public enum GenericMethodEnum {
    setGPSData,
    closeCloudIme,
    sdkListenIme,
    setCloudImeHeightRatio,
    sendActionId2CloudIme,
    initSR,
    openEnhance,
    reportSdkInfo,
    executeCmd,
    updateAudioRingMode,
    switchSteamAccount,
    switchImeInputStatus,
    showOrHideControlUI,
    setStreamStrategy,
    recognizeQRCode,
    queryImeInputStatus,
    ignoreDeviceInput,
    defineVibrationStrength,
    cloudLogin
}
