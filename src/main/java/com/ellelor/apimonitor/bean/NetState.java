package com.ellelor.apimonitor.bean;

/**
 * The device's network when a monitored request starts or ends.
 */
public enum NetState {
    NOT_CONNECTED,
    WIFI,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G,
    MOBILE_5G
}
