/*
 * Allows at most one ACTION_DOWN report per FIXED_INTERVAL_TIME. The first down event always
 * passes because lastReportTime starts at 0, and game exit resets it to 0 again.
 */
package com.obrevo.protocol.impl;

import android.view.MotionEvent;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

import unnamed.TouchReportStrategy;

public class ReportTouchFixedIntervalImpl implements TouchReportStrategy {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ReportTouchFixed");
    private static final long FIXED_INTERVAL_TIME = 5 * 1000;
    private long lastReportTime = 0;

    @Override
    public void onGameStart(GameSchemeEnum gameScheme) {
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameExit(boolean critical) {
        resetData();
    }

    private void resetData(){
        WLLog.d(TAG,  "resetData");
        lastReportTime = 0;
    }

    @Override
    public boolean canReport(MotionEvent motionEvent) {
        if (motionEvent == null) {
            WLLog.e(TAG,  "motionEvent is null!!! ");
            return false;
        }
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            long curTime = System.currentTimeMillis();
            // A rejected event leaves the window unchanged. For example, after a report at t, a
            // down at t+4999 ms is refused and one at t+5000 ms is accepted.
            if (curTime - lastReportTime >= FIXED_INTERVAL_TIME) {
                lastReportTime = curTime;
                return true;
            }
        }
        return false;
    }
}
