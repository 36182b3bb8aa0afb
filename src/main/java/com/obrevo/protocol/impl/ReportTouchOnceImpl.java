/*
 * Allows exactly one report per game: the first non-null event of any action passes. Unlike the
 * interval strategies, it does not filter by ACTION_DOWN. Game exit clears the flag.
 */
package com.obrevo.protocol.impl;

import android.view.MotionEvent;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

import unnamed.TouchReportStrategy;

public class ReportTouchOnceImpl implements TouchReportStrategy {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ReportTouchOnce");

    private boolean isReported = false;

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
        isReported = false;
    }

    @Override
    public boolean canReport(MotionEvent motionEvent) {
        if (motionEvent == null) {
            WLLog.e(TAG,  "motionEvent is null!!! ");
            return false;
        }
        // Every event after the first is refused until onGameExit calls resetData.
        if(isReported){
            return false;
        }
        isReported = true;
        return true;
    }
}
