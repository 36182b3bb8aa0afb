package com.obrevo.solid.entity._enum;

/**
 * Who called an SDK method: the app, or the SDK itself.
 */
public enum SdkMethodCallType {
    APP_CALL,
    SDK_INNER_CALL
}
