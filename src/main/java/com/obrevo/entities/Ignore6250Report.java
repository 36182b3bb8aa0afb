package com.obrevo.entities;

/**
 * Which IME and device-status reports (code 6250) the tenant asks not to send; all are sent
 * until the tenant config says otherwise.
 */
public class Ignore6250Report {
    public boolean ignoreHeightScale;
    public boolean ignoreImeActionId;
    public boolean ignoreUltraDataAfterTextchange;
    public boolean ignoreUltraDataSelection;
    public boolean ignoreDisplayCutoutRect;
    public boolean ignoreDeviceStatusData;
}
