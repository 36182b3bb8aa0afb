package com.ellelor.apimonitor.bean;

/**
 * Request tag read by the API monitor: STOP_REPORT keeps the tagged request out of the reports.
 */
public enum ApiMonitorTag {
    STOP_REPORT
}
