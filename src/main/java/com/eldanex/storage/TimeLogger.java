package com.eldanex.storage;

public class TimeLogger {

    public String TAG = "TimeLogger";

    public String methodName;

    public long wholeTime = 0;

    public long startTime = 0;

    public StringBuilder stringBuilder;

    public TimeLogger(String methodName) {
        this.methodName = methodName;

        wholeTime = 0;

        startTime = getStandedTime();

        stringBuilder = new StringBuilder(methodName).append(":");
    }

    public TimeLogger addSplit(String splitName) {
        long endTime = getStandedTime();

        stringBuilder.append("\n").append(splitName + ":").append((endTime - startTime) / 1e6F).append(" ms,");
        wholeTime += endTime - startTime;
        startTime = endTime;
        return this;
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
