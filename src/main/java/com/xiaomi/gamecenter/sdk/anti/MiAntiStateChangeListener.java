/*
 * Callback that receives a string, a MiAntiState and a ReportResult together.
 */
package com.xiaomi.gamecenter.sdk.anti;

import com.xiaomi.gamecenter.sdk.anti.core.reporter.ReportResult;

public interface MiAntiStateChangeListener {
    void onAntiStateChanged(String str, MiAntiState miAntiState, ReportResult reportResult);
}
