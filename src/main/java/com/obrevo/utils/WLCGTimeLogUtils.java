/*
 * Logs elapsed times for named sequences of steps, keyed by string in a static HashMap. A node is
 * created on first use of a key with both clocks set to now. mark logs the time since the previous
 * step and restarts the step clock. end logs both the step time and the total since start, then
 * zeroes both clocks. start resets both clocks for a new run.
 */
package com.obrevo.utils;

import androidx.annotation.NonNull;

import com.obrevo.utils.log.WLLog;

import java.util.HashMap;

public class WLCGTimeLogUtils {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("TimeLogUtils");
    /**
     * Entries are never removed, so there is one node per distinct key for the life of the
     * process.
     */
    public static final HashMap<String, TimeLogNode> mHashMap = new HashMap<>();

    public static void mark(String key, String action) {
        getTimeLogNode(key).mark(key, action);
    }

    public static void start(String key, String action) {
        getTimeLogNode(key).start(key, action);
    }

    public static void end(String key, String action) {
        getTimeLogNode(key).end(key, action);
    }

    public static class TimeLogNode {
        public long currentTime;
        public long startTime;

        public TimeLogNode() {
            startTime = System.currentTimeMillis();
            currentTime = System.currentTimeMillis();
        }

        //标记
        public void mark(String key, String action) {
            WLLog.d(TAG, key + "[" + action + "]" + "耗时：" + (System.currentTimeMillis() - currentTime));
            // Resetting here makes each mark measure only the step since the previous mark or
            // start.
            currentTime = System.currentTimeMillis();
        }

        //开始
        public void start(String key, String action) {
            WLLog.d(TAG, key + "[" + action + "]" + "开始");
            startTime = System.currentTimeMillis();
            currentTime = System.currentTimeMillis();
        }

        //结束
        public void end(String key, String action) {
            WLLog.d(TAG, key + "[" + action + "]" + "耗时：" + (System.currentTimeMillis() - currentTime) + " 总耗时：" + (System.currentTimeMillis() - startTime));
            // With both times zeroed, a mark or end before the next start logs the full current
            // epoch milliseconds as the duration.
            startTime = 0L;
            currentTime = 0L;
        }
    }

    @NonNull
    public static TimeLogNode getTimeLogNode(String key) {
        TimeLogNode timeLogNode = mHashMap.get(key);
        if (timeLogNode == null) {
            timeLogNode = new TimeLogNode();
            mHashMap.put(key, timeLogNode);
        }
        return timeLogNode;
    }
}
