/*
 * Mutable data holder for one crash record: two long time values, the stack text with a separate
 * stored MD5 string, an int crash type, the exception name and info, and a free appended string.
 * Each field is filled through its own setter, and nothing here computes or checks one field from
 * another. @Keep stops code shrinking from removing or renaming the class or its members.
 */
package com.eldanex.wlcg_catchcrash.entity;

import androidx.annotation.Keep;

@Keep
public class CrashUploadEntity {

    private String appendString;


    private long crashSdkInitTime;
    private long crashTime;
    private String crashStack;
    private String crashStackMd5;
    private int crashType;
    private String crashExceptionName;
    private String crashExceptionInfo;

    /**
     * Each String getter turns a null field into an empty string, so callers never receive null
     * from a getter, and an unset field reads as "".
     */
    public String getAppendString() {
        return appendString == null ? "" : appendString;
    }

    public String getCrashExceptionInfo() {
        return crashExceptionInfo == null ? "" : crashExceptionInfo;
    }

    public String getCrashExceptionName() {
        return crashExceptionName == null ? "" : crashExceptionName;
    }

    /**
     * The long and int getters return 0 when their setter was never called, because primitive
     * fields default to zero.
     */
    public long getCrashSdkInitTime() {
        return crashSdkInitTime;
    }

    public String getCrashStack() {
        return crashStack == null ? "" : crashStack;
    }

    public String getCrashStackMd5() {
        return crashStackMd5 == null ? "" : crashStackMd5;
    }

    public long getCrashTime() {
        return crashTime;
    }

    public int getCrashType() {
        return crashType;
    }

    public void setAppendString(String appendString) {
        this.appendString = appendString;
    }

    public void setCrashExceptionInfo(String crashExceptionInfo) {
        this.crashExceptionInfo = crashExceptionInfo;
    }

    public void setCrashExceptionName(String crashExceptionName) {
        this.crashExceptionName = crashExceptionName;
    }

    public void setCrashSdkInitTime(long crashSdkInitTime) {
        this.crashSdkInitTime = crashSdkInitTime;
    }

    public void setCrashStack(String crashStack) {
        this.crashStack = crashStack;
    }

    public void setCrashStackMd5(String crashStackMd5) {
        this.crashStackMd5 = crashStackMd5;
    }

    public void setCrashTime(long crashTime) {
        this.crashTime = crashTime;
    }

    public void setCrashType(int crashType) {
        this.crashType = crashType;
    }

    /**
     * Unlike the getters, toString reads the raw fields, so an unset String prints as null inside
     * quotes, for example appendString='null'.
     */
    @Override
    public String toString() {
        return "CrashUploadEntity{" +
                "appendString='" + appendString + '\'' +
                ", crashSdkInitTime=" + crashSdkInitTime +
                ", crashTime=" + crashTime +
                ", crashStack='" + crashStack + '\'' +
                ", crashStackMd5='" + crashStackMd5 + '\'' +
                ", crashType=" + crashType +
                ", crashExceptionName='" + crashExceptionName + '\'' +
                ", crashExceptionInfo='" +
                crashExceptionInfo +
                '\'' +
                '}';
    }
}
