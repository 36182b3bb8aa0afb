/*
 * Decides whether a touch event may be reported, counting only ACTION_DOWN events. The required
 * gap between reports grows along the Fibonacci sequence, measured in seconds, until it is capped
 * at MAX_INTERVAL. Game exit restores the sequence and the last report time to their starting
 * values.
 */
package com.obrevo.protocol.impl;

import android.view.MotionEvent;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

import unnamed.TouchReportStrategy;

/**
 * 触屏上报采用菲波拉切策略+30分钟封顶模式
 */
public class ReportTouchFibonacciIntervalImpl implements TouchReportStrategy {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ReportTouchFibona");

    private static final int MAX_INTERVAL = 1800;//触屏事件最长30分钟上报一次
    private int fib1 = 0; //费诺数列前一个
    private int fib2 = 1; //费诺数列后一个
    private int fibTotal = 0; //费诺数列的结果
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
        lastReportTime = 0;
        fib1 = 0; //费诺数列前一个
        fib2 = 1; //费诺数列后一个
        fibTotal = 0; //费诺数列的结果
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
            // Recomputed on every down event, including ones that are rejected. The first report
            // needs 1 s, which always passes because lastReportTime starts at 0. Later reports
            // need 2, 3, 5, 8 s and so on.
            fibTotal = fib1 + fib2;
            if (fibTotal >= MAX_INTERVAL) {
                fibTotal = MAX_INTERVAL;
            }
            // fibTotal * 1000 is at most 1,800,000, which fits in an int.
            if (curTime - lastReportTime >= fibTotal * 1000) {
                doFibonacci();
                lastReportTime = curTime;
                return true;
            }
        }
        return false;
    }

    /**
     * 费诺数列计算
     */
    private void doFibonacci() {
        // Once the cap is reached, fib1 and fib2 stop advancing, so every later check stays at
        // MAX_INTERVAL seconds.
        if (fibTotal >= MAX_INTERVAL) {
            return;
        }

        fib1 = fib2;
        fib2 = fibTotal;
    }

}
