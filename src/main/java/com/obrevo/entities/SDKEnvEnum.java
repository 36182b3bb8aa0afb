package com.obrevo.entities;

/**
  *  SDK 使用的场景
  */
public enum  SDKEnvEnum {
    // 未指定场景
    _NULL,
    /**
     * Scenario in which the SDK runs in plugin mode.
     */
    IN_PLUGIN_MODE,
    // 普通场景
    NORMAL_MODE;
}
