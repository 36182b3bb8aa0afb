/*
 * Abstract contract a parsed response fills: a success flag, error message and error code.
 */
package com.eldanex.http;

public abstract class HttpBaseEntity {

    public abstract boolean isResponseSuccess();
    public abstract String getErrorMsg();
    public abstract int getErrorCode();
}
