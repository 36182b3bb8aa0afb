/*
 * Wraps the outcome of an operation as a success flag, an optional payload, an error message and a
 * return code, and static factories build ready-made success and failure results.
 */
package com.zennorio.xianjian.mi.bean;

public class DataResult<T> {
    private T data;

    /**
     * Keeps -2 unless the four-argument constructor runs, so success(), failed(String) and
     * failed(T, String) all return -2.
     */
    private int retCode = -2;

    private String errorMessage;

    private boolean isSucceed;

    public DataResult(boolean isSucceed, T data, String errorMessage) {
        this.isSucceed = isSucceed;
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public static <T> DataResult<T> failed(String errorMessage) {
        return new DataResult<>(false, null, errorMessage);
    }

    public static <T> DataResult<T> success(T data) {
        return new DataResult<>(true, data, null);
    }

    public T getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getRetCode() {
        return retCode;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public static <T> DataResult<T> failed(int retCode, String errorMessage) {
        return new DataResult<>(false, null, retCode, errorMessage);
    }

    /**
     * Builds a failure that still carries a payload.
     */
    public static <T> DataResult<T> failed(T data, String errorMessage) {
        return new DataResult<>(false, data, errorMessage);
    }

    public DataResult(boolean isSucceed, T data, int retCode, String errorMessage) {
        this.data = data;
        this.retCode = retCode;
        this.isSucceed = isSucceed;
        this.errorMessage = errorMessage;
    }
}
