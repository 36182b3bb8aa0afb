/*
 * Counts data-channel traffic and reports a summary of the counters every 20 seconds once the game
 * screen starts. The data-channel callbacks add to counters in a PipeDotEntity, and startGameInfo
 * code 6125 sets the success count. A main-looper Handler reposts a message that builds and
 * reports the summary, skipping it when nothing changed. onGameStart resets the counters, and
 * onGameExit stops the loop, sends a final report and resets.
 */
package com.obrevo.protocol.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.obrevo.entities.PipeDotEntity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

import unnamed.StatisticsDataProtocol;
import unnamed.ReportFactory;

public class ReportStatisticsDataImpl implements StatisticsDataProtocol {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ReportStatisData");
    /**
     * 20 * 1000 ms gives one report every 20 seconds.
     */
    private static final int DELAY_TIME = 20 * 1000;
    /**
     * The message id used to schedule, match and remove the periodic report.
     */
    private static final int REPORT_SENDDATA = 8736;
    private boolean isStartTimer = false;

    private PipeDotEntity mPipeDot = new PipeDotEntity();
    private String lastSendMsg = null;

    private void reportStatisticsData() {
        // The summary reads, for example, "sdtg:3,sdtgKey:0,sdtgs:2,ogd:5,ogdKey:0", taken from
        // the five counters.
        String stData = "sdtg:" + mPipeDot.getSendDataToGameCount() +
                ",sdtgKey:" + mPipeDot.getSendDataToGameWithKeyCount() +
                ",sdtgs:" + mPipeDot.getSendDataToGameSuccessCount() +
                ",ogd:" + mPipeDot.getOnGameDataCount() +
                ",ogdKey:" + mPipeDot.getOnGameDataWithKeyCount();
        // A summary identical to the last one sent is not reported again, so idle periods produce
        // no repeated reports.
        if (TextUtils.equals(stData, lastSendMsg)) {
            WLLog.d(TAG, "report count is same ,do not report");
            return;
        }
        WLLog.debug_d(TAG, "will report [" + stData + "]");
        lastSendMsg = stData;
        ReportFactory.reportMessage(WLCGStartService.reportSource, 6125, stData);
    }

    private void resetData() {
        mPipeDot.resetData();
        // Clearing lastSendMsg means the first summary after a reset is always reported, even if
        // it equals an earlier one.
        lastSendMsg = null;
        isStartTimer = false;
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The report is rescheduled after each run, so the loop keeps going until
            // removeMessages in onGameExit.
            if (msg.what == REPORT_SENDDATA) {
                reportStatisticsData();
                mHandler.sendEmptyMessageDelayed(REPORT_SENDDATA, DELAY_TIME);
            }
        }
    };

    private void startLoopSendData() {
        // Guards against starting a second loop when onStartGameScreen fires more than once; only
        // resetData clears the flag.
        if (isStartTimer) {
            WLLog.e(TAG, "already start LoopSendData");
            return;
        }
        WLLog.d(TAG, " start LoopSendData");
        isStartTimer = true;
        mHandler.sendEmptyMessageDelayed(REPORT_SENDDATA, DELAY_TIME);
    }


    @Override
    public void connectSuccess(boolean isReconnect) {

    }

    @Override
    public void disConnect() {

    }

    @Override
    public void onStartGameScreen() {
        startLoopSendData();
    }


    @Override
    public void onGameData(byte[] data, boolean isAllKey) {
        // Calls flagged isAllKey are not counted; the same rule applies to the other three
        // counters.
        if (!isAllKey) {
            mPipeDot.addOnGameDataCount();
        }
    }

    @Override
    public void onGameDataWithKey(String key, byte[] data, boolean isAllKey) {
        if (!isAllKey) {
            mPipeDot.addOnGameDataWithKeyCount();
        }
    }

    @Override
    public void sendDataToGame(byte[] data, int length, boolean isAllKey) {
        if (!isAllKey) {
            mPipeDot.addSendDataToGameCount();
        }
    }

    @Override
    public void sendDataToGameWithKey(String key, byte[] data, int length, boolean isAllKey) {
        if (!isAllKey) {
            mPipeDot.addSendDataToGameWithKeyCount();
        }
    }

    @Override
    public boolean startGameInfo(int code, String msg) {
        // For code 6125 the message is read as an integer and stored plus one, so "4" gives 5. A
        // non-numeric message leaves the count unchanged, yet the method still returns true, which
        // marks the code as handled.
        if (code == 6125) {
            try {
                mPipeDot.setSendDataToGameSuccessCount(Integer.parseInt(msg) + 1);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onGameStart(GameSchemeEnum schemeEnum) {
        resetData();
    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameExit(boolean isSchemeChange) {
        // The loop is stopped first so no scheduled report runs after the final one; the final
        // report then goes out before the counters are cleared.
        mHandler.removeMessages(REPORT_SENDDATA);
        reportStatisticsData();
        resetData();
    }
}
