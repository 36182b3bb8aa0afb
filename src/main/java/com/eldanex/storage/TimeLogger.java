package com.eldanex.storage;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeLogger {

    public String TAG = "TimeLogger";

    public String methodName;

    public long wholeTime = 0;

    public long startTime = 0;

    public StringBuilder stringBuilder;

    /**
     * Each split's name and its time in ms, in the order they were added.
     */
    public JSONObject splits = new JSONObject();

    public TimeLogger(String methodName) {
        this.methodName = methodName;

        wholeTime = 0;

        startTime = getStandedTime();

        stringBuilder = new StringBuilder(methodName).append(":");
    }

    public TimeLogger addSplit(String splitName) {
        long endTime = getStandedTime();

        stringBuilder.append("\n").append(splitName + ":").append((endTime - startTime) / 1e6F).append(" ms,");
        try {
            splits.put(splitName, (endTime - startTime) / 1e6F);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        wholeTime += endTime - startTime;
        startTime = endTime;
        return this;
    }

    /**
     * A split that with print also goes to the log right away.
     */
    public TimeLogger addSplit(String splitName, boolean print) {
        addSplit(splitName);
        if (print) {
            android.util.Log.d(TAG, methodName + ":" + splitName);
        }
        return this;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * The splits as JSON: the method name, each split in ms, and the whole time in ms.
     */
    public JSONObject dumpLogToJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("methodName", methodName);
            json.put("splits", new JSONObject(splits.toString()));
            json.put("wholeTime", wholeTime / 1e6F);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject dumpLogToJSONObject() {
        return dumpLogToJson();
    }

    public String dumpToLog() {
        stringBuilder.append("\n").append("总耗时:").append(wholeTime / 1e6F + " ms");
        return stringBuilder.toString();
    }


    public long getStandedTime() {
        //nano
        return System.nanoTime();
    }
}
