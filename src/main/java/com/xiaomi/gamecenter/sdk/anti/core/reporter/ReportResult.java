package com.xiaomi.gamecenter.sdk.anti.core.reporter;

/**
 * The anti-addiction report result handed to a MiAntiStateChangeListener. This program registers
 * no such listener and reads nothing from it.
 */
public class ReportResult {
}
